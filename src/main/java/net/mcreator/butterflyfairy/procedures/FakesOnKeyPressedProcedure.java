/*
 * Sets the persistent faked flag to true, but only while xiaohudie is 1 and fly2 is false;
 * otherwise the flag is left as it was.
 */
package net.mcreator.butterflyfairy.procedures;

import net.mcreator.butterflyfairy.network.ButterflyfairyModVariables;
import net.minecraft.world.entity.Entity;

public class FakesOnKeyPressedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if ((1 == (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new ButterflyfairyModVariables.PlayerVariables())).xiaohudie
				&& !(entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new ButterflyfairyModVariables.PlayerVariables())).fly2)) {
			entity.getPersistentData().m_128379_("faked", true);
		}
	}
}
