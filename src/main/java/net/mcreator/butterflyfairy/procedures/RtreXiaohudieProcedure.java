package net.mcreator.butterflyfairy.procedures;

import net.mcreator.butterflyfairy.network.ButterflyfairyModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

/**
 * RtreScreen's xiaohudie button (id 0 of RtreButtonMessage) runs this: it sets xiaohudie to 1 and
 * syncs it, then runs the set-up a xiaohudie player gets at login. Nothing else sets xiaohudie,
 * which the xiaohudie == 1 checks in about eighty procedures read.
 */
public class RtreXiaohudieProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		{
			double _setval = 1;
			entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.xiaohudie = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		TexturetransformOnEffectActiveTickProcedure.execute(world, entity);
	}
}
