// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: posted on the mod bus once per registry.
package net.minecraftforge.registries;

import net.minecraftforge.eventbus.api.Event;

/**
 * Carries the one registry it was posted for.
 */
public class RegisterEvent extends Event {
    private final IForgeRegistry<?> registry;

    public RegisterEvent(IForgeRegistry<?> registry) {
        this.registry = registry;
    }

    public IForgeRegistry<?> getRegistry() {
        return registry;
    }
}
