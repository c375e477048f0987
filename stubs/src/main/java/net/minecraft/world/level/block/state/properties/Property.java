// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: a named property of a block state.
package net.minecraft.world.level.block.state.properties;

public class Property<T extends Comparable<T>> {
    private final String name;

    public Property(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
