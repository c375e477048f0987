// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: a status effect.
package net.minecraft.world.effect;

public record MobEffect(String id) {
}
