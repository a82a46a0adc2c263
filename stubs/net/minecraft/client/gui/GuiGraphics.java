// Stand-in for Minecraft 1.20.1, not the game.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;

public class GuiGraphics {
    /** The text drawn, line by line, so a run can read the screen back. */
    public final List<String> drawn = new ArrayList<>();

    /**
     * Draws nothing here, unlike the game, which draws the texture region.
     */
    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
    }

    public int m_280649_(Font font, FormattedCharSequence text, int x, int y, int color, boolean shadow) {
        drawn.add(text.text());
        return x + font.m_92895_(text.text());
    }

    public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
        return m_280649_(font, new FormattedCharSequence(text.getString()), x, y, color, shadow);
    }
}
