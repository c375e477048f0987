// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: a straight path, which ends at its target.
package net.minecraft.world.level.pathfinder;

import net.minecraft.core.BlockPos;

public record Path(BlockPos end, BlockPos target, int accuracy) {
    public boolean m_77403_() {
        return Math.abs(end.m_123341_() - target.m_123341_()) + Math.abs(end.m_123342_() - target.m_123342_())
            + Math.abs(end.m_123343_() - target.m_123343_()) <= accuracy;
    }
}
