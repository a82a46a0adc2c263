// Stand-in for Minecraft 1.20.1, not the game.
package net.minecraft.network;

/** The extra data a menu's opening packet carries; the stand-in sends none. */
public class FriendlyByteBuf {
}
