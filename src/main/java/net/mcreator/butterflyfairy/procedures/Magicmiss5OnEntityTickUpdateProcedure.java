/*
 * Casts a summoned missile when the magicattack count reaches a window. The gates are skill 12,
 * xiaohudie 1 and a negative cnt7. While persistent magicattack is between 30 and 60, every tick
 * sets attack5 to 2. Above 35 it also calls XulicancelProcedure. On exactly 30 it resets cnt and
 * searches randomly for a spawn point near the entity. If a point is found, it plays two sounds,
 * charges power and both cooldowns, and applies an effect. It then creates a MAGICMISS_5 entity,
 * seeds its persistent data and velocity from the caster, and adds it to the world.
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
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber
public class Magicmiss5OnEntityTickUpdateProcedure {
	@SubscribeEvent
	public static void onEntityTick(LivingEvent.LivingTickEvent event) {
		// The event's entity supplies the level and its own coordinates.
		execute(event, event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), event.getEntity());
	}

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		boolean exist1 = false;
		boolean stop = false;
		boolean spawncondition = false;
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
		double dot = 0;
		double ypos2 = 0;
		double xdetect = 0;
		double xpos2 = 0;
		double ydetect = 0;
		double yaw = 0;
		double zpos2 = 0;
		double zdetect = 0;
		double xrand = 0;
		double yrand = 0;
		double zrand = 0;
		if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).skill == 12) {
			if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xiaohudie == 1) {
				if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cnt7 < 0) {
					// Values 36–60 call the cancel procedure and still run the 30–60 block below.
					if (entity.getPersistentData().m_128459_("magicattack") > 35) {
						XulicancelProcedure.execute(world, x, y, z, entity);
					}
					if (entity.getPersistentData().m_128459_("magicattack") >= 30) {
						if (entity.getPersistentData().m_128459_("magicattack") <= 60) {
							if (entity.getPersistentData().m_128459_("magicattack") == 30) {
								// cnt = 120 × (increasedistance − 0.5). For example, 1.5 gives 120
								// and 0.5 gives 0.
								entity.getPersistentData().m_128347_("cnt", 120 * ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).increasedistance - 0.5));
							}
							{
								double _setval = 2;
								// This is written and synced on every tick of the 30–60 window,
								// not only at 30.
								entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.attack5 = _setval;
									capability.syncPlayerVariables(entity);
								});
							}
							id = 0;
							if (entity.getPersistentData().m_128459_("magicattack") == 30) {
								// look for a free spot within 2 blocks of the entity
								for (int index0 = 0; index0 < 150; index0++) {
									// Each axis offset lies in (−2, 2], around a point one above
									// the entity. A spot is kept only if the block check there is
									// false and the offset length is under 2: (1,1,1) ≈ 1.73
									// passes, (1.5,1.5,0) ≈ 2.12 fails. After 150 failed tries
									// spawncondition stays false, so nothing below runs and
									// nothing is charged.
									xrand = 4 * (0.5 - Math.random());
									yrand = 4 * (0.5 - Math.random());
									zrand = 4 * (0.5 - Math.random());
									if (false == spawncondition) {
										xpos = entity.m_20185_() + xrand;
										ypos = entity.m_20186_() + 1 + yrand;
										zpos = entity.m_20189_() + zrand;
									}
									if (world.m_8055_(BlockPos.m_274561_(xpos, ypos, zpos)).m_60815_()) {
										spawncondition = false;
									} else {
										if (Math.sqrt(Math.pow(xrand, 2) + Math.pow(yrand, 2) + Math.pow(zrand, 2)) < 2) {
											spawncondition = true;
											break;
										} else {
											spawncondition = false;
										}
									}
								}
								if (true == spawncondition) {
									// Both sounds play at the chosen spot, at volume bfpowerlevel
									// and pitch 1 and 1.2.
									if (world instanceof Level _level)
										_level.m_5594_(null, BlockPos.m_274561_(xpos, ypos, zpos),
												ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.lightning_bolt.thunder")), SoundSource.NEUTRAL,
												(float) entity.getPersistentData().m_128459_("bfpowerlevel"), 1);
									if (world instanceof Level _level)
										_level.m_5594_(null, BlockPos.m_274561_(xpos, ypos, zpos),
												ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("butterflyfairy:blow")), SoundSource.NEUTRAL,
												(float) entity.getPersistentData().m_128459_("bfpowerlevel"), 1.2f);
									{
										// Each _setval is computed from the capability, or from
										// the default object, but written only when the capability
										// is present. The writes are power −300, cooldown +60 and
										// cooldown0 +120.
										double _setval = (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).power - 300;
										entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
											capability.power = _setval;
											capability.syncPlayerVariables(entity);
										});
									}
									{
										double _setval = (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cooldown + 60;
										entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
											capability.cooldown = _setval;
											capability.syncPlayerVariables(entity);
										});
									}
									{
										double _setval = (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cooldown0 + 120;
										entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
											capability.cooldown0 = _setval;
											capability.syncPlayerVariables(entity);
										});
									}
									// The duration reads cooldown after the +60 update, so
									// cooldown 40 becomes 100 and gives 75 ticks.
									if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
										_entity.m_7292_(
												new MobEffectInstance(ButterflyfairyModMobEffects.CALCULATE_1.get(), (int) (0.75 * (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
														.orElse(new ButterflyfairyModVariables.PlayerVariables())).cooldown),
														1, false, false));
									yaw = entity.m_146908_();
									{
										// The entity is created only on a ServerLevel. Elsewhere
										// it is null and this block is skipped, though the sounds
										// and charges above have already happened.
										Entity entityinstance = (world instanceof ServerLevel _serverLevel ? ButterflyfairyModEntities.MAGICMISS_5.get().m_262451_(_serverLevel, null, null,
												BlockPos.m_274561_(xpos, ypos, zpos), MobSpawnType.MOB_SUMMONED, false, false) : null);
										if (entityinstance != null) {
											// The yaw is random in [0, 360).
											entityinstance.m_146922_(world.m_213780_().m_188501_() * 360F);
											if (entityinstance instanceof TamableAnimal _toTame && entity instanceof Player _owner)
												_toTame.m_21828_(_owner);
											if (entityinstance instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
												_entity.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 9999, (int) entity.getPersistentData().m_128459_("bfpowerlevel"), false, false));
											entityinstance.getPersistentData()
													.m_128347_("missilepower", (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
															.orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji);
											entityinstance.getPersistentData().m_128347_("energy", 90);
											// Per-missile random seeds: initialyaw (−90, 90],
											// initialpitch [0, 180), randommultilier [30, 75),
											// randommultilier2 [1, 2), radius [1, 2).
											entityinstance.getPersistentData().m_128347_("initialyaw", (90 - 180 * Math.random()));
											entityinstance.getPersistentData().m_128347_("initialpitch", (180 * Math.random()));
											entityinstance.getPersistentData().m_128347_("randommultilier", (30 + 45 * Math.random()));
											entityinstance.getPersistentData().m_128347_("randommultilier2", (1 + 1 * Math.random()));
											entityinstance.getPersistentData().m_128347_("radius", (1 + Math.random()));
											entityinstance.getPersistentData().m_128347_("cnt", 0);
											entityinstance.getPersistentData().m_128347_("bfpowerlevel", entity.getPersistentData().m_128459_("bfpowerlevel"));
											// Copies the boolean game rule into nosound2.
											if (true == world.m_6106_().m_5470_().m_46207_(GameRules.f_46132_)) {
												entityinstance.getPersistentData().m_128379_("nosound2", true);
											} else {
												entityinstance.getPersistentData().m_128379_("nosound2", false);
											}
											// The caster's motion plus 1.5 blocks along its yaw
											// and −0.75×sin(pitch) vertically. Yaw 0 gives x 0, z
											// 1.5; yaw 90 gives x −1.5, z ≈ 0; pitch 30 adds
											// −0.375. The same vector is stored as shockwave and
											// set as velocity.
											entityinstance.getPersistentData().m_128347_("shockwavex", entity.m_20184_().m_7096_() + 1.5 * Math.sin(Math.toRadians(yaw + 180)));
											entityinstance.getPersistentData().m_128347_("shockwavey", entity.m_20184_().m_7098_() + -0.75 * Math.sin(Math.toRadians(entity.m_146909_())));
											entityinstance.getPersistentData().m_128347_("shockwavez", entity.m_20184_().m_7094_() + 1.5 * Math.cos(Math.toRadians(yaw)));
											entityinstance.m_20256_(
													new Vec3(entity.m_20184_().m_7096_() + 1.5 * Math.sin(Math.toRadians(yaw + 180)), entity.m_20184_().m_7098_() + -0.75 * Math.sin(Math.toRadians(entity.m_146909_())),
															entity.m_20184_().m_7094_() + 1.5 * Math.cos(Math.toRadians(yaw))));
											// The entity joins the world only after all of its
											// data and velocity are set.
											if (world instanceof ServerLevel _level)
												_level.m_7967_(entityinstance);
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}
}
