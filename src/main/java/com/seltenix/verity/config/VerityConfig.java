/*
 * Declares the mod's Forge config values on one shared builder. These are on/off switches for each
 * Verity ability, then numbers for healing, monster-warning range, dialogue cooldown, sanity drain
 * and restore, and hallucinations. The static fields initialize in declaration order, and SPEC is
 * built last from the same builder, so it contains every entry. onLoad and onReload have empty
 * bodies.
 */
package com.seltenix.verity.config;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;

@Mod.EventBusSubscriber(modid = "verity", bus = Mod.EventBusSubscriber.Bus.MOD)
public class VerityConfig {
    
    /**
     * Each define or defineInRange call on this builder adds one entry. SPEC, built from it at the
     * end, covers the entries defined before that point.
     */
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    
    // ===== 功能开关 =====
    public static final ForgeConfigSpec.ConfigValue<Boolean> ENABLE_WEATHER_CONTROL =
        BUILDER.comment("是否允许Verity控制天气")
               .define("enableWeatherControl", true);
    
    public static final ForgeConfigSpec.ConfigValue<Boolean> ENABLE_HEAL =
        BUILDER.comment("是否允许Verity治疗玩家")
               .define("enableHeal", true);
    
    public static final ForgeConfigSpec.ConfigValue<Boolean> ENABLE_TELEPORT =
        BUILDER.comment("是否允许Verity传送玩家")
               .define("enableTeleport", true);
    
    public static final ForgeConfigSpec.ConfigValue<Boolean> ENABLE_NAVIGATION =
        BUILDER.comment("是否允许Verity提供导航")
               .define("enableNavigation", true);
    
    public static final ForgeConfigSpec.ConfigValue<Boolean> ENABLE_MONSTER_WARNING =
        BUILDER.comment("是否允许Verity预警怪物")
               .define("enableMonsterWarning", true);
    
    public static final ForgeConfigSpec.ConfigValue<Boolean> ENABLE_KEEP_INVENTORY =
        BUILDER.comment("是否允许Verity开启死亡不掉落")
               .define("enableKeepInventory", true);
    
    public static final ForgeConfigSpec.ConfigValue<Boolean> ENABLE_MUSIC =
        BUILDER.comment("是否允许Verity播放音乐")
               .define("enableMusic", true);
    
    // ===== 数值配置 =====
    public static final ForgeConfigSpec.ConfigValue<Integer> HEAL_AMOUNT =
        BUILDER.comment("每次治疗恢复的生命值")
               .defineInRange("healAmount", 10, 1, 100);
    
    /**
     * The bounds given to defineInRange are inclusive: monsterWarningRange accepts 5 through 50
     * blocks, with a default of 20.
     */
    public static final ForgeConfigSpec.ConfigValue<Integer> MONSTER_WARNING_RANGE =
        BUILDER.comment("怪物预警的检测范围（格）")
               .defineInRange("monsterWarningRange", 20, 5, 50);
    
    /**
     * Counted in ticks: the default of 400 is 20 seconds at the standard 20 ticks per second, and
     * the allowed 100 to 2000 spans 5 to 100 seconds.
     */
    public static final ForgeConfigSpec.ConfigValue<Integer> DIALOGUE_COOLDOWN =
        BUILDER.comment("对话冷却时间（tick）")
               .defineInRange("dialogueCooldown", 400, 100, 2000);
    
    // ===== 精神值配置 =====
    public static final ForgeConfigSpec.ConfigValue<Integer> SANITY_DRAIN_NIGHT =
        BUILDER.comment("夜晚精神值消耗速度（每tick）")
               .defineInRange("sanityDrainNight", 1, 0, 5);
    
    /**
     * Pairs with SANITY_DRAIN_NIGHT; both are per-tick amounts from 0 to 5. At the default of 1
     * this adds up to 20 per second at 20 ticks per second.
     */
    public static final ForgeConfigSpec.ConfigValue<Integer> SANITY_RESTORE_DAY =
        BUILDER.comment("白天精神值恢复速度（每tick）")
               .defineInRange("sanityRestoreDay", 1, 0, 5);
    
    // ===== 幻觉配置 =====
    public static final ForgeConfigSpec.ConfigValue<Boolean> ENABLE_HALLUCINATIONS =
        BUILDER.comment("是否启用幻觉效果")
               .define("enableHallucinations", true);
    
    /**
     * An integer threshold between 0 and 100 inclusive, with a default of 20.
     */
    public static final ForgeConfigSpec.ConfigValue<Integer> HALLUCINATION_SANITY_THRESHOLD =
        BUILDER.comment("触发幻觉的精神值阈值")
               .defineInRange("hallucinationSanityThreshold", 20, 0, 100);
    
    /**
     * Built after every definition above, so it holds all fourteen entries.
     */
    public static final ForgeConfigSpec SPEC = BUILDER.build();
    
    public static void onLoad(final ModConfigEvent.Loading configEvent) {
    }
    
    public static void onReload(final ModConfigEvent.Reloading configEvent) {
    }
}
