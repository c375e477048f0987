/*
 * Carries one int sanity value from the server to a single player's client over the verity:main
 * channel, then applies it to that client's player. register must run before sendToPlayer, and
 * encode and decode must write and read exactly one int.
 */
package com.seltenix.verity.networking;

import com.seltenix.verity.capability.PlayerSanityProvider;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * 理智值同步数据包
 * 用于将服务器端的理智值同步到客户端
 */
public class SanitySyncPacket {
    private static final String PROTOCOL_VERSION = "1";
    /**
     * Both accept predicates require the other side to report exactly "1", so any change to
     * PROTOCOL_VERSION must reach client and server together.
     */
    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("verity", "main"),
            () -> PROTOCOL_VERSION,
            version -> PROTOCOL_VERSION.equals(version),
            version -> PROTOCOL_VERSION.equals(version)
    );
    
    private static int id = 0;
    
    private int sanity;
    
    public static void register() {
        // Each call takes the next id from the static counter, so this message gets id 0 only on
        // the first call.
        INSTANCE.registerMessage(id++, SanitySyncPacket.class, SanitySyncPacket::encode, SanitySyncPacket::decode, SanitySyncPacket::handle);
    }
    
    public SanitySyncPacket() {}
    
    public SanitySyncPacket(int sanity) {
        this.sanity = sanity;
    }
    
    public void encode(FriendlyByteBuf buf) {
        buf.writeInt(sanity);
    }
    
    public static SanitySyncPacket decode(FriendlyByteBuf buf) {
        return new SanitySyncPacket(buf.readInt());
    }
    
    public void handle(Supplier<NetworkEvent.Context> context) {
        // 在客户端应用理智值变化
        context.get().enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> {
            Minecraft minecraft = Minecraft.m_91087_();
            if (minecraft.f_91074_ != null) {
                PlayerSanityProvider.get(minecraft.f_91074_).setSanity(sanity);
            }
        }));
        context.get().setPacketHandled(true);
    }
    
    public static void sendToPlayer(ServerPlayer player, int sanity) {
        INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), new SanitySyncPacket(sanity));
    }
}
