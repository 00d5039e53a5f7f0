/*
 * Mob effect whose per-tick hook calls SOUND2OnEffectActiveTick2Procedure without passing anything
 * from the holder.
 */
package net.mcreator.butterflyfairy.potion;

import net.mcreator.butterflyfairy.procedures.SOUND2OnEffectActiveTick2Procedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

/**
 * Neutral effect that runs SOUND2OnEffectActiveTick2Procedure, which takes no arguments, from
 * m_6742_.
 */
public class SOUND2MobEffect extends MobEffect {
	public SOUND2MobEffect() {
		super(MobEffectCategory.NEUTRAL, -1);
	}

	@Override
	public String m_19481_() {
		return "effect.butterflyfairy.sound_2";
	}

	@Override
	public void m_6742_(LivingEntity entity, int amplifier) {
		// The entity and amplifier are dropped, so every holder at any level triggers the same
		// call.
		SOUND2OnEffectActiveTick2Procedure.execute();
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		// Returning true for every duration keeps the hook running each tick.
		return true;
	}
}
