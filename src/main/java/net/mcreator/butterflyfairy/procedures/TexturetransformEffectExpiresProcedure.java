package net.mcreator.butterflyfairy.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

/**
 * Runs when TEXTURETRANSFORM is removed. Needed by TexturetransformMobEffect lines 3 (import) and
 * 40 (the execute(entity.m_9236_(), entity) call in m_6386_). Nothing in
 * TexturetransformMobEffect, TexturetransformOnEffectActiveTickProcedure, TransformProcedure,
 * TransProcedure or Transform3Procedure says what expiry undoes: the set-up has no reverse, and
 * the Transform procedures run from their own tick subscribers, gated on xiaohudie, never on this
 * effect. So the body is only the null check.
 */
public class TexturetransformEffectExpiresProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
	}
}
