/*
 * On every update, sets m_6842_, m_20331_ and m_20242_ to true, zeroes the entity's motion, and
 * queues its removal with a queueServerWork delay of 1, which applies only where m_5776_ is false.
 */
package net.mcreator.butterflyfairy.procedures;

import net.mcreator.butterflyfairy.ButterflyfairyMod;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;

public class MarkerOnEntityTickUpdateProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		entity.m_6842_(true);
		entity.m_20331_(true);
		{
			Entity _ent = entity;
			_ent.m_20242_(true);
		}
		entity.m_20256_(new Vec3((0), (0), (0)));
		ButterflyfairyMod.queueServerWork(1, () -> {
			if (!entity.m_9236_().m_5776_())
				entity.m_146870_();
		});
	}
}
