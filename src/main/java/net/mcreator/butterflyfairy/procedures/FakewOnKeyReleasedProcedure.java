/*
 * Clears the persistent "fakew" flag on key release when xiaohudie equals 1, pairing with the
 * key-pressed procedure that sets it.
 */
package net.mcreator.butterflyfairy.procedures;

import net.mcreator.butterflyfairy.network.ButterflyfairyModVariables;
import net.minecraft.world.entity.Entity;

public class FakewOnKeyReleasedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).xiaohudie == 1) {
			entity.getPersistentData().m_128379_("fakew", false);
		}
	}
}
