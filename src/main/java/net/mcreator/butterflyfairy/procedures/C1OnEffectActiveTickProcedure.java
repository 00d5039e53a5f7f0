/*
 * Sets a living entity's absorption amount from the persisted bfpowerlevel, scaled by a factor
 * derived from defensetick.
 */
package net.mcreator.butterflyfairy.procedures;

import net.mcreator.butterflyfairy.network.ButterflyfairyModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class C1OnEffectActiveTickProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// defensetick / 50 is clamped to 0..3, so the multiplier runs from 3 to 6. For example,
		// defensetick 100 with bfpowerlevel 2 gives 2 * (3 + 2) = 10.
		if (entity instanceof LivingEntity _entity)
			_entity.m_7911_((float) (entity.getPersistentData().m_128459_("bfpowerlevel") * (3 + Math.min(3, Math.max((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).defensetick / 50, 0)))));
	}
}
