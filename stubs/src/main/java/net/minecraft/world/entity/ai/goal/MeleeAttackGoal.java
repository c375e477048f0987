// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: walks to the target and hits it within reach, every 20 ticks.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.pathfinder.Path;

public class MeleeAttackGoal extends Goal {
    protected final PathfinderMob mob;
    private final double speedModifier;
    private final boolean followingTargetEvenIfNotSeen;
    private Path path;
    private int ticksUntilNextPathRecalculation;
    private int ticksUntilNextAttack;

    public MeleeAttackGoal(PathfinderMob mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.followingTargetEvenIfNotSeen = followingTargetEvenIfNotSeen;
        m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        LivingEntity target = mob.m_5448_();
        if (target == null || !target.m_6084_()) {
            return false;
        }
        path = mob.m_21573_().m_7864_(target.m_20183_(), 0);
        return path != null;
    }

    @Override
    public boolean m_8045_() {
        LivingEntity target = mob.m_5448_();
        // Creative and spectator players stay valid targets, which Minecraft drops.
        return target != null && target.m_6084_() && (followingTargetEvenIfNotSeen || !mob.m_21573_().isDone());
    }

    @Override
    public void m_8056_() {
        mob.m_21573_().m_26536_(path, speedModifier);
        mob.m_21561_(true);
        ticksUntilNextPathRecalculation = 0;
        ticksUntilNextAttack = 0;
    }

    @Override
    public void m_8041_() {
        mob.m_21561_(false);
        mob.m_21573_().m_26573_();
    }

    @Override
    public void m_8037_() {
        LivingEntity target = mob.m_5448_();
        if (target == null) {
            return;
        }
        mob.m_21563_().m_24960_(target, 30.0F, 30.0F);
        if (--ticksUntilNextPathRecalculation <= 0) {
            ticksUntilNextPathRecalculation = 4 + mob.m_217043_().m_188503_(7);
            mob.m_21573_().m_5624_(target, speedModifier);
        }
        ticksUntilNextAttack = Math.max(ticksUntilNextAttack - 1, 0);
        double reach = mob.getDimensions().width * 2.0F * mob.getDimensions().width * 2.0F + target.getDimensions().width;
        double dx = mob.m_20185_() - target.m_20185_(), dz = mob.m_20189_() - target.m_20189_();
        // Reach is measured on x and z only, with no arm swing; Minecraft uses full 3D distance
        // and swings.
        if (dx * dx + dz * dz <= reach && ticksUntilNextAttack <= 0) {
            ticksUntilNextAttack = 20;
            mob.m_7327_(target);
        }
    }
}
