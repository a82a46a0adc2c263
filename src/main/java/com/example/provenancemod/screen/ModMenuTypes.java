/*
 * Registers the study table menu type through a Forge DeferredRegister. IForgeMenuType.create
 * wraps StudyTableMenu::new, so the constructor used here takes the extra buffer argument that
 * Forge passes when a menu is opened with data.
 */
package com.example.provenancemod.screen;

import com.example.provenancemod.screen.custom.StudyTableMenu;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModMenuTypes {
    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(Registries.f_256798_,"provenancemod");

    public static final RegistryObject<MenuType<StudyTableMenu>> STUDY_TABLE_MENU =
            MENUS.register("study_table", () -> IForgeMenuType.create(StudyTableMenu::new));

    /**
     * Must be called with the mod event bus during setup, the same way as the item and block
     * registers.
     */
    public static void register(IEventBus eventBus) {
        MENUS.register(eventBus);
    }
}
