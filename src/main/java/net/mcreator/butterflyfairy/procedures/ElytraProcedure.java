package net.mcreator.butterflyfairy.procedures;

import net.mcreator.butterflyfairy.network.ButterflyfairyModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

/**
 * Keeps a xiaohudie player flying while FLYING lasts; the counterpart of what CancelProcedure undoes when the
 * effect is removed. Needed by FlyingMobEffect lines 4 (import) and 28 (the execute(entity) call
 * in m_6742_).
 */
public class ElytraProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xiaohudie == 1 && entity instanceof Player _player) {
			// m_6885_ follows the f_35935_ change; keep the two together.
			_player.m_150110_().f_35935_ = true;
			_player.m_6885_();
		}
	}
}
