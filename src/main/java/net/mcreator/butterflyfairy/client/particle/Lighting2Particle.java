/*
 * Client-side animated particle that cycles through 12 frames of a SpriteSet, moving one frame per
 * update call. The nested provider stores a SpriteSet and passes it, with the spawn position and
 * speeds, into every particle it builds. Each particle keeps that same reference so its update
 * step can pick later frames.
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

@OnlyIn(Dist.CLIENT)
public class Lighting2Particle extends TextureSheetParticle {
	public static Lighting2ParticleProvider provider(SpriteSet spriteSet) {
		return new Lighting2ParticleProvider(spriteSet);
	}

	/**
	 * One provider holds one SpriteSet, so all particles it creates draw from the same frames.
	 */
	public static class Lighting2ParticleProvider implements ParticleProvider<SimpleParticleType> {
		private final SpriteSet spriteSet;

		public Lighting2ParticleProvider(SpriteSet spriteSet) {
			this.spriteSet = spriteSet;
		}

		public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
			return new Lighting2Particle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);
		}
	}

	private final SpriteSet spriteSet;

	protected Lighting2Particle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
		super(world, x, y, z);
		this.spriteSet = spriteSet;
		this.m_107250_(0.2f, 0.2f);
		// f_107663_ is multiplied rather than assigned, so this halves whatever value the super
		// constructor left.
		this.f_107663_ *= 0.5f;
		this.f_107225_ = 12;
		this.f_107226_ = 0f;
		this.f_107219_ = false;
		// Multiplying by 1 passes the spawn speeds through unchanged.
		this.f_107215_ = vx * 1;
		this.f_107216_ = vy * 1;
		this.f_107217_ = vz * 1;
		this.m_108339_(spriteSet);
	}

	public ParticleRenderType m_7556_() {
		return ParticleRenderType.f_107431_;
	}

	public void m_5989_() {
		super.m_5989_();
		// The index works out to f_107224_ % 12 + 1 because dividing by 1 changes nothing, so it
		// stays in the range 1 to 12: 0 gives 1, 11 gives 12, and 12 wraps back to 1. The frame is
		// replaced only while f_107220_ is false.
		if (!this.f_107220_)
			this.m_108337_(this.spriteSet.m_5819_(f_107224_ / 1 % 12 + 1, 12));
	}
}
