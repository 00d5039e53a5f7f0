/*
 * A neutral mob effect that ties the double-jump procedures to the effect hooks. m_6742_ passes
 * the affected entity and its level (from m_9236_) to DoublejumpProcedure, and m_6584_ answers
 * true for any duration and amplifier. m_6386_ runs the base MobEffect logic before
 * CancelProcedure gets the entity.
 */
package net.mcreator.butterflyfairy.potion;

import net.mcreator.butterflyfairy.procedures.CancelProcedure;
import net.mcreator.butterflyfairy.procedures.DoublejumpProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;

public class DoublejumMobEffect extends MobEffect {
	public DoublejumMobEffect() {
		super(MobEffectCategory.NEUTRAL, -1);
	}

	@Override
	public String m_19481_() {
		return "effect.butterflyfairy.doublejum";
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
