/*
 * Passes through the entity's xuligongji2 flag, but only while xiaohudie is 1; otherwise, or for a
 * null entity, it returns false.
 */
package net.mcreator.butterflyfairy.procedures;

import net.mcreator.butterflyfairy.network.ButterflyfairyModVariables;
import net.minecraft.world.entity.Entity;

public class F4Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new ButterflyfairyModVariables.PlayerVariables())).xiaohudie == 1) {
			// Unlike the skill checks beside it, this test reads a boolean, so no numeric value is
			// compared.
			if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligongji2) {
				return (true);
			}
			return (false);
		} else {
			return (false);
		}
	}
}
