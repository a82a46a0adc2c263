// Stand-in for Minecraft 1.20.1, not the game.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final String text;

    MutableComponent(String text) {
        this.text = text;
    }

    /**
     * The style is ignored here and the text stays plain; the game applies it.
     */
    public MutableComponent m_130940_(ChatFormatting style) {
        return this;
    }

    @Override
    public String getString() {
        return text;
    }
}
