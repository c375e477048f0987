// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: named values, saved with Java serialization.
package net.minecraft.nbt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class CompoundTag implements Serializable {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void m_128405_(String key, int value) {
        values.put(key, value);
    }

    public int m_128451_(String key) {
        return values.get(key) instanceof Number n ? n.intValue() : 0;
    }

    public void m_128379_(String key, boolean value) {
        values.put(key, (byte) (value ? 1 : 0));
    }

    public boolean m_128471_(String key) {
        return values.get(key) instanceof Number n && n.intValue() != 0;
    }

    public boolean m_128441_(String key) {
        return values.containsKey(key);
    }

    public void m_128362_(String key, UUID id) {
        values.put(key, new int[] {(int) (id.getMostSignificantBits() >> 32), (int) id.getMostSignificantBits(),
            (int) (id.getLeastSignificantBits() >> 32), (int) id.getLeastSignificantBits()});
    }

    public boolean m_128403_(String key) {
        return values.get(key) instanceof int[] a && a.length == 4;
    }

    public UUID m_128342_(String key) {
        int[] a = (int[]) values.get(key);
        return new UUID((long) a[0] << 32 | a[1] & 0xFFFFFFFFL, (long) a[2] << 32 | a[3] & 0xFFFFFFFFL);
    }

    public void putDouble(String key, double value) {
        values.put(key, value);
    }

    public double getDouble(String key) {
        return values.get(key) instanceof Number n ? n.doubleValue() : 0;
    }

    public void putString(String key, String value) {
        values.put(key, value);
    }

    public String getString(String key) {
        return values.get(key) instanceof String s ? s : "";
    }

    public void put(String key, CompoundTag tag) {
        values.put(key, tag);
    }

    public CompoundTag getCompound(String key) {
        return values.get(key) instanceof CompoundTag t ? t : new CompoundTag();
    }

    public void putList(String key, List<CompoundTag> list) {
        values.put(key, new ArrayList<>(list));
    }

    @SuppressWarnings("unchecked")
    public List<CompoundTag> getList(String key) {
        return values.get(key) instanceof List<?> l ? (List<CompoundTag>) l : new ArrayList<>();
    }

    public boolean isEmpty() {
        return values.isEmpty();
    }

    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        // Nested compounds are copied, but lists and UUID arrays stay shared with the original,
        // unlike Minecraft's copy, which copies every tag.
        values.forEach((k, v) -> copy.values.put(k, v instanceof CompoundTag t ? t.copy() : v));
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        // Compares the printed text, so the same entries put in another order are unequal, unlike
        // Minecraft, which compares the maps.
        return o instanceof CompoundTag t && t.toString().equals(toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        values.forEach((k, v) -> {
            sb.append(sb.length() > 1 ? "," : "").append(k).append(':');
            if (v instanceof Byte b) {
                sb.append(b).append('b');
            } else if (v instanceof int[] a) {
                sb.append("[I;").append(a[0]).append(',').append(a[1]).append(',').append(a[2]).append(',').append(a[3]).append(']');
            } else if (v instanceof String s) {
                sb.append('"').append(s).append('"');
            } else {
                // Doubles print bare here, without the d suffix that Minecraft's text form adds.
                sb.append(v);
            }
        });
        return sb.append('}').toString();
    }
}
