// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: the id of a synced value.
package net.minecraft.network.syncher;

public record EntityDataAccessor<T>(int id, EntityDataSerializer<T> serializer) {
}
