/*
 * Mob effect whose tick hook passes the affected entity to ChangedamageProcedure and ignores the
 * amplifier.
 */
package net.mcreator.butterflyfairy.potion;

import net.mcreator.butterflyfairy.procedures.ChangedamageProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

/**
 * Neutral effect that runs ChangedamageProcedure from m_6742_ on every tick it lasts.
 */
public class HurtMobEffect extends MobEffect {
	public HurtMobEffect() {
		// -1 is passed as the effect's colour int.
		super(MobEffectCategory.NEUTRAL, -1);
	}

	@Override
	public String m_19481_() {
		return "effect.butterflyfairy.hurt";
	}

	@Override
	public void m_6742_(LivingEntity entity, int amplifier) {
		ChangedamageProcedure.execute(entity);
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		// Returning true for any duration makes m_6742_ run on every tick rather than at
		// intervals.
		return true;
	}
}
