// Stand-in for Minecraft 1.20.1, not the game.
package net.minecraft.core;

/**
 * No constants here, unlike the game's six directions.
 */
public enum Direction {}
