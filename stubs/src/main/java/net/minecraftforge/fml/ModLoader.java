// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: loads the mod as Forge does: construct, subscribers, registries, setup, renderers.
package net.minecraftforge.fml;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.Items;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.ClasspathResources;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public class ModLoader {
    /** Loads the mod named by META-INF/mods.toml and answers its id. */
    public static String load() throws ReflectiveOperationException {
        bootstrapVanilla();
        URL toml = ClasspathResources.loader().getResource("META-INF/mods.toml");
        if (toml == null) {
            throw new IllegalStateException("No META-INF/mods.toml on the classpath");
        }
        Config config = new TomlParser().parse(toml);
        List<Config> mods = config.get("mods");
        // Only the first mod listed in mods.toml is loaded; Forge loads every listed mod.
        String modId = mods.get(0).get("modId");
        List<Class<?>> classes = classesBeside(toml);

        ModLoadingContext.get().activeModId = modId;
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        Class<?> modClass = classes.stream()
            .filter(c -> c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId))
            .findFirst().orElseThrow(() -> new IllegalStateException("No @Mod(\"" + modId + "\") class"));
        modClass.getDeclaredConstructor().newInstance();
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber subscriber = c.getAnnotation(Mod.EventBusSubscriber.class);
            // A subscriber whose modid is left at its empty default is skipped here, where Forge
            // falls back to the mod's own id; the side test uses the fixed DistExecutor.DIST.
            if (subscriber != null && subscriber.modid().equals(modId) && Arrays.asList(subscriber.value()).contains(DistExecutor.DIST)) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
            }
        }

        // Only these four registries get a RegisterEvent, in the order of ForgeRegistries.ALL;
        // Forge posts one for every registry.
        for (IForgeRegistry<?> registry : ForgeRegistries.ALL) {
            modBus.post(new RegisterEvent(registry));
        }
        Map<EntityType<? extends LivingEntity>, AttributeSupplier> attributes = new HashMap<>();
        modBus.post(new EntityAttributeCreationEvent(attributes));
        DefaultAttributes.SUPPLIERS.putAll(attributes);
        modBus.post(new RegisterCapabilitiesEvent());
        FMLCommonSetupEvent setup = new FMLCommonSetupEvent();
        modBus.post(setup);
        // Handlers and queued work all run on the calling thread, one after another, where Forge
        // may run setup handlers in parallel and the queued work on the main thread.
        setup.getWork().forEach(Runnable::run);
        modBus.post(new FMLClientSetupEvent());

        Map<ModelLayerLocation, Supplier<LayerDefinition>> layers = ModelLayers.createRoots();
        modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions(layers));
        Map<EntityType<?>, EntityRendererProvider<?>> providers = new LinkedHashMap<>();
        modBus.post(new EntityRenderersEvent.RegisterRenderers(providers));
        Map<ModelLayerLocation, ModelPart> baked = new HashMap<>();
        layers.forEach((location, definition) -> baked.put(location, definition.get().bakeRoot()));
        EntityRendererProvider.Context context = new EntityRendererProvider.Context(baked);
        providers.forEach((type, provider) -> Minecraft.m_91087_().getEntityRenderers().put(type, provider.create(context)));
        return modId;
    }

    /** The vanilla registry entries come first, as the game's bootstrap makes them: these classes register theirs. */
    private static void bootstrapVanilla() throws ClassNotFoundException {
        for (Class<?> vanilla : List.of(Items.class, EntityType.class, SoundEvents.class)) {
            Class.forName(vanilla.getName(), true, vanilla.getClassLoader());
        }
    }

    /** The classes in the classpath folder that holds META-INF/mods.toml, by name. */
    private static List<Class<?>> classesBeside(URL toml) throws ClassNotFoundException {
        List<Class<?>> classes = new ArrayList<>();
        try {
            Path root = Path.of(toml.toURI()).getParent().getParent();
            List<String> names;
            try (Stream<Path> files = Files.walk(root)) {
                names = files.map(p -> root.relativize(p).toString().replace('\\', '/'))
                    .filter(n -> n.endsWith(".class")).sorted().toList();
            }
            for (String name : names) {
                classes.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, ClasspathResources.loader()));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return classes;
    }
}
