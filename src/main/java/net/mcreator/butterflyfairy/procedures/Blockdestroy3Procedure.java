/*
 * Destroys blocks around a point hit by a moving entity and drains that entity's persistent
 * "energy" for each block it removes. The strength of the impact, stored as "soundamount3", comes
 * from the entity's stored damage vector plus its m_20184_ vector, and from several power values.
 * A CubicsoundreductorEntity is spawned at the point to carry that strength. When game rule
 * f_46132_ is on, a cube of positions is scanned and weak enough blocks and liquids are replaced
 * with air by server commands. When the rule is off, only energy is deducted.
 */
package net.mcreator.butterflyfairy.procedures;

import net.mcreator.butterflyfairy.entity.CubicsoundreductorEntity;
import net.mcreator.butterflyfairy.entity.Magicmiss3Entity;
import net.mcreator.butterflyfairy.entity.Magicmiss5Entity;
import net.mcreator.butterflyfairy.entity.Magicmiss6Entity;
import net.mcreator.butterflyfairy.entity.MagicmissEntity;
import net.mcreator.butterflyfairy.init.ButterflyfairyModEntities;
import net.mcreator.butterflyfairy.network.ButterflyfairyModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class Blockdestroy3Procedure {
	/**
	 * Does nothing unless the entity's "killingforce" is positive. Each call decrements
	 * "destroyblock" by one, whatever else happens.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double KILLINGFORCE = 0;
		double DETECTOR = 0;
		double WEAPONTYPE = 0;
		double attacktype2 = 0;
		double guaranteehit = 0;
		double xpos = 0;
		double ypos = 0;
		double zpos = 0;
		double xp = 0;
		double yp = 0;
		double zp = 0;
		double radianArc = 0;
		double xbias = 0;
		double ybias = 0;
		double zbias = 0;
		double radius = 0;
		double verticalOffset = 0;
		double horizontalOffsetMag = 0;
		double horizontalOffsetDir = 0;
		double arcStart = 0;
		double radianSteps = 0;
		double blockx = 0;
		double blocky = 0;
		double blockz = 0;
		double soundbalabnce = 0;
		double power2 = 0;
		double COUNT = 0;
		double velx = 0;
		double vely = 0;
		double velz = 0;
		double rollAngle = 0;
		double vel = 0;
		double dot = 0;
		double xdetect = 0;
		double ydetect = 0;
		double zdetect = 0;
		double dot2 = 0;
		double veldiff = 0;
		double i = 0;
		double xbias2 = 0;
		double ybias2 = 0;
		double zbias2 = 0;
		double kick = 0;
		double ignorepose = 0;
		double soundamount = 0;
		double raycast = 0;
		double distance = 0;
		double knockbackfix = 0;
		boolean stop = false;
		double d = 0;
		double radius2 = 0;
		double soundcontroller = 0;
		double blockdestoried = 0;
		double circleDistanceConstant = 0;
		double sign = 0;
		double propotion = 0;
		double dMajor = 0;
		double powerreduce = 0;
		double amount = 0;
		double sound2 = 0;
		boolean fluidreduction = false;
		boolean exist1 = false;
		boolean exist = false;
		double range = 0;
		double sound = 0;
		boolean nosound = false;
		double dist = 0;
		if (null != entity) {
			if (entity.getPersistentData().m_128459_("killingforce") > 0) {
				entity.getPersistentData().m_128347_("destroyblock", (entity.getPersistentData().m_128459_("destroyblock") - 1));
				soundbalabnce = 1;
				// The "nosound" flag is only read for a tamed entity that has an owner; for any
				// other entity nosound stays false, so the reductor always spawns unless a liquid
				// or an existing reductor blocks it.
				if (entity instanceof TamableAnimal _tamRef && _tamRef.m_21824_() && (entity instanceof TamableAnimal _tamOwn ? _tamOwn.m_269323_() : null) != null) {
					// Squashes the length L of damage vector plus m_20184_ into L/(1+L), which is
					// in [0,1); for example, L = 3 gives 0.75.
					soundamount = Math.sqrt(Math.pow((entity.getPersistentData().m_128459_("damagevectorx") + (entity.m_20184_()).m_7096_()), 2)
							+ Math.pow((entity.getPersistentData().m_128459_("damagevectory") + (entity.m_20184_()).m_7098_()), 2)
							+ Math.pow((entity.getPersistentData().m_128459_("damagevectorz") + (entity.m_20184_()).m_7094_()), 2))
							/ (1 + Math.sqrt(Math.pow((entity.getPersistentData().m_128459_("damagevectorx") + (entity.m_20184_()).m_7096_()), 2)
									+ Math.pow((entity.getPersistentData().m_128459_("damagevectory") + (entity.m_20184_()).m_7098_()), 2)
									+ Math.pow((entity.getPersistentData().m_128459_("damagevectorz") + (entity.m_20184_()).m_7094_()), 2)));
					// With killingforce 1, bfpowerlevel 1, impactlevel 2, impactlevel2 0.5 and L =
					// 3, this is 20 × (2 × √0.75 + 0.5) ≈ 44.6.
					entity.getPersistentData().m_128347_("soundamount3", (entity.getPersistentData().m_128459_("killingforce") * entity.getPersistentData().m_128459_("bfpowerlevel") * 20
							* (entity.getPersistentData().m_128459_("impactlevel") * Math.sqrt(soundamount) + entity.getPersistentData().m_128459_("impactlevel2"))));
					if (true == entity.getPersistentData().m_128471_("nosound")) {
						nosound = true;
					} else {
						nosound = false;
					}
				} else {
					soundamount = Math.sqrt(Math.pow((entity.getPersistentData().m_128459_("damagevectorx") + (entity.m_20184_()).m_7096_()), 2)
							+ Math.pow((entity.getPersistentData().m_128459_("damagevectory") + (entity.m_20184_()).m_7098_()), 2)
							+ Math.pow((entity.getPersistentData().m_128459_("damagevectorz") + (entity.m_20184_()).m_7094_()), 2))
							/ (1 + Math.sqrt(Math.pow((entity.getPersistentData().m_128459_("damagevectorx") + (entity.m_20184_()).m_7096_()), 2)
									+ Math.pow((entity.getPersistentData().m_128459_("damagevectory") + (entity.m_20184_()).m_7098_()), 2)
									+ Math.pow((entity.getPersistentData().m_128459_("damagevectorz") + (entity.m_20184_()).m_7094_()), 2)));
					entity.getPersistentData().m_128347_("soundamount3", (entity.getPersistentData().m_128459_("killingforce") * entity.getPersistentData().m_128459_("bfpowerlevel") * 20
							* (entity.getPersistentData().m_128459_("impactlevel") * Math.sqrt(soundamount) + entity.getPersistentData().m_128459_("impactlevel2"))));
				}
				// Skips the spawn at a liquid block, when a reductor already lies within the 1.1
				// box around the point, or when nosound is set, so repeated calls at one spot do
				// not stack reductors.
				if ((world.m_8055_(BlockPos.m_274561_(x, y, z))).m_60734_() instanceof LiquidBlock || !world
						.m_6443_(CubicsoundreductorEntity.class, AABB.m_165882_(new Vec3(x, y, z), 1.1, 1.1, 1.1), e -> true).isEmpty() || true == nosound) {
				} else {
					if (world instanceof ServerLevel _level) {
						Entity entityToSpawn = ButterflyfairyModEntities.CUBICSOUNDREDUCTOR.get()
								.m_262451_(_level, null, null, BlockPos.m_274561_(x, y, z), MobSpawnType.MOB_SUMMONED, false, false);
						if (entityToSpawn != null) {
							// Gives the new entity a random angle in [0, 360).
							entityToSpawn.m_146922_(world.m_213780_().m_188501_() * 360F);
							// Tames the reductor to the same player who owns the hitting entity,
							// if that owner is a player.
							if (entityToSpawn instanceof TamableAnimal _toTame && (entity instanceof TamableAnimal _tamOwn ? _tamOwn.m_269323_() : null) instanceof Player _tamOwnerPlayer)
								_toTame.m_21828_(_tamOwnerPlayer);
							entityToSpawn.getPersistentData().m_128347_("soundamount", (entity.getPersistentData().m_128459_("soundamount3")));
							// Clamps the power level passed on to the range 0 to 1.
							entityToSpawn.getPersistentData().m_128347_("bfpowerlevel",
									(Math.min(1, Math.max(entity.getPersistentData().m_128459_("bfpowerlevel"), 0))));
							entityToSpawn.getPersistentData().m_128347_("life", 0);
							entityToSpawn.getPersistentData().m_128347_("startx", x);
							entityToSpawn.getPersistentData().m_128347_("starty", y);
							entityToSpawn.getPersistentData().m_128347_("startz", z);
							entityToSpawn.getPersistentData().m_128347_("attacktype", (entity.getPersistentData().m_128459_("attacktype")));
							entityToSpawn.getPersistentData().m_128379_("breakblockx", true);
							_level.m_7967_(entityToSpawn);
						}
					}
				}
				// The scan and block removal only run while game rule f_46132_ is true.
				if (true == (world.m_6106_().m_5470_()).m_46207_(GameRules.f_46132_)) {
					blockdestoried = 1;
					// Starts one past the edge because each pass decrements before use. With
					// killrange 1.5, ceil gives 2, so each axis visits 5 values from x+2 down to
					// x−2, which is 125 positions in all.
					xp = x + Math.ceil((entity.getPersistentData().m_128459_("killrange"))) + 1;
					for (int index0 = 0; index0 < (int) (2 * Math.ceil((entity.getPersistentData().m_128459_("killrange"))) + 1); index0++) {
						xp = xp - 1;
						yp = y + Math.ceil((entity.getPersistentData().m_128459_("killrange"))) + 1;
						for (int index1 = 0; index1 < (int) (2 * Math.ceil((entity.getPersistentData().m_128459_("killrange"))) + 1); index1++) {
							yp = yp - 1;
							zp = z + Math.ceil((entity.getPersistentData().m_128459_("killrange"))) + 1;
							for (int index2 = 0; index2 < (int) (2 * Math.ceil((entity.getPersistentData().m_128459_("killrange"))) + 1); index2++) {
								zp = zp - 1;
								// Distance from the centre, clamped to between 0.8 and 99, so the
								// division below never uses a range under 0.8.
								range = (Math.min(99, Math.max((Math.sqrt(Math.pow((x - xp), 2) + Math.pow((y - yp), 2) + Math.pow((z - zp), 2))), 0.8)));
								if (world.m_45573_(BlockPos.m_274561_(xp, yp, zp)) > 0) {
									if ((world.m_8055_(BlockPos.m_274561_(xp, yp, zp))).m_60800_(world, BlockPos.m_274561_(xp, yp, zp)) >= 0) {
										if ((entity.getPersistentData().m_128459_("killrange")) >= range) {
											// A block is removed only if its m_60800_ is at most
											// 0.02 × soundamount3 / range; with soundamount3 44.6
											// at range 2, that limit is about 0.45.
											if ((world.m_8055_(BlockPos.m_274561_(xp, yp, zp))).m_60800_(world, BlockPos.m_274561_(xp, yp, zp)) <= 0.02
													* (entity.getPersistentData().m_128459_("soundamount3")) / range) {
												entity.getPersistentData().m_128379_("stopblockdestructionsound", false);
												if (entity instanceof Magicmiss5Entity) {
													if (1 < range) {
														// A Magicmiss5Entity gets a fixed decay of 0.04 once
														// it removes any block farther than 1 from the
														// centre.
														entity.getPersistentData().m_128347_("decayspeed", 0.04);
													}
												}
												// The drain uses the block's m_60800_ before it is
												// removed. With decayspeed 0.04, bfpowerlevel 1,
												// soundamount3 44.6 (a divisor of 2.23) and m_60800_
												// 0.4, it is 0.4 / 2.23 × 1.4 ≈ 0.25.
												entity.getPersistentData()
														.m_128347_("energy",
																(entity.getPersistentData().m_128459_("energy") - (entity.getPersistentData().m_128459_("decayspeed"))
																		* (10 / Math.pow(entity.getPersistentData().m_128459_("bfpowerlevel"), 3))
																		/ Math.min(999, Math.max((entity.getPersistentData().m_128459_("soundamount3") * 0.05), 1))
																		* (1F + (world.m_8055_(BlockPos.m_274561_(xp, yp, zp)))
																				.m_60800_(world, BlockPos.m_274561_(xp, yp, zp)))));
												// This needs both the entity's "nosound" flag and
												// the shared BL flag. A Magicmiss5Entity then has a
												// 20% chance to spawn a copy of the block.
												if (true == entity.getPersistentData().m_128471_("nosound")) {
													if (true == (ButterflyfairyModVariables.MapVariables.get(world).BL)) {
														if (Math.random() < 0.2) {
															if (entity instanceof Magicmiss5Entity) {
																if (world instanceof ServerLevel _level) {
																	// Spawned before the setblock below, so the copied
																	// block state is the one still in place.
																	Entity entityToSpawn2 = EntityType.f_20450_.m_20615_(_level);
																	if (entityToSpawn2 != null) {
																		CompoundTag bsTag = entityToSpawn2.m_20240_(new CompoundTag());
																		bsTag.m_128365_("BlockState", NbtUtils.m_129202_(world.m_8055_(BlockPos.m_274561_(xp, yp, zp))));
																		entityToSpawn2.m_20258_(bsTag);
																		entityToSpawn2.m_6034_(xp, yp, zp);
																		_level.m_7967_(entityToSpawn2);
																	}
																}
															}
														}
														if (true == entity.getPersistentData().m_128471_("nosound2")) {
															for (int index3 = 0; index3 < 2; index3++) {
																// Fires level event 2001 twice with the id of the
																// block's current state, and only when "nosound2" is
																// also set.
																world.m_46796_(2001, BlockPos.m_274561_(xp, yp, zp),
																		Block.m_49956_((world.m_8055_(BlockPos.m_274561_(xp, yp, zp)))));
															}
														}
													}
												}
												// Runs last in this branch so every read above still
												// sees the original block. It runs at the block's
												// position with permission level 4.
												if (world instanceof ServerLevel _level)
													_level.m_7654_().m_129892_().m_230957_(
															new CommandSourceStack(CommandSource.f_80164_, new Vec3(xp, yp, zp), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null)
																	.m_81324_(),
															"setblock ~ ~ ~ air replace");
											}
										}
									}
								}
								// Liquids are handled after the removal step, so a block already
								// set to air there no longer matches.
								if ((entity.getPersistentData().m_128459_("killrange")) >= range) {
									if ((world.m_8055_(BlockPos.m_274561_(xp, yp, zp))).m_60734_() instanceof LiquidBlock) {
										entity.getPersistentData().m_128379_("stopblockdestructionsound", true);
										if (world instanceof ServerLevel _level)
											_level.m_7654_().m_129892_().m_230957_(
													new CommandSourceStack(CommandSource.f_80164_, new Vec3(xp, yp, zp), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null)
															.m_81324_(),
													"setblock ~ ~ ~ air replace");
										// Liquid drain is decayspeed / bfpowerlevel³ / the clamped
										// divisor × 2, with no factor of 10 or block term; for
										// example, 0.04 / 1 / 2.23 × 2 ≈ 0.036.
										entity.getPersistentData().m_128347_("energy", (entity.getPersistentData().m_128459_("energy")
												- (entity.getPersistentData().m_128459_("decayspeed") * (1 / Math.pow(entity.getPersistentData().m_128459_("bfpowerlevel"), 3))
														/ Math.min(999, Math.max((entity.getPersistentData().m_128459_("soundamount3") * 0.05), 1)) * 2)));
									}
								}
							}
						}
					}
					// Checks the centre after the scan, so a centre block removed there no longer
					// counts. The 0.8 matches the smallest clamped range, so this is the removal
					// limit applied at the centre.
					if (((world.m_8055_(BlockPos.m_274561_(x, y, z))).m_60800_(world, BlockPos.m_274561_(x, y, z)) > 0.02 * (entity.getPersistentData().m_128459_("soundamount3")) / 0.8
							|| (world.m_8055_(BlockPos.m_274561_(x, y, z))).m_60800_(world, BlockPos.m_274561_(x, y, z)) < 0)) {
						// Only players and the MagicmissEntity, Magicmiss3Entity and
						// Magicmiss6Entity types have their energy zeroed by an unbreakable
						// centre.
						if (entity instanceof Player || entity instanceof MagicmissEntity || entity instanceof Magicmiss3Entity || entity instanceof Magicmiss6Entity) {
							entity.getPersistentData().m_128347_("energy", 0);
						}
					}
				} else {
					// With the rule off, a Magicmiss5Entity gets decay 0, so both drains below are
					// zero for it.
					if (entity instanceof Magicmiss5Entity) {
						entity.getPersistentData().m_128347_("decayspeed", 0);
					}
					// A centre position whose m_45573_ is positive costs six times decayspeed.
					if (world.m_45573_(BlockPos.m_274561_(x, y, z)) > 0) {
						entity.getPersistentData().m_128379_("stopblockdestructionsound", false);
						entity.getPersistentData().m_128347_("energy", (entity.getPersistentData().m_128459_("energy") - (entity.getPersistentData().m_128459_("decayspeed") * 6)));
					}
					// A liquid at the centre costs 0.3 × decayspeed and sets the stop-sound flag.
					if ((world.m_8055_(BlockPos.m_274561_(x, y, z))).m_60734_() instanceof LiquidBlock) {
						entity.getPersistentData().m_128347_("energy", (entity.getPersistentData().m_128459_("energy") - (entity.getPersistentData().m_128459_("decayspeed") * 0.3)));
						entity.getPersistentData().m_128379_("stopblockdestructionsound", true);
					}
				}
			}
		}
	}
}
