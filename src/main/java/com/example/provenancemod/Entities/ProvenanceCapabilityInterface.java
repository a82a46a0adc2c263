/*
 * Contract for the per-entity provenance store, registered through @AutoRegisterCapability.
 * ProvenanceCapabilityData implements it, and the provider exposes it under ENTITY_DATA, with
 * kills and riders as comma-separated strings.
 */
package com.example.provenancemod.Entities;

import net.minecraft.core.BlockPos;
import net.minecraftforge.common.capabilities.AutoRegisterCapability;

@AutoRegisterCapability
public interface ProvenanceCapabilityInterface {
    long getSpawnTime();
    void setSpawnTime(long spawnTime);
    BlockPos getSpawnPos();
    void setSpawnPos(BlockPos pos);
    String getKills();
    void setKills(String kills);
    void addKills(String victim);
    String getRiders();
    void setRiders(String riders);
    void addRider(String rider);
    boolean isInitialised();
    void setInitialised(boolean initialised);
}
