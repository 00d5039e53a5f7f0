/*
 * Defines a neutral mob effect whose per-tick hook passes the affected entity to
 * C1OnEffectActiveTickProcedure. The amplifier is not forwarded, so every level of the effect
 * behaves the same.
 */
package net.mcreator.butterflyfairy.potion;

import net.mcreator.butterflyfairy.procedures.C1OnEffectActiveTickProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

/**
 * Neutral effect that runs C1OnEffectActiveTickProcedure from m_6742_ on every tick it lasts.
 */
public class C1MobEffect extends MobEffect {
	public C1MobEffect() {
		// The second argument is the effect's colour value.
		super(MobEffectCategory.NEUTRAL, -1);
	}

	@Override
	public String m_19481_() {
		return "effect.butterflyfairy.c_1";
	}

	@Override
	public void m_6742_(LivingEntity entity, int amplifier) {
		C1OnEffectActiveTickProcedure.execute(entity);
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		// Returns true for every duration and amplifier and ignores both arguments.
		return true;
	}
}
