/*
 * True exactly when xiaohudie is 1 and skill is 1; false for a null entity or any other values.
 */
package net.mcreator.butterflyfairy.procedures;

import net.mcreator.butterflyfairy.network.ButterflyfairyModVariables;
import net.minecraft.world.entity.Entity;

public class F53Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new ButterflyfairyModVariables.PlayerVariables())).xiaohudie == 1) {
			// This matches F2Procedure's test, so both give the same answer for a given entity.
			if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new ButterflyfairyModVariables.PlayerVariables())).skill == 1) {
				return (true);
			}
			return (false);
		} else {
			return (false);
		}
	}
}
