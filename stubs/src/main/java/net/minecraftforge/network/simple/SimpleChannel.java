// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: a packet channel, delivered in-process to the local client.
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    private record Message<M>(int id, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                              BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
    }

    private final ResourceLocation name;
    private final Map<Class<?>, Message<?>> messages = new HashMap<>();

    public SimpleChannel(ResourceLocation name) {
        this.name = name;
    }

    public <M> void registerMessage(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                                    BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        // The id is stored but not used to dispatch; messages are found by class, where Forge
        // writes the id as a discriminator and looks the message up by it on receipt.
        messages.put(type, new Message<>(id, encoder, decoder, handler));
    }

    public boolean isRegistered(Class<?> type) {
        return messages.containsKey(type);
    }

    /** Encodes, decodes and handles the message on the client, when the target is the player the local client plays. */
    @SuppressWarnings("unchecked")
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        Message<M> registered = (Message<M>) messages.get(message.getClass());
        if (registered == null) {
            throw new IllegalArgumentException("Unregistered message " + message.getClass().getName() + " on channel " + name);
        }
        if (!Minecraft.m_91087_().isPlayingAs(target.player())) {
            return;
        }
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        registered.encoder().accept(message, buf);
        NetworkEvent.Context context = new NetworkEvent.Context();
        registered.handler().accept(registered.decoder().apply(buf), () -> context);
    }
}
