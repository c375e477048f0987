/*
 * Attaches one PlayerSanity to an entity, exposes it through a LazyOptional for the sanity
 * capability, and passes NBT save and load straight to it. The same instance backs every lookup,
 * so values set through getCapability are the ones that get saved.
 */
package com.seltenix.verity.capability;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

/**
 * 功能Capability提供器
 */
public class PlayerSanityProvider implements ICapabilitySerializable<CompoundTag> {

    private final IPlayerSanity sanity = new PlayerSanity();
    /**
     * Built once, so every getCapability call returns the same wrapper around the same instance.
     */
    private final LazyOptional<IPlayerSanity> optional = LazyOptional.of(() -> sanity);

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        // Until register() fills the handle, no capability is exposed.
        if (CapabilityRegistry.SANITY_CAPABILITY == null) {
            return LazyOptional.empty();
        }
        return CapabilityRegistry.SANITY_CAPABILITY.orEmpty(cap, optional);
    }

    @Override
    public CompoundTag serializeNBT() {
        return sanity.serializeNBT();
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
        sanity.deserializeNBT(nbt);
    }

    /**
     * Does not read this provider directly; it looks the value up on the player through
     * CapabilityRegistry.getSanity.
     */
    public static IPlayerSanity get(Player player) {
        return CapabilityRegistry.getSanity(player);
    }

}
