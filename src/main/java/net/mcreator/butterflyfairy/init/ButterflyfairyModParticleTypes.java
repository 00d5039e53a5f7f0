/*
 * Declares sixteen simple particle types for the butterflyfairy namespace in a deferred registry.
 * The types carry no extra data. The client-side ButterflyfairyModParticles class pairs each one
 * with a sprite-based provider, so each type here needs a matching provider there to appear.
 */
package net.mcreator.butterflyfairy.init;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ButterflyfairyModParticleTypes {
	/**
	 * Registry ids become butterflyfairy:<name>, and that id is the one used when spawning the
	 * particle by name, for example with the particle command.
	 */
	public static final DeferredRegister<ParticleType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "butterflyfairy");
	/**
	 * The boolean is the type's override-limiter flag. When it is true, the client treats every
	 * spawn of the type as forced, skipping the distance cutoff and the minimal-particles setting
	 * that can drop types passing false.
	 */
	public static final RegistryObject<SimpleParticleType> SMOKE = REGISTRY.register("smoke", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> SMOKE_2 = REGISTRY.register("smoke_2", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> LIGHT = REGISTRY.register("light", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> LIGHT_2 = REGISTRY.register("light_2", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> LIGHTING = REGISTRY.register("lighting", () -> new SimpleParticleType(true));
	/**
	 * Seven types pass false: SMOKE, LIGHT_3, LIGHT_4, LIGHTING_2, LIGHTING_3, LIGHT_6 and
	 * SMOKE_4. The remaining nine pass true and bypass the limiter.
	 */
	public static final RegistryObject<SimpleParticleType> LIGHT_3 = REGISTRY.register("light_3", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> LIGHT_4 = REGISTRY.register("light_4", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> LIGHTING_2 = REGISTRY.register("lighting_2", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> LIGHTING_3 = REGISTRY.register("lighting_3", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> LIGHT_5 = REGISTRY.register("light_5", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> SMOKE_3 = REGISTRY.register("smoke_3", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> LIGHT_6 = REGISTRY.register("light_6", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> LIGHTING_4 = REGISTRY.register("lighting_4", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> LIGHT_7 = REGISTRY.register("light_7", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> SMOKE_4 = REGISTRY.register("smoke_4", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> LIGHT_8 = REGISTRY.register("light_8", () -> new SimpleParticleType(true));
}
