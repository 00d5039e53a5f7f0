/*
 * A neutral mob effect whose m_6742_ hook passes only the entity, without its level, to
 * ElytraProcedure, and whose m_6584_ returns true for any duration and amplifier. Its m_6386_ runs
 * the superclass logic and then CancelProcedure, the same call the double-jump effects make.
 */
package net.mcreator.butterflyfairy.potion;

import net.mcreator.butterflyfairy.procedures.CancelProcedure;
import net.mcreator.butterflyfairy.procedures.ElytraProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;

public class FlyingMobEffect extends MobEffect {
	public FlyingMobEffect() {
		super(MobEffectCategory.NEUTRAL, -1);
	}

	@Override
	public String m_19481_() {
		return "effect.butterflyfairy.flying";
	}

	@Override
	public void m_6742_(LivingEntity entity, int amplifier) {
		ElytraProcedure.execute(entity);
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		return true;
	}

	@Override
	public void m_6386_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
		super.m_6386_(entity, attributeMap, amplifier);
		CancelProcedure.execute(entity);
	}
}
