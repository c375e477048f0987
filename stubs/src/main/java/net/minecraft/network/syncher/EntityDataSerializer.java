// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: the type of a synced value.
package net.minecraft.network.syncher;

public record EntityDataSerializer<T>(Class<T> type) {
}
