// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: a kind of particle.
package net.minecraft.core.particles;

public interface ParticleOptions {
    String id();
}
