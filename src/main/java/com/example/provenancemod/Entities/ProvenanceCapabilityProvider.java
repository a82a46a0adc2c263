/*
 * Owns one ProvenanceCapabilityData per entity, returns it for the ENTITY_DATA capability, and
 * converts it to and from a CompoundTag so the record is saved with the entity. serializeNBT and
 * deserializeNBT use the same five keys, with the spawn position packed into a single long.
 */
package com.example.provenancemod.Entities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

public class ProvenanceCapabilityProvider implements ICapabilitySerializable<CompoundTag> {
    /**
     * The token looks up the capability registered by the interface's annotation; every handler
     * passes this same instance to getCapability.
     */
    public static final Capability<ProvenanceCapabilityInterface> ENTITY_DATA =
            CapabilityManager.get(new CapabilityToken<>() {});

    private final ProvenanceCapabilityInterface data = new ProvenanceCapabilityData();

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        // Any other capability returns empty, so callers' ifPresent blocks do nothing.
        return cap == ENTITY_DATA ? LazyOptional.of(() -> data).cast() : LazyOptional.empty();
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        tag.m_128356_("SpawnTime", data.getSpawnTime());
        tag.m_128356_("SpawnPos", data.getSpawnPos().m_121878_());
        tag.m_128379_("IsInitialised", data.isInitialised());
        tag.m_128359_("Kills", data.getKills());
        tag.m_128359_("Riders", data.getRiders());
        return tag;
    }

    @Override
    public void deserializeNBT(CompoundTag tag) {
        // Missing keys read back as zero, false or an empty string, so a record that was never
        // saved stays uninitialised and is recorded on the next join.
        data.setSpawnTime(tag.m_128454_("SpawnTime"));
        data.setSpawnPos(BlockPos.m_122022_(tag.m_128454_("SpawnPos")));
        data.setInitialised(tag.m_128471_("IsInitialised"));
        data.setKills(tag.m_128461_("Kills"));
        data.setRiders(tag.m_128461_("Riders"));
    }
}
