// Stand-in for Minecraft's LevelAccessor.
package net.minecraft.world.level;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.storage.LevelData;

public interface LevelAccessor extends LevelReader, LevelWriter, EntityGetter {
	RandomSource m_213780_();

	Difficulty m_46791_();

	void m_46796_(int type, BlockPos pos, int data);

	void m_5594_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch);

	LevelData m_6106_();

	void m_7106_(ParticleOptions particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed);

	@Nullable
	MinecraftServer m_7654_();
}
