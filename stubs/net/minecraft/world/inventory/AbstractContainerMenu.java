// Stand-in for Minecraft 1.20.1, not the game.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final List<Slot> f_38839_ = new ArrayList<>();
    public final int f_38840_;
    private final MenuType<?> menuType;
    /** The client's copy of this menu, which m_38946_ keeps in step as the game's packets do. */
    public AbstractContainerMenu remote;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        f_38840_ = containerId;
    }

    public MenuType<?> m_6772_() {
        return menuType;
    }

    protected Slot m_38897_(Slot slot) {
        f_38839_.add(slot);
        return slot;
    }

    public Slot m_38853_(int index) {
        return f_38839_.get(index);
    }

    public abstract ItemStack m_7648_(Player player, int index);

    public abstract boolean m_6875_(Player player);

    /**
     * Does nothing here; Minecraft returns the carried stack to the player.
     */
    public void m_6877_(Player player) {
    }

    protected void m_150411_(Player player, Container container) {
        for (int slot = 0; slot < container.m_6643_(); slot++) {
            player.m_150109_().m_150079_(container.m_8016_(slot));
        }
    }

    public void m_38946_() {
        if (remote == null) return;
        for (int i = 0; i < f_38839_.size(); i++) {
            Slot slot = remote.m_38853_(i);
            // The single player's inventory is one object on both sides.
            if (slot.f_40218_ != m_38853_(i).f_40218_) slot.m_5852_(m_38853_(i).m_7993_().m_41777_());
        }
    }
}
