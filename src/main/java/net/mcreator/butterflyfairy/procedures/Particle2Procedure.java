/*
 * Performs one attack burst for an entity whose player-variables capability allows it. It charges
 * the burst against capability fields, then places a series of hit points and makes one
 * DodamageProcedure.execute call for each point that is not blocked. If the main-hand item is
 * neither a SwordItem nor a TridentItem, the hit points step straight out along the stored look
 * vector. Otherwise they follow a tilted arc around the entity. Before each damage call, the
 * damage parameters are written into the entity's persistent data. Every capability change is
 * pushed with syncPlayerVariables. Sounds, the reset of the attack timers and the block-destroy
 * hook come last.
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
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TridentItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Holds no state of its own. Everything shared between calls lives in the entity's capability and
 * its persistent data.
 */
public class Particle2Procedure {
	/**
	 * Reads the origin from the capability fields ysmyawfix and ysmyawfixz plus the entity's
	 * m_20186_() value, not from the passed coordinates. Does nothing for a null entity, or when
	 * the capability gate below fails.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Set per hit point by the obstruction march. True means a block was found between the
		// point and the origin, so that point deals no damage.
		boolean stop = false;
		double amount = 0;
		double slow = 0;
		double magicfocus = 0;
		double zpos = 0;
		double ypos = 0;
		double xpos = 0;
		// Only used for the smoke particle count in the thrust branch.
		double KILLINGFORCE = 0;
		double COUNT = 0;
		double velocity = 0;
		double remain = 0;
		double kick = 0;
		double ybias = 0;
		double zbias = 0;
		double xbias = 0;
		double RANGE = 0;
		double ydetect = 0;
		// Distance from a hit point to the ray target, clamped to [0.1, 999]. The lower clamp
		// keeps the division in the direction terms finite.
		double dist = 0;
		// Distance already covered along the ray, in steps of 0.25.
		double raycast = 0;
		double xdetect = 0;
		// Vertical offset added to m_20186_() to get the ray target. It is 1 in the thrust branch
		// and SWIMLEVEL in the sweep branch.
		double WEAPONTYPE = 0;
		double zdetect = 0;
		double xbias2 = 0;
		double ybias2 = 0;
		double zbias2 = 0;
		double dot = 0;
		double dot2 = 0;
		// The burst runs only when xiaohudie is exactly 1, cnt2 is positive and stopattack is
		// false. Without the capability, each read falls back to a freshly built PlayerVariables.
		if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new ButterflyfairyModVariables.PlayerVariables())).xiaohudie == 1
				&& ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cnt2 > 0
						&& !(entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).stopattack)) {
			entity.getPersistentData().m_128379_("attack", true);
			entity.getPersistentData().m_128379_("ignorepose", false);
			entity.getPersistentData().m_128379_("allowsword", true);
			entity.getPersistentData().m_128347_("iteration", 0);
			// Clamped to [2, 65536]. With xuligonji 10 and an effect amplifier of 2, the value is
			// (2.1 + 0.5) * 2 = 5.2. Without the effect the product is 0, so the floor of 2
			// applies.
			entity.getPersistentData().m_128347_("soundamount",
					Math.min(65536, Math.max((2.1 + ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji * 0.05))
							* ((entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(MobEffects.f_19600_)) ? _livEnt.m_21124_(MobEffects.f_19600_).m_19564_() : 0), 2)));
			// Grows by 0.01 per xuligonji point, so xuligonji 20 gives 0.9.
			entity.getPersistentData().m_128347_("knockback2",
					0.7 + ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji * 0.01));
			{
				// 180 is also the starting angle from which the sweep branch counts attacktimer
				// down in steps of 5.
				final double _setval = 180;
				entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.attacktimer = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// Cost is 4 * (1.8 + 0.045 * xuligonji): 7.2 at xuligonji 0 and 10.8 at 20. No
				// lower bound is applied, so power can go below zero. Without the capability, the
				// value is computed from defaults but the write is skipped.
				final double _setval = (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).power
						- (4 * (1.8 + ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji * 0.045)));
				entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.power = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// Adds 1.2 * (1.2 + 0.03 * xuligonji), which is 1.44 at xuligonji 0.
				final double _setval = (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cooldown
						+ (1.2 * (1.2 + ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji * 0.03)));
				entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cooldown = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// Uses twice the factor of cooldown, which is 2.88 at xuligonji 0.
				final double _setval = (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cooldown4
						+ (2.4 * (1.2 + ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji * 0.03)));
				entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cooldown4 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// Same increment as cooldown.
				final double _setval = (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cooldown0
						+ (1.2 * (1.2 + ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji * 0.03)));
				entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cooldown0 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// The duration reads cooldown after the increment above has been written: a cooldown
			// of 10 gives (int)7.5 = 7. The effect is only added when m_5776_() on the entity's
			// level is false.
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(ButterflyfairyModMobEffects.CALCULATE_1.get(),
						(int) (0.75 * (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cooldown), 1, false, false));
			// Any main-hand item other than a sword or trident, including an empty hand, takes the
			// straight thrust path. Swords and tridents take the arc sweep in the else branch.
			if (!((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof SwordItem)
					&& !((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof TridentItem)) {
				entity.getPersistentData().m_128347_("looktime2", 4);
				{
					// attacktimer2 serves here as the reach along the look vector. It starts at 0
					// and grows by 0.36 per step.
					final double _setval = 0;
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.attacktimer2 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// The thrust ray target is one unit above m_20186_(). This matches the +1 in ypos,
				// so the vertical part of the ray stays short.
				WEAPONTYPE = 1;
				{
					// randx and randz fall in [-0.3, 0.3] and randy in [-0.1, 0.1]. They are only
					// stored and synced here.
					final double _setval = 0.3 - 0.6 * Math.random();
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.randx = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					final double _setval = 0.1 - 0.2 * Math.random();
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.randy = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					final double _setval = 0.3 - 0.6 * Math.random();
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.randz = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				COUNT = 0;
				// Step count is 7 plus floor("vel") clamped to [0, 3], giving 7 to 10 steps. A
				// "vel" of 2.7 gives 9 steps, and a negative value gives 7.
				for (int index6 = 0; index6 < (int) (7 + Math.min(3, Math.max(Math.floor(entity.getPersistentData().m_128459_("vel")), 0))); index6++) {
					{
						// After n steps the reach is 0.36 * n, so the tenth step lands 3.6 along
						// the look vector.
						final double _setval = (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).attacktimer2 + 0.36;
						entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.attacktimer2 = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					// Hit point is the origin, plus the look offset lookx, plus lookvectorx scaled
					// by the current reach, plus up to 0.1 of random jitter on each axis.
					xpos = (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).ysmyawfix
							+ (0.1 - 0.2 * Math.random())
							+ (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).lookx
							+ (entity.getPersistentData().m_128459_("lookvectorx") * (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).attacktimer2);
					ypos = entity.m_20186_() + (0.1 - 0.2 * Math.random()) + (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).looky
							+ (entity.getPersistentData().m_128459_("lookvectory") * (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).attacktimer2) + 1;
					zpos = (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).ysmyawfixz
							+ (0.1 - 0.2 * Math.random())
							+ (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).lookz
							+ (entity.getPersistentData().m_128459_("lookvectorz") * (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).attacktimer2);
					// Each of the three nested loops subtracts 0.5 from 0.75, giving 0.25 and then
					// -0.25. Together they visit the 8 corners of a 0.5-wide cube around the hit
					// point, and each corner gets its own obstruction test and damage call.
					xbias = 0.75;
					for (int index7 = 0; index7 < 2; index7++) {
						xbias = xbias - 0.5;
						ybias = 0.75;
						for (int index8 = 0; index8 < 2; index8++) {
							ybias = ybias - 0.5;
							zbias = 0.75;
							for (int index9 = 0; index9 < 2; index9++) {
								zbias = zbias - 0.5;
								// Reset per corner, so a blocked corner does not suppress the
								// others.
								stop = false;
								raycast = 0;
								// Straight-line distance from the corner to (ysmyawfix, m_20186_()
								// + WEAPONTYPE, ysmyawfixz).
								dist = Math.min(999,
										Math.max(Math.sqrt(Math.pow((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).ysmyawfixz - (zpos + zbias), 2) + Math.pow((entity.m_20186_() + WEAPONTYPE) - (ypos + ybias), 2)
												+ Math.pow((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).ysmyawfix - (xpos + xbias), 2)), 0.1));
								// The march runs only when the BOUNCE game rule is on. With the
								// rule off, stop stays false and every corner deals damage.
								if ((world.m_6106_().m_5470_()).m_46207_(ButterflyfairyModGameRules.BOUNCE)) {
									// Runs (int)(4 * dist - 1) steps of 0.25 from the corner
									// toward the target, stopping short of the target. For dist 2
									// that is 7 samples, at 0.25 through 1.75; for dist 0.1 the
									// count is 0.
									for (int index10 = 0; index10 < (int) (4 * dist - 1); index10++) {
										raycast = raycast + 0.25;
										xdetect = xpos + xbias + raycast
												* (((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).ysmyawfix - (xpos + xbias)) / dist);
										ydetect = ypos + ybias + raycast * (((entity.m_20186_() + WEAPONTYPE) - (ypos + ybias)) / dist);
										zdetect = zpos + zbias + raycast
												* (((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).ysmyawfixz - (zpos + zbias)) / dist);
										// Each sample is tested at its own position and at 8
										// offsets of ±0.125 per axis, built the same way as the
										// corner offsets.
										xbias2 = 0.375;
										for (int index11 = 0; index11 < 2; index11++) {
											xbias2 = xbias2 - 0.25;
											ybias2 = 0.375;
											for (int index12 = 0; index12 < 2; index12++) {
												ybias2 = ybias2 - 0.25;
												zbias2 = 0.375;
												for (int index13 = 0; index13 < 2; index13++) {
													zbias2 = zbias2 - 0.25;
													// A block counts as an obstruction when m_45573_ at
													// the sample position returns more than 0.
													if (world.m_45573_(BlockPos.m_274561_(xdetect, ydetect, zdetect)) > 0) {
														stop = true;
														break;
													}
													if (world.m_45573_(BlockPos.m_274561_(xdetect + xbias2, ydetect + ybias2, zdetect + zbias2)) > 0) {
														stop = true;
														break;
													}
												}
												// Each level rethrows the break, so one hit ends all
												// four loops for this corner.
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
								// The keys written here are set immediately before each
								// DodamageProcedure call. A change to a value must stay above that
								// call to take effect.
								if (false == stop) {
									// Damage direction is the entity's current m_20184_() plus
									// eight times the stored look vector, per axis.
									entity.getPersistentData().m_128347_("damagevectorx", entity.m_20184_().m_7096_() + (8 * entity.getPersistentData().m_128459_("lookvectorx")));
									entity.getPersistentData().m_128347_("damagevectory", entity.m_20184_().m_7098_() + (8 * entity.getPersistentData().m_128459_("lookvectory")));
									entity.getPersistentData().m_128347_("damagevectorz", entity.m_20184_().m_7094_() + (8 * entity.getPersistentData().m_128459_("lookvectorz")));
									entity.getPersistentData().m_128347_("impactlevel", 1);
									entity.getPersistentData().m_128347_("impactlevel2", 0);
									entity.getPersistentData().m_128347_("attacktype", 3);
									entity.getPersistentData().m_128347_("realdamage", 0.6);
									// bfpowerlevel * (1.8 + 0.05 * xuligonji): with bfpowerlevel
									// 0.5 and xuligonji 10 this is 0.5 * 2.3 = 1.15.
									entity.getPersistentData().m_128347_("killingforce",
											entity.getPersistentData().m_128459_("bfpowerlevel") * (1.8 + ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji * 0.05)));
									entity.getPersistentData().m_128347_("attackrange", 0.5);
									DodamageProcedure.execute(world, xpos + xbias, ypos + ybias, zpos + zbias, entity);
								}
							}
						}
					}
					// stop still holds the result of the last corner visited (all offsets -0.25).
					// The crit particle runs with probability bfpowerlevel, through a command
					// source at the unjittered step point with permission level 4.
					if (Math.random() < entity.getPersistentData().m_128459_("bfpowerlevel") && false == stop) {
						if (world instanceof ServerLevel _level)
							_level.m_7654_().m_129892_().m_230957_(
									new CommandSourceStack(CommandSource.f_80164_, new Vec3(xpos, ypos, zpos), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(), "particle minecraft:crit ~ ~ ~ 0.1 0.1 0.1 0.0 0.6 force");
						// A further 10% chance spawns one particle one unit along the look vector,
						// jittered by up to 0.15 per axis.
						if (Math.random() < 0.1) {
							if (world instanceof ServerLevel _level)
								_level.m_8767_(ParticleTypes.f_123759_,
										(entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).ysmyawfix
												+ (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).lookx + 0.15 - 0.3 * Math.random()
												+ (entity.getPersistentData().m_128459_("lookvectorx") * 1),
										entity.m_20186_() + (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).looky + 0.15 - 0.3 * Math.random()
												+ entity.getPersistentData().m_128459_("lookvectory") + 1,
										(entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).ysmyawfixz
												+ (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).lookz + 0.15 - 0.3 * Math.random()
												+ (entity.getPersistentData().m_128459_("lookvectorz") * 1),
										1, 1, 1, 1, 0.2);
						}
					}
				}
				COUNT = 0;
				// Same formula as the per-corner killingforce. It is computed once here for the
				// smoke count.
				KILLINGFORCE = entity.getPersistentData().m_128459_("bfpowerlevel") * (1.8 + ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji * 0.05));
				// Chance is sqrt(bfpowerlevel): 0.25 gives 0.5, and any value of 1 or more always
				// passes. The smoke count is (int)(sqrt(b) * 3 * KILLINGFORCE). With b = 1 and
				// xuligonji 0 that is (int)5.4 = 5, while b = 0.25 truncates to 0.
				if (Math.random() < Math.sqrt(entity.getPersistentData().m_128459_("bfpowerlevel"))) {
					if (world instanceof ServerLevel _level)
						_level.m_8767_(ButterflyfairyModParticleTypes.SMOKE.get(),
								(entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).ysmyawfix
										+ (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).lookx + 0.15 - 0.3 * Math.random()
										+ (entity.getPersistentData().m_128459_("lookvectorx") * 1),
								entity.m_20186_() + (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).looky + 0.15 - 0.3 * Math.random()
										+ entity.getPersistentData().m_128459_("lookvectory") + 1,
								(entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).ysmyawfixz
										+ (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).lookz + 0.15 - 0.3 * Math.random()
										+ (entity.getPersistentData().m_128459_("lookvectorz") * 1),
								(int) (Math.sqrt(entity.getPersistentData().m_128459_("bfpowerlevel")) * 3 * KILLINGFORCE), 1, 1, 1, 1);
					if (world instanceof ServerLevel _level)
						_level.m_8767_(ParticleTypes.f_123813_, (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).ysmyawfix
								+ (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).lookx + 0.15 - 0.3 * Math.random()
								+ (entity.getPersistentData().m_128459_("lookvectorx") * 1),
								entity.m_20186_() + (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).looky + 0.15 - 0.3 * Math.random()
										+ entity.getPersistentData().m_128459_("lookvectory") + 1,
								(entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).ysmyawfixz
										+ (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).lookz + 0.15 - 0.3 * Math.random()
										+ (entity.getPersistentData().m_128459_("lookvectorz") * 1),
								1, 1, 1, 1, 1);
				}
				// Volume is bfpowerlevel * (1 + 0.02 * xuligonji), so 0.5 and 10 give 0.6. When
				// m_5776_() is false the sound goes through m_5594_ with a null player at the
				// block of the "sendsound" coordinates. Otherwise m_7785_ plays it at the exact
				// coordinates.
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null,
								BlockPos.m_274561_(entity.getPersistentData().m_128459_("sendsoundx"), entity.getPersistentData().m_128459_("sendsoundy"), entity.getPersistentData().m_128459_("sendsoundz")),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.attack.sweep")), SoundSource.NEUTRAL,
								(float) (entity.getPersistentData().m_128459_("bfpowerlevel") * (1 + 0.02 * (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji)), 1);
					} else {
						_level.m_7785_(entity.getPersistentData().m_128459_("sendsoundx"), entity.getPersistentData().m_128459_("sendsoundy"), entity.getPersistentData().m_128459_("sendsoundz"),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.attack.sweep")), SoundSource.NEUTRAL,
								(float) (entity.getPersistentData().m_128459_("bfpowerlevel") * (1 + 0.02 * (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji)), 1, false);
					}
				}
				{
					// Leaves attacktimer at 180 and attacktimer2 at 0.5 after the thrust.
					final double _setval = 180;
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.attacktimer = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					final double _setval = 0.5;
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.attacktimer2 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				{
					// Tilts the sweep plane by a random angle in [-45, 45] degrees.
					final double _setval = 45 - 90 * Math.random();
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.pinch = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// Sweep heading is m_146908_() plus a random offset in [-30, 30] degrees.
					final double _setval = entity.m_146908_() + 60 * Math.random() - 30;
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.yaw = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				COUNT = 0;
				// SWIMLEVEL is added both to the arc height and to the ray target. Each arc point
				// is therefore tested against the arc's own centre.
				WEAPONTYPE = (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).SWIMLEVEL;
				// Runs (int)(30 + random * 9) angle steps, which is 30 to 38. Starting from 180
				// and dropping 5 each step, attacktimer ends between 30 and -10 degrees.
				for (int index0 = 0; index0 < (int) (30 + Math.random() * 9); index0++) {
					{
						final double _setval = (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).attacktimer - 5;
						entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.attacktimer = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						// Three radii per angle: 0.8 + 0.3 gives 1.1, then 1.4, then 1.7.
						final double _setval = 0.8;
						entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.attacktimer2 = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					for (int index1 = 0; index1 < 3; index1++) {
						{
							final double _setval = (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).attacktimer2 + 0.3;
							entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.attacktimer2 = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
						// Point on a circle of radius attacktimer2 at angle attacktimer + yaw.
						// With pinch 0 the horizontal factor is cos(0) + 0 = 1, giving a flat
						// circle. A nonzero pinch scales x and z by cos(pinch) + |sin(pinch) * sin
						// or cos(yaw + 90)| and lifts y by -sin(pinch) * sin(attacktimer) *
						// radius.
						xpos = (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).ysmyawfix
								+ (Math.cos(Math.toRadians((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).attacktimer
										+ (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).yaw))
										* (Math.cos(Math.toRadians((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).pinch))
												+ Math.abs(Math.sin(Math.toRadians((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).pinch))
														* Math.sin(Math.toRadians((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).yaw + 90))))
										* (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).attacktimer2);
						ypos = entity.m_20186_()
								+ Math.sin(Math.toRadians((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).pinch))
										* Math.sin(Math.toRadians((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).attacktimer))
										* (-1) * (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).attacktimer2
								+ (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).SWIMLEVEL;
						zpos = (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).ysmyawfixz
								+ (Math.sin(Math.toRadians((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).attacktimer
										+ (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).yaw))
										* (Math.cos(Math.toRadians((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).pinch))
												+ Math.abs(Math.sin(Math.toRadians((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).pinch))
														* Math.cos(Math.toRadians((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).yaw + 90))))
										* (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).attacktimer2);
						stop = false;
						raycast = 0;
						// With pinch 0 the point is exactly one radius from the centre. Radius 1.4
						// then gives (int)(4 * 1.4 - 1) = 4 march steps.
						dist = Math.min(999,
								Math.max(Math.sqrt(Math.pow((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).ysmyawfixz - zpos, 2) + Math.pow((entity.m_20186_() + WEAPONTYPE) - ypos, 2)
										+ Math.pow((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).ysmyawfix - xpos, 2)), 0.1));
						if ((world.m_6106_().m_5470_()).m_46207_(ButterflyfairyModGameRules.BOUNCE)) {
							// Same stepped march and 8-offset sampling as in the thrust branch,
							// from the arc point toward the centre.
							for (int index2 = 0; index2 < (int) (4 * dist - 1); index2++) {
								raycast = raycast + 0.25;
								xdetect = xpos + raycast
										* (((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).ysmyawfix - xpos) / dist);
								ydetect = ypos + raycast * (((entity.m_20186_() + WEAPONTYPE) - ypos) / dist);
								zdetect = zpos + raycast
										* (((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).ysmyawfixz - zpos) / dist);
								xbias2 = 0.375;
								for (int index3 = 0; index3 < 2; index3++) {
									xbias2 = xbias2 - 0.25;
									ybias2 = 0.375;
									for (int index4 = 0; index4 < 2; index4++) {
										ybias2 = ybias2 - 0.25;
										zbias2 = 0.375;
										for (int index5 = 0; index5 < 2; index5++) {
											zbias2 = zbias2 - 0.25;
											if (world.m_45573_(BlockPos.m_274561_(xdetect, ydetect, zdetect)) > 0) {
												if (true == (world.m_6106_().m_5470_()).m_46207_(ButterflyfairyModGameRules.BOUNCE)) {
													stop = true;
													break;
												}
											}
											if (world.m_45573_(BlockPos.m_274561_(xdetect + xbias2, ydetect + ybias2, zdetect + zbias2)) > 0) {
												if (true == (world.m_6106_().m_5470_()).m_46207_(ButterflyfairyModGameRules.BOUNCE)) {
													stop = true;
													break;
												}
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
						// Only unobstructed arc points get the particle and the damage call.
						if (false == stop) {
							// Dust particle with probability bfpowerlevel at the arc point.
							if ((Math.random() < entity.getPersistentData().m_128459_("bfpowerlevel")) && world instanceof ServerLevel _level) {
								_level.m_7654_().m_129892_().m_230957_(
										new CommandSourceStack(CommandSource.f_80164_, new Vec3(xpos, ypos, zpos), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
										"particle dust 1.0 1 1 0.8 ~ ~ ~ .01 .01 .01 1 1 force");
							}
							// Sword direction uses the live m_146908_() + 90, not the randomised
							// yaw. With pinch 0 it is (cos(a), 0, sin(a)) for a = m_146908_() +
							// 90. Since sin(90) is 1, swordy is just -sin(pinch).
							entity.getPersistentData().m_128347_("swordx",
									(Math.cos(Math.toRadians((float) (90 + entity.m_146908_())))
											* (Math.cos(Math.toRadians((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).pinch))
													+ Math.abs(Math.sin(Math.toRadians((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).pinch))
															* Math.sin(Math.toRadians((float) (90 + entity.m_146908_())))))));
							entity.getPersistentData().m_128347_("swordy",
									(Math.sin(Math.toRadians((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).pinch))
											* Math.sin(Math.toRadians(90)) * (-1)));
							entity.getPersistentData().m_128347_("swordz",
									(Math.sin(Math.toRadians((float) (90 + entity.m_146908_())))
											* (Math.cos(Math.toRadians((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).pinch))
													+ Math.abs(Math.sin(Math.toRadians((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).pinch))
															* Math.cos(Math.toRadians((float) (90 + entity.m_146908_())))))));
							// Damage vector is m_20184_() plus eight times the sword direction,
							// per axis.
							entity.getPersistentData().m_128347_("damagevectorx",
									entity.m_20184_().m_7096_() + (8 * Math.cos(Math.toRadians((float) (90 + entity.m_146908_()))) * (Math.cos(Math.toRadians((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).pinch))
											+ Math.abs(Math.sin(Math.toRadians((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).pinch))
													* Math.sin(Math.toRadians((float) (90 + entity.m_146908_())))))));
							entity.getPersistentData().m_128347_("damagevectory",
									entity.m_20184_().m_7098_()
											+ (8 * (Math.sin(Math.toRadians((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).pinch))
													* Math.sin(Math.toRadians(90)) * (-1))));
							entity.getPersistentData().m_128347_("damagevectorz",
									entity.m_20184_().m_7094_()
											+ (8 * Math.sin(Math.toRadians((float) (90 + entity.m_146908_())))
													* (Math.cos(Math.toRadians((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).pinch))
															+ Math.abs(Math.sin(Math.toRadians((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).pinch))
																	* Math.cos(Math.toRadians((float) (90 + entity.m_146908_())))))));
							entity.getPersistentData().m_128347_("impactlevel", 1);
							entity.getPersistentData().m_128347_("impactlevel2", 0);
							entity.getPersistentData().m_128347_("realdamage", 0.6);
							// Attack type 4 and range 0.6 set the sweep apart from the thrust's
							// type 3 and range 0.5.
							entity.getPersistentData().m_128347_("attacktype", 4);
							entity.getPersistentData().m_128347_("killingforce",
									entity.getPersistentData().m_128459_("bfpowerlevel") * (1.8 + ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji * 0.05)));
							entity.getPersistentData().m_128347_("attackrange", 0.6);
							DodamageProcedure.execute(world, xpos, ypos, zpos, entity);
						}
					}
				}
				// Same sweep sound and volume formula as the thrust branch.
				COUNT = 0;
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null,
								BlockPos.m_274561_(entity.getPersistentData().m_128459_("sendsoundx"), entity.getPersistentData().m_128459_("sendsoundy"), entity.getPersistentData().m_128459_("sendsoundz")),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.attack.sweep")), SoundSource.NEUTRAL,
								(float) (entity.getPersistentData().m_128459_("bfpowerlevel") * (1 + 0.02 * (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji)), 1);
					} else {
						_level.m_7785_(entity.getPersistentData().m_128459_("sendsoundx"), entity.getPersistentData().m_128459_("sendsoundy"), entity.getPersistentData().m_128459_("sendsoundz"),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.attack.sweep")), SoundSource.NEUTRAL,
								(float) (entity.getPersistentData().m_128459_("bfpowerlevel") * (1 + 0.02 * (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji)), 1, false);
					}
				}
				{
					// Leaves attacktimer2 at 1.5 and attacktimer back at 180 after the sweep.
					final double _setval = 1.5;
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.attacktimer2 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					final double _setval = 180;
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.attacktimer = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// Runs after either branch, but only inside the capability gate. When "destroydelay"
			// is negative, BlockdestoryupProcedure runs once and the delay is set back to 20.
			if (entity.getPersistentData().m_128459_("destroydelay") < 0) {
				BlockdestoryupProcedure.execute(world, entity);
				entity.getPersistentData().m_128347_("destroydelay", 20);
			}
		}
	}
}
