/*
 * On every living tick, entities with xiaohudie 1 whose CALCULATE_1 effect has more than 2 ticks
 * left get a 2-tick slowness effect, with a strength that grows with the remaining CALCULATE_1
 * duration. CALCULATE_1 is then re-added at amplifier 1. The event handler and the public execute
 * both funnel into the private execute, which ignores the event. All effect changes happen only on
 * the server side.
 */
package net.mcreator.butterflyfairy.procedures;

import javax.annotation.Nullable;

import net.mcreator.butterflyfairy.init.ButterflyfairyModMobEffects;
import net.mcreator.butterflyfairy.network.ButterflyfairyModVariables;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class CALCULATE1OnEffectActiveTickProcedure {
	/**
	 * Forge calls this for every living entity each tick, so the checks below run per entity per
	 * tick.
	 */
	@SubscribeEvent
	public static void onEntityTick(LivingEvent.LivingTickEvent event) {
		execute(event, event.getEntity());
	}

	/**
	 * Lets other procedures run the same logic directly, without an event.
	 */
	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		// A non-living entity, or one without CALCULATE_1, reads a duration of 0 and so never
		// passes the > 2 check.
		if (((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xiaohudie) == 1
				&& (entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(ButterflyfairyModMobEffects.CALCULATE_1.get()) ? _livEnt.m_21124_(ButterflyfairyModMobEffects.CALCULATE_1.get()).m_19557_() : 0) > 2) {
			// When skill is at most 5, slowness also requires PROCEDUAL to be at most 0. When
			// skill is above 5, it is applied without that check.
			if (((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).skill) <= 5) {
				if (((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).PROCEDUAL) <= 0) {
					// The amplifier is (duration - 50) / 135 in integer division, clamped to 0..8.
					// For example, 500 gives 3, 40 gives 0 and 1300 gives 8.
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 2, Math.min(8, Math.max(((entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(ButterflyfairyModMobEffects.CALCULATE_1.get())
								? _livEnt.m_21124_(ButterflyfairyModMobEffects.CALCULATE_1.get()).m_19557_()
								: 0) - 50) / 135, 0)), false, false));
				}
			} else {
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 2,
							Math.min(8, Math.max(((entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(ButterflyfairyModMobEffects.CALCULATE_1.get()) ? _livEnt.m_21124_(ButterflyfairyModMobEffects.CALCULATE_1.get()).m_19557_() : 0) - 50) / 135, 0)),
							false, false));
			}
			// (int)(0.4 + duration) equals the current integer duration, so the effect is re-added
			// with its present remaining time at amplifier 1.
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(ButterflyfairyModMobEffects.CALCULATE_1.get(),
						(int) (0.4 + (entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(ButterflyfairyModMobEffects.CALCULATE_1.get()) ? _livEnt.m_21124_(ButterflyfairyModMobEffects.CALCULATE_1.get()).m_19557_() : 0)), 1, false, false));
		}
	}
}
