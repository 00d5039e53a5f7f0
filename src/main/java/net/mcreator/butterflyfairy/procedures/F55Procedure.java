/*
 * Returns true only when xiaohudie is 1 and skill is 4; a null entity or any other values yield
 * false.
 */
package net.mcreator.butterflyfairy.procedures;

import net.mcreator.butterflyfairy.network.ButterflyfairyModVariables;
import net.minecraft.world.entity.Entity;

public class F55Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new ButterflyfairyModVariables.PlayerVariables())).xiaohudie == 1) {
			// Skill is compared with ==, so any value other than 4, including a fractional one
			// near 4, gives false.
			if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new ButterflyfairyModVariables.PlayerVariables())).skill == 4) {
				return (true);
			}
			return (false);
		} else {
			return (false);
		}
	}
}
