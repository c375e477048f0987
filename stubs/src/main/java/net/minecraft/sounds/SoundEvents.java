// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: the vanilla sounds the mod and the stand-in play.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class SoundEvents {
    public static final SoundEvent f_11852_ = register("entity.enderman.teleport");
    public static final SoundEvent f_11922_ = register("entity.ghast.scream");
    public static final SoundEvent f_11924_ = register("entity.ghast.warn");
    public static final SoundEvent f_12323_ = register("entity.player.hurt");
    public static final SoundEvent f_12383_ = register("entity.skeleton.step");
    public static final SoundEvent f_12559_ = register("entity.wither_skeleton.ambient");
    public static final SoundEvent GENERIC_HURT = register("entity.generic.hurt");
    public static final SoundEvent GENERIC_DEATH = register("entity.generic.death");
    public static final SoundEvent GENERIC_EXPLODE = register("entity.generic.explode");
    public static final SoundEvent STONE_STEP = register("block.stone.step");

    private static SoundEvent register(String id) {
        SoundEvent sound = SoundEvent.m_262824_(new ResourceLocation(id));
        // Registers into the Forge sound registry when the class loads; vanilla puts its sounds in
        // the built-in sound registry instead.
        ForgeRegistries.SOUND_EVENTS.register(sound.getLocation(), sound);
        return sound;
    }
}
