/*
 * On the client mod bus only, attaches a rendering provider to each of the sixteen particle types
 * declared in ButterflyfairyModParticleTypes. Each provider is a factory that receives the sprite
 * set loaded for its type and builds the particle object when that type is spawned. The
 * registrations must cover every declared type, because a type with no provider here cannot be
 * turned into a visible particle.
 */
package net.mcreator.butterflyfairy.init;

import net.mcreator.butterflyfairy.client.particle.LIGHT5Particle;
import net.mcreator.butterflyfairy.client.particle.LIGHT6Particle;
import net.mcreator.butterflyfairy.client.particle.LIGHT7Particle;
import net.mcreator.butterflyfairy.client.particle.LIGHT8Particle;
import net.mcreator.butterflyfairy.client.particle.Light2Particle;
import net.mcreator.butterflyfairy.client.particle.Light3Particle;
import net.mcreator.butterflyfairy.client.particle.Light4Particle;
import net.mcreator.butterflyfairy.client.particle.LightParticle;
import net.mcreator.butterflyfairy.client.particle.Lighting2Particle;
import net.mcreator.butterflyfairy.client.particle.Lighting3Particle;
import net.mcreator.butterflyfairy.client.particle.Lighting4Particle;
import net.mcreator.butterflyfairy.client.particle.LightingParticle;
import net.mcreator.butterflyfairy.client.particle.SMOKE3Particle;
import net.mcreator.butterflyfairy.client.particle.SMOKE4Particle;
import net.mcreator.butterflyfairy.client.particle.Smoke2Particle;
import net.mcreator.butterflyfairy.client.particle.SmokeParticle;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ButterflyfairyModParticles {
	/**
	 * The event fires after the registries are filled, so get() on each RegistryObject resolves to
	 * the registered type. Called earlier, get() would throw.
	 */
	@SubscribeEvent
	public static void registerParticles(RegisterParticleProvidersEvent event) {
		// registerSpriteSet makes the game load the textures listed for the type's id, here
		// butterflyfairy:smoke. It passes that sprite set to the provider method reference, which
		// returns the factory.
		event.registerSpriteSet(ButterflyfairyModParticleTypes.SMOKE.get(), SmokeParticle::provider);
		event.registerSpriteSet(ButterflyfairyModParticleTypes.SMOKE_2.get(), Smoke2Particle::provider);
		event.registerSpriteSet(ButterflyfairyModParticleTypes.LIGHT.get(), LightParticle::provider);
		event.registerSpriteSet(ButterflyfairyModParticleTypes.LIGHT_2.get(), Light2Particle::provider);
		event.registerSpriteSet(ButterflyfairyModParticleTypes.LIGHTING.get(), LightingParticle::provider);
		event.registerSpriteSet(ButterflyfairyModParticleTypes.LIGHT_3.get(), Light3Particle::provider);
		event.registerSpriteSet(ButterflyfairyModParticleTypes.LIGHT_4.get(), Light4Particle::provider);
		event.registerSpriteSet(ButterflyfairyModParticleTypes.LIGHTING_2.get(), Lighting2Particle::provider);
		event.registerSpriteSet(ButterflyfairyModParticleTypes.LIGHTING_3.get(), Lighting3Particle::provider);
		// Pairings follow the type name to the class name, so LIGHT_5 goes to LIGHT5Particle.
		// Wiring a type to the wrong class would give it the other particle's look and motion
		// without any error.
		event.registerSpriteSet(ButterflyfairyModParticleTypes.LIGHT_5.get(), LIGHT5Particle::provider);
		event.registerSpriteSet(ButterflyfairyModParticleTypes.SMOKE_3.get(), SMOKE3Particle::provider);
		event.registerSpriteSet(ButterflyfairyModParticleTypes.LIGHT_6.get(), LIGHT6Particle::provider);
		event.registerSpriteSet(ButterflyfairyModParticleTypes.LIGHTING_4.get(), Lighting4Particle::provider);
		event.registerSpriteSet(ButterflyfairyModParticleTypes.LIGHT_7.get(), LIGHT7Particle::provider);
		event.registerSpriteSet(ButterflyfairyModParticleTypes.SMOKE_4.get(), SMOKE4Particle::provider);
		event.registerSpriteSet(ButterflyfairyModParticleTypes.LIGHT_8.get(), LIGHT8Particle::provider);
	}
}
