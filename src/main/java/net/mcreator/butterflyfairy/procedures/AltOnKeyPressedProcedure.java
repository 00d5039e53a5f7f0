/*
 * Flips a world-level KILL flag from a per-player counter. Nothing happens unless the entity's
 * xiaohudie is 1; then each call adds 0.5 to kill2, sets KILL true when kill2 lands on a whole
 * number and false otherwise, and syncs the world variables either way. Starting from kill2 = 0,
 * calls give 0.5 (false), 1.0 (true), 1.5 (false), so the flag alternates. Each branch also sends
 * a fixed text component to a Player whose level reports m_5776_ as false.
 */
package net.mcreator.butterflyfairy.procedures;

import net.mcreator.butterflyfairy.network.ButterflyfairyModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class AltOnKeyPressedProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Without the capability, orElse yields a new PlayerVariables, so the check reads that
		// fresh instance and the ifPresent writes below do nothing.
		if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xiaohudie == 1) {
			{
				double _setval = (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).kill2 + 0.5;
				entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.kill2 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// ceil(kill2) - kill2 is zero only for whole numbers: 3.0 gives 0 (KILL true), 3.5
			// gives 0.5 (KILL false). Steps of 0.5 are exact in binary, so from a whole or half
			// start the test keeps alternating.
			if (Math.ceil((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).kill2) - (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).kill2 == 0) {
				{
					boolean _setval = true;
					// KILL is written to WorldVariables.get(world), not to the player capability,
					// and syncData is then called with the same world.
					ButterflyfairyModVariables.WorldVariables.get(world).KILL = _setval;
					ButterflyfairyModVariables.WorldVariables.get(world).syncData(world);
				}
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("allowkillspecialcharacter" + "\u51FB\u6740\u5492\u672F/\u6D77\u8D3C\u767D\u540D\u5355"), false);
			} else {
				{
					boolean _setval = false;
					ButterflyfairyModVariables.WorldVariables.get(world).KILL = _setval;
					ButterflyfairyModVariables.WorldVariables.get(world).syncData(world);
				}
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("stopkillspecialcharacter" + "\u505C\u6B62\u5492\u672F/\u6D77\u8D3C\u767D\u540D\u5355\u51FB\u6740"), false);
			}
		}
	}
}
