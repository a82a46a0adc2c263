/*
 * Stamps the stack of every item entity that joins a level as "Manifested" by "Unknown Forces";
 * stacks that already carry stamp keys keep their values.
 */
package com.example.provenancemod.Items;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "provenancemod")
public class ItemSpawnEvents {

    @SubscribeEvent
    public static void onItemSpawn(EntityJoinLevelEvent event) {
        if (event.getEntity() instanceof ItemEntity itemEntity) {
            ItemCreationData.ensureCreated(itemEntity.m_32055_(),"Manifested","Unknown Forces",itemEntity.m_9236_());
        }
    }
}
