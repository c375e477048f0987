// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: the vanilla effects the mod names.
package net.minecraft.world.effect;

public class MobEffects {
    /**
     * Plain records, not registered as vanilla effects are; records with one id compare equal.
     */
    public static final MobEffect f_19596_ = new MobEffect("minecraft:speed");
    public static final MobEffect f_19600_ = new MobEffect("minecraft:strength");
    public static final MobEffect f_19603_ = new MobEffect("minecraft:jump_boost");
    public static final MobEffect f_19605_ = new MobEffect("minecraft:regeneration");
    public static final MobEffect f_19606_ = new MobEffect("minecraft:resistance");
    public static final MobEffect f_19607_ = new MobEffect("minecraft:fire_resistance");
    public static final MobEffect f_19610_ = new MobEffect("minecraft:blindness");
    public static final MobEffect f_19611_ = new MobEffect("minecraft:night_vision");
    public static final MobEffect f_19617_ = new MobEffect("minecraft:absorption");
}
