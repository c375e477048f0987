// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: the door's half property (a door's default state is its lower half).
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.Property;

/**
 * Not a Block here, unlike Minecraft's DoorBlock.
 */
public class DoorBlock {
    public static final Property<DoubleBlockHalf> f_52730_ = new Property<>("half");
}
