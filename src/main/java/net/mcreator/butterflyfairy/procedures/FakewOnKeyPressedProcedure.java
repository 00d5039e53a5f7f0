/*
 * Sets the entity's persistent "fakew" flag to true while the key is down, but only when its
 * xiaohudie player variable equals 1; the flag lives only in persistent data and is not synced
 * through the capability.
 */
package net.mcreator.butterflyfairy.procedures;

import net.mcreator.butterflyfairy.network.ButterflyfairyModVariables;
import net.minecraft.world.entity.Entity;

public class FakewOnKeyPressedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		boolean spawncondition = false;
		double ypos = 0;
		double zpos = 0;
		double xpos = 0;
		double id = 0;
		if (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).xiaohudie == 1) {
			entity.getPersistentData().m_128379_("fakew", true);
		}
	}
}
