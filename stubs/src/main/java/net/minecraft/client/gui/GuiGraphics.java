// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: paints a frame into an ARGB image and notes each text drawn.
package net.minecraft.client.gui;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

public class GuiGraphics {
    private final Graphics2D graphics;
    private final List<String> texts;

    public GuiGraphics(BufferedImage image, List<String> texts) {
        this.graphics = image.createGraphics();
        this.graphics.setComposite(AlphaComposite.SrcOver);
        this.texts = texts;
    }

    public void m_280509_(int x1, int y1, int x2, int y2, int argb) {
        graphics.setColor(new Color(argb, true));
        graphics.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    public int m_280488_(Font font, @Nullable String text, int x, int y, int color) {
        if (text == null) {
            return 0;
        }
        texts.add(String.format("text \"%s\" at %d,%d colour #%06X", Font.strip(text), x, y, color & 0xFFFFFF));
        // Drawn without the drop shadow that this overload adds in the game.
        return font.draw(graphics, text, x, y, color);
    }

    public int m_280648_(Font font, FormattedCharSequence text, int x, int y, int color) {
        return m_280488_(font, text.text(), x, y, color);
    }

    public void m_280653_(Font font, Component text, int centerX, int y, int color) {
        m_280488_(font, text.getString(), centerX - font.width(text.getString()) / 2, y, color);
    }
}
