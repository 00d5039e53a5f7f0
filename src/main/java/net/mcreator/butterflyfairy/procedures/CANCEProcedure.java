/*
 * Sets fly2 to false in the entity's player variables and syncs it; a null entity, or one without
 * the capability, is left unchanged.
 */
package net.mcreator.butterflyfairy.procedures;

import net.mcreator.butterflyfairy.network.ButterflyfairyModVariables;
import net.minecraft.world.entity.Entity;

public class CANCEProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			boolean _setval = false;
			entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.fly2 = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
