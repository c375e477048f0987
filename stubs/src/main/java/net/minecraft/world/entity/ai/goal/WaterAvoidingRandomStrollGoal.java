// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: now and then walks to a random dry spot nearby.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.Fluids;

public class WaterAvoidingRandomStrollGoal extends Goal {
    private final PathfinderMob mob;
    private final double speedModifier;
    private BlockPos wanted;

    public WaterAvoidingRandomStrollGoal(PathfinderMob mob, double speedModifier) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        m_7021_(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        RandomSource random = mob.m_217043_();
        if (random.m_188503_(120) != 0) {
            return false;
        }
        // Tries one random column's surface within 10 blocks; Minecraft searches for a land
        // position instead.
        BlockPos spot = mob.m_20183_().m_7918_(random.m_188503_(21) - 10, 0, random.m_188503_(21) - 10);
        wanted = mob.m_9236_().m_5452_(Heightmap.Types.WORLD_SURFACE, spot);
        return !mob.m_9236_().m_8055_(wanted.m_7495_()).m_60819_().m_192917_(Fluids.WATER);
    }

    @Override
    public boolean m_8045_() {
        return !mob.m_21573_().isDone();
    }

    @Override
    public void m_8056_() {
        mob.m_21573_().m_26519_(wanted.m_123341_(), wanted.m_123342_(), wanted.m_123343_(), speedModifier);
    }

    @Override
    public void m_8041_() {
        mob.m_21573_().m_26573_();
    }
}
