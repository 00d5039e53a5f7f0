/*
 * Runs a charged missile attack on each living-entity tick while the persisted magicattack value
 * is at least 10, the player-variable xiaohudie is 1 and skill is 6. Every such tick it stores
 * missilepower, sets special and raises cooldown and cooldown0 by 1. While magicattack is between
 * 20 and 38 and divisible by 3, it searches for a random open spot within radius 3 and spawns a
 * MAGICMISS entity there. The spawn comes with sound, particles, extra cooldown, a power cost and
 * an effect on the caster. Once magicattack reaches 45 it calls XulicancelProcedure. A separate
 * branch, taken when cnt9 is 22, sets attack5 to 15 and acts on the off hand.
 */
package net.mcreator.butterflyfairy.procedures;

import javax.annotation.Nullable;

import net.mcreator.butterflyfairy.init.ButterflyfairyModEntities;
import net.mcreator.butterflyfairy.init.ButterflyfairyModMobEffects;
import net.mcreator.butterflyfairy.network.ButterflyfairyModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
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
public class MagicProcedure {
	@SubscribeEvent
	public static void onEntityTick(LivingEvent.LivingTickEvent event) {
		execute(event, event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), event.getEntity());
	}

	/**
	 * Public entry point for callers outside the event bus; it passes a null event, and the given
	 * x, y and z feed only the XulicancelProcedure call.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		boolean spawncondition = false;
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
		double dMajor = 0;
		double circleDistanceConstant = 0;
		double radianSteps = 0;
		double arcStart = 0;
		double tickinterval = 0;
		double ticktime = 0;
		double angelfix = 0;
		double spawnx = 0;
		double spawnu = 0;
		double spawnz = 0;
		double amount = 0;
		double KILLINGFORCE = 0;
		double COUNT = 0;
		double velocity = 0;
		double veldiff = 0;
		double randx = 0;
		double randy = 0;
		double randz = 0;
		// The capability is fetched anew for each read, and a missing capability falls back to a
		// new PlayerVariables instance's defaults.
		if ((entity.getPersistentData().m_128459_("magicattack") >= 10) && (((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xiaohudie == 1)
				&& ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).skill == 6))) {
			// The missile strength is copied from xuligonji on every qualifying tick, so the
			// latest charge value is the one kept.
			entity.getPersistentData().m_128347_("missilepower", ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji));
			entity.getPersistentData().m_128379_("special", true);
			{
				// Each update reads the current value and then writes it through ifPresent,
				// followed by syncPlayerVariables. An entity without the capability therefore gets
				// no write at all.
				final double _setval = ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cooldown + 1);
				entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cooldown = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				final double _setval = ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cooldown0 + 1);
				entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cooldown0 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// WEAPONTYPE holds SWIMLEVEL and acts as a vertical offset for the block test and for
			// the spawn, sound and particle heights.
			WEAPONTYPE = (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).SWIMLEVEL;
			// locali and locali2 are cleared only on the exact tick when magicattack is 20.
			if (entity.getPersistentData().m_128459_("magicattack") == 20) {
				entity.getPersistentData().m_128347_("locali", 0);
				entity.getPersistentData().m_128347_("locali2", 0);
			}
			ticktime = 3;
			if (entity.getPersistentData().m_128459_("magicattack") >= 45) {
				// This runs after the per-tick cooldown increments above, so those still apply on
				// the tick the charge is cancelled.
				XulicancelProcedure.execute(world, x, y, z, entity);
			}
			// With ticktime 3, the window covers magicattack 20 to 38 and keeps only multiples of
			// 3, so spawn attempts happen at 21, 24, 27, 30, 33 and 36: six per charge.
			if ((entity.getPersistentData().m_128459_("magicattack") >= 20) && (entity.getPersistentData().m_128459_("magicattack") <= 20 + 6 * ticktime)
					&& ((entity.getPersistentData().m_128459_("magicattack") / ticktime == Math.round(entity.getPersistentData().m_128459_("magicattack") / ticktime)))) {
				// Up to 290 random tries, each drawing offsets in (-3, 3] per axis. A try is kept
				// only if the block at the offset, with WEAPONTYPE added to y, fails the m_60815_
				// check and the offset's length is under 3. If every try fails, nothing spawns
				// this tick.
				for (int index0 = 0; index0 < 290; index0++) {
					if (false == spawncondition) {
						randx = 6 * (0.5 - Math.random());
						randy = 6 * (0.5 - Math.random());
						randz = 6 * (0.5 - Math.random());
					}
					if (!world.m_8055_(BlockPos.m_274561_(entity.m_20185_() + randx, entity.m_20186_() + randy + WEAPONTYPE, entity.m_20189_() + randz)).m_60815_()) {
						if (Math.sqrt(Math.pow(randx, 2) + Math.pow(randy, 2) + Math.pow(randz, 2)) < 3) {
							spawncondition = true;
							// The stored ypos leaves out WEAPONTYPE; the uses below add 0.7 times
							// WEAPONTYPE, or the full amount for the randy tag.
							xpos = entity.m_20185_() + randx;
							ypos = entity.m_20186_() + randy;
							zpos = entity.m_20189_() + randz;
							break;
						} else {
							spawncondition = false;
						}
					} else {
						spawncondition = false;
					}
				}
				if (true == spawncondition) {
					if (world instanceof Level _level) {
						// Volume is bfpowerlevel × (0.8 + 0.01 × xuligonji) and pitch is 1; for
						// example, bfpowerlevel 1 and xuligonji 20 give volume 1.0.
						_level.m_5594_(null, BlockPos.m_274561_(xpos, ypos + WEAPONTYPE * 0.7, zpos),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.lightning_bolt.thunder")), SoundSource.NEUTRAL,
								(float) (entity.getPersistentData().m_128459_("bfpowerlevel") * (0.8 + ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji) * 0.01)),
								1);
					}
					if (Math.random() < entity.getPersistentData().m_128459_("bfpowerlevel")) {
						if (world instanceof ServerLevel _level)
							_level.m_8767_(ParticleTypes.f_123813_, xpos, ypos + WEAPONTYPE * 0.7, zpos, (int) (2 * entity.getPersistentData().m_128459_("bfpowerlevel")), 0.35, 0.35, 0.35, 0.2);
						if (world instanceof ServerLevel _level)
							_level.m_8767_(ParticleTypes.f_175830_, xpos, ypos + WEAPONTYPE * 0.7, zpos, (int) (8 * entity.getPersistentData().m_128459_("bfpowerlevel")), 0.1, 0.1, 0.1, 0.01);
					}
					{
						// Each missile adds 0.1 × (80 + 1.28 × xuligonji) to cooldown; with
						// xuligonji 50 that is 14.4. cooldown0 below gains twice that, 28.8, and
						// power below loses 0.33 × (120 + 1.92 × 50) = 71.28.
						final double _setval = ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cooldown
								+ 0.1 * (80 + 1.28
										* (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji));
						entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.cooldown = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						final double _setval = ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cooldown0
								+ 0.2 * (80 + 1.28
										* (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji));
						entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.cooldown0 = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						final double _setval = ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).power
								- 0.33 * (120 + 1.92
										* (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji));
						entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.power = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					// The duration reads cooldown after the increases above and keeps 0.75 of it;
					// for example, cooldown 40 gives a 30-tick CALCULATE_1 effect at amplifier 1.
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(ButterflyfairyModMobEffects.CALCULATE_1.get(), (int) (0.75
								* (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cooldown), 1, false, false));
					if (world instanceof ServerLevel _level) {
						// The missile is placed at the found spot, raised by 0.7 × WEAPONTYPE; if
						// creation returns null, the rest of the setup is skipped.
						Entity entityToSpawn = ButterflyfairyModEntities.MAGICMISS.get().m_262451_(_level, null, null, BlockPos.m_274561_(xpos, ypos + WEAPONTYPE * 0.7, zpos), MobSpawnType.MOB_SUMMONED, false, false);
						if (entityToSpawn != null) {
							// Gives the missile a random angle in [0, 360) degrees from the
							// level's random source.
							entityToSpawn.m_146922_(world.m_213780_().m_188501_() * 360F);
							if (entityToSpawn instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
								_entity.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 92969,
										(entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(MobEffects.f_19600_)) ? _livEnt.m_21124_(MobEffects.f_19600_).m_19564_() : 0, false, false));
							if (entityToSpawn instanceof TamableAnimal _toTame && entity instanceof Player _owner)
								_toTame.m_21828_(_owner);
							entityToSpawn.getPersistentData().m_128347_("missilepower", ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji));
							entityToSpawn.getPersistentData().m_128347_("fakeskillenergy", 1.05);
							// These tags store the missile's offset from the caster. randy
							// includes the full WEAPONTYPE, while the missile itself sits only 0.7
							// × WEAPONTYPE above ypos.
							entityToSpawn.getPersistentData().m_128347_("randx", xpos - entity.m_20185_());
							entityToSpawn.getPersistentData().m_128347_("randy", ypos + WEAPONTYPE - entity.m_20186_());
							entityToSpawn.getPersistentData().m_128347_("randz", zpos - entity.m_20189_());
							// The entity is added to the level only after all its persistent tags
							// are written.
							_level.m_7967_(entityToSpawn);
						}
					}
				}
			}
		}
		// This branch is checked on every tick regardless of the first one; it needs neither the
		// magicattack threshold nor a spawn.
		if ((((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xiaohudie == 1)
				&& (((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).skill == 6)
						&& ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cnt9 == 22)))) {
			{
				final double _setval = 15;
				entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.attack5 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			WEAPONTYPE = (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).SWIMLEVEL;
			if (entity instanceof LivingEntity _entity)
				_entity.m_21011_(InteractionHand.OFF_HAND, true);
		}
	}
}
