// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: a player's 36 slots and the selected one.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    public static final int SIZE = 36;
    private final ItemStack[] items = new ItemStack[SIZE];
    public int selected;

    public Inventory() {
        clear();
    }

    public ItemStack getItem(int slot) {
        return items[slot];
    }

    public void setItem(int slot, ItemStack stack) {
        items[slot] = stack;
    }

    public ItemStack getSelected() {
        return items[selected];
    }

    public void clear() {
        Arrays.fill(items, ItemStack.EMPTY);
    }

    /** Fills stacks of the same item first, then empty slots; true when the whole stack went in. */
    public boolean m_36054_(ItemStack stack) {
        if (stack.isEmpty()) {
            return false;
        }
        for (int pass = 0; pass < 2 && !stack.isEmpty(); pass++) {
            for (int slot = 0; slot < SIZE && !stack.isEmpty(); slot++) {
                ItemStack held = items[slot];
                int max = stack.m_41720_().getMaxStackSize();
                if (pass == 0 && !held.isEmpty() && held.isSameItemSameTags(stack) && held.getCount() < max) {
                    int moved = Math.min(max - held.getCount(), stack.getCount());
                    held.setCount(held.getCount() + moved);
                    stack.m_41774_(moved);
                } else if (pass == 1 && held.isEmpty()) {
                    ItemStack placed = stack.copy();
                    placed.setCount(Math.min(max, stack.getCount()));
                    items[slot] = placed;
                    stack.m_41774_(placed.getCount());
                }
            }
        }
        return stack.isEmpty();
    }

    public List<CompoundTag> save() {
        List<CompoundTag> saved = new ArrayList<>();
        for (int slot = 0; slot < SIZE; slot++) {
            if (!items[slot].isEmpty()) {
                CompoundTag tag = items[slot].save();
                tag.m_128405_("Slot", slot);
                saved.add(tag);
            }
        }
        return saved;
    }

    /**
     * Only the 36 main slots are read; a Slot outside 0 to 35 throws here, where Minecraft reads
     * 100 to 103 as armor, 150 as the offhand and skips the rest.
     */
    public void load(List<CompoundTag> saved) {
        clear();
        for (CompoundTag tag : saved) {
            items[tag.m_128451_("Slot")] = ItemStack.of(tag);
        }
    }
}
