// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: the outcome of a use.
package net.minecraft.world;

public enum InteractionResult {
    /**
     * Lacks Minecraft's CONSUME_PARTIAL, which consumesAction also counts there.
     */
    SUCCESS, CONSUME, PASS, FAIL;

    public boolean consumesAction() {
        return this == SUCCESS || this == CONSUME;
    }
}
