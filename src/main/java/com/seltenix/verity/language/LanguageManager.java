/*
 * Static helpers that build translatable chat components for players and that read or write a
 * player's language setting. Text is never resolved here: the component methods wrap keys, and the
 * String variants call getString on those components. Language checks read
 * ServerPlayer.getLanguage() and fall back to "zh_cn" for any other player, so isChinese is true
 * for such players.
 */
package com.seltenix.verity.language;

import java.lang.reflect.Field;
import java.util.Locale;
import java.util.Random;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

/**
 * 多语言管理器
 * 为玩家提供中文和英文语言支持
 */
public class LanguageManager {
    
    private static final Random RANDOM = new Random();
    
    /**
     * 获取指定键的本地化消息
     * 返回可翻译组件，由Minecraft的翻译系统处理
     */
    public static Component getMessage(Player player, String key, Object... args) {
        getPlayerLanguage(player);
        
        // 使用Minecraft的翻译系统
        return Component.m_237110_(key, args);
    }
    
    /**
     * 获取指定键的本地化消息（返回字符串）
     */
    public static String getMessageString(Player player, String key, Object... args) {
        return getMessage(player, key, args).getString();
    }
    
    /**
     * 获取随机消息
     */
    public static Component getRandomMessage(Player player, String... keys) {
        // Picks one key uniformly at random. An empty keys array makes nextInt(0) throw
        // IllegalArgumentException.
        String randomKey = keys[RANDOM.nextInt(keys.length)];
        return Component.m_237115_(randomKey);
    }
    
    /**
     * 获取随机消息（字符串）
     */
    public static String getRandomMessageString(Player player, String... keys) {
        return getRandomMessage(player, keys).getString();
    }
    
    /**
     * 获取玩家的语言设置
     * 默认为中文
     */
    public static String getPlayerLanguage(Player player) {
        // 检查玩家是否有语言设置
        if (player instanceof ServerPlayer serverPlayer) {
            // 直接使用getLanguage()方法
            return serverPlayer.getLanguage();
        }
        
        // 默认返回中文
        return "zh_cn";
    }
    
    /**
     * 设置玩家的语言
     */
    public static void setPlayerLanguage(Player player, String language) {
        if (player instanceof ServerPlayer serverPlayer) {
            // 尝试使用反射设置语言字段
            try {
                // 获取language字段
                Field languageField = ServerPlayer.class.getDeclaredField("language");
                languageField.setAccessible(true);
                
                // 设置语言值
                languageField.set(serverPlayer, language);
            } catch (Exception e) {
                // 如果反射失败，尝试通过connection中的玩家信息设置
                try {
                    Field connectionField = ServerPlayer.class.getDeclaredField("connection");
                    connectionField.setAccessible(true);
                    Object connection = connectionField.get(serverPlayer);
                    
                    // 尝试在connection中找到语言设置
                    Field playerInfoField = connection.getClass().getDeclaredField("playerInfo");
                    playerInfoField.setAccessible(true);
                    Object playerInfo = playerInfoField.get(connection);
                    
                    // Each lookup walks the runtime class of the object found so far. A missing
                    // field or a null object at any step throws and quietly ends the attempt,
                    // leaving the language unchanged.
                    Field languageFieldInInfo = playerInfo.getClass().getDeclaredField("language");
                    languageFieldInInfo.setAccessible(true);
                    languageFieldInInfo.set(playerInfo, language);
                } catch (Exception ignored) {
                    // 所有方法都失败时忽略
                }
            }
        }
    }
    
    /**
     * 检查是否为中文用户
     */
    public static boolean isChinese(Player player) {
        // Lowercases first and matches substrings, so "zh_cn" and "ZH_TW" both count as Chinese,
        // as does any code containing "cn".
        String language = getPlayerLanguage(player).toLowerCase(Locale.ROOT);
        return language.contains("zh") || language.contains("cn");
    }
    
    /**
     * 检查是否为英文用户
     */
    public static boolean isEnglish(Player player) {
        String language = getPlayerLanguage(player).toLowerCase(Locale.ROOT);
        // Substring match on "en": "en_us" gives true, while the "zh_cn" fallback gives false.
        return language.contains("en");
    }
}
