// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: a packet's bytes, over a Netty buffer.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

/**
 * Wraps ByteBuf; Minecraft's class extends it.
 */
public class FriendlyByteBuf {
    private final ByteBuf source;

    public FriendlyByteBuf(ByteBuf source) {
        this.source = source;
    }

    public void writeInt(int value) {
        source.writeInt(value);
    }

    public int readInt() {
        return source.readInt();
    }
}
