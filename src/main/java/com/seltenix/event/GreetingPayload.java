/*
 * Empty network payload the server sends to start the greeting text on the client. It carries no
 * data, so the unit codec writes nothing and decodes to a fresh instance.
 */
package com.seltenix.event;

import com.seltenix.VerityMod;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public record GreetingPayload() implements CustomPacketPayload {

    public static final CustomPacketPayload.Type<GreetingPayload> TYPE =
        new CustomPacketPayload.Type<>(VerityMod.id("greeting"));

    public static final StreamCodec<RegistryFriendlyByteBuf, GreetingPayload> CODEC =
        StreamCodec.unit(new GreetingPayload());

    @Override
    public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
