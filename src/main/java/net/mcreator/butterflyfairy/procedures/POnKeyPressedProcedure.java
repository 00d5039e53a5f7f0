/*
 * Toggles the player's shutdown value on a key press, gated by butterflygolbalcool. Nothing
 * happens unless that value is below 0, and a handled press sets it to 30, so later presses do
 * nothing while it stays at 0 or above. shutdown rises by 0.5 and wraps to 0 once above 0.9, so it
 * alternates between 0 and 0.5. Each write syncs the capability separately, and the player then
 * gets the enable message at 0 or the disable message otherwise.
 */
package net.mcreator.butterflyfairy.procedures;

import net.mcreator.butterflyfairy.network.ButterflyfairyModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class POnKeyPressedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).butterflygolbalcool < 0) {
			{
				// If the capability is absent, the read falls back to a fresh PlayerVariables and
				// ifPresent skips the write, so nothing is stored.
				double _setval = ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).shutdown + (0.5));
				entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.shutdown = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = 30;
				entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.butterflygolbalcool = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// From 0.5, a press gives 1.0, which exceeds 0.9 and resets to 0; from 0, a press
			// gives 0.5, which stays.
			if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).shutdown > (0.9)) {
				{
					double _setval = 0;
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.shutdown = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// This check rereads the value after the writes above, so the message shows the new
			// state; it is sent only to a Player whose level has m_5776_ false.
			if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).shutdown == 0) {
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("enablebutterflyfairylaunch \u5F00\u542F\u846B\u82A6\u5C0F\u91D1\u521A\u540E\u4F20\u5C0F\u8774\u8776\u6A21\u7EC4"), false);
			} else {
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("disablebutterflyfairylaunch \u7981\u7528\u846B\u82A6\u5C0F\u91D1\u521A\u540E\u4F20\u5C0F\u8774\u8776\u6A21\u7EC4"), false);
			}
		}
	}
}
