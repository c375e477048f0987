/*
 * Wires the mod into Forge at load. The constructor hands the four deferred registers to the mod
 * event bus, hooks common setup and registers the COMMON config spec. It then subscribes this
 * instance, plus new sanity-tick and hallucination handlers, to the global Forge bus. Common setup
 * queues network packet registration. The Forge-bus subscription of this instance is what lets
 * onRegisterCommands attach the command tree when commands are registered.
 */
package com.seltenix.verity;

import com.seltenix.verity.block.ModBlocks;
import com.seltenix.verity.command.VerityCommand;
import com.seltenix.verity.config.VerityConfig;
import com.seltenix.verity.entity.ModEntities;
import com.seltenix.verity.event.HallucinationHandler;
import com.seltenix.verity.event.SanityTickHandler;
import com.seltenix.verity.item.ModItems;
import com.seltenix.verity.networking.SanitySyncPacket;
import com.seltenix.verity.sound.ModSounds;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("verity")
public class VerityMod {
    public static final String MOD_ID = "verity";

    public VerityMod() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        // Reading ModBlocks.BLOCKS runs ModBlocks' static initializers, which also queue the box
        // item in ModItems.ITEMS before that register is handed to the bus below.
        ModBlocks.BLOCKS.register(bus);
        ModEntities.ENTITY_TYPES.register(bus);
        ModItems.ITEMS.register(bus);
        ModSounds.SOUND_EVENTS.register(bus);

        bus.addListener(this::commonSetup);

        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, VerityConfig.SPEC);

        MinecraftForge.EVENT_BUS.register(this);
        MinecraftForge.EVENT_BUS.register(new SanityTickHandler());
        MinecraftForge.EVENT_BUS.register(new HallucinationHandler());
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        // enqueueWork defers packet registration so it runs on the main thread after the parallel
        // setup work, not on a setup worker thread.
        event.enqueueWork(() -> SanitySyncPacket.register());
    }

    @SubscribeEvent
    public void onRegisterCommands(RegisterCommandsEvent event) {
        VerityCommand.register(event.getDispatcher());
    }
}
