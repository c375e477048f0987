// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: vanilla particles.
package net.minecraft.core.particles;

public class ParticleTypes {
    public record SimpleParticleType(String id) implements ParticleOptions {
    }

    public static final SimpleParticleType f_123809_ = new SimpleParticleType("minecraft:enchant");
}
