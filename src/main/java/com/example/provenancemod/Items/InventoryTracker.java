/*
 * Detects item counts rising in each player's inventory slots from one server tick to the next. It
 * stamps each stack that grew as "Found" by that player and adds the player to the stack's HELDBY
 * list. A per-player map from slot index to the m_41613_() count seen on the previous tick is
 * compared slot by slot with the current counts. The new map replaces the old one at the end of
 * each tick.
 */
package com.example.provenancemod.Items;

import com.example.provenancemod.TagManager;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class InventoryTracker {

    /**
     * Weakly keyed, so a player object that has left or respawned is dropped.
     */
    private static final Map<Player, Map<Integer, Integer>> inventorySnapshot = new WeakHashMap<>();

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        Player player = event.player;
        if (player.m_9236_().m_5776_()) return; // Only do this server-side

        // A player with no stored map is compared against an empty one, so on the first tracked
        // tick every slot whose count is above 0 and that passes the m_41619_ check gets stamped.
        Map<Integer, Integer> lastSnapshot = inventorySnapshot.getOrDefault(player, new HashMap<>());
        Map<Integer, Integer> currentSnapshot = new HashMap<>();

        for (int slot = 0; slot < player.m_150109_().m_6643_(); slot++) {
            ItemStack stack = player.m_150109_().m_8020_(slot);

            // Recorded for every slot, including the ones skipped below, so the next tick compares
            // against it. Example: a slot going 3 → 5 triggers stamping, 5 → 2 does not, and 2 → 4
            // triggers it again.
            currentSnapshot.put(slot, stack.m_41613_());

            int oldCount = lastSnapshot.getOrDefault(slot, 0);
            if (stack.m_41613_() > oldCount) {
                if(stack.m_41619_()){
                    continue;
                }
                // Apply provenance stamp
                ItemCreationData.ensureCreated(stack,"Found",player.m_6302_(),player.m_9236_());
                if(stack.m_41741_() == 1){
                    CompoundTag tag = stack.m_41784_();
                    if(tag.m_128441_(TagManager.HELDBY)){
                        String heldData = tag.m_128461_(TagManager.HELDBY);
                        String[] heldDataParsing = heldData.split(",");
                        boolean isPresent = false;
                        for(int i = 0; i < heldDataParsing.length; i++){
                            String holder = heldDataParsing[i];
                            // Matches the player's m_6302_ string exactly against the name part of
                            // each entry; the same string is used as the creator above.
                            if(holder.split(":")[0].equals(player.m_6302_())){
                                isPresent = true;
                                break;
                            }
                        }
                        if(!isPresent){
                            tag.m_128359_(TagManager.HELDBY,tag.m_128461_(TagManager.HELDBY) + "," + player.m_6302_());
                        }
                    }else{
                        tag.m_128359_(TagManager.HELDBY,player.m_6302_());
                    }
                }
            }
        }

        // Stored only after the loop, so every comparison in this tick uses last tick's counts.
        inventorySnapshot.put(player, currentSnapshot);
    }
}
