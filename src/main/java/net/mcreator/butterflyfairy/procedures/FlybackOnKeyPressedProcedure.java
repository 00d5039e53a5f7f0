/*
 * Sets the fakes flag on key press in two places, the entity's persistent data and the synced
 * fakes player variable, when xiaohudie is 1 and fly2 is off; the release procedure clears both.
 */
package net.mcreator.butterflyfairy.procedures;

import net.mcreator.butterflyfairy.network.ButterflyfairyModVariables;
import net.minecraft.world.entity.Entity;

public class FlybackOnKeyPressedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (1 == entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).xiaohudie
				&& !(entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).fly2)) {
			entity.getPersistentData().m_128379_("fakes", true);
			{
				boolean _setval = true;
				// The new value is synced only inside ifPresent, so without the capability only
				// the persistent flag changes.
				entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.fakes = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}
}
