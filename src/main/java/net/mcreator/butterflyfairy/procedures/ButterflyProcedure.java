/*
 * Starts a flight phase when the entity's player variables pass a set of gates: it zeroes the
 * persisted doublejump value, sets flyingtick from power, and sets fly2 to true. Every read falls
 * back to a fresh PlayerVariables when the capability is absent. Every write goes through
 * ifPresent, so it is skipped in that case, and it calls syncPlayerVariables after each field it
 * changes.
 */
package net.mcreator.butterflyfairy.procedures;

import net.mcreator.butterflyfairy.network.ButterflyfairyModVariables;
import net.minecraft.world.entity.Entity;

public class ButterflyProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// All gates must hold: xiaohudie is exactly 1, flycontrol is below 1, cooldown and
		// magicattack are at most 1, PROCEDUAL is at most -10, and the two entity state checks at
		// the end are both false.
		if (((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xiaohudie) == 1 && ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new ButterflyfairyModVariables.PlayerVariables())).flycontrol) < 1 && ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cooldown) <= 1
				&& ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).PROCEDUAL) <= -10 && ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).magicattack) <= 1
				&& !(entity.m_20096_()) && !(entity.m_20069_())) {
			entity.getPersistentData().m_128347_("doublejump", 0);
			{
				// Power adds a hundredth of itself to a base of 100, so power 500 gives a
				// flyingtick of 100 + 5 = 105.
				double _setval = 100 + (0.01 * ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).power));
				entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.flyingtick = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				boolean _setval = true;
				entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.fly2 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}
}
