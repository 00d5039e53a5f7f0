/*
 * Creates SMOKE4Particle on the client from one sprite set held by its provider. The constructor
 * fixes the settings once and copies the requested velocity. It uses the same 0.1f and true values
 * as SMOKE3Particle but a smaller scale factor and 25 instead of 40.
 */
package net.mcreator.butterflyfairy.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Client-only particle that shows the single sprite of its sprite set for its whole lifetime.
 */
@OnlyIn(Dist.CLIENT)
public class SMOKE4Particle extends TextureSheetParticle {
	public static SMOKE4ParticleProvider provider(SpriteSet spriteSet) {
		return new SMOKE4ParticleProvider(spriteSet);
	}

	/**
	 * The provider ignores typeIn and always builds this particle with its own sprite set.
	 */
	public static class SMOKE4ParticleProvider implements ParticleProvider<SimpleParticleType> {
		private final SpriteSet spriteSet;

		public SMOKE4ParticleProvider(SpriteSet spriteSet) {
			this.spriteSet = spriteSet;
		}

		public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
			return new SMOKE4Particle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);
		}
	}

	protected SMOKE4Particle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
		super(world, x, y, z);
		this.m_107250_(0.2f, 0.2f);
		// Halves the inherited f_107663_, where SMOKE3Particle keeps 80 percent.
		this.f_107663_ *= 0.5f;
		this.f_107225_ = 25;
		// 0.1f matches SMOKE3Particle, and the true below is shared by all three smoke particles.
		this.f_107226_ = 0.1f;
		this.f_107219_ = true;
		// Multiplying by 1 passes the requested speeds through as given.
		this.f_107215_ = vx * 1;
		this.f_107216_ = vy * 1;
		this.f_107217_ = vz * 1;
		this.m_108339_(spriteSet);
	}

	public ParticleRenderType m_7556_() {
		return ParticleRenderType.f_107431_;
	}
}
