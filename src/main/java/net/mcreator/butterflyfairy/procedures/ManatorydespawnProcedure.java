/*
 * Queues removal of a non-null entity with a queueServerWork delay of 999; when that work runs,
 * the entity is removed only if its level's m_5776_ is false.
 */
package net.mcreator.butterflyfairy.procedures;

import net.mcreator.butterflyfairy.ButterflyfairyMod;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class ManatorydespawnProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		ButterflyfairyMod.queueServerWork(999, () -> {
			if (!entity.m_9236_().m_5776_())
				entity.m_146870_();
		});
	}
}
