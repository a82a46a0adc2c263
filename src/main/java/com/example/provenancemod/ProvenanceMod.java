/*
 * Forge constructs this class as the mod provenancemod. The constructor hands the mod event bus to
 * the block, item and menu-type registers. On the client only, the setup handler links the Study
 * Table menu type to StudyTableScreen, so opening that menu shows that screen.
 */
package com.example.provenancemod;

import com.example.provenancemod.Items.ModItems;
import com.example.provenancemod.block.ModBlocks;
import com.example.provenancemod.screen.ModMenuTypes;
import com.example.provenancemod.screen.custom.StudyTableScreen;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * This id must match the modid in ClientModEvents' annotation, so that class's handler is attached
 * for this mod.
 */
@Mod("provenancemod")
public class ProvenanceMod {
    public ProvenanceMod() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModBlocks.register(modEventBus);
        ModItems.register(modEventBus);
        ModMenuTypes.register(modEventBus);
    }

    @Mod.EventBusSubscriber(modid = "provenancemod", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            // enqueueWork defers the binding to run on the main thread after the setup event,
            // rather than inside the handler.
            event.enqueueWork(() -> MenuScreens.m_96206_(ModMenuTypes.STUDY_TABLE_MENU.get(), StudyTableScreen::new));
        }
    }
}
