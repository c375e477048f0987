/*
 * Boots a client, runs the mod loader, and checks that everything the mod declares is in place.
 * That covers the verity_box block, three items, the verity entity type with a default f_22276_
 * attribute of 1500, thirteen sound events, the sanity capability, SanitySyncPacket on the main
 * channel, a common config and the entity's renderer. It then starts a server on a temporary world
 * folder and runs the bare /verity command to check the one reply it sends.
 */
package com.seltenix.verity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.seltenix.verity.capability.CapabilityRegistry;
import com.seltenix.verity.client.render.VerityRenderer;
import com.seltenix.verity.networking.SanitySyncPacket;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.registries.ForgeRegistries;

/** J1: the mod loads as Forge loads it. */
class LoadTest {

    @Test
    void loadingRegistersWhatTheModDeclares(@TempDir Path world) throws Exception {
        // Constructing the client sets the static instance that m_91087_ returns, and the renderer
        // check at the end reads from that instance, so it must exist before loading.
        new Minecraft(System.out);
        assertEquals("verity", ModLoader.load());

        assertNotNull(ForgeRegistries.BLOCKS.getValue(new ResourceLocation("verity", "verity_box")));
        for (String item : List.of("verity", "verity_box", "verity_spawn_egg")) {
            assertNotNull(ForgeRegistries.ITEMS.getValue(new ResourceLocation("verity", item)), item);
        }
        EntityType<?> verity = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("verity", "verity"));
        assertEquals(1500.0, DefaultAttributes.getSupplier(verity).getValue(Attributes.f_22276_));
        // Counts every sound key in the verity namespace, so adding or removing a sound event
        // changes the expected 13.
        assertEquals(13, ForgeRegistries.SOUND_EVENTS.getKeys().stream().filter(k -> k.getNamespace().equals("verity")).count());
        assertTrue(CapabilityRegistry.SANITY_CAPABILITY.isRegistered());
        assertTrue(NetworkRegistry.CHANNELS.get(new ResourceLocation("verity", "main")).isRegistered(SanitySyncPacket.class));
        // Only the first config registered through the loading context is checked.
        assertEquals(ModConfig.Type.COMMON, ModLoadingContext.get().getConfigs().get(0).type());
        assertInstanceOf(VerityRenderer.class, Minecraft.m_91087_().getEntityRenderers().get(verity));

        MinecraftServer server = new MinecraftServer(world);
        List<String> said = new ArrayList<>();
        // Every message sent to this source is collected as plain text through the last argument,
        // so said holds exactly what the command replied.
        server.getCommands().performPrefixedCommand(new CommandSourceStack(null, new Vec3(0, 64, 0), server.overworld(), 0,
                message -> said.add(message.getString())), "/verity");
        // The reply is compared character for character, § colour code included, so any change to
        // its wording or colour fails here.
        assertEquals(List.of("§a使用 /verity help 查看帮助"), said);
    }
}
