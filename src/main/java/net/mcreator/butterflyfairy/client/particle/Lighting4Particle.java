/*
 * Client-side particle that turns by a fixed step on each update and walks through 22 frames of a
 * SpriteSet, holding each frame for two updates. The nested provider passes its stored SpriteSet
 * and the spawn position and speeds to every particle it builds.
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
public class Lighting4Particle extends TextureSheetParticle {
	public static Lighting4ParticleProvider provider(SpriteSet spriteSet) {
		return new Lighting4ParticleProvider(spriteSet);
	}

	public static class Lighting4ParticleProvider implements ParticleProvider<SimpleParticleType> {
		private final SpriteSet spriteSet;

		public Lighting4ParticleProvider(SpriteSet spriteSet) {
			this.spriteSet = spriteSet;
		}

		public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
			return new Lighting4Particle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);
		}
	}

	private final SpriteSet spriteSet;

	protected Lighting4Particle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
		super(world, x, y, z);
		this.spriteSet = spriteSet;
		this.m_107250_(0.2f, 0.2f);
		// Scaling keeps 80 percent of the f_107663_ value left by the super constructor instead of
		// fixing a size.
		this.f_107663_ *= 0.8f;
		this.f_107225_ = 44;
		this.f_107226_ = 0.1f;
		this.f_107219_ = true;
		this.f_107215_ = vx * 1;
		this.f_107216_ = vy * 1;
		this.f_107217_ = vz * 1;
		this.angularVelocity = 0.1f;
		// With zero acceleration, the turning step stays at 0.1 on every update.
		this.angularAcceleration = 0f;
		this.m_108339_(spriteSet);
	}

	public int m_6355_(float partialTick) {
		// Returns one constant whatever the partial tick, and never reads the particle's position.
		return 15728880;
	}

	public ParticleRenderType m_7556_() {
		return ParticleRenderType.f_107432_;
	}

	private float angularVelocity;
	private float angularAcceleration;

	public void m_5989_() {
		super.m_5989_();
		// Saving the old value before the step leaves f_107204_ holding the previous f_107231_. At
		// a velocity of 0.1, f_107231_ ends up 1.0 above its start after ten calls.
		this.f_107204_ = this.f_107231_;
		this.f_107231_ += this.angularVelocity;
		this.angularVelocity += this.angularAcceleration;
		// Integer division by 2 holds each index for two calls: 0 and 1 give 1, 42 and 43 give 22,
		// and 44 wraps back to 1. Frames change only while f_107220_ is false.
		if (!this.f_107220_)
			this.m_108337_(this.spriteSet.m_5819_(f_107224_ / 2 % 22 + 1, 22));
	}
}
