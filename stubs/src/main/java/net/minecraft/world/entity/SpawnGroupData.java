// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: data shared by mobs spawned together.
package net.minecraft.world.entity;

public interface SpawnGroupData {
}
