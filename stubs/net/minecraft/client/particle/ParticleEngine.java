// Stand-in for Minecraft's ParticleEngine: providers by type with their sprite sets (from the particle JSON), and
// the live particles, ticked each client tick.
package net.minecraft.client.particle;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Sprites are read from the classpath JSON as each type registers, not on a resource reload, and
 * live particles sit in one uncapped list, unlike Minecraft, which queues them per render type
 * with a cap on each.
 */
public class ParticleEngine {
	private final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();
	private final Map<ParticleType<?>, SpriteSet> spriteSets = new HashMap<>();
	public final List<Particle> particles = new ArrayList<>();

	public interface SpriteParticleRegistration<T extends ParticleOptions> {
		ParticleProvider<T> m_107419_(SpriteSet sprites);
	}

	public record MutableSpriteSet(List<TextureAtlasSprite> sprites) implements SpriteSet {
		@Override
		public TextureAtlasSprite m_5819_(int age, int lifetime) {
			return sprites.get(age * (sprites.size() - 1) / lifetime);
		}

		@Override
		public TextureAtlasSprite m_213979_(RandomSource random) {
			return sprites.get((int) (random.m_188501_() * sprites.size()));
		}
	}

	/** Reads assets/NS/particles/ID.json; a type without one fails loading. */
	public <T extends ParticleOptions> void m_107378_(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
		ResourceLocation id = ForgeRegistries.PARTICLE_TYPES.getKey(type);
		String path = "assets/" + id.getNamespace() + "/particles/" + id.getPath() + ".json";
		List<TextureAtlasSprite> sprites = new ArrayList<>();
		try (InputStream in = ParticleEngine.class.getClassLoader().getResourceAsStream(path)) {
			if (in == null)
				throw new IllegalStateException("Missing particle description " + path + " for " + id);
			String json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
			Matcher list = Pattern.compile("\"textures\"\\s*:\\s*\\[(.*?)]", Pattern.DOTALL).matcher(json);
			if (!list.find())
				throw new IllegalStateException("Missing texture list in " + path);
			Matcher name = Pattern.compile("\"([^\"]+)\"").matcher(list.group(1));
			while (name.find())
				sprites.add(new TextureAtlasSprite(new ResourceLocation(name.group(1))));
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		SpriteSet set = new MutableSpriteSet(sprites);
		spriteSets.put(type, set);
		providers.put(type, registration.m_107419_(set));
	}

	public ParticleProvider<?> provider(ParticleType<?> type) {
		return providers.get(type);
	}

	public SpriteSet spriteSet(ParticleType<?> type) {
		return spriteSets.get(type);
	}

	@SuppressWarnings("unchecked")
	public <T extends ParticleOptions> Particle m_107370_(T options, ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
		ParticleProvider<T> provider = (ParticleProvider<T>) providers.get(options.m_6012_());
		if (provider == null)
			return null;
		Particle particle = provider.m_6966_(options, level, x, y, z, xSpeed, ySpeed, zSpeed);
		if (particle != null)
			particles.add(particle);
		return particle;
	}

	public void m_107388_() {
		for (Particle p : List.copyOf(particles))
			p.m_5989_();
		particles.removeIf(p -> !p.m_107276_());
	}
}
