// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: the fluid in a block.
package net.minecraft.world.level.material;

public record FluidState(Fluid fluid) {
    public boolean m_192917_(Fluid other) {
        return fluid == other;
    }
}
