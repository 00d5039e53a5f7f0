/*
 * Breaks weak blocks in a cube of cells around a point near the player. This happens only when the
 * player's skill value is at most 5, the xiaohudie variable is 1 and a boolean game rule is on.
 * The vertical offset comes from SWIMLEVEL, or is 1 when the main hand holds no sword while
 * attack5 is positive. The breaking strength comes from persistent-data numbers such as
 * killingforce, bfpowerlevel2 and impactlevel, plus the entity's current motion. Look-vector and
 * force keys that were never stored read as 0, and each accepted cell is cleared by a setblock air
 * command run on the server.
 */
package net.mcreator.butterflyfairy.procedures;

import net.mcreator.butterflyfairy.network.ButterflyfairyModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class BlockdestoryupProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		String blockname = "";
		double x = 0;
		double y = 0;
		double z = 0;
		double POWER = 0;
		double range = 0;
		double distance = 0;
		double power2 = 0;
		double radianArc = 0;
		double d = 0;
		double verticalOffset = 0;
		double DETECTOR = 0;
		double sign = 0;
		double i = 0;
		double horizontalOffsetMag = 0;
		double WEAPONTYPE = 0;
		double rollAngle = 0;
		double horizontalOffsetDir = 0;
		double dMajor = 0;
		double circleDistanceConstant = 0;
		double radianSteps = 0;
		double arcStart = 0;
		double grifing = 0;
		double positionfix = 0;
		double ignorepose = 0;
		double armr = 0;
		double damagelevel = 0;
		double clamp = 0;
		double centerfix = 0;
		double kick = 0;
		double amount = 0;
		double knockbackfix = 0;
		double dot2 = 0;
		double dot = 0;
		double velz = 0;
		double vely = 0;
		double blockx = 0;
		double knockback = 0;
		double velx = 0;
		double blocky = 0;
		double blockz = 0;
		double veldiff2 = 0;
		double vely2 = 0;
		double velx2 = 0;
		double veldiff = 0;
		double velz2 = 0;
		double vel = 0;
		double blockz2 = 0;
		double blocky2 = 0;
		double blockx2 = 0;
		double soundamount = 0;
		double soundbalabnce = 0;
		double zp = 0;
		double yp = 0;
		double xp = 0;
		double blockdestoried = 0;
		boolean nosound = false;
		// Everything below is skipped unless the capability's skill is 5 or less; when the
		// capability is absent, a fresh default PlayerVariables is read instead.
		if (((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).skill) <= 5) {
			// Picks the vertical offset WEAPONTYPE and mirrors it into the swimlevel key. A sword
			// in the main hand, or neither condition, uses SWIMLEVEL, while a non-sword hand with
			// attack5 above 0 forces 1.
			if ((((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)).m_41720_() instanceof SwordItem)) {
				entity.getPersistentData().m_128347_("swimlevel", (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).SWIMLEVEL);
				WEAPONTYPE = (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).SWIMLEVEL;
			} else if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).attack5 > 0) {
				entity.getPersistentData().m_128347_("swimlevel", (float) 1);
				WEAPONTYPE = 1;
			} else {
				entity.getPersistentData().m_128347_("swimlevel", (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).SWIMLEVEL);
				WEAPONTYPE = (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).SWIMLEVEL;
			}
			// Gate on a boolean game rule read from the world's level data; when it is off, no
			// block is touched.
			if (true == (world.m_6106_().m_5470_().m_46207_((GameRules.f_46132_)))) {
				if (((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xiaohudie) == 1) {
					// soundamount is |v|/(1+|v|), where v is the stored damage vector plus current
					// motion, so it lies in [0,1); for |v| = 3 it is 0.75.
					soundamount = Math.sqrt((entity.getPersistentData().m_128459_("damagevectorx") + entity.m_20184_().m_7096_()) * (entity.getPersistentData().m_128459_("damagevectorx") + entity.m_20184_().m_7096_()) + (entity.getPersistentData().m_128459_("damagevectory") + entity.m_20184_().m_7098_()) * (entity.getPersistentData().m_128459_("damagevectory") + entity.m_20184_().m_7098_())
							+ (entity.getPersistentData().m_128459_("damagevectorz") + entity.m_20184_().m_7094_()) * (entity.getPersistentData().m_128459_("damagevectorz") + entity.m_20184_().m_7094_())) / (1 + Math.sqrt((entity.getPersistentData().m_128459_("damagevectorx") + entity.m_20184_().m_7096_()) * (entity.getPersistentData().m_128459_("damagevectorx") + entity.m_20184_().m_7096_())
									+ (entity.getPersistentData().m_128459_("damagevectory") + entity.m_20184_().m_7098_()) * (entity.getPersistentData().m_128459_("damagevectory") + entity.m_20184_().m_7098_()) + (entity.getPersistentData().m_128459_("damagevectorz") + entity.m_20184_().m_7094_()) * (entity.getPersistentData().m_128459_("damagevectorz") + entity.m_20184_().m_7094_())));
					// soundamount3 = killingforce × bfpowerlevel2 × (impactlevel × √soundamount +
					// impactlevel2), stored so the per-cell hardness limit below can read it; for
					// example 2 × 1 × (4 × √0.75 + 1) ≈ 8.93.
					entity.getPersistentData().m_128347_("soundamount3", (entity.getPersistentData().m_128459_("killingforce") * entity.getPersistentData().m_128459_("bfpowerlevel2") * (entity.getPersistentData().m_128459_("impactlevel") * Math.sqrt(soundamount) + entity.getPersistentData().m_128459_("impactlevel2"))));
					// With the center flag the cube is not pushed along the look vector (distance
					// 0), WEAPONTYPE shrinks to 60% and maxdamage is stored as 0.4; otherwise the
					// cube sits one look-vector step ahead.
					if ((entity.getPersistentData().m_128471_("center"))) {
						entity.getPersistentData().m_128347_("maxdamage", 0.4);
						distance = 0;
						WEAPONTYPE = WEAPONTYPE * 0.6;
					} else {
						distance = 1;
					}
					// killrange is decided in order, with later writes winning: 2 for center, 1.5
					// otherwise, then 1.6 if ignorepose, then 0.9 for attack types 3 or 4.
					if ((entity.getPersistentData().m_128471_("center"))) {
						entity.getPersistentData().m_128347_("killrange", (float) 2);
					} else {
						entity.getPersistentData().m_128347_("killrange", (float) 1.5);
					}
					if ((entity.getPersistentData().m_128471_("ignorepose"))) {
						entity.getPersistentData().m_128347_("killrange", 1.6);
					}
					if (!(entity.getPersistentData().m_128471_("blockbreak"))) {
						power2 = 0.01;
					}
					if ((entity.getPersistentData().m_128459_("attacktype")) == 3 || (entity.getPersistentData().m_128459_("attacktype")) == 4) {
						entity.getPersistentData().m_128347_("killrange", 0.9);
					}
					kick = 1;
					// x starts one past the cube's upper edge because each pass decrements before
					// use. With killrange 1.5, ceil gives 2, the loop runs 5 times, and x visits
					// base+2 down to base−2, where base is ysmyawfix plus the look offset.
					x = ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).ysmyawfix) + (entity.getPersistentData().m_128459_("lookvectorx") * distance + 1 + Math.ceil(entity.getPersistentData().m_128459_("killrange")));
					for (int index0 = 0; index0 < (int) ((Math.ceil(entity.getPersistentData().m_128459_("killrange")) * 2 + 1)); index0++) {
						x = x - 1;
						// y is reset for every x column and follows the same pattern around the
						// entity's Y plus the look offset and WEAPONTYPE, so a 5-cell edge means
						// 125 cells are checked.
						y = 1 + Math.ceil(entity.getPersistentData().m_128459_("killrange")) + entity.m_20186_() + (entity.getPersistentData().m_128459_("lookvectory") * distance + WEAPONTYPE);
						for (int index1 = 0; index1 < (int) ((Math.ceil(entity.getPersistentData().m_128459_("killrange")) * 2 + 1)); index1++) {
							y = y - 1;
							// z is likewise reset for every (x, y) pair, centred on ysmyawfixz
							// plus the look offset.
							z = ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).ysmyawfixz) + (entity.getPersistentData().m_128459_("lookvectorz") * distance + 1 + Math.ceil(entity.getPersistentData().m_128459_("killrange")));
							for (int index2 = 0; index2 < (int) ((Math.ceil(entity.getPersistentData().m_128459_("killrange")) * 2 + 1)); index2++) {
								z = z - 1;
								// range is the Euclidean distance from the cube centre to the
								// cell, clamped to [0.8, 99] so the division below never uses zero
								// and close cells share the strongest limit.
								range = Math.min(99, Math.max(Math.sqrt((((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).ysmyawfix) + (entity.getPersistentData().m_128459_("lookvectorx") * distance) - x) * (((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).ysmyawfix)
										+ (entity.getPersistentData().m_128459_("lookvectorx") * distance) - x) + (entity.m_20186_() + (entity.getPersistentData().m_128459_("lookvectory") * distance) + WEAPONTYPE - y) * (entity.m_20186_() + (entity.getPersistentData().m_128459_("lookvectory") * distance) + WEAPONTYPE - y)
										+ (((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).ysmyawfixz) + (entity.getPersistentData().m_128459_("lookvectorz") * distance) - z) * (((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).ysmyawfixz)
												+ (entity.getPersistentData().m_128459_("lookvectorz") * distance) - z)),
										0.8));
								// A cell is cleared only if it lies above the entity's Y, its
								// hardness is non-negative and at most 0.02 × soundamount3 /
								// range, and range is under killrange; with soundamount3 at 8.93
								// and range 1, hardness up to about 0.18 passes.
								if ((y > entity.m_20186_() && world.m_8055_(BlockPos.m_274561_(x, y, z)).m_60800_(world, BlockPos.m_274561_(x, y, z)) >= 0 && world.m_8055_(BlockPos.m_274561_(x, y, z)).m_60800_(world, BlockPos.m_274561_(x, y, z)) <= 0.02 * entity.getPersistentData().m_128459_("soundamount3") / range
										&& range < entity.getPersistentData().m_128459_("killrange"))) {
									// The level event carrying the block's state id is issued
									// twice per cell, and only when the stored nosound flag is
									// true.
									if ((entity.getPersistentData().m_128471_("nosound"))) {
										for (int index3 = 0; index3 < 2; index3++) {
											world.m_46796_(2001, BlockPos.m_274561_(x, y, z), Block.m_49956_(world.m_8055_(BlockPos.m_274561_(x, y, z))));
										}
									}
									// Removal runs as a permission-level-4 command positioned at
									// the cell, so on a non-server level the cell is left as it
									// is.
									if (world instanceof ServerLevel _level)
										_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
												"setblock ~ ~ ~ air replace");
								}
							}
						}
					}
				}
			}
		}
	}
}
