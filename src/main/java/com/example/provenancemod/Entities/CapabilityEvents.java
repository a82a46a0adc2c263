/*
 * Attaches a provenance record to every living entity and fills in its birth details once.
 * attachCapabilities adds a fresh provider under the "entity_data" key when the entity is built.
 * onEntityJoin later finds that store on each join and, only while the initialised flag is false,
 * records the level's current time and the entity's block position, then sets the flag. Later
 * joins, including after the record is reloaded from NBT, keep the first values.
 */
package com.example.provenancemod.Entities;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "provenancemod")
public class CapabilityEvents {
    @SubscribeEvent
    public static void attachCapabilities(AttachCapabilitiesEvent<Entity> event) {
        if (event.getObject() instanceof LivingEntity) {
            // Only living entities get the store, so every lookup in the other handlers falls
            // through ifPresent for anything else.
            event.addCapability(new ResourceLocation("provenancemod", "entity_data"), new ProvenanceCapabilityProvider());
        }
    }
    @SubscribeEvent
    public static void onEntityJoin(EntityJoinLevelEvent event) {
        Entity entity = event.getEntity();
        if (!(entity instanceof LivingEntity)) return;

        entity.getCapability(ProvenanceCapabilityProvider.ENTITY_DATA).ifPresent(data -> {
            // Record spawn time and position only the first time the entity joins a level
            if (!data.isInitialised()) {
                data.setSpawnTime(entity.m_9236_().m_46468_());
                data.setSpawnPos(entity.m_20183_());
                data.setInitialised(true);
            }
        });
    }

}
