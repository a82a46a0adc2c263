// Stand-in for Minecraft 1.20.1, not the game.
package net.minecraft.client.gui.screens;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class MenuScreens {
    private static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new HashMap<>();

    public static <M extends AbstractContainerMenu, U extends AbstractContainerScreen<M>> void m_96206_(
            MenuType<? extends M> type, ScreenConstructor<M, U> constructor) {
        // A repeat registration replaces the earlier one here; the game throws.
        SCREENS.put(type, constructor);
    }

    /**
     * The client's side of opening a menu: the menu type's factory makes the client's menu and the
     * registered constructor its screen. Returns that menu (the game keeps it on the client player).
     */
    @SuppressWarnings("unchecked")
    public static <T extends AbstractContainerMenu> T m_96201_(MenuType<T> type, Minecraft minecraft, int windowId, Component title) {
        Inventory inventory = minecraft.f_91074_.m_150109_();
        T menu = type.m_39985_(windowId, inventory);
        ScreenConstructor<T, ?> constructor = (ScreenConstructor<T, ?>) SCREENS.get(type);
        if (constructor != null) minecraft.m_91152_(constructor.m_96214_(menu, inventory, title));
        return menu;
    }

    public interface ScreenConstructor<T extends AbstractContainerMenu, U extends Screen> {
        U m_96214_(T menu, Inventory inventory, Component title);
    }
}
