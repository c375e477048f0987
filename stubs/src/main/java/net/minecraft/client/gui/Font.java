// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: the GUI font: an AWT font that measures, wraps and draws text with § codes.
package net.minecraft.client.gui;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

public class Font {
    /** The colours of the § codes 0-9 and a-f. */
    private static final int[] CODE_COLORS = {0x000000, 0x0000AA, 0x00AA00, 0x00AAAA, 0xAA0000, 0xAA00AA, 0xFFAA00, 0xAAAAAA,
        0x555555, 0x5555FF, 0x55FF55, 0x55FFFF, 0xFF5555, 0xFF55FF, 0xFFFF55, 0xFFFFFF};
    public final int lineHeight = 9;
    /**
     * Widths come from an 8-point AWT sans-serif font, so they differ from the game's glyph
     * widths.
     */
    private final java.awt.Font awtFont = new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.PLAIN, 8);
    private final FontMetrics metrics = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics().getFontMetrics(awtFont);

    public static String strip(String text) {
        // Removes § with whatever character follows it, whereas the game strips only valid
        // formatting codes.
        return text.replaceAll("§.", "");
    }

    public int width(String text) {
        return metrics.stringWidth(strip(text));
    }

    public int m_92724_(FormattedCharSequence text) {
        return width(text.text());
    }

    /** Wraps at maxWidth (at a space where there is one) and at line breaks; a line keeps the § codes in force. */
    public List<FormattedCharSequence> m_92923_(Component text, int maxWidth) {
        List<FormattedCharSequence> lines = new ArrayList<>();
        for (String paragraph : text.getString().split("\n", -1)) {
            String codes = "";
            StringBuilder line = new StringBuilder();
            for (int i = 0; i < paragraph.length(); i++) {
                char c = paragraph.charAt(i);
                if (c == '§' && i + 1 < paragraph.length()) {
                    codes = paragraph.charAt(i + 1) == 'r' ? "" : codes + paragraph.substring(i, i + 2);
                    line.append(paragraph, i, ++i + 1);
                    continue;
                }
                if (width(line.toString() + c) > maxWidth && !strip(line.toString()).isEmpty()) {
                    int space = line.lastIndexOf(" ");
                    String rest = space > 0 ? line.substring(space + 1) : "";
                    lines.add(new FormattedCharSequence(space > 0 ? line.substring(0, space) : line.toString()));
                    line = new StringBuilder(codes).append(rest);
                }
                line.append(c);
            }
            lines.add(new FormattedCharSequence(line.toString()));
        }
        return lines;
    }

    /** Draws text at (x, y) in the colour, switching colour at § codes; returns the x after it. */
    int draw(Graphics2D graphics, String text, int x, int y, int color) {
        graphics.setFont(awtFont);
        int base = (color & 0xFC000000) == 0 ? color | 0xFF000000 : color;
        int argb = base;
        for (String part : text.split("(?=§)")) {
            String shown = part;
            // Style codes such as bold or italic, and any other code that is not a colour or r,
            // are dropped without effect, whereas the game applies them.
            if (part.startsWith("§") && part.length() > 1) {
                int code = Character.digit(part.charAt(1), 16);
                if (code >= 0) {
                    argb = argb & 0xFF000000 | CODE_COLORS[code];
                } else if (part.charAt(1) == 'r') {
                    argb = base;
                }
                shown = part.substring(2);
            }
            graphics.setColor(new Color(argb, true));
            graphics.drawString(shown, x, y + metrics.getAscent());
            x += metrics.stringWidth(shown);
        }
        return x;
    }
}
