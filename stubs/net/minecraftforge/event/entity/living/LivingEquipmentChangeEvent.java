// Stand-in for Forge 47, not Forge.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class LivingEquipmentChangeEvent extends LivingEvent {
    private final ItemStack to;

    /**
     * Only the new stack is kept here; Forge's event also gives the slot and the old stack.
     */
    public LivingEquipmentChangeEvent(LivingEntity entity, ItemStack to) {
        super(entity);
        this.to = to;
    }

    public ItemStack getTo() {
        return to;
    }
}
