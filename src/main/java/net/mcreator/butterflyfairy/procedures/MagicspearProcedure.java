/*
 * Returns true only when the entity's player-variables capability has skill 9; a null entity gives
 * false, and a missing capability is read from a fresh default PlayerVariables.
 */
package net.mcreator.butterflyfairy.procedures;

import net.mcreator.butterflyfairy.network.ButterflyfairyModVariables;
import net.minecraft.world.entity.Entity;

public class MagicspearProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).skill == (9)) {
			return true;
		} else {
			return false;
		}
	}
}
