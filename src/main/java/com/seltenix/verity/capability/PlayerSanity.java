/*
 * Stores one integer sanity value that starts at MAX_SANITY (100) and saves it under the "Sanity"
 * key of a CompoundTag. Every write, including addSanity and loading, goes through setSanity with
 * MIN_SANITY and MAX_SANITY.
 */
package com.seltenix.verity.capability;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.Mth;

/**
 * 功能玩家理智系统实现
 */
public class PlayerSanity implements IPlayerSanity {

    private int sanity = MAX_SANITY;
    private static final int MAX_SANITY = 100;
    private static final int MIN_SANITY = 0;

    @Override
    public int getSanity() {
        return sanity;
    }

    @Override
    public void setSanity(int sanity) {
        this.sanity = Mth.m_14045_(sanity, MIN_SANITY, MAX_SANITY);
    }

    @Override
    public void addSanity(int amount) {
        setSanity(this.sanity + amount);
    }

    @Override
    public void tick() {
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("Sanity", sanity);
        return tag;
    }

    @Override
    public void deserializeNBT(CompoundTag tag) {
        // A tag without a "Sanity" key leaves the current value as it is, so an empty tag keeps
        // 100 on a new instance.
        if (tag.m_128441_("Sanity")) {
            setSanity(tag.m_128451_("Sanity"));
        }
    }

}
