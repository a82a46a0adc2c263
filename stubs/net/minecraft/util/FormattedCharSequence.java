// Stand-in for Minecraft 1.20.1, not the game.
package net.minecraft.util;

/** One wrapped line of text. */
public record FormattedCharSequence(String text) {
}
