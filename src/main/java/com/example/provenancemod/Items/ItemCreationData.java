/*
 * Writes the creation stamp onto a stack's tag: CREATED_AT from level.m_46468_(), plus ORIGIN and
 * CREATED_BY. Each key is set only if it is absent, so the first caller's values stick and later
 * calls only fill in missing keys.
 */
package com.example.provenancemod.Items;

import com.example.provenancemod.TagManager;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemCreationData {
    public static void ensureCreated(ItemStack stack,String origin,String createdBy, Level level) {

        // Returns without writing when there is no Level or its f_46443_ flag is true; stacks
        // whose m_41741_() is not 1 also get no stamp.
        if (level == null || level.f_46443_) return;
        if(stack.m_41741_() == 1){
            CompoundTag tag = stack.m_41784_();
            if (!tag.m_128441_(TagManager.CREATED_AT)) {
                tag.m_128356_(TagManager.CREATED_AT, level.m_46468_());
            }

            if (!tag.m_128441_(TagManager.ORIGIN)) {
                tag.m_128359_(TagManager.ORIGIN, origin);
            }

            if (!tag.m_128441_(TagManager.CREATED_BY)) {
                tag.m_128359_(TagManager.CREATED_BY, createdBy);
            }
        }

    }
}
