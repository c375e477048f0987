// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: the volume channel of a sound.
package net.minecraft.sounds;

public enum SoundSource {
    /**
     * Lacks Minecraft's MUSIC, RECORDS, WEATHER and VOICE sources.
     */
    MASTER, BLOCKS, HOSTILE, NEUTRAL, PLAYERS, AMBIENT
}
