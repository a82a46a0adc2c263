// Stand-in for Minecraft 1.20.1, not the game.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import java.util.OptionalInt;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** One object for the server's player and the client's, as a single-player run sees them. */
public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    /** The chat lines sent to this player, so a run can read them back. */
    public final List<Component> chat = new ArrayList<>();
    public AbstractContainerMenu f_36096_;
    private int containerCounter;

    public Player(String name, Level level) {
        super(name, level);
    }

    public String m_6302_() {
        return m_7755_().getString();
    }

    public Inventory m_150109_() {
        return inventory;
    }

    @Override
    public ItemStack m_21120_(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? inventory.m_8020_(inventory.f_35977_) : super.m_21120_(hand);
    }

    public void m_213846_(Component message) {
        chat.add(message);
    }

    /** The server makes the menu; the client makes its own copy and screen from the menu's type. */
    public OptionalInt m_5893_(MenuProvider provider) {
        // Ids count up without limit here; Minecraft wraps them from 100 back to 1.
        AbstractContainerMenu menu = provider.m_7208_(++containerCounter, inventory, this);
        if (menu == null) return OptionalInt.empty();
        f_36096_ = menu;
        menu.remote = MenuScreens.m_96201_(menu.m_6772_(), Minecraft.m_91087_(), menu.f_38840_, provider.m_5446_());
        return OptionalInt.of(menu.f_38840_);
    }

    public void m_6915_() {
        if (f_36096_ != null) f_36096_.m_6877_(this);
        f_36096_ = null;
    }
}
