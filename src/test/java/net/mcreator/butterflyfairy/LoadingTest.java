/*
 * Checks what loading the mod leaves behind: game rules with their defaults, init registers filled
 * under the butterflyfairy namespace, the server work queue's timing, and the key mappings with
 * their default keys. Each test constructs a Game first, because that construction loads the mod
 * and starts the server these checks read.
 */
package net.mcreator.butterflyfairy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import net.mcreator.butterflyfairy.init.ButterflyfairyModEntities;
import net.mcreator.butterflyfairy.init.ButterflyfairyModItems;
import net.mcreator.butterflyfairy.init.ButterflyfairyModMenus;
import net.mcreator.butterflyfairy.init.ButterflyfairyModMobEffects;
import net.mcreator.butterflyfairy.init.ButterflyfairyModParticleTypes;
import net.mcreator.butterflyfairy.init.ButterflyfairyModSounds;
import net.minecraft.client.KeyMapping;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.GameRules;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegistryObject;

class LoadingTest {
	@Test
	void loadingRegistersTheGameRulesWithTheirDefaults() {
		Game g = new Game();
		GameRules rules = g.level.m_46469_();
		Map<String, String> values = new HashMap<>();
		for (GameRules.Key<?> key : GameRules.registered().keySet())
			values.put(key.m_46328_(), rules.m_46170_((GameRules.Key) key).toString());
		Map<String, String> expected = Map.of("xiaohudiepvp", "false", "debug", "false", "blockdestory", "true", "bounce", "false", "delaysound", "true",
				"mandatorydamagereduction", "true", "damagefix", "false", "soundbalance", "6", "butterflyAI", "false");
		expected.forEach((name, value) -> assertEquals(value, values.get(name), name));
	}

	@Test
	void loadingRegistersEveryRegisterOfInitUnderTheModId() throws IllegalAccessException {
		new Game();
		// Each init class is paired with the Forge registry its RegistryObject fields are meant to
		// fill.
		Map<Class<?>, IForgeRegistry<?>> registers = Map.of(ButterflyfairyModItems.class, ForgeRegistries.ITEMS, ButterflyfairyModEntities.class, ForgeRegistries.ENTITY_TYPES,
				ButterflyfairyModMobEffects.class, ForgeRegistries.MOB_EFFECTS, ButterflyfairyModParticleTypes.class, ForgeRegistries.PARTICLE_TYPES,
				ButterflyfairyModSounds.class, ForgeRegistries.SOUND_EVENTS, ButterflyfairyModMenus.class, ForgeRegistries.MENU_TYPES);
		for (Map.Entry<Class<?>, IForgeRegistry<?>> e : registers.entrySet()) {
			IForgeRegistry<?> registry = e.getValue();
			List<ResourceLocation> declared = new ArrayList<>();
			for (Field f : e.getKey().getFields()) {
				// getFields yields public fields, inherited ones included. Only static fields
				// whose declared type is exactly RegistryObject are counted.
				if (!Modifier.isStatic(f.getModifiers()) || f.getType() != RegistryObject.class)
					continue;
				RegistryObject<?> object = (RegistryObject<?>) f.get(null);
				// The object must resolve to the very instance the registry holds under its id.
				assertSame(registry.getValue(object.getId()), object.get(), object.getId().toString());
				declared.add(object.getId());
			}
			assertFalse(declared.isEmpty(), e.getKey().getSimpleName());
			// Declared ids must equal every butterflyfairy id in that registry. A registration
			// with no field fails here, and so does a field with no registration.
			assertEquals(declared.stream().collect(Collectors.toSet()),
					registry.getKeys().stream().filter(id -> id.getNamespace().equals("butterflyfairy")).collect(Collectors.toSet()), registry.toString());
		}
		// One id is pinned by name: MAGICMISSILE_2 lives at projectile_magicmissile_2.
		assertEquals(new ResourceLocation("butterflyfairy", "projectile_magicmissile_2"), ButterflyfairyModEntities.MAGICMISSILE_2.getId());
	}

	@Test
	void queuedServerWorkRunsOnceAfterExactlyItsTicks() {
		Game g = new Game();
		int start = g.server.m_129921_();
		List<Integer> ranAt = new ArrayList<>();
		// The work is queued from the server thread with a delay of 3. Two ticks leave it waiting,
		// the third runs it at tick start + 3, and later ticks don't run it again.
		g.server.onServerThread(() -> ButterflyfairyMod.queueServerWork(3, () -> ranAt.add(g.server.m_129921_())));
		g.server.tick();
		g.server.tick();
		assertEquals(List.of(), ranAt);
		g.server.tick();
		assertEquals(List.of(start + 3), ranAt);
		g.server.tick();
		g.server.tick();
		assertEquals(List.of(start + 3), ranAt);
		// The same call made from the test thread never runs, even after a tick.
		ButterflyfairyMod.queueServerWork(1, () -> ranAt.add(-1));
		g.server.tick();
		assertEquals(List.of(start + 3), ranAt, "work queued off the server's thread is dropped");
	}

	@Test
	void keyMappingsAreRegisteredWithTheirDefaultKeys() {
		Game g = new Game();
		// Collectors.toMap throws on a repeated name, so each mapping name must appear once. Key
		// codes may repeat: C and RIGHT each serve several mappings, which KeysTest relies on when
		// one tap runs all of them.
		Map<String, Integer> keys = g.loader.keyMappings.stream().collect(Collectors.toMap(KeyMapping::m_90860_, k -> k.getKey().m_84873_()));
		assertEquals(Map.ofEntries(Map.entry("key.butterflyfairy.f", GLFW.GLFW_KEY_LEFT_CONTROL), Map.entry("key.butterflyfairy.jump", GLFW.GLFW_KEY_SPACE),
				Map.entry("key.butterflyfairy.canceltransform", GLFW.GLFW_KEY_C), Map.entry("key.butterflyfairy.attac", GLFW.GLFW_KEY_TAB),
				Map.entry("key.butterflyfairy.consecutiveattack", GLFW.GLFW_KEY_R), Map.entry("key.butterflyfairy.changer", GLFW.GLFW_KEY_G),
				Map.entry("key.butterflyfairy.doublejump_1", GLFW.GLFW_KEY_RIGHT), Map.entry("key.butterflyfairy.stopmessage", GLFW.GLFW_KEY_B),
				Map.entry("key.butterflyfairy.attackprotection", GLFW.GLFW_KEY_LEFT_SHIFT), Map.entry("key.butterflyfairy.fanlian", GLFW.GLFW_KEY_Q),
				Map.entry("key.butterflyfairy.skillactive", GLFW.GLFW_KEY_F), Map.entry("key.butterflyfairy.divinesheild", GLFW.GLFW_KEY_C),
				Map.entry("key.butterflyfairy.alt", GLFW.GLFW_KEY_K), Map.entry("key.butterflyfairy.increasedis", GLFW.GLFW_KEY_SCROLL_LOCK),
				Map.entry("key.butterflyfairy.decreasedis", GLFW.GLFW_KEY_RIGHT), Map.entry("key.butterflyfairy.flyback", GLFW.GLFW_KEY_S),
				Map.entry("key.butterflyfairy.flashmove", GLFW.GLFW_KEY_C), Map.entry("key.butterflyfairy.fakea", GLFW.GLFW_KEY_A),
				Map.entry("key.butterflyfairy.fakes", GLFW.GLFW_KEY_D), Map.entry("key.butterflyfairy.fakew", GLFW.GLFW_KEY_W),
				Map.entry("key.butterflyfairy.changeskill_2", GLFW.GLFW_KEY_C), Map.entry("key.butterflyfairy.p", GLFW.GLFW_KEY_P)), keys);
	}
}
