/*
 * Sets fakea back to false under the same guard as FakeaOnKeyPressedProcedure. A flag that is
 * already true therefore stays true if xiaohudie is not 1 or fly2 is true at this call.
 */
package net.mcreator.butterflyfairy.procedures;

import net.mcreator.butterflyfairy.network.ButterflyfairyModVariables;
import net.minecraft.world.entity.Entity;

public class FakeaOnKeyReleasedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if ((1 == (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new ButterflyfairyModVariables.PlayerVariables())).xiaohudie
				&& !(entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new ButterflyfairyModVariables.PlayerVariables())).fly2)) {
			entity.getPersistentData().m_128379_("fakea", false);
		}
	}
}
