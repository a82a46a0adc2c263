package com.example.provenancemod.screen.custom;

import com.example.provenancemod.screen.ModMenuTypes;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * Slot 0 holds the one item being studied; slots 1 to 36 are the player's inventory and hotbar.
 */
public class StudyTableMenu extends AbstractContainerMenu {
    /**
     * This container lives only as long as the menu, which is why closing must hand its item back.
     */
    private final Container studySlot = new SimpleContainer(1);

    /**
     * Client-side constructor for the menu type. The extra data is ignored because the menu needs
     * none.
     */
    public StudyTableMenu(int windowId, Inventory inventory, FriendlyByteBuf extraData) {
        this(windowId, inventory);
    }

    public StudyTableMenu(int windowId, Inventory inventory) {
        super(ModMenuTypes.STUDY_TABLE_MENU.get(), windowId);
        // Left of the text box that StudyTableScreen draws from x=64.
        this.m_38897_(new Slot(studySlot, 0, 26, 35) {
            @Override
            public int m_6641_() {
                return 1;
            }
        });
        // Menu slots 1 to 27 map to inventory 9 to 35. For example, row 2, column 8 is 8 + 18 + 9
        // = 35, drawn at (152, 120).
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 9; column++) {
                this.m_38897_(new Slot(inventory, column + row * 9 + 9, 8 + column * 18, 84 + row * 18));
            }
        }
        // Menu slots 28 to 36 map to inventory 0 to 8, drawn 58 pixels below the first inventory
        // row.
        for (int column = 0; column < 9; column++) {
            this.m_38897_(new Slot(inventory, column, 8 + column * 18, 142));
        }
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        // Always the empty stack, so this menu moves nothing here.
        return ItemStack.f_41583_;
    }

    @Override
    public boolean m_6875_(Player player) {
        return true;
    }

    @Override
    public void m_6877_(Player player) {
        // The base close runs first; after it, the studied item goes back to the player.
        super.m_6877_(player);
        // No block entity keeps the studied item, so it goes back to the player.
        this.m_150411_(player, studySlot);
    }
}
