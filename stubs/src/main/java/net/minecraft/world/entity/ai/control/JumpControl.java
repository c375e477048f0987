// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: makes a mob jump on its next tick.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;

public class JumpControl {
    private final Mob mob;
    private boolean jump;

    public JumpControl(Mob mob) {
        this.mob = mob;
    }

    public void m_24901_() {
        jump = true;
    }

    public void tick() {
        mob.setJumping(jump);
        jump = false;
    }
}
