/*
 * For an entity with xiaohudie 1, counts calls in the persisted iteration value and, on the first
 * call only, lowers health by 4% of the persisted damagereceived.
 */
package net.mcreator.butterflyfairy.procedures;

import net.mcreator.butterflyfairy.network.ButterflyfairyModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class ChangedamageProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xiaohudie) == 1) {
			// iteration is only ever increased here, so once it passes 1 every later call leaves
			// health untouched.
			entity.getPersistentData().m_128347_("iteration", 1 + entity.getPersistentData().m_128459_("iteration"));
			// For example, with damagereceived 50 and health 20, health becomes 20 - 2 = 18.
			if (entity.getPersistentData().m_128459_("iteration") <= 1) {
				if (entity instanceof LivingEntity _entity)
					_entity.m_21153_((float) ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) - (0.04 * entity.getPersistentData().m_128459_("damagereceived"))));
			}
		}
	}
}
