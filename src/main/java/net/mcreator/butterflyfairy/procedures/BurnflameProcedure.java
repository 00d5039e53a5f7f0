/*
 * Sets fire to a single block at a point and drains the entity's "energy" once its
 * "missileentitytick" reaches 5. The fire is placed by a server fill command at permission level
 * 4. The drain uses the same impact strength as the block destroyer, built from the damage vector,
 * m_20184_, killingforce, bfpowerlevel and the impact levels. Removal of the fire is then queued
 * to run later.
 */
package net.mcreator.butterflyfairy.procedures;

import net.mcreator.butterflyfairy.ButterflyfairyMod;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class BurnflameProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double xp = 0;
		double yp = 0;
		double zp = 0;
		double range = 0;
		double blockdestoried = 0;
		double sound = 0;
		double soundamount = 0;
		double soundbalabnce = 0;
		boolean nosound = false;
		// Before tick 5 no fire is placed and no energy is drained; only the delayed cleanup below
		// is queued.
		if (entity.getPersistentData().m_128459_("missileentitytick") >= 5) {
			if (world instanceof ServerLevel _level)
				_level.m_7654_().m_129892_().m_230957_(
						new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
						"fill ~-0 ~ ~-0 ~0 ~ ~0 minecraft:fire");
		}
		if (entity.getPersistentData().m_128459_("missileentitytick") >= 5) {
			if (entity.getPersistentData().m_128459_("killingforce") > 0) {
				// The drain also needs a positive "killingforce"; fire is placed even when that is
				// zero.
				soundamount = Math.sqrt(Math.pow((entity.getPersistentData().m_128459_("damagevectorx") + (entity.m_20184_()).m_7096_()), 2)
						+ Math.pow((entity.getPersistentData().m_128459_("damagevectory") + (entity.m_20184_()).m_7098_()), 2)
						+ Math.pow((entity.getPersistentData().m_128459_("damagevectorz") + (entity.m_20184_()).m_7094_()), 2))
						/ (1 + Math.sqrt(Math.pow((entity.getPersistentData().m_128459_("damagevectorx") + (entity.m_20184_()).m_7096_()), 2)
								+ Math.pow((entity.getPersistentData().m_128459_("damagevectory") + (entity.m_20184_()).m_7098_()), 2)
								+ Math.pow((entity.getPersistentData().m_128459_("damagevectorz") + (entity.m_20184_()).m_7094_()), 2)));
				sound = entity.getPersistentData().m_128459_("killingforce") * entity.getPersistentData().m_128459_("bfpowerlevel") * 20
						* (entity.getPersistentData().m_128459_("impactlevel") * Math.sqrt(soundamount) + entity.getPersistentData().m_128459_("impactlevel2"));
				// With sound 44.6 the divisor is max(2.23, 1) = 2.23, so decayspeed 0.04 at
				// bfpowerlevel 1 costs 0.04 / 2.23 × 2 ≈ 0.036.
				entity.getPersistentData().m_128347_("energy", (entity.getPersistentData().m_128459_("energy")
						- ((entity.getPersistentData().m_128459_("decayspeed") / Math.pow(entity.getPersistentData().m_128459_("bfpowerlevel"), 3)) / Math.min(999, Math.max((sound * 0.05), 1)) * 2)));
			}
		}
		// Delay is (int)(40 × bfpowerlevel), so 0.5 gives 20. The lambda rechecks the block when
		// it runs, so it is replaced only if it is still Blocks.f_50083_; anything placed
		// meanwhile is left alone.
		ButterflyfairyMod.queueServerWork((int) (40 * entity.getPersistentData().m_128459_("bfpowerlevel")), () -> {
			if (Blocks.f_50083_ == (world.m_8055_(BlockPos.m_274561_(x, y, z))).m_60734_()) {
				world.m_7731_(BlockPos.m_274561_(x, y, z), Blocks.f_50016_.m_49966_(), 3);
			}
		});
	}
}
