// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: a numeric trait of living entities.
package net.minecraft.world.entity.ai.attributes;

/**
 * No min or max clamp, unlike Minecraft's ranged attributes.
 */
public record Attribute(String id, double defaultValue) {
}
