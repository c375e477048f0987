// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: the world border, centred on 0, 0.
package net.minecraft.world.level.border;

public class WorldBorder {
    /**
     * Fixed here, while Minecraft's border can be resized and moved.
     */
    private final double size = 59999968.0;

    public double m_61955_() {
        return -size / 2;
    }

    public double m_61956_() {
        return -size / 2;
    }

    public double m_61957_() {
        return size / 2;
    }

    public double m_61958_() {
        return size / 2;
    }
}
