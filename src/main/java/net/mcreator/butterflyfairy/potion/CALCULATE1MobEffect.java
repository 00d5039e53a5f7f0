package net.mcreator.butterflyfairy.potion;

import net.mcreator.butterflyfairy.procedures.CALCULATE1OnEffectActiveTickProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

/**
 * Neutral effect that runs CALCULATE1OnEffectActiveTickProcedure from m_6742_; the procedure
 * also runs from its own living-tick subscriber and reads this effect's duration.
 */
public class CALCULATE1MobEffect extends MobEffect {
	public CALCULATE1MobEffect() {
		super(MobEffectCategory.NEUTRAL, -1);
	}

	@Override
	public String m_19481_() {
		return "effect.butterflyfairy.calculate_1";
	}

	@Override
	public void m_6742_(LivingEntity entity, int amplifier) {
		CALCULATE1OnEffectActiveTickProcedure.execute(entity);
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		return true;
	}
}
