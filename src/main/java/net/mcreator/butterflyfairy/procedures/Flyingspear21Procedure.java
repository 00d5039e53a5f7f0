/*
 * Runs on every living-entity tick and, while the entity's mod capability reports skill 13,
 * xiaohudie 1, xuligongji2 set and a magicattack charge from 35 to 90, draws a swirling particle
 * ring beside each of the entity's flanks and, on even magicattack values, launches a MAGICMISS_6
 * missile from each side. The tick handler passes the entity's level and coordinates into the
 * private execute, which reads and writes the capability (syncing after every write) and the
 * entity's persistent NBT. The "cnt" tag keeps the ring's angle from tick to tick, so the swirl
 * continues instead of restarting. The public overload runs the same logic without an event.
 */
package net.mcreator.butterflyfairy.procedures;

import javax.annotation.Nullable;

import net.mcreator.butterflyfairy.init.ButterflyfairyModEntities;
import net.mcreator.butterflyfairy.init.ButterflyfairyModMobEffects;
import net.mcreator.butterflyfairy.init.ButterflyfairyModParticleTypes;
import net.mcreator.butterflyfairy.network.ButterflyfairyModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Registered on the Forge event bus through the annotation, so onEntityTick is found without
 * manual registration.
 */
@Mod.EventBusSubscriber
public class Flyingspear21Procedure {
	@SubscribeEvent
	public static void onEntityTick(LivingEvent.LivingTickEvent event) {
		// Fires for every living entity, not only players; the capability checks in execute decide
		// whether anything happens.
		execute(event, event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), event.getEntity());
	}

	/**
	 * Lets other procedures start the same logic directly, with a null event.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		// A null entity ends the tick's work before any capability lookup.
		if (entity == null)
			return;
		boolean exist1 = false;
		boolean stop = false;
		boolean spawncondition = false;
		boolean stop21 = false;
		boolean spawn = false;
		boolean stop5 = false;
		boolean stop3 = false;
		double id = 0;
		double soundamount = 0;
		double soundbalabnce = 0;
		double zp = 0;
		double yp = 0;
		double xp = 0;
		double range = 0;
		double blockdestoried = 0;
		double radianArc = 0;
		double ypos = 0;
		double zpos = 0;
		double d = 0;
		double xpos = 0;
		double verticalOffset = 0;
		double DETECTOR = 0;
		double sign = 0;
		double i = 0;
		double horizontalOffsetMag = 0;
		double WEAPONTYPE = 0;
		double rollAngle = 0;
		double horizontalOffsetDir = 0;
		double COUNT = 0;
		double dMajor = 0;
		double radius = 0;
		double circleDistanceConstant = 0;
		double radianSteps = 0;
		double radius2 = 0;
		double arcStart = 0;
		double ticktime = 0;
		double dist = 0;
		double yb = 0;
		double ypos2 = 0;
		double attacktimer = 0;
		double raycast = 0;
		double xpos2 = 0;
		double zb = 0;
		double vectorlockz = 0;
		double priority = 0;
		double vectorlocky = 0;
		double vectorlockx = 0;
		double zpos2 = 0;
		double zdetect = 0;
		double dot = 0;
		double xdetect = 0;
		double amount2 = 0;
		double zbias = 0;
		double radiustimer1 = 0;
		double iteration = 0;
		double ydetect = 0;
		double amount = 0;
		double ybias = 0;
		double xb = 0;
		double powerreduce = 0;
		double xbias = 0;
		double dist4 = 0;
		double dist5 = 0;
		double dist3 = 0;
		double yaw = 0;
		double pitch = 0;
		// Entry gate: all four capability conditions must hold together. Entities without the
		// capability get a fresh default PlayerVariables from orElse, and the gate then depends on
		// that object's default field values.
		if (((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).skill == 13
				&& (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xiaohudie == 1
				&& (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).magicattack >= 20
				&& (true == (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligongji2))) {
			// Past 102 the charge is handed to XulicancelProcedure with the same world, position
			// and entity. The gate keeps running afterwards, but values above 90 fall outside the
			// launch window below.
			if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).magicattack > 102) {
				XulicancelProcedure.execute(world, x, y, z, entity);
			}
			// Launch window is 35 to 90 inclusive; 91 to 102 passes the gate but does nothing
			// further in this method.
			if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).magicattack >= 35
					&& (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).magicattack <= 90) {
				{
					double _setval = 2;
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.attack5 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// cooldown grows by one per qualifying tick, on top of the per-missile
					// increments further down.
					double _setval = (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cooldown + 1;
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.cooldown = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// The value is built from cooldown, which the block above has just raised, so
					// cooldown0 ends up at the old cooldown plus two, e.g. 10 becomes 12.
					double _setval = (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cooldown + 1;
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.cooldown0 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// Set the angle
				yaw = entity.m_146908_();
				// Run once on each side of the player, offset by two blocks relative to the facing direction
				COUNT = 1; // Parameter initialization
				// COUNT flips sign before each use, so the first pass uses -1 and the second +1,
				// one pass per flank.
				for (int index0 = 0; index0 < 2; index0++) {
					COUNT = COUNT * (-1);
					// 90 degrees is a horizontal swing; the pitch is clamped to +-lookvectorangel
					rollAngle = 90
							+ Math.min((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).lookvectorangel,
									Math.max(entity.m_146909_(), -1 * (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).lookvectorangel));
					// The offset vector is 2·(cos yaw, sin yaw), because sin(yaw+90) = cos yaw and
					// cos(yaw-90) = sin yaw. That vector is perpendicular to the facing direction,
					// e.g. yaw 0 gives x ±2, z 0.
					xpos = entity.m_20185_() + COUNT * 2 * Math.sin(Math.toRadians(yaw + 90));
					// Height is the entity's y plus the capability's SWIMLEVEL, with no other
					// vertical offset.
					ypos = entity.m_20186_() + (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).SWIMLEVEL;
					zpos = entity.m_20189_() + COUNT * 2 * Math.cos(Math.toRadians(yaw - 90));
					// Offset (relative to position, usually 0/0/0)
					circleDistanceConstant = 1; // Parameter initialization
					horizontalOffsetMag = 0;
					horizontalOffsetDir = 0;
					verticalOffset = 0;
					dMajor = circleDistanceConstant;
					// d is the ring's minor axis: cos of the roll angle. A roll of 90 (level
					// pitch) gives d = 0, so the ring collapses in that direction and leans
					// further as the clamped pitch grows.
					d = circleDistanceConstant * Math.cos(Math.toRadians(rollAngle));
					radianArc = 4 * Math.PI;
					// Each step advances the angle by 4π/128 = π/32, so 64 steps make one full
					// turn of the ring.
					radianSteps = radianArc / 128;
					arcStart = Math.toRadians(yaw);
					// Step count comes from the persistent-data "magicattack", not the capability
					// field: round((m − 10)·0.3), clamped to 0..20. For example m = 50 gives 12
					// steps and m = 80 gives 21, capped to 20.
					for (int index1 = 0; index1 < (int) Math.min(20, Math.max(Math.round((entity.getPersistentData().m_128459_("magicattack") - 10) * 0.3), 0)); index1++) {
						// Both flanks read the same "cnt", so the second side continues the angle
						// where the first stopped.
						i = entity.getPersistentData().m_128459_("cnt");
						sign = 1;
						if (0 > Math.sin(i)) {
							sign = -1;
						}
						DETECTOR = -1;
						// Mirrors a roll above 90 into 0..90. d was already computed above, and
						// sin(180 − a) equals sin(a), so the ring height below gets the same value
						// either way.
						if (rollAngle > 90) {
							DETECTOR = -1;
							rollAngle = 180 - rollAngle;
						}
						radius = 0.3;
						for (int index2 = 0; index2 < 2; index2++) {
							radius = radius + 0.2;
							// x and z are the ellipse point (cos i, d·sin i), rotated by arcStart,
							// scaled by the radius and moved to the flank position.
							xpos2 = (dMajor * Math.cos(i) * Math.cos(arcStart) - d * Math.sin(i) * Math.sin(arcStart)) * radius + xpos;
							// Because sqrt(sin(roll)·(1 − cos²i)) equals sqrt(sin roll)·|sin i|,
							// multiplying by sign restores sin i. The result stays real only while
							// sin(rollAngle) ≥ 0, which holds when lookvectorangel is at most 90.
							ypos2 = sign * Math.sqrt(Math.sin(Math.toRadians(rollAngle)) * (Math.pow(dMajor, 2) - Math.pow(dMajor * Math.cos(i), 2))) * (-1) * radius + ypos;
							zpos2 = (dMajor * Math.cos(i) * Math.sin(arcStart) + d * Math.sin(i) * Math.cos(arcStart)) * radius + zpos;
							// bfpowerlevel acts as the spawn probability: 0.5 shows about half the
							// particles, and 1 or more shows all of them.
							if (Math.random() < entity.getPersistentData().m_128459_("bfpowerlevel")) {
								if (world instanceof ServerLevel _level)
									_level.m_8767_(ButterflyfairyModParticleTypes.LIGHT_4.get(), xpos2, ypos2, zpos2, 1, 0.01, 0.01, 0.01, 0.01);
							}
						}
						// Stored back into NBT so the next tick resumes at this angle.
						entity.getPersistentData().m_128347_("cnt", entity.getPersistentData().m_128459_("cnt") + radianSteps);
					}
					// Math.round of the half equals the half only when magicattack is an even
					// whole number. For example, 40 passes and 41 does not, so missiles and sounds
					// come on alternate charge values.
					if (Math.round((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).magicattack / 2) == (entity
							.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).magicattack / 2) {
						if (!(world.m_45573_(BlockPos.m_274561_(xpos, ypos, zpos)) > 0)) {
							if (world instanceof ServerLevel _level) {
								// Spawned at the flank's block with the entity's type-specific
								// spawn call; a null result skips all missile setup and costs.
								Entity entityToSpawn = ButterflyfairyModEntities.MAGICMISS_6.get().m_262451_(_level, null, null, BlockPos.m_274561_(xpos, ypos, zpos), MobSpawnType.MOB_SUMMONED, false, false);
								if (entityToSpawn != null) {
									entityToSpawn.m_146922_(world.m_213780_().m_188501_() * 360F);
									entityToSpawn.getPersistentData().m_128379_("magic", (true));
									if (entityToSpawn instanceof TamableAnimal _toTame && entity instanceof Player _owner)
										_toTame.m_21828_(_owner);
									// Each axis takes the caster's stored look vector plus random
									// jitter of up to ±0.15·increasedistance, so larger
									// increasedistance spreads the missiles wider.
									xdetect = entity.getPersistentData().m_128459_("lookvectorx") + 0.3 * (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new ButterflyfairyModVariables.PlayerVariables())).increasedistance * (0.5 - Math.random());
									ydetect = entity.getPersistentData().m_128459_("lookvectory") + 0.3 * (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new ButterflyfairyModVariables.PlayerVariables())).increasedistance * (0.5 - Math.random());
									zdetect = entity.getPersistentData().m_128459_("lookvectorz") + 0.3 * (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new ButterflyfairyModVariables.PlayerVariables())).increasedistance * (0.5 - Math.random());
									// The vector length is clamped to 0.01..888 before dividing,
									// so a zero look vector cannot cause a division by zero.
									// Normal-length vectors come out as unit vectors.
									dot = Math.min(888, Math.max(Math.sqrt(Math.pow(xdetect, 2) + Math.pow(ydetect, 2) + Math.pow(zdetect, 2)), 0.01));
									entityToSpawn.getPersistentData().m_128347_("xnormalize", xdetect / dot);
									entityToSpawn.getPersistentData().m_128347_("ynormalize", ydetect / dot);
									entityToSpawn.getPersistentData().m_128347_("znormalize", zdetect / dot);
									entityToSpawn.getPersistentData().m_128347_("startx", xpos);
									// missilepower copies the capability's xuligonji.
									entityToSpawn.getPersistentData().m_128347_("missilepower", (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji);
									entityToSpawn.getPersistentData().m_128347_("starty", ypos);
									entityToSpawn.getPersistentData().m_128347_("startz", zpos);
									entityToSpawn.getPersistentData().m_128347_("cnt", 0);
									entityToSpawn.getPersistentData().m_128347_("bfpowerlevel", entity.getPersistentData().m_128459_("bfpowerlevel"));
									// Energy grows with xuligonji; for example, xuligonji 100
									// gives 20 + 30 = 50.
									entityToSpawn.getPersistentData().m_128347_("energy", 20 + 0.3 * (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji);
									{
										// Power cost per missile is 4.5 + 0.0675·xuligonji, e.g.
										// 11.25 at xuligonji 100. The result is written without a
										// lower bound.
										double _setval = (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).power
												- (4.5 + 0.0675
														* (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji);
										entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
											capability.power = _setval;
											capability.syncPlayerVariables(entity);
										});
									}
									{
										// For xuligonji 100 the factor is 3 + 4.5 = 7.5, so
										// cooldown rises by 2.25 and cooldown0 by 4.5, twice that.
										double _setval = (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cooldown
												+ 0.3 * (3.0 + 0.045
														* (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji);
										entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
											capability.cooldown = _setval;
											capability.syncPlayerVariables(entity);
										});
									}
									{
										double _setval = (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cooldown0
												+ 0.6 * (3.0 + 0.045
														* (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji);
										entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
											capability.cooldown0 = _setval;
											capability.syncPlayerVariables(entity);
										});
									}
									// The effect lasts 0.75 of the cooldown just written, in ticks
									// (truncated to int), with amplifier 1. It is applied only on
									// the server side.
									if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
										_entity.m_7292_(new MobEffectInstance(ButterflyfairyModMobEffects.CALCULATE_1.get(),
												(int) ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cooldown * 0.75), 1,
												false, false));
									// The caster's own coordinates are passed here, not
									// xpos/ypos/zpos. The flank offset remains only in the
									// startx/starty/startz tags.
									entityToSpawn.m_6021_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
									if (entityToSpawn instanceof ServerPlayer _serverPlayer)
										_serverPlayer.f_8906_.m_9774_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entityToSpawn.m_146908_(), entityToSpawn.m_146909_());
									_level.m_7967_(entityToSpawn);
								}
							}
							// A further filter: the smoke-style particle appears only when
							// magicattack is a multiple of 4, still subject to the bfpowerlevel
							// chance.
							if (Math.round((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).magicattack / 4) == (entity
									.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).magicattack / 4) {
								if (Math.random() < entity.getPersistentData().m_128459_("bfpowerlevel")) {
									if (world instanceof ServerLevel _level)
										_level.m_8767_(ParticleTypes.f_123796_, xpos, ypos, zpos, 1, 0.05, 0.05, 0.05, 0.01);
								}
							}
							// The server broadcasts the sound with a null player so every nearby
							// client hears it; the client branch plays it locally only. Volume
							// scales as 0.38·bfpowerlevel.
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null, BlockPos.m_274561_(xpos, ypos, zpos),
											(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("butterflyfairy:blow"))), SoundSource.NEUTRAL,
											(float) (0.38 * entity.getPersistentData().m_128459_("bfpowerlevel")), (float) 2);
								} else {
									_level.m_7785_(xpos, ypos, zpos, (ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("butterflyfairy:blow"))), SoundSource.NEUTRAL,
											(float) (0.38 * entity.getPersistentData().m_128459_("bfpowerlevel")), (float) 2, false);
								}
							}
							// A second, vanilla sound at pitch 1.5. The bare path resolves to the
							// minecraft namespace, and it is layered with the blow sound once per
							// flank.
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null, BlockPos.m_274561_(xpos, ypos, zpos),
											(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.beacon.deactivate"))), SoundSource.NEUTRAL,
											(float) (0.38 * entity.getPersistentData().m_128459_("bfpowerlevel")), (float) 1.5);
								} else {
									_level.m_7785_(xpos, ypos, zpos, (ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.beacon.deactivate"))), SoundSource.NEUTRAL,
											(float) (0.38 * entity.getPersistentData().m_128459_("bfpowerlevel")), (float) 1.5, false);
								}
							}
						}
					}
				}
			}
		}
	}
}
