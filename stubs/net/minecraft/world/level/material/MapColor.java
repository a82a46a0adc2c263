// Stand-in for Minecraft 1.20.1, not the game.
package net.minecraft.world.level.material;

public class MapColor {
    public static final MapColor f_283825_ = new MapColor();
}
