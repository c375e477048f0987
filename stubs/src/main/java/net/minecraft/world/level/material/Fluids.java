// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: the vanilla fluids.
package net.minecraft.world.level.material;

public class Fluids {
    public static final Fluid EMPTY = new Fluid("minecraft:empty");
    public static final Fluid WATER = new Fluid("minecraft:water");
    public static final Fluid f_76195_ = new Fluid("minecraft:lava");
}
