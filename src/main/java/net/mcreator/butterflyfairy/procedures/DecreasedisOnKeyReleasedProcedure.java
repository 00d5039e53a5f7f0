package net.mcreator.butterflyfairy.procedures;

import net.mcreator.butterflyfairy.network.ButterflyfairyModVariables;
import net.minecraft.world.entity.Entity;

/**
 * This sets decrasedis to false and syncs it; Flyingspear1Procedure reads decrasedis. Nothing happens if
 * the entity lacks the capability.
 */
public class DecreasedisOnKeyReleasedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			boolean _setval = false;
			entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.decrasedis = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
