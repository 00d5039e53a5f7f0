/*
 * Reports whether the skill overlay should show, which it does only when the player's xiaohudie
 * value is exactly 1.
 */
package net.mcreator.butterflyfairy.procedures;

import net.mcreator.butterflyfairy.network.ButterflyfairyModVariables;
import net.minecraft.world.entity.Entity;

public class SkillshowDisplayOverlayIngame1Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xiaohudie == 1) {
			return true;
		}
		return false;
	}
}
