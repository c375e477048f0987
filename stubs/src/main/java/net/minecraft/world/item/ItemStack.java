// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: a count of an item, with its tag.
package net.minecraft.world.item;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);

    private final Item item;
    private int count;
    @Nullable
    private CompoundTag tag;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean isEmpty() {
        return item == null || item == Items.f_41852_ || count <= 0;
    }

    public Item m_41720_() {
        return isEmpty() ? Items.f_41852_ : item;
    }

    public int getCount() {
        return isEmpty() ? 0 : count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void m_41774_(int amount) {
        count -= amount;
    }

    @Nullable
    public CompoundTag m_41783_() {
        return tag;
    }

    public void m_41751_(@Nullable CompoundTag tag) {
        this.tag = tag;
    }

    public ItemStack m_41714_(@Nullable Component name) {
        if (tag == null) {
            tag = new CompoundTag();
        }
        CompoundTag display = tag.getCompound("display");
        // Stores plain text and, for null, an empty string; Minecraft stores the name as JSON and
        // removes the Name entry for null.
        display.putString("Name", name == null ? "" : name.getString());
        tag.put("display", display);
        return this;
    }

    public ItemStack copy() {
        ItemStack copy = new ItemStack(item, count);
        copy.tag = tag == null ? null : tag.copy();
        return copy;
    }

    public boolean isSameItemSameTags(ItemStack other) {
        return m_41720_() == other.m_41720_() && (tag == null ? other.tag == null : tag.equals(other.tag));
    }

    public CompoundTag save() {
        CompoundTag saved = new CompoundTag();
        saved.putString("id", String.valueOf(ForgeRegistries.ITEMS.getKey(m_41720_())));
        // Written as an int, where Minecraft writes Count as a byte.
        saved.m_128405_("Count", getCount());
        if (tag != null) {
            saved.put("tag", tag.copy());
        }
        return saved;
    }

    public static ItemStack of(CompoundTag saved) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(saved.getString("id")));
        ItemStack stack = new ItemStack(item == null ? Items.f_41852_ : item, saved.m_128451_("Count"));
        if (saved.m_128441_("tag")) {
            stack.tag = saved.getCompound("tag").copy();
        }
        return stack;
    }

    @Override
    public String toString() {
        return getCount() + " " + m_41720_() + (tag == null ? "" : " " + tag);
    }
}
