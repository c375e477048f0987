// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: a fluid.
package net.minecraft.world.level.material;

public record Fluid(String id) {
}
