/*
 * Resets a group of capability fields once the attack cooldown has run out. When cooldown is below
 * 1 and skill is at most 5, it clears linaxuzhanji and DOUBLEJUMP, zeroes cooldown3 and cnt1, and
 * sets radiusincrease to 1.5, syncing after each write.
 */
package net.mcreator.butterflyfairy.procedures;

import net.mcreator.butterflyfairy.network.ButterflyfairyModVariables;
import net.minecraft.world.entity.Entity;

public class Attack2stopProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Both tests must hold: cooldown 0.5 with skill 5 passes, while the floor of 20 that
		// Attack2Procedure puts on cooldown blocks it. An entity without the capability reads
		// defaults here, but none of the writes apply.
		if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cooldown < 1
				&& (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).skill <= 5) {
			{
				boolean _setval = false;
				entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.linaxuzhanji = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = 0;
				entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cooldown3 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = 1.5;
				entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.radiusincrease = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = 0;
				entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cnt1 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				boolean _setval = false;
				entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.DOUBLEJUMP = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}
}
