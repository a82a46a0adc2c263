/*
 * Registers the mod's two items, the study table block item and the study lens, through a Forge
 * DeferredRegister in the provenancemod namespace. register(eventBus) must be called with the mod
 * event bus for the entries to be created.
 */
package com.example.provenancemod.Items;

import com.example.provenancemod.block.ModBlocks;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS,"provenancemod");

    public static final RegistryObject<Item> STUDY_TABLE = ITEMS.register("study_table",
            () -> new BlockItem(ModBlocks.STUDY_TABLE.get(),new Item.Properties()));

    public static final RegistryObject<Item> STUDY_LENS = ITEMS.register("study_lens",
            () -> new Item(new Item.Properties().m_41487_(1)));


    public static void register(IEventBus eventBus){
        ITEMS.register(eventBus);
    }
}
