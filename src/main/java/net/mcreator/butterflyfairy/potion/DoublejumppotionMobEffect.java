/*
 * Same hook wiring as DoublejumMobEffect under its own key string. m_6742_ hands the entity and
 * its level to DoublejumpProcedure, and m_6584_ returns true for every duration and amplifier.
 * m_6386_ lets the MobEffect superclass act first, then calls CancelProcedure on the entity.
 */
package net.mcreator.butterflyfairy.potion;

import net.mcreator.butterflyfairy.procedures.CancelProcedure;
import net.mcreator.butterflyfairy.procedures.DoublejumpProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;

public class DoublejumppotionMobEffect extends MobEffect {
	public DoublejumppotionMobEffect() {
		super(MobEffectCategory.NEUTRAL, -1);
	}

	@Override
	public String m_19481_() {
		return "effect.butterflyfairy.doublejumppotion";
	}

	@Override
	public void m_6742_(LivingEntity entity, int amplifier) {
		DoublejumpProcedure.execute(entity.m_9236_(), entity);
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
