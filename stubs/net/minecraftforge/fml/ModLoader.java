// Stand-in for FML's mod loading: finds the @Mod and @Mod.EventBusSubscriber classes on the class path, constructs
// the mod with its mod bus current, registers the subscribers, then fires Forge's loading events in order.
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import java.util.stream.Stream;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public class ModLoader {
	private static final List<String> HOST_PACKAGES = List.of("net.minecraft.", "net.minecraftforge.", "com.mojang.", "example.");
	private static ModLoader loaded;
	public final Map<String, Object> mods = new LinkedHashMap<>();
	/**
	 * One mod bus shared by all mods; FML gives each mod its own.
	 */
	public final IEventBus modBus = new EventBus();
	public final List<KeyMapping> keyMappings = new ArrayList<>();
	public final Map<ModelLayerLocation, Supplier<LayerDefinition>> layerDefinitions = new HashMap<>();

	/** Loads the mods once per JVM, as the game does at start. */
	public static synchronized ModLoader load() {
		if (loaded == null) {
			loaded = new ModLoader();
			loaded.run();
		}
		return loaded;
	}

	private void run() {
		List<Class<?>> classes = scan();
		FMLJavaModLoadingContext.set(new FMLJavaModLoadingContext(modBus));
		for (Class<?> c : classes) {
			Mod mod = c.getAnnotation(Mod.class);
			if (mod != null) {
				try {
					mods.put(mod.value(), c.getDeclaredConstructor().newInstance());
				} catch (ReflectiveOperationException e) {
					throw new IllegalStateException("Failed to construct mod " + mod.value(), e);
				}
			}
		}
		// Registers each subscriber class without checking the dist or modid on its annotation,
		// which FML checks before registering.
		for (Class<?> c : classes) {
			Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
			if (sub != null)
				initialise(c);
			if (sub != null)
				(sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
		}
		for (IForgeRegistry<?> registry : ForgeRegistries.ALL)
			modBus.post(new RegisterEvent(registry));
		modBus.post(new RegisterCapabilitiesEvent());
		modBus.post(new EntityAttributeCreationEvent());
		FMLCommonSetupEvent common = new FMLCommonSetupEvent();
		modBus.post(common);
		common.runEnqueuedWork();
		Minecraft mc = Minecraft.m_91087_();
		// Client registration events are always posted here, while FML posts them only on the
		// client dist.
		modBus.post(new RegisterKeyMappingsEvent(keyMappings));
		modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions(layerDefinitions));
		Map<EntityType<?>, EntityRendererProvider<?>> providers = new LinkedHashMap<>();
		modBus.post(new EntityRenderersEvent.RegisterRenderers(providers));
		EntityRendererProvider.Context context = new EntityRendererProvider.Context(layerDefinitions);
		providers.forEach((type, provider) -> mc.entityRenderers.put(type, provider.m_174009_(context)));
		modBus.post(new RegisterParticleProvidersEvent(mc.f_91061_));
		FMLClientSetupEvent client = new FMLClientSetupEvent();
		modBus.post(client);
		client.runEnqueuedWork();
	}

	private static void initialise(Class<?> c) {
		try {
			Class.forName(c.getName(), true, c.getClassLoader());
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Every class in the class path's directories outside the stand-in's own packages, loaded without initialising. */
	private static List<Class<?>> scan() {
		List<Class<?>> found = new ArrayList<>();
		ClassLoader loader = ModLoader.class.getClassLoader();
		try {
			// Scans only directory roots on the class path; FML finds mods through mods.toml in
			// mod files, jars included.
			Enumeration<URL> roots = loader.getResources("");
			while (roots.hasMoreElements()) {
				URL url = roots.nextElement();
				if (!"file".equals(url.getProtocol()))
					continue;
				Path root = Paths.get(url.toURI());
				try (Stream<Path> files = Files.walk(root)) {
					for (Path p : files.filter(f -> f.toString().endsWith(".class")).sorted().toList()) {
						String name = root.relativize(p).toString().replace('\\', '/').replace('/', '.');
						name = name.substring(0, name.length() - ".class".length());
						String className = name;
						if (HOST_PACKAGES.stream().anyMatch(className::startsWith) || className.endsWith("Test") || className.contains("Test$"))
							continue;
						try {
							found.add(Class.forName(className, false, loader));
						} catch (ClassNotFoundException | LinkageError e) {
							// not a loadable class
						}
					}
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		} catch (URISyntaxException e) {
			throw new IllegalStateException(e);
		}
		return found;
	}
}
