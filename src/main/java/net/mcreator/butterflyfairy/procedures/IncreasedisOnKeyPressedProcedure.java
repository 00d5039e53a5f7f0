/*
 * Sets the increasedis flag to true and syncs the player variables. Nothing changes when the
 * entity is null or lacks the capability.
 */
package net.mcreator.butterflyfairy.procedures;

import net.mcreator.butterflyfairy.network.ButterflyfairyModVariables;
import net.minecraft.world.entity.Entity;

public class IncreasedisOnKeyPressedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			boolean _setval = true;
			entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.increasedis = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
