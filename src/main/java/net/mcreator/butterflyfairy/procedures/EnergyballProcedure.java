/*
 * On every living-entity tick, this reads the entity's player-variables capability and acts only
 * when xiaohudie is 1 and skill is 8. From there it runs two independent stages. The first is
 * driven by the persistent counter "magicattack". The second fires when the capability's cnt9
 * equals 22. It charges power and cooldowns, applies CALCULATE_1 and plays four sounds at the
 * stored "sendsound" point. Every capability write goes through ifPresent followed by
 * syncPlayerVariables. Every read falls back to a fresh PlayerVariables when the capability is
 * absent.
 */
package net.mcreator.butterflyfairy.procedures;

import javax.annotation.Nullable;

import net.mcreator.butterflyfairy.init.ButterflyfairyModEntities;
import net.mcreator.butterflyfairy.init.ButterflyfairyModMobEffects;
import net.mcreator.butterflyfairy.network.ButterflyfairyModVariables;
import net.minecraft.core.BlockPos;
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
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Registering the class as an event-bus subscriber is what makes the static onEntityTick handler
 * receive tick events without any explicit registration call.
 */
@Mod.EventBusSubscriber
public class EnergyballProcedure {
	@SubscribeEvent
	public static void onEntityTick(LivingEvent.LivingTickEvent event) {
		// The entity's own level and coordinates become world, x, y and z, so callers of execute
		// can supply any other position instead.
		execute(event, event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), event.getEntity());
	}

	/**
	 * Overload for callers that have no event; it forwards a null event to the private method.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		// A null entity ends the call before any capability or persistent-data access.
		if (entity == null)
			return;
		Blocks.f_50016_.m_49966_();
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
		double timer1 = 0;
		double radius = 0;
		double amount = 0;
		double zpos = 0;
		double ypos = 0;
		double KILLINGFORCE = 0;
		double xpos = 0;
		double range = 0;
		double root2 = 0;
		double LEVEL = 0;
		double dis2 = 0;
		double dis = 0;
		double PROPOTION = 0;
		double root1 = 0;
		double root = 0;
		double attacktimer = 0;
		double attacktimer2 = 0;
		double yp = 0;
		double zp = 0;
		double xp = 0;
		double times = 0;
		double timer2 = 0;
		double randommultiply = 0;
		// If the capability is missing, each read here and below uses a newly built
		// PlayerVariables, so the gates see that object's default values.
		if (1 == (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xiaohudie) {
			if (8 == (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).skill) {
				// The charge stage runs on every tick while "magicattack" is at least 10; the
				// checks below pick out particular counter values inside it.
				if ((entity.getPersistentData().m_128459_("magicattack")) >= 10) {
					{
						// Resets attack5 to 2 and syncs it on every qualifying tick, not just
						// once.
						double _setval = 2;
						entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.attack5 = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					// Spawn point: x and z come from ysmyawfix and ysmyawfixz plus the stored
					// look-vector components, for example 100 + 1.5 = 101.5; only y is based on
					// the entity's current position, plus SWIMLEVEL and lookvectory.
					xpos = (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).ysmyawfix
							+ (entity.getPersistentData().m_128459_("lookvectorx"));
					ypos = entity.m_20186_() + (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).SWIMLEVEL
							+ (entity.getPersistentData().m_128459_("lookvectory"));
					zpos = (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).ysmyawfixz
							+ (entity.getPersistentData().m_128459_("lookvectorz"));
					// Exact equality on a double, so the missile is spawned only on a tick where
					// the stored counter is precisely 12; allowrelease11 is cleared at the same
					// moment.
					if ((entity.getPersistentData().m_128459_("magicattack")) == 12) {
						{
							boolean _setval = (boolean) false;
							entity.getPersistentData().m_128379_("allowrelease11", _setval);
						}
						// Spawning happens only when world is a ServerLevel; other level types
						// skip the missile but still get the flag change above.
						if (world instanceof ServerLevel _level) {
							Entity entityToSpawn = ButterflyfairyModEntities.MAGICMISS_2.get().m_262451_(_level, null, null, BlockPos.m_274561_(xpos, ypos, zpos), MobSpawnType.MOB_SUMMONED, false, false);
							// The entity-type call can return null, in which case nothing is
							// configured or added.
							if (entityToSpawn != null) {
								// Gives the missile a random facing taken from the world's random
								// source scaled by 360.
								entityToSpawn.m_146922_(world.m_213780_().m_188501_() * 360F);
								// Only when the spawned entity is tamable and the caster is a
								// Player is the caster passed to it as owner.
								if (entityToSpawn instanceof TamableAnimal _toTame && entity instanceof Player _owner)
									_toTame.m_21828_(_owner);
								// These tags are written before the entity is added to the level
								// on the next step, so they are already in place when it starts
								// ticking.
								entityToSpawn.getPersistentData().m_128379_("reclaim", (boolean) true);
								entityToSpawn.getPersistentData().m_128347_("life", 0);
								entityToSpawn.getPersistentData().m_128347_("missileentitytick", 0);
								_level.m_7967_(entityToSpawn);
							}
						}
					}
					// From 75 upward, XulicancelProcedure is called again on every tick the
					// counter stays at or above that value.
					if ((entity.getPersistentData().m_128459_("magicattack")) >= 75) {
						XulicancelProcedure.execute(world, x, y, z, entity);
					}
					if ((entity.getPersistentData().m_128459_("magicattack")) <= 45) {
						// Integer test on the counter divided by 10: 20/10 = 2 equals round(2), so
						// it fires; 25/10 = 2.5 against round 3 does not. Combined with the 10..45
						// window, it fires at 10, 20, 30 and 40 only.
						if ((entity.getPersistentData().m_128459_("magicattack") / 10) == Math.round((entity.getPersistentData().m_128459_("magicattack") / 10))) {
							{
								// Deducts 10 power per pulse with no lower bound, so power can go
								// negative.
								double _setval = (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).power
										- 10;
								entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.power = _setval;
									capability.syncPlayerVariables(entity);
								});
							}
							// Thunder volume is (1.4 + xuligonji × 0.03) × bfpowerlevel. For
							// example, xuligonji 10 and bfpowerlevel 1 give 1.7 at pitch 1.
							if (world instanceof Level _level)
								_level.m_5594_(null, BlockPos.m_274561_(xpos, ypos, zpos), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.lightning_bolt.thunder")),
										SoundSource.NEUTRAL, (float) ((1.4 + (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji * 0.03) * (entity.getPersistentData().m_128459_("bfpowerlevel"))),
										1);
						}
					}
				}
				// The release stage does not depend on "magicattack"; it runs on each tick cnt9
				// equals 22 and sets allowrelease11 back to true.
				if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cnt9 == 22) {
					{
						boolean _setval = (boolean) true;
						entity.getPersistentData().m_128379_("allowrelease11", _setval);
					}
					{
						// Power cost is 577 + 27 × xuligonji. For example, xuligonji 10 costs 847.
						double _setval = (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).power
								- (577 + 27 * (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji);
						entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.power = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						// Cooldown grows by 0.3 × (385 + 18 × xuligonji). For example, xuligonji
						// 10 gives 0.3 × 565 = 169.5; cooldown0 below grows by twice that, 339.
						double _setval = (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cooldown
								+ (0.3 * (385 + 18 * (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji));
						entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.cooldown = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						double _setval = (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cooldown0
								+ (0.6 * (385 + 18 * (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji));
						entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.cooldown0 = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					// Duration is 0.75 of cooldown read after the increase above, truncated to
					// int. From 0 with xuligonji 10, that is 0.75 × 169.5 = 127.125, giving 127
					// ticks at amplifier 1. It is only applied when the entity's level passes the
					// same side check used by the sounds below.
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(ButterflyfairyModMobEffects.CALCULATE_1.get(),
								(int) (0.75 * (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cooldown), 1, false,
								false));
					{
						// attack5 jumps to 16 here, replacing the 2 set during charging.
						double _setval = 16;
						entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.attack5 = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					// Stores the looktime2 and deccelerate values that other logic reads from
					// persistent data.
					entity.getPersistentData().m_128347_("looktime2", 15);
					if (entity instanceof LivingEntity _entity)
						_entity.m_21011_(InteractionHand.OFF_HAND, true);
					entity.getPersistentData().m_128347_("deccelerate", 5);
					// These two sounds use the position stored in "sendsoundx/y/z", not the
					// entity's position. Their volume is bfpowerlevel × (1 + xuligonji × 0.02),
					// for example 1.2 with xuligonji 10 and bfpowerlevel 1.
					if (world instanceof Level _level)
						_level.m_5594_(null, BlockPos.m_274561_(entity.getPersistentData().m_128459_("sendsoundx"), entity.getPersistentData().m_128459_("sendsoundy"), entity.getPersistentData().m_128459_("sendsoundz")),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.beacon.deactivate")), SoundSource.NEUTRAL, (float) ((entity.getPersistentData().m_128459_("bfpowerlevel"))
										* (1.0 + (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji * 0.02)),
								1);
					if (world instanceof Level _level)
						_level.m_5594_(null, BlockPos.m_274561_(entity.getPersistentData().m_128459_("sendsoundx"), entity.getPersistentData().m_128459_("sendsoundy"), entity.getPersistentData().m_128459_("sendsoundz")),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("butterflyfairy:blow")), SoundSource.NEUTRAL, (float) ((entity.getPersistentData().m_128459_("bfpowerlevel"))
										* (1.0 + (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji * 0.02)),
								1);
					if (world instanceof Level _level) {
						// The side check chooses between the positioned sound call with a null
						// player and the local sound call on the other branch; both use volume
						// bfpowerlevel × (1.5 + xuligonji × 0.03).
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(entity.getPersistentData().m_128459_("sendsoundx"), entity.getPersistentData().m_128459_("sendsoundy"), entity.getPersistentData().m_128459_("sendsoundz")),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.lightning_bolt.thunder")), SoundSource.NEUTRAL, (float) ((entity.getPersistentData().m_128459_("bfpowerlevel"))
											* (1.5 + (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji * 0.03)),
									(float) 1);
						} else {
							_level.m_7785_((entity.getPersistentData().m_128459_("sendsoundx")), (entity.getPersistentData().m_128459_("sendsoundy")), (entity.getPersistentData().m_128459_("sendsoundz")),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.lightning_bolt.thunder")), SoundSource.NEUTRAL, (float) ((entity.getPersistentData().m_128459_("bfpowerlevel"))
											* (1.5 + (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji * 0.03)),
									(float) 1, false);
						}
					}
					if (world instanceof Level _level) {
						// Explosion sound at pitch 0.2, with the same side split and volume
						// formula as the two beacon and blow sounds.
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(entity.getPersistentData().m_128459_("sendsoundx"), entity.getPersistentData().m_128459_("sendsoundy"), entity.getPersistentData().m_128459_("sendsoundz")),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.NEUTRAL, (float) ((entity.getPersistentData().m_128459_("bfpowerlevel"))
											* (1.0 + (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji * 0.02)),
									(float) 0.2);
						} else {
							_level.m_7785_((entity.getPersistentData().m_128459_("sendsoundx")), (entity.getPersistentData().m_128459_("sendsoundy")), (entity.getPersistentData().m_128459_("sendsoundz")),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.NEUTRAL, (float) ((entity.getPersistentData().m_128459_("bfpowerlevel"))
											* (1.0 + (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji * 0.02)),
									(float) 0.2, false);
						}
					}
				}
			}
		}
	}
}
