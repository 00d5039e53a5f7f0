/*
 * Applies a single knockback impulse to a player, driven by fields in the player's capability. On
 * each player tick, the capability's index counter is increased by one and synced. Only on the
 * tick where index reaches exactly 1 are knockbackx, knockbacky and knockbackz added to the
 * current motion. Each added value is scaled down by a size-based divisor.
 */
package net.mcreator.butterflyfairy.procedures;

import javax.annotation.Nullable;

import net.mcreator.butterflyfairy.network.ButterflyfairyModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class Rangeattack2Procedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// PlayerTickEvent fires in both a START and an END phase. Filtering to END makes index
		// advance only once per tick.
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player);
		}
	}

	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		double armr = 0;
		double damagelevel = 0;
		if (entity instanceof Player) {
			{
				// The new value is computed outside the lambda because a value captured by the
				// lambda must be effectively final. If the capability is absent, the write below
				// does nothing, and the fallback object's index is read again.
				double _setval = (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new ButterflyfairyModVariables.PlayerVariables())).index + 1;
				entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.index = _setval;
					// The sync runs only when the capability exists, straight after the store, so
					// the new index is sent along with the updated value.
					capability.syncPlayerVariables(entity);
				});
			}
			// Only this procedure changes index here, so the impulse fires on the single tick the
			// counter moves from 0 to 1 and on no later tick.
			if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).index == 1) {
				// The divisor is sqrt(m_20205_()² × m_20206_()), clamped to between 1 and 999. For
				// example, 0.6 and 1.8 give sqrt(0.648) ≈ 0.805, which is clamped to 1, so a
				// knockbackx of 2 adds 2 to x. The y component is added at half weight.
				entity.m_20256_(new Vec3(entity.m_20184_().m_7096_()
								+ 1 * (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new ButterflyfairyModVariables.PlayerVariables())).knockbackx
								/ Math.min(999, Math.max(Math.sqrt(Math.pow(entity.m_20205_(), 2) * entity.m_20206_()), 1)),
							entity.m_20184_().m_7098_() + 0.5 * (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new ButterflyfairyModVariables.PlayerVariables())).knockbacky
									/ Math.min(999, Math.max(Math.sqrt(Math.pow(entity.m_20205_(), 2) * entity.m_20206_()), 1)),
							entity.m_20184_().m_7094_() + 1 * (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new ButterflyfairyModVariables.PlayerVariables())).knockbackz
									/ Math.min(999, Math.max(Math.sqrt(Math.pow(entity.m_20205_(), 2) * entity.m_20206_()), 1))));
			}
		}
	}
}
