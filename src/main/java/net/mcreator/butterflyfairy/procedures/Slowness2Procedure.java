/*
 * Applies short slowness and weakness to a living entity once the remaining duration of the mod's
 * DAMAGE_2 effect passes 40 ticks. The strength of both effects grows with that duration.
 */
package net.mcreator.butterflyfairy.procedures;

import net.mcreator.butterflyfairy.init.ButterflyfairyModMobEffects;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class Slowness2Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		double amount = 0;
		double KILLINGFORCE = 0;
		double remain = 0;
		double COUNT = 0;
		double velocity = 0;
		double additional = 0;
		// The duration is read as 0 for a non-living entity or one without DAMAGE_2, so nothing is
		// applied in those cases.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21023_(ButterflyfairyModMobEffects.DAMAGE_2.get()) ? _livEnt.m_21124_(ButterflyfairyModMobEffects.DAMAGE_2.get()).m_19557_() : 0 : 0) > 40) {
			// The slowness amplifier is floor((d - 40) / 100), clamped to 0 through 3, where d is
			// the DAMAGE_2 duration; for example, d = 250 gives 2. The effect lasts 3 ticks, so it
			// fades unless it is applied again, and it is only added on the server side.
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 3, (int) Math
						.min((double) 3,
								Math.max(
										Math.floor(((entity instanceof LivingEntity _livEnt ? _livEnt.m_21023_(ButterflyfairyModMobEffects.DAMAGE_2.get()) ? _livEnt.m_21124_(ButterflyfairyModMobEffects.DAMAGE_2.get()).m_19557_()
												: 0 : 0) - 40) / 100),
										0)),
						false, false));
			// The weakness amplifier is floor((0.7 × d − 40) / 110) and has no clamp. For example,
			// d = 250 gives floor(135 / 110), which is 1.
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 3, (int) Math
						.floor(((((entity instanceof LivingEntity _livEnt ? _livEnt.m_21023_(ButterflyfairyModMobEffects.DAMAGE_2.get()) ? _livEnt.m_21124_(ButterflyfairyModMobEffects.DAMAGE_2.get()).m_19557_() : 0 : 0) * 0.7)
								- 40) / 110)),
						false, false));
		}
	}
}
