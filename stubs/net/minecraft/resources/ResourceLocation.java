// Stand-in for Minecraft 1.20.1, not the game.
package net.minecraft.resources;

/**
 * No name check here; Minecraft throws on invalid characters.
 */
public record ResourceLocation(String namespace, String path) {
    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
