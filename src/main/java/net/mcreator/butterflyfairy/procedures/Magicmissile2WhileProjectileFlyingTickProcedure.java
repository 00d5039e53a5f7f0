/*
 * Runs one tick for a tamed missile entity and its owner. While the owner's allowrelease11 flag is
 * off and the missile's reclaim flag is on, the missile is placed at the owner's position plus
 * their stored look vector, and it copies its energy, bfpowerlevel and a launch vector from the
 * owner. Once released, a life counter climbs. From the second released tick the motion is pinned
 * to that launch vector, and damage, block breaking, sounds and particles are applied at one or
 * two sample points along it. Each tick that passes the owner check also traces two spark ellipses
 * whose radius grows over the first 30 ticks. All state is kept in the entity's persistent data
 * between ticks, and the keys are written there just before each Dodamage2Procedure or
 * Blockdestroy3Procedure call that receives the entity.
 */
package net.mcreator.butterflyfairy.procedures;

import net.mcreator.butterflyfairy.init.ButterflyfairyModParticleTypes;
import net.mcreator.butterflyfairy.network.ButterflyfairyModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Holds a single static procedure with no fields. Everything carried between ticks is stored in
 * the entity's persistent data or read from the owner's data and capability.
 */
public class Magicmissile2WhileProjectileFlyingTickProcedure {
	/**
	 * Handles one tick for the missile entity. It returns at once on a null entity, and all of its
	 * work is gated on the owner check below.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		boolean hitblock = false;
		boolean stop = false;
		boolean exist1 = false;
		double amount = 0;
		double KILLINGFORCE = 0;
		double dist = 0;
		double COUNT = 0;
		double velocity = 0;
		double dist2 = 0;
		double timer1 = 0;
		double radianArc = 0;
		double timer2 = 0;
		double horizontalRadius = 0;
		double verticalOffset = 0;
		double DETECTOR = 0;
		double sign = 0;
		double arcAngle = 0;
		double horizontalOffsetMag = 0;
		double zp = 0;
		double yp = 0;
		double xp = 0;
		double rollAngle = 0;
		double horizontalOffsetDir = 0;
		double dMajor = 0;
		double circleDistanceConstant = 0;
		double radianSteps = 0;
		double arcStart = 0;
		double veldiff = 0;
		double ypos = 0;
		double zpos = 0;
		double xpos = 0;
		double velocity2 = 0;
		double detecttime = 0;
		double speedfactor = 0;
		double powerreduce = 0;
		double powerreduce2 = 0;
		double count2 = 0;
		double WEAPONTYPE = 0;
		double blockx = 0;
		double blocky = 0;
		double blockz = 0;
		double velx = 0;
		double vely = 0;
		double velz = 0;
		double veldiff2 = 0;
		double soundbalabnce = 0;
		double range = 0;
		double blockdestoried = 0;
		double xdetect = 0;
		double ydetect = 0;
		double zdetect = 0;
		double vel = 0;
		double dot2 = 0;
		double dot = 0;
		double loopCount = 0;
		double attackOffset = 0;
		double attackOffset2 = 0;
		// Work happens only for a TamableAnimal where m_21824_ is true and m_269323_ returns an
		// owner. Each anonymous getValue helper below repeats this check and falls back to 0 or
		// false when it fails.
		if (entity instanceof TamableAnimal animal && animal.m_21824_() && null != animal.m_269323_()) {
			{
				Entity _ent = entity;
				if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
					// Joins the entity to the noCollision2 team by running a command as itself at
					// permission level 4. This is skipped when m_5776_ is true or m_20194_ is
					// null.
					_ent.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(),
							_ent.m_9236_() instanceof ServerLevel _l ? _l : null, 4, _ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
							"team join noCollision2 @s");
				}
			}
			// While reclaim is set and the owner's xuligongji2 capability flag is true,
			// missilepower is re-copied from the owner's xuligonji every tick. The value in use at
			// release is therefore the last one copied before reclaim is cleared.
			if ((true == entity.getPersistentData().m_128471_("reclaim")) && (true == (new Object() {
				public boolean getValue() {
					if (entity instanceof TamableAnimal _tamTam) {
						if (_tamTam.m_21824_()) {
							LivingEntity _ownerGet = _tamTam.m_269323_();
							if (_ownerGet != null) {
								return _ownerGet.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).xuligongji2;
							}
						}
					}
					return false;
				}
			}.getValue()))) {
				entity.getPersistentData().m_128347_("missilepower", (new Object() {
					public double getValue() {
						if (entity instanceof TamableAnimal _tamTam) {
							if (_tamTam.m_21824_()) {
								LivingEntity _ownerGet = _tamTam.m_269323_();
								if (_ownerGet != null) {
									return _ownerGet.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).xuligonji;
								}
							}
						}
						return 0;
					}
				}.getValue()));
			}
			// A positive cancelskill on the owner calls m_146870_ when m_5776_ is false. The rest
			// of this tick still runs afterwards.
			if ((new Object() {
				public double getValue() {
					if (entity instanceof TamableAnimal _tamTam) {
						if (_tamTam.m_21824_()) {
							LivingEntity _ownerGet = _tamTam.m_269323_();
							if (_ownerGet != null) {
								return _ownerGet.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).cancelskill;
							}
						}
					}
					return 0;
				}
			}.getValue()) > 0 && !entity.m_9236_().m_5776_()) {
				entity.m_146870_();
			}
			entity.m_6842_(true);
			// missileentitytick counts ticks starting at 1, because a missing key reads as 0. It
			// drives the ring growth and the every-16 and every-2 tick schedules below.
			entity.getPersistentData().m_128347_("missileentitytick", 1 + entity.getPersistentData().m_128459_("missileentitytick"));
			// life counts consecutive ticks during which the owner's allowrelease11 flag is true,
			// and it snaps back to 0 on any tick where the flag is false. Clearing reclaim on
			// release is what stops the charging branch below from running again.
			if (true == (new Object() {
				public boolean getValue() {
					if (entity instanceof TamableAnimal _tamTam) {
						if (_tamTam.m_21824_()) {
							LivingEntity _ownerGet = _tamTam.m_269323_();
							if (_ownerGet != null) {
								return _ownerGet.getPersistentData().m_128471_("allowrelease11");
							}
						}
					}
					return false;
				}
			}.getValue())) {
				entity.getPersistentData().m_128347_("life", 1 + entity.getPersistentData().m_128459_("life"));
				entity.getPersistentData().m_128379_("reclaim", false);
			} else {
				entity.getPersistentData().m_128347_("life", 0);
			}
			velocity = Math.min(2,
					Math.max(Math.sqrt(Math.pow(entity.m_20184_().m_7096_(), 2) + Math.pow(entity.m_20184_().m_7098_(), 2) + Math.pow(entity.m_20184_().m_7094_(), 2)), 0.1));
			// The charging branch runs only while the missile is not released and reclaim is set.
			// Energy is reset each tick to 6 * missilepower + 128, so missilepower 6 gives 164,
			// which is exactly the denominator of the power scale used below.
			if ((false == (new Object() {
				public boolean getValue() {
					if (entity instanceof TamableAnimal _tamTam) {
						if (_tamTam.m_21824_()) {
							LivingEntity _ownerGet = _tamTam.m_269323_();
							if (_ownerGet != null) {
								return _ownerGet.getPersistentData().m_128471_("allowrelease11");
							}
						}
					}
					return false;
				}
			}.getValue())) && (true == entity.getPersistentData().m_128471_("reclaim"))) {
				entity.getPersistentData().m_128347_("energy", 6 * entity.getPersistentData().m_128459_("missilepower") + 128);
				// While charging, the missile is held in front of the owner along their look vector
				{
					Entity _ent = entity;
					// Each coordinate is the owner's position plus the matching look-vector
					// component read from the owner's persistent data. The y coordinate also adds
					// the owner's SWIMLEVEL capability value.
					_ent.m_6021_((new Object() {
						public double getValue() {
							if (entity instanceof TamableAnimal _tamTam) {
								if (_tamTam.m_21824_()) {
									LivingEntity _ownerGet = _tamTam.m_269323_();
									if (_ownerGet != null) {
										return _ownerGet.m_20185_();
									}
								}
							}
							return 0;
						}
					}.getValue()) + (new Object() {
						public double getValue() {
							if (entity instanceof TamableAnimal _tamTam) {
								if (_tamTam.m_21824_()) {
									LivingEntity _ownerGet = _tamTam.m_269323_();
									if (_ownerGet != null) {
										return _ownerGet.getPersistentData().m_128459_("lookvectorx");
									}
								}
							}
							return 0;
						}
					}.getValue()), ((new Object() {
						public double getValue() {
							if (entity instanceof TamableAnimal _tamTam) {
								if (_tamTam.m_21824_()) {
									LivingEntity _ownerGet = _tamTam.m_269323_();
									if (_ownerGet != null) {
										return _ownerGet.m_20186_();
									}
								}
							}
							return 0;
						}
					}.getValue()) + (new Object() {
						public double getValue() {
							if (entity instanceof TamableAnimal _tamTam) {
								if (_tamTam.m_21824_()) {
									LivingEntity _ownerGet = _tamTam.m_269323_();
									if (_ownerGet != null) {
										return _ownerGet.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).SWIMLEVEL;
									}
								}
							}
							return 0;
						}
					}.getValue()) + (new Object() {
						public double getValue() {
							if (entity instanceof TamableAnimal _tamTam) {
								if (_tamTam.m_21824_()) {
									LivingEntity _ownerGet = _tamTam.m_269323_();
									if (_ownerGet != null) {
										return _ownerGet.getPersistentData().m_128459_("lookvectory");
									}
								}
							}
							return 0;
						}
					}.getValue())), (new Object() {
						public double getValue() {
							if (entity instanceof TamableAnimal _tamTam) {
								if (_tamTam.m_21824_()) {
									LivingEntity _ownerGet = _tamTam.m_269323_();
									if (_ownerGet != null) {
										return _ownerGet.m_20189_();
									}
								}
							}
							return 0;
						}
					}.getValue()) + (new Object() {
						public double getValue() {
							if (entity instanceof TamableAnimal _tamTam) {
								if (_tamTam.m_21824_()) {
									LivingEntity _ownerGet = _tamTam.m_269323_();
									if (_ownerGet != null) {
										return _ownerGet.getPersistentData().m_128459_("lookvectorz");
									}
								}
							}
							return 0;
						}
					}.getValue()));
					if (_ent instanceof ServerPlayer _serverPlayer) {
						_serverPlayer.f_8906_.m_9774_(_ent.m_20185_(), _ent.m_20186_(), _ent.m_20189_(), _ent.m_146908_(), _ent.m_146909_());
					}
				}
				// bfpowerlevel is copied from the owner on each charging tick. It multiplies
				// powerreduce and divides the energy drain, so the value held at release sets both
				// for the rest of the flight.
				entity.getPersistentData().m_128347_("bfpowerlevel", (new Object() {
					public double getValue() {
						if (entity instanceof TamableAnimal _tamTam) {
							if (_tamTam.m_21824_()) {
								LivingEntity _ownerGet = _tamTam.m_269323_();
								if (_ownerGet != null) {
									return _ownerGet.getPersistentData().m_128459_("bfpowerlevel");
								}
							}
						}
						return 0;
					}
				}.getValue()));
				// The launch vector is the owner's m_20184_ vector plus 3.6 times their stored
				// look vector. It is re-copied on every charging tick and frozen once reclaim is
				// cleared; for example, an owner with zero motion and look vector (0, 0, 1) gives
				// (0, 0, 3.6).
				entity.getPersistentData().m_128347_("oldvelocityx",
						((new Object() {
							public double getValue() {
								if (entity instanceof TamableAnimal _tamTam) {
									if (_tamTam.m_21824_()) {
										LivingEntity _ownerGet = _tamTam.m_269323_();
										if (_ownerGet != null) {
											return _ownerGet.m_20184_().m_7096_();
										}
									}
								}
								return 0;
							}
						}.getValue())
								+ (3.6 * (new Object() {
									public double getValue() {
										if (entity instanceof TamableAnimal _tamTam) {
											if (_tamTam.m_21824_()) {
												LivingEntity _ownerGet = _tamTam.m_269323_();
												if (_ownerGet != null) {
													return _ownerGet.getPersistentData().m_128459_("lookvectorx");
												}
											}
										}
										return 0;
									}
								}.getValue()))));
				entity.getPersistentData().m_128347_("oldvelocityy",
						((new Object() {
							public double getValue() {
								if (entity instanceof TamableAnimal _tamTam) {
									if (_tamTam.m_21824_()) {
										LivingEntity _ownerGet = _tamTam.m_269323_();
										if (_ownerGet != null) {
											return _ownerGet.m_20184_().m_7098_();
										}
									}
								}
								return 0;
							}
						}.getValue())
								+ (3.6 * (new Object() {
									public double getValue() {
										if (entity instanceof TamableAnimal _tamTam) {
											if (_tamTam.m_21824_()) {
												LivingEntity _ownerGet = _tamTam.m_269323_();
												if (_ownerGet != null) {
													return _ownerGet.getPersistentData().m_128459_("lookvectory");
												}
											}
										}
										return 0;
									}
								}.getValue()))));
				entity.getPersistentData().m_128347_("oldvelocityz",
						((new Object() {
							public double getValue() {
								if (entity instanceof TamableAnimal _tamTam) {
									if (_tamTam.m_21824_()) {
										LivingEntity _ownerGet = _tamTam.m_269323_();
										if (_ownerGet != null) {
											return _ownerGet.m_20184_().m_7094_();
										}
									}
								}
								return 0;
							}
						}.getValue())
								+ (3.6 * (new Object() {
									public double getValue() {
										if (entity instanceof TamableAnimal _tamTam) {
											if (_tamTam.m_21824_()) {
												LivingEntity _ownerGet = _tamTam.m_269323_();
												if (_ownerGet != null) {
													return _ownerGet.getPersistentData().m_128459_("lookvectorz");
												}
											}
										}
										return 0;
									}
								}.getValue()))));
			}
			// Released missiles with life above 1 use two sample points per tick, at 0 and 0.5 of
			// the launch vector ahead of the entity. While charging, and on the first released
			// tick, only offset 0 is used.
			if (entity.getPersistentData().m_128459_("life") > 1) {
				loopCount = 2;
			} else {
				loopCount = 1;
			}
			// Both random factors are rerolled every tick. As a result, the ring spin step
			// randommultilier * initialrandom lies in [0, 120) degrees and changes from tick to
			// tick.
			entity.getPersistentData().m_128347_("initialrandom", 60 * Math.random());
			entity.getPersistentData().m_128347_("randommultilier", 1 + Math.random());
			// This holds only when missileentitytick - 1 is a multiple of 16, i.e. on ticks 1, 17,
			// 33 and so on. On those ticks a new yaw in (-180, -90] and a new pitch in [0, 45)
			// seed the ring orientation.
			if (Math.round((entity.getPersistentData().m_128459_("missileentitytick") - 1) / 16) == (entity.getPersistentData().m_128459_("missileentitytick") - 1) / 16) {
				entity.getPersistentData().m_128347_("initialyaw", 90 * (-1 - Math.random()));
				entity.getPersistentData().m_128347_("initialpitch", 45 * Math.random());
			}
			// timer1 and timer2 restart from the stored angles on each tick and are advanced only
			// locally. Their advanced values are never written back.
			timer1 = entity.getPersistentData().m_128459_("initialyaw");
			timer2 = entity.getPersistentData().m_128459_("initialpitch");
			{
				Entity _ent = entity;
				_ent.m_20242_(true);
			}
			entity.m_6842_(true);
			if (entity instanceof LivingEntity _entity)
				_entity.m_147244_(false);
			vel = Math.sqrt(Math.min(999, Math.max(
					Math.pow(entity.m_20184_().m_7096_(), 2) + Math.pow(entity.m_20184_().m_7094_(), 2) + Math.pow(entity.m_20184_().m_7098_(), 2), 0.1)));
			attackOffset = -0.5;
			for (int index0 = 0; index0 < (int) (loopCount); index0++) {
				// powerreduce is bfpowerlevel times the square root of energy / 164 clamped to [0,
				// 1]; for example, bfpowerlevel 1 with energy 41 gives sqrt(0.25) = 0.5. It is
				// computed before the drain, so it reflects the energy at the start of each pass.
				powerreduce = entity.getPersistentData().m_128459_("bfpowerlevel") * Math.sqrt(Math.min(1, Math.max(entity.getPersistentData().m_128459_("energy") / 164, 0)));
				// Energy drains only after reclaim is cleared, by 1.8 / bfpowerlevel per pass.
				// With two passes per tick and bfpowerlevel 1, that is 3.6 per tick, so 164 energy
				// drops to 1 or below after about 46 ticks.
				if (false == entity.getPersistentData().m_128471_("reclaim")) {
					entity.getPersistentData().m_128347_("energy", (entity.getPersistentData().m_128459_("energy") - 1.8 / entity.getPersistentData().m_128459_("bfpowerlevel")));
				}
				// attackOffset steps from -0.5 to 0 on the first pass and to 0.5 on the second.
				// This places each pass's effects that fraction of the launch vector ahead of the
				// entity's position.
				attackOffset += 0.5;
				// The core burst appears with probability sqrt(powerreduce), and its counts scale
				// the same way. For example, powerreduce 0.25 gives a 50% chance and counts of 1,
				// 4, 1 and 5 for the four modded particles.
				if (Math.random() < Math.sqrt(powerreduce) && entity.getPersistentData().m_128459_("energy") > 1) {
					if (world instanceof ServerLevel _level)
						_level.m_8767_(ButterflyfairyModParticleTypes.LIGHTING.get(),
								(entity.m_20185_() + (attackOffset * entity.getPersistentData().m_128459_("oldvelocityx")) - 0),
								(entity.m_20186_() + (attackOffset * entity.getPersistentData().m_128459_("oldvelocityy")) - 0),
								(entity.m_20189_() + (attackOffset * entity.getPersistentData().m_128459_("oldvelocityz")) - 0), (int) (3 * Math.sqrt(powerreduce)), 0.5, 0.5, 0.5,
								(-0.01));
					if (world instanceof ServerLevel _level)
						_level.m_8767_(ParticleTypes.f_123815_, (entity.m_20185_() + (attackOffset * entity.getPersistentData().m_128459_("oldvelocityx")) - 0),
								(entity.m_20186_() + (attackOffset * entity.getPersistentData().m_128459_("oldvelocityy")) - 0),
								(entity.m_20189_() + (attackOffset * entity.getPersistentData().m_128459_("oldvelocityz")) - 0), 1, 0.7, 0.7, 0.7, (-0.05));
					if (world instanceof ServerLevel _level)
						_level.m_8767_(ButterflyfairyModParticleTypes.SMOKE_2.get(),
								(entity.m_20185_() + (attackOffset * entity.getPersistentData().m_128459_("oldvelocityx")) - 0),
								(entity.m_20186_() + (attackOffset * entity.getPersistentData().m_128459_("oldvelocityy")) - 0),
								(entity.m_20189_() + (attackOffset * entity.getPersistentData().m_128459_("oldvelocityz")) - 0), (int) (8 * Math.sqrt(powerreduce)), 0.1, 0.1, 0.1,
								(-0.08));
					if (world instanceof ServerLevel _level)
						_level.m_8767_(ButterflyfairyModParticleTypes.LIGHT_2.get(),
								(entity.m_20185_() + (attackOffset * entity.getPersistentData().m_128459_("oldvelocityx")) - 0),
								(entity.m_20186_() + (attackOffset * entity.getPersistentData().m_128459_("oldvelocityy")) - 0),
								(entity.m_20189_() + (attackOffset * entity.getPersistentData().m_128459_("oldvelocityz")) - 0), (int) (2 * Math.sqrt(powerreduce)), 0.1, 0.1, 0.1,
								(-0.14));
					if (world instanceof ServerLevel _level)
						_level.m_8767_(ButterflyfairyModParticleTypes.LIGHT_3.get(),
								(entity.m_20185_() + (attackOffset * entity.getPersistentData().m_128459_("oldvelocityx")) - 0),
								(entity.m_20186_() + (attackOffset * entity.getPersistentData().m_128459_("oldvelocityy")) - 0),
								(entity.m_20189_() + (attackOffset * entity.getPersistentData().m_128459_("oldvelocityz")) - 0), (int) (10 * Math.sqrt(powerreduce)), 0.2, 0.2, 0.2,
								(-0.25));
				}
				// Two rings of sparks traced on a tilted ellipse around the missile
				for (int index1 = 0; index1 < 2; index1++) {
					// The ring radius grows linearly from 1.05 / 30 = 0.035 at tick 1 to 1.05 at
					// tick 30, and stays at 1.05 after that.
					circleDistanceConstant = 1.05 * Math.min(1, Math.max(entity.getPersistentData().m_128459_("missileentitytick") / 30, 0));
					// Each of the two rings advances both angles by the same step. Past 180,
					// timer1 wraps to somewhere in [-180, -150) and timer2 wraps to [0, 30), so
					// successive rings differ in both yaw and tilt.
					timer1 += entity.getPersistentData().m_128459_("randommultilier") * entity.getPersistentData().m_128459_("initialrandom");
					timer2 += entity.getPersistentData().m_128459_("randommultilier") * entity.getPersistentData().m_128459_("initialrandom");
					if (timer1 > 180) {
						timer1 = -180 + 30 * Math.random();
					}
					if (timer2 > 180) {
						timer2 = 30 * Math.random();
					}
					final double pitchDegrees = timer2;
					final double horizontalOffsetMagnitude = 0;
					final double horizontalOffsetDirection = 0;
					final double baseY = 0;
					rollAngle = pitchDegrees;
					horizontalOffsetMag = horizontalOffsetMagnitude;
					horizontalOffsetDir = horizontalOffsetDirection;
					verticalOffset = baseY;
					final double majorAxis = circleDistanceConstant;
					// The ring is an ellipse: the major axis keeps the full radius and the minor
					// axis shrinks by cos(pitch), so a pitch of 60 halves it.
					final double minorAxis = circleDistanceConstant * Math.cos(Math.toRadians(pitchDegrees));
					dMajor = majorAxis;
					horizontalRadius = minorAxis;
					// The angular step between spark points is wider while the ring is small. The
					// loop runs round(4π / step) times, giving round(3.2) = 3 points at tick 1 and
					// 96 points from tick 30 on, which traces the ellipse twice.
					final double segmentInterval = Math.PI / (24 * Math.min(1, Math.max(entity.getPersistentData().m_128459_("missileentitytick") / 30, 0)));
					final double startAngle = 0;
					final double endAngle = 4 * Math.PI;
					final double startDegrees = timer1;
					arcAngle = startAngle;
					radianArc = endAngle;
					radianSteps = segmentInterval;
					// The wrapped timer1 becomes the yaw that turns the ellipse in the horizontal
					// plane.
					arcStart = Math.toRadians(startDegrees);
					for (int index2 = 0; index2 < (int) (Math.round(Math.abs(arcAngle - radianArc) / radianSteps)); index2++) {
						DETECTOR = rollAngle > 90 ? (-1) : (-1);
						// Pitches above 90 are folded back, so 120 becomes 60. This keeps
						// sin(rollAngle) non-negative for the square root in the height formula.
						rollAngle = rollAngle > 90 ? 180 - rollAngle : rollAngle;
						sign = (0 > Math.sin(arcAngle)) ? (-1) : (1);
						// x and z rotate the ellipse point (dMajor cos a, horizontalRadius sin a)
						// by the yaw arcStart, then centre it on the current sample point.
						xpos = (dMajor * Math.cos(arcAngle) * Math.cos(arcStart) - horizontalRadius * Math.sin(arcAngle) * Math.sin(arcStart)) * 1
								+ entity.m_20185_() + attackOffset * entity.getPersistentData().m_128459_("oldvelocityx");
						// The height works out to dMajor * |sin a| * sqrt(sin(rollAngle)), negated
						// where sin a is non-negative. This tilts the ring so one half rises while
						// the other dips; at roll 0 the ring is flat.
						ypos = sign * Math.sqrt(Math.min(999, Math.max(Math.sin(Math.toRadians(rollAngle))
								* (Math.pow(dMajor, 2) - Math.pow(dMajor * Math.cos(arcAngle), 2)), 0)))
								* (-1) * 1
								+ entity.m_20186_() + attackOffset * entity.getPersistentData().m_128459_("oldvelocityy");
						zpos = (dMajor * Math.cos(arcAngle) * Math.sin(arcStart) + horizontalRadius * Math.sin(arcAngle) * Math.cos(arcStart)) * 1
								+ entity.m_20189_() + attackOffset * entity.getPersistentData().m_128459_("oldvelocityz");
						// attackrange 1.25 applies to the ring-point damage calls. After the ring
						// loop it is overwritten with 2.
						entity.getPersistentData().m_128347_("attackrange", 1.25);
						// Ring points are drawn, and can set up hits, only while energy is above
						// 1. The angle also advances only inside this branch.
						if (entity.getPersistentData().m_128459_("energy") > 1) {
							if (Math.random() < powerreduce) {
								if (world instanceof ServerLevel _level)
									_level.m_8767_(ButterflyfairyModParticleTypes.SMOKE_2.get(), xpos, ypos, zpos, 1, 0, 0, 0, 0);
								if (Math.random() < 0.4) {
									if (world instanceof ServerLevel _level)
										_level.m_8767_(ButterflyfairyModParticleTypes.LIGHT_3.get(), xpos, ypos, zpos, 1, 0.02, 0.02, 0.02, 0.01);
								}
							}
							entity.getPersistentData().m_128347_("attacktype", 7);
							// Each ring point has a 20% chance to set up a hit. veldiff is the
							// point's distance from the sample point, floored at 0.01 so the
							// division below never divides by zero.
							if (Math.random() < 0.2) {
								veldiff = Math.min(999,
										Math.max(Math.sqrt(Math.pow(xpos - ((entity.m_20185_() + (attackOffset * entity.getPersistentData().m_128459_("oldvelocityx")) - 0)), 2)
												+ Math.pow(ypos - ((entity.m_20186_() + (attackOffset * entity.getPersistentData().m_128459_("oldvelocityy")) - 0)), 2)
												+ Math.pow(zpos - ((entity.m_20189_() + (attackOffset * entity.getPersistentData().m_128459_("oldvelocityz")) - 0)), 2)), 0.01));
								entity.getPersistentData().m_128347_("impactlevel", 1);
								entity.getPersistentData().m_128347_("impactlevel2", 0);
								// killingforce scales with both powerreduce and missilepower; for
								// example, powerreduce 1 and missilepower 6 give 12.8 + 3.6 =
								// 16.4.
								entity.getPersistentData().m_128347_("killingforce", powerreduce * (12.8 + 0.6 * entity.getPersistentData().m_128459_("missilepower")));
								entity.getPersistentData().m_128347_("realdamage", 1.35);
								// Each damagevector component is 12 times the launch vector plus
								// the point's outward offset divided by veldiff * clamp(veldiff,
								// 1.2, 2.21). A point at the full 1.05 radius gets an outward part
								// of 1.05 / 1.26 ≈ 0.83 before the factor of 12.
								entity.getPersistentData().m_128347_("damagevectorx", 12 * (entity.getPersistentData().m_128459_("oldvelocityx")
										+ (xpos - (entity.m_20185_() + (attackOffset * entity.getPersistentData().m_128459_("oldvelocityx")) - 0)) / (veldiff * Math.min(2.21, Math.max(veldiff, 1.2)))));
								entity.getPersistentData().m_128347_("damagevectory", 12 * (entity.getPersistentData().m_128459_("oldvelocityy")
										+ (ypos - (entity.m_20186_() + (attackOffset * entity.getPersistentData().m_128459_("oldvelocityy")) - 0)) / (veldiff * Math.min(2.21, Math.max(veldiff, 1.2)))));
								entity.getPersistentData().m_128347_("damagevectorz", 12 * (entity.getPersistentData().m_128459_("oldvelocityz")
										+ (zpos - (entity.m_20189_() + (attackOffset * entity.getPersistentData().m_128459_("oldvelocityz")) - 0)) / (veldiff * Math.min(2.21, Math.max(veldiff, 1.2)))));
								// The damage keys are written even while charging, but
								// Dodamage2Procedure runs only once life is above 1. Ring points
								// therefore deal damage only after release.
								if (entity.getPersistentData().m_128459_("life") > 1) {
									Dodamage2Procedure.execute(world, xpos, ypos, zpos, entity);
								}
							}
							arcAngle += radianSteps;
						}
					}
				}
			}
			// These values are written after the ring loop, so the flight damage calls below see
			// attackrange 2 instead of the 1.25 the rings used.
			entity.getPersistentData().m_128347_("killrange", 2);
			entity.getPersistentData().m_128347_("decayspeed", 0.56);
			entity.getPersistentData().m_128347_("attackrange", 2);
			hitblock = false;
			if (entity.getPersistentData().m_128459_("life") > 1) {
				{
					Entity _ent = entity;
					// From the second released tick, the motion is reset to the frozen launch
					// vector on every tick, replacing whatever motion the entity had built up
					// since the last tick.
					_ent.m_20256_(new Vec3((entity.getPersistentData().m_128459_("oldvelocityx")), entity.getPersistentData().m_128459_("oldvelocityy"),
							(entity.getPersistentData().m_128459_("oldvelocityz"))));
				}
				entity.getPersistentData().m_128379_("stopblockdestructionsound", true);
				// Sounds play only on odd ticks, when (tick - 1) / 2 is a whole number, such as
				// ticks 1, 3 and 5. Each pair is played twice, at volumes of 1.15 and 1.1 times
				// powerreduce, so the sounds fade as energy drains.
				if ((entity.getPersistentData().m_128459_("energy") > 1) && (Math.round((entity.getPersistentData().m_128459_("missileentitytick") - 1) / 2) == (entity.getPersistentData().m_128459_("missileentitytick") - 1)
						/ 2)) {
					for (int index3 = 0; index3 < 2; index3++) {
						if (world instanceof Level _level) {
							_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.NEUTRAL,
									(float) (powerreduce * 1.15), (float) 0.75);
						}
						if (world instanceof Level _level) {
							_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.lightning_bolt.impact")), SoundSource.NEUTRAL,
									(float) (powerreduce * 1.1), (float) 0.75);
						}
					}
				}
				attackOffset = -0.5;
				// For each sample point, this writes the hit keys, calls Dodamage2Procedure at
				// that point, probes for blocks to break and draws the explosion effects. All of
				// it requires energy above 1.
				for (int index4 = 0; index4 < (int) (loopCount); index4++) {
					if (entity.getPersistentData().m_128459_("energy") > 1) {
						entity.getPersistentData().m_128347_("impactlevel", 1);
						entity.getPersistentData().m_128347_("impactlevel2", 0);
						entity.getPersistentData().m_128347_("killingforce", powerreduce * (12.8 + 0.6 * entity.getPersistentData().m_128459_("missilepower")));
						entity.getPersistentData().m_128347_("realdamage", 1.35);
						// Unlike the ring hits, this damage vector is simply 12 times the launch
						// vector; for example, a (0, 0, 3.6) launch gives (0, 0, 43.2).
						entity.getPersistentData().m_128347_("damagevectorx", 12 * entity.getPersistentData().m_128459_("oldvelocityx"));
						entity.getPersistentData().m_128347_("damagevectory", 12 * entity.getPersistentData().m_128459_("oldvelocityy"));
						entity.getPersistentData().m_128347_("damagevectorz", 12 * entity.getPersistentData().m_128459_("oldvelocityz"));
						attackOffset += 0.5;
						Dodamage2Procedure.execute(world, (entity.m_20185_() + (attackOffset * entity.getPersistentData().m_128459_("oldvelocityx")) - 0),
								(entity.m_20186_() + (attackOffset * entity.getPersistentData().m_128459_("oldvelocityy")) - 0),
								(entity.m_20189_() + (attackOffset * entity.getPersistentData().m_128459_("oldvelocityz")) - 0), entity);
						hitblock = false;
						// Makes up to 50 random probes within ±1 block on each axis around the
						// sample point. The first probe whose m_45573_ value is positive ends the
						// search, and its coordinates are kept in xdetect, ydetect and zdetect.
						for (int index5 = 0; index5 < 50; index5++) {
							xdetect = (entity.m_20185_() + (attackOffset * entity.getPersistentData().m_128459_("oldvelocityx")) - 0) + 2 * (0.5 - Math.random());
							ydetect = (entity.m_20186_() + (attackOffset * entity.getPersistentData().m_128459_("oldvelocityy")) - 0) + 2 * (0.5 - Math.random());
							zdetect = (entity.m_20189_() + (attackOffset * entity.getPersistentData().m_128459_("oldvelocityz")) - 0) + 2 * (0.5 - Math.random());
							if ((world.m_45573_(BlockPos.m_274561_(xdetect, ydetect, zdetect)) > 0)) {
								hitblock = true;
								break;
							}
						}
						// The probe coordinates are stored in blockexp1 to blockexp3 and
						// destroyblock is set to 3 before Blockdestroy3Procedure is called at the
						// sample point.
						if (true == hitblock) {
							entity.getPersistentData().m_128347_("blockexp1", xdetect);
							entity.getPersistentData().m_128347_("blockexp2", ydetect);
							entity.getPersistentData().m_128347_("blockexp3", zdetect);
							entity.getPersistentData().m_128347_("destroyblock", 3);
							Blockdestroy3Procedure.execute(world, (entity.m_20185_() + (attackOffset * entity.getPersistentData().m_128459_("oldvelocityx")) - 0),
									(entity.m_20186_() + (attackOffset * entity.getPersistentData().m_128459_("oldvelocityy")) - 0),
									(entity.m_20189_() + (attackOffset * entity.getPersistentData().m_128459_("oldvelocityz")) - 0), entity);
						}
						// A LiquidBlock at the entity's own block position also triggers
						// Blockdestroy3Procedure. This path sets only destroyblock, so blockexp1
						// to blockexp3 keep whatever values were stored last.
						if ((world.m_8055_(BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()))).m_60734_() instanceof LiquidBlock) {
							entity.getPersistentData().m_128347_("destroyblock", 3);
							Blockdestroy3Procedure.execute(world, (entity.m_20185_() + (attackOffset * entity.getPersistentData().m_128459_("oldvelocityx")) - 0),
									(entity.m_20186_() + (attackOffset * entity.getPersistentData().m_128459_("oldvelocityy")) - 0),
									(entity.m_20189_() + (attackOffset * entity.getPersistentData().m_128459_("oldvelocityz")) - 0), entity);
						}
						if (Math.random() < powerreduce) {
							if (world instanceof ServerLevel _level)
								_level.m_8767_(ParticleTypes.f_123747_, (entity.m_20185_() + (attackOffset * entity.getPersistentData().m_128459_("oldvelocityx")) - 0),
										(entity.m_20186_() + (attackOffset * entity.getPersistentData().m_128459_("oldvelocityy")) - 0),
										(entity.m_20189_() + (attackOffset * entity.getPersistentData().m_128459_("oldvelocityz")) - 0), 1, 0.2, 0.2, 0.2, 0.01);
						}
						// Makes round(13 * powerreduce) spark attempts, e.g. 13 at full power and
						// 7 at 0.5. Offsets span ±2.5 * powerreduce per axis, and only those
						// inside a sphere of radius 2.5 are drawn, which at full power trims the
						// corners of the cube.
						for (int index6 = 0; index6 < Math.round(13 * powerreduce); index6++) {
							xp = 5 * powerreduce * (0.5 - Math.random());
							yp = 5 * powerreduce * (0.5 - Math.random());
							zp = 5 * powerreduce * (0.5 - Math.random());
							if (Math.sqrt(Math.pow(xp, 2) + Math.pow(yp, 2) + Math.pow(zp, 2)) < 2.5) {
								if (world instanceof ServerLevel _level)
									_level.m_8767_(ParticleTypes.f_123796_, (entity.m_20185_() + (attackOffset * entity.getPersistentData().m_128459_("oldvelocityx")) - 0 + xp),
											(entity.m_20186_() + (attackOffset * entity.getPersistentData().m_128459_("oldvelocityy")) - 0 + yp),
											(entity.m_20189_() + (attackOffset * entity.getPersistentData().m_128459_("oldvelocityz")) - 0 + zp), 2, 0.4 * powerreduce, 0.4 * powerreduce,
											0.4 * powerreduce, (-0.2));
								if (world instanceof ServerLevel _level)
									_level.m_8767_(ParticleTypes.f_123813_, (entity.m_20185_() + (attackOffset * entity.getPersistentData().m_128459_("oldvelocityx")) - 0 + xp),
											(entity.m_20186_() + (attackOffset * entity.getPersistentData().m_128459_("oldvelocityy")) - 0 + yp),
											(entity.m_20189_() + (attackOffset * entity.getPersistentData().m_128459_("oldvelocityz")) - 0 + zp), 1, 0.4 * powerreduce, 0.4 * powerreduce,
											0.4 * powerreduce, (-0.5));
							}
						}
						// velocity is the motion's length clamped to [0.1, 2]. It only normalises
						// the trail offset count2 * motion in the two particle calls that follow.
						velocity = Math.min(2,
								Math.max(Math.sqrt(Math.pow(entity.m_20184_().m_7096_(), 2) + Math.pow(entity.m_20184_().m_7098_(), 2) + Math.pow(entity.m_20184_().m_7094_(), 2)), 0.1));
						// The trail particle counts are 25 and 13 times powerreduce, truncated to
						// whole numbers. They drop to zero below powerreduce 0.04 and about 0.077
						// respectively.
						if (world instanceof ServerLevel _level)
							_level.m_8767_(
									ButterflyfairyModParticleTypes.LIGHT_2.get(), (entity.m_20185_() + (attackOffset * entity.getPersistentData().m_128459_("oldvelocityx"))
											- 0 - count2 * (entity.m_20184_().m_7096_() / velocity)),
									(entity.m_20186_() + (attackOffset * entity.getPersistentData().m_128459_("oldvelocityy")) - 0
											- count2 * (entity.m_20184_().m_7098_() / velocity)),
									(entity.m_20189_() + (attackOffset * entity.getPersistentData().m_128459_("oldvelocityz")) - 0
											- count2 * (entity.m_20184_().m_7094_() / velocity)),
									(int) (25 * powerreduce), 0.4, 0.4, 0.4, 0.01);
						if (world instanceof ServerLevel _level)
							_level.m_8767_(
									ButterflyfairyModParticleTypes.LIGHT.get(), (entity.m_20185_() + (attackOffset * entity.getPersistentData().m_128459_("oldvelocityx"))
											- 0 - count2 * (entity.m_20184_().m_7096_() / velocity)),
									(entity.m_20186_() + (attackOffset * entity.getPersistentData().m_128459_("oldvelocityy")) - 0
											- count2 * (entity.m_20184_().m_7098_() / velocity)),
									(entity.m_20189_() + (attackOffset * entity.getPersistentData().m_128459_("oldvelocityz")) - 0
											- count2 * (entity.m_20184_().m_7094_() / velocity)),
									(int) (13 * powerreduce), 0.15, 0.15, 0.15, 0.01);
						velocity2 = Math.min(2,
								Math.max(Math.sqrt(Math.pow(entity.m_20184_().m_7096_(), 2) + Math.pow(entity.m_20184_().m_7094_(), 2)), 0.1));
					}
				}
			}
			// Energy at or below 1 calls m_146870_ when m_5776_ is false. Energy is reset only on
			// charging ticks, so after reclaim is cleared, the drain above eventually reaches this
			// point.
			if ((entity.getPersistentData().m_128459_("energy") <= 1) && !entity.m_9236_().m_5776_()) {
				entity.m_146870_();
			}
		}
	}

}
