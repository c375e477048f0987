// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: an item stack lying or falling in the world.
package net.minecraft.world.entity.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    /** Items left lying this many ticks vanish. */
    private static final int LIFESPAN = 6000;
    private ItemStack item;

    public ItemEntity(Level level, double x, double y, double z, ItemStack item) {
        super(EntityType.ITEM, level);
        this.item = item;
        m_6034_(x, y, z);
    }

    public ItemStack m_32055_() {
        return item;
    }

    @Override
    protected void m_8097_() {
        item = ItemStack.EMPTY;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        applyMotion();
        // There is no pickup delay and no merging with nearby stacks here, unlike Minecraft; the
        // stack only moves and vanishes at its lifespan.
        if (f_19797_ >= LIFESPAN) {
            m_146870_();
        }
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.put("Item", item.save());
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        item = ItemStack.of(tag.getCompound("Item"));
    }
}
