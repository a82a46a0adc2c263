// Stand-in for Minecraft 1.20.1, not the game.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class Projectile extends Entity {
    public Projectile(String name, Level level) {
        super(name, level);
    }
}
