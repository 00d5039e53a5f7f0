/*
 * Applies an area hit from a tamed, owned entity to every suitable entity around a point, records
 * per-target knockback and hit counters in persistent data, and may spawn one
 * CubicsoundreductorEntity there. execute gathers entities in a box sized by the attacker's
 * "attackrange" and skips the owner, the attacker and a fixed set of excluded types. For each
 * remaining target it derives a scale from the attacker's stored damage vector and the motion of
 * both entities, and uses that scale for damage and knockback. Results go into the target's tags
 * and, for players, into PLAYER_VARIABLES_CAPABILITY. Work queued on
 * ButterflyfairyMod.queueServerWork clears counters and knockback tags after 1, 2 and 9 ticks, so
 * calls within those windows share state. The local flag exist carries the loop's outcome to the
 * cube-spawn step, which also drains the attacker's "energy".
 */
package net.mcreator.butterflyfairy.procedures;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.mcreator.butterflyfairy.ButterflyfairyMod;
import net.mcreator.butterflyfairy.entity.CubicsoundreductorEntity;
import net.mcreator.butterflyfairy.entity.Magicmiss2Entity;
import net.mcreator.butterflyfairy.entity.Magicmiss3Entity;
import net.mcreator.butterflyfairy.entity.Magicmiss4Entity;
import net.mcreator.butterflyfairy.entity.Magicmiss5Entity;
import net.mcreator.butterflyfairy.entity.MagicmissEntity;
import net.mcreator.butterflyfairy.init.ButterflyfairyModEntities;
import net.mcreator.butterflyfairy.init.ButterflyfairyModGameRules;
import net.mcreator.butterflyfairy.network.ButterflyfairyModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Holds only the static entry point; state lives in entity persistent data, the player capability
 * and the locals of one call.
 */
public class Dodamage2Procedure {
	/**
	 * x, y, z is the centre of the hit; entity is the attacker, whose persistent data supplies
	 * every tuning value and receives soundamount, cubereduction, breakblockx and energy.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// A null attacker ends the call before any tag is read.
		if (entity == null)
			return;
		boolean stop = false;
		boolean stop21 = false;
		boolean hitblock = false;
		boolean reclaim = false;
		boolean stop3 = false;
		boolean attack = false;
		boolean exist = false;
		boolean exist1 = false;
		boolean tickdelay = false;
		List<Entity> afterlist = new ArrayList<>();
		List<Entity> OneItem = new ArrayList<>();
		List<Entity> allList = new ArrayList<>();
		double amount = 0;
		double KILLINGFORCE = 0;
		double ypos = 0;
		double zpos = 0;
		double xpos = 0;
		double dot = 0;
		double COUNT = 0;
		double velocity = 0;
		double zfinal = 0;
		double dist = 0;
		double velz = 0;
		double vely = 0;
		double velx = 0;
		double veldiff2 = 0;
		double WEAPONTYPE = 0;
		double yfinal = 0;
		double zbias = 0;
		double vely2 = 0;
		double blocky2 = 0;
		double ITERATION = 0;
		double ybias = 0;
		double dot2 = 0;
		double xfinal = 0;
		double blockx = 0;
		double blocky = 0;
		double blockz = 0;
		double attacktimer2 = 0;
		double xbias = 0;
		double velx2 = 0;
		double veldiff = 0;
		double velz2 = 0;
		double blockz2 = 0;
		double blockx2 = 0;
		double raycast = 0;
		double xdetect = 0;
		double xdetect2 = 0;
		double ybias2 = 0;
		double zbias2 = 0;
		double ydetect2 = 0;
		double zdetect2 = 0;
		double ydetect = 0;
		double detecttime = 0;
		double i = 0;
		double powerreduce = 0;
		double xbias2 = 0;
		double dist2 = 0;
		double zdetect = 0;
		double knockback = 0;
		double repeattime = 0;
		double radius = 0;
		double vel = 0;
		double knockbackfix = 0;
		double soundamount = 0;
		double soundamount2 = 0;
		double soundbalabnce = 0;
		double attacktype = 0;
		double attacktype2 = 0;
		double zp = 0;
		double yp = 0;
		double xp = 0;
		double range = 0;
		double blockdestoried = 0;
		double rangelimit = 0;
		double overlapdis = 0;
		double i2 = 0;
		double guaranteehit = 0;
		double playervar = 0;
		// Only an attacker that is a TamableAnimal, passes m_21824_() and has a non-null
		// m_269323_() takes part; any other attacker changes nothing. That m_269323_() result is
		// the source credited in each DamageSource below and the receiver of the kill capability
		// lookup.
		if (entity instanceof TamableAnimal _tamEnt && _tamEnt.m_21824_()
				&& (entity instanceof TamableAnimal _tamIsSit ? _tamIsSit.m_269323_() : null) != null) {
			Vec3 _center = new Vec3(x, y, z);
			// The search box is a zero-size box at the centre inflated by half of "attackrange",
			// so an attackrange of 6 reaches 3 blocks out along each axis; results are sorted by
			// ascending m_20238_ to the centre.
			List<Entity> _entfound = world
					.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(entity.getPersistentData().m_128459_("attackrange") / 2), e -> true)
					.stream().sorted(Comparator.comparingDouble(n -> n.m_20238_(_center))).toList();
			for (Entity entityiterator : _entfound) {
				// The owner is skipped, so its own pet never hits it here.
				if ((entity instanceof TamableAnimal _tamIsSit ? _tamIsSit.m_269323_() : null) != entityiterator) {
					if (!(entity == entityiterator)) {
						// killingforce belongs to the attacker, so a value of 0 or below skips
						// every target in the list, not only this one.
						if ((entity.getPersistentData().m_128459_("killingforce")) > 0) {
							// Targets flagged "magic", items, falling blocks, sound reductor
							// cubes, targets failing m_6084_() and the five Magicmiss types are
							// left untouched, so the cube spawned below never becomes a target.
							if (!(entityiterator.getPersistentData().m_128471_("magic") == true)) {
								if (!(entityiterator instanceof ItemEntity)) {
									if (!(entityiterator instanceof FallingBlockEntity)) {
										if (!(entityiterator instanceof CubicsoundreductorEntity)) {
											if (entityiterator.m_6084_()) {
												if (!(entityiterator instanceof MagicmissEntity)) {
													if (!(entityiterator instanceof Magicmiss5Entity)) {
														if (!(entityiterator instanceof Magicmiss3Entity)) {
															if (!(entityiterator instanceof Magicmiss4Entity)) {
																if (!(entityiterator instanceof Magicmiss2Entity)) {
																	// Four hit counters grow by one per hit; the queued
																	// work below resets iteration0 after 9 ticks and
																	// iteration00 after 1 tick, so they count hits
																	// within those windows, while iteration and
																	// iteration4 are not reset here.
																	entityiterator.getPersistentData().m_128347_("iteration", entityiterator.getPersistentData().m_128459_("iteration") + 1);
																	entityiterator.getPersistentData().m_128347_("iteration0",
																			entityiterator.getPersistentData().m_128459_("iteration0") + 1);
																	entityiterator.getPersistentData().m_128347_("iteration00",
																			entityiterator.getPersistentData().m_128459_("iteration00") + 1);
																	entityiterator.getPersistentData().m_128347_("iteration4",
																			entityiterator.getPersistentData().m_128459_("iteration4") + 1);
																	vel = Math.min(999, Math.max(
																			Math.sqrt(Math.pow(entity.m_20184_().m_7094_(), 2) + Math.pow(entity.m_20184_().m_7098_(), 2)
																					+ Math.pow(entity.m_20184_().m_7096_(), 2)),
																			0.01));
																	// veldiff is the length of the relative vector
																	// (stored damage vector plus attacker motion minus
																	// target motion); the 0.01 floor under the root
																	// keeps it at least 0.1, so the divisions in the
																	// knockback step stay finite. Example: components 3,
																	// 0, 4 give 5; all zero gives 0.1.
																	veldiff = Math.sqrt(Math.min(Double.POSITIVE_INFINITY,
																			Math.max(
																					Math.pow(entity.getPersistentData().m_128459_("damagevectorx")
																							+ entity.m_20184_().m_7096_() - entityiterator.m_20184_().m_7096_(), 2)
																							+ Math.pow(
																									entity.getPersistentData().m_128459_("damagevectory")
																											+ entity.m_20184_().m_7098_() - entityiterator.m_20184_().m_7098_(),
																									2)
																							+ Math.pow(
																									entity.getPersistentData().m_128459_("damagevectorz")
																											+ entity.m_20184_().m_7094_() - entityiterator.m_20184_().m_7094_(),
																									2),
																					0.01)));
																	// The same three components kept apart; divided by
																	// veldiff they give the knockback direction, pairing
																	// damagevectorx with m_7096_, y with m_7098_ and z
																	// with m_7094_.
																	velx = entity.getPersistentData().m_128459_("damagevectorx") + entity.m_20184_().m_7096_()
																			- entityiterator.m_20184_().m_7096_();
																	vely = entity.getPersistentData().m_128459_("damagevectory") + entity.m_20184_().m_7098_()
																			- entityiterator.m_20184_().m_7098_();
																	velz = entity.getPersistentData().m_128459_("damagevectorz") + entity.m_20184_().m_7094_()
																			- entityiterator.m_20184_().m_7094_();
																	// Whichever branch runs, blockx, blocky and blockz
																	// each end as 1, so the products below use the
																	// relative components unchanged.
																	if (Math.abs(entityiterator.m_20184_().m_7096_()) > Math.abs(
																			entity.getPersistentData().m_128459_("damagevectorx") + entity.m_20184_().m_7096_())
																			&& 0 < (entity.getPersistentData().m_128459_("damagevectorx") + entity.m_20184_().m_7096_())
																					* (entityiterator.m_20184_().m_7096_())) {
																		blockx = 1;
																	} else {
																		blockx = 1;
																	}
																	if (Math.abs(entityiterator.m_20184_().m_7098_()) > Math.abs(
																			entity.getPersistentData().m_128459_("damagevectory") + entity.m_20184_().m_7098_())
																			&& 0 < (entity.getPersistentData().m_128459_("damagevectory") + entity.m_20184_().m_7098_())
																					* (entityiterator.m_20184_().m_7098_())) {
																		blocky = 1;
																	} else {
																		blocky = 1;
																	}
																	if (Math.abs(entityiterator.m_20184_().m_7094_()) > Math.abs(
																			entity.getPersistentData().m_128459_("damagevectorz") + entity.m_20184_().m_7094_())
																			&& 0 < (entity.getPersistentData().m_128459_("damagevectorz") + entity.m_20184_().m_7094_())
																					* (entityiterator.m_20184_().m_7094_())) {
																		blockz = 1;
																	} else {
																		blockz = 1;
																	}
																	dot2 = Math.sqrt(
																			Math.pow((blockx * velx), 2) + Math.pow((blocky * vely), 2) + Math.pow((blockz * velz), 2));
																	// dot maps the relative length m to m/(1+m), which
																	// lies in [0, 1) and rises with m: m = 1 gives 0.5,
																	// m = 5 gives about 0.833. Unlike veldiff it has no
																	// floor, so a zero relative vector gives dot = 0 and
																	// removes the impactlevel share of damage and
																	// knockback.
																	dot = Math.sqrt(
																			Math.pow((blockx * velx), 2) + Math.pow((blocky * vely), 2) + Math.pow((blockz * velz), 2))
																			/ (1
																					+ Math.sqrt(Math.pow((blockx * velx), 2) + Math.pow((blocky * vely), 2)
																							+ Math.pow((blockz * velz), 2)));
																	// soundamount = killingforce × 20 × (impactlevel ×
																	// √dot + impactlevel2), written on the attacker and
																	// overwritten by each target, so the value copied to
																	// the cube and used in the energy drain comes from
																	// the last target processed. Example: killingforce
																	// 2, impactlevel 1, impactlevel2 0, dot 0.25 give 2
																	// × 20 × 0.5 = 20.
																	entity.getPersistentData().m_128347_("soundamount",
																			(entity.getPersistentData().m_128459_("killingforce") * 20
																					* (entity.getPersistentData().m_128459_("impactlevel") * Math.sqrt(dot)
																							+ entity.getPersistentData().m_128459_("impactlevel2"))));
																	if (entityiterator instanceof LivingEntity
																			_livEnt48 && _livEnt48.m_21023_(MobEffects.f_19606_)) {
																		// A target with effect f_19606_ takes the base
																		// damage times 5/d, where d = 5 − (1 + its
																		// m_19564_()) × s, clamped to [1, 4]. Here s is
																		// realdamage × (killingforce/6.4)^0.8 × (20 + 0.75 ×
																		// (killingforce/7 − 1) − m_19564_() of f_19600_),
																		// clamped to [0, 20] and divided by 20. The factor
																		// lies in [1.25, 5]: s = 0 gives d = 4 and 1.25; s =
																		// 1 with 1 + m_19564_() = 2 gives d = 3 and about
																		// 1.67.
																		amount = 5 / Math.min(4,
																				Math.max(5 - (1 + ((entityiterator instanceof LivingEntity _livEnt45
																						&& _livEnt45.m_21023_(MobEffects.f_19606_))
																								? _livEnt45.m_21124_(MobEffects.f_19606_).m_19564_()
																								: 0))
																						* ((Math.min(20,
																								Math.max((entity.getPersistentData().m_128459_("realdamage")
																										* Math.pow((entity.getPersistentData().m_128459_("killingforce") / 6.4),
																												0.8)
																										* ((20 + 0.75
																												* ((entity.getPersistentData().m_128459_("killingforce") / 7) - 1))
																												- ((entityiterator instanceof LivingEntity _livEnt47
																														&& _livEnt47.m_21023_(MobEffects.f_19600_))
																																? _livEnt47.m_21124_(
																																		MobEffects.f_19600_)
																																		.m_19564_()
																																: 0))),
																										0))
																								/ 20)),
																						1))
																				* Math.min(65536,
																						Math.max(Math.pow(
																								entity.getPersistentData().m_128459_("killingforce"), 1.08) * 20, 2))
																				* 0.9 * entity.getPersistentData().m_128459_("bfpowerlevel") * (entity
																						.getPersistentData().m_128459_("impactlevel") * Math.sqrt(dot)
																						+ entity.getPersistentData().m_128459_("impactlevel2"));
																	} else {
																		// Base damage is killingforce^1.08 × 20 clamped to
																		// [2, 65536], times 0.9, bfpowerlevel and
																		// (impactlevel × √dot + impactlevel2). Example:
																		// killingforce 1, bfpowerlevel 1, impactlevel 1,
																		// impactlevel2 0, dot 0.25 give 20 × 0.9 × 0.5 = 9.
																		amount = Math.min(65536, Math.max(
																				Math.pow(entity.getPersistentData().m_128459_("killingforce"), 1.08) * 20, 2)) * 0.9
																				* entity.getPersistentData().m_128459_("bfpowerlevel")
																				* (entity.getPersistentData().m_128459_("impactlevel") * Math.sqrt(dot)
																						+ entity.getPersistentData().m_128459_("impactlevel2"));
																	}
																	// knockbackfix follows attacktype: 5 gives 0.4, 10.5
																	// gives 0.89, 9 gives 1.1, any other value 1.3. The
																	// checks run in order, and "nosound" overrides them
																	// all with 0, which cancels the knockback added
																	// below.
																	if (5 == entity.getPersistentData().m_128459_("attacktype")) {
																		knockbackfix = 0.4;
																	} else {
																		knockbackfix = 1.3;
																	}
																	if (10.5 == entity.getPersistentData().m_128459_("attacktype")) {
																		knockbackfix = 0.89;
																	}
																	if (9 == entity.getPersistentData().m_128459_("attacktype")) {
																		knockbackfix = 1.1;
																	}
																	if (true == entity.getPersistentData().m_128471_("nosound")) {
																		knockbackfix = 0;
																	}
																	// The airresist flag and the hit centre in exp1 to
																	// exp3 are left on the target for other code;
																	// nothing in this method reads them back.
																	entityiterator.getPersistentData().m_128379_("airresist", true);
																	entityiterator.getPersistentData().m_128347_("exp1", x);
																	entityiterator.getPersistentData().m_128347_("exp2", y);
																	entityiterator.getPersistentData().m_128347_("exp3", z);
																	// Each hit adds unit direction × 4 × knockbackfix ×
																	// (killingforce/15)^0.75 × √dot to the stored
																	// vector. Example: direction component 1,
																	// knockbackfix 1.3, killingforce 15 and dot 0.25 add
																	// 1 × 4 × 1.3 × 1 × 0.5 = 2.6.
																	entityiterator.getPersistentData().m_128347_("storedvectorx",
																			entityiterator.getPersistentData().m_128459_("storedvectorx")
																					+ velx / veldiff * 4 * knockbackfix
																							* Math.pow(entity.getPersistentData().m_128459_("killingforce") / 15, 0.75)
																							* Math.sqrt(dot));
																	entityiterator.getPersistentData().m_128347_("storedvectory",
																			entityiterator.getPersistentData().m_128459_("storedvectory")
																					+ vely / veldiff * 4 * knockbackfix
																							* Math.pow(entity.getPersistentData().m_128459_("killingforce") / 15, 0.75)
																							* Math.sqrt(dot));
																	entityiterator.getPersistentData().m_128347_("storedvectorz",
																			entityiterator.getPersistentData().m_128459_("storedvectorz")
																					+ velz / veldiff * 4 * knockbackfix
																							* Math.pow(entity.getPersistentData().m_128459_("killingforce") / 15, 0.75)
																							* Math.sqrt(dot));
																	// For attacktype other than 11, the applied
																	// knockback tags are the stored sum divided by
																	// iterationx + 1. From iterationx 0, two equal hits
																	// of 2.6 give 2.6 and then 5.2 / 2 = 2.6; after a
																	// reset iterationx is 1, so a single hit of 2.6
																	// gives 1.3.
																	if (!(11 == entity.getPersistentData().m_128459_("attacktype"))) {
																		entityiterator.getPersistentData().m_128347_("x_jituifangxiang",
																				entityiterator.getPersistentData().m_128459_("storedvectorx") / ((entityiterator
																						.getPersistentData().m_128459_("iterationx") + 1)));
																		entityiterator.getPersistentData().m_128347_("y_jituifangxiang",
																				entityiterator.getPersistentData().m_128459_("storedvectory") / ((entityiterator
																						.getPersistentData().m_128459_("iterationx") + 1)));
																		entityiterator.getPersistentData().m_128347_("z_jituifangxiang",
																				entityiterator.getPersistentData().m_128459_("storedvectorz") / ((entityiterator
																						.getPersistentData().m_128459_("iterationx") + 1)));
																	}
																	// Players get the same quotient in knockbackx,
																	// knockbacky and knockbackz of the capability, each
																	// synced separately, and this runs for attacktype 11
																	// as well.
																	if (entityiterator instanceof Player) {
																		double _setval = entityiterator.getPersistentData().m_128459_("storedvectorx")
																				/ (entityiterator.getPersistentData().m_128459_("iterationx") + 1);
																		entityiterator.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
																				.ifPresent(capability -> {
																					capability.knockbackx = _setval;
																					capability.syncPlayerVariables(entityiterator);
																				});
																	}
																	if (entityiterator instanceof Player) {
																		double _setval = entityiterator.getPersistentData().m_128459_("storedvectory")
																				/ (entityiterator.getPersistentData().m_128459_("iterationx") + 1);
																		entityiterator.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
																				.ifPresent(capability -> {
																					capability.knockbacky = _setval;
																					capability.syncPlayerVariables(entityiterator);
																				});
																	}
																	if (entityiterator instanceof Player) {
																		double _setval = entityiterator.getPersistentData().m_128459_("storedvectorz")
																				/ (entityiterator.getPersistentData().m_128459_("iterationx") + 1);
																		entityiterator.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
																				.ifPresent(capability -> {
																					capability.knockbackz = _setval;
																					capability.syncPlayerVariables(entityiterator);
																				});
																	}
																	// iterationx rises after the division, so the next
																	// hit in the window divides by one more.
																	entityiterator.getPersistentData().m_128347_("iterationx",
																			(entityiterator.getPersistentData().m_128459_("iterationx") + 1));
																	// clear the accumulated knockback two ticks later
																	{
																		final Entity _entity = entityiterator;
																		// Each hit queues its own reset, so the first one to
																		// run clears the sums built by every hit since, and
																		// iterationx returns to 1 rather than 0.
																		ButterflyfairyMod.queueServerWork(2, () -> {
																			_entity.getPersistentData().m_128347_("iterationx", 1);
																			_entity.getPersistentData().m_128347_("x_jituifangxiang", 0);
																			_entity.getPersistentData().m_128347_("y_jituifangxiang", 0);
																			_entity.getPersistentData().m_128347_("z_jituifangxiang", 0);
																			_entity.getPersistentData().m_128347_("storedvectorx", 0);
																			_entity.getPersistentData().m_128347_("storedvectory", 0);
																			_entity.getPersistentData().m_128347_("storedvectorz", 0);
																			{
																				double _setval = 0;
																				// Non-player targets reach these capability calls
																				// too; ifPresent does nothing when the capability is
																				// absent.
																				_entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
																						.ifPresent(capability -> {
																							capability.knockbackx = _setval;
																							capability.syncPlayerVariables(_entity);
																						});
																			}
																			{
																				double _setval = 0;
																				_entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
																						.ifPresent(capability -> {
																							capability.knockbacky = _setval;
																							capability.syncPlayerVariables(_entity);
																						});
																			}
																			{
																				double _setval = 0;
																				_entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
																						.ifPresent(capability -> {
																							capability.knockbackz = _setval;
																							capability.syncPlayerVariables(_entity);
																						});
																			}
																		});
																	}
																	{
																		final Entity _entity = entityiterator;
																		// Clearing iteration0 after 9 ticks limits the
																		// tickdelay index reset below to the first hit on a
																		// target in each 9-tick window.
																		ButterflyfairyMod.queueServerWork(9, () -> {
																			_entity.getPersistentData().m_128347_("iteration0", 0);
																		});
																	}
																	{
																		final Entity _entity = entityiterator;
																		// Clearing iteration00 after one tick makes the
																		// damage gate below admit one hit per target per
																		// tick.
																		ButterflyfairyMod.queueServerWork(1, () -> {
																			_entity.getPersistentData().m_128347_("iteration00", 0);
																		});
																	}
																	// Attacktype 5 and above sets ishurt1 to 10 when it
																	// is below 1 and marks tickdelay; lower attacktypes
																	// clear tickdelay. The value 10 passes the ishurt1 >
																	// 9 test below, so the first such hit still lands.
																	if (entity.getPersistentData().m_128459_("attacktype") >= 5) {
																		if ((entityiterator.getPersistentData().m_128459_("ishurt1")) < 1) {
																			entityiterator.getPersistentData().m_128347_("ishurt1", 10);
																		}
																		entityiterator.getPersistentData().m_128379_("tickdelay", true);
																	} else {
																		entityiterator.getPersistentData().m_128379_("tickdelay", false);
																	}
																	// index is zeroed on every hit when tickdelay is
																	// off, but only while iteration0 is at most 1 when
																	// it is on; players hold it in the capability, other
																	// entities in persistent data.
																	if (true == entityiterator.getPersistentData().m_128471_("tickdelay")) {
																		if ((entityiterator.getPersistentData().m_128459_("iteration0")) <= 1) {
																			if (entityiterator instanceof Player) {
																				double _setval = 0;
																				entityiterator.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY,
																						null).ifPresent(capability -> {
																							capability.index = _setval;
																							capability.syncPlayerVariables(entityiterator);
																						});
																			} else {
																				entityiterator.getPersistentData().m_128347_("index", 0);
																			}
																		}
																	} else {
																		if (entityiterator instanceof Player) {
																			double _setval = 0;
																			entityiterator.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
																					.ifPresent(capability -> {
																						capability.index = _setval;
																						capability.syncPlayerVariables(entityiterator);
																					});
																		} else {
																			entityiterator.getPersistentData().m_128347_("index", 0);
																		}
																	}
																	// playervar scales damage to players: 0.25 on EASY,
																	// 0.5 on NORMAL, 1 on HARD; on any other difficulty
																	// it keeps its start value 0, so the player hit
																	// below uses amount × 0.
																	if (world.m_46791_() == Difficulty.EASY) {
																		playervar = 0.25;
																	}
																	if (world.m_46791_() == Difficulty.NORMAL) {
																		playervar = 0.5;
																	}
																	if (world.m_46791_() == Difficulty.HARD) {
																		playervar = 1;
																	}
																	// Damage needs the first hit on a target since the
																	// last iteration00 reset and ishurt1 below 1 or
																	// above 9; values from 1 to 9 block it. indexm is
																	// set to 5 whenever the first condition holds.
																	if (entityiterator.getPersistentData().m_128459_("iteration00") <= 1) {
																		entityiterator.getPersistentData().m_128347_("indexm", 5);
																		if (((entityiterator.getPersistentData().m_128459_("ishurt1")) < 1)
																				|| ((entityiterator.getPersistentData().m_128459_("ishurt1")) > 9)) {
																			// Non-player targets without the zhoushushi flag
																			// take the full amount, credited to the owner
																			// through the DamageSource.
																			if (!entityiterator.getPersistentData().m_128471_("zhoushushi")
																					&& !(entityiterator instanceof Player)) {
																				entityiterator.m_6469_(
																						new DamageSource(world.m_9598_()
																								.m_175515_(Registries.f_268580_)
																								.m_246971_((DamageTypes.f_268566_)),
																								(entity instanceof TamableAnimal _tamIsSit
																										? _tamIsSit.m_269323_()
																										: null)),
																						(float) amount);
																			}
																			// Targets flagged zhoushushi are hit only when the
																			// owner's capability has kill set; without the
																			// capability the kill value of a new PlayerVariables
																			// is used. The gate at the top required a non-null
																			// owner.
																			if (entityiterator.getPersistentData().m_128471_("zhoushushi")
																					&& (entity instanceof TamableAnimal _tamIsSit
																							? _tamIsSit.m_269323_()
																							: null)
																									.getCapability(
																											ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY,
																											null)
																									.orElse(new ButterflyfairyModVariables.PlayerVariables()).kill) {
																				entityiterator.m_6469_(
																						new DamageSource(world.m_9598_()
																								.m_175515_(Registries.f_268580_)
																								.m_246971_((DamageTypes.f_268566_)),
																								(entity instanceof TamableAnimal _tamIsSit
																										? _tamIsSit.m_269323_()
																										: null)),
																						(float) amount);
																			}
																			// Players are hit only while game rule XIAOHUDIEPVP
																			// is on, scaled by playervar.
																			if (((entityiterator instanceof Player)
																					&& (world.m_6106_().m_5470_()
																							.m_46207_(ButterflyfairyModGameRules.XIAOHUDIEPVP)))) {
																				entityiterator.m_6469_(
																						new DamageSource(world.m_9598_()
																								.m_175515_(Registries.f_268580_)
																								.m_246971_((DamageTypes.f_268566_)),
																								(entity instanceof TamableAnimal _tamIsSit
																										? _tamIsSit.m_269323_()
																										: null)),
																						(float) (amount * playervar));
																			}
																		}
																	}
																	// exist requests a sound reductor cube. Attacktypes
																	// below 5, and 6, 7 and 9, set it outright; other
																	// attacktypes set it only under the same ishurt1
																	// test as the damage step. It is shared across the
																	// loop and not reset per target, so its final value
																	// comes from the last target that set or cleared it.
																	if (((entity.getPersistentData().m_128459_("attacktype")) >= 5)
																			&& ((entity.getPersistentData().m_128459_("attacktype")) != 6)
																			&& ((entity.getPersistentData().m_128459_("attacktype")) != 7)
																			&& ((entity.getPersistentData().m_128459_("attacktype")) != 9)) {
																		if (((entityiterator.getPersistentData()
																				.m_128459_("ishurt1")) < 1)
																				|| ((entityiterator.getPersistentData()
																						.m_128459_("ishurt1")) > 9)) {
																			exist = true;
																		}
																	} else {
																		exist = true;
																	}
																	// The checks below clear exist for a zhoushushi
																	// target without kill, for a player while
																	// XIAOHUDIEPVP is off, and for any hit of attacktype
																	// 10.5.
																	if (entityiterator.getPersistentData().m_128471_("zhoushushi")
																			&& !(entity instanceof TamableAnimal _tamIsSit
																					? _tamIsSit.m_269323_()
																					: null)
																							.getCapability(
																									ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY,
																									null)
																							.orElse(new ButterflyfairyModVariables.PlayerVariables()).kill) {
																		exist = false;
																	}
																	if (((entityiterator instanceof Player) && (!(world.m_6106_().m_5470_()
																			.m_46207_(ButterflyfairyModGameRules.XIAOHUDIEPVP))))) {
																		exist = false;
																	}
																	if (10.5 == entity.getPersistentData().m_128459_("attacktype")) {
																		exist = false;
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
			// Runs for every owned attacker that passed the gate, even when no target qualified.
			entity.getPersistentData().m_128347_("cubereduction", 1);
			soundbalabnce = 1;
			// A cube is spawned only if exist ended true and no CubicsoundreductorEntity lies in
			// the 1.1-sized box at the centre, so repeated hits at one spot do not stack cubes.
			if ((true == exist) && (world.m_6443_(CubicsoundreductorEntity.class, AABB.m_165882_(new Vec3(x, y, z), (1.1), (1.1), (1.1)), e -> true).isEmpty())) {
				if (world instanceof ServerLevel _level) {
					// Spawning happens only on a ServerLevel; a null result skips the setup but
					// not the energy drain below.
					Entity entityToSpawn = ButterflyfairyModEntities.CUBICSOUNDREDUCTOR.get().m_262451_(_level, null, null, BlockPos.m_274561_(x, y, z),
							MobSpawnType.MOB_SUMMONED, false, false);
					if (null != entityToSpawn) {
						entityToSpawn.m_146922_(world.m_213780_().m_188501_() * 360.0F);
						// The cube receives the attacker's attacktype and soundamount,
						// bfpowerlevel clamped to [0, 1], life 0, the hit centre as startx to
						// startz, and cubereduction 10.
						entityToSpawn.getPersistentData().m_128347_("attacktype", entity.getPersistentData().m_128459_("attacktype"));
						// The cube is tamed to the owner only when the owner is a Player.
						if (entityToSpawn instanceof TamableAnimal _toTame
								&& (entity instanceof TamableAnimal _tamIsSit ? _tamIsSit.m_269323_() : null) instanceof Player _owner)
							_toTame.m_21828_(_owner);
						entityToSpawn.getPersistentData().m_128347_("soundamount", (entity.getPersistentData().m_128459_("soundamount")));
						entityToSpawn.getPersistentData().m_128347_("bfpowerlevel",
								Math.min(1, Math.max((entity.getPersistentData().m_128459_("bfpowerlevel")), 0)));
						entityToSpawn.getPersistentData().m_128347_("life", 0);
						entityToSpawn.getPersistentData().m_128347_("startx", x);
						entityToSpawn.getPersistentData().m_128347_("starty", y);
						entityToSpawn.getPersistentData().m_128347_("startz", z);
						entityToSpawn.getPersistentData().m_128347_("cubereduction", 10);
						// breakblockx on the attacker is cleared only when a cube is actually
						// created.
						entity.getPersistentData().m_128379_("breakblockx", false);
						// The cube is added to the level after all its tags are set.
						_level.m_7967_(entityToSpawn);
					}
				}
				// energy drops by 8 / bfpowerlevel² × decayspeed / clamp(0.05 × soundamount, 1,
				// 999), so louder hits cost less. Example: bfpowerlevel 1, decayspeed 1 and
				// soundamount 20 give 8; soundamount 200 gives 8 / 10 = 0.8. This runs whenever
				// the cube condition holds, whether or not the level is a ServerLevel.
				entity.getPersistentData().m_128347_("energy", (entity.getPersistentData().m_128459_("energy") - (8 / Math.pow((entity.getPersistentData().m_128459_("bfpowerlevel")), 2))
						* (entity.getPersistentData().m_128459_("decayspeed")) / (Math.min(999, Math.max(0.05 * (entity.getPersistentData().m_128459_("soundamount")), 1)))));
			}
		}
	}
}
