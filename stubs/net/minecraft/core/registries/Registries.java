// Stand-in for Minecraft 1.20.1, not the game.
package net.minecraft.core.registries;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.MenuType;

public class Registries {
    /**
     * Built from the location alone, where the game's registry key also names the root registry as
     * its parent.
     */
    public static final ResourceKey<MenuType<?>> f_256798_ = new ResourceKey<>(new ResourceLocation("minecraft", "menu"));
}
