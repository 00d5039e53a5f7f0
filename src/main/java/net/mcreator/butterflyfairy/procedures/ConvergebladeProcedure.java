/*
 * Runs a charged blade skill for a living entity on every living tick, driven by per-entity
 * persistent data and the mod's player-variable capability. While the "magicattack" charge is
 * between 10 and 90 and the entity has xiaohudie 1 and skill 10, it keeps a snapshot of the aim:
 * origin, yaw, clamped pitch and look vector. It may also emit charge particles. Once cnt9 passes
 * 15, the value 22 triggers one-off effects, sounds, power cost and cooldowns. The value 19 fires
 * a fan of 40 missiles computed from that snapshot. The snapshot block runs first, so a tick that
 * does both uses the freshly stored values.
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
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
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

@Mod.EventBusSubscriber
public class ConvergebladeProcedure {
	/**
	 * Fires for every living entity on every tick, not just players; the checks inside decide
	 * whether anything happens.
	 */
	@SubscribeEvent
	public static void onEntityTick(LivingEvent.LivingTickEvent event) {
		// Passes the event along with the entity's level and the three coordinate values that the
		// other overload receives as x, y and z.
		execute(event, event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), event.getEntity());
	}

	/**
	 * Entry for callers without an event; it delegates with a null event, which the body never
	 * reads.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	/**
	 * Each capability read below re-queries the capability and falls back to a fresh
	 * PlayerVariables, so an entity without it reads default field values, while writes through
	 * ifPresent are skipped.
	 */
	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		// Stops here when there is no entity to read data from.
		if (entity == null)
			return;
		boolean stop = false;
		boolean stop2 = false;
		double amount = 0;
		double ypos = 0;
		double zpos = 0;
		double KILLINGFORCE = 0;
		double xpos = 0;
		double ybias = 0;
		double zbias = 0;
		double xbias = 0;
		double COUNT = 0;
		double velocity = 0;
		double WEAPONTYPE = 0;
		double radianArc = 0;
		double distance = 0;
		double sign = 0;
		double attacktimer = 0;
		double horizontalOffsetMag = 0;
		double rollAngle = 0;
		double horizontalOffsetDir = 0;
		double circleDistanceConstant = 0;
		double d = 0;
		double verticalOffset = 0;
		double DETECTOR = 0;
		double i = 0;
		double ticktime = 0;
		double twiststrength = 0;
		double angelfix = 0;
		double powerreduce = 0;
		double dMajor = 0;
		double radianSteps = 0;
		double arcStart = 0;
		double count2 = 0;
		double ypos3 = 0;
		double ypos2 = 0;
		double x_pos = 0;
		double radiustimer1 = 0;
		double xpos3 = 0;
		double xpos2 = 0;
		double y_pos = 0;
		double radius = 0;
		double timer1 = 0;
		double z_pos = 0;
		double zpos3 = 0;
		double zpos2 = 0;
		double radius2 = 0;
		double weapon = 0;
		double kick = 0;
		double dist = 0;
		double raycast = 0;
		double xdetect = 0;
		double ydetect = 0;
		double zdetect = 0;
		double xbias2 = 0;
		double ybias2 = 0;
		double zbias2 = 0;
		double range = 0;
		double power2 = 0;
		double xdetect2 = 0;
		double ydetect2 = 0;
		double zdetect2 = 0;
		double raycast2 = 0;
		double id = 0;
		double bladevector = 0;
		double bladevectorz = 0;
		double bladevectory = 0;
		// The charge phase needs magicattack at least 10 together with xiaohudie 1 and skill 10;
		// all three are rechecked on every call.
		if (entity.getPersistentData().m_128459_("magicattack") >= 10 && (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xiaohudie == 1
				&& (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).skill == 10) {
			// From a charge of 70 upward, XulicancelProcedure is called before the snapshot is
			// refreshed.
			if (entity.getPersistentData().m_128459_("magicattack") >= 70) {
				XulicancelProcedure.execute(world, x, y, z, entity);
			}
			// The sweep origin is taken from the capability fields ysmyawfix and ysmyawfixz for x
			// and z, and from the entity value also passed here as y; the missile code reads these
			// keys instead of the live position.
			entity.getPersistentData().m_128347_("shockwavex", (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).ysmyawfix);
			entity.getPersistentData().m_128347_("shockwavey", entity.m_20186_());
			entity.getPersistentData().m_128347_("shockwavez", (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).ysmyawfixz);
			// attacktimer0 is reset to 0 on every charge tick, so it only starts counting after
			// the charge block stops running.
			entity.getPersistentData().m_128347_("attacktimer0", 0);
			entity.getPersistentData().m_128347_("oldyaw", entity.m_146908_());
			// Pitch is clamped to plus or minus lookvectorangel; with lookvectorangel 30, a value
			// of 45 is stored as 30 and -50 as -30.
			entity.getPersistentData().m_128347_("oldpitch",
					Math.min((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).lookvectorangel,
							Math.max(entity.m_146909_(), -1 * (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).lookvectorangel)));
			// Copies the current look vector so the fan keeps the direction held during charging
			// even if the entity turns later.
			entity.getPersistentData().m_128347_("oldlookx", entity.getPersistentData().m_128459_("lookvectorx"));
			entity.getPersistentData().m_128347_("oldlooky", entity.getPersistentData().m_128459_("lookvectory"));
			entity.getPersistentData().m_128347_("oldlookz", entity.getPersistentData().m_128459_("lookvectorz"));
			// Charge particles stop once magicattack reaches 90, while the snapshot keeps
			// updating.
			if (entity.getPersistentData().m_128459_("magicattack") < 90) {
				// Math.random() lies in [0,1), so the spawn chance per tick equals bfpowerlevel;
				// at 0.4 particles appear on about 40% of ticks, and at 1 or above on every tick.
				if (Math.random() < entity.getPersistentData().m_128459_("bfpowerlevel")) {
					// Particle calls only run on a ServerLevel, and the y position is raised by
					// the SWIMLEVEL offset that the sweep also uses.
					if (world instanceof ServerLevel _level)
						_level.m_8767_(ParticleTypes.f_175830_, (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).ysmyawfix,
								entity.m_20186_() + (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).SWIMLEVEL,
								(entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).ysmyawfixz, 1, 0.5, 0.5, 0.5, 0.2);
					// The count is (int)(4 * bfpowerlevel), truncated: 0.4 gives 1 and 0.75 gives
					// 3.
					if (world instanceof ServerLevel _level)
						_level.m_8767_(ButterflyfairyModParticleTypes.LIGHT_3.get(), (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).ysmyawfix,
								entity.m_20186_() + (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).SWIMLEVEL,
								(entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).ysmyawfixz, (int) (4 * entity.getPersistentData().m_128459_("bfpowerlevel")), 0.7,
								0.7, 0.7, 0.1);
				}
			}
		}
		// The release phase covers cnt9 values above 15; the one-shot parts below need exact
		// equality with 22 or 19.
		if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cnt9 > 15
				&& (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xiaohudie == 1
				&& (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).skill == 10) {
			// At cnt9 22 the release effects run once, provided cnt9 sits at 22 for only a single
			// call.
			if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cnt9 == 22) {
				{
					// attack5 is set to a fixed 15 and synced right away inside ifPresent.
					double _setval = 15;
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.attack5 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// The release flash uses the same bfpowerlevel probability and truncated 4x count
				// as the charge particles.
				if (Math.random() < entity.getPersistentData().m_128459_("bfpowerlevel")) {
					if (world instanceof ServerLevel _level)
						_level.m_8767_(ParticleTypes.f_123747_, (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).ysmyawfix,
								entity.m_20186_() + (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).SWIMLEVEL,
								(entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).ysmyawfixz, 1, 0, 0, 0, 0.1);
					if (world instanceof ServerLevel _level)
						_level.m_8767_(ParticleTypes.f_123813_, (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).ysmyawfix,
								entity.m_20186_() + (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).SWIMLEVEL,
								(entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).ysmyawfixz,
								(int) (4 * entity.getPersistentData().m_128459_("bfpowerlevel")), 0.2, 0.2, 0.2, 0.1);
				}
				// Each of the four sounds plays at the block holding the sendsoundx/y/z
				// coordinates, not at the entity. Volume is (1.2 + 0.03 * xuligonji) *
				// bfpowerlevel, so xuligonji 10 at power level 1 gives 1.5.
				if (world instanceof Level _level) {
					_level.m_5594_(null, BlockPos.m_274561_(entity.getPersistentData().m_128459_("sendsoundx"), entity.getPersistentData().m_128459_("sendsoundy"), entity.getPersistentData().m_128459_("sendsoundz")),
							ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("butterflyfairy:lighting2")), SoundSource.NEUTRAL, (float) ((1.2 + (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji * 0.03)
									* entity.getPersistentData().m_128459_("bfpowerlevel")),
							1);
				}
				// This is the same placement and volume as the sound before it, with pitch 0.5.
				if (world instanceof Level _level) {
					_level.m_5594_(null, BlockPos.m_274561_(entity.getPersistentData().m_128459_("sendsoundx"), entity.getPersistentData().m_128459_("sendsoundy"), entity.getPersistentData().m_128459_("sendsoundz")),
							ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.lightning_bolt.thunder")), SoundSource.NEUTRAL, (float) ((1.2 + (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji * 0.03)
									* entity.getPersistentData().m_128459_("bfpowerlevel")),
							0.5f);
				}
				if (world instanceof Level _level) {
					_level.m_5594_(null, BlockPos.m_274561_(entity.getPersistentData().m_128459_("sendsoundx"), entity.getPersistentData().m_128459_("sendsoundy"), entity.getPersistentData().m_128459_("sendsoundz")),
							ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.beacon.ambient")), SoundSource.NEUTRAL, (float) ((1.2 + (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji * 0.03)
									* entity.getPersistentData().m_128459_("bfpowerlevel")),
							1);
				}
				// The last sound uses a 1.1 base, so xuligonji 10 at power level 1 gives 1.4, with
				// pitch 0.2.
				if (world instanceof Level _level) {
					_level.m_5594_(null, BlockPos.m_274561_(entity.getPersistentData().m_128459_("sendsoundx"), entity.getPersistentData().m_128459_("sendsoundy"), entity.getPersistentData().m_128459_("sendsoundz")),
							ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.lightning_bolt.impact")), SoundSource.NEUTRAL, (float) ((1.1 + (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji * 0.03)
									* entity.getPersistentData().m_128459_("bfpowerlevel")),
							0.2f);
				}
				{
					// The cost grows with xuligonji: 544.5 + 23.5 * 10 = 779.5 is taken from
					// power. The new value is computed before ifPresent, so with no capability
					// nothing changes.
					double _setval = (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).power - (544.5 + 23.5 * (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji);
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.power = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				if (entity instanceof LivingEntity _entity)
					_entity.m_21011_(InteractionHand.OFF_HAND, true);
				// looktime2 and deccelerate are written only as persistent data here and are not
				// read in this file.
				entity.getPersistentData().m_128347_("looktime2", 15);
				entity.getPersistentData().m_128347_("deccelerate", 6);
				{
					// cooldown grows by 0.3 * (363 + 15.6 * xuligonji); xuligonji 10 gives 0.3 *
					// 519 = 155.7.
					double _setval = (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cooldown + 0.3 * (363 + 15.6 * (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji);
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.cooldown = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// cooldown0 gets twice the share of the same base; xuligonji 10 gives 0.6 *
					// 519 = 311.4.
					double _setval = (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cooldown0 + 0.6 * (363 + 15.6 * (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji);
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.cooldown0 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// The effect duration is read after the cooldown update, so a cooldown that rose
				// from 0 to 155.7 gives (int)(0.75 * 155.7) = 116 ticks, at amplifier 1 with both
				// flags false.
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(ButterflyfairyModMobEffects.CALCULATE_1.get(), (int) (0.75 * (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cooldown), 1, false, false));
			}
			// SWIMLEVEL lifts the whole fan vertically; it is added to ypos and subtracted again
			// when speeds are derived, so it shifts positions but not velocity.
			WEAPONTYPE = (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).SWIMLEVEL;
			radius2 = 20;
			// The sweep angle starts at -π/5 and grows by π/100 before each use. Over 40 passes it
			// therefore runs from -19π/100 up to exactly π/5, about -34° to +36°.
			COUNT = -0.6283185307179586;
			// The missile fan is released only on the call where cnt9 equals 19.
			if (19 == (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cnt9) {
				// 40 missiles swept across the look direction, offset by the tangent of the sweep angle
				for (int index0 = 0; index0 < 40; index0++) {
					COUNT += 0.031415926535897934;
					// id counts missiles within this call only, starting at 1, because the local
					// is reset to 0 on every call.
					id = id + 1;
					circleDistanceConstant = 1;
					// Adding 90 to the stored pitch turns it into a roll angle. Its cosine d
					// squashes one axis of the unit circle that gives the fan's sideways
					// direction.
					rollAngle = entity.getPersistentData().m_128459_("oldpitch") + 90;
					horizontalOffsetMag = 0;
					horizontalOffsetDir = 0;
					verticalOffset = 0;
					dMajor = circleDistanceConstant;
					d = circleDistanceConstant * Math.cos(Math.toRadians(rollAngle));
					// i places the fan direction on that circle: increasedistance times π, then
					// shifted by π below.
					i = (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).increasedistance * 3.141592653589793 / 1;
					stop = false;
					radianArc = 12.566370614359172;
					radianSteps = 0.09817477042468103;
					arcStart = Math.toRadians(entity.getPersistentData().m_128459_("oldyaw"));
					i = 3.141592653589793 + i;
					// sign follows the sine of i. With increasedistance 0, i is π, whose floating
					// sine is a tiny positive number, so sign is 1.
					sign = 0 > Math.sin(i) ? -1 : 1;
					// Above 90 the roll angle is reflected to 180 minus itself; DETECTOR is -1 on
					// both paths.
					if (rollAngle > 90) {
						DETECTOR = -1;
						rollAngle = 180 - rollAngle;
					} else {
						DETECTOR = -1;
					}
					// Each coordinate is the origin, plus 20 * cos(sweep) along the saved look
					// vector, plus the circle direction rotated by the saved yaw and scaled by 20
					// * tan(sweep). With increasedistance 0 the direction is (-cos yaw, 0, -sin
					// yaw), so the fan lies flat.
					xpos = (dMajor * Math.cos(i) * Math.cos(arcStart) - d * Math.sin(i) * Math.sin(arcStart)) * 20 * Math.tan(COUNT) + entity.getPersistentData().m_128459_("shockwavex") + 20 * Math.cos(COUNT) * entity.getPersistentData().m_128459_("oldlookx");
					// The vertical part takes the square root of sin(roll) * (1 - cos²i), which is
					// 0 when cos i is ±1. In that case the fan gets no vertical spread.
					ypos = sign * Math.sqrt(Math.sin(Math.toRadians(rollAngle)) * (Math.pow(dMajor, 2) - Math.pow(dMajor * Math.cos(i), 2))) * -1 * 20 * Math.tan(COUNT)
							+ entity.getPersistentData().m_128459_("shockwavey") + 20 * Math.cos(COUNT) * entity.getPersistentData().m_128459_("oldlooky") + WEAPONTYPE;
					zpos = (dMajor * Math.cos(i) * Math.sin(arcStart) + d * Math.sin(i) * Math.cos(arcStart)) * 20 * Math.tan(COUNT)
							+ entity.getPersistentData().m_128459_("shockwavez") + 20 * Math.cos(COUNT) * entity.getPersistentData().m_128459_("oldlookz");
					radius = 0;
					{
						if (world instanceof ServerLevel _level) {
							// Each missile spawns only one thirtieth of the way from the origin
							// toward its target point; an offset of 15 blocks puts it 0.5 blocks
							// out, inside the block holding that point.
							Entity entityinstance = ButterflyfairyModEntities.MAGICMISS_3.get().m_262451_(_level, null, null,
									BlockPos.m_274561_(entity.getPersistentData().m_128459_("shockwavex") + (xpos - entity.getPersistentData().m_128459_("shockwavex")) / 30, entity.getPersistentData().m_128459_("shockwavey") + WEAPONTYPE + (ypos - (entity.getPersistentData().m_128459_("shockwavey") + WEAPONTYPE)) / 30,
											entity.getPersistentData().m_128459_("shockwavez") + (zpos - entity.getPersistentData().m_128459_("shockwavez")) / 30),
									MobSpawnType.MOB_SUMMONED, false, false);
							// Creation may return null, and every write below is guarded by that
							// check.
							if (entityinstance != null) {
								// Each missile gets a random yaw in [0, 360) degrees.
								entityinstance.m_146922_(world.m_213780_().m_188501_() * 360F);
								// id / 2 is exact in double arithmetic, so its ceiling equals it
								// only for even id. The fan therefore alternates id 0, 1, 0, 1,
								// starting with 0 for the first missile.
								if (Math.ceil((id) / 2) == (id) / 2) {
									entityinstance.getPersistentData().m_128347_("id", 1);
								} else {
									entityinstance.getPersistentData().m_128347_("id", 0);
								}
								// The missile copies the caster's xuligonji and bfpowerlevel, so
								// its later behavior scales the same way the cost and sounds did.
								entityinstance.getPersistentData().m_128347_("missilepower", (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji);
								entityinstance.getPersistentData().m_128347_("bfpowerlevel", entity.getPersistentData().m_128459_("bfpowerlevel"));
								entityinstance.getPersistentData().m_128347_("shoottype", 10);
								// energy is 116 + 5 * xuligonji; xuligonji 10 gives 166.
								entityinstance.getPersistentData().m_128347_("energy", 116 + 5 * (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji);
								entityinstance.getPersistentData().m_128347_("fakeskillenergy", 0.56);
								// The start point adds the shooter's m_20184_ component and one
								// twenty-fifth of the offset; a 15-block offset gives 0.6.
								entityinstance.getPersistentData().m_128347_("startx", entity.getPersistentData().m_128459_("shockwavex") + entity.m_20184_().m_7096_() + (xpos - entity.getPersistentData().m_128459_("shockwavex")) / 25);
								entityinstance.getPersistentData().m_128347_("starty", entity.getPersistentData().m_128459_("shockwavey") + WEAPONTYPE + entity.m_20184_().m_7098_() + (ypos - (entity.getPersistentData().m_128459_("shockwavey") + WEAPONTYPE)) / 25);
								entityinstance.getPersistentData().m_128347_("startz", entity.getPersistentData().m_128459_("shockwavez") + entity.m_20184_().m_7094_() + (zpos - entity.getPersistentData().m_128459_("shockwavez")) / 25);
								// The speed is the offset divided by 20. That works out to
								// cos(sweep) times the look vector plus tan(sweep) times the
								// sideways direction, so the centre missiles move along the look
								// direction and the edge ones also drift outward.
								entityinstance.getPersistentData().m_128347_("speedx", (xpos - entity.getPersistentData().m_128459_("shockwavex")) / 20);
								entityinstance.getPersistentData().m_128347_("speedy", (ypos - (entity.getPersistentData().m_128459_("shockwavey") + WEAPONTYPE)) / 20);
								entityinstance.getPersistentData().m_128347_("speedz", (zpos - entity.getPersistentData().m_128459_("shockwavez")) / 20);
								// The missile is tamed to the caster only when the missile is a
								// TamableAnimal and the caster is a Player.
								if (entityinstance instanceof TamableAnimal _toTame && entity instanceof Player _owner)
									_toTame.m_21828_(_owner);
								// The missile is added to the level only after all its data is
								// written, so it never ticks with missing keys.
								_level.m_7967_(entityinstance);
							}
						}
					}
				}
			}
		}
	}
}
