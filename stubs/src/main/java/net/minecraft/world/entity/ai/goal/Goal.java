// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: a behaviour a mob's goal selector runs.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

public abstract class Goal {
    public enum Flag {
        MOVE, LOOK, JUMP, TARGET
    }

    private final EnumSet<Flag> flags = EnumSet.noneOf(Flag.class);

    public abstract boolean m_8036_();

    public boolean m_8045_() {
        return m_8036_();
    }

    /** Hooks for a goal's start, each tick while it runs, and its stop; a goal overrides those it needs. */
    public void m_8056_() {
    }

    public void m_8037_() {
    }

    public void m_8041_() {
    }

    public void m_7021_(EnumSet<Flag> flags) {
        this.flags.clear();
        this.flags.addAll(flags);
    }

    public EnumSet<Flag> getFlags() {
        return flags;
    }
}
