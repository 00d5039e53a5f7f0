/*
 * For each entity whose capability field xiaohudie is 1, turns how well its movement matches its
 * look direction into a running olddot score kept in 0..255. When m_6084_ is true, olddot grows
 * while m_20142_ holds, the doublejump tag is positive and vel exceeds 0.1, and otherwise drops by
 * 60 per call. Every write is synced, and the rounded score is then passed to m_22100_ on the
 * f_22281_ attribute of the entity, cast to LivingEntity.
 */
package net.mcreator.butterflyfairy.procedures;

import javax.annotation.Nullable;

import net.mcreator.butterflyfairy.network.ButterflyfairyModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class TransProcedure {
	/**
	 * Forge fires this for every living entity each tick, so olddot is updated once per tick.
	 */
	@SubscribeEvent
	public static void onEntityTick(LivingEvent.LivingTickEvent event) {
		execute(event, event.getEntity());
	}

	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		double dot = 0;
		double vel = 0;
		// Reads fall back to a fresh PlayerVariables when the capability is absent, while the
		// writes below use ifPresent and are skipped in that case.
		if (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).xiaohudie == 1) {
			// cosine of the angle between the movement and the look direction
			dot = (entity.m_20184_().m_7096_() * entity.m_20154_().f_82479_ + entity.m_20184_().m_7098_() * entity.m_20154_().f_82480_ + entity.m_20184_().m_7094_() * entity.m_20154_().f_82481_)
					/ Math.min(9999, Math.max(
							Math.sqrt(Math.pow(entity.m_20154_().f_82479_, 2) + Math.pow(entity.m_20154_().f_82480_, 2) + Math.pow(entity.m_20154_().f_82481_, 2))
									* Math.sqrt(Math.pow(entity.m_20184_().m_7094_(), 2) + Math.pow(entity.m_20184_().m_7096_(), 2) + Math.pow(entity.m_20184_().m_7098_(), 2)),
							0.01));
			// Example: m_20184_ (0.3, 0, 0.4) and m_20154_ (0.6, 0, 0.8) give dot = 0.5 / (1 *
			// 0.5) = 1 and vel = 2 * 0.5 * 1 - 0.5 = 0.5. A zero m_20184_ hits the 0.01 divisor
			// floor instead of dividing by zero, so dot is 0 and vel is -0.5.
			vel = Math.min(1, Math.max(2 * Math.sqrt(Math.pow(entity.m_20184_().m_7096_(), 2) + Math.pow(entity.m_20184_().m_7094_(), 2)) * dot - 0.5, -0.5));
			if (entity.m_6084_()) {
				if (entity.m_20142_() && entity.getPersistentData().m_128459_("doublejump") > 0) {
					// vel above 0.1 needs horizontal speed times dot above 0.3; with vel 0.5 and
					// doublejump 2, olddot rises by 45 + 4.5 = 49.5.
					if (vel > 0.1) {
						{
							double _setval = Math.min(255, Math.max(
									entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).olddot
											+ 90 * vel + 2.25 * entity.getPersistentData().m_128459_("doublejump"), 0));
							entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.olddot = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
					} else {
						{
							double _setval = Math.min(255, Math.max(
									entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).olddot - 60, 0));
							entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.olddot = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
					}
				} else {
					{
						// Starting from 255, five drains of 60 reach 0, the clamp floor.
						double _setval = Math.min(255, Math.max(
								entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).olddot - 60, 0));
						entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.olddot = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
				((LivingEntity) entity).m_21051_(Attributes.f_22281_).m_22100_(Math.round(Math.min(255, Math.max(
						entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).olddot, 0))));
			}
		}
	}
}
