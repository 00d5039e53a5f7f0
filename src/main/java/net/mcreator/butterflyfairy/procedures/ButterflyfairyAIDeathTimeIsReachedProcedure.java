/*
 * Discards the given entity, but only when its level is not the client side; a null entity does
 * nothing.
 */
package net.mcreator.butterflyfairy.procedures;

import net.minecraft.world.entity.Entity;

public class ButterflyfairyAIDeathTimeIsReachedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (!entity.m_9236_().m_5776_())
			entity.m_146870_();
	}
}
