// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: a mod's registered config.
package net.minecraftforge.fml.config;

import net.minecraftforge.common.ForgeConfigSpec;

public record ModConfig(Type type, ForgeConfigSpec spec, String modId) {
    public enum Type {
        COMMON, CLIENT, SERVER
    }
}
