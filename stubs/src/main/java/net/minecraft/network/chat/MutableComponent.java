// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: a literal or a translated text.
package net.minecraft.network.chat;

import com.mojang.brigadier.Message;

import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private final String text;
    /** null for a literal; the arguments of a translation key otherwise. */
    private final Object[] args;

    MutableComponent(String text, Object[] args) {
        this.text = text;
        this.args = args;
    }

    @Override
    public String getString() {
        if (args == null) {
            return text;
        }
        String pattern = Language.getInstance().getOrDefault(text);
        StringBuilder out = new StringBuilder();
        int next = 0;
        for (int i = 0; i < pattern.length(); i++) {
            char c = pattern.charAt(i);
            // Only plain %s is filled, in order; Minecraft also reads %1$s positions and turns %%
            // into %.
            if (c == '%' && i + 1 < pattern.length() && pattern.charAt(i + 1) == 's' && next < args.length) {
                Object arg = args[next++];
                out.append(arg instanceof Message m ? m.getString() : String.valueOf(arg));
                i++;
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }

    @Override
    public String toString() {
        return getString();
    }
}
