// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: the types of synced values.
package net.minecraft.network.syncher;

public class EntityDataSerializers {
    public static final EntityDataSerializer<Byte> BYTE = new EntityDataSerializer<>(Byte.class);
    public static final EntityDataSerializer<Integer> f_135028_ = new EntityDataSerializer<>(Integer.class);
    public static final EntityDataSerializer<Float> FLOAT = new EntityDataSerializer<>(Float.class);
}
