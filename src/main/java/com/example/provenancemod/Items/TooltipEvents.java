/*
 * Runs on the client only and adds provenance lines to the tooltip of stamped stacks: origin,
 * creator and age in days, the HELDBY list, and a kills line. Age is the Level's m_46468_() value
 * minus the stored CREATED_AT, cut to whole days by integer division.
 */
package com.example.provenancemod.Items;

import com.example.provenancemod.TagManager;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "provenancemod", value = Dist.CLIENT)
public class TooltipEvents {
    @SubscribeEvent
    public static void onTooltip(ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();
        // Tooltips can be built with no entity; without one there is no Level to measure the age
        // against, so nothing is added.
        Level level = event.getEntity() != null ? event.getEntity().m_9236_() : null;
        if(level == null){
            return;
        }
        // Only stamped stacks qualify, so a stack tagged for other reasons shows nothing.
        if (stack.m_41782_() && stack.m_41783_().m_128441_(TagManager.CREATED_AT)) {
            long createdAt = stack.m_41783_().m_128454_(TagManager.CREATED_AT);
            long ageTicks = level.m_46468_() - createdAt;
            // Example: 50000 ticks / 24000 gives 2 days; anything under 24000 shows as "0 days
            // ago".
            long days = ageTicks / 24000; // assuming 24000 ticks per day
            String origin = stack.m_41783_().m_128461_(TagManager.ORIGIN);
            String creator =stack.m_41783_().m_128461_(TagManager.CREATED_BY);
            String heldby =stack.m_41783_().m_128461_(TagManager.HELDBY);
            String killed = stack.m_41783_().m_128461_(TagManager.KILLS);

            event.getToolTip().add(Component.m_237113_(origin +" by " + creator + " " + days + " days ago.").m_130940_(ChatFormatting.GRAY));
            event.getToolTip().add(Component.m_237113_("Has been held by: " + heldby).m_130940_(ChatFormatting.GRAY));
            // The kills line appears only when KILLS holds text, while the held-by line is always
            // added.
            if(!killed.isEmpty()){
                event.getToolTip().add(Component.m_237113_("Has killed: " + killed).m_130940_(ChatFormatting.GRAY));
            }
        }
    }
}
