// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: the config events a mod may listen to on its bus.
package net.minecraftforge.fml.event.config;

import net.minecraftforge.eventbus.api.Event;

public class ModConfigEvent extends Event {
    /**
     * Carries no config, unlike Forge's getConfig.
     */
    public static class Loading extends ModConfigEvent {
    }

    public static class Reloading extends ModConfigEvent {
    }
}
