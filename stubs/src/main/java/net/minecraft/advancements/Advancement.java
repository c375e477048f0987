// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: an advancement read from data/<ns>/advancements.
package net.minecraft.advancements;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;

/** title is null for an advancement without display, which is not announced. */
public record Advancement(ResourceLocation id, List<String> criteria, @Nullable String title) {
}
