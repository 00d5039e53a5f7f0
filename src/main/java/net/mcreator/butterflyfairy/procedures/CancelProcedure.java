/*
 * Ends the flight state when xiaohudie is 1 and magicattack is at most 1. It zeroes the persisted
 * doublejump value and, for players, turns off the flying ability flag and pushes the ability
 * update. It then sets fly2 to false, flyingtick to -1 and doublejump1 to 3, syncing after each
 * write.
 */
package net.mcreator.butterflyfairy.procedures;

import net.mcreator.butterflyfairy.network.ButterflyfairyModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class CancelProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xiaohudie) == 1 && ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).magicattack) <= 1) {
			entity.getPersistentData().m_128347_("doublejump", 0);
			// Only players carry ability flags; other entities go straight to the capability
			// writes.
			if (entity instanceof Player _player) {
				_player.m_150110_().f_35935_ = false;
				// Clearing the flag alone does not reach the client; this call sends the changed
				// abilities.
				_player.m_6885_();
			}
			{
				boolean _setval = false;
				entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.fly2 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = -1;
				entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.flyingtick = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = 3;
				entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.doublejump1 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}
}
