/*
 * Empty network payload the server sends to start the day-two dialogue on the client. It carries
 * no data, so the unit codec writes nothing and decodes to a fresh instance; only its type id
 * tells it apart.
 */
package com.seltenix.event;

import com.seltenix.VerityMod;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public record DayTwoCutscenePayload() implements CustomPacketPayload {

    public static final CustomPacketPayload.Type<DayTwoCutscenePayload> TYPE =
        new CustomPacketPayload.Type<>(VerityMod.id("day_two_cutscene"));

    public static final StreamCodec<RegistryFriendlyByteBuf, DayTwoCutscenePayload> CODEC =
        StreamCodec.unit(new DayTwoCutscenePayload());

    @Override
    public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
