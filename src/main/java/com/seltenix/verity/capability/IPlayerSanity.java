/*
 * Contract for a player's sanity value: read, set, add, a per-tick hook and an NBT round trip.
 */
package com.seltenix.verity.capability;

import net.minecraft.nbt.CompoundTag;

/**
 * 功能玩家理智系统接口
 */
public interface IPlayerSanity {
    int getSanity();
    void setSanity(int sanity);
    void addSanity(int amount);
    void tick();
    CompoundTag serializeNBT();
    void deserializeNBT(CompoundTag nbt);
}
