/*
 * Toggles changeskill2 on each key press by adding 1 and resetting any result above 1 to 0.
 */
package net.mcreator.butterflyfairy.procedures;

import net.mcreator.butterflyfairy.network.ButterflyfairyModVariables;
import net.minecraft.world.entity.Entity;

public class Changeskill2OnKeyPressedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			// A value of 0 becomes 1 and stays there, while 1 becomes 2, which the check below
			// turns back to 0. A negative value simply moves up by one.
			double _setval = ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).changeskill2) + 1;
			entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.changeskill2 = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		// This re-read sees the increment only when the capability exists. Otherwise the fallback
		// instance is read, and no write happens anyway.
		if (((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).changeskill2) > 1) {
			{
				double _setval = 0;
				entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.changeskill2 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}
}
