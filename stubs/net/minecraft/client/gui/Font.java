// Stand-in for Minecraft 1.20.1, not the game.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

/** Every character advances 6 pixels. */
public class Font {
    private static final int ADVANCE = 6;
    public final int f_92710_ = 9;

    public int m_92895_(String text) {
        return text.length() * ADVANCE;
    }

    /** Wraps at spaces, or inside a word too long for a line, and at each line break. */
    public List<FormattedCharSequence> m_92923_(Component text, int width) {
        int maxChars = Math.max(1, width / ADVANCE);
        List<FormattedCharSequence> lines = new ArrayList<>();
        for (String rest : text.getString().split("\n", -1)) {
            while (rest.length() > maxChars) {
                int cut = rest.lastIndexOf(' ', maxChars);
                if (cut <= 0) cut = maxChars;
                lines.add(new FormattedCharSequence(rest.substring(0, cut)));
                rest = rest.substring(cut).stripLeading();
            }
            lines.add(new FormattedCharSequence(rest));
        }
        return lines;
    }
}
