/*
 * Holds the sanity capability handle, which register() fills from its token, and a lookup that
 * never returns null.
 */
package com.seltenix.verity.capability;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;

/**
 * 功能Capability注册器
 */
public class CapabilityRegistry {

    public static final CapabilityToken<IPlayerSanity> SANITY_TOKEN = new CapabilityToken<>() {};
    public static Capability<IPlayerSanity> SANITY_CAPABILITY;

    public static void register() {
        SANITY_CAPABILITY = CapabilityManager.get(SANITY_TOKEN);
    }

    /**
     * Returns a fresh PlayerSanity at 100 when register() has not run or the player lacks the
     * capability; that fallback is attached to nothing, so writes to it are lost.
     */
    public static IPlayerSanity getSanity(Player player) {
        if (SANITY_CAPABILITY == null) {
            return new PlayerSanity();
        }
        return player.getCapability(SANITY_CAPABILITY).orElse(new PlayerSanity());
    }

}
