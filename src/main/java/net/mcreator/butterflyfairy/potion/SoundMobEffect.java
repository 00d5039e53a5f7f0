package net.mcreator.butterflyfairy.potion;

import net.mcreator.butterflyfairy.procedures.SoundOnEffectActiveTick2Procedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

/**
 * Neutral effect that runs SoundOnEffectActiveTick2Procedure from m_6742_; the procedure divides
 * by this effect's amplifier, taken as at least 1.
 */
public class SoundMobEffect extends MobEffect {
	public SoundMobEffect() {
		super(MobEffectCategory.NEUTRAL, -1);
	}

	@Override
	public String m_19481_() {
		return "effect.butterflyfairy.sound";
	}

	@Override
	public void m_6742_(LivingEntity entity, int amplifier) {
		SoundOnEffectActiveTick2Procedure.execute(entity.m_9236_(), entity);
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		return true;
	}
}
