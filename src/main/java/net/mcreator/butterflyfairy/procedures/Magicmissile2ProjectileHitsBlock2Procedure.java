/*
 * Adds 8 to the given entity's persistent missileentitytick value, so 5 becomes 13; a null entity
 * is ignored.
 */
package net.mcreator.butterflyfairy.procedures;

import net.minecraft.world.entity.Entity;

public class Magicmissile2ProjectileHitsBlock2Procedure {
	public static void execute(Entity immediatesourceentity) {
		if (immediatesourceentity == null)
			return;
		immediatesourceentity.getPersistentData().m_128347_("missileentitytick", (8 + immediatesourceentity.getPersistentData().m_128459_("missileentitytick")));
	}
}
