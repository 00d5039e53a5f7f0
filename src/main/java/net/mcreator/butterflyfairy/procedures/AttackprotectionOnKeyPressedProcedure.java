/*
 * Handles the attack-protection key press by setting stopattack, but only when xiaohudie is 1;
 * this pauses Attack2Procedure, whose sequence requires stopattack to be false.
 */
package net.mcreator.butterflyfairy.procedures;

import net.mcreator.butterflyfairy.network.ButterflyfairyModVariables;
import net.minecraft.world.entity.Entity;

public class AttackprotectionOnKeyPressedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// With any other xiaohudie value the press does nothing, and stopattack keeps its previous
		// value.
		if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xiaohudie == 1) {
			{
				boolean _setval = true;
				entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.stopattack = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}
}
