/*
 * Melee attack goal for the Verity that only runs in stage 2 and only against a Player. When the
 * Verity has no target, the start check looks one up with m_45930_ at 32.0 and stores it through
 * m_6710_, so the inherited melee logic works on it. Each tick also counts up a jump cooldown,
 * leaps at a target closer than 3 once 60 ticks have passed, and calls m_7327_ on a target within
 * 1.5.
 */
package com.seltenix.verity.entity.ai;

import com.seltenix.verity.entity.VerityEntity;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.player.Player;

public class VerityAttackGoal extends MeleeAttackGoal {
    private final VerityEntity verity;
    private int jumpCooldown;

    public VerityAttackGoal(VerityEntity verity, double speedModifier, boolean followingTargetEvenIfNotSeen) {
        super(verity, speedModifier, followingTargetEvenIfNotSeen);
        this.verity = verity;
        this.jumpCooldown = 0;
    }

    @Override
    public boolean m_8036_() {
        if (verity.getStage() != 2) {
            return false;
        }
        LivingEntity target = verity.m_5448_();
        if (target == null) {
            target = verity.m_9236_().m_45930_(verity, 32.0);
            if (target != null) {
                // The player is stored on the entity before the type check below, so the inherited
                // check and later ticks see it through m_5448_.
                verity.m_6710_(target);
            }
        }
        // A non-player target already set on the entity is not replaced, so it keeps this goal
        // from starting.
        return target instanceof Player && super.m_8036_();
    }

    @Override
    public boolean m_8045_() {
        return verity.getStage() == 2 && super.m_8045_();
    }

    @Override
    public void m_8056_() {
        super.m_8056_();
        // Resetting on start makes each new engagement wait the full 60 ticks before its first
        // leap.
        jumpCooldown = 0;
    }

    @Override
    public void m_8037_() {
        super.m_8037_();
        jumpCooldown++;

        LivingEntity target = verity.m_5448_();
        if (target != null) {
            double distance = verity.m_20270_(target);
            
            // Leap towards a close target once the cooldown has run out
            if (distance < 3.0 && jumpCooldown >= 60) {
                verity.m_21569_().m_24901_();
                // Worked example: a target 2 east and 0 north gives a push of 0.3 on x, 0.6 upward
                // and 0 on z.
                verity.m_20334_(
                    (target.m_20185_() - verity.m_20185_()) * 0.15,
                    0.6,
                    (target.m_20189_() - verity.m_20189_()) * 0.15
                );
                jumpCooldown = 0;
            }
            
            // This check is separate from the leap, so a target inside 1.5 gets m_7327_ on every
            // tick it stays that close.
            if (distance < 1.5) {
                verity.m_7327_(target);
            }
        }
    }
}
