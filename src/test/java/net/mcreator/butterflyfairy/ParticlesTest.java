/*
 * Checks the client side of the mod's particles. Each of the sixteen butterflyfairy types must
 * have a provider and a sprite set equal to the textures its JSON names, and each texture file
 * must exist. A particle sent from the server level must reach the client engine with one of those
 * sprites. The second test follows one lighting_2 particle through its whole life.
 */
package net.mcreator.butterflyfairy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

import net.mcreator.butterflyfairy.client.particle.Lighting2Particle;
import net.mcreator.butterflyfairy.init.ButterflyfairyModParticleTypes;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

class ParticlesTest {
	static List<String> jsonTextures(ResourceLocation id) throws IOException {
		// A missing JSON leaves in null, so readAllBytes throws NullPointerException. The regex
		// takes every quoted namespace:path string in file order, so any such string in the file
		// is counted as a texture.
		try (InputStream in = ParticlesTest.class.getClassLoader().getResourceAsStream("assets/" + id.getNamespace() + "/particles/" + id.getPath() + ".json")) {
			String json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
			List<String> names = new ArrayList<>();
			Matcher m = Pattern.compile("\"([a-z0-9_]+:[a-z0-9_/]+)\"").matcher(json);
			while (m.find())
				names.add(m.group(1));
			return names;
		}
	}

	static List<String> sprites(Game g, ParticleType<?> type) {
		// The sprite set is cast to MutableSpriteSet and listed by sprite name, in order, for
		// comparison with the JSON list.
		return ((ParticleEngine.MutableSpriteSet) g.mc.f_91061_.spriteSet(type)).sprites().stream().map(s -> s.name().toString()).toList();
	}

	@Test
	void everyParticleTypeHasAProviderWithItsJsonTextures() throws IOException {
		Game g = new Game();
		List<ResourceLocation> ids = ForgeRegistries.PARTICLE_TYPES.getKeys().stream().filter(k -> k.getNamespace().equals("butterflyfairy")).toList();
		assertEquals(16, ids.size());
		for (ResourceLocation id : ids) {
			ParticleType<?> type = ForgeRegistries.PARTICLE_TYPES.getValue(id);
			assertNotNull(g.mc.f_91061_.provider(type), id.toString());
			List<String> textures = jsonTextures(id);
			assertFalse(textures.isEmpty(), id.toString());
			assertEquals(textures, sprites(g, type), id.toString());
			for (String t : textures) {
				ResourceLocation tex = new ResourceLocation(t);
				assertNotNull(getClass().getClassLoader().getResource("assets/" + tex.getNamespace() + "/textures/particle/" + tex.getPath() + ".png"), t);
			}
			// Sending one particle must add exactly one entry. The new entry sits at the old
			// size's index, and its sprite must be one of the JSON textures.
			int before = g.mc.f_91061_.particles.size();
			g.level.m_8767_((SimpleParticleType) type, 1, 1, 1, 0, 0, 0, 0, 0);
			assertEquals(before + 1, g.mc.f_91061_.particles.size(), id.toString());
			TextureSheetParticle particle = (TextureSheetParticle) g.mc.f_91061_.particles.get(before);
			assertTrue(textures.contains(particle.sprite().name().toString()), id.toString());
		}
	}

	@Test
	void lighting2SentByTheServerStepsThroughItsSpritesAndExpires() {
		Game g = new Game();
		g.level.m_8767_((SimpleParticleType) ButterflyfairyModParticleTypes.LIGHTING_2.get(), 2, 1, 2, 0, 0, 0, 0, 0);
		Particle particle = g.mc.f_91061_.particles.get(g.mc.f_91061_.particles.size() - 1);
		assertInstanceOf(Lighting2Particle.class, particle);
		// Thirteen sprites are sampled, at spawn and after each of 12 ticks. The first 12 must run
		// lighting_2_1 to lighting_2_12. After 12 ticks the particle still passes m_107276_, and
		// after the 13th it fails it and has left the engine list.
		assertEquals(12, particle.lifetime());
		List<String> shown = new ArrayList<>();
		shown.add(((TextureSheetParticle) particle).sprite().name().getPath());
		for (int i = 0; i < 12; i++) {
			g.tick(1);
			shown.add(((TextureSheetParticle) particle).sprite().name().getPath());
		}
		List<String> expected = new ArrayList<>();
		for (int i = 1; i <= 12; i++)
			expected.add("lighting_2_" + i);
		assertEquals(expected, shown.subList(0, 12));
		assertTrue(particle.m_107276_());
		g.tick(1);
		assertFalse(particle.m_107276_());
		assertFalse(g.mc.f_91061_.particles.contains(particle));
	}
}
