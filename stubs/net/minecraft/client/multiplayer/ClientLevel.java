// Stand-in for Minecraft's ClientLevel: the client's copy of the world; particles go to the particle engine and
// local sounds are recorded.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
	private final Minecraft minecraft;

	public ClientLevel(Minecraft minecraft) {
		super(true, Level.f_46428_, new GameRules());
		this.minecraft = minecraft;
	}

	@Override
	public MinecraftServer m_7654_() {
		return null;
	}

	@Override
	public void m_7106_(ParticleOptions particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
		minecraft.f_91061_.m_107370_(particle, this, x, y, z, xSpeed, ySpeed, zSpeed);
	}

	@Override
	public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
		// This stub records the sound instead of playing it and ignores distanceDelay, while
		// Minecraft can delay distant sounds.
		if (sound != null)
			sounds.add(new SoundPlayed(sound.m_11660_(), x, y, z, volume, pitch));
	}
}
