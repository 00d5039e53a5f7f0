/*
 * Runs a charged lightning skill for any living entity whose player-variables capability and
 * persistent data mark it as casting skill 11, driven once per entity tick by the Forge
 * living-tick event. While the capability's magicattack is at least 10 it raises cooldowns each
 * tick. From persistent magicattack 40 on, it draws a rotating charging ring, sprays converging
 * sparks, and at each multiple of 6 up to 96 launches a bolt from a random free point near the
 * caster. Each bolt is a point held in persistent data (shockwavex/y/z, energy, attacktimer0,
 * launch look and wobble vectors) that advances up to 250 substeps per tick. It drops Targeta2
 * markers on visible players or mobs, homes on the nearest marker, and writes damage and
 * block-break settings to persistent keys before calling DodamageProcedure and
 * Blockdestroy3Procedure. Locals start fresh on every call, so only persistent data and the
 * capability carry state between ticks.
 */
package net.mcreator.butterflyfairy.procedures;

import java.util.Comparator;
import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.butterflyfairy.entity.Magicmiss4Entity;
import net.mcreator.butterflyfairy.entity.Targeta2Entity;
import net.mcreator.butterflyfairy.entity.TargetaEntity;
import net.mcreator.butterflyfairy.init.ButterflyfairyModEntities;
import net.mcreator.butterflyfairy.init.ButterflyfairyModGameRules;
import net.mcreator.butterflyfairy.init.ButterflyfairyModMobEffects;
import net.mcreator.butterflyfairy.init.ButterflyfairyModParticleTypes;
import net.mcreator.butterflyfairy.network.ButterflyfairyModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Registered on the Forge event bus through this annotation, so the static subscriber below is
 * found without manual registration.
 */
@Mod.EventBusSubscriber
public class SungodspearProcedure {
	/**
	 * LivingTickEvent is posted for every living entity on each tick, on client and server levels
	 * alike, so everything below runs for all of them and relies on the capability and
	 * persistent-data gates to do nothing for entities not casting this skill.
	 */
	@SubscribeEvent
	public static void onEntityTick(LivingEvent.LivingTickEvent event) {
		// Passes the entity's own level and current coordinates. The coordinates are only
		// forwarded to XulicancelProcedure; every position below is read again from the entity,
		// its capability or its persistent data.
		execute(event, event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(),
				event.getEntity());
	}

	/**
	 * Entry point for callers without an event. The event argument is never read in the body, so
	 * both paths behave the same.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	/**
	 * Per-tick driver of the skill. Persistent-data keys carry the bolt and charge state between
	 * calls, while the capability supplies the skill selection, stats such as xuligonji and the
	 * horizontal anchor values ysmyawfix and ysmyawfixz that bolt, ring and missile positions are
	 * built around.
	 */
	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		// A null entity would fail on the first capability read, so it is dropped here.
		if (entity == null)
			return;
		// Every one of these locals starts at false or 0 on each call, so stop21, stop5, priority
		// and the homing vector last only for the current tick; anything that must survive to the
		// next tick is written to persistent data.
		boolean spawn = false;
		boolean nullcheck = false;
		boolean stop21 = false;
		boolean hitblock = false;
		boolean stop = false;
		boolean stop3 = false;
		boolean stop4 = false;
		boolean reclaim = false;
		boolean stop5 = false;
		double radianArc = 0;
		double ypos = 0;
		double KILLINGFORCE = 0;
		double sign = 0;
		double ypos2 = 0;
		double attacktimer = 0;
		double horizontalOffsetMag = 0;
		double WEAPONTYPE = 0;
		double amount2 = 0;
		double zbias = 0;
		double radiustimer1 = 0;
		double rollAngle = 0;
		double horizontalOffsetDir = 0;
		double xpos2 = 0;
		double radius = 0;
		double circleDistanceConstant = 0;
		double amount = 0;
		double zpos = 0;
		double xpos = 0;
		double d = 0;
		double ybias = 0;
		double verticalOffset = 0;
		double DETECTOR = 0;
		double i = 0;
		double powerreduce = 0;
		double zpos2 = 0;
		double xbias = 0;
		double COUNT = 0;
		double dMajor = 0;
		double radianSteps = 0;
		double arcStart = 0;
		double sound = 0;
		double vectorlockx = 0;
		double vectorlocky = 0;
		double vectorlockz = 0;
		double dist3 = 0;
		double dist = 0;
		double velz = 0;
		double vely = 0;
		double velx = 0;
		double raycast = 0;
		double veldiff2 = 0;
		double xdetect = 0;
		double xdetect2 = 0;
		double ybias2 = 0;
		double iteration = 0;
		double zbias2 = 0;
		double ydetect2 = 0;
		double zdetect2 = 0;
		double ydetect = 0;
		double detecttime = 0;
		double velocity = 0;
		double blockx = 0;
		double blocky = 0;
		double blockz = 0;
		double xbias2 = 0;
		double veldiff = 0;
		double dist2 = 0;
		double zdetect = 0;
		double xpos3 = 0;
		double ypos3 = 0;
		double zpos3 = 0;
		double dist4 = 0;
		double dist5 = 0;
		double dot = 0;
		double yb = 0;
		double zb = 0;
		double xb = 0;
		double priority = 0;
		double vel = 0;
		double xrand = 0;
		double yrand = 0;
		double zrand = 0;
		double test = 0;
		// Release trigger: holds while cnt9 is 22, skill 11 is selected, xiaohudie is 1 and
		// allowrelease11 was left true by the charge branch below, which sets it from persistent
		// magicattack 120. Every capability read falls back to a fresh default PlayerVariables
		// when the entity has no capability, while the ifPresent writes are then skipped.
		if ((entity
				.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new ButterflyfairyModVariables.PlayerVariables())).cnt9 == 22
				&& (entity
						.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new ButterflyfairyModVariables.PlayerVariables())).skill == 11
				&& (entity
						.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new ButterflyfairyModVariables.PlayerVariables())).xiaohudie == 1
				&& (entity.getPersistentData().m_128471_("allowrelease11"))) {
			// Plays an off-hand swing on living entities.
			if (entity instanceof LivingEntity _entity)
				_entity.m_21011_(InteractionHand.OFF_HAND, true);
			{
				// attack5 is set to 15 on every tick this trigger holds, not just the first, with
				// a syncPlayerVariables call each time.
				double _setval = (double) 15;
				entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.attack5 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
		// Charge branch. It is gated on the capability's magicattack, while the stages below key
		// off the separate persistent-data value of the same name, so the two values can differ.
		if ((entity
				.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new ButterflyfairyModVariables.PlayerVariables())).magicattack >= 10
				&& (entity
						.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new ButterflyfairyModVariables.PlayerVariables())).skill == 11
				&& (entity
						.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new ButterflyfairyModVariables.PlayerVariables())).xiaohudie == 1) {
			// SWIMLEVEL is used only as a vertical offset: bolt tests, sounds, damage, ring and
			// spark positions all add it to their y coordinate.
			WEAPONTYPE = (entity
					.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new ButterflyfairyModVariables.PlayerVariables())).SWIMLEVEL;
			{
				// Each capability update reads the current value, then writes inside ifPresent.
				// The write runs at once, so later reads in this call see the raised cooldown and
				// cooldown0, each up by 1 per charging tick before any bolt cost.
				double _setval = (entity
						.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new ButterflyfairyModVariables.PlayerVariables())).cooldown + 1;
				entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cooldown = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = (entity
						.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new ButterflyfairyModVariables.PlayerVariables())).cooldown0 + 1;
				entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cooldown0 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// At persistent magicattack 130 or above XulicancelProcedure runs, but the rest of
			// this tick's processing still continues below.
			if (entity.getPersistentData().m_128459_("magicattack") >= 130) {
				XulicancelProcedure.execute(world, x, y, z, entity);
			}
			// Exactly at 10 a random phase is rolled: 180 - 360*random lies in (-180, 180], and
			// toDegrees scales that to roughly plus or minus 10313. The spark loop later passes it
			// to cos and sin as radians, so it serves as a random starting angle for this charge.
			if (entity.getPersistentData().m_128459_("magicattack") == 10) {
				entity.getPersistentData().m_128347_("oldyaw", (Math.toDegrees(180 - 360 * Math.random())));
			}
			// The bolts, the ring, the sparks and the release flag all wait until persistent
			// magicattack reaches 40.
			if (entity.getPersistentData().m_128459_("magicattack") >= 40.0) {
				// A new bolt starts when magicattack is an exact multiple of 6 and at most 100,
				// since round(m/6) equals m/6 only then. Within this branch the launch values are
				// 42, 48, up to 96: ten bolts if the counter passes each integer.
				if (((Math
						.round((entity.getPersistentData().m_128459_("magicattack")) / 6.0)) == ((entity
								.getPersistentData().m_128459_("magicattack")) / 6.0)) && entity.getPersistentData().m_128459_("magicattack") <= 100.0) {
					// Look for a free spot around the caster to start a new bolt
					for (int index0 = 0; index0 < 100; index0++) {
						// Each try picks an offset uniformly in (-3, 3] per axis. Only offsets
						// inside the radius-3 sphere are accepted, about 52 percent of tries
						// (113.1 of 216 cubic units), and the level query at the raised point must
						// not be positive.
						xrand = 3 - Math.random() * 6;
						yrand = 3 - Math.random() * 6;
						zrand = 3 - Math.random() * 6;
						// The candidate is written straight into shockwavex/y/z before it is
						// tested, so if all 100 tries are rejected these keys hold the last
						// rejected candidate instead of the bolt's previous position.
						entity.getPersistentData()
								.m_128347_("shockwavex",
										(entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new ButterflyfairyModVariables.PlayerVariables())).ysmyawfix + xrand);
						entity.getPersistentData().m_128347_("shockwavey", entity.m_20186_() + yrand);
						entity.getPersistentData().m_128347_("shockwavez",
								(entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new ButterflyfairyModVariables.PlayerVariables())).ysmyawfixz + zrand);
						// The test block is raised by WEAPONTYPE. The stored shockwavey leaves
						// that offset out, and each later use adds it back.
						if (world.m_45573_(BlockPos.m_274561_(entity.getPersistentData().m_128459_("shockwavex"),
								(entity.getPersistentData().m_128459_("shockwavey") + WEAPONTYPE),
								entity.getPersistentData().m_128459_("shockwavez"))) > 0) {
							spawn = false;
						} else {
							// Accepting a spot resets the bolt: the last thunder point, cnt back
							// to 0 so the advance loop below runs again, the clamped launch pitch,
							// snapshots of look vector and velocity, timers at 0, and stopskill
							// false.
							if (Math.sqrt(Math.pow(xrand, 2.0) + Math.pow(yrand, 2.0) + Math.pow(zrand, 2.0)) < 3) {
								spawn = true;
								entity.getPersistentData().m_128347_("oldshockwavex",
										(entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new ButterflyfairyModVariables.PlayerVariables())).ysmyawfix + xrand);
								entity.getPersistentData().m_128347_("oldshockwavey", entity.m_20186_() + yrand);
								entity.getPersistentData().m_128347_("oldshockwavez",
										(entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new ButterflyfairyModVariables.PlayerVariables())).ysmyawfixz + zrand);
								// times counts launched bolts; this method only ever increments
								// it.
								entity.getPersistentData().m_128347_("times", (entity.getPersistentData().m_128459_("times") + 1));
								entity.getPersistentData().m_128347_("cnt", 0);
								// oldpitch3 keeps the pitch clamped between -lookvectorangel and
								// +lookvectorangel; with lookvectorangel 60 a pitch of 75 is
								// stored as 60.
								entity.getPersistentData().m_128347_("oldpitch3",
										Math.min(
												(entity
														.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
														.orElse(new ButterflyfairyModVariables.PlayerVariables())).lookvectorangel,
												Math.max(entity.m_146909_(), (-1
														* ((entity
																.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
																.orElse(new ButterflyfairyModVariables.PlayerVariables())).lookvectorangel)))));
								entity.getPersistentData().m_128347_("oldyaw3", (entity.m_146908_()));
								// The current look vector is frozen as the bolt's heading; every
								// later step drifts along oldlookvector, not the caster's live
								// view.
								entity.getPersistentData().m_128347_("oldlookvectorx", (entity.getPersistentData().m_128459_("lookvectorx")));
								entity.getPersistentData().m_128347_("oldlookvectory", (entity.getPersistentData().m_128459_("lookvectory")));
								entity.getPersistentData().m_128347_("oldlookvectorz", (entity.getPersistentData().m_128459_("lookvectorz")));
								// The caster's velocity at launch is kept per axis and added into
								// the damage vector on every substep of this bolt.
								entity.getPersistentData().m_128347_("oldvelxaxis", (entity.m_20184_().m_7096_()));
								entity.getPersistentData().m_128347_("oldvelyaxis", (entity.m_20184_().m_7098_()));
								entity.getPersistentData().m_128347_("oldvelzaxis", (entity.m_20184_().m_7094_()));
								entity.getPersistentData().m_128347_("oldyaw2", 0);
								entity.getPersistentData().m_128347_("oldpitch2", 0);
								entity.getPersistentData().m_128347_("attacktimer0", 0);
								// Energy is the bolt's fuel: 40 + 0.6*xuligonji, so 40 at
								// xuligonji 0 and 100 at 100. Each substep burns
								// 0.04/bfpowerlevel, so at bfpowerlevel 1 a 40-energy bolt lasts
								// 1000 substeps, four full ticks of 250.
								entity.getPersistentData().m_128347_("energy",
										(40 + 0.6
												* (entity
														.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
														.orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji));
								entity.getPersistentData().m_128379_("stopskill", (false));
								// These are locals, so the homing vector also starts at zero on
								// every call whether or not a bolt launches.
								vectorlockx = 0;
								vectorlocky = 0;
								vectorlockz = 0;
								{
									// Launch cost: power drops by 0.25*(108 + 1.62*xuligonji),
									// which is 27 at xuligonji 0 and 67.5 at 100.
									double _setval = (entity
											.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new ButterflyfairyModVariables.PlayerVariables())).power
											- 0.25 * (108 + 1.62 * (entity
													.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
													.orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji);
									entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
										capability.power = _setval;
										capability.syncPlayerVariables(entity);
									});
								}
								{
									// cooldown gains 0.075*(72 + 1.08*xuligonji) and cooldown0
									// twice that at 0.15 times the same term; at xuligonji 0 these
									// are 5.4 and 10.8.
									double _setval = (entity
											.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new ButterflyfairyModVariables.PlayerVariables())).cooldown
											+ 0.075 * (72 + 1.08 * (entity
													.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
													.orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji);
									entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
										capability.cooldown = _setval;
										capability.syncPlayerVariables(entity);
									});
								}
								{
									double _setval = (entity
											.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new ButterflyfairyModVariables.PlayerVariables())).cooldown0
											+ 0.15 * (72 + 1.08 * (entity
													.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
													.orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji);
									entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
										capability.cooldown0 = _setval;
										capability.syncPlayerVariables(entity);
									});
								}
								// The CALCULATE_1 effect reads cooldown after the rise above and
								// lasts 0.75 of it in ticks, amplifier 1, with the ambient and
								// visible flags off; a cooldown of 20 gives 15 ticks.
								if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
									_entity.m_7292_(new MobEffectInstance(ButterflyfairyModMobEffects.CALCULATE_1.get(), ((int) (0.75
											* ((entity
													.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
													.orElse(new ButterflyfairyModVariables.PlayerVariables())).cooldown))), 1, false, false));
								// The launch flash shows with chance bfpowerlevel, every time once
								// it is at least 1, with counts of 3 and 5 times bfpowerlevel
								// truncated to int. sendParticles exists only on ServerLevel,
								// hence the instance checks.
								if ((Math.random() < entity.getPersistentData().m_128459_("bfpowerlevel"))) {
									if (world instanceof ServerLevel _level)
										_level.m_8767_(ParticleTypes.f_123813_, entity.getPersistentData().m_128459_("shockwavex"),
												(entity.getPersistentData().m_128459_("shockwavey") + WEAPONTYPE),
												entity.getPersistentData().m_128459_("shockwavez"),
												((int) (3 * entity.getPersistentData().m_128459_("bfpowerlevel"))), 0.3, 0.3, 0.3, 0.2);
									if (world instanceof ServerLevel _level)
										_level.m_8767_(ParticleTypes.f_123747_, entity.getPersistentData().m_128459_("shockwavex"),
												(entity.getPersistentData().m_128459_("shockwavey") + WEAPONTYPE),
												entity.getPersistentData().m_128459_("shockwavez"), 1, 0.01, 0.01, 0.01, 0.01);
									if (world instanceof ServerLevel _level)
										_level.m_8767_(ParticleTypes.f_123815_, entity.getPersistentData().m_128459_("shockwavex"),
												(entity.getPersistentData().m_128459_("shockwavey") + WEAPONTYPE),
												entity.getPersistentData().m_128459_("shockwavez"),
												((int) (5 * entity.getPersistentData().m_128459_("bfpowerlevel"))), 0.1, 0.1, 0.1, 0.01);
								}
								// Launch thunder at the bolt's start: volume bfpowerlevel*(0.82 +
								// 0.01*xuligonji), fixed pitch 1.6. bfpowerlevel 1 and xuligonji
								// 50 give volume 1.32.
								if (world instanceof Level _level) {
									_level.m_5594_(null,
											BlockPos.m_274561_(entity.getPersistentData().m_128459_("shockwavex"),
													(entity.getPersistentData().m_128459_("shockwavey") + WEAPONTYPE),
													entity.getPersistentData().m_128459_("shockwavez")),
											ForgeRegistries.SOUND_EVENTS
													.getValue(new ResourceLocation("entity.lightning_bolt.thunder")),
											SoundSource.NEUTRAL,
											(float) (entity.getPersistentData().m_128459_("bfpowerlevel") * (0.82 + (entity
													.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
													.orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji * 0.01)),
											1.6f);
								}
								// Ends the search once a spot is accepted, so at most one bolt
								// starts per tick.
								break;
							} else {
								spawn = false;
							}
						}
					}
				}
				// A bolt advances only while cnt is at most 4. cnt gains 1 per tick below and the
				// ring loop then adds its phase steps to the same key. Near magicattack 42 that is
				// about 1.12 per tick (1 + 3*0.4*pi/32), so cnt runs 0, 1.12, 2.24, 3.35 and the
				// bolt moves on four ticks unless its energy runs out first.
				if (entity.getPersistentData().m_128459_("cnt") <= 4) {
					// attacktype 10 is rewritten on every tick the bolt is active.
					entity.getPersistentData().m_128347_("attacktype", 10);
					// Advance the bolt step by step while it still has energy
					for (int index1 = 0; index1 < 250; index1++) {
						// Up to 250 substeps per tick; once energy reaches 0 the remaining
						// iterations do nothing.
						if (!(entity.getPersistentData().m_128459_("energy") <= 0)) {
							if (entity.getPersistentData().m_128459_("energy") > 0 && (false == (entity.getPersistentData().m_128471_("stopskill")))) {
								// Target scan every 50 substeps. attacktimer0 grows by 0.2 per
								// substep and the test accepts values within 0.02 of a multiple of
								// 10, a tolerance that absorbs rounding drift from repeated 0.2
								// additions; the > 9 guard skips 0. At 50 per tick this gives five
								// scans per full tick.
								if ((entity.getPersistentData().m_128459_("attacktimer0") > 9)
										&& ((Math.abs(((Math.round((entity.getPersistentData().m_128459_("attacktimer0")) / 10.0))
												- ((entity.getPersistentData().m_128459_("attacktimer0")) / 10.0)))) < 0.002)) {
									{
										// First pass: if any entity within 12 blocks per axis of
										// the bolt has attackpriority of at least 1, priority
										// becomes 1 and only such entities qualify in the second
										// pass. priority is never lowered during the call, so once
										// raised it holds for every later scan this tick.
										final Vec3 _center = new Vec3(entity.getPersistentData().m_128459_("shockwavex"),
												(entity.getPersistentData().m_128459_("shockwavey") + WEAPONTYPE), entity.getPersistentData().m_128459_("shockwavez"));
										List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(12.0), e -> true)
												.stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
										for (Entity entityiterator : _entfound) {
											if ((entityiterator.getPersistentData().m_128459_("attackpriority")) >= 1) {
												priority = 1;
											}
										}
									}
									{
										// Second pass walks entities nearest first, taking living
										// ones whose attackpriority meets priority. A missing key
										// reads as 0, so with priority 0 every living entity
										// qualifies.
										final Vec3 _center = new Vec3(entity.getPersistentData().m_128459_("shockwavex"),
												(entity.getPersistentData().m_128459_("shockwavey") + WEAPONTYPE), entity.getPersistentData().m_128459_("shockwavez"));
										List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(12.0), e -> true)
												.stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
										for (Entity entityiterator : _entfound) {
											if (((entityiterator.m_6084_())
													&& ((entityiterator.getPersistentData().m_128459_("attackpriority")) >= (priority)))) {
												// Player targets need another player, the
												// XIAOHUDIEPVP game rule on, no marker yet this call
												// (stop21), and either the caster's kill flag or a
												// target without zhoushushi. stop21 stays true for
												// the rest of the call, so at most one player gets a
												// marker per tick.
												if (entityiterator instanceof Player && (entity != entityiterator) && (entity != entityiterator)
														&& true == world.m_6106_().m_5470_().m_46207_(ButterflyfairyModGameRules.XIAOHUDIEPVP)
														&& false == stop21
														&& ((entity
																.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
																.orElse(new ButterflyfairyModVariables.PlayerVariables())).kill
																|| false == (entityiterator.getPersistentData().m_128471_("zhoushushi")))) {
													// Distance from the bolt to the target's center
													// (feet y plus half height), clamped to [0.1, 999]
													// so the divisions below never divide by zero.
													dist = Math.min(999, Math.max(Math.sqrt(Math
															.pow((((entity.getPersistentData().m_128459_("shockwavez")) - entityiterator.m_20189_())), 2.0)
															+ Math.pow(
																	(((entity.getPersistentData().m_128459_("shockwavey") + WEAPONTYPE)
																			- (entityiterator.m_20186_() + (entityiterator.m_20206_() * 0.5)))),
																	2.0)
															+ Math.pow((((entity.getPersistentData().m_128459_("shockwavex")) - entityiterator.m_20185_())),
																	2.0)),
															0.1));
													raycast = 0;
													stop3 = false;
													// Check line of sight from the target to the bolt
													for (int index2 = 0; index2 < (int) (4 * dist - 1); index2++) {
														// The sight line steps 0.25 from the target's center
														// toward the bolt for int(4*dist - 1) steps,
														// stopping short of the bolt: dist 3 gives 11 steps
														// reaching 2.75. A dist below 0.5 gives no steps,
														// which leaves stop3 false.
														raycast = raycast + 0.25;
														xdetect = entityiterator.m_20185_() + (raycast * ((((entity.getPersistentData().m_128459_("shockwavex")) - entityiterator.m_20185_()))
																/ dist));
														ydetect = entityiterator.m_20186_() + (entityiterator.m_20206_() * 0.5)
																+ (raycast * ((((entity.getPersistentData().m_128459_("shockwavey") + WEAPONTYPE)
																		- (entityiterator.m_20186_() + (entityiterator.m_20206_() * 0.5)))) / dist));
														zdetect = entityiterator.m_20189_() + (raycast * ((((entity.getPersistentData().m_128459_("shockwavez")) - entityiterator.m_20189_()))
																/ dist));
														// At each step the check probes the point itself and
														// the 8 corners offset by 0.125 either way on each
														// axis (0.375 - 0.25, then -0.125). Any positive
														// level query sets stop3 and blocks the marker;
														// later steps keep running but cannot clear it.
														xbias = 0.375;
														for (int index3 = 0; index3 < 2; index3++) {
															xbias = xbias - 0.25;
															ybias = 0.375;
															for (int index4 = 0; index4 < 2; index4++) {
																ybias = ybias - 0.25;
																zbias = 0.375;
																for (int index5 = 0; index5 < 2; index5++) {
																	zbias = zbias - 0.25;
																	if (world.m_45573_(BlockPos.m_274561_(xdetect, ydetect, zdetect)) > 0) {
																		stop3 = true;
																		break;
																	}
																	if (world.m_45573_(BlockPos.m_274561_(xdetect + xbias, ydetect + ybias, zdetect + zbias)) > 0) {
																		stop3 = true;
																		break;
																	}
																}
																// These breaks unwind the three corner loops as soon
																// as one probe hits.
																if (true == stop3) {
																	break;
																}
															}
															if (true == stop3) {
																break;
															}
														}
													}
													// xb, yb and zb clamp the bolt's position into the
													// target's box (half width sideways, half height
													// about the center), the box point nearest the bolt.
													// A bolt 3 blocks east of a 0.6-wide mob gives xb =
													// center x + 0.3.
													xb = entityiterator.m_20185_() + Math.min(entityiterator.m_20205_() * 0.5,
															Math.max(entity.getPersistentData().m_128459_("shockwavex") - entityiterator.m_20185_(),
																	entityiterator.m_20205_() * -0.5));
													yb = entityiterator.m_20186_() + (entityiterator.m_20206_() * 0.5) + Math
															.min(entityiterator.m_20206_() * 0.5,
																	Math.max((entity.getPersistentData().m_128459_("shockwavey") + WEAPONTYPE)
																			- (entityiterator.m_20186_() + (entityiterator.m_20206_() * 0.5)),
																			entityiterator.m_20206_() * -0.5));
													zb = entityiterator.m_20189_() + Math.min(entityiterator.m_20205_() * 0.5,
															Math.max(entity.getPersistentData().m_128459_("shockwavez") - entityiterator.m_20189_(),
																	entityiterator.m_20205_() * -0.5));
													// dist2 is the bolt's distance to that nearest box
													// point, clamped to [0.2, 200]. attractx/y/z are the
													// bolt-to-point offsets divided by it, a unit vector
													// beyond 0.2 blocks and shorter than unit closer in.
													entity.getPersistentData().m_128347_("dist2",
															Math.min(200,
																	Math.max(Math.sqrt(
																			Math.pow(((entity.getPersistentData().m_128459_("shockwavex")) - xb), 2.0)
																					+ Math.pow((((entity.getPersistentData().m_128459_("shockwavey")
																							+ WEAPONTYPE) - yb)), 2.0)
																					+ Math.pow(((entity.getPersistentData().m_128459_("shockwavez")) - zb), 2.0)),
																			0.2)));
													entity.getPersistentData().m_128347_("attractx",
															((xb - entity.getPersistentData().m_128459_("shockwavex")) / entity.getPersistentData().m_128459_("dist2")));
													entity.getPersistentData()
															.m_128347_("attracty",
																	((yb - (entity.getPersistentData().m_128459_("shockwavey") + WEAPONTYPE))
																			/ entity.getPersistentData().m_128459_("dist2")));
													entity.getPersistentData().m_128347_("attractz",
															((zb - entity.getPersistentData().m_128459_("shockwavez")) / entity.getPersistentData().m_128459_("dist2")));
													// stop5 marks the bolt as already inside the
													// target's box, strictly on every axis. It is not
													// reset per target, so once set no later target in
													// this call gets a marker.
													if (Math.abs(entity.getPersistentData().m_128459_("shockwavez") - entityiterator.m_20189_()) < entityiterator
															.m_20205_() * 0.5
															&& Math.abs((entity.getPersistentData().m_128459_("shockwavey") + WEAPONTYPE)
																	- (entityiterator.m_20186_() + (entityiterator.m_20206_() * 0.5))) < entityiterator
																			.m_20206_() * 0.5
															&& Math.abs(entity.getPersistentData().m_128459_("shockwavex") - entityiterator.m_20185_()) < entityiterator
																	.m_20205_() * 0.5) {
														stop5 = true;
													}
													// A marker is made only on the server, when the bolt
													// is outside the box and the sight line was clear.
													if ((false == stop5) && (false == stop3) && world instanceof ServerLevel _serverLevel) {
														{
															// The Targeta2 marker is created at the nearest box
															// point and configured before m_7967_ adds it to the
															// level: random yaw, the caster as owner if tamable
															// and the caster is a player, lockedbymagic, life 2,
															// invulnerable, then moved to the exact point
															// because BlockPos.containing floors the spawn
															// position.
															Entity entityinstance = ButterflyfairyModEntities.TARGETA_2.get()
																	.m_262451_(_serverLevel, null, null,
																			BlockPos.m_274561_(
																					entityiterator.m_20185_() + Math.min(entityiterator.m_20205_() * 0.5,
																							Math.max(entity.getPersistentData().m_128459_("shockwavex")
																									- entityiterator.m_20185_(), entityiterator.m_20205_() * -0.5)),
																					entityiterator.m_20186_() + (entityiterator.m_20206_() * 0.5) + Math
																							.min(entityiterator.m_20206_() * 0.5,
																									Math.max(
																											(entity.getPersistentData().m_128459_("shockwavey")
																													+ WEAPONTYPE)
																													- (entityiterator.m_20186_()
																															+ (entityiterator.m_20206_() * 0.5)),
																											entityiterator.m_20206_() * -0.5)),
																					entityiterator.m_20189_() + Math.min(entityiterator.m_20205_() * 0.5,
																							Math.max(entity.getPersistentData().m_128459_("shockwavez")
																									- entityiterator.m_20189_(), entityiterator.m_20205_() * -0.5))),
																			MobSpawnType.MOB_SUMMONED, false, false);
															if (entityinstance != null) {
																entityinstance.m_146922_(world.m_213780_().m_188501_() * 360F);
																if (entityinstance instanceof TamableAnimal _toTame && entity instanceof Player _owner)
																	_toTame.m_21828_(_owner);
																entityinstance.getPersistentData().m_128379_("lockedbymagic", (true));
																entityinstance.getPersistentData().m_128347_("life", 2);
																entityinstance.m_20331_(true);
																Entity _ent = entityinstance;
																_ent.m_6021_(
																		(entityiterator.m_20185_() + Math.min(entityiterator.m_20205_() * 0.5,
																				Math.max(entity.getPersistentData().m_128459_("shockwavex") - entityiterator.m_20185_(),
																						entityiterator.m_20205_() * -0.5))),
																		(entityiterator.m_20186_() + (entityiterator.m_20206_() * 0.5)
																				+ Math.min(entityiterator.m_20206_() * 0.5,
																						Math.max((entity.getPersistentData().m_128459_("shockwavey") + WEAPONTYPE)
																								- (entityiterator.m_20186_()
																										+ (entityiterator.m_20206_() * 0.5)),
																								entityiterator.m_20206_() * -0.5))),
																		(entityiterator.m_20189_() + Math.min(entityiterator.m_20205_() * 0.5,
																				Math.max(entity.getPersistentData().m_128459_("shockwavez") - entityiterator.m_20189_(),
																						entityiterator.m_20205_() * -0.5))));
																// This branch runs only when the created entity is a
																// ServerPlayer, moving it through its connection
																// instead.
																if (_ent instanceof ServerPlayer _serverPlayer)
																	_serverPlayer.f_8906_.m_9774_((entityiterator.m_20185_() + Math.min(entityiterator.m_20205_() * 0.5,
																			Math.max(entity.getPersistentData().m_128459_("shockwavex") - entityiterator.m_20185_(), entityiterator.m_20205_() * -0.5))),
																			(entityiterator.m_20186_() + (entityiterator.m_20206_() * 0.5) + Math.min(entityiterator.m_20206_() * 0.5,
																					Math.max((entity.getPersistentData().m_128459_("shockwavey") + WEAPONTYPE)
																							- (entityiterator.m_20186_() + (entityiterator.m_20206_() * 0.5)),
																							entityiterator.m_20206_() * -0.5))),
																			(entityiterator.m_20189_() + Math.min(entityiterator.m_20205_() * 0.5,
																					Math.max(entity.getPersistentData().m_128459_("shockwavez") - entityiterator.m_20189_(), entityiterator.m_20205_() * -0.5))),
																			_ent.m_146908_(), _ent.m_146909_());
																// iteration counts markers made in this call. stop21
																// is set by both branches, so a mob marker also
																// blocks any player marker later in the same call.
																iteration = iteration + 1;
																stop21 = true;
																_serverLevel.m_7967_(entityinstance);
															}
														}
													}
												}
												// Mob targets: any Mob other than the caster,
												// TargetaEntity markers, Magicmiss4 missiles and
												// entities flagged magic, with the same
												// kill/zhoushushi rule. The stop flag it checks
												// stays false throughout this method, so mob markers
												// have no per-call cap beyond stop5.
												if ((entityiterator instanceof Mob) && !(entityiterator instanceof TargetaEntity) && (entity != entityiterator)
														&& (false == (entityiterator.getPersistentData().m_128471_("magic")))
														&& (!(entityiterator instanceof Magicmiss4Entity)) && false == stop
														&& ((entity
																.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
																.orElse(new ButterflyfairyModVariables.PlayerVariables())).kill
																|| false == (entityiterator.getPersistentData().m_128471_("zhoushushi")))) {
													// Same clamped center distance and sight-line probe
													// as the player branch; here the inside-box test
													// runs before the nearest-point step, which gives
													// the same outcome.
													dist = Math.min(999, Math.max(Math.sqrt(Math
															.pow((((entity.getPersistentData().m_128459_("shockwavez")) - entityiterator.m_20189_())), 2.0)
															+ Math.pow(
																	(((entity.getPersistentData().m_128459_("shockwavey") + WEAPONTYPE)
																			- (entityiterator.m_20186_() + (entityiterator.m_20206_() * 0.5)))),
																	2.0)
															+ Math.pow((((entity.getPersistentData().m_128459_("shockwavex")) - entityiterator.m_20185_())),
																	2.0)),
															0.1));
													raycast = 0;
													stop3 = false;
													// Check line of sight from the target to the bolt
													for (int index6 = 0; index6 < (int) (4 * dist - 1); index6++) {
														raycast = raycast + 0.25;
														xdetect = entityiterator.m_20185_() + (raycast * ((((entity.getPersistentData().m_128459_("shockwavex")) - entityiterator.m_20185_()))
																/ dist));
														ydetect = entityiterator.m_20186_() + (entityiterator.m_20206_() * 0.5)
																+ (raycast * ((((entity.getPersistentData().m_128459_("shockwavey") + WEAPONTYPE)
																		- (entityiterator.m_20186_() + (entityiterator.m_20206_() * 0.5)))) / dist));
														zdetect = entityiterator.m_20189_() + (raycast * ((((entity.getPersistentData().m_128459_("shockwavez")) - entityiterator.m_20189_()))
																/ dist));
														xbias = 0.375;
														for (int index7 = 0; index7 < 2; index7++) {
															xbias = xbias - 0.25;
															ybias = 0.375;
															for (int index8 = 0; index8 < 2; index8++) {
																ybias = ybias - 0.25;
																zbias = 0.375;
																for (int index9 = 0; index9 < 2; index9++) {
																	zbias = zbias - 0.25;
																	if (world.m_45573_(BlockPos.m_274561_(xdetect, ydetect, zdetect)) > 0) {
																		stop3 = true;
																		break;
																	}
																	if (world.m_45573_(BlockPos.m_274561_(xdetect + xbias, ydetect + ybias, zdetect + zbias)) > 0) {
																		stop3 = true;
																		break;
																	}
																}
																if (true == stop3) {
																	break;
																}
															}
															if (true == stop3) {
																break;
															}
														}
													}
													if (Math.abs(entity.getPersistentData().m_128459_("shockwavez") - entityiterator.m_20189_()) < entityiterator
															.m_20205_() * 0.5
															&& Math.abs((entity.getPersistentData().m_128459_("shockwavey") + WEAPONTYPE)
																	- (entityiterator.m_20186_() + (entityiterator.m_20206_() * 0.5))) < entityiterator
																			.m_20206_() * 0.5
															&& Math.abs(entity.getPersistentData().m_128459_("shockwavex") - entityiterator.m_20185_()) < entityiterator
																	.m_20205_() * 0.5) {
														stop5 = true;
													}
													xb = entityiterator.m_20185_() + Math.min(entityiterator.m_20205_() * 0.5,
															Math.max(entity.getPersistentData().m_128459_("shockwavex") - entityiterator.m_20185_(),
																	entityiterator.m_20205_() * -0.5));
													yb = entityiterator.m_20186_() + (entityiterator.m_20206_() * 0.5) + Math
															.min(entityiterator.m_20206_() * 0.5,
																	Math.max((entity.getPersistentData().m_128459_("shockwavey") + WEAPONTYPE)
																			- (entityiterator.m_20186_() + (entityiterator.m_20206_() * 0.5)),
																			entityiterator.m_20206_() * -0.5));
													zb = entityiterator.m_20189_() + Math.min(entityiterator.m_20205_() * 0.5,
															Math.max(entity.getPersistentData().m_128459_("shockwavez") - entityiterator.m_20189_(),
																	entityiterator.m_20205_() * -0.5));
													entity.getPersistentData().m_128347_("dist2",
															Math.min(200,
																	Math.max(Math.sqrt(
																			Math.pow(((entity.getPersistentData().m_128459_("shockwavex")) - xb), 2.0)
																					+ Math.pow((((entity.getPersistentData().m_128459_("shockwavey")
																							+ WEAPONTYPE) - yb)), 2.0)
																					+ Math.pow(((entity.getPersistentData().m_128459_("shockwavez")) - zb), 2.0)),
																			0.2)));
													entity.getPersistentData().m_128347_("attractx",
															((xb - entity.getPersistentData().m_128459_("shockwavex")) / entity.getPersistentData().m_128459_("dist2")));
													entity.getPersistentData()
															.m_128347_("attracty",
																	((yb - (entity.getPersistentData().m_128459_("shockwavey") + WEAPONTYPE))
																			/ entity.getPersistentData().m_128459_("dist2")));
													entity.getPersistentData().m_128347_("attractz",
															((zb - entity.getPersistentData().m_128459_("shockwavez")) / entity.getPersistentData().m_128459_("dist2")));
													// Marker creation identical to the player branch,
													// placed at the mob's nearest box point.
													if ((false == stop5) && (false == stop3) && world instanceof ServerLevel _serverLevel) {
														{
															Entity entityinstance = ButterflyfairyModEntities.TARGETA_2.get()
																	.m_262451_(_serverLevel, null, null,
																			BlockPos.m_274561_(
																					entityiterator.m_20185_() + Math.min(entityiterator.m_20205_() * 0.5,
																							Math.max(entity.getPersistentData().m_128459_("shockwavex")
																									- entityiterator.m_20185_(), entityiterator.m_20205_() * -0.5)),
																					entityiterator.m_20186_() + (entityiterator.m_20206_() * 0.5) + Math
																							.min(entityiterator.m_20206_() * 0.5,
																									Math.max(
																											(entity.getPersistentData().m_128459_("shockwavey")
																													+ WEAPONTYPE)
																													- (entityiterator.m_20186_()
																															+ (entityiterator.m_20206_() * 0.5)),
																											entityiterator.m_20206_() * -0.5)),
																					entityiterator.m_20189_() + Math.min(entityiterator.m_20205_() * 0.5,
																							Math.max(entity.getPersistentData().m_128459_("shockwavez")
																									- entityiterator.m_20189_(), entityiterator.m_20205_() * -0.5))),
																			MobSpawnType.MOB_SUMMONED, false, false);
															if (entityinstance != null) {
																entityinstance.m_146922_(world.m_213780_().m_188501_() * 360F);
																if (entityinstance instanceof TamableAnimal _toTame && entity instanceof Player _owner)
																	_toTame.m_21828_(_owner);
																entityinstance.getPersistentData().m_128379_("lockedbymagic", (true));
																entityinstance.getPersistentData().m_128347_("life", 2);
																entityinstance.m_20331_(true);
																Entity _ent = entityinstance;
																_ent.m_6021_(
																		(entityiterator.m_20185_() + Math.min(entityiterator.m_20205_() * 0.5,
																				Math.max(entity.getPersistentData().m_128459_("shockwavex") - entityiterator.m_20185_(),
																						entityiterator.m_20205_() * -0.5))),
																		(entityiterator.m_20186_() + (entityiterator.m_20206_() * 0.5)
																				+ Math.min(entityiterator.m_20206_() * 0.5,
																						Math.max((entity.getPersistentData().m_128459_("shockwavey") + WEAPONTYPE)
																								- (entityiterator.m_20186_()
																										+ (entityiterator.m_20206_() * 0.5)),
																								entityiterator.m_20206_() * -0.5))),
																		(entityiterator.m_20189_() + Math.min(entityiterator.m_20205_() * 0.5,
																				Math.max(entity.getPersistentData().m_128459_("shockwavez") - entityiterator.m_20189_(),
																						entityiterator.m_20205_() * -0.5))));
																if (_ent instanceof ServerPlayer _serverPlayer)
																	_serverPlayer.f_8906_.m_9774_((entityiterator.m_20185_() + Math.min(entityiterator.m_20205_() * 0.5,
																			Math.max(entity.getPersistentData().m_128459_("shockwavex") - entityiterator.m_20185_(), entityiterator.m_20205_() * -0.5))),
																			(entityiterator.m_20186_() + (entityiterator.m_20206_() * 0.5) + Math.min(entityiterator.m_20206_() * 0.5,
																					Math.max((entity.getPersistentData().m_128459_("shockwavey") + WEAPONTYPE)
																							- (entityiterator.m_20186_() + (entityiterator.m_20206_() * 0.5)),
																							entityiterator.m_20206_() * -0.5))),
																			(entityiterator.m_20189_() + Math.min(entityiterator.m_20205_() * 0.5,
																					Math.max(entity.getPersistentData().m_128459_("shockwavez") - entityiterator.m_20189_(), entityiterator.m_20205_() * -0.5))),
																			_ent.m_146908_(), _ent.m_146909_());
																iteration = iteration + 1;
																stop21 = true;
																_serverLevel.m_7967_(entityinstance);
															}
														}
													}
												}
											}
										}
									}
								}
								// attacktimer0 advances 0.2 per substep, 50 per full tick, and
								// persists, so the scan, wobble and thunder-pitch schedules carry
								// on across ticks.
								entity.getPersistentData().m_128347_("attacktimer0",
										(entity.getPersistentData().m_128459_("attacktimer0") + 0.2));
								attacktimer = attacktimer + 0.2;
								amount = 0.5 + Math.random();
								amount2 = 0.5 + Math.random();
								// powerreduce scales effects by remaining energy:
								// bfpowerlevel*sqrt(clamp(energy/46, 0, 2)). Energy 46 gives
								// exactly bfpowerlevel, 40 gives about 0.93 times it, and 92 or
								// more hits the sqrt(2) cap.
								powerreduce = (entity.getPersistentData().m_128459_("bfpowerlevel")
										* Math.sqrt(Math.min(2, Math.max((entity.getPersistentData().m_128459_("energy")) / 46.0, 0))));
								// The position before this substep's move is kept; damage,
								// particles and block breaking below all act there, one step
								// behind the stored bolt.
								xpos = entity.getPersistentData().m_128459_("shockwavex");
								ypos = entity.getPersistentData().m_128459_("shockwavey");
								zpos = entity.getPersistentData().m_128459_("shockwavez");
								// Every 40 substeps, when attacktimer0 is within 0.016 of a
								// multiple of 8 (including 0 at launch), a new wobble vector is
								// drawn with each axis in (-0.35, 0.35].
								if ((Math.abs(
										(Math.round((entity.getPersistentData().m_128459_("attacktimer0") / 8.0)) - ((entity.getPersistentData().m_128459_("attacktimer0"))) / 8.0)))
										< 0.002) {
									attacktimer = 0;
									entity.getPersistentData().m_128347_("oldlookvectorx2", (0.7 * (0.5 - Math.random())));
									entity.getPersistentData().m_128347_("oldlookvectory2", (0.7 * (0.5 - Math.random())));
									entity.getPersistentData().m_128347_("oldlookvectorz2", (0.7 * (0.5 - Math.random())));
								}
								// Steer towards the nearest locked target marker
								if (!(world.m_6443_(Targeta2Entity.class, AABB.m_165882_(new Vec3(entity.getPersistentData().m_128459_("shockwavex"),
										(entity.getPersistentData().m_128459_("shockwavey") + WEAPONTYPE), entity.getPersistentData().m_128459_("shockwavez")),
										100, 100, 100), e -> true).isEmpty())) {
									// Any Targeta2 inside a 100-block box centered on the bolt, 50
									// each way, is a candidate, and the nearest by squared
									// distance is looked up again for each coordinate. dist3 is
									// the distance from the bolt's raised position to it, clamped
									// to [0.1, 999].
									dist3 = Math.min(999,
											Math.max(Math.sqrt(Math.pow(
													(((world
															.m_6443_(Targeta2Entity.class,
																	AABB.m_165882_(
																			new Vec3(entity.getPersistentData().m_128459_("shockwavex"),
																					(entity.getPersistentData().m_128459_("shockwavey") + WEAPONTYPE),
																					entity.getPersistentData().m_128459_("shockwavez")),
																			100, 100, 100),
																	e -> true)
															.stream().sorted(new Object() {
																Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
																	return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x, _y, _z));
																}
															}.compareDistOf(entity.getPersistentData().m_128459_("shockwavex"),
																	(entity.getPersistentData().m_128459_("shockwavey") + WEAPONTYPE),
																	entity.getPersistentData().m_128459_("shockwavez")))
															.findFirst().orElse(null)).m_20189_() - zpos)),
													2.0)
													+ Math.pow(
															(((world
																	.m_6443_(Targeta2Entity.class,
																			AABB.m_165882_(
																					new Vec3(entity.getPersistentData().m_128459_("shockwavex"),
																							(entity.getPersistentData().m_128459_("shockwavey") + WEAPONTYPE),
																							entity.getPersistentData().m_128459_("shockwavez")),
																					100, 100, 100),
																			e -> true)
																	.stream().sorted(new Object() {
																		Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
																			return Comparator
																					.comparingDouble(_entcnd -> _entcnd.m_20275_(_x, _y, _z));
																		}
																	}.compareDistOf(entity.getPersistentData().m_128459_("shockwavex"),
																			(entity.getPersistentData().m_128459_("shockwavey") + WEAPONTYPE),
																			entity.getPersistentData().m_128459_("shockwavez")))
																	.findFirst().orElse(null)).m_20186_() - (ypos + WEAPONTYPE))),
															2.0)
													+ Math.pow(
															(((world
																	.m_6443_(Targeta2Entity.class,
																			AABB.m_165882_(
																					new Vec3(entity.getPersistentData().m_128459_("shockwavex"),
																							(entity.getPersistentData().m_128459_("shockwavey") + WEAPONTYPE),
																							entity.getPersistentData().m_128459_("shockwavez")),
																					100, 100, 100),
																			e -> true)
																	.stream().sorted(new Object() {
																		Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
																			return Comparator
																					.comparingDouble(_entcnd -> _entcnd.m_20275_(_x, _y, _z));
																		}
																	}.compareDistOf(entity.getPersistentData().m_128459_("shockwavex"),
																			(entity.getPersistentData().m_128459_("shockwavey") + WEAPONTYPE),
																			entity.getPersistentData().m_128459_("shockwavez")))
																	.findFirst().orElse(null)).m_20185_() - xpos)),
															2.0)),
											0.1));
									// Homing engages only between 2 and 30 blocks. The pull is the
									// offset divided by dist3^1.1, just under unit length: 0.79 at
									// 10 blocks, 0.71 at 29. Outside that band, or with no marker,
									// the vector keeps what it held earlier in this call, zero at
									// first.
									if (dist3 > 2 && dist3 < 30) {
										vectorlockx = (((world
												.m_6443_(Targeta2Entity.class,
														AABB.m_165882_(new Vec3(entity.getPersistentData().m_128459_("shockwavex"),
																(entity.getPersistentData().m_128459_("shockwavey") + WEAPONTYPE),
																entity.getPersistentData().m_128459_("shockwavez")),
																100, 100, 100),
														e -> true)
												.stream().sorted(new Object() {
													Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
														return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x, _y, _z));
													}
												}.compareDistOf(entity.getPersistentData().m_128459_("shockwavex"),
														(entity.getPersistentData().m_128459_("shockwavey") + WEAPONTYPE), entity.getPersistentData().m_128459_("shockwavez")))
												.findFirst().orElse(null)).m_20185_() - xpos)) / Math.pow(dist3, 1.1);
										vectorlocky = (((world
												.m_6443_(Targeta2Entity.class,
														AABB.m_165882_(new Vec3(entity.getPersistentData().m_128459_("shockwavex"),
																(entity.getPersistentData().m_128459_("shockwavey") + WEAPONTYPE),
																entity.getPersistentData().m_128459_("shockwavez")),
																100, 100, 100),
														e -> true)
												.stream().sorted(new Object() {
													Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
														return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x, _y, _z));
													}
												}.compareDistOf(entity.getPersistentData().m_128459_("shockwavex"),
														(entity.getPersistentData().m_128459_("shockwavey") + WEAPONTYPE), entity.getPersistentData().m_128459_("shockwavez")))
												.findFirst().orElse(null)).m_20186_() - (ypos + WEAPONTYPE))) / Math.pow(dist3, 1.1);
										vectorlockz = (((world
												.m_6443_(Targeta2Entity.class,
														AABB.m_165882_(new Vec3(entity.getPersistentData().m_128459_("shockwavex"),
																(entity.getPersistentData().m_128459_("shockwavey") + WEAPONTYPE),
																entity.getPersistentData().m_128459_("shockwavez")),
																100, 100, 100),
														e -> true)
												.stream().sorted(new Object() {
													Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
														return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x, _y, _z));
													}
												}.compareDistOf(entity.getPersistentData().m_128459_("shockwavex"),
														(entity.getPersistentData().m_128459_("shockwavey") + WEAPONTYPE), entity.getPersistentData().m_128459_("shockwavez")))
												.findFirst().orElse(null)).m_20189_() - zpos)) / Math.pow(dist3, 1.1);
									}
								}
								// Halfway between redraws (attacktimer0 at 4, 12, 20 and so on)
								// the wobble flips sign, so each 40-substep cycle spends 20
								// substeps one way and 20 mirrored and the path zigzags about the
								// launch heading.
								if ((Math.abs((Math.round(((4 + entity.getPersistentData().m_128459_("attacktimer0")) / 8.0)) - ((4 + entity.getPersistentData().m_128459_("attacktimer0")) / 8.0)))) < 0.002) {
									entity.getPersistentData().m_128347_("oldlookvectorx2", (-1 * (entity.getPersistentData().m_128459_("oldlookvectorx2"))));
									entity.getPersistentData().m_128347_("oldlookvectory2", (-1 * (entity.getPersistentData().m_128459_("oldlookvectory2"))));
									entity.getPersistentData().m_128347_("oldlookvectorz2", (-1 * (entity.getPersistentData().m_128459_("oldlookvectorz2"))));
									attacktimer = 0;
								}
								// dist5 is the cube root of the squared gap between the launch
								// look vector and the wobble, i.e. the gap to the power 2/3,
								// floored at 0.03. Dividing the gap by it leaves length gap^(1/3):
								// a gap of 0.125 gives dist5 0.25 and a pull of 0.5, so small
								// wobbles are boosted relative to large ones.
								dist5 = Math.min(999, Math.max(Math.cbrt(
										Math.pow(((entity.getPersistentData().m_128459_("oldlookvectorz")) - (entity.getPersistentData().m_128459_("oldlookvectorz2"))),
												2.0)
												+ Math.pow(((entity.getPersistentData().m_128459_("oldlookvectory") - (entity.getPersistentData().m_128459_("oldlookvectory2")))), 2.0)
												+ Math.pow(((entity.getPersistentData().m_128459_("oldlookvectorx2") - (entity.getPersistentData().m_128459_("oldlookvectorx")))),
														2.0)),
										0.03));
								// dot is the square root of the cosine between the homing vector
								// and the launch look vector, clamped to [0, 1]: a marker behind
								// the launch heading gets no pull, and a cosine of 0.25 gives 0.5.
								// A zero homing vector gives 0, and the 0.01 floor on the
								// denominator prevents a zero division.
								dot = Math.sqrt(Math.min(1,
										Math.max(((vectorlockx * (entity.getPersistentData().m_128459_("oldlookvectorx"))) + (vectorlocky * (entity.getPersistentData().m_128459_("oldlookvectory")))
												+ (vectorlockz * (entity.getPersistentData().m_128459_("oldlookvectorz"))))
												/ Math.min(9999,
														Math.max(Math.sqrt(Math.pow((entity.getPersistentData().m_128459_("oldlookvectorx")), 2.0)
																+ Math.pow((entity.getPersistentData().m_128459_("oldlookvectory")), 2.0)
																+ Math.pow((entity.getPersistentData().m_128459_("oldlookvectorz")), 2.0))
																* Math.sqrt(
																		Math.pow((vectorlockx), 2.0) + Math.pow((vectorlockz), 2.0) + Math.pow((vectorlocky), 2.0)),
														0.01)),
												0)));
								// Per substep the bolt moves by random jitter within 0.1 either
								// way, plus 0.05 of homing*dot and scaled wobble, plus 0.1 of the
								// launch look vector; with a unit look vector that is 25 blocks of
								// forward drift over a full 250-substep tick.
								entity.getPersistentData().m_128347_("shockwavex",
										(entity.getPersistentData().m_128459_("shockwavex") + 0.2 * (0.5 - Math.random())
												+ ((vectorlockx * dot) + ((entity.getPersistentData().m_128459_("oldlookvectorx2")) - (entity.getPersistentData().m_128459_("oldlookvectorx"))) / dist5) * 0.05
												+ (entity.getPersistentData().m_128459_("oldlookvectorx")) * 0.1));
								entity.getPersistentData().m_128347_("shockwavey",
										(entity.getPersistentData().m_128459_("shockwavey") + 0.2 * (0.5 - Math.random())
												+ ((vectorlocky * dot) + ((entity.getPersistentData().m_128459_("oldlookvectory2")) - (entity.getPersistentData().m_128459_("oldlookvectory"))) / dist5) * 0.05
												+ (entity.getPersistentData().m_128459_("oldlookvectory")) * 0.1));
								entity.getPersistentData().m_128347_("shockwavez",
										(entity.getPersistentData().m_128459_("shockwavez") + 0.2 * (0.5 - Math.random())
												+ ((vectorlockz * dot) + ((entity.getPersistentData().m_128459_("oldlookvectorz2")) - (entity.getPersistentData().m_128459_("oldlookvectorz"))) / dist5) * 0.05
												+ (entity.getPersistentData().m_128459_("oldlookvectorz")) * 0.1));
								// Thunder is spaced by distance: once the bolt is more than 5
								// blocks from the last sound point it plays at volume
								// powerreduce*(0.82 + 0.01*xuligonji), with pitch 1 +
								// 0.6/(0.1*attacktimer0 + 1) falling from 1.6 at launch to 1.3 at
								// attacktimer0 10 and 1.1 at 50.
								if (Math.sqrt((Math.pow((((entity.getPersistentData().m_128459_("oldshockwavex")) - (entity.getPersistentData().m_128459_("shockwavex")))), 2.0))
										+ (Math.pow(
												(((entity.getPersistentData().m_128459_("oldshockwavey")) - ((entity.getPersistentData().m_128459_("shockwavey") + WEAPONTYPE)))),
												2.0))
										+ (Math.pow((((entity.getPersistentData().m_128459_("oldshockwavez")) - (entity.getPersistentData().m_128459_("shockwavez")))), 2.0))) > 5) {
									if (world instanceof Level _level) {
										_level.m_5594_(null,
												BlockPos.m_274561_(entity.getPersistentData().m_128459_("shockwavex"),
														(entity.getPersistentData().m_128459_("shockwavey") + WEAPONTYPE), entity.getPersistentData().m_128459_("shockwavez")),
												ForgeRegistries.SOUND_EVENTS
														.getValue(new ResourceLocation("entity.lightning_bolt.thunder")),
												SoundSource.NEUTRAL, (float) (powerreduce * (0.82 + (entity
														.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
														.orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji * 0.01)),
												(float) (1.0 + 0.6 / (0.1 * (entity.getPersistentData().m_128459_("attacktimer0")) + 1)));
									}
									// The sound point moves to the bolt, with oldshockwavey stored
									// including the WEAPONTYPE offset to match the left side of
									// the test above.
									entity.getPersistentData().m_128347_("oldshockwavex", (entity.getPersistentData().m_128459_("shockwavex")));
									entity.getPersistentData().m_128347_("oldshockwavey", ((entity.getPersistentData().m_128459_("shockwavey") + WEAPONTYPE)));
									entity.getPersistentData().m_128347_("oldshockwavez", (entity.getPersistentData().m_128459_("shockwavez")));
								}
								// Trail particles appear with chance sqrt(powerreduce); counts are
								// 2, 4 and 3 times that root, truncated, so a root of 0.97 gives
								// 1, 3 and 2.
								if ((Math.random() < Math.sqrt(powerreduce))) {
									if (world instanceof ServerLevel _level)
										_level.m_8767_(ButterflyfairyModParticleTypes.LIGHT_2.get(), xpos, (ypos + WEAPONTYPE), zpos,
												((int) ((2) * Math.sqrt(powerreduce))), 0.02, 0.02, 0.02, 0.01);
									if (world instanceof ServerLevel _level)
										_level.m_8767_(ButterflyfairyModParticleTypes.LIGHT_3.get(), xpos, (ypos + WEAPONTYPE), zpos,
												((int) ((4) * Math.sqrt(powerreduce))), 0.02, 0.02, 0.02, 0.01);
									if (world instanceof ServerLevel _level)
										_level.m_8767_(ButterflyfairyModParticleTypes.LIGHTING.get(), xpos, (ypos + WEAPONTYPE), zpos,
												((int) ((3) * Math.sqrt(powerreduce))), 0.0, 0.0, 0.0, 0.005);
								}
								// Negative energy leaves the substep loop. Exactly 0 still takes
								// the else branch once, after which the outer check idles the
								// remaining iterations.
								if (entity.getPersistentData().m_128459_("energy") < 0) {
									break;
								} else {
									// Energy drops by 0.04/bfpowerlevel per substep, 10 per full
									// tick at bfpowerlevel 1 and 20 at 0.5. A bfpowerlevel of 0
									// makes the drop infinite, ending the bolt after this substep.
									entity.getPersistentData().m_128347_("energy",
											(entity.getPersistentData().m_128459_("energy") - 0.04 / entity.getPersistentData().m_128459_("bfpowerlevel")));
									// These keys are rewritten on every substep immediately before
									// DodamageProcedure runs, which receives only the position and
									// the caster, so their values at that call are this bolt's
									// current settings.
									entity.getPersistentData().m_128347_("killrange", 0.9);
									entity.getPersistentData().m_128347_("decayspeed", 1.2);
									// The damage vector is the launch velocity plus 20 times
									// (homing*dot + scaled wobble + launch look), the movement
									// terms without jitter or the 0.05 and 0.1 factors. With only
									// a unit look vector and no velocity it is 20 along the launch
									// heading.
									entity.getPersistentData().m_128347_("damagevectorx",
											((entity.getPersistentData().m_128459_("oldvelxaxis")) + 20 * ((vectorlockx * dot)
													+ ((entity.getPersistentData().m_128459_("oldlookvectorx2")) - (entity.getPersistentData().m_128459_("oldlookvectorx"))) / dist5
													+ (entity.getPersistentData().m_128459_("oldlookvectorx")))));
									entity.getPersistentData().m_128347_("damagevectory",
											((entity.getPersistentData().m_128459_("oldvelyaxis")) + 20 * ((vectorlocky * dot)
													+ ((entity.getPersistentData().m_128459_("oldlookvectory2")) - (entity.getPersistentData().m_128459_("oldlookvectory"))) / dist5
													+ (entity.getPersistentData().m_128459_("oldlookvectory")))));
									entity.getPersistentData().m_128347_("damagevectorz",
											((entity.getPersistentData().m_128459_("oldvelzaxis")) + 20 * ((vectorlockz * dot)
													+ ((entity.getPersistentData().m_128459_("oldlookvectorz2")) - (entity.getPersistentData().m_128459_("oldlookvectorz"))) / dist5
													+ (entity.getPersistentData().m_128459_("oldlookvectorz")))));
									entity.getPersistentData().m_128347_("impactlevel", 0.5);
									entity.getPersistentData().m_128347_("realdamage", 1.03);
									entity.getPersistentData().m_128347_("impactlevel2", 0.5);
									entity.getPersistentData().m_128347_("attackrange", 1.0);
									// killingforce is powerreduce*(0.06*xuligonji + 4): 4 at
									// powerreduce 1 and xuligonji 0, 10 at xuligonji 100.
									entity.getPersistentData().m_128347_("killingforce",
											(powerreduce * (0.06 * (entity
													.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
													.orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji + 4)));
									// Damage is applied at the pre-move position with the
									// WEAPONTYPE lift.
									DodamageProcedure.execute(world, xpos, (ypos + WEAPONTYPE), zpos, entity);
									// A positive level query at the bolt's block records block
									// damage powerreduce*(0.01*xuligonji + 1.9), the position in
									// blockexp1 to blockexp3 and destroyblock 2 before
									// Blockdestroy3Procedure runs; powerreduce 1 and xuligonji 10
									// give 2.0.
									if (world.m_45573_(BlockPos.m_274561_(xpos, (ypos + WEAPONTYPE), zpos)) > 0) {
										entity.getPersistentData()
												.m_128347_("blockdamage1",
														(powerreduce * (0.01 * (entity
																.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
																.orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji + 1.9)));
										entity.getPersistentData().m_128347_("blockexp1", xpos);
										entity.getPersistentData().m_128347_("blockexp2", (ypos + WEAPONTYPE));
										entity.getPersistentData().m_128347_("blockexp3", zpos);
										entity.getPersistentData().m_128347_("destroyblock", 2);
										Blockdestroy3Procedure.execute(world, xpos, (ypos + WEAPONTYPE), zpos, entity);
									}
									// A LiquidBlock at the position also calls
									// Blockdestroy3Procedure with destroyblock 2, but without
									// rewriting blockdamage1 or the blockexp keys, which keep
									// their earlier values; both calls can happen on one substep.
									if (((world.m_8055_(BlockPos.m_274561_(xpos, (ypos + WEAPONTYPE), zpos))).m_60734_() instanceof LiquidBlock)) {
										entity.getPersistentData().m_128347_("destroyblock", 2);
										Blockdestroy3Procedure.execute(world, xpos, (ypos + WEAPONTYPE), zpos, entity);
									}
								}
							}
						}
					}
				}
				// cnt keeps counting after the bolt stops, and the ring below adds to the same
				// key, so it is both the bolt's tick counter and the ring's rotating phase.
				entity.getPersistentData().m_128347_("cnt", (entity.getPersistentData().m_128459_("cnt") + 1));
				WEAPONTYPE = (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new ButterflyfairyModVariables.PlayerVariables())).SWIMLEVEL;
				// Charging ring around the caster
				radius = 1 + Math.min(1,
						Math.max(0.0125 * ((entity.getPersistentData().m_128459_("magicattack")) - 10), 0));
				// Ring radius is 1 + clamp(0.0125*(magicattack - 10), 0, 1): 1.375 at 40, reaching
				// 2 at 90. circleDistanceConstant is the unit major axis.
				circleDistanceConstant = 1;
				// rollAngle is 90 plus the pitch clamped to plus or minus lookvectorangel, so d =
				// cos(rollAngle) = -sin(pitch) is the signed minor axis, 0 at level pitch.
				rollAngle = 90 + Math.min(
						(entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()))
								.lookvectorangel,
						Math.max(entity.m_146909_(), (-1
								* ((entity
										.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new ButterflyfairyModVariables.PlayerVariables())).lookvectorangel))));
				horizontalOffsetMag = 0;
				horizontalOffsetDir = 0;
				verticalOffset = 0;
				dMajor = circleDistanceConstant;
				d = circleDistanceConstant * Math.cos(Math.toRadians(rollAngle));
				// The ring phase starts from cnt, so each tick's points continue where the
				// previous tick's ended.
				i = entity.getPersistentData().m_128459_("cnt");
				radianArc = 4 * Math.PI;
				radianSteps = Math.PI / 32;
				// arcStart is the yaw in radians. Under the usual facing vector (-sin yaw, cos
				// yaw), the axis (cos arcStart, sin arcStart) is horizontal and at right angles to
				// the heading.
				arcStart = Math.toRadians(entity.m_146908_());
				// Points per tick: min(20, round(0.1*(magicattack - 10))), so 3 at 40 and 9 at
				// 100.
				for (int index10 = 0; index10 < (int) Math.min(20L,
						Math.max(Math.round((0.1 * ((entity.getPersistentData().m_128459_("magicattack")) - 10))), 0L)); index10++) {
					// sign follows sin(i), with zero counted positive, so sign times sqrt(1 -
					// cos^2 i) below equals sin(i) and the height traces a full circle, not a
					// half.
					if ((0.0 > (Math.sin(i)))) {
						sign = -1;
					} else {
						sign = 1;
					}
					// A roll above 90 is mirrored to 180 - roll, which keeps its sine and so the
					// height; d was taken before this and keeps its sign. DETECTOR is -1 either
					// way.
					if (rollAngle > 90.0) {
						DETECTOR = -1;
						rollAngle = 180.0 - rollAngle;
					} else {
						DETECTOR = -1;
					}
					// Point on the tilted ring: the horizontal part mixes the side axis (cos i)
					// and the d-scaled heading axis (sin i), the height is -sqrt(sin
					// rollAngle)*sin(i), all times radius, centered one look vector behind the
					// anchor and WEAPONTYPE up. At pitch 0, d is 0 and the ring stands upright
					// across the heading.
					xpos2 = ((dMajor * Math.cos(i) * Math.cos(arcStart) - d * Math.sin(i) * Math.sin(arcStart)) * radius
							+ (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new ButterflyfairyModVariables.PlayerVariables())).ysmyawfix
							- (entity.getPersistentData().m_128459_("lookvectorx")));
					ypos2 = ((sign * ((Math.sqrt(Math.sin(Math.toRadians(rollAngle)) * (Math.pow(dMajor, 2.0) - Math.pow(dMajor * Math.cos(i), 2.0)))) * -1)) * radius
							+ entity.m_20186_() + WEAPONTYPE - (entity.getPersistentData().m_128459_("lookvectory")));
					zpos2 = ((dMajor * Math.cos(i) * Math.sin(arcStart) + d * Math.sin(i) * Math.cos(arcStart)) * radius
							+ (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new ButterflyfairyModVariables.PlayerVariables())).ysmyawfixz
							- (entity.getPersistentData().m_128459_("lookvectorz")));
					// Ring particles show per point with chance bfpowerlevel, counts scaled by it;
					// one in ten of those adds extra sparks.
					if ((Math.random() < entity.getPersistentData().m_128459_("bfpowerlevel"))) {
						if (world instanceof ServerLevel _level)
							_level.m_8767_(ParticleTypes.f_175830_, xpos2, ypos2, zpos2, ((int) (3 * entity.getPersistentData().m_128459_("bfpowerlevel"))),
									0.0, 0.0, 0.0, 0.01);
						if ((Math.random() < 0.1)) {
							if (world instanceof ServerLevel _level)
								_level.m_8767_(ParticleTypes.f_175834_, xpos2, ypos2, zpos2, ((int) (3 * entity.getPersistentData().m_128459_("bfpowerlevel"))),
										0.1, 0.1, 0.1, 0.01);
							if (world instanceof ServerLevel _level)
								_level.m_8767_(ButterflyfairyModParticleTypes.LIGHTING_2.get(), xpos2, ypos2, zpos2, 1, 0.2, 0.2, 0.2, 0.01);
						}
						if (world instanceof ServerLevel _level)
							_level.m_8767_(ButterflyfairyModParticleTypes.LIGHT_4.get(), xpos2, ypos2, zpos2,
									((int) ((2) * entity.getPersistentData().m_128459_("bfpowerlevel"))), 0.2, 0.2, 0.2, 0.01);
					}
					// Phase step per point is pi/32 times clamp(0.0125*(magicattack - 10), 0, 1):
					// the full pi/32 from 90 on, 0.4 of it at 42. Writing each step into cnt is
					// what turns the ring from tick to tick.
					i = i + radianSteps * Math.min(1,
							Math.max((0.0125 * ((entity.getPersistentData().m_128459_("magicattack")) - 10)), 0));
					entity.getPersistentData().m_128347_("cnt", i);
				}
				// allowrelease11 follows magicattack here, true from 120 and false below; under 40
				// this is skipped and the flag keeps its last value for the release trigger at the
				// top.
				if (entity.getPersistentData().m_128459_("magicattack") >= 120.0) {
					entity.getPersistentData().m_128379_("allowrelease11", (true));
				} else {
					entity.getPersistentData().m_128379_("allowrelease11", (false));
				}
				if (entity.getPersistentData().m_128459_("magicattack") >= 40.0) {
					// The missile spawns only on server ticks where magicattack rounds to 41, from
					// 40.5 up to but not including 41.5, at one stored look vector ahead of the
					// anchor.
					if ((Math.round((entity.getPersistentData().m_128459_("magicattack"))) == 41) && world instanceof ServerLevel _serverLevel) {
						Entity entityinstance = ButterflyfairyModEntities.MAGICMISS_4.get().m_262451_(_serverLevel, null, null,
								BlockPos.m_274561_((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new ButterflyfairyModVariables.PlayerVariables())).ysmyawfix + (entity.getPersistentData().m_128459_("lookvectorx")),
										entity.m_20186_() + WEAPONTYPE + (entity.getPersistentData().m_128459_("lookvectory")),
										(entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new ButterflyfairyModVariables.PlayerVariables())).ysmyawfixz + (entity.getPersistentData().m_128459_("lookvectorz"))),
								MobSpawnType.MOB_SUMMONED, false, false);
						// The missile gets a random yaw, the caster as owner if tamable, a
						// 69099-tick effect whose amplifier copies the caster's own instance of
						// that effect (0 if absent), life 0, deccelerate 5 and missilepower from
						// xuligonji, and is then added to the level.
						if (entityinstance != null) {
							entityinstance.m_146922_(world.m_213780_().m_188501_() * 360F);
							if (entityinstance instanceof TamableAnimal _toTame && entity instanceof Player _owner)
								_toTame.m_21828_(_owner);
							if (entityinstance instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
								_entity.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 69099,
										(entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(MobEffects.f_19600_))
												? _livEnt.m_21124_(MobEffects.f_19600_).m_19564_()
												: 0,
										false, false));
							entityinstance.getPersistentData().m_128347_("life", 0);
							entityinstance.getPersistentData().m_128347_("deccelerate", 5);
							entityinstance.getPersistentData().m_128347_("missilepower",
									(entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji);
							// nosound copies the state of a vanilla boolean game rule at spawn
							// time.
							if (true == world.m_6106_().m_5470_().m_46207_(GameRules.f_46132_)) {
								entityinstance.getPersistentData().m_128379_("nosound", (true));
							} else {
								entityinstance.getPersistentData().m_128379_("nosound", (false));
							}
							_serverLevel.m_7967_(entityinstance);
						}
					}
					// Sparks converging in front of the caster
					for (int index11 = 0; index11 < (int) (Math.round(Math.min(60, Math.max((entity.getPersistentData().m_128459_("magicattack") - 25), 0.0)))); index11++) {
						// Spark count is round(clamp(magicattack - 25, 0, 60)): 15 at 40, capped
						// at 60 from 85. radius is not reset and carries on from the ring radius,
						// 0.1 more per spark, so radiustimer1 = 6 - radius shrinks: 4.525 down to
						// 3.125 at magicattack 40, and 3.9 down to -2.0 at 90, where negative
						// values put the pair on the opposite side.
						radius = 0.1 + radius;
						radiustimer1 = 6 - radius;
						circleDistanceConstant = 1;
						rollAngle = 90
								+ Math.min(
										(entity
												.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new ButterflyfairyModVariables.PlayerVariables())).lookvectorangel,
										Math.max(entity.m_146909_(),
												(-1 * ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
														.orElse(new ButterflyfairyModVariables.PlayerVariables())).lookvectorangel))));
						horizontalOffsetMag = 0;
						horizontalOffsetDir = 0;
						verticalOffset = 0;
						dMajor = circleDistanceConstant;
						d = circleDistanceConstant * Math.cos(Math.toRadians(rollAngle));
						// Each spark pair starts from the random oldyaw phase; the two steps each
						// add pi, giving diametrically opposite points at oldyaw + pi and oldyaw +
						// 2pi.
						i = entity.getPersistentData().m_128459_("oldyaw");
						radianArc = 4 * Math.PI;
						radianSteps = Math.PI / 32;
						arcStart = Math.toRadians(entity.m_146908_());
						for (int index12 = 0; index12 < 2; index12++) {
							i = Math.PI + i;
							if ((0.0 > (Math.sin(i)))) {
								sign = -1;
							} else {
								sign = 1;
							}
							// rollAngle is recomputed for every spark, so the mirror can apply
							// again each time.
							if (rollAngle > 90.0) {
								DETECTOR = -1;
								rollAngle = 180.0 - rollAngle;
							} else {
								DETECTOR = -1;
							}
							// Same tilted ring formula scaled by radiustimer1, but the center is
							// pushed ahead along the look vector by 0.5 +
							// 1.5*cos(pi*radiustimer1/7.5): about 0.41 at radiustimer1 3.9 and 2.0
							// at 0.
							xpos2 = ((dMajor * Math.cos(i) * Math.cos(arcStart) - d * Math.sin(i) * Math.sin(arcStart)) * radiustimer1
									+ (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new ButterflyfairyModVariables.PlayerVariables())).ysmyawfix
									+ (0.5 + 1.5 * Math.cos(Math.PI * (radiustimer1 / 7.5)))
											* (entity.getPersistentData().m_128459_("lookvectorx")));
							ypos2 = ((sign * ((Math.sqrt(Math.sin(Math.toRadians(rollAngle)) * (Math.pow(dMajor, 2.0) - Math.pow(dMajor * Math.cos(i), 2.0)))) * -1))
									* radiustimer1 + entity.m_20186_() + WEAPONTYPE
									+ (0.5 + 1.5 * Math.cos(Math.PI * (radiustimer1 / 7.5)))
											* (entity.getPersistentData().m_128459_("lookvectory")));
							zpos2 = ((dMajor * Math.cos(i) * Math.sin(arcStart) + d * Math.sin(i) * Math.cos(arcStart)) * radiustimer1
									+ (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new ButterflyfairyModVariables.PlayerVariables())).ysmyawfixz
									+ (0.5 + 1.5 * Math.cos(Math.PI * (radiustimer1 / 7.5)))
											* (entity.getPersistentData().m_128459_("lookvectorz")));
							// Here dist3 is the spark's distance to a focus four look vectors
							// ahead of the anchor, floored at 0.05, and normalises the particle
							// velocity toward that focus.
							dist3 = Math.min(999, Math.max(Math.sqrt(Math.pow(
									((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new ButterflyfairyModVariables.PlayerVariables())).ysmyawfixz
											- 4 * (entity.getPersistentData().m_128459_("lookvectorz")) - zpos2),
									2.0)
									+ Math.pow(((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new ButterflyfairyModVariables.PlayerVariables())).ysmyawfix
											- 4 * (entity.getPersistentData().m_128459_("lookvectorx")) - xpos2), 2.0)
									+ Math.pow((entity.m_20186_() + WEAPONTYPE - 4 * (entity.getPersistentData().m_128459_("lookvectory")) - ypos2),
											2.0)),
									0.05));
							// dist4 = 0.5 + 0.5*cos(pi*radiustimer1/6) sets speed: 0 at
							// radiustimer1 6, 0.5 at 3, 1 at 0, so sparks speed up as the pair
							// closes in.
							dist4 = 0.5 + 0.5 * Math.cos(Math.PI * (radiustimer1 / 6.0));
							// These particles go through m_7106_ with an explicit velocity toward
							// the focus, unlike the ServerLevel sendParticles calls elsewhere. Two
							// fast ones (0.5*dist4, positions jittered within 0.05) appear only
							// while radiustimer1 is above 3.6, a still one one time in ten, and a
							// slower LIGHT_3 at 0.2*dist4.
							if ((Math.random() < entity.getPersistentData().m_128459_("bfpowerlevel"))) {
								if (radiustimer1 > 3.6) {
									world.m_7106_(ButterflyfairyModParticleTypes.LIGHTING.get(), xpos2 + (0.1 * (0.5 - Math.random())),
											ypos2 + (0.1 * (0.5 - Math.random())), zpos2 + (0.1 * (0.5 - Math.random())), (0.5 * dist4
													* (((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
															.orElse(new ButterflyfairyModVariables.PlayerVariables())).ysmyawfix
															- 4 * (entity.getPersistentData().m_128459_("lookvectorx")) - xpos2)
													/ dist3)),
											(0.5 * dist4 * ((entity.m_20186_() + WEAPONTYPE
													- 4 * (entity.getPersistentData().m_128459_("lookvectory")) - ypos2) / dist3)),
											(0.5 * dist4
													* (((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
															.orElse(new ButterflyfairyModVariables.PlayerVariables())).ysmyawfixz
															- 4 * (entity.getPersistentData().m_128459_("lookvectorz")) - zpos2)
													/ dist3)));
									world.m_7106_(ButterflyfairyModParticleTypes.LIGHTING.get(), xpos2 + (0.1 * (0.5 - Math.random())),
											ypos2 + (0.1 * (0.5 - Math.random())), zpos2 + (0.1 * (0.5 - Math.random())), (0.5 * dist4
													* (((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
															.orElse(new ButterflyfairyModVariables.PlayerVariables())).ysmyawfix
															- 4 * (entity.getPersistentData().m_128459_("lookvectorx")) - xpos2)
													/ dist3)),
											(0.5 * dist4 * ((entity.m_20186_() + WEAPONTYPE
													- 4 * (entity.getPersistentData().m_128459_("lookvectory")) - ypos2) / dist3)),
											(0.5 * dist4
													* (((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
															.orElse(new ButterflyfairyModVariables.PlayerVariables())).ysmyawfixz
															- 4 * (entity.getPersistentData().m_128459_("lookvectorz")) - zpos2)
													/ dist3)));
								}
								if ((Math.random() < 0.1)) {
									world.m_7106_(ButterflyfairyModParticleTypes.LIGHTING.get(), xpos2, ypos2, zpos2,
											(0.0 * dist4
													* (((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
															.orElse(new ButterflyfairyModVariables.PlayerVariables())).ysmyawfix
															- 4 * (entity.getPersistentData().m_128459_("lookvectorx")) - xpos2)
													/ dist3)),
											(0.0 * dist4 * ((entity.m_20186_() + WEAPONTYPE
													- 4 * (entity.getPersistentData().m_128459_("lookvectory")) - ypos2) / dist3)),
											(0.0 * dist4
													* (((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
															.orElse(new ButterflyfairyModVariables.PlayerVariables())).ysmyawfixz
															- 4 * (entity.getPersistentData().m_128459_("lookvectorz")) - zpos2)
													/ dist3)));
								}
								world.m_7106_(ButterflyfairyModParticleTypes.LIGHT_3.get(), xpos2, ypos2, zpos2, (0.2
										* dist4 * (((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new ButterflyfairyModVariables.PlayerVariables())).ysmyawfix
												- 4 * (entity.getPersistentData().m_128459_("lookvectorx")) - xpos2) / dist3)),
										(0.2 * dist4 * ((entity.m_20186_() + WEAPONTYPE
												- 4 * (entity.getPersistentData().m_128459_("lookvectory")) - ypos2) / dist3)),
										(0.2 * dist4
												* (((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
														.orElse(new ButterflyfairyModVariables.PlayerVariables())).ysmyawfixz
														- 4 * (entity.getPersistentData().m_128459_("lookvectorz")) - zpos2)
												/ dist3)));
							}
						}
					}
				}
			}
		}
	}
}
