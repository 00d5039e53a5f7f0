/*
 * Defines a neutral mob effect whose per-tick hook passes the affected entity to
 * Slowness2Procedure. The amplifier is dropped, so higher levels run the same call.
 */
package net.mcreator.butterflyfairy.potion;

import net.mcreator.butterflyfairy.procedures.Slowness2Procedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

/**
 * Neutral effect that runs Slowness2Procedure from m_6742_; the procedure reads this effect's
 * duration.
 */
public class Damage2MobEffect extends MobEffect {
	public Damage2MobEffect() {
		// The second argument is the effect's colour value.
		super(MobEffectCategory.NEUTRAL, -1);
	}

	@Override
	public String m_19481_() {
		return "effect.butterflyfairy.damage_2";
	}

	@Override
	public void m_6742_(LivingEntity entity, int amplifier) {
		Slowness2Procedure.execute(entity);
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		// Returns true whatever the duration and amplifier are.
		return true;
	}
}
