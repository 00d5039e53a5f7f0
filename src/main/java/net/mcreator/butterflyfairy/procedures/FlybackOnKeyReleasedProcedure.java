/*
 * Clears the fakes flag in persistent data and in the synced player variable on key release when
 * xiaohudie is 1. Unlike the press procedure, it does not check fly2, so releasing the key clears
 * the flag even while fly2 is on.
 */
package net.mcreator.butterflyfairy.procedures;

import net.mcreator.butterflyfairy.network.ButterflyfairyModVariables;
import net.minecraft.world.entity.Entity;

public class FlybackOnKeyReleasedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).xiaohudie == 1) {
			entity.getPersistentData().m_128379_("fakes", false);
			{
				boolean _setval = false;
				entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.fakes = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}
}
