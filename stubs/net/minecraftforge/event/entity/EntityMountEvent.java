// Stand-in for Forge 47, not Forge.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.Entity;

public class EntityMountEvent extends EntityEvent {
    private final Entity beingMounted;

    /**
     * There is no mount-or-dismount flag here; Forge's event also tells which.
     */
    public EntityMountEvent(Entity mounting, Entity beingMounted) {
        super(mounting);
        this.beingMounted = beingMounted;
    }

    public Entity getEntityMounting() {
        return getEntity();
    }

    public Entity getEntityBeingMounted() {
        return beingMounted;
    }
}
