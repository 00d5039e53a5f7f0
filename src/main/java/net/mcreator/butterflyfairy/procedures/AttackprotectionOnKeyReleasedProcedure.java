/*
 * Handles the attack-protection key release by clearing stopattack with no xiaohudie check, unlike
 * the press handler, so a release re-enables Attack2Procedure even if the press was ignored.
 */
package net.mcreator.butterflyfairy.procedures;

import net.mcreator.butterflyfairy.network.ButterflyfairyModVariables;
import net.minecraft.world.entity.Entity;

public class AttackprotectionOnKeyReleasedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			boolean _setval = false;
			entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.stopattack = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
