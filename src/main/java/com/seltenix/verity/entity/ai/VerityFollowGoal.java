/*
 * Makes the Verity follow a player while its stage is below 2, claiming both movement and looking.
 * The start check stores the player found by m_45930_ at 30.0. The goal continues while m_6084_
 * holds for that player and it is farther than stopDistance. Each tick the Verity looks at the
 * player, and every 10 ticks it asks the navigation for a path. If that request fails and the
 * player is 10 or more away, it teleports near them. Stopping clears the target and the
 * navigation.
 */
package com.seltenix.verity.entity.ai;

import com.seltenix.verity.entity.VerityEntity;
import com.seltenix.verity.sound.ModSounds;

import java.util.EnumSet;

import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

public class VerityFollowGoal extends Goal {
    private final VerityEntity verity;
    private final double speedModifier;
    private final float startDistance;
    private final float stopDistance;
    private Player target;
    private int timeToRecalcPath;

    public VerityFollowGoal(VerityEntity verity, double speedModifier, float startDistance, float stopDistance) {
        this.verity = verity;
        this.speedModifier = speedModifier;
        this.startDistance = startDistance;
        this.stopDistance = stopDistance;
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        // Stage 2 and above belongs to VerityAttackGoal, so following ends there.
        if (verity.getStage() >= 2) {
            return false;
        }

        this.target = verity.m_9236_().m_45930_(verity, 30.0);
        return target != null;
    }

    @Override
    public boolean m_8045_() {
        return verity.getStage() < 2 &&
               target != null &&
               target.m_6084_() &&
               verity.m_20270_(target) > stopDistance;
    }

    @Override
    public void m_8056_() {
        // Starting at 0 makes the first tick request a path at once, because the pre-decrement
        // gives -1.
        this.timeToRecalcPath = 0;
    }

    @Override
    public void m_8037_() {
        if (target == null) return;

        verity.m_21563_().m_24960_(target, 30.0F, 30.0F);

        // Pre-decrementing and then resetting to 10 limits path requests to one every 10 ticks.
        if (--this.timeToRecalcPath <= 0) {
            this.timeToRecalcPath = 10;

            // Teleport when no path can be found and the target is far away
            if (!verity.m_21573_().m_5624_(target, this.speedModifier)) {
                // A failed path closer than 10 does nothing, and the next try comes 10 ticks
                // later.
                if (verity.m_20270_(target) >= 10.0F) {
                    teleportNearTarget();
                }
            }
        }
    }

    private void teleportNearTarget() {
        if (target == null) return;

        // The random value is shifted by 0.5 and scaled by 6 to scatter the spot around the player
        // on x and z, while y is taken unchanged from the player.
        double x = target.m_20185_() + (verity.m_217043_().m_188500_() - 0.5) * 6.0;
        double y = target.m_20186_();
        double z = target.m_20189_() + (verity.m_217043_().m_188500_() - 0.5) * 6.0;

        verity.m_6021_(x, y, z);
        // The navigation is cleared after moving, the same call the goal makes when it stops.
        verity.m_21573_().m_26573_();

        verity.m_5496_(ModSounds.VERITY_TELEPORT.get(), 0.5F, 1.0F);
    }

    @Override
    public void m_8041_() {
        this.target = null;
        verity.m_21573_().m_26573_();
    }
}
