// Stand-in for Minecraft's Particle: position, motion, age and lifetime; a tick ages it, applies gravity and friction,
// and removes it once its lifetime is over.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;

public abstract class Particle {
	protected final ClientLevel f_107208_;
	protected double f_107212_, f_107213_, f_107214_;
	protected double f_107215_, f_107216_, f_107217_;
	protected boolean f_107218_;
	protected boolean f_107219_ = true;
	protected boolean f_107220_;
	protected float f_107221_ = 0.6F, f_107222_ = 1.8F;
	protected final RandomSource f_107223_ = RandomSource.m_216327_();
	protected int f_107224_;
	protected int f_107225_;
	protected float f_107226_;
	protected float f_172258_ = 0.98F;
	protected float f_107231_, f_107204_;

	protected Particle(ClientLevel level, double x, double y, double z) {
		this.f_107208_ = level;
		this.f_107212_ = x;
		this.f_107213_ = y;
		this.f_107214_ = z;
		this.f_107225_ = (int) (4.0F / (f_107223_.m_188501_() * 0.9F + 0.1F));
	}

	public void m_5989_() {
		if (this.f_107224_++ >= this.f_107225_) {
			m_107274_();
			return;
		}
		this.f_107216_ -= 0.04D * (double) this.f_107226_;
		move(f_107215_, f_107216_, f_107217_);
		this.f_107215_ *= f_172258_;
		this.f_107216_ *= f_172258_;
		this.f_107217_ *= f_172258_;
		if (f_107218_) {
			this.f_107215_ *= 0.7;
			this.f_107217_ *= 0.7;
		}
	}

	private void move(double dx, double dy, double dz) {
		double ny = f_107213_ + dy;
		f_107218_ = false;
		// Collision here only stops downward motion into a block that occludes, landing on that
		// block's top face. Minecraft collides the particle's box on all three axes.
		if (f_107219_ && dy < 0 && f_107208_.m_8055_(BlockPos.m_274561_(f_107212_ + dx, ny, f_107214_ + dz)).m_60815_()) {
			ny = Math.floor(ny) + 1;
			f_107216_ = 0;
			f_107218_ = true;
		}
		f_107212_ += dx;
		f_107213_ = ny;
		f_107214_ += dz;
	}

	public void m_107250_(float width, float height) {
		this.f_107221_ = width;
		this.f_107222_ = height;
	}

	public int m_6355_(float partialTick) {
		// This stub always returns 0, while Minecraft reads the light level at the particle's
		// block.
		return 0;
	}

	public abstract ParticleRenderType m_7556_();

	public void m_107274_() {
		this.f_107220_ = true;
	}

	public boolean m_107276_() {
		return !f_107220_;
	}

	public int age() {
		return f_107224_;
	}

	public int lifetime() {
		return f_107225_;
	}
}
