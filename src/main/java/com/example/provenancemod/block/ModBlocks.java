/*
 * Registers the study table block with a Forge DeferredRegister in the provenancemod namespace and
 * builds it as a StudyTableBlock from chained BlockBehaviour properties: a map colour, the value
 * 2.5f passed to m_60978_, and a sound type. register(eventBus) must run on the mod bus before
 * STUDY_TABLE.get() is used, including by the block item in ModItems.
 */
package com.example.provenancemod.block;

import com.example.provenancemod.block.custom.StudyTableBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS,"provenancemod");

    public static final RegistryObject<Block> STUDY_TABLE = BLOCKS.register("study_table",
    () -> new StudyTableBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283825_)
                    .m_60978_(2.5f)
                    .m_60918_(SoundType.f_56736_)));

    public static void register(IEventBus eventBus){
        BLOCKS.register(eventBus);
    }
}
