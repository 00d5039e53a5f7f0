/*
 * True exactly when xiaohudie is 1 and skill is 3; false for a null entity or any other values.
 */
package net.mcreator.butterflyfairy.procedures;

import net.mcreator.butterflyfairy.network.ButterflyfairyModVariables;
import net.minecraft.world.entity.Entity;

public class F52Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new ButterflyfairyModVariables.PlayerVariables())).xiaohudie == 1) {
			// F54Procedure tests the same skill value of 3, so the two return the same result for
			// any entity.
			if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new ButterflyfairyModVariables.PlayerVariables())).skill == 3) {
				return (true);
			}
			return (false);
		} else {
			return (false);
		}
	}
}
