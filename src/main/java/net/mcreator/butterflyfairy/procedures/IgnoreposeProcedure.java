/*
 * When the player capability field xiaohudie is 1, runs one attack pass. It charges power, writes
 * attack settings into the entity's persistent data, and picks a vertical offset (WEAPONTYPE) from
 * the held item. It then steps along the stored look vector and "delta" displacement. At each step
 * it tests the eight corners of a unit cube and calls DodamageProcedure for each corner whose
 * trace back to the anchor point is not stopped by a block query. Afterwards it may call
 * BlockdestoryupProcedure, spawns particles, and charges power and cooldowns scaled by
 * KILLINGFORCE.
 */
package net.mcreator.butterflyfairy.procedures;

import net.mcreator.butterflyfairy.ButterflyfairyMod;
import net.mcreator.butterflyfairy.init.ButterflyfairyModGameRules;
import net.mcreator.butterflyfairy.init.ButterflyfairyModMobEffects;
import net.mcreator.butterflyfairy.init.ButterflyfairyModParticleTypes;
import net.mcreator.butterflyfairy.network.ButterflyfairyModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TridentItem;
import net.minecraft.world.level.LevelAccessor;

public class IgnoreposeProcedure {

	/**
	 * Reads the capability with orElse(new PlayerVariables()), so an entity without it reads
	 * default values; every write goes through ifPresent and is then skipped. Most locals declared
	 * below are never read.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		boolean stop = false;
		boolean stop21 = false;
		boolean hitblock = false;
		boolean reclaim = false;
		boolean stop3 = false;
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
		double ignorepose = 0;
		double ITERATION = 0;
		double ydetect = 0;
		double ybias = 0;
		double raycast = 0;
		double xdetect = 0;
		double zbias = 0;
		double xbias = 0;
		double zdetect = 0;
		double xbias2 = 0;
		double ybias2 = 0;
		double zbias2 = 0;
		double xfinal = 0;
		double yfinal = 0;
		double zfinal = 0;
		double attacktimer2 = 0;
		double vel = 0;
		double dot = 0;
		double dot2 = 0;
		double velz = 0;
		double vely = 0;
		double velx = 0;
		double veldiff2 = 0;
		double xdetect2 = 0;
		double ydetect2 = 0;
		double zdetect2 = 0;
		double detecttime = 0;
		double blockx = 0;
		double blocky = 0;
		double blockz = 0;
		double powerreduce = 0;
		double veldiff = 0;
		double dist2 = 0;
		double blockx2 = 0;
		double blocky2 = 0;
		double blockz2 = 0;
		double velx2 = 0;
		double vely2 = 0;
		double velz2 = 0;
		double weapon = 0;
		double kick = 0;
		// Everything below runs only when xiaohudie equals 1 exactly; any other value makes the
		// call a no-op.
		if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xiaohudie == 1) {
			{
				final double _value = 180;
				entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.attacktimer = _value;
					capability.syncPlayerVariables(entity);
				});
			}
			entity.getPersistentData().m_128379_("allowsword", true);
			entity.getPersistentData().m_128379_("ignorepose", true);
			{
				// The new value is read and computed before the ifPresent block writes it, so
				// power drops by exactly 15 here.
				final double _value = (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).power - 15;
				entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.power = _value;
					capability.syncPlayerVariables(entity);
				});
			}
			// Example: with xuligonji 10, maxdamage becomes 0.48 - 0.12 = 0.36 and blockdamage
			// becomes 0.15.
			entity.getPersistentData().m_128347_("maxdamage", 0.48 - 0.012 * (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji);
			entity.getPersistentData().m_128347_("iteration", 0);
			entity.getPersistentData().m_128347_("blockdamage", 0 + 0.015 * (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji);
			attacktimer2 = 0;
			ITERATION = 0;
			{
				final double _value = 0;
				entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.pinch = _value;
					capability.syncPlayerVariables(entity);
				});
			}
			// A held trident or sword uses SWIMLEVEL as the vertical offset and sets only
			// looktime2. Any other stack also sets looktime to 4 and uses offset 1 when attack5 is
			// positive. Non-living entities test ItemStack.f_41583_ instead.
			if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof TridentItem) || ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof SwordItem)) {
				WEAPONTYPE = (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).SWIMLEVEL;
				entity.getPersistentData().m_128347_("looktime2", 15);
			} else {
				entity.getPersistentData().m_128347_("looktime", 4);
				entity.getPersistentData().m_128347_("looktime2", 15);
				if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).attack5 > 0) {
					WEAPONTYPE = 1;
				} else {
					WEAPONTYPE = (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).SWIMLEVEL;
				}
			}

			// "delta" is rounded and clamped to 1..999, so at least one step runs even when delta
			// is 0 or negative.
			amount = Math.min(999, Math.max(Math.round(entity.getPersistentData().m_128459_("delta")), 1));
			for (int index0 = 0; index0 < (int) (amount); index0++) {
				// Step k lands at anchor + look vector + deltax * k / delta. Example: delta 4 and
				// deltax 2 give x offsets 0, 0.5, 1, 1.5. The divisor is clamped to at least 0.01,
				// so a zero delta cannot divide by zero.
				xpos = (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).ysmyawfix + entity.getPersistentData().m_128459_("lookvectorx") + (entity.getPersistentData().m_128459_("deltax"))
						/ Math.min(999, Math.max(entity.getPersistentData().m_128459_("delta"), 0.01)) * attacktimer2;
				ypos = entity.m_20186_() + WEAPONTYPE + entity.getPersistentData().m_128459_("lookvectory") + (entity.getPersistentData().m_128459_("deltay")) / Math.min(999, Math.max(entity.getPersistentData().m_128459_("delta"), 0.01)) * attacktimer2;
				zpos = (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).ysmyawfixz + entity.getPersistentData().m_128459_("lookvectorz") + (entity.getPersistentData().m_128459_("deltaz"))
						/ Math.min(999, Math.max(entity.getPersistentData().m_128459_("delta"), 0.01)) * attacktimer2;
				// The sword vector is overwritten with the same look vector on every step, so only
				// its final value matters.
				if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof TridentItem) || ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof SwordItem)) {
					entity.getPersistentData().m_128347_("swordx", entity.getPersistentData().m_128459_("lookvectorx"));
					entity.getPersistentData().m_128347_("swordy", entity.getPersistentData().m_128459_("lookvectory"));
					entity.getPersistentData().m_128347_("swordz", entity.getPersistentData().m_128459_("lookvectorz"));
				}
				// Each bias starts at 1.5 and drops by 1 per pass, giving -0.5 and 0.5. The three
				// nested loops therefore visit the 8 corners of a unit cube centred on the step
				// point.
				xbias = 1.5;
				for (int index1 = 0; index1 < 2; index1++) {
					xbias = xbias - 1;
					ybias = 1.5;
					for (int index2 = 0; index2 < 2; index2++) {
						ybias = ybias - 1;
						zbias = 1.5;
						for (int index3 = 0; index3 < 2; index3++) {
							zbias = zbias - 1;
							xfinal = xpos + xbias;
							yfinal = ypos + ybias;
							zfinal = zpos + zbias;
							// This is the distance from the corner to the anchor (ysmyawfix,
							// entity.m_20186_() + WEAPONTYPE, ysmyawfixz). The squared value is
							// clamped to 0.1..999, so dist lies between about 0.32 and 31.6 and is
							// never zero in the divisions below.
							dist = Math.sqrt(Math.min(999,
									Math.max(
											Math.pow((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).ysmyawfixz - zfinal, 2.0)
													+ Math.pow((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).ysmyawfix - xfinal, 2.0)
													+ Math.pow(entity.m_20186_() + WEAPONTYPE - yfinal, 2.0),
											0.1)));
							raycast = 0;
							stop = false;
							// With the BOUNCE rule off, no trace runs, stop stays false, and every
							// corner reaches the damage call.
							if ((world.m_6106_().m_5470_()).m_46207_(ButterflyfairyModGameRules.BOUNCE)) {
								// Walks from the corner toward the anchor in 0.25 steps and stops
								// short of it. Example: dist 2 gives 7 steps, reaching raycast
								// 1.75. When dist is below 0.5 the count is 0 or less, so nothing
								// is tested.
								for (int index4 = 0; index4 < (int) (4 * dist - 1); index4++) {
									raycast = raycast + 0.25;
									xdetect = xfinal + (raycast * (((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).ysmyawfix - xfinal) / dist));
									ydetect = yfinal + (raycast * ((entity.m_20186_() + WEAPONTYPE - yfinal) / dist));
									zdetect = zfinal + (raycast * (((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).ysmyawfixz - zfinal) / dist));
									// These biases go 0.125 then -0.125, so each trace point is
									// also probed at 8 surrounding offsets, 0.125 away along each
									// axis.
									xbias2 = 0.375;
									for (int index5 = 0; index5 < 2; index5++) {
										xbias2 = xbias2 - 0.25;
										ybias2 = 0.375;
										for (int index6 = 0; index6 < 2; index6++) {
											ybias2 = ybias2 - 0.25;
											zbias2 = 0.375;
											for (int index7 = 0; index7 < 2; index7++) {
												zbias2 = zbias2 - 0.25;
												// The centre point is queried again on every inner
												// pass. Any result above 0 counts as a hit.
												if (world.m_45573_(BlockPos.m_274561_(xdetect, ydetect, zdetect)) > 0) {
													stop = true;
													break;
												}
												if (world.m_45573_(BlockPos.m_274561_(xdetect + xbias2, ydetect + ybias2, zdetect + zbias2)) > 0) {
													stop = true;
													break;
												}
											}
											// break only leaves the innermost loop, so stop is
											// rechecked at each level to end the whole trace for
											// this corner.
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
							// With biases of ±0.5 none of the absolute values is 1, so this passes
							// for every corner whose trace did not set stop.
							if ((false == stop) && (!(Math.abs(ybias) == 1) || !(Math.abs(zbias) == 1) || !(Math.abs(xbias) == 1))) {
								// These keys are rewritten for every corner just before
								// DodamageProcedure is called with that corner's coordinates.
								entity.getPersistentData().m_128347_("impactlevel", 1);
								entity.getPersistentData().m_128347_("impactlevel2", 0);
								entity.getPersistentData().m_128347_("attackrange", 1);
								entity.getPersistentData().m_128347_("realdamage", 0.8);
								// Example: bfpowerlevel 0.5 and xuligonji 5 give 0.5 * 5.4 = 2.7.
								entity.getPersistentData().m_128347_("killingforce",
										(entity.getPersistentData().m_128459_("bfpowerlevel")) * (4.4 + 0.2 * (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji));
								// Adds the entity's m_20184_() components to ten times the look
								// vector component on each axis.
								entity.getPersistentData().m_128347_("damagevectorx", entity.m_20184_().m_7096_() + 10 * (entity.getPersistentData().m_128459_("lookvectorx")));
								entity.getPersistentData().m_128347_("damagevectory", entity.m_20184_().m_7098_() + 10 * (entity.getPersistentData().m_128459_("lookvectory")));
								entity.getPersistentData().m_128347_("damagevectorz", entity.m_20184_().m_7094_() + 10 * (entity.getPersistentData().m_128459_("lookvectorz")));
								entity.getPersistentData().m_128347_("attack", 2);
								// attacktype is 2 for a held trident or sword and 1 for anything
								// else.
								if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof TridentItem) || ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof SwordItem)) {
									entity.getPersistentData().m_128347_("attacktype", 2);
								} else {
									entity.getPersistentData().m_128347_("attacktype", 1);
								}
								DodamageProcedure.execute(world, xfinal, yfinal, zfinal, entity);
							}
						}
					}
				}
				// When delta is below 1 the step counter stays at 0, so the single pass uses no
				// displacement.
				if ((entity.getPersistentData().m_128459_("delta")) >= 1) {
					attacktimer2 = 1 + attacktimer2;
				}
			}
			// Deferred through queueServerWork with a delay of 1. The comparison below runs in
			// this call, so it reads whatever "oldvelocity" held before, from an earlier deferred
			// write or 0 if none.
			ButterflyfairyMod.queueServerWork(1, () -> {
				entity.getPersistentData().m_128347_("oldvelocity", Math.sqrt(Math.pow(entity.m_20184_().m_7096_(), 2) + Math.pow(entity.m_20184_().m_7098_(), 2) + Math.pow(entity.m_20184_().m_7094_(), 2)));
			});
			// A change in speed magnitude of more than 0.9 between that stored value and the
			// current m_20184_() length triggers BlockdestoryupProcedure.
			if (Math.abs(entity.getPersistentData().m_128459_("oldvelocity")
					- Math.sqrt(Math.pow(entity.m_20184_().m_7096_(), 2) + Math.pow(entity.m_20184_().m_7098_(), 2) + Math.pow(entity.m_20184_().m_7094_(), 2))) > 0.9) {
				BlockdestoryupProcedure.execute(world, entity);
			}
			{
				// These are written again after the sweep, whatever DodamageProcedure or
				// BlockdestoryupProcedure did to them in between.
				final double _value = 1.5;
				entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.attacktimer2 = _value;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				final double _value = 180;
				entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.attacktimer = _value;
					capability.syncPlayerVariables(entity);
				});
			}
			// Example: xuligonji 5 gives 5.4. This same factor scales the particle counts and the
			// charges below.
			KILLINGFORCE = 4.4 + 0.2 * (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji;
			// The chance is sqrt(bfpowerlevel): 0.25 gives 50%, and any value of 1 or more always
			// passes. Example counts: K 5.4 and bfpowerlevel 0.25 give 2 for the first and third
			// calls and 0 for the second, which uses a fifth of that amount.
			if (Math.random() < Math.sqrt(entity.getPersistentData().m_128459_("bfpowerlevel"))) {
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ButterflyfairyModParticleTypes.LIGHT_2.get(), (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).ysmyawfix,
							entity.m_20186_() + WEAPONTYPE, (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).ysmyawfixz,
							(int) (KILLINGFORCE * Math.sqrt(entity.getPersistentData().m_128459_("bfpowerlevel"))), 2, 2, 2, 1);
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ParticleTypes.f_123747_, (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).ysmyawfix, entity.m_20186_() + WEAPONTYPE,
							(entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).ysmyawfixz, (int) (KILLINGFORCE * Math.sqrt(entity.getPersistentData().m_128459_("bfpowerlevel")) * 0.2), 2, 2, 2, 1);
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ButterflyfairyModParticleTypes.LIGHTING.get(), (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).ysmyawfix,
							entity.m_20186_() + WEAPONTYPE, (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).ysmyawfixz,
							(int) (KILLINGFORCE * Math.sqrt(entity.getPersistentData().m_128459_("bfpowerlevel"))), 2, 2, 2, 1);
			}
			{
				// 60 * (K / 12) is 5K. With K 5.4 this takes 27, on top of the 15 taken at the
				// start.
				final double _value = (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).power - 60 * (KILLINGFORCE / 12);
				entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.power = _value;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// cooldown and cooldown0 each grow by K, and cooldown4 grows by 2K. Example: K 5.4
				// adds 5.4, 5.4 and 10.8.
				final double _value = (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cooldown + 12 * (KILLINGFORCE / 12);
				entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cooldown = _value;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				final double _value = (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cooldown4 + 24 * (KILLINGFORCE / 12);
				entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cooldown4 = _value;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				final double _value = (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cooldown0 + 12 * (KILLINGFORCE / 12);
				entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cooldown0 = _value;
					capability.syncPlayerVariables(entity);
				});
			}
			// The duration reads cooldown after the increase above, times 0.75 and truncated.
			// Example: starting from 0 with K 5.4 gives 4.05, so 4.
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(ButterflyfairyModMobEffects.CALCULATE_1.get(), (int) (0.75 * (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cooldown), 1, false, false));
		}
	}
}
