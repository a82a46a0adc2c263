// Stand-in for Minecraft 1.20.1, not the game.
package net.minecraft.world.entity.player;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

/** The 36 main and hotbar slots; slot f_35977_ is the one held in the main hand. */
public class Inventory extends SimpleContainer {
    public final Player f_35978_;
    public int f_35977_;

    public Inventory(Player player) {
        super(36);
        f_35978_ = player;
    }

    public void m_150079_(ItemStack stack) {
        // Fills empty slots only; Minecraft also merges stacks and drops what is left.
        for (int slot = 0; slot < m_6643_() && !stack.m_41619_(); slot++) {
            if (m_8020_(slot).m_41619_()) {
                m_6836_(slot, stack);
                return;
            }
        }
    }
}
