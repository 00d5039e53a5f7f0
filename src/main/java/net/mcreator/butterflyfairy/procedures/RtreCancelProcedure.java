package net.mcreator.butterflyfairy.procedures;

import net.mcreator.butterflyfairy.network.ButterflyfairyModVariables;
import net.minecraft.world.entity.Entity;

/**
 * RtreScreen's cnacel button (id 1 of RtreButtonMessage) runs this: it sets xiaohudie back to 0
 * and syncs it, which turns off the xiaohudie == 1 checks in about eighty procedures.
 */
public class RtreCancelProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			double _setval = 0;
			entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.xiaohudie = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
