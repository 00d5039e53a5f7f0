/*
 * Returns true only when the entity's skill number is 11, and false for a null entity or any other
 * skill. A missing capability is read through a default PlayerVariables.
 */
package net.mcreator.butterflyfairy.procedures;

import net.mcreator.butterflyfairy.network.ButterflyfairyModVariables;
import net.minecraft.world.entity.Entity;

public class Sungodspear1Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).skill == 11) {
			return true;
		}
		return false;
	}
}
