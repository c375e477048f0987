// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: one wrapped line of styled text.
package net.minecraft.util;

/**
 * Holds a plain string; in Minecraft this is an interface that feeds styled characters to a sink.
 */
public record FormattedCharSequence(String text) {
}
