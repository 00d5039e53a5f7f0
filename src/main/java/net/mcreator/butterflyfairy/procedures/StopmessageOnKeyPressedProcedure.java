/*
 * Adds 0.5 to the synced message value on each key press and wraps it to 0 when it reaches exactly
 * 1. Starting from 0, presses give 0.5 and then 0 again, so two presses make one cycle.
 */
package net.mcreator.butterflyfairy.procedures;

import net.mcreator.butterflyfairy.network.ButterflyfairyModVariables;
import net.minecraft.world.entity.Entity;

public class StopmessageOnKeyPressedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			double _setval = (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).message
					+ 0.5;
			entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.message = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		// The test is exact equality, which steps of 0.5 hit exactly in double arithmetic. A start
		// value such as 1.5 never lands on 1 and keeps growing.
		if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).message == 1) {
			{
				double _setval = 0;
				entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.message = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}
}
