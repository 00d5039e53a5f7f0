/*
 * Drives a charged skill on every living-entity tick. While the entity's player variables hold
 * skill 7, xiaohudie 1 and a negative cnt7, it plays a charge-up effect and then, keyed on the
 * cnt9 counter, a dash, a snapshot of position and aim, particle rings and a travelling damage
 * line. State passes between ticks through two stores: the player-variables capability, written
 * via ifPresent and then synced, and the entity's persistent data tags, which hold the charge
 * level, the shockwave origin, the stored look direction and the remaining energy. Entities
 * without the capability read a fresh default PlayerVariables, and writes to them are skipped.
 * Damage, block breaking and charge cancelling are handed to DodamageProcedure,
 * Blockdestroy3Procedure and XulicancelProcedure once the related tags are set.
 */
package net.mcreator.butterflyfairy.procedures;

import javax.annotation.Nullable;

import net.mcreator.butterflyfairy.ButterflyfairyMod;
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
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Registered on the Forge event bus, so the static handler below is found without creating an
 * instance.
 */
@Mod.EventBusSubscriber
public class ShockwaveProcedure {
	/**
	 * Runs for every living entity each tick, passing the entity's own level and coordinates; the
	 * heavy work only starts once the capability checks in execute pass.
	 */
	@SubscribeEvent
	public static void onEntityTick(LivingEvent.LivingTickEvent event) {
		execute(event, event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), event.getEntity());
	}

	/**
	 * Entry point for callers without an event; it forwards a null event, which the body never
	 * reads.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	/**
	 * Returns at once on a null entity. Every local below is reset to zero on each call, so only
	 * capability fields and persistent tags carry over between ticks.
	 */
	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double radianArc = 0;
		double ypos3 = 0;
		double sign = 0;
		double dist = 0;
		double ypos2 = 0;
		double x_pos = 0;
		double attacktimer = 0;
		double horizontalOffsetMag = 0;
		double NUM0 = 0;
		double radiustimer1 = 0;
		double zbias = 0;
		double xpos3 = 0;
		double rollAngle = 0;
		double horizontalOffsetDir = 0;
		double xpos2 = 0;
		double y_pos = 0;
		double radius = 0;
		double circleDistanceConstant = 0;
		double timer1 = 0;
		double d = 0;
		double ybias = 0;
		double verticalOffset = 0;
		double DETECTOR = 0;
		double i = 0;
		double z_pos = 0;
		double RANDX = 0;
		double powerreduce = 0;
		double zpos3 = 0;
		double zpos2 = 0;
		double RANDY = 0;
		double RANDZ = 0;
		double xbias = 0;
		double dMajor = 0;
		double radianSteps = 0;
		double arcStart = 0;
		// The whole skill needs all three capability conditions. Each getCapability call reads the
		// capability again, so a write earlier in the same call is seen by later reads.
		if (((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).skill == 7
				&& ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xiaohudie == 1
						&& (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cnt7 < 0))) {
			// Charge phase, from a magicattack tag of 10 upward; the tag is read here but not
			// advanced.
			if (entity.getPersistentData().m_128459_("magicattack") >= 10) {
				entity.getPersistentData().m_128379_("special", true);
				entity.getPersistentData().m_128379_("center", true);
				// CALCULATE_1 is refreshed for 30 ticks at amplifier 1 on every charging tick,
				// only when the level check passes.
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(ButterflyfairyModMobEffects.CALCULATE_1.get(), 30, 1, false, false));
				{
					// PROCEDUAL is set to 25 and synced on every charging tick, not just once.
					double _setval = 25;
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.PROCEDUAL = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// SWIMLEVEL acts as a vertical offset added to every particle height below.
				NUM0 = (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).SWIMLEVEL;
				// The effects below need the xuligongji2 flag as well as the charge level.
				if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligongji2) {
					// The particle chance equals bfpowerlevel, so a level of 1 or more always
					// spawns and 0 or less never does; the same gate repeats below. The spawn
					// point is the capability's ysmyawfix/ysmyawfixz pair with the entity's own y.
					if (Math.random() < entity.getPersistentData().m_128459_("bfpowerlevel")) {
						if (world instanceof ServerLevel _level)
							_level.m_8767_(ParticleTypes.f_175830_,
									(entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).ysmyawfix, entity.m_20186_() + NUM0,
									(entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).ysmyawfixz, 1, 0.2, 0.2, 0.2, 0.25);
					}
					// At a charge of 80 the charge is handed to XulicancelProcedure.
					if (entity.getPersistentData().m_128459_("magicattack") >= 80) {
						XulicancelProcedure.execute(world, x, y, z, entity);
					}
					if (10 == entity.getPersistentData().m_128459_("magicattack")) {
						entity.m_20256_(new Vec3(entity.m_20184_().m_7096_(), 0 + entity.m_20184_().m_7098_(), entity.m_20184_().m_7094_()));
					}
					// A vanilla effect lasting 2 ticks, reapplied each charging tick, so it stays
					// on only while this branch keeps running.
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19620_, 2, 0, false, false));
					// Fires when magicattack is an exact multiple of 18 and fewer than 3 steps are
					// counted. From 10 upward and with times starting at 0, that means 18, 36 and
					// 54. A fractional charge such as 18.5 never matches. Each hit bumps times,
					// which sets how many rings are drawn.
					if (Math.round(entity.getPersistentData().m_128459_("magicattack") / 18) == entity.getPersistentData().m_128459_("magicattack") / 18 && 3 > entity.getPersistentData().m_128459_("times")) {
						entity.getPersistentData().m_128347_("times", entity.getPersistentData().m_128459_("times") + 1);
						if (Math.random() < entity.getPersistentData().m_128459_("bfpowerlevel")) {
							if (world instanceof ServerLevel _level)
								_level.m_8767_(ParticleTypes.f_123747_,
										(entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).ysmyawfix, entity.m_20186_() + NUM0,
										(entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).ysmyawfixz, 1, 0.2, 0.2, 0.2, 0.1);
						}
						// Thunder plays at the sendsound tag position. Its volume is bfpowerlevel
						// times (1.4 + 0.03 per xuligonji), for example 1 × (1.4 + 0.3) = 1.7 at
						// xuligonji 10.
						if (world instanceof Level _level) {
							_level.m_5594_(null,
									BlockPos.m_274561_(entity.getPersistentData().m_128459_("sendsoundx"), entity.getPersistentData().m_128459_("sendsoundy"), entity.getPersistentData().m_128459_("sendsoundz")),
									(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.lightning_bolt.thunder"))), SoundSource.NEUTRAL,
									(float) (entity.getPersistentData().m_128459_("bfpowerlevel")
											* (1.4 + (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji * 0.03)),
									1);
						}
					}
					// one growing ring of particles per charge step around the caster
					radius = 0.5;
					// The radius grows by 0.5 before each ring, so times = 3 gives rings of radius
					// 1.0, 1.5 and 2.0.
					for (int index0 = 0; index0 < (int) entity.getPersistentData().m_128459_("times"); index0++) {
						circleDistanceConstant = 1;
						radius = 0.5 + radius;
						// The roll is 90 plus the pitch clamped to ±lookvectorangel, so the ring
						// tilts with the view.
						rollAngle = 90 + Math.min((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).lookvectorangel,
								Math.max(entity.m_146909_(), -1 * (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).lookvectorangel));
						horizontalOffsetMag = 0;
						horizontalOffsetDir = 0;
						verticalOffset = 0;
						dMajor = circleDistanceConstant;
						// d uses the roll before it is folded below, so it keeps the sign of the
						// cosine: a pitch of 30 gives roll 120 and d = -0.5.
						d = circleDistanceConstant * Math.cos(Math.toRadians(rollAngle));
						i = 0;
						radianArc = 4 * Math.PI;
						// 4π in steps of π/16 gives round(64) = 64 points, which is two full
						// turns.
						radianSteps = Math.PI / (double) 16;
						arcStart = Math.toRadians(entity.m_146908_());
						for (int index1 = 0; index1 < (int) Math.round(Math.abs(i - radianArc) / radianSteps); index1++) {
							// sign follows sin(i). In ypos2, sign × sqrt(sin(roll) × sin²(i))
							// restores the sign of sin(i) that the square root drops.
							if (0 > Math.sin(i)) {
								sign = -1;
							} else {
								sign = 1;
							}
							// Folds the roll into 0..90 on the first point. The folded value then
							// holds for the rest of this ring, and the outer loop recomputes it.
							// For roll 120 the height term uses sin 60.
							if (rollAngle > 90) {
								DETECTOR = -1;
								rollAngle = 180 - rollAngle;
							} else {
								DETECTOR = -1;
							}
							// Each point is a rotated ellipse point scaled by radius. It is
							// centred on ysmyawfix and shifted against the vector from m_20154_ by
							// radius, so larger rings sit further back.
							xpos2 = radius * -1 * entity.m_20154_().f_82479_ + (dMajor * Math.cos(i) * Math.cos(arcStart) - d * Math.sin(i) * Math.sin(arcStart)) * radius
									+ (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).ysmyawfix
									+ horizontalOffsetMag * Math.sin(Math.toRadians(entity.m_146908_() + timer1 + 90 + horizontalOffsetDir));
							// With dMajor 1 the height term reduces to -radius × sqrt(sin roll) ×
							// sin(i). At roll 90 this is a full vertical circle of height radius,
							// while d is 0. At roll 0 the height vanishes and the ring lies flat.
							ypos2 = radius * -1 * entity.m_20154_().f_82480_ + sign * Math.sqrt(Math.sin(Math.toRadians(rollAngle)) * (Math.pow(dMajor, 2) - Math.pow(dMajor * Math.cos(i), 2))) * -1 * radius
									+ entity.m_20186_() + NUM0;
							zpos2 = radius * -1 * entity.m_20154_().f_82481_ + (dMajor * Math.cos(i) * Math.sin(arcStart) + d * Math.sin(i) * Math.cos(arcStart)) * radius
									+ (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).ysmyawfixz
									- horizontalOffsetMag * Math.cos(Math.toRadians(entity.m_146908_() + timer1 + 90 + horizontalOffsetDir));
							// The same bfpowerlevel chance gates all four effects at this point;
							// the lighting particle needs a further 1-in-5 chance.
							if (Math.random() < entity.getPersistentData().m_128459_("bfpowerlevel")) {
								if (world instanceof ServerLevel _level)
									_level.m_8767_(ButterflyfairyModParticleTypes.LIGHT_5.get(), xpos2, ypos2, zpos2, 2, 0.05, 0.05, 0.05, 0.01);
								if (Math.random() < 0.2)
									if (world instanceof ServerLevel _level)
										_level.m_8767_(ButterflyfairyModParticleTypes.LIGHTING.get(), xpos2, ypos2, zpos2, 1, 0.1, 0.1, 0.1, 0.01);
								if (world instanceof ServerLevel _level)
									_level.m_8767_(ButterflyfairyModParticleTypes.SMOKE_3.get(), xpos2, ypos2, zpos2, 1, 0.02, 0.02, 0.02, 0.01);
								// Runs a dust particle command from a command source placed at the
								// point, so ~ ~ ~ resolves to xpos2, ypos2, zpos2. The source has
								// permission level 4 and an empty name.
								if (world instanceof ServerLevel _level) {
									_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(xpos2, ypos2, zpos2), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""),
											_level.m_7654_(), null).m_81324_(), ("particle minecraft:dust 1.0 1 1 0.8 ~ ~ ~ 0.1 0.1 0.1 0.0 1 force"));
								}
							}
							i = i + radianSteps;
						}
					}
				}
			}
			// Release phase, keyed on cnt9 between 16 and 23 for whole counts. The inner blocks
			// below only ever see counts in this range.
			if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cnt9 > 15
					&& (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cnt9 < 24) {
				// Read again because the charge branch above may not have run this tick.
				NUM0 = (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).SWIMLEVEL;
				if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cnt9 == 22) {
					// At count 22 the lookvector tags are added to the current velocity as a dash,
					// and the resistance, deccelerate and blockstop tags are set for it.
					entity.m_20256_(new Vec3(entity.m_20184_().m_7096_() + entity.getPersistentData().m_128459_("lookvectorx"), entity.m_20184_().m_7098_() + entity.getPersistentData().m_128459_("lookvectory"),
							entity.m_20184_().m_7094_() + entity.getPersistentData().m_128459_("lookvectorz")));
					entity.getPersistentData().m_128347_("resistance", 0.5);
					entity.getPersistentData().m_128347_("deccelerate", 6);
					entity.getPersistentData().m_128379_("blockstop", false);
					{
						double _setval = 15;
						entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.attack5 = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						// cooldown grows by 0.3 × (422 + 19.7 × xuligonji). At xuligonji 10 that
						// is 0.3 × 619 = 185.7, and cooldown0 below gets twice that, 371.4.
						double _setval = (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cooldown
								+ 0.3 * (422 + 19.7 * (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji);
						entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.cooldown = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						double _setval = (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cooldown0
								+ 0.6 * (422 + 19.7 * (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji);
						entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.cooldown0 = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					// When the capability is present, the duration reads cooldown after the
					// increase above. For example, 185.7 starting from zero gives (int) 139.3 =
					// 139 ticks.
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(ButterflyfairyModMobEffects.CALCULATE_1.get(),
								(int) (0.75 * (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cooldown), 1, false, false));
				}
				// At count 21 the shot is committed: m_21011_ on the off hand, the power cost, and
				// a snapshot of position and aim that the ring and damage blocks read.
				if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cnt9 == 21) {
					if (entity instanceof LivingEntity _entity)
						_entity.m_21011_(InteractionHand.OFF_HAND, true);
					{
						// Power drops by 633 + 30 × xuligonji, for example 933 at xuligonji 10.
						double _setval = (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).power
								- (633 + 30 * (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji);
						entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.power = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					// shockwavetick is raised now and cleared by queued server work 20 ticks
					// later, independent of cnt9.
					entity.getPersistentData().m_128347_("shockwavetick", 1);
					ButterflyfairyMod.queueServerWork(20, () -> {
						entity.getPersistentData().m_128347_("shockwavetick", 0);
					});
					// The origin is the ysmyawfix pair and the entity's y, each pushed one tick
					// ahead by the current velocity.
					entity.getPersistentData().m_128347_("shockwavex", (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).ysmyawfix + entity.m_20184_().m_7096_());
					entity.getPersistentData().m_128347_("shockwavey", entity.m_20186_() + entity.m_20184_().m_7098_());
					entity.getPersistentData().m_128347_("shockwavez", (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).ysmyawfixz + entity.m_20184_().m_7094_());
					// Aim, velocity, yaw and clamped pitch are frozen in tags here, so the rings
					// and damage line ignore where the entity turns afterwards. attacktimer0
					// restarts the travel distance at 0.
					entity.getPersistentData().m_128347_("oldlookvectorx", entity.getPersistentData().m_128459_("lookvectorx"));
					entity.getPersistentData().m_128347_("oldlookvectory", entity.getPersistentData().m_128459_("lookvectory"));
					entity.getPersistentData().m_128347_("oldlookvectorz", entity.getPersistentData().m_128459_("lookvectorz"));
					entity.getPersistentData().m_128347_("attacktimer0", 0);
					entity.getPersistentData().m_128347_("oldvelxaxis", entity.m_20184_().m_7096_());
					entity.getPersistentData().m_128347_("oldvelyaxis", entity.m_20184_().m_7098_());
					entity.getPersistentData().m_128347_("oldvelzaxis", entity.m_20184_().m_7094_());
					entity.getPersistentData().m_128347_("oldyaw", entity.m_146908_());
					entity.getPersistentData().m_128347_("oldpitch", Math.min((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).lookvectorangel,
							Math.max(entity.m_146909_(), -1 * (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).lookvectorangel)));
					entity.getPersistentData().m_128347_("oldlookx", 0);
					entity.getPersistentData().m_128347_("oldlooky", 0);
					entity.getPersistentData().m_128347_("oldlookz", 0);
					attacktimer = 0;
					entity.getPersistentData().m_128347_("resistance", 0.5);
					// The chance and the count both use sqrt(bfpowerlevel): a level of 0.25 gives
					// a 50% chance and (int)(4 × 0.5) = 2 particles.
					if (Math.random() < Math.sqrt(entity.getPersistentData().m_128459_("bfpowerlevel"))) {
						if (world instanceof ServerLevel _level)
							_level.m_8767_(ParticleTypes.f_123747_, entity.getPersistentData().m_128459_("sendsoundx"), entity.getPersistentData().m_128459_("sendsoundy"), entity.getPersistentData().m_128459_("sendsoundz"), 1,
									0.5, 0.5, 0.5, 0.01);
						if (world instanceof ServerLevel _level)
							_level.m_8767_(ParticleTypes.f_123813_, entity.getPersistentData().m_128459_("sendsoundx"), entity.getPersistentData().m_128459_("sendsoundy"), entity.getPersistentData().m_128459_("sendsoundz"),
									(int) (4 * Math.sqrt(entity.getPersistentData().m_128459_("bfpowerlevel"))), 0.5, 0.5, 0.5, 0.01);
					}
					// Both sounds scale their volume with bfpowerlevel and xuligonji; the second
					// plays at pitch 2.
					if (world instanceof Level _level) {
						_level.m_5594_(null, BlockPos.m_274561_(entity.getPersistentData().m_128459_("sendsoundx"), entity.getPersistentData().m_128459_("sendsoundy"), entity.getPersistentData().m_128459_("sendsoundz")),
								(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("butterflyfairy:lighting2"))), SoundSource.NEUTRAL,
								(float) ((1 + (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji * 0.03)
										* entity.getPersistentData().m_128459_("bfpowerlevel")),
								1);
					}
					if (world instanceof Level _level) {
						_level.m_5594_(null, BlockPos.m_274561_(entity.getPersistentData().m_128459_("sendsoundx"), entity.getPersistentData().m_128459_("sendsoundy"), entity.getPersistentData().m_128459_("sendsoundz")),
								(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("butterflyfairy:blow"))), SoundSource.NEUTRAL,
								(float) ((1 + (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji * 0.02)
										* entity.getPersistentData().m_128459_("bfpowerlevel")),
								2);
					}
				}
				if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cnt9 == 5) {
					{
						boolean _setval = false;
						entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.xuligongji2 = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					entity.getPersistentData().m_128379_("special", false);
				}
				// Ring block, which runs for counts 16 to 20 given the outer gate; fakeskillenergy
				// is set on each of those ticks.
				if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cnt9 > 14
						&& (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cnt9 < 21) {
					entity.getPersistentData().m_128347_("fakeskillenergy", 1);
					// two rings pushed out along the stored look direction
					radiustimer1 = 0.5;
					// radiustimer1 steps to 0, then to -0.5, so the two rings sample the count at
					// cnt9 and at cnt9 + 0.5.
					for (int index2 = 0; index2 < 2; index2++) {
						circleDistanceConstant = 0.5;
						radiustimer1 = radiustimer1 - 0.5;
						// Pitch and yaw come from the snapshot tags rather than the live view.
						rollAngle = 90 + Math.min((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).lookvectorangel,
								Math.max(entity.getPersistentData().m_128459_("oldpitch"), -1 * (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).lookvectorangel));
						// The radius is 10 / (21 - count), clamped to 0.1..10. Count 18 gives
						// 3.33, and 4.0 for the half-step ring. Count 20 gives 10, and a capped 10
						// from a raw 20. The drawn radius is half that, since
						// circleDistanceConstant is 0.5.
						radius = Math.min(10,
								Math.max(10 / (21 - ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cnt9 - radiustimer1)), 0.1));
						horizontalOffsetMag = 0;
						horizontalOffsetDir = 0;
						verticalOffset = 0;
						dMajor = circleDistanceConstant;
						d = circleDistanceConstant * Math.cos(Math.toRadians(rollAngle));
						i = 0;
						radianArc = 4 * Math.PI;
						// Point density scales with the count: count 20 gives steps of π/45 and
						// 180 points, and count 16 gives π/9 and 36 points. The outer gate keeps
						// the count above 15, so the divisor stays positive.
						radianSteps = Math.PI / (double) (9 * ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cnt9 - radiustimer1 - 15));
						arcStart = Math.toRadians(entity.getPersistentData().m_128459_("oldyaw"));
						for (int index3 = 0; index3 < (int) Math.round(Math.abs(i - radianArc) / radianSteps); index3++) {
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
							// The ring centre moves along the stored look by 2 × clamp(19 - cnt9,
							// -2, 6). Count 20 gives -2 and count 16 gives 6, so the ring moves
							// forward as the count drops.
							x_pos = Math.min(6, Math.max(19 - (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cnt9, -2)) * 2
									* entity.getPersistentData().m_128459_("oldlookvectorx") + (dMajor * Math.cos(i) * Math.cos(arcStart) - d * Math.sin(i) * Math.sin(arcStart)) * radius
									+ entity.getPersistentData().m_128459_("shockwavex") + entity.getPersistentData().m_128459_("oldlookx")
									+ horizontalOffsetMag * Math.sin(Math.toRadians(entity.getPersistentData().m_128459_("oldyaw") + timer1 + 90 + horizontalOffsetDir));
							y_pos = Math.min(6, Math.max(19 - (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cnt9, -2)) * 2
									* entity.getPersistentData().m_128459_("oldlookvectory") + sign * Math.sqrt(Math.sin(Math.toRadians(rollAngle)) * (Math.pow(dMajor, 2) - Math.pow(dMajor * Math.cos(i), 2))) * -1 * radius
									+ entity.getPersistentData().m_128459_("shockwavey") + entity.getPersistentData().m_128459_("oldlooky") + NUM0;
							z_pos = Math.min(6, Math.max(19 - (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cnt9, -2)) * 2
									* entity.getPersistentData().m_128459_("oldlookvectorz") + (dMajor * Math.cos(i) * Math.sin(arcStart) + d * Math.sin(i) * Math.cos(arcStart)) * radius
									+ (entity.getPersistentData().m_128459_("shockwavez") + entity.getPersistentData().m_128459_("oldlookz"))
									- horizontalOffsetMag * Math.cos(Math.toRadians(entity.getPersistentData().m_128459_("oldyaw") + timer1 + 90 + horizontalOffsetDir));
							// Same bfpowerlevel gate as above; the dust command here uses a spread
							// of 0.2 and a count of 1.
							if (Math.random() < entity.getPersistentData().m_128459_("bfpowerlevel")) {
								if (world instanceof ServerLevel _level)
									_level.m_8767_(ParticleTypes.f_175830_, x_pos, y_pos, z_pos, 1, 0, 0, 0, 1);
								if (world instanceof ServerLevel _level)
									_level.m_8767_(ButterflyfairyModParticleTypes.LIGHT_3.get(), x_pos, y_pos, z_pos, 1, 0.1, 0.1, 0.1, 0);
								if (world instanceof ServerLevel _level)
									_level.m_8767_(ButterflyfairyModParticleTypes.SMOKE.get(), x_pos, y_pos, z_pos, 1, 0, 0, 0, 0);
								if (world instanceof ServerLevel _level) {
									_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x_pos, y_pos, z_pos), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""),
											_level.m_7654_(), null).m_81324_(), ("particle dust 1.0 1 1 0.8 ~ ~ ~ .2 .2 .2 1 1 force"));
								}
							}
							i = i + radianSteps;
						}
					}
					// Damage block, which runs for counts 16 to 19 given the outer gate;
					// attacktype 6 is set before DodamageProcedure runs.
					if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cnt9 > 12
							&& (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cnt9 <= 19) {
						entity.getPersistentData().m_128347_("attacktype", 6);
						// Energy is loaded only at count 19: 150 + 7 × xuligonji, for example 220
						// at xuligonji 10.
						if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cnt9 == 19) {
							entity.getPersistentData().m_128347_("energy", 150 + (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji * 7);
						}
						// advance the shockwave step by step while it has energy left
						for (int index4 = 0; index4 < 100 && entity.getPersistentData().m_128459_("energy") > 0; index4++) {
							attacktimer = attacktimer + 1;
							// powerreduce scales with the energy left. Energy 150 and bfpowerlevel
							// 1 give sqrt(150/192) ≈ 0.88. It falls to 0 as energy runs out and
							// tops out at sqrt 2 ≈ 1.41 times bfpowerlevel from 384 energy.
							powerreduce = entity.getPersistentData().m_128459_("bfpowerlevel") * Math.sqrt(Math.min(2, Math.max(entity.getPersistentData().m_128459_("energy") / 192, 0)));
							// Each step moves the point 0.5 stored-look lengths further from the
							// origin, with up to ±0.1 jitter per axis.
							entity.getPersistentData().m_128347_("attacktimer0", 0.5 + entity.getPersistentData().m_128459_("attacktimer0"));
							xpos3 = entity.getPersistentData().m_128459_("shockwavex") + 0.1 - 0.2 * Math.random() + entity.getPersistentData().m_128459_("oldlookvectorx") * entity.getPersistentData().m_128459_("attacktimer0");
							ypos3 = entity.getPersistentData().m_128459_("shockwavey") + 0.1 - 0.2 * Math.random() + entity.getPersistentData().m_128459_("oldlookvectory") * entity.getPersistentData().m_128459_("attacktimer0") + NUM0;
							zpos3 = entity.getPersistentData().m_128459_("shockwavez") + 0.1 - 0.2 * Math.random() + entity.getPersistentData().m_128459_("oldlookvectorz") * entity.getPersistentData().m_128459_("attacktimer0");
							entity.getPersistentData().m_128347_("killrange", 1.5);
							entity.getPersistentData().m_128347_("decayspeed", 0.9);
							// The damage vector is the snapshot velocity plus 25 times the stored
							// look; the force scales with xuligonji and powerreduce.
							entity.getPersistentData().m_128347_("damagevectorx", entity.getPersistentData().m_128459_("oldvelxaxis") + 25 * entity.getPersistentData().m_128459_("oldlookvectorx"));
							entity.getPersistentData().m_128347_("damagevectory", entity.getPersistentData().m_128459_("oldvelyaxis") + 25 * entity.getPersistentData().m_128459_("oldlookvectory"));
							entity.getPersistentData().m_128347_("damagevectorz", entity.getPersistentData().m_128459_("oldvelzaxis") + 25 * entity.getPersistentData().m_128459_("oldlookvectorz"));
							entity.getPersistentData().m_128347_("killingforce",
									(15 + 0.7 * (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji) * powerreduce);
							entity.getPersistentData().m_128347_("attackrange", 1.25);
							entity.getPersistentData().m_128347_("impactlevel", 1);
							entity.getPersistentData().m_128347_("impactlevel2", 0);
							entity.getPersistentData().m_128347_("realdamage", 1.38);
							// Each step costs 0.375 / bfpowerlevel. At level 1, energy 150 lasts
							// 400 steps, which is four full 100-step ticks. A level of 0 divides
							// to infinity and ends the line after one step.
							entity.getPersistentData().m_128347_("energy", entity.getPersistentData().m_128459_("energy") - 0.375 / entity.getPersistentData().m_128459_("bfpowerlevel"));
							// damage a 3x3x3 grid around the point, corners excluded
							xbias = 1.2;
							for (int index5 = 0; index5 < 3; index5++) {
								xbias = xbias - 0.6;
								ybias = 1.2;
								for (int index6 = 0; index6 < 3; index6++) {
									ybias = ybias - 0.6;
									zbias = 1.2;
									for (int index7 = 0; index7 < 3; index7++) {
										zbias = zbias - 0.6;
										if (!(0.6 == Math.abs(ybias) && 0.6 == Math.abs(xbias) && 0.6 == Math.abs(zbias))) {
											DodamageProcedure.execute(world, xpos3 + xbias, ypos3 + ybias, zpos3 + zbias, entity);
										}
									}
								}
							}
							// When the point is inside a liquid block, the block breaker runs with
							// destroyblock set to 2.
							if (world.m_8055_(BlockPos.m_274561_(xpos3, ypos3, zpos3)).m_60734_() instanceof LiquidBlock) {
								entity.getPersistentData().m_128347_("destroyblock", 2);
								Blockdestroy3Procedure.execute(world, xpos3, ypos3, zpos3, entity);
							}
							// When m_45573_ at the point is above zero, the point and the flags
							// are stored in tags before Blockdestroy3Procedure is called.
							if (world.m_45573_(BlockPos.m_274561_(xpos3, ypos3, zpos3)) > 0) {
								entity.getPersistentData().m_128379_("stopblockdestructionsound", true);
								entity.getPersistentData().m_128347_("blockexp2", ypos3);
								entity.getPersistentData().m_128347_("blockexp1", xpos3);
								entity.getPersistentData().m_128347_("destroyblock", 2);
								entity.getPersistentData().m_128347_("blockexp3", zpos3);
								Blockdestroy3Procedure.execute(world, xpos3, ypos3, zpos3, entity);
							}
							// attacktimer holds whole numbers, so this tolerance test passes on
							// every 4th step (4, 8, ...). The particles also need a
							// sqrt(powerreduce) chance.
							if (Math.abs(attacktimer / 4 - Math.round(attacktimer / 4)) < 0.01 && Math.random() < Math.sqrt(powerreduce)) {
								if (world instanceof ServerLevel _level)
									_level.m_8767_(ParticleTypes.f_123747_, xpos3, ypos3, zpos3, 1, 0.03, 0.03, 0.03, 0);
								if (world instanceof ServerLevel _level)
									_level.m_8767_(ParticleTypes.f_123813_, xpos3, ypos3, zpos3, (int) (2 * Math.sqrt(powerreduce)), 0.03, 0.03, 0.03, 0);
							}
							// The same every-4th-step test drives the sound burst. All volumes
							// scale with powerreduce, so they fade as energy drains, and some
							// positions get small random offsets.
							if (Math.abs(attacktimer / 4 - Math.round(attacktimer / 4)) < 0.01) {
								if (world instanceof Level _level) {
									_level.m_5594_(null, BlockPos.m_274561_(xpos3, ypos3, zpos3), (ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("butterflyfairy:electric"))), SoundSource.NEUTRAL,
											(float) (0.32 * powerreduce), 5);
								}
								if (world instanceof Level _level) {
									_level.m_5594_(null, BlockPos.m_274561_(xpos3, ypos3, zpos3), (ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("butterflyfairy:lighting2"))), SoundSource.NEUTRAL,
											(float) (0.3 * powerreduce), 0.5f);
								}
								if (world instanceof Level _level) {
									_level.m_5594_(null, BlockPos.m_274561_(xpos3, ypos3, zpos3), (ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.wither.shoot"))), SoundSource.NEUTRAL,
											(float) (0.32 * powerreduce), 0.5f);
								}
								if (world instanceof Level _level) {
									_level.m_5594_(null,
											BlockPos.m_274561_(xpos3 + 0.2 * (0.5 - Math.random()), ypos3 + 0.2 * (0.5 - Math.random()), zpos3 + 0.2 * (0.5 - Math.random())),
											(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode"))), SoundSource.NEUTRAL,
											(float) (0.52 * powerreduce), 0.5f);
								}
								if (world instanceof Level _level) {
									_level.m_5594_(null, BlockPos.m_274561_(xpos3 + 0.5 - Math.random(), ypos3 + 0.5 - Math.random(), zpos3 + 0.5 - Math.random()),
											(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.beacon.deactivate"))), SoundSource.NEUTRAL,
											(float) (0.45 * powerreduce), 0.5f);
								}
								if (world instanceof Level _level) {
									_level.m_5594_(null,
											BlockPos.m_274561_(xpos3 + 0.2 * (0.5 - Math.random()), ypos3 + 0.2 * (0.5 - Math.random()), zpos3 + 0.2 * (0.5 - Math.random())),
											(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.lightning_bolt.impact"))), SoundSource.NEUTRAL,
											(float) (0.4 * powerreduce), 0.5f);
								}
								if (world instanceof Level _level) {
									_level.m_5594_(null, BlockPos.m_274561_(xpos3, ypos3, zpos3), (ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.lightning_bolt.thunder"))), SoundSource.NEUTRAL,
											(float) (0.35 * powerreduce), 0.5f);
								}
							}
							// Every 2nd step draws the heavier particle burst.
							if (Math.abs(attacktimer / 2 - Math.round(attacktimer / 2)) < 0.01) {
								// pick a random offset inside a small sphere, or none if no try lands inside
								for (int index8 = 0; index8 < 20; index8++) {
									// Draws from a cube of side 0.6. About 52% of draws fall
									// inside radius 0.3, so 20 misses in a row are very rare, and
									// in that case the offset stays zero.
									RANDX = 0.6 * (0.5 - Math.random());
									RANDY = 0.6 * (0.5 - Math.random());
									RANDZ = 0.6 * (0.5 - Math.random());
									dist = Math.sqrt(Math.pow(RANDX, 2) + Math.pow(RANDY, 2) + Math.pow(RANDZ, 2));
									if (dist < 0.3) {
										break;
									}
									RANDX = 0;
									RANDY = 0;
									RANDZ = 0;
								}
								// Counts use sqrt(powerreduce). At 0.88 that is about 0.94, giving
								// 9 light and 9 smoke, 4 lighting, 18 LIGHT_3 and 8 of the vanilla
								// particle.
								if (Math.random() < Math.sqrt(powerreduce)) {
									if (world instanceof ServerLevel _level)
										_level.m_8767_(ParticleTypes.f_123747_, xpos3, ypos3, zpos3, 1, 0.03, 0.03, 0.03, 0);
									if (world instanceof ServerLevel _level)
										_level.m_8767_(ButterflyfairyModParticleTypes.LIGHT.get(), xpos3, ypos3, zpos3,
												(int) (10 * Math.sqrt(powerreduce)), 0.05, 0.05, 0.05, 0);
									// Smoke sits at half the random offset, while the lighting
									// particles use the full offset.
									if (world instanceof ServerLevel _level)
										_level.m_8767_(ButterflyfairyModParticleTypes.SMOKE_2.get(), xpos3 + 0.5 * RANDX, ypos3 + 0.5 * RANDY, zpos3 + 0.5 * RANDZ,
												(int) (10 * Math.sqrt(powerreduce)), 0.05, 0.05, 0.05, 0);
									if (world instanceof ServerLevel _level)
										_level.m_8767_(ButterflyfairyModParticleTypes.LIGHTING.get(), xpos3 + 1 * RANDX, ypos3 + 1 * RANDY, zpos3 + 1 * RANDZ,
												(int) (5 * Math.sqrt(powerreduce)), 0.1, 0.1, 0.1, 0);
									if (world instanceof ServerLevel _level)
										_level.m_8767_(ButterflyfairyModParticleTypes.LIGHT_3.get(), xpos3 + 1 * RANDX, ypos3 + 1 * RANDY, zpos3 + 1 * RANDZ,
												(int) (20 * Math.sqrt(powerreduce)), 0.2, 0.2, 0.2, -0.03);
									if (world instanceof ServerLevel _level)
										_level.m_8767_(ParticleTypes.f_175830_, xpos3, ypos3, zpos3,
												(int) (9 * Math.sqrt(powerreduce)), 0.3, 0.3, 0.3, 0);
								}
							}
						}
					}
				}
			}
		}
	}
}
