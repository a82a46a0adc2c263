// Stand-in for Minecraft 1.20.1, not the game.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.level.Level;

public class ThrownTrident extends Projectile {
    public ThrownTrident(Level level) {
        super("Trident", level);
    }
}
