// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: a placed structure of some id.
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;

public record Structure(ResourceLocation id, BlockPos pos) {
}
