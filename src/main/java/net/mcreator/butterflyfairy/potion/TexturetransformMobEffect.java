/*
 * A neutral mob effect that pairs two texture-transform procedures. m_6742_ gives the entity and
 * its level to the active-tick procedure, and m_6386_ runs the superclass logic and then hands the
 * same pair to the expiry procedure. m_6584_ returns true regardless of duration or amplifier.
 */
package net.mcreator.butterflyfairy.potion;

import net.mcreator.butterflyfairy.procedures.TexturetransformEffectExpiresProcedure;
import net.mcreator.butterflyfairy.procedures.TexturetransformOnEffectActiveTickProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;

public class TexturetransformMobEffect extends MobEffect {
	public TexturetransformMobEffect() {
		super(MobEffectCategory.NEUTRAL, -1);
	}

	@Override
	public String m_19481_() {
		return "effect.butterflyfairy.texturetransform";
	}

	@Override
	public void m_6742_(LivingEntity entity, int amplifier) {
		TexturetransformOnEffectActiveTickProcedure.execute(entity.m_9236_(), entity);
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		return true;
	}

	@Override
	public void m_6386_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
		super.m_6386_(entity, attributeMap, amplifier);
		// Unlike the other effects in these files, this end hook also receives the level, not just
		// the entity.
		TexturetransformEffectExpiresProcedure.execute(entity.m_9236_(), entity);
	}
}
