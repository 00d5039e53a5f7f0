/*
 * Performs one strike for an entity whose xiaohudie player variable is 1. It picks one of two
 * shapes: a straight thrust along the stored look vector when the main hand holds neither a sword
 * nor a trident, or a randomly tilted sweeping arc otherwise. Strength values derived from
 * attack0, the charged and ignorepose flags and xuligonji go into the entity's persistent data,
 * and each sampled point that passes the optional BOUNCE line-of-sight march gets its own damage
 * keys before DodamageProcedure is called there. Capability reads fall back to a fresh
 * PlayerVariables, every capability write goes through ifPresent plus syncPlayerVariables, and
 * attacktimer and attacktimer2 double as loop state. Afterwards power is charged, three cooldowns
 * grow with KILLINGFORCE, CALCULATE_1 is applied and BlockdestoryupProcedure runs last.
 */
package net.mcreator.butterflyfairy.procedures;

import net.mcreator.butterflyfairy.init.ButterflyfairyModGameRules;
import net.mcreator.butterflyfairy.init.ButterflyfairyModMobEffects;
import net.mcreator.butterflyfairy.init.ButterflyfairyModParticleTypes;
import net.mcreator.butterflyfairy.network.ButterflyfairyModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TridentItem;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

/**
 * Holds only the static execute entry point; no state is kept in the class, so everything that
 * carries over between calls lives in the entity's persistent data and player capability.
 */
public class ATTACK6Procedure {
	/**
	 * The origin of every sampled point is built from the capability fields ysmyawfix and
	 * ysmyawfixz for the horizontal axes and from m_20186_() for height, plus the
	 * lookx/looky/lookz offsets.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// Returning here on a null entity happens before any capability or persistent-data access,
		// each of which would dereference the entity.
		if (entity == null)
			return;

		// stop, raycast, dist and the detect and bias values are reset for each sample point and
		// shared by the nested probe loops further down.
		boolean stop = false;
		double amount = 0;
		double slow = 0;
		double sound = 0;
		double dist = 0;
		double pitch = 0;
		double yaw = 0;
		double KILLINGFORCE = 0;
		double COUNT = 0;
		double velocity = 0;
		double remain = 0;
		double ypos = 0;
		double zpos = 0;
		double xpos = 0;
		double RANGE = 0;
		double armr = 0;
		double damagelevel = 0;
		double kick = 0;
		double xbias = 0;
		double ybias = 0;
		double zbias = 0;
		double ydetect = 0;
		double raycast = 0;
		double xdetect = 0;
		double WEAPONTYPE = 0;
		double zdetect = 0;
		double xbias2 = 0;
		double ybias2 = 0;
		double zbias2 = 0;
		double timedivision = 0;
		double ITERATION = 0;
		double zfinal = 0;
		double dot = 0;
		double xfinal = 0;
		double attacktimer2 = 0;
		double yfinal = 0;
		double dot2 = 0;
		// When the capability is missing, the test reads a freshly constructed PlayerVariables, so
		// the outcome then depends on that class's default for xiaohudie.
		if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xiaohudie == 1) {
			// Sets allowsword to true and resets iteration to 0 in persistent data before any
			// strike work begins.
			entity.getPersistentData().m_128379_("allowsword", true);
			entity.getPersistentData().m_128347_("iteration", 0);
			{
				// attacktimer starts at 180 because the sweep branch uses it as a decreasing
				// angle; both branches put it back to 180 when they finish.
				double _setval = 180;
				entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.attacktimer = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// A negative attack0 selects the cheaper tier, costing 25 power instead of 30 with
			// smaller growth per xuligonji. With xuligonji 10 this gives knockback2 4.8,
			// blockdamage 0.2 and maxdamage 0.4; the other tier gives 6.8, 0.24 and 0.33.
			if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).attack0 < 0) {
				{
					// _setval is computed from a read taken before the write, so with no
					// capability present the ifPresent write is skipped and power stays as it was.
					double _setval = (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).power - 25;
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.power = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				entity.getPersistentData().m_128347_("knockback2", (3.8 + 0.1 * (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji));
				entity.getPersistentData().m_128347_("blockdamage", (0.1 + 0.01 * (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji));
				entity.getPersistentData().m_128347_("maxdamage", (0.5 - 0.01 * (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji));
			} else {
				{
					double _setval = (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).power - 30;
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.power = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				entity.getPersistentData().m_128347_("knockback2", (4.8 + 0.2 * (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji));
				entity.getPersistentData().m_128347_("blockdamage", (0.12 + 0.012 * (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji));
				entity.getPersistentData().m_128347_("maxdamage", (0.45 - 0.012 * (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji));
			}
			// The charged block comes after the attack0 tiers and overwrites all three keys they
			// set. With xuligonji 10 it yields knockback2 11, blockdamage 0.3 and maxdamage 0.27.
			if (entity.getPersistentData().m_128471_("charged")) {
				{
					double _setval = (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).power - 0;
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.power = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				entity.getPersistentData().m_128347_("knockback2", (5 + 0.6 * (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji));
				entity.getPersistentData().m_128347_("blockdamage", (0.15 + 0.015 * (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji));
				entity.getPersistentData().m_128347_("maxdamage", (0.42 - 0.015 * (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji));
			}
			// KILLINGFORCE follows the same tiers; with xuligonji 10 it is 6.2 for negative
			// attack0 and 8.4 otherwise, and charged replaces either with 10.2.
			if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).attack0 < 0) {
				KILLINGFORCE = 4.2 + 0.2 * (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji;
			} else {
				KILLINGFORCE = 4.4 + 0.4 * (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji;
			}
			if (entity.getPersistentData().m_128471_("charged")) {
				KILLINGFORCE = 4.2 + 0.6 * (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji;
			}
			// soundamount is KILLINGFORCE times a value taken from the MobEffects.f_19600_ effect,
			// or times 0 when the entity lacks it, clamped to 50 to 65536. Without the effect it
			// is always 50; KILLINGFORCE 10.2 with a value of 9 gives 91.8.
			entity.getPersistentData().m_128347_("soundamount", (Math
					.min(65536,
							Math.max(KILLINGFORCE
									* ((entity instanceof LivingEntity _livEnt0 && _livEnt0.m_21023_(MobEffects.f_19600_)) ? _livEnt0.m_21124_(MobEffects.f_19600_).m_19564_() : 0), 50))));
			// ignorepose is applied after soundamount and KILLINGFORCE are fixed, so it changes
			// only power (minus 32), knockback2 and blockdamage; maxdamage keeps the earlier tier.
			// With xuligonji 10 it gives knockback2 8.5 and blockdamage 0.31.
			if (entity.getPersistentData().m_128471_("ignorepose")) {
				{
					double _setval = (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).power - 32;
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.power = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				entity.getPersistentData().m_128347_("knockback2", (6 + 0.25 * (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji));
				entity.getPersistentData().m_128347_("blockdamage", (0.16 + 0.015 * (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji));
			}
			// kick scales the vertical look terms in the thrust samples and the closing particle
			// bursts; it is 1 on either side of this test, so those terms enter at full weight.
			if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).attack0 <= 0) {
				kick = 1;
			} else {
				kick = 1;
			}
			// neither sword nor trident in the main hand: straight thrust along the look vector
			if (!((entity instanceof LivingEntity _livEnt3 ? _livEnt3.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof SwordItem) && !((entity instanceof LivingEntity _livEnt4 ? _livEnt4.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof TridentItem)) {
				// WEAPONTYPE 1 raises the ray-march target to one block above m_20186_(), matching
				// the +1 added to each thrust ypos.
				WEAPONTYPE = 1;
				// looktime is 4 when attack0 is zero or below and 14 otherwise; looktime2 is 15
				// either way.
				if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).attack0 <= 0) {
					entity.getPersistentData().m_128347_("looktime", 4);
					entity.getPersistentData().m_128347_("looktime2", 15);
				} else {
					entity.getPersistentData().m_128347_("looktime", 14);
					entity.getPersistentData().m_128347_("looktime2", 15);
				}
				{
					// attacktimer2 restarts at 0 because in this branch it measures distance along
					// the look vector, growing 0.36 per step.
					double _setval = 0;
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.attacktimer2 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				COUNT = 0;
				// The step count is vel floored and clamped to 0 through 8, plus 10, so 10 to 18
				// steps. For example, vel 3.7 gives 13 steps reaching 13 × 0.36 = 4.68 blocks; a
				// negative vel gives 10.
				for (int index0 = 0; index0 < (int) (Math.min(8, Math.max(Math.floor(entity.getPersistentData().m_128459_("vel")), 0)) + 10); index0++) {
					{
						double _setval = (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).attacktimer2 + 0.36;
						entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.attacktimer2 = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					// Each centre is the origin plus the look offset plus lookvector times the
					// current distance, jittered within ±0.1 on each axis by 0.1 − 0.2·random.
					xpos = (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).ysmyawfix + 0.1 - 0.2 * Math.random()
							+ (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).lookx
							+ (entity.getPersistentData().m_128459_("lookvectorx")) * (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).attacktimer2;
					// Height adds the kick-scaled looky offset and lookvectory term plus one
					// block, so a level look still samples one block above m_20186_().
					ypos = entity.m_20186_() + 0.1 - 0.2 * Math.random()
							+ kick * (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).looky
							+ kick * (entity.getPersistentData().m_128459_("lookvectory")) * (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).attacktimer2 + 1;
					zpos = (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).ysmyawfixz + 0.1 - 0.2 * Math.random()
							+ (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).lookz
							+ (entity.getPersistentData().m_128459_("lookvectorz")) * (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).attacktimer2;
					// Each bias is decremented before use, so xbias, ybias and zbias each take
					// 0.3, 0 and −0.3, giving 27 offsets around the centre, of which 19 survive
					// the corner test below.
					xbias = 0.6;
					for (int index1 = 0; index1 < 3; index1++) {
						xbias -= 0.3;
						ybias = 0.6;
						for (int index2 = 0; index2 < 3; index2++) {
							ybias -= 0.3;
							zbias = 0.6;
							for (int index3 = 0; index3 < 3; index3++) {
								zbias -= 0.3;
								raycast = 0;
								stop = false;
								// dist is the straight-line distance from the offset point back to
								// (ysmyawfix, m_20186_() + WEAPONTYPE, ysmyawfixz). It is clamped
								// to 0.1 through 999, so the divisions in the march never divide
								// by zero.
								dist = Math
										.min(999,
												Math.max(Math.sqrt(Math.pow((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).ysmyawfixz - (zpos + zbias), 2)
														+ Math.pow((entity.m_20186_() + WEAPONTYPE) - (ypos + ybias), 2)
														+ Math.pow((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).ysmyawfix - (xpos + xbias), 2)), 0.1));
								// step back toward the player and stop if a solid block lies in between
								if (true == world.m_6106_().m_5470_().m_46207_(ButterflyfairyModGameRules.BOUNCE)) {
									// The march takes (int)(4·dist − 1) steps of 0.25, stopping
									// short of the target. Dist 2 probes 0.25 to 1.75; any dist
									// under 0.5 makes zero probes, so such a point is never
									// blocked.
									for (int index4 = 0; index4 < (int) (4 * dist - 1); index4++) {
										raycast += 0.25;
										// Dividing the target-minus-point difference by dist gives
										// a unit direction, so raycast equals the actual distance
										// walked from the sample point.
										xdetect = xpos + xbias + raycast
												* (((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).ysmyawfix - (xpos + xbias)) / dist);
										ydetect = ypos + ybias + raycast * (((entity.m_20186_() + WEAPONTYPE) - (ypos + ybias)) / dist);
										zdetect = zpos + zbias + raycast
												* (((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).ysmyawfixz - (zpos + zbias)) / dist);
										// The second biases take 0.125 and then −0.125, so besides
										// the march position itself the eight corners of a
										// 0.25-block cube around it are probed.
										xbias2 = 0.375;
										for (int index5 = 0; index5 < 2; index5++) {
											xbias2 -= 0.25;
											ybias2 = 0.375;
											for (int index6 = 0; index6 < 2; index6++) {
												ybias2 -= 0.25;
												zbias2 = 0.375;
												for (int index7 = 0; index7 < 2; index7++) {
													zbias2 -= 0.25;
													// A positive m_45573_ result at the centre or any
													// corner sets stop; the break then cascades out of
													// every enclosing probe loop through the stop checks
													// that follow.
													if (world.m_45573_(BlockPos.m_274561_(xdetect, ydetect, zdetect)) > 0) {
														stop = true;
														break;
													}
													if (world.m_45573_(BlockPos.m_274561_(xdetect + xbias2, ydetect + ybias2, zdetect + zbias2)) > 0) {
														stop = true;
														break;
													}
												}
												if (true == stop) {
													break;
												}
											}
											if (true == stop) {
												break;
											}
										}
										if (true == stop) {
											break;
										}
									}
								}
								// Only points whose march never set stop deal damage; with BOUNCE
								// off the march is skipped and every non-corner point hits.
								if (false == stop) {
									// skip the eight corner points of the 3x3x3 grid
									if (false == (0.3 == Math.abs(zbias) && 0.3 == Math.abs(ybias) && 0.3 == Math.abs(xbias))) {
										// bfpowerlevel acts as a probability here: 1 or more
										// always tries the particles, 0 or less never does, and
										// each particle then has a further 5% chance.
										if (Math.random() < entity.getPersistentData().m_128459_("bfpowerlevel")) {
											if (Math.random() < 0.05) {
												if (world instanceof ServerLevel _level)
													_level.m_8767_(ButterflyfairyModParticleTypes.LIGHT_3.get(), xpos, ypos, zpos, 1, 0.1, 0.1, 0.1, 0);
											}
											if (Math.random() < 0.05) {
												if (world instanceof ServerLevel _level)
													_level.m_8767_(ButterflyfairyModParticleTypes.SMOKE_2.get(), xpos + xbias, ypos + ybias, zpos + zbias, 1, 0.1, 0.1,
															0.1, 1);
											}
										}
										// These keys are written just before each
										// DodamageProcedure call, so persistent data holds this
										// point's values when it runs; attacktype 1 marks the
										// thrust, while the sweep writes 2.
										entity.getPersistentData().m_128347_("impactlevel", 1);
										entity.getPersistentData().m_128347_("impactlevel2", 0);
										entity.getPersistentData().m_128347_("realdamage", 0.78);
										// The damage vector is the current m_20184_() component
										// plus 9 times the stored look vector; a stationary entity
										// looking along +z gives (0, 0, 9).
										entity.getPersistentData().m_128347_("damagevectorx", (entity.m_20184_().m_7096_() + 9 * (entity.getPersistentData().m_128459_("lookvectorx"))));
										entity.getPersistentData().m_128347_("damagevectory", (entity.m_20184_().m_7098_() + 9 * (entity.getPersistentData().m_128459_("lookvectory"))));
										entity.getPersistentData().m_128347_("damagevectorz", (entity.m_20184_().m_7094_() + 9 * (entity.getPersistentData().m_128459_("lookvectorz"))));
										// killingforce is scaled by bfpowerlevel, so 0.5 with
										// KILLINGFORCE 6.2 stores 3.1.
										entity.getPersistentData().m_128347_("killingforce", (entity.getPersistentData().m_128459_("bfpowerlevel") * KILLINGFORCE));
										entity.getPersistentData().m_128347_("attackrange", 0.6);
										entity.getPersistentData().m_128347_("attacktype", 1);
										// Damage lands at the biased grid point, whereas the
										// LIGHT_3 particle above uses the unbiased centre.
										DodamageProcedure.execute(world, xpos + xbias, ypos + ybias, zpos + zbias, entity);
									}
								}
							}
						}
					}
				}
				COUNT = 0;
				// The burst chance is the square root of bfpowerlevel, so 0.25 gives 0.5. Counts
				// are (int)(√bfpowerlevel × factor × KILLINGFORCE) with factors 0.2, 2.0 and 0.8;
				// at 0.25 and 6.2 that is 0, 6 and 2 particles.
				if (Math.random() < Math.sqrt(entity.getPersistentData().m_128459_("bfpowerlevel"))) {
					// Each burst recomputes its random jitter, so the three sit at slightly
					// different spots around the point 2.4 blocks along the look vector.
					if (world instanceof ServerLevel _level)
						_level.m_8767_(ParticleTypes.f_123747_,
								(entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).ysmyawfix
										+ (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).lookx + 0.1 - 0.2 * Math.random()
										+ (entity.getPersistentData().m_128459_("lookvectorx")) * 2.4,
								entity.m_20186_() + 0.1 - 0.2 * Math.random()
										+ kick * (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).looky
										+ kick * (entity.getPersistentData().m_128459_("lookvectory")) * 2.4 + 1,
								(entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).ysmyawfixz
										+ (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).lookz + 0.1 - 0.2 * Math.random()
										+ (entity.getPersistentData().m_128459_("lookvectorz")) * 2.4,
								(int) (Math.sqrt(entity.getPersistentData().m_128459_("bfpowerlevel")) * 0.2 * KILLINGFORCE), 1, 1, 1, 1);
					if (world instanceof ServerLevel _level)
						_level.m_8767_(ButterflyfairyModParticleTypes.SMOKE.get(),
								(entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).ysmyawfix
										+ (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).lookx + 0.1 - 0.2 * Math.random()
										+ (entity.getPersistentData().m_128459_("lookvectorx")) * 2.4,
								entity.m_20186_() + 0.1 - 0.2 * Math.random()
										+ kick * (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).looky
										+ kick * (entity.getPersistentData().m_128459_("lookvectory")) * 2.4 + 1,
								(entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).ysmyawfixz
										+ (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).lookz + 0.1 - 0.2 * Math.random()
										+ (entity.getPersistentData().m_128459_("lookvectorz")) * 2.4,
								(int) (Math.sqrt(entity.getPersistentData().m_128459_("bfpowerlevel")) * 2.0 * KILLINGFORCE), 1, 1, 1, 1);
					if (world instanceof ServerLevel _level)
						_level.m_8767_(ParticleTypes.f_123813_,
								(entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).ysmyawfix
										+ (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).lookx + 0.1 - 0.2 * Math.random()
										+ (entity.getPersistentData().m_128459_("lookvectorx")) * 2.4,
								entity.m_20186_() + 0.1 - 0.2 * Math.random()
										+ kick * (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).looky
										+ kick * (entity.getPersistentData().m_128459_("lookvectory")) * 2.4 + 1,
								(entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).ysmyawfixz
										+ (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).lookz + 0.1 - 0.2 * Math.random()
										+ (entity.getPersistentData().m_128459_("lookvectorz")) * 2.4,
								(int) (Math.sqrt(entity.getPersistentData().m_128459_("bfpowerlevel")) * 0.8 * KILLINGFORCE), 1, 1, 1, 1);
				}
				// bla2 is only written when charged, as Math.round of half xuligonji; xuligonji 7
				// gives 3.5, which rounds to 4.
				if (entity.getPersistentData().m_128471_("charged")) {
					entity.getPersistentData().m_128347_("bla2", (Math.round(0.5 * (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji)));
				}
				{
					// After the thrust, attacktimer returns to 180, attacktimer2 is left at 0.5
					// and BALST is set to 3.
					double _setval = 180;
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.attacktimer = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = 0.5;
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.attacktimer2 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = 3;
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.BALST = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				// Sweep branch for a sword or trident in the main hand.
				RANGE = 0.5;
				{
					// pinch is a random tilt of −30 to under 30 degrees that stays fixed for the
					// whole arc.
					double _setval = 60 * Math.random() - 30;
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.pinch = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// yaw is m_146908_() with a random shift of −30 to under 30 degrees, rotating
					// where the arc starts.
					double _setval = entity.m_146908_() + 60 * Math.random() - 30;
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.yaw = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				COUNT = 0;
				{
					double _setval = 180;
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.attacktimer = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// WEAPONTYPE now holds SWIMLEVEL, so the march target height matches the SWIMLEVEL
				// offset added to each ypos.
				WEAPONTYPE = (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).SWIMLEVEL;
				// sweep an arc around the player, 5 degrees per step
				for (int index8 = 0; index8 < (int) (30 + Math.random() * 9); index8++) {
					{
						// attacktimer drops by 5 before use, so the first angle is 175. The 30 to
						// 38 steps end between 30 and −10 degrees.
						double _setval = (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).attacktimer - 5;
						entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.attacktimer = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						// attacktimer2 resets to 0.8 each step and rises 0.3 before each of the
						// six radial samples, giving radii 1.1, 1.4, 1.7, 2.0, 2.3 and 2.6.
						double _setval = 0.8;
						entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.attacktimer2 = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					for (int index9 = 0; index9 < 6; index9++) {
						{
							double _setval = (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).attacktimer2 + 0.3;
							entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.attacktimer2 = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
						// x and z trace a circle at angle attacktimer + yaw, with radius scaled by
						// cos(pinch) + |sin(pinch)|·sin or cos(yaw + 90). With pinch 0 this is a
						// plain horizontal circle of radius attacktimer2 at height m_20186_() +
						// SWIMLEVEL.
						xpos = (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).ysmyawfix
								+ Math.cos(Math.toRadians((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).attacktimer
										+ (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).yaw))
										* ((Math.cos(Math.toRadians((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).pinch)))
												+ Math.abs(Math.sin(Math.toRadians((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).pinch)))
														* (Math.sin(Math.toRadians((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).yaw + 90))))
										* (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).attacktimer2;
						// The vertical offset is −sin(pinch)·sin(attacktimer)·radius; pinch 30 at
						// angle 90 with radius 2 puts the point one block below m_20186_() +
						// SWIMLEVEL.
						ypos = entity.m_20186_()
								+ Math.sin(Math.toRadians((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).pinch))
										* (Math.sin(Math.toRadians((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).attacktimer))) * -1
										* (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).attacktimer2
								+ (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).SWIMLEVEL;
						zpos = (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).ysmyawfixz + Math
								.sin(Math.toRadians((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).attacktimer
										+ (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).yaw))
								* ((Math.cos(Math.toRadians((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).pinch)))
										+ Math.abs(Math.sin(Math.toRadians((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).pinch)))
												* (Math.cos(Math.toRadians((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).yaw + 90))))
								* (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).attacktimer2;
						// Same step-back march as the thrust, but from the exact sample point with
						// no grid biases.
						raycast = 0;
						stop = false;
						dist = Math.min(999, Math
								.max(Math.sqrt(Math.pow((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).ysmyawfixz - zpos, 2)
										+ Math.pow((entity.m_20186_() + WEAPONTYPE) - ypos, 2) + Math.pow((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).ysmyawfix - xpos, 2)), 0.1));
						if (true == world.m_6106_().m_5470_().m_46207_(ButterflyfairyModGameRules.BOUNCE)) {
							// The step count is again (int)(4·dist − 1), so samples within half a
							// block of the target are never tested against blocks.
							for (int index10 = 0; index10 < (int) (4 * dist - 1); index10++) {
								raycast += 0.25;
								xdetect = xpos + raycast
										* (((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).ysmyawfix - xpos) / dist);
								ydetect = ypos + raycast * (((entity.m_20186_() + WEAPONTYPE) - ypos) / dist);
								zdetect = zpos + raycast
										* (((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).ysmyawfixz - zpos) / dist);
								xbias2 = 0.375;
								for (int index11 = 0; index11 < 2; index11++) {
									xbias2 -= 0.25;
									ybias2 = 0.375;
									for (int index12 = 0; index12 < 2; index12++) {
										ybias2 -= 0.25;
										zbias2 = 0.375;
										for (int index13 = 0; index13 < 2; index13++) {
											zbias2 -= 0.25;
											if (world.m_45573_(BlockPos.m_274561_(xdetect, ydetect, zdetect)) > 0
													&& true == world.m_6106_().m_5470_().m_46207_(ButterflyfairyModGameRules.BOUNCE)) {
												stop = true;
												break;
											}
											if (world.m_45573_(BlockPos.m_274561_(xdetect + xbias2, ydetect + ybias2, zdetect + zbias2)) > 0
													&& true == world.m_6106_().m_5470_().m_46207_(ButterflyfairyModGameRules.BOUNCE)) {
												stop = true;
												break;
											}
										}
										if (true == stop) {
											break;
										}
									}
									if (true == stop) {
										break;
									}
								}
								if (true == stop) {
									break;
								}
							}
						}
						// An unblocked point may show a dust particle, with chance bfpowerlevel,
						// and always has damage applied.
						if (false == stop) {
							if (Math.random() < entity.getPersistentData().m_128459_("bfpowerlevel")) {
								if (world instanceof ServerLevel _serverLevel) {
									// The command source is placed at the sample point with
									// permission level 4 and an empty name, so the command's ~ ~ ~
									// coordinates resolve to that point.
									_serverLevel.m_7654_().m_129892_().m_230957_(
											new CommandSourceStack(CommandSource.f_80164_, new Vec3(xpos, ypos, zpos), Vec2.f_82462_, _serverLevel, 4, "", Component.m_237113_(""), _serverLevel.m_7654_(), null)
													.m_81324_(),
											("particle dust 1.0 1 1 0.8 ~ ~ ~ .01 .01 .01 1 1 force"));
								}
							}
							// attacktype 2 marks the sweep; the other values match the thrust
							// apart from the damage direction.
							entity.getPersistentData().m_128347_("impactlevel", 1);
							entity.getPersistentData().m_128347_("realdamage", 0.78);
							entity.getPersistentData().m_128347_("impactlevel2", 0);
							entity.getPersistentData().m_128347_("killingforce", (KILLINGFORCE * entity.getPersistentData().m_128459_("bfpowerlevel")));
							entity.getPersistentData().m_128347_("attackrange", 0.6);
							entity.getPersistentData().m_128347_("attacktype", 2);
							// The horizontal push uses m_146908_() rather than the randomised yaw,
							// and ignores the sample angle, so every arc point pushes the same
							// way: 9 blocks' worth toward m_146908_() + 90, scaled by the pinch
							// factor.
							entity.getPersistentData()
									.m_128347_("damagevectorx",
											(entity.m_20184_().m_7096_() + 9 * Math.cos(Math.toRadians(90 + entity.m_146908_())) * ((Math.cos(Math.toRadians((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).pinch)))
													+ Math.abs(Math.sin(Math.toRadians((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).pinch)))
															* (Math.sin(Math.toRadians(entity.m_146908_() + 90))))));
							// Since sin(90°) is 1, the vertical push is −9·sin(pinch) on top of
							// current motion; pinch 30 adds −4.5.
							entity.getPersistentData().m_128347_("damagevectory", (entity.m_20184_().m_7098_() + 9 * Math.sin(Math.toRadians((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).pinch)) * Math.sin(Math.toRadians(90)) * -1));
							entity.getPersistentData()
									.m_128347_("damagevectorz",
											(entity.m_20184_().m_7094_() + 9 * Math.sin(Math.toRadians(90 + entity.m_146908_())) * ((Math.cos(Math.toRadians((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).pinch)))
													+ Math.abs(Math.sin(Math.toRadians((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).pinch)))
															* (Math.cos(Math.toRadians(entity.m_146908_() + 90))))));
							// Damage lands at the exact arc point computed above.
							DodamageProcedure.execute(world, xpos, ypos, zpos, entity);
						}
					}
				}
				COUNT = 0;
				{
					// After the sweep, attacktimer2 is left at 1.5 and attacktimer returns to 180
					// for later readers.
					double _setval = 1.5;
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.attacktimer2 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = 180;
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.attacktimer = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			{
				// blockdestroy is zeroed before BlockdestoryupProcedure runs at the end.
				double _setval = 0;
				entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.blockdestroy = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// timedivision is 7.5 for negative attack0 and 3 otherwise, and charged forces 3, so
			// higher tiers cost far more.
			if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).attack0 < 0) {
				timedivision = 7.5;
			} else {
				timedivision = 3;
			}
			if (entity.getPersistentData().m_128471_("charged")) {
				timedivision = 3;
			}
			{
				// The costs scale as KILLINGFORCE / timedivision on top of the flat power cuts
				// above. KILLINGFORCE 6.2 at 7.5 takes 49.6 power and adds 19.84 to cooldown4 and
				// 9.92 to cooldown and cooldown0; charged 10.2 at 3 takes 204 and adds 81.6 and
				// 40.8.
				double _setval = (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).power - 60 * KILLINGFORCE / timedivision;
				entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.power = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cooldown4 + 24 * KILLINGFORCE / timedivision;
				entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cooldown4 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cooldown + 12 * KILLINGFORCE / timedivision;
				entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cooldown = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cooldown0 + 12 * KILLINGFORCE / timedivision;
				entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cooldown0 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// The CALCULATE_1 duration reads cooldown after the increase above, so a cooldown of
			// 40.8 gives (int)30.6 = 30 ticks at amplifier 1. It is only applied when m_5776_() of
			// the entity's level is false.
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(ButterflyfairyModMobEffects.CALCULATE_1.get(),
						(int) (0.75 * (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cooldown), 1, false, false));
			// BlockdestoryupProcedure runs last, after blockdestroy has been cleared and all costs
			// applied.
			BlockdestoryupProcedure.execute(world, entity);
		}
	}
}
