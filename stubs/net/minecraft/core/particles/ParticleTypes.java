// Stand-in for Minecraft's ParticleTypes: the vanilla types the mod sends.
package net.minecraft.core.particles;

import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

public class ParticleTypes {
	public static final SimpleParticleType f_123747_ = new SimpleParticleType(false);
	public static final SimpleParticleType f_123759_ = new SimpleParticleType(false);
	public static final SimpleParticleType f_123796_ = new SimpleParticleType(false);
	public static final SimpleParticleType f_123812_ = new SimpleParticleType(true);
	public static final SimpleParticleType f_123813_ = new SimpleParticleType(true);
	public static final SimpleParticleType f_123809_ = new SimpleParticleType(false);
	public static final SimpleParticleType f_123815_ = new SimpleParticleType(false);
	public static final SimpleParticleType f_175830_ = new SimpleParticleType(true);
	public static final SimpleParticleType f_175834_ = new SimpleParticleType(false);

	/**
	 * Types enter the registry only when this is called, while Minecraft's register themselves as
	 * the class loads.
	 */
	public static void registerVanilla(IForgeRegistry<ParticleType<?>> registry) {
		registry.register(ForgeRegistries.vanilla("flash"), f_123747_);
		registry.register(ForgeRegistries.vanilla("poof"), f_123759_);
		registry.register(ForgeRegistries.vanilla("cloud"), f_123796_);
		registry.register(ForgeRegistries.vanilla("explosion_emitter"), f_123812_);
		registry.register(ForgeRegistries.vanilla("explosion"), f_123813_);
		registry.register(ForgeRegistries.vanilla("enchant"), f_123809_);
		registry.register(ForgeRegistries.vanilla("firework"), f_123815_);
		registry.register(ForgeRegistries.vanilla("electric_spark"), f_175830_);
		registry.register(ForgeRegistries.vanilla("small_flame"), f_175834_);
	}
}
