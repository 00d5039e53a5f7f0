// Stand-in for Minecraft's MobEffects: the vanilla effects the mod names, as plain effects.
package net.minecraft.world.effect;

import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

/**
 * All are plain MobEffect objects, so speed, slowness, strength, weakness and health boost change
 * no attributes, unlike Minecraft, where they add attribute modifiers.
 */
public class MobEffects {
	public static final MobEffect f_19596_ = new MobEffect(MobEffectCategory.BENEFICIAL, 3402751, "speed");
	public static final MobEffect f_19597_ = new MobEffect(MobEffectCategory.HARMFUL, 9154528, "slowness");
	public static final MobEffect f_19600_ = new MobEffect(MobEffectCategory.BENEFICIAL, 16762624, "strength");
	public static final MobEffect f_19603_ = new MobEffect(MobEffectCategory.BENEFICIAL, 16646020, "jump_boost");
	public static final MobEffect f_19606_ = new MobEffect(MobEffectCategory.BENEFICIAL, 9520880, "resistance");
	public static final MobEffect f_19607_ = new MobEffect(MobEffectCategory.BENEFICIAL, 16750848, "fire_resistance");
	public static final MobEffect f_19608_ = new MobEffect(MobEffectCategory.BENEFICIAL, 10017472, "water_breathing");
	public static final MobEffect f_19613_ = new MobEffect(MobEffectCategory.HARMFUL, 4738376, "weakness");
	public static final MobEffect f_19616_ = new MobEffect(MobEffectCategory.BENEFICIAL, 16284963, "health_boost");
	public static final MobEffect f_19618_ = new MobEffect(MobEffectCategory.BENEFICIAL, 16262179, "saturation");
	public static final MobEffect f_19620_ = new MobEffect(MobEffectCategory.HARMFUL, 13565951, "levitation");
	public static final MobEffect f_19591_ = new MobEffect(MobEffectCategory.BENEFICIAL, 15978425, "slow_falling");

	/**
	 * Minecraft registers its effects itself at startup; here a caller must pass the Forge
	 * registry.
	 */
	public static void registerVanilla(IForgeRegistry<MobEffect> registry) {
		registry.register(ForgeRegistries.vanilla("speed"), f_19596_);
		registry.register(ForgeRegistries.vanilla("slowness"), f_19597_);
		registry.register(ForgeRegistries.vanilla("strength"), f_19600_);
		registry.register(ForgeRegistries.vanilla("jump_boost"), f_19603_);
		registry.register(ForgeRegistries.vanilla("resistance"), f_19606_);
		registry.register(ForgeRegistries.vanilla("fire_resistance"), f_19607_);
		registry.register(ForgeRegistries.vanilla("water_breathing"), f_19608_);
		registry.register(ForgeRegistries.vanilla("weakness"), f_19613_);
		registry.register(ForgeRegistries.vanilla("health_boost"), f_19616_);
		registry.register(ForgeRegistries.vanilla("saturation"), f_19618_);
		registry.register(ForgeRegistries.vanilla("levitation"), f_19620_);
		registry.register(ForgeRegistries.vanilla("slow_falling"), f_19591_);
	}
}
