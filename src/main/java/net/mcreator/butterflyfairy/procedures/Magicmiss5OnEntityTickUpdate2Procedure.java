/*
 * Runs one step of a tamed spell entity's behaviour; everything happens only when the entity is a
 * TamableAnimal with a non-null owner (m_269323_). Each call raises the owner's two cooldowns,
 * aims the entity one block toward the block the owner is looking at, and drains the entity's
 * "energy". Once "life" passes 12, it also draws converging particles and a ring, writes inward
 * pull values onto nearby entities, and sends damage and block breaking through Dodamage2Procedure
 * and Blockdestroy3Procedure cell by cell. The timers all count calls through the "life" key in
 * persistent data, and "destroydelay" paces block breaking across calls. The owner's
 * "bfpowerlevel" scales particle counts, sound volume, pull and damage force.
 */
package net.mcreator.butterflyfairy.procedures;

import java.util.Comparator;
import java.util.List;

import net.mcreator.butterflyfairy.entity.CubicsoundreductorEntity;
import net.mcreator.butterflyfairy.entity.Magicmiss5Entity;
import net.mcreator.butterflyfairy.init.ButterflyfairyModGameRules;
import net.mcreator.butterflyfairy.init.ButterflyfairyModParticleTypes;
import net.mcreator.butterflyfairy.network.ButterflyfairyModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Holds only the static execute entry point; what lasts between calls sits in the entity's
 * persistent data, the owner's capability and the map variables.
 */
public class Magicmiss5OnEntityTickUpdate2Procedure {
	/**
	 * x, y and z are used only as the position of the periodic sound; every other position comes
	 * from the entity, its owner or the ray hit.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// These locals start at zero on every call; values that must outlast a tick are kept under
		// persistent data keys instead.
		double dis = 0;
		double arcstart2 = 0;
		double vel = 0;
		double cellGridHalfWidth = 0;
		double pullGridHalfWidth = 0;
		double zpos = 0;
		double ypos = 0;
		double xpos = 0;
		double att = 0;
		double vector1 = 0;
		double vector2 = 0;
		double ydetect = 0;
		double zdetect = 0;
		double xdetect = 0;
		double xpos2 = 0;
		double ypos2 = 0;
		double zpos2 = 0;
		double raycast = 0;
		double yp = 0;
		double zp = 0;
		double xp = 0;
		double vector3 = 0;
		double vectoe3 = 0;
		double arcStart = 0;
		double circleDistanceConstant = 0;
		double verticalOffset = 0;
		double horizontalOffsetMag = 0;
		double horizontalOffsetDir = 0;
		double zpos3 = 0;
		double ypos3 = 0;
		double xpos3 = 0;
		double dMajor = 0;
		double d = 0;
		double sign = 0;
		double vector4 = 0;
		double vector5 = 0;
		double radianSteps = 0;
		double rollAngle = 0;
		double count = 0;
		double attacktimer = 0;
		double radianArc = 0;
		double dis2 = 0;
		double yposition = 0;
		double zposition = 0;
		double range = 0;
		double dist = 0;
		double dist2 = 0;
		double i = 0;
		double xposition = 0;
		double DETECTOR = 0;
		double ybias = 0;
		double zbias = 0;
		double xbias = 0;
		boolean stop = false;
		boolean BREAKBLOCK = false;
		double powerreduce = 0;
		// The decrement runs before the owner check, so the block-break delay keeps counting down
		// on every call, even when the rest of the body is skipped.
		entity.getPersistentData().m_128347_("destroydelay", (entity.getPersistentData().m_128459_("destroydelay") - 1));
		if (entity instanceof TamableAnimal _tamEnt && _tamEnt.m_21824_() && _tamEnt.m_269323_() != null) {
			{
				Entity _ent = entity;
				// The team command runs as this entity with permission level 4, once per call, and
				// only when the m_5776_ check is false and m_20194_ is non-null.
				if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null)
					_ent.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel _slevel ? _slevel : null, 4, _ent.m_7755_().getString(),
							_ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
							("team join noCollision2 @s"));
			}
			entity.m_20331_(true);
			entity.m_20242_(true);
			entity.m_6842_(true);
			// "life" is the clock behind the ray reach, the sound period, the rerolls and the life
			// > 12 effect phase.
			entity.getPersistentData().m_128347_("life", (entity.getPersistentData().m_128459_("life") + 1));
			count = 128 * (entity instanceof TamableAnimal _tamEnt0 ? _tamEnt0.m_269323_() : null).getPersistentData().m_128459_("bfpowerlevel");
			// "energy" only goes down, by the drain further below, so this check limits how many
			// calls the entity lasts.
			if (entity.getPersistentData().m_128459_("energy") < 1 && !entity.m_9236_().m_5776_()) {
				entity.m_146870_();
			}
			entity.getPersistentData().m_128347_("attacktype2", 6);
			// The owner's power level, not the entity's own, scales effects and force from here
			// on.
			powerreduce = (entity instanceof TamableAnimal _tamEnt0 ? _tamEnt0.m_269323_() : null).getPersistentData().m_128459_("bfpowerlevel");
			{
				// Math.max keeps the owner's cooldown0 at no less than 140 on every call, so it
				// can't drop below that while this entity runs. For example, 30 becomes 140 and
				// 200 stays 200. The value is synced to the owner after it is written.
				double _setval = Math.max(140, ((entity instanceof TamableAnimal _tamEnt0 ? _tamEnt0.m_269323_() : null).getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cooldown0);
				(entity instanceof TamableAnimal _tamEnt0 ? _tamEnt0.m_269323_() : null).getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cooldown0 = _setval;
					capability.syncPlayerVariables(entity instanceof TamableAnimal _tamEnt2 ? _tamEnt2.m_269323_() : null);
				});
			}
			{
				// The same floor is applied to the owner's cooldown, at 70. For example, 30
				// becomes 70.
				double _setval = Math.max(70, ((entity instanceof TamableAnimal _tamEnt3 ? _tamEnt3.m_269323_() : null).getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cooldown);
				(entity instanceof TamableAnimal _tamEnt3 ? _tamEnt3.m_269323_() : null).getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cooldown = _setval;
					capability.syncPlayerVariables(entity instanceof TamableAnimal _tamEnt3 ? _tamEnt3.m_269323_() : null);
				});
			}
			att = Math.min(1, Math.max((60 - entity.getPersistentData().m_128459_("life")) / 60, 0));
			// block hit along the owner's view, reach grows with life and the owner's increasedistance
			vector1 = (entity instanceof TamableAnimal _tamEnt4 ? _tamEnt4.m_269323_() : null).m_9236_()
					.m_45547_(new ClipContext((entity instanceof TamableAnimal _tamEnt5 ? _tamEnt5.m_269323_() : null).m_20299_(1F),
							(entity instanceof TamableAnimal _tamEnt6 ? _tamEnt6.m_269323_() : null).m_20299_(1F).m_82549_((entity instanceof TamableAnimal _tamEnt7 ? _tamEnt7.m_269323_() : null).m_20252_(1F)
									.m_82490_(Math.min(5 + 20 * ((entity instanceof TamableAnimal _tamEnt8 ? _tamEnt8.m_269323_() : null).getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new ButterflyfairyModVariables.PlayerVariables())).increasedistance, Math.max(1 * entity.getPersistentData().m_128459_("life"), 0)))),
							ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity instanceof TamableAnimal _tamEnt9 ? _tamEnt9.m_269323_() : null))
					.m_82425_().m_123341_() - entity.m_20185_();
			// The owner's view ray is cast again, unchanged, to get the Y part, and below once
			// more for Z. Its reach is min(5 + 20 * increasedistance, max(life, 0)). With
			// increasedistance 1, life 10 gives 10 blocks and life 40 is capped at 25.
			vector2 = (entity instanceof TamableAnimal _tamEnt10 ? _tamEnt10.m_269323_() : null).m_9236_()
					.m_45547_(new ClipContext((entity instanceof TamableAnimal _tamEnt11 ? _tamEnt11.m_269323_() : null).m_20299_(1F),
							(entity instanceof TamableAnimal _tamEnt12 ? _tamEnt12.m_269323_() : null).m_20299_(1F).m_82549_((entity instanceof TamableAnimal _tamEnt13 ? _tamEnt13.m_269323_() : null).m_20252_(1F)
									.m_82490_(Math.min(5 + 20 * ((entity instanceof TamableAnimal _tamEnt14 ? _tamEnt14.m_269323_() : null).getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new ButterflyfairyModVariables.PlayerVariables())).increasedistance, Math.max(1 * entity.getPersistentData().m_128459_("life"), 0)))),
							ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity instanceof TamableAnimal _tamEnt15 ? _tamEnt15.m_269323_() : null))
					.m_82425_().m_123342_() - entity.m_20186_();
			vector5 = (entity instanceof TamableAnimal _tamEnt16 ? _tamEnt16.m_269323_() : null).m_9236_()
					.m_45547_(new ClipContext((entity instanceof TamableAnimal _tamEnt17 ? _tamEnt17.m_269323_() : null).m_20299_(1F),
							(entity instanceof TamableAnimal _tamEnt18 ? _tamEnt18.m_269323_() : null).m_20299_(1F).m_82549_((entity instanceof TamableAnimal _tamEnt19 ? _tamEnt19.m_269323_() : null).m_20252_(1F)
									.m_82490_(Math.min(5 + 20 * ((entity instanceof TamableAnimal _tamEnt20 ? _tamEnt20.m_269323_() : null).getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new ButterflyfairyModVariables.PlayerVariables())).increasedistance, Math.max(1 * entity.getPersistentData().m_128459_("life"), 0)))),
							ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity instanceof TamableAnimal _tamEnt21 ? _tamEnt21.m_269323_() : null))
					.m_82425_().m_123343_() - entity.m_20189_();
			// The clamp keeps the later division finite. The offset (3, 0, 4) has length 5, so xp,
			// yp and zp lie at (0.6, 0, 0.8) from the entity, one block toward the hit. Below a
			// length of 0.05 the step is shorter than one block.
			dist2 = Math.min(999, Math.max(Math.sqrt(Math.pow(vector5, 2) + Math.pow(vector2, 2) + Math.pow(vector1, 2)), 0.05));
			xp = entity.m_20185_() + vector1 / dist2;
			yp = entity.m_20186_() + vector2 / dist2;
			zp = entity.m_20189_() + vector5 / dist2;
			// When powerreduce is 1 or more, the chance is certain. When it is 0.25, the burst
			// appears on about half the calls, and its LIGHTING and LIGHT_2 counts are truncated
			// to 5 and 3.
			if (Math.random() < Math.sqrt(powerreduce)) {
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ParticleTypes.f_123747_, xp, yp, zp, 1, 0.6, 0.6, 0.6, 0.25);
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ButterflyfairyModParticleTypes.LIGHTING.get(), xp, yp, zp, (int) (10 * Math.sqrt(powerreduce)), 0.1, 0.1, 0.1, 0);
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ButterflyfairyModParticleTypes.LIGHT_2.get(), xp, yp, zp, (int) (6 * Math.sqrt(powerreduce)), 0.1, 0.1, 0.1, 0.1);
			}
			// This is the same unit direction used for xp, yp and zp, so it has length 1 except
			// when dist2 is clamped.
			entity.m_20256_(new Vec3(vector1 / dist2, vector2 / dist2, vector5 / dist2));
			// This is true when life / 10 is a whole number, so the sound fires every 10th call.
			// Its volume equals powerreduce and its pitch is 1.5. The branch chooses between
			// m_5594_ with a null player and the local m_7785_ call, depending on m_5776_.
			if (entity.getPersistentData().m_128459_("life") / 10 == Math.round(entity.getPersistentData().m_128459_("life") / 10)) {
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.beacon.ambient")), SoundSource.NEUTRAL,
								(float) (1 * powerreduce), (float) 1.5);
					} else {
						_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.beacon.ambient")), SoundSource.NEUTRAL, (float) (1 * powerreduce), (float) 1.5, false);
					}
				}
			}
			// The drain divides by the entity's own "bfpowerlevel". At 0.9 that takes 1 energy per
			// call, so 100 energy lasts about 100 calls.
			entity.getPersistentData().m_128347_("energy", (entity.getPersistentData().m_128459_("energy") - 0.9 / entity.getPersistentData().m_128459_("bfpowerlevel")));
			// The rerolls fire when (life - 4 * id) is a multiple of 30, so entities with
			// different ids reroll on different calls. With id 2 that is life 8, 38, 68.
			if (Math.round(
					(entity.getPersistentData().m_128459_("life") - entity.getPersistentData().m_128459_("id") * 4) / 30) == (entity.getPersistentData().m_128459_("life") - entity.getPersistentData().m_128459_("id") * 4) / 30) {
				entity.getPersistentData().m_128347_("randommultilier", 30 + 45 * Math.random());
				entity.getPersistentData().m_128347_("randommultilier2", (1 + 2 * Math.random()));
				entity.getPersistentData().m_128347_("cnt", 0);
			}
			// On every even life value, the ring's radius (2.1–3), yaw (-180 to 180) and pitch
			// (0–180) are picked afresh. This makes the ring drawn below jump between
			// orientations.
			if (entity.getPersistentData().m_128459_("life") / 2 == Math.round(entity.getPersistentData().m_128459_("life") / 2)) {
				entity.getPersistentData().m_128347_("radius", (2.1 + 0.9 * Math.random()));
				entity.getPersistentData().m_128347_("initialyaw", (180 - 360 * Math.random()));
				entity.getPersistentData().m_128347_("initialpitch", (180 * Math.random()));
			}
			// The heavy phase starts only after 12 calls of life.
			if ((entity.getPersistentData().m_128459_("life") > 12)) {
				// This is rejection sampling: offsets fill a 10-wide cube, and only those within
				// radius 5 spawn. Their velocity is a negative multiple of the offset, so the
				// particles travel toward the point (xp, yp, zp). The <= bound gives 25 *
				// powerreduce + 1 tries, and about half pass the sphere test.
				for (int index0 = 0; index0 <= (int) (25 * powerreduce); index0++) {
					xpos3 = -10 * (0.5 - Math.random());
					ypos3 = -10 * (0.5 - Math.random());
					zpos3 = -10 * (0.5 - Math.random());
					if (Math.sqrt(Math.pow(xpos3, 2) + Math.pow(ypos3, 2) + Math.pow(zpos3, 2)) < 5) {
						world.m_7106_(ButterflyfairyModParticleTypes.LIGHTING.get(), (xp + xpos3), (yp + ypos3), (zp + zpos3), (-0.05 * xpos3), (-0.05 * ypos3), (-0.05 * zpos3));
						world.m_7106_(ButterflyfairyModParticleTypes.SMOKE_2.get(), (xp + xpos3), (yp + ypos3), (zp + zpos3), (-0.5 * xpos3), (-0.5 * ypos3), (-0.5 * zpos3));
					}
				}
				for (int index1 = 0; index1 <= (int) (50 * powerreduce); index1++) {
					xpos3 = -10 * (0.5 - Math.random());
					ypos3 = -10 * (0.5 - Math.random());
					zpos3 = -10 * (0.5 - Math.random());
					if (Math.sqrt(Math.pow(xpos3, 2) + Math.pow(ypos3, 2) + Math.pow(zpos3, 2)) < 5) {
						world.m_7106_(ButterflyfairyModParticleTypes.LIGHT_2.get(), (xp + xpos3), (yp + ypos3), (zp + zpos3), (-0.4 * xpos3), (-0.4 * ypos3), (-0.4 * zpos3));
					}
				}
				// This loop uses a smaller 9-wide cube and a 4.5 radius, and spawns three particle
				// types per accepted offset.
				for (int index2 = 0; index2 <= (int) (12 * powerreduce); index2++) {
					xpos3 = -9 * (0.5 - Math.random());
					ypos3 = -9 * (0.5 - Math.random());
					zpos3 = -9 * (0.5 - Math.random());
					if (Math.sqrt(Math.pow(xpos3, 2) + Math.pow(ypos3, 2) + Math.pow(zpos3, 2)) < 4.5) {
						world.m_7106_(ButterflyfairyModParticleTypes.SMOKE.get(), (xp + xpos3), (yp + ypos3), (zp + zpos3), (-0.8 * xpos3), (-0.8 * ypos3), (-0.8 * zpos3));
						world.m_7106_(ButterflyfairyModParticleTypes.LIGHT_8.get(), (xp + xpos3), (yp + ypos3), (zp + zpos3), (-0.6 * xpos3), (-0.6 * ypos3), (-0.6 * zpos3));
						world.m_7106_(ButterflyfairyModParticleTypes.LIGHT.get(), (xp + xpos3), (yp + ypos3), (zp + zpos3), (-0.6 * xpos3), (-0.6 * ypos3), (-0.6 * zpos3));
					}
				}
				attacktimer = 0;
				// attacktimer grows by 0.25 per step, so i = attacktimer * pi / 16 runs from pi /
				// 64 up to 2 pi over the 128 steps. That traces one full loop around the entity.
				for (int index3 = 0; index3 < 128; index3++) {
					arcStart = Math.toRadians(entity.getPersistentData().m_128459_("initialyaw"));
					rollAngle = entity.getPersistentData().m_128459_("initialpitch");
					attacktimer = (attacktimer + 0.25);
					circleDistanceConstant = entity.getPersistentData().m_128459_("radius");
					horizontalOffsetMag = 0;
					horizontalOffsetDir = 0;
					verticalOffset = 0;
					dMajor = circleDistanceConstant;
					// The minor axis is radius * cos(pitch), computed before the pitch is
					// mirrored. A pitch above 90 therefore gives a negative d and reverses the
					// direction the ring is traced.
					d = (circleDistanceConstant * Math.cos(Math.toRadians(rollAngle)));
					i = attacktimer * 3.141592653589793 / 16;
					radianArc = 6.283185307179586;
					radianSteps = 0.09817477042468103;
					// The vertical offset below comes from a square root, which can't be negative.
					// The sign of sin(i) restores the lower half of the loop.
					if (0 > Math.sin(i)) {
						sign = -1;
					} else {
						sign = 1;
					}
					// Mirroring keeps rollAngle within 0–90, so the sin and cos inside the square
					// roots below stay non-negative.
					if (rollAngle > 90) {
						DETECTOR = -1;
						rollAngle = 180 - rollAngle;
					} else {
						DETECTOR = -1;
					}
					// The ellipse is rotated by the yaw arcStart and doubled in size. Its height
					// comes to dMajor * |sin i| * sqrt(sin roll), flipped by -1.
					xpos = (dMajor * Math.cos(i) * Math.cos(arcStart) - d * Math.sin(i) * Math.sin(arcStart)) * 2 + entity.m_20185_();
					ypos = sign * Math.sqrt(Math.sin(Math.toRadians(rollAngle)) * (Math.pow(dMajor, 2) - Math.pow(dMajor * Math.cos(i), 2))) * -1 * 2 + entity.m_20186_();
					zpos = (dMajor * Math.cos(i) * Math.sin(arcStart) + d * Math.sin(i) * Math.cos(arcStart)) * 2 + entity.m_20189_();
					// dist is the length of the offset before doubling, clamped to 0.02–1111.
					// Dividing the doubled offset by dist therefore gives a length of about 2.
					dist = Math.min(1111,
							Math.max(
									Math.sqrt(Math.pow(dMajor * Math.cos(i) * Math.cos(arcStart) - d * Math.sin(i) * Math.sin(arcStart), 2)
											+ Math.pow(sign * Math.sqrt(Math.sin(Math.toRadians(rollAngle)) * (Math.pow(dMajor, 2) - Math.pow(dMajor * Math.cos(i), 2))), 2)
											+ Math.pow(dMajor * Math.cos(i) * Math.sin(arcStart) + d * Math.sin(i) * Math.cos(arcStart), 2)),
									0.02));
					vel = -16;
					// These are the derivatives of the ring coordinates with respect to i, scaled
					// by 0.6, giving the direction along the ring.
					vector1 = 0.6 * (-1 * dMajor * Math.sin(i) * Math.cos(arcStart) - d * Math.cos(i) * Math.sin(arcStart));
					vector2 = 0.6 * sign * Math.sqrt(Math.cos(Math.toRadians(rollAngle)) * (Math.pow(dMajor, 2) - Math.pow(-1 * dMajor * Math.sin(i), 2)));
					vector3 = 0.6 * (-1 * dMajor * Math.sin(i) * Math.sin(arcStart) + d * Math.cos(i) * Math.cos(arcStart));
					// vel starts at -16 and falls by 0.25 * attacktimer on each pass. At
					// attacktimer 1 it takes the values -16.25, -16.5, -16.75 and -17.
					for (int index4 = 0; index4 < 4; index4++) {
						vel = vel + attacktimer * -0.25;
						if (Math.random() < powerreduce) {
							// Since vel is negative, the doubled offset divided by (vel * dist)
							// has length about 2 / |vel|, roughly 0.12. This nudges each spawn
							// point that far toward the entity and gives it a small inward and
							// reverse-tangent velocity.
							world.m_7106_(ButterflyfairyModParticleTypes.LIGHTING.get(), (xpos + (xpos - entity.m_20185_()) / (vel * dist)), (ypos + (ypos - entity.m_20186_()) / (vel * dist)),
									(zpos + (zpos - entity.m_20189_()) / (vel * dist)), 2 * ((xpos - entity.m_20185_()) / (vel * dist) + (vector1) / vel), 2 * ((ypos - entity.m_20186_()) / (vel * dist) + (vector2) / vel),
									2 * ((zpos - entity.m_20189_()) / (vel * dist) + (vector3) / vel));
						}
					}
				}
				entity.getPersistentData().m_128347_("attacktype", 11);
				pullGridHalfWidth = 7;
				// The pull grid has 15 offsets per axis, from 10.5 down to -10.5 in steps of 1.5,
				// for 3375 cells in all.
				xpos2 = 1.5 * (1 + pullGridHalfWidth);
				for (int index5 = 0; index5 < (int) (1 + 2 * pullGridHalfWidth); index5++) {
					xpos2 = xpos2 - 1.5;
					ypos2 = 1.5 * (1 + pullGridHalfWidth);
					for (int index6 = 0; index6 < (int) (1 + 2 * pullGridHalfWidth); index6++) {
						ypos2 = ypos2 - 1.5;
						zpos2 = 1.5 * (1 + pullGridHalfWidth);
						for (int index7 = 0; index7 < (int) (1 + 2 * pullGridHalfWidth); index7++) {
							zpos2 = zpos2 - 1.5;
							dist2 = Math.min(999, Math.max(Math.sqrt(Math.pow(xpos2, 2) + Math.pow(ypos2, 2) + Math.pow(zpos2, 2)), 0.1));
							// Only cells farther than 1 and no farther than 15 from the entity are
							// searched.
							if (dist2 <= 15 && dist2 > 1) {
								{
									Vec3 _center = new Vec3(entity.m_20185_() + xpos2, entity.m_20186_() + ypos2, entity.m_20189_() + zpos2);
									// Each query box is 1.5 wide, matching the grid spacing. An
									// entity that straddles cells is found in several of them, and
									// the last cell visited overwrites its values.
									List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(0.75), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center)))
											.toList();
									for (Entity entityiterator : _entfound) {
										// This entity's own type, the owner and
										// CubicsoundreductorEntity are never given pull values.
										if (!(entityiterator instanceof Magicmiss5Entity) && (!(entityiterator == (entity instanceof TamableAnimal _tamEnt0 ? _tamEnt0.m_269323_() : null)
												|| entityiterator instanceof CubicsoundreductorEntity))) {
											entityiterator.getPersistentData().m_128347_("index", 0);
											// The stored vector points back toward this entity and
											// fades linearly to zero at distance 15. For a cell at
											// (4.5, 0, 6), the distance is 7.5 and the factor 0.5,
											// giving x = -0.24 * powerreduce and z = -0.32 *
											// powerreduce.
											entityiterator.getPersistentData().m_128347_("x_jituifangxiang", (powerreduce * (-0.8 * xpos2 / dist2) * (1 - dist2 / 15)));
											entityiterator.getPersistentData().m_128347_("y_jituifangxiang", (powerreduce * (-0.8 * ypos2 / dist2) * (1 - dist2 / 15)));
											entityiterator.getPersistentData().m_128347_("z_jituifangxiang", (powerreduce * (-0.8 * zpos2 / dist2) * (1 - dist2 / 15)));
										}
									}
								}
							}
						}
					}
				}
				entity.getPersistentData().m_128379_("nosound", (true));
				entity.getPersistentData().m_128347_("killrange", (1.9));
				// The damage grid has 9 whole-number offsets per axis, from 4 to -4, for 729
				// cells.
				cellGridHalfWidth = 4;
				xpos = 1 + cellGridHalfWidth;
				for (int index8 = 0; index8 < (int) (1 + 2 * cellGridHalfWidth); index8++) {
					xpos = xpos - 1;
					ypos = 1 + cellGridHalfWidth;
					for (int index9 = 0; index9 < (int) (1 + 2 * cellGridHalfWidth); index9++) {
						ypos = ypos - 1;
						zpos = 1 + cellGridHalfWidth;
						for (int index10 = 0; index10 < (int) (1 + 2 * cellGridHalfWidth); index10++) {
							zpos = zpos - 1;
							// range is clamped to 0.5–16 and gates damage and block breaking. dist
							// is clamped to 0.1–999 and sets the length of the march below.
							range = Math.min(16,
									Math.max(Math.sqrt(Math.pow(xpos, 2) + Math.pow(ypos, 2) + Math.pow(zpos, 2)),
											0.5));
							dist = Math.min(999, Math.max(Math.sqrt(Math.pow(xpos, 2) + Math.pow(ypos, 2) + Math.pow(zpos, 2)), 0.1));
							raycast = 0;
							stop = (false);
							// The line-of-sight march runs only when the BOUNCE game rule is on.
							// Otherwise every cell within range is treated as unblocked.
							if ((true == world.m_6106_().m_5470_().m_46207_(ButterflyfairyModGameRules.BOUNCE))) {
								// The march steps 0.25 at a time from the cell toward the entity
								// and stops short of it. dist 1 gives 3 samples and dist 3 gives
								// 11. The centre cell, with dist 0.1, gets none.
								for (int index11 = 0; index11 < (int) (4 * dist - 1); index11++) {
									raycast = (raycast + 0.25);
									xdetect = entity.m_20185_() + xpos + raycast * ((entity.m_20185_() - (entity.m_20185_() + xpos)) / dist);
									ydetect = entity.m_20186_() + ypos + raycast * ((entity.m_20186_() - (entity.m_20186_() + ypos)) / dist);
									zdetect = entity.m_20189_() + zpos + raycast * ((entity.m_20189_() - (entity.m_20189_() + zpos)) / dist);
									xbias = (0.375);
									for (int index12 = 0; index12 < 2; index12++) {
										xbias = xbias - 0.25;
										ybias = (0.375);
										for (int index13 = 0; index13 < 2; index13++) {
											ybias = ybias - 0.25;
											zbias = (0.375);
											for (int index14 = 0; index14 < 2; index14++) {
												zbias = zbias - 0.25;
												// stop becomes true at the first sample whose block
												// returns a value above zero from m_45573_. This
												// ends the march, and that cell then receives no
												// damage.
												if (!(world.m_45573_(BlockPos.m_274561_(xdetect, ydetect, zdetect)) > 0.0)) {
													break;
												}
												stop = (true);
												if (!(world.m_45573_(BlockPos.m_274561_(xdetect + xbias, ydetect + ybias, zdetect + zbias)) > 0.0)) {
													break;
												}
												stop = (true);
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
							// Damage reaches only unblocked cells within 3.5 of the centre.
							if (false == stop && range <= 3.5) {
								dis = Math.min(999, Math.max(Math.sqrt(Math.pow(xpos, 2) + Math.pow(ypos, 2) + Math.pow(zpos, 2)), 0.2));
								entity.getPersistentData().m_128347_("realdamage", 1.06);
								// The force scales with sqrt(1 - min(5, max(range, 2.1)) / 4.5),
								// times 5 and times powerreduce. For range 2.1 or less this is
								// 3.65 * powerreduce, for range 3 it is 2.89 * powerreduce, and
								// for range 3.5 it is 2.36 * powerreduce.
								entity.getPersistentData().m_128347_("killingforce", (5 * Math.sqrt(Math.min(1, Math.max(1 - Math.min(5, Math.max(range, 2.1)) / 4.5, 0))) * powerreduce));
								entity.getPersistentData().m_128347_("impactlevel2", 0.9);
								entity.getPersistentData().m_128347_("impactlevel", 0.1);
								entity.getPersistentData().m_128347_("attackrange", 1.1);
								entity.getPersistentData().m_128347_("decayspeed", 0.3);
								// These keys are rewritten before every damage call, so each cell
								// gets a vector of length 20 pointing out from the entity.
								entity.getPersistentData().m_128347_("damagevectorx", (20 * (xpos / dis)));
								entity.getPersistentData().m_128347_("damagevectory", (20 * (ypos / dis)));
								entity.getPersistentData().m_128347_("damagevectorz", (20 * (zpos / dis)));
								// Only the centre cell has range 0.5 or less. Its outward
								// direction is undefined, so it gets a random vector with each
								// axis between -10 and 10.
								if (range <= 0.5) {
									entity.getPersistentData().m_128347_("damagevectorx", (20 * (0.5 - Math.random())));
									entity.getPersistentData().m_128347_("damagevectory", (20 * (0.5 - Math.random())));
									entity.getPersistentData().m_128347_("damagevectorz", (20 * (0.5 - Math.random())));
								}
								// The call receives the cell position together with this entity,
								// whose persistent data was just filled for that cell.
								Dodamage2Procedure.execute(world, entity.m_20185_() + xpos, entity.m_20186_() + ypos, entity.m_20189_() + zpos, entity);
								// Block breaking needs the map flag BL and an expired
								// destroydelay.
								if ((true == ButterflyfairyModVariables.MapVariables.get(world).BL
										&& entity.getPersistentData().m_128459_("destroydelay") < 1)) {
									// Only the centre cell and its six face neighbours have range
									// 1.05 or less, so each destroy pass touches at most 7 cells.
									if (range <= 1.05) {
										Blockdestroy3Procedure.execute(world, entity.m_20185_() + xpos, entity.m_20186_() + ypos, entity.m_20189_() + zpos, entity);
										BREAKBLOCK = true;
									}
								}
							}
						}
					}
				}
				// destroydelay set to 2 is decremented at the top of the next two calls, reaching
				// 1 and then 0. Blocks can therefore break at most every second call.
				if (BREAKBLOCK) {
					entity.getPersistentData().m_128347_("destroydelay", 2);
				}
			}
		}
	}
}
