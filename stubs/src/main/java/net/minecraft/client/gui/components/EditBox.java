// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: a one-line text box.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    private static final int KEY_BACKSPACE = 259;
    private final Font font;
    private String value = "";
    private int maxLength = 32;
    private Consumer<String> responder;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
        this.font = font;
    }

    public void m_94199_(int maxLength) {
        this.maxLength = maxLength;
        m_94144_(value);
    }

    public void m_94151_(Consumer<String> responder) {
        this.responder = responder;
    }

    public String m_94155_() {
        return value;
    }

    public void m_94144_(String value) {
        this.value = value.length() > maxLength ? value.substring(0, maxLength) : value;
        if (responder != null) {
            responder.accept(this.value);
        }
    }

    @Override
    public boolean charTyped(char c, int modifiers) {
        if (!isFocused() || c < ' ') {
            return false;
        }
        // Characters are always appended at the end, since there is no cursor or selection here,
        // and § is accepted, unlike the game.
        m_94144_(value + c);
        return true;
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Only backspace is handled here, always removing the last character; arrows, delete,
        // home, end and clipboard keys do nothing.
        if (isFocused() && keyCode == KEY_BACKSPACE && !value.isEmpty()) {
            m_94144_(value.substring(0, value.length() - 1));
            return true;
        }
        return false;
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        guiGraphics.m_280509_(x - 1, y - 1, x + width + 1, y + height + 1, isFocused() ? 0xFFFFFFFF : 0xFFA0A0A0);
        guiGraphics.m_280509_(x, y, x + width, y + height, 0xFF000000);
        guiGraphics.m_280488_(font, value, x + 4, y + (height - 8) / 2, 0xE0E0E0);
    }
}
