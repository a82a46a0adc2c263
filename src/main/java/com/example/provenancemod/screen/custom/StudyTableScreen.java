/*
 * Draws a container screen for a study table: a fixed background texture, then a scrollable text
 * summary built from tag data stored on the item at index 0 of the menu. The text covers the
 * item's origin, creator, creation day, kill counts and past holders, each added only when its tag
 * is present or non-empty. The scroll handler only changes the shared scrollOffset field, and the
 * text method reads that field on its next draw and bounds it to the wrapped text's length.
 */
package com.example.provenancemod.screen.custom;

import com.example.provenancemod.TagManager;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Inventory;

public class StudyTableScreen extends AbstractContainerScreen<StudyTableMenu> {
    /**
     * The same texture is bound in the render state and passed to the draw call below.
     */
    private static final ResourceLocation GUI_TEXTURE = new ResourceLocation("provenancemod",
            "gui/pedestal_gui.png");

    public StudyTableScreen(StudyTableMenu pMenu, Inventory pPlayerInventory, Component pTitle) {
        super(pMenu, pPlayerInventory, pTitle);
    }

    @Override
    protected void m_7286_(GuiGraphics pGuiGraphics, float pPartialTick, int pMouseX, int pMouseY) {
        RenderSystem.setShader(GameRenderer::m_172817_);
        // A shader colour of all 1.0 leaves the texture untinted.
        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
        RenderSystem.setShaderTexture(0, GUI_TEXTURE);

        // The offsets are half the difference between the two pairs of size fields.
        int x = (f_96543_ - f_97726_) / 2;
        int y = (f_96544_ - f_97727_) / 2;

        pGuiGraphics.m_280218_(GUI_TEXTURE, x, y, 0, 0, f_97726_, f_97727_);
    }

    // Track the scroll offset
    private int scrollOffset = 0;

    // Override the mouse scroll event
    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        // Adjust scroll offset
        scrollOffset -= (int) Math.signum(delta);

        // Mark the scroll event as handled
        return true;
    }



    @Override
    protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        // Render the default elements first
        super.m_280003_(guiGraphics, mouseX, mouseY);

        this.m_280072_(guiGraphics, mouseX - this.f_97735_, mouseY - this.f_97736_);

        // Check if the slot holds an item
        if (f_97732_.m_38853_(0).m_7993_().m_41619_() == false) {
            // Get the max stack size
            int maxStackSize = f_97732_.m_38853_(0).m_7993_().m_41741_();
            // Details are shown only when m_41741_ gives 1 and m_41782_ passes; any other item in
            // the slot falls through to the "Untracked item." message.
            if (maxStackSize == 1 && f_97732_.m_38853_(0).m_7993_().m_41782_()) {
                // Get data from the item's NBT
                StringBuilder itemDeets = new StringBuilder();
                String itemOrigin = f_97732_.m_38853_(0).m_7993_().m_41783_()
                        .m_128461_(TagManager.ORIGIN);
                // If the origin is empty but a creator exists, the text starts directly with " by
                // ".
                if (itemOrigin.isEmpty() == false) {
                    itemDeets.append(itemOrigin);
                }

                String itemCreator = f_97732_.m_38853_(0).m_7993_().m_41783_()
                        .m_128461_(TagManager.CREATED_BY);
                if (itemCreator.isEmpty() == false) {
                    itemDeets.append(" by ").append(itemCreator);
                }

                long createdAt = f_97732_.m_38853_(0).m_7993_().m_41783_()
                        .m_128454_(TagManager.CREATED_AT);
                // createdAt is read before this check, but it is printed only when the key exists,
                // so an item without it gets no day. The division truncates, so a stored 50000
                // gives Day 2.
                if (f_97732_.m_38853_(0).m_7993_().m_41783_().m_128441_(TagManager.CREATED_AT)) {
                    long days = createdAt / 24000;
                    itemDeets.append(" on Day ").append(days).append(".");
                }

                String killsString = f_97732_.m_38853_(0).m_7993_().m_41783_()
                        .m_128461_(TagManager.KILLS);
                if (killsString.isEmpty() == false) {
                    String[] killStrings = killsString.split(",");
                    String[] killStringsParsed = new String[killStrings.length];
                    for (int i = 0; i < killStrings.length; i++) {
                        // Each entry is stored as two parts split on ":", and the output swaps
                        // them, so "zombie:3,skeleton:1" becomes "3 zombie, 1 skeleton".
                        String[] killStringParsing = killStrings[i].split(":");
                        killStringsParsed[i] = killStringParsing[1] + " " + killStringParsing[0];
                    }
                    itemDeets.append("\nIt has killed ").append(String.join(", ", killStringsParsed)).append(".");
                }

                String heldByString = f_97732_.m_38853_(0).m_7993_().m_41783_()
                        .m_128461_(TagManager.HELDBY);
                if (heldByString.isEmpty() == false) {
                    // Splitting and rejoining only adds a space after each comma, so "A,B" becomes
                    // "A, B".
                    itemDeets.append("\nIt has been held by ").append(String.join(", ", heldByString.split(",")))
                            .append(".");
                }


                // All sections share one string, and the "\n" separators start new lines before
                // wrapping.
                Component text = Component.m_237113_(itemDeets.toString());


                // Parameters for the visible text box
                int boxWidth = 100;
                // The wrapped lines are the list that the scroll range and the drawing loop below
                // both index into.
                List<FormattedCharSequence> lines = this.f_96547_.m_92923_(text, boxWidth);


                int startX = 64; // X-coordinate to start rendering text
                int startY = 10; // Y-coordinate to start rendering text
                int boxHeight = 70;
                // f_92710_ is the step added to y for each drawn line, so with a step of 9 the box
                // holds 70 / 9 = 7 lines.
                int maxLines = boxHeight / this.f_96547_.f_92710_; // Number of lines that fit in the visible text area

                // Calculate the max scroll offset
                int maxScroll = Math.max(0, lines.size() - maxLines);
                // maxScroll is the number of lines beyond one boxful, for example 9 lines with 7
                // visible gives 2. The result is written back to the field, so the next scroll
                // event starts from it.
                scrollOffset = Mth.m_14045_(scrollOffset, 0, maxScroll);

                int y = startY;
                // The loop draws at most maxLines lines starting at scrollOffset, and stops early
                // at the end of the list.
                for (int i = scrollOffset; i < scrollOffset + maxLines && i < lines.size(); i++) {
                    guiGraphics.m_280649_(this.f_96547_, lines.get(i), startX, y, 0xFFFFFF, false);
                    y += this.f_96547_.f_92710_;
                }
            } else {
                guiGraphics.m_280614_(this.f_96547_, Component.m_237113_("Untracked item."), 64, 10, 0xFFFFFF, false);
            }
        }
    }
}
