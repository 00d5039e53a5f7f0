/*
 * Slows a living entity each tick while its persistent deccelerate counter stays positive and
 * xiaohudie is 1. The Forge tick handler and the public overload both reach the private execute,
 * which never reads the event. Each call spends one count, so a counter set to 5 damps the next 4
 * ticks and then keeps falling below 0.
 */
package net.mcreator.butterflyfairy.procedures;

import javax.annotation.Nullable;

import net.mcreator.butterflyfairy.network.ButterflyfairyModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class StrongdeceelerateProcedure {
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
		double WEAPONTYPE = 0;
		double vel = 0;
		double vel2 = 0;
		// The counter is decremented before the test, so damping happens only while the stored
		// value was above 1 at the start of the tick.
		entity.getPersistentData().m_128347_("deccelerate", (entity.getPersistentData().m_128459_("deccelerate") - 1));
		if (entity.getPersistentData().m_128459_("deccelerate") > 0 && (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new ButterflyfairyModVariables.PlayerVariables())).xiaohudie == 1) {
			vel = Math.sqrt((Math.pow(entity.m_20184_().m_7096_(), 2) + Math.pow(entity.m_20184_().m_7094_(), 2) + Math.pow(entity.m_20184_().m_7098_(), 2)));
			// Speed above 0.2 is cut by half of the excess, capped at 0.5 per tick, and direction
			// is kept. Each component loses its share, component / (2 * vel), scaled by min(1, vel
			// - 0.2). For example, a speed of 1.0 falls to 0.6 and a speed of 3.0 falls to 2.5.
			// The 0.2 test also keeps vel from being 0 in the division.
			if (vel > 0.2) {
				entity.m_20256_(new Vec3(
						(entity.m_20184_().m_7096_()) - ((Math.min(1, Math.max(vel - 0.2, 0))) * ((entity.m_20184_().m_7096_()) / (2 * vel))),
						(entity.m_20184_().m_7098_()) - ((Math.min(1, Math.max(vel - 0.2, 0))) * ((entity.m_20184_().m_7098_()) / (2 * vel))),
						(entity.m_20184_().m_7094_()) - ((Math.min(1, Math.max(vel - 0.2, 0))) * ((entity.m_20184_().m_7094_()) / (2 * vel)))));
			}
		}
	}
}
