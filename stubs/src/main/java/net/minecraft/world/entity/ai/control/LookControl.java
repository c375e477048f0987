// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: turns a mob's head toward what it wants to see.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class LookControl {
    private final Mob mob;
    private boolean hasWanted;
    private double wantedX;
    private double wantedZ;
    private float yMaxRotSpeed;

    public LookControl(Mob mob) {
        this.mob = mob;
    }

    /**
     * y and xMaxRotAngle go unused; Minecraft also pitches the head.
     */
    public void m_24950_(double x, double y, double z, float yMaxRotSpeed, float xMaxRotAngle) {
        this.wantedX = x;
        this.wantedZ = z;
        this.yMaxRotSpeed = yMaxRotSpeed;
        this.hasWanted = true;
    }

    public void m_24960_(Entity entity, float yMaxRotSpeed, float xMaxRotAngle) {
        m_24950_(entity.m_20185_(), entity.getEyeY(), entity.m_20189_(), yMaxRotSpeed, xMaxRotAngle);
    }

    public void tick() {
        // Idle heads stay put; Minecraft turns them back to the body.
        if (hasWanted) {
            hasWanted = false;
            float wanted = (float) Math.toDegrees(Math.atan2(wantedZ - mob.m_20189_(), wantedX - mob.m_20185_())) - 90.0F;
            float turn = ((wanted - mob.getYHeadRot()) % 360.0F + 540.0F) % 360.0F - 180.0F;
            mob.m_5616_(mob.getYHeadRot() + Math.max(-yMaxRotSpeed, Math.min(yMaxRotSpeed, turn)));
        }
    }
}
