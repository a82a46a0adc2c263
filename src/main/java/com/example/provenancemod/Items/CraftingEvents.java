/*
 * Listens on the Forge event bus and records provenance on item stacks as they are crafted,
 * smelted, equipped by non-player mobs or dropped by dying entities. Crafting and smelting pass
 * the stack to ItemCreationData.ensureCreated with a label and the player's m_6302_ string. The
 * equip and drop handlers also grow HELDBY, a comma-separated list of holder names, and append a
 * name only when no entry already matches it. Every tag write happens only when the stack's
 * m_41741_() is 1, and it goes into the tag returned by m_41784_().
 */
package com.example.provenancemod.Items;

import com.example.provenancemod.TagManager;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEquipmentChangeEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "provenancemod")
public class CraftingEvents {

    // When an item is crafted in any crafting grid
    @SubscribeEvent
    public static void onItemCrafted(PlayerEvent.ItemCraftedEvent event) {
        // Skipped when the event has no entity, because both the creator string and the Level are
        // taken from it.
        if(event.getEntity() == null){
            return;
        }
        // Labels the crafted stack "Crafted"; ensureCreated keeps any stamp keys the stack already
        // has.
        ItemCreationData.ensureCreated(event.getCrafting(),"Crafted",event.getEntity().m_6302_(),event.getEntity().m_9236_());
    }

    @SubscribeEvent
    public static void onItemSmelted(PlayerEvent.ItemSmeltedEvent event) {
        if(event.getEntity() == null){
            return;
        }
        // Smelted output is labelled "Created", not "Smelted", so the tooltip reads "Created by
        // ..." for it.
        ItemCreationData.ensureCreated(event.getSmelting(),"Created",event.getEntity().m_6302_(),event.getEntity().m_9236_());
    }

    @SubscribeEvent
    public static void onLivingEquipmentChange(LivingEquipmentChangeEvent event) {
        // Players are excluded here; InventoryTracker adds their holder entries when a slot's
        // count rises.
        if(event.getEntity() instanceof Player){
            return;
        }
        if(!event.getTo().m_41619_()){
            ItemStack stack = event.getTo();
            if(stack.m_41741_() == 1){
                CompoundTag tag = stack.m_41784_();
                if(tag.m_128441_(TagManager.HELDBY)){
                    String heldData = tag.m_128461_(TagManager.HELDBY);
                    // Example: a HELDBY of "Zombie,Skeleton" splits into two entries, so a
                    // Skeleton equipping the stack finds a match and nothing is appended.
                    String[] heldDataParsing = heldData.split(",");
                    boolean isPresent = false;
                    for(int i = 0; i < heldDataParsing.length; i++){
                        String holder = heldDataParsing[i];
                        // Exact match between the text before the first ':' of each entry and the
                        // entity's m_7755_ string.
                        if(holder.split(":")[0].equals(event.getEntity().m_7755_().getString())){
                            isPresent = true;
                            break;
                        }
                    }
                    if(!isPresent){
                        // Re-reads the tag and appends, so a stack tagged "Zombie" becomes
                        // "Zombie,Skeleton" the first time a Skeleton holds it.
                        tag.m_128359_(TagManager.HELDBY,tag.m_128461_(TagManager.HELDBY) + "," + event.getEntity().m_7755_().getString());
                    }
                }else{
                    // First holder: the list starts as the bare name, with no comma.
                    tag.m_128359_(TagManager.HELDBY,event.getEntity().m_7755_().getString());
                }

            }
        }
    }

    @SubscribeEvent
    public static void onLivingDrops(LivingDropsEvent event) {
        if(event.getEntity() == null){
            return;
        }
        for(ItemEntity drop:event.getDrops()){
            ItemStack stack = drop.m_32055_();
            // Stamps before the holder update, using origin "Dropped" and the dying entity's name
            // as creator, unless the stack was stamped earlier.
            ItemCreationData.ensureCreated(stack,"Dropped",event.getEntity().m_7755_().getString(),event.getEntity().m_9236_());
            if(stack.m_41741_() == 1){
                CompoundTag tag = stack.m_41784_();
                // With no list yet, the name becomes the whole list and the duplicate scan is
                // skipped.
                if(!tag.m_128441_(TagManager.HELDBY)){
                    tag.m_128359_(TagManager.HELDBY, event.getEntity().m_7755_().getString());
                    continue;
                }
                String heldData = tag.m_128461_(TagManager.HELDBY);
                String[] heldDataParsing = heldData.split(",");
                boolean isPresent = false;
                for(int i = 0; i < heldDataParsing.length; i++){
                    String holder = heldDataParsing[i];
                    // Substring test rather than the exact equals used for equipment: an entry
                    // "Zombie Villager" matches a dying "Zombie", so no separate "Zombie" entry is
                    // appended.
                    if(holder.split(":")[0].contains(event.getEntity().m_7755_().getString())){
                        isPresent = true;
                        break;
                    }
                }
                if(!isPresent){
                    tag.m_128359_(TagManager.HELDBY,tag.m_128461_(TagManager.HELDBY) + "," + event.getEntity().m_7755_().getString());
                }
            }
        }
    }
}
