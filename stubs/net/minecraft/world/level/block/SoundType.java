// Stand-in for Minecraft 1.20.1, not the game.
package net.minecraft.world.level.block;

public class SoundType {
    public static final SoundType f_56736_ = new SoundType();
}
