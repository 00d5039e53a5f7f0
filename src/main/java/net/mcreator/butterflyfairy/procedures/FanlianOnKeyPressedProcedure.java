/*
 * Toggles a kill-all mode on each key press by adding 0.5 to the synced kill1 player variable,
 * then tells the player which state the new value stands for.
 */
package net.mcreator.butterflyfairy.procedures;

import net.mcreator.butterflyfairy.network.ButterflyfairyModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class FanlianOnKeyPressedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).xiaohudie == 1) {
			{
				// Reads the current value, falling back to a fresh PlayerVariables when the
				// capability is absent; in that case ifPresent writes nothing and the sum is
				// dropped.
				double _setval = entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).kill1 + 0.5;
				entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.kill1 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// A whole-number kill1 sends the "killallentity" message and a half sends
			// "stopkillallentity"; starting from 0, the first press gives 0.5 (stop) and the
			// second gives 1.0 (kill).
			if (Math.ceil(entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).kill1)
					- entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).kill1 == 0) {
				// Messages go out only when the player's level is not client-side.
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_()) {
					_player.m_5661_(Component.m_237113_("killallentity\u51FB\u6740\u4E00\u5207\u751F\u7269"), false);
				}
			} else {
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_()) {
					_player.m_5661_(Component.m_237113_("stopkillallentity\u53D6\u6D88\u51FB\u6740\u4E00\u5207\u751F\u7269"), false);
				}
			}
		}
	}
}
