/*
 * On each living-entity tick, runs a charged hexagon-cannon attack for an entity whose capability
 * shows skill 14, xiaohudie 1 and a capability magicattack of at least 10. While charging, it
 * raises the two cooldown counters and calls XulicancelProcedure once the persistent-data
 * magicattack reaches 117. It also draws hexagonal smoke rings and short lightning streaks ahead
 * of the entity, along the look vector stored in persistent data. Once the capability magicattack
 * reaches 60 with xuligongji2 set, it spends power and traces a whole beam outward within a single
 * call, handing each 0.3-block point to DodamageProcedure and, where blocks qualify, to
 * Blockdestroy3Procedure. State is shared only through capability fields and persistent-data keys
 * such as lookvectorx, bfpowerlevel, energy and destroydelay.
 */
package net.mcreator.butterflyfairy.procedures;

import javax.annotation.Nullable;

import net.mcreator.butterflyfairy.init.ButterflyfairyModMobEffects;
import net.mcreator.butterflyfairy.init.ButterflyfairyModParticleTypes;
import net.mcreator.butterflyfairy.network.ButterflyfairyModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Registers the static handler below on the Forge event bus, so it receives the tick of every
 * living entity, not only players.
 */
@Mod.EventBusSubscriber
public class HexagoncannonProcedure {
	/**
	 * Passes the event together with the ticking entity's level and coordinates, so every later
	 * position is relative to that entity.
	 */
	@SubscribeEvent
	public static void onEntityTick(LivingEvent.LivingTickEvent event) {
		execute(event, event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), event.getEntity());
	}

	/**
	 * Entry point for callers that have no event; it supplies null for the event.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		boolean stop21 = false;
		boolean stop = false;
		boolean spawn = false;
		boolean stop5 = false;
		boolean stop3 = false;
		boolean exist = false;
		double radianArc = 0;
		double ypos = 0;
		double sign = 0;
		double dist = 0;
		double yb = 0;
		double ypos2 = 0;
		double attacktimer = 0;
		double raycast = 0;
		double PARTICLES = 0;
		double rollAngle = 0;
		double horizontalOffsetDir = 0;
		double xpos2 = 0;
		double radius = 0;
		double circleDistanceConstant = 0;
		double zpos = 0;
		double zb = 0;
		double vectorlockz = 0;
		double priority = 0;
		double vectorlocky = 0;
		double vectorlockx = 0;
		double zpos2 = 0;
		double dMajor = 0;
		double zdetect = 0;
		double arcStart = 0;
		double yrand = 0;
		double dot = 0;
		double horizontalOffsetMag = 0;
		double xrand = 0;
		double xdetect = 0;
		double amount2 = 0;
		double zbias = 0;
		double radiustimer1 = 0;
		double iteration = 0;
		double ydetect = 0;
		double amount = 0;
		double xpos = 0;
		double d = 0;
		double ybias = 0;
		double verticalOffset = 0;
		double DETECTOR = 0;
		double i = 0;
		double xb = 0;
		double powerreduce = 0;
		double zrand = 0;
		double xbias = 0;
		double dist4 = 0;
		double dist5 = 0;
		double radianSteps = 0;
		double dist3 = 0;
		double COUNT = 0;
		double id = 0;
		double radius2 = 0;
		double i2 = 0;
		double randx = 0;
		double randy = 0;
		double randz = 0;
		double dis = 0;
		double vec1 = 0;
		double vec2 = 0;
		double vec3 = 0;
		double att = 0;
		// Each capability read uses orElse with a fresh PlayerVariables, so entities without the
		// capability are judged on default field values. The ifPresent writes below then do
		// nothing for them.
		if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).magicattack >= 10
				&& ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).skill == 14
						&& (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xiaohudie == 1)) {
			// SWIMLEVEL serves as a height offset added to the entity's y for the rings, the
			// sparks and every beam point.
			PARTICLES = (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).SWIMLEVEL;
			{
				// Each qualifying tick adds 1 to cooldown. The value is read first and then
				// written and synced inside ifPresent, so an absent capability leaves nothing
				// changed.
				double _setval = (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cooldown + 1;
				entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cooldown = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cooldown0 + 1;
				entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cooldown0 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// This threshold uses the persistent-data magicattack, a separate value from the
			// capability field tested above.
			if (entity.getPersistentData().m_128459_("magicattack") >= 117) {
				XulicancelProcedure.execute(world, x, y, z, entity);
			}
			if (entity.getPersistentData().m_128459_("magicattack") >= 20 && ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligongji2 == true)) {
				// With a magicattack of at least 20, the sum magicattack + 20 is at least 40, and
				// the only multiple of 16 from 40 to 60 is 48. The beacon sound therefore plays
				// only when magicattack is exactly 28.
				if ((entity.getPersistentData().m_128459_("magicattack") + 20) % 16 == 0 && entity.getPersistentData().m_128459_("magicattack") + 20 <= 60) {
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							// The server branch and the client branch each use their own level
							// sound call. Volume is (1 + 0.02 * xuligonji) * bfpowerlevel; for
							// example, xuligonji 50 and bfpowerlevel 1 give 2.0.
							_level.m_5594_(null, BlockPos.m_274561_(entity.getPersistentData().m_128459_("sendsoundx"), entity.getPersistentData().m_128459_("sendsoundy"), entity.getPersistentData().m_128459_("sendsoundz")),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.beacon.activate")), SoundSource.NEUTRAL,
									(float) ((1 + (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji * 0.02) * entity.getPersistentData().m_128459_("bfpowerlevel")), (float) 1.25);
						} else {
							_level.m_7785_(entity.getPersistentData().m_128459_("sendsoundx"), entity.getPersistentData().m_128459_("sendsoundy"), entity.getPersistentData().m_128459_("sendsoundz"),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.beacon.activate")), SoundSource.NEUTRAL,
									(float) ((1 + (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji * 0.02) * entity.getPersistentData().m_128459_("bfpowerlevel")), (float) 1.25, false);
						}
					}
				}
				// up to three hexagonal rings of smoke in front of the caster, growing with the charge
				dist3 = 0.5;
				// The ring count is ceil((magicattack - 20) / 16), limited to between 1 and 3. For
				// example, 20 gives 1 ring, 40 gives ceil(1.25) = 2, and 53 or more gives 3.
				for (int index0 = 0; index0 < (int) Math.min(3, Math.max(Math.ceil((entity.getPersistentData().m_128459_("magicattack") - 20) / 16), 1)); index0++) {
					// Successive rings get radius 1.0, 1.5 and 2.0, with centres 1.5, 2.0 and 2.5
					// blocks along the look vector.
					dist3 = dist3 + 0.5;
					radius = dist3;
					circleDistanceConstant = 0.8;
					// Clamps the pitch to plus or minus lookvectorangel and adds 90, so a level
					// gaze gives a roll of 90 degrees.
					rollAngle = 90 + Math.min((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).lookvectorangel,
							Math.max(entity.m_146909_(), -1 * (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).lookvectorangel));
					horizontalOffsetMag = 0;
					horizontalOffsetDir = 0;
					verticalOffset = 0;
					dMajor = circleDistanceConstant;
					// d is the minor axis of the tilted ellipse: at a roll of 90 degrees it is 0,
					// and it grows toward 0.8 as the pitch moves away from level.
					d = circleDistanceConstant * Math.cos(Math.toRadians(rollAngle));
					radianArc = Math.PI * 2;
					// Steps of 10 degrees over a full turn give ceil(2π / (π/18)) = 36 points per
					// ring.
					radianSteps = Math.PI / 18;
					// The start angle depends on increasedistance, which rotates where the
					// hexagon's corners fall around the ring.
					i = (1 + (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).increasedistance) * Math.PI / 2;
					arcStart = Math.toRadians(entity.m_146908_());
					i2 = -Math.PI / 6 - radianSteps;
					for (int index1 = 0; index1 < (int) (Math.ceil(radianArc / radianSteps) + 0); index1++) {
						// i2 sweeps each 60 degree side of the hexagon; 1 / cos(i2) stretches the circle onto the side
						if (i2 >= Math.PI / 6 - 0.5 * radianSteps) {
							// Traced from the start value: the first pass gives i2 = -30, -20,
							// ..., 30 degrees. After that, each reset yields -25, -15, ..., 25,
							// which is six points per 60-degree side.
							i2 = -Math.PI / 6 - 0.5 * radianSteps;
						}
						i2 = i2 + radianSteps;
						// The square root used for the height term drops the sign, so sign
						// restores whether the point lies in the upper or lower half of the ring.
						if (0 > Math.sin(i)) {
							sign = -1;
						} else {
							sign = 1;
						}
						if (rollAngle > 90) {
							DETECTOR = -1;
							rollAngle = 180 - rollAngle;
						} else {
							DETECTOR = -1;
						}
						// Rotates the ellipse point by the yaw (arcStart), then scales it by
						// radius times √3/2 / cos(i2). That factor is 1 at i2 = ±30 degrees and
						// 0.866 at 0, pulling mid-side points inward so the circle becomes a
						// hexagon.
						xpos2 = (dMajor * Math.cos(i) * Math.cos(arcStart) - d * Math.sin(i) * Math.sin(arcStart)) * radius * (Math.sqrt(3) / 2 / Math.cos(i2)) + entity.m_20185_()
								+ (dist3 + 0.5) * entity.getPersistentData().m_128459_("lookvectorx");
						// The height term equals sign * dMajor * |sin i| * √(sin roll). It is
						// negated and scaled like x, then lifted by the SWIMLEVEL offset and moved
						// along lookvectory.
						ypos2 = sign * Math.sqrt(Math.sin(Math.toRadians(rollAngle)) * (Math.pow(dMajor, 2) - Math.pow(dMajor * Math.cos(i), 2))) * -1 * radius * (Math.sqrt(3) / 2 / Math.cos(i2)) + entity.m_20186_() + PARTICLES
								+ (dist3 + 0.5) * entity.getPersistentData().m_128459_("lookvectory");
						zpos2 = (dMajor * Math.cos(i) * Math.sin(arcStart) + d * Math.sin(i) * Math.cos(arcStart)) * radius * (Math.sqrt(3) / 2 / Math.cos(i2)) + entity.m_20189_()
								+ (dist3 + 0.5) * entity.getPersistentData().m_128459_("lookvectorz");
						// bfpowerlevel acts as a spawn probability: at 0.5 roughly half of the 36
						// points show, and at 1 or more every point shows.
						if (Math.random() < entity.getPersistentData().m_128459_("bfpowerlevel")) {
							if (world instanceof ServerLevel _level)
								_level.m_8767_(ButterflyfairyModParticleTypes.SMOKE_3.get(), xpos2, ypos2, zpos2, 1, 0.01, 0.01, 0.01, 0.01);
						}
						i = i + radianSteps;
					}
				}
			}
			PARTICLES = ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).SWIMLEVEL);
			// The divisor is picked anew each tick from 4 to 12. A magicattack of 24, for example,
			// fires when the divisor is 4, 6, 8 or 12.
			if (!((entity.getPersistentData().m_128459_("magicattack") % (4 + Math.round(8 * Math.random()))) == 0)) {
			} else {
				for (int index2 = 0; index2 < 6; index2++) {
					// Six tries pick random offsets in a 6-block cube centred on the entity's
					// raised position.
					randx = 6 * (0.5 - Math.random());
					randy = 6 * (0.5 - Math.random());
					randz = 6 * (0.5 - Math.random());
					dis = Math.sqrt(Math.pow(randx, 2) + Math.pow(randz, 2) + Math.pow(randy, 2));
					exist = false;
					// A try is kept only if it lies strictly between 0.1 and 3 blocks away and the
					// level query at that block is not above 0.
					if (dis < 3 && dis > 0.1 && !(world.m_45573_(BlockPos.m_274561_(x + randx,
							y + (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).SWIMLEVEL + randy, z + randz)) > 0)) {
						exist = true;
					}
					if (true == exist) {
						att = 0;
						// Aims each spark from its random start toward a point 2 to 4 blocks along
						// the look vector.
						vec1 = ((entity.getPersistentData().m_128459_("lookvectorx") * (2 + 2 * Math.random())) - randx);
						vec2 = ((entity.getPersistentData().m_128459_("lookvectory") * (2 + 2 * Math.random())) - randy);
						vec3 = ((entity.getPersistentData().m_128459_("lookvectorz") * (2 + 2 * Math.random())) - randz);
						// Clamping the length to at least 0.01 keeps the unit-vector divisions
						// below finite.
						dis = Math.min(999, Math.max(Math.sqrt(Math.pow(vec1, 2) + Math.pow(vec2, 2) + Math.pow(vec3, 2)), 0.01));
						// There are ceil(dis / 0.25) tries, so a 2-block streak gets 8. att
						// advances only when a particle spawns, so with bfpowerlevel below 1 the
						// streak ends short of its target.
						for (int index3 = 0; index3 < (int) (Math.ceil(dis / 0.25)); index3++) {
							if (Math.random() < entity.getPersistentData().m_128459_("bfpowerlevel")) {
								if (world instanceof ServerLevel _level)
									_level.m_8767_(ButterflyfairyModParticleTypes.LIGHTING.get(), x + randx + att * (vec1 / dis),
											y + (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).SWIMLEVEL + randy + att * (vec2 / dis),
											z + randz + att * (vec3 / dis), 1, 0.01, 0.01, 0.01, 0.01);
								att = att + 0.25;
							}
						}
					}
				}
			}
			// Firing uses the capability magicattack of 60 or more. The beam runs again on every
			// tick that both conditions still hold.
			if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).magicattack >= 60 && ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligongji2 == true)) {

				{
					// The cost grows with xuligonji. At xuligonji 0, power drops by 5.25, cooldown
					// rises by 1.05 and cooldown0 by 2.1; at 100, the figures are 12.65, 2.52 and
					// 5.04.
					double _setval = (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).power
							- (5.25 + 0.074 * (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji);
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.power = _setval;
						capability.syncPlayerVariables(entity);
					});
				}

				{
					double _setval = (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cooldown
							+ 0.3 * (3.5 + 0.049 * (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji);
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.cooldown = _setval;
						capability.syncPlayerVariables(entity);
					});
				}

				{
					double _setval = (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cooldown0
							+ 0.6 * (3.5 + 0.049 * (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji);
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.cooldown0 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// The duration is taken from cooldown after the increase above. The effect is
				// applied only when the entity's level is not the client side.
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(
							new MobEffectInstance(ButterflyfairyModMobEffects.CALCULATE_1.get(), (int) (0.75 * (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cooldown), 1, false, false));
				attacktimer = 0;

				{
					// The attack type and the other keys below are left in persistent data for the
					// procedures called later.
					double _setval = 13;
					entity.getPersistentData().m_128347_("attacktype", _setval);
				}

				{
					// Energy is the beam's range budget: 36 at xuligonji 0 and 86 at 100.
					double _setval = 36 + 0.5 * (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji;
					entity.getPersistentData().m_128347_("energy", _setval);
				}
				// the beam advances 0.3 blocks per step until its energy runs out
				for (int index4 = 0; index4 < 350 && entity.getPersistentData().m_128459_("energy") > 0; index4++) {
					// attacktimer is the beam's distance from the entity. With 350 steps of 0.3
					// blocks, the beam reaches at most 105 blocks.
					attacktimer = 0.3 + attacktimer;
					// Power fades with the remaining energy: bfpowerlevel * √(energy / 39), with
					// the ratio capped at 2. For example, energy 36 and bfpowerlevel 1 give about
					// 0.96.
					powerreduce = entity.getPersistentData().m_128459_("bfpowerlevel") * Math.sqrt(Math.min(2, Math.max(entity.getPersistentData().m_128459_("energy") / 39, 0)));

					{
						// The current beam point is stored under xattract, yattract and zattract.
						// Its height includes the same SWIMLEVEL offset as the rings.
						double _setval = entity.getPersistentData().m_128459_("lookvectorx") * attacktimer + entity.m_20185_();
						entity.getPersistentData().m_128347_("xattract", _setval);
					}

					{
						double _setval = entity.getPersistentData().m_128459_("lookvectory") * attacktimer + entity.m_20186_() + PARTICLES;
						entity.getPersistentData().m_128347_("yattract", _setval);
					}

					{
						double _setval = entity.getPersistentData().m_128459_("lookvectorz") * attacktimer + entity.m_20189_();
						entity.getPersistentData().m_128347_("zattract", _setval);
					}

					{
						// Each step costs 0.12 / bfpowerlevel. With energy 36, a bfpowerlevel of 1
						// allows 300 steps (90 blocks) and 0.5 allows 150. At 0, the division
						// gives infinity, so the loop ends after one step.
						double _setval = entity.getPersistentData().m_128459_("energy") - 0.12 / entity.getPersistentData().m_128459_("bfpowerlevel");
						entity.getPersistentData().m_128347_("energy", _setval);
					}

					{
						// These hit parameters are rewritten on every step, before the
						// DodamageProcedure call at that point.
						double _setval = 0.8;
						entity.getPersistentData().m_128347_("killrange", _setval);
					}

					{
						double _setval = 1.8;
						entity.getPersistentData().m_128347_("decayspeed", _setval);
					}

					{
						double _setval = 20 * entity.getPersistentData().m_128459_("lookvectorx");
						entity.getPersistentData().m_128347_("damagevectorx", _setval);
					}

					{
						double _setval = 20 * entity.getPersistentData().m_128459_("lookvectory");
						entity.getPersistentData().m_128347_("damagevectory", _setval);
					}

					{
						double _setval = 20 * entity.getPersistentData().m_128459_("lookvectorz");
						entity.getPersistentData().m_128347_("damagevectorz", _setval);
					}

					{
						double _setval = 0.9;
						entity.getPersistentData().m_128347_("impactlevel", _setval);
					}

					{
						double _setval = 0.1;
						entity.getPersistentData().m_128347_("impactlevel2", _setval);
					}

					{
						double _setval = 0.94;
						entity.getPersistentData().m_128347_("realdamage", _setval);
					}

					{
						// Killing force follows powerreduce, so hits weaken as energy drains; at
						// xuligonji 0 and powerreduce 0.96, it is about 3.46.
						double _setval = powerreduce * (3.6 + (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji * 0.05);
						entity.getPersistentData().m_128347_("killingforce", _setval);
					}

					{
						double _setval = 1;
						entity.getPersistentData().m_128347_("attackrange", _setval);
					}
					// Damage is applied at the point just stored, after all of this step's
					// parameters are in place.
					DodamageProcedure.execute(world, entity.getPersistentData().m_128459_("xattract"), entity.getPersistentData().m_128459_("yattract"), entity.getPersistentData().m_128459_("zattract"), entity);
					// When the level query at the beam point is above 0, block damage and the
					// blast centre are stored for block destruction.
					if (world.m_45573_(BlockPos.m_274561_(entity.getPersistentData().m_128459_("xattract"), entity.getPersistentData().m_128459_("yattract"), entity.getPersistentData().m_128459_("zattract"))) > 0) {

						{
							double _setval = powerreduce
									* (0.01 * (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji + 1.75);
							entity.getPersistentData().m_128347_("blockdamage1", _setval);
						}

						{
							double _setval = entity.getPersistentData().m_128459_("xattract");
							entity.getPersistentData().m_128347_("blockexp1", _setval);
						}

						{
							double _setval = entity.getPersistentData().m_128459_("yattract");
							entity.getPersistentData().m_128347_("blockexp2", _setval);
						}

						{
							double _setval = entity.getPersistentData().m_128459_("zattract");
							entity.getPersistentData().m_128347_("blockexp3", _setval);
						}
						// Destruction runs only while destroydelay is below 1. Nothing in this
						// loop lowers it, so after one call, later qualifying points in the same
						// pass are skipped.
						if (entity.getPersistentData().m_128459_("destroydelay") < 1) {
							Blockdestroy3Procedure.execute(world, entity.getPersistentData().m_128459_("xattract"), entity.getPersistentData().m_128459_("yattract"), entity.getPersistentData().m_128459_("zattract"), entity);

							{
								// 1.5 plus a value in [0, 1) rounds to 2 in every case.
								double _setval = Math.round(1.5 + Math.random());
								entity.getPersistentData().m_128347_("destroydelay", _setval);
							}
						}
					}
					// Liquid blocks are passed to Blockdestroy3Procedure at every step, with no
					// destroydelay check.
					if ((world.m_8055_(BlockPos.m_274561_(entity.getPersistentData().m_128459_("xattract"), entity.getPersistentData().m_128459_("yattract"), entity.getPersistentData().m_128459_("zattract")))).m_60734_() instanceof LiquidBlock) {
						Blockdestroy3Procedure.execute(world, entity.getPersistentData().m_128459_("xattract"), entity.getPersistentData().m_128459_("yattract"), entity.getPersistentData().m_128459_("zattract"), entity);
					}
					// attacktimer / 3 is 0.1 times the step count. It is near a whole number every
					// 10 steps (every 3 blocks), and the 0.01 tolerance absorbs rounding drift in
					// the repeated sums.
					if (Math.abs(attacktimer / 3 - Math.round(attacktimer / 3)) < 0.01) {
						if (Math.random() < 0.2) {
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null, BlockPos.m_274561_(entity.getPersistentData().m_128459_("xattract"), entity.getPersistentData().m_128459_("yattract"), entity.getPersistentData().m_128459_("zattract")),
											ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.beacon.ambient")), SoundSource.NEUTRAL,
											(float) (powerreduce * (1 + (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji * 0.01)),
											(float) 1.8);
								} else {
									_level.m_7785_(entity.getPersistentData().m_128459_("xattract"), entity.getPersistentData().m_128459_("yattract"), entity.getPersistentData().m_128459_("zattract"),
											ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.beacon.ambient")), SoundSource.NEUTRAL,
											(float) (powerreduce * (1 + (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji * 0.01)),
											(float) 1.8, false);
								}
							}
						}
					}
					// Trail particles appear with probability √powerreduce, so they thin out as
					// the beam loses energy.
					if (Math.random() < Math.sqrt(powerreduce)) {
						if (world instanceof ServerLevel _level)
							_level.m_8767_(ButterflyfairyModParticleTypes.SMOKE_3.get(), entity.getPersistentData().m_128459_("xattract"), entity.getPersistentData().m_128459_("yattract"), entity.getPersistentData().m_128459_("zattract"), 1, 0.02, 0.02, 0.02, 0);
						// The count (int)(2 * √powerreduce) is 1 for powerreduce from 0.25 up to
						// just below 1, and 0 below 0.25.
						if (world instanceof ServerLevel _level)
							_level.m_8767_(ButterflyfairyModParticleTypes.LIGHT_3.get(), entity.getPersistentData().m_128459_("xattract"), entity.getPersistentData().m_128459_("yattract"), entity.getPersistentData().m_128459_("zattract"),
									(int) (2 * Math.sqrt(powerreduce)), 0.03, 0.03, 0.03, 0.01);
						// Half of the spawning steps add a lightning particle with a wider 0.2
						// spread.
						if (Math.random() < 0.5) {
							if (world instanceof ServerLevel _level)
								_level.m_8767_(ButterflyfairyModParticleTypes.LIGHTING.get(), entity.getPersistentData().m_128459_("xattract"), entity.getPersistentData().m_128459_("yattract"),
										entity.getPersistentData().m_128459_("zattract"), 1, 0.2, 0.2, 0.2, 0);
						}
					}
				}
			}
		}
	}
}
