/*
 * Reacts to every living entity being hurt, but acts only for entities whose player-variables
 * capability has xiaohudie equal to 1 and only when the hurt event has an attacking entity. Before
 * the damage lands, it records pre-hit values in the entity's persistent data, picks a weapontye
 * value that sets the particle height, and may add a short hidden effect with particles. Two tasks
 * queued one server tick later then compare those stored values with the post-hit values. They
 * re-scale damage from attackers of certain entity types, reset skill counters and raise cooldown4
 * and defensetick in proportion to the loss. All capability writes go through ifPresent and sync
 * one field at a time.
 */
package net.mcreator.butterflyfairy.procedures;

import javax.annotation.Nullable;

import net.mcreator.butterflyfairy.ButterflyfairyMod;
import net.mcreator.butterflyfairy.init.ButterflyfairyModGameRules;
import net.mcreator.butterflyfairy.init.ButterflyfairyModMobEffects;
import net.mcreator.butterflyfairy.network.ButterflyfairyModVariables;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TridentItem;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber
public class Defense1Procedure {
	@SubscribeEvent
	public static void onEntityAttacked(LivingHurtEvent event) {
		if (event != null && event.getEntity() != null) {
			// The attacker comes from the damage source's m_7639_; when that is null, execute
			// returns at once, so hits with no attacking entity are ignored.
			execute(event, event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), event.getEntity(), event.getSource().m_7639_());
		}
	}

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, Entity sourceentity) {
		// Overload for callers without an event; it runs the same logic with a null event.
		execute(null, world, x, y, z, entity, sourceentity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		double defensepower = 0;
		double KILLINGFORCE = 0;
		double remain = 0;
		double COUNT = 0;
		double velocity = 0;
		double armr = 0;
		double damagelevel = 0;
		double ignorepose = 0;
		double damagefix = 0;
		double possiblevar = 0;
		// Entities lacking the capability are read through a fresh PlayerVariables, so any write
		// later in this method through ifPresent does nothing for them.
		if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xiaohudie == 1) {
			if (entity instanceof LivingEntity _entity)
				_entity.m_7911_((float) ((3) * (entity.getPersistentData().m_128459_("bfpowerlevel"))));
			entity.getPersistentData().m_128347_("healthamount", ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1)));
			entity.getPersistentData().m_128347_("oldhealthy", ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1)));
			entity.getPersistentData().m_128379_("damaged", true);
			// healthamount2 adds the player's m_6103_ value to m_21223_ (non-players add 0); the
			// last task in this method measures the combined loss against it.
			entity.getPersistentData().m_128347_("healthamount2", ((entity instanceof LivingEntity _livEnt3 ? _livEnt3.m_21223_() : -1)) + (entity instanceof Player _plr ? _plr.m_6103_() : 0));
			// Seeds ishurt1 to 10 when below 1, so by the check below it is never under 1 and a
			// freshly seeded 10 passes the above-9 branch.
			if (entity.getPersistentData().m_128459_("ishurt1") < 1) {
				entity.getPersistentData().m_128347_("ishurt1", 10);
			}
			// weapontye must be chosen before the particle calls below, which use it as a vertical
			// offset from y.
			if ((((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof TridentItem)
					|| ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof SwordItem))) {
				{
					double _setval = (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).SWIMLEVEL;
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.weapontye = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				// Without a sword or trident in the main hand, a positive attack5 pins weapontye
				// to 1; otherwise it copies SWIMLEVEL, as with a weapon.
				if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).attack5 > 0) {
					{
						double _setval = 1;
						entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.weapontye = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				} else {
					{
						double _setval = (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).SWIMLEVEL;
						entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.weapontye = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
			}
			if ((entity.getPersistentData().m_128459_("ishurt1") < 1 || entity.getPersistentData().m_128459_("ishurt1") > 9)
					&& (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).defensetick > 0) {
				// The effect lasts 11 ticks at amplifier 0 with both boolean flags false, and it
				// is added only on the server side.
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(ButterflyfairyModMobEffects.C_1.get(), 11, 0, false, false));
				// Particles are sent only through a ServerLevel; on any other LevelAccessor this
				// step is skipped.
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ParticleTypes.f_175830_, x, (y + (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).weapontye),
							z, 6, 1, 1, 1, 0.01);
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ParticleTypes.f_123747_, x, (y + (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).weapontye), z, 1, 0, 0,
							0, 0.01);
			}
			// Damage from these mods' entities is re-applied one tick later, scaled by 2.3
			if ((true == (world.m_6106_().m_5470_().m_46207_(ButterflyfairyModGameRules.DAMAGEFIX)))
					&& ((ForgeRegistries.ENTITY_TYPES.getKey((sourceentity.m_6095_())).toString().startsWith("jujutsucraft"))
							|| (ForgeRegistries.ENTITY_TYPES.getKey((sourceentity.m_6095_())).toString().startsWith("kimetsunoyaiba")))) {
				// Captures the combined pre-hit total before the hit lands, so the queued task can
				// measure what the hit removed.
				ButterflyfairyModVariables.MapVariables.get(world).health = ((entity instanceof LivingEntity _livEnt4 ? _livEnt4.m_21223_() : -1)) + (entity instanceof Player _plr ? _plr.m_6103_() : 0);
				final double _snapHealth = ButterflyfairyModVariables.MapVariables.get(world).health;
				ButterflyfairyModVariables.MapVariables.get(world).syncData(world);
				// The pre-hit total also goes into a world-wide map variable, but this task
				// reads its own local copy of it.
				ButterflyfairyMod.queueServerWork(1, () -> {
					// damagereceived is the pre-hit total minus the post-hit total; with a
					// snapshot of 30 and 26 left after one tick, it is 4.
					entity.getPersistentData().m_128347_("damagereceived", _snapHealth - ((entity instanceof LivingEntity _livEnt5 ? _livEnt5.m_21223_() : -1) + (entity instanceof Player _plr ? _plr.m_6103_() : 0)));
					// Skipped when the entity has the f_19606_ effect at an amplifier above 3; no
					// effect counts as 0.
					if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21023_(MobEffects.f_19606_) ? _livEnt.m_21124_(MobEffects.f_19606_).m_19564_() : 0 : 0)) <= 3) {
						// With damagereceived 4, the scaled loss 9.2 is compared with m_6103_; if
						// m_6103_ is 0, this branch sets m_21153_ to 26 + 0 - 9.2 = 16.8 and
						// zeroes m_7911_.
						if (2.3 * (entity.getPersistentData().m_128459_("damagereceived")) > (entity instanceof Player _plr ? _plr.m_6103_() : 0)) {
							if (entity instanceof LivingEntity _entity) {
								_entity.m_21153_((float) (Math.min(9999, Math.max((entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) + (entity instanceof Player _plr ? _plr.m_6103_() : 0)
										- 2.3 * (entity.getPersistentData().m_128459_("damagereceived")), 0))));
								_entity.m_7911_(0);
							}
						} else {
							// When m_6103_ covers the scaled loss, only m_7911_ shrinks; with
							// m_6103_ 12 and damagereceived 4 it becomes 12 - 9.2 = 2.8, clamped
							// to at most 999.
							if (entity instanceof LivingEntity _entity)
								_entity.m_7911_((float) (Math.min(999, Math.max((entity instanceof Player _plr ? _plr.m_6103_() : 0) - 2.3 * (entity.getPersistentData().m_128459_("damagereceived")), 0))));
						}
					}
				});
			}
			// Runs one tick later so m_21223_ already reflects the hit, and each check subtracts
			// it from the healthamount stored before the hit.
			ButterflyfairyMod.queueServerWork(1, () -> {
				// The threshold is random in [32, 37); a loss of 37 or more always passes it and
				// also the [26, 29) threshold below, while a loss of 30 passes only the later
				// check.
				if (entity.getPersistentData().m_128459_("healthamount") - (entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) > (32 + 5 * Math.random())) {
					if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).magicattack > 1) {
						DivinesheildOnKeyPressedProcedure.execute(entity);
					}
					if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).fly2) {
						CancelProcedure.execute(entity);
					}
					// Only when skill is at most 5 are cnt2, cnt3 and cnt8 set to -50 and
					// PROCEDUAL and xuligonji reset to 0.
					if (5 >= (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).skill) {
						{
							double _setval = -50;
							entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.cnt2 = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
						{
							double _setval = -50;
							entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.cnt3 = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
						{
							double _setval = -50;
							entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.cnt8 = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
						{
							double _setval = 0;
							entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.PROCEDUAL = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
						{
							double _setval = 0;
							entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.xuligonji = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
					}
				}
				if (entity.getPersistentData().m_128459_("healthamount") - (entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) > (26 + 3 * Math.random())) {
					{
						// Adds the loss as a share of m_21233_ times 600, minus 60, clamped to
						// 0..540; with cooldown4 0, a loss of 30 and m_21233_ 100, that gives 0 +
						// 180 - 60 = 120.
						double _setval = Math.min(540, Math.max((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cooldown4
								+ (entity.getPersistentData().m_128459_("healthamount") - (entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1)) / (entity instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1) * 600 - 60, 0));
						entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.cooldown4 = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
				{
					// defensetick never drops here: it takes the larger of its current value and
					// 30 times the combined loss, capped at 150, so a loss of 4 gives 120 and a
					// loss of 6 hits the cap.
					double _setval = Math.max((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).defensetick,
							Math.min(150, Math.max((entity.getPersistentData().m_128459_("healthamount2") - ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) + (entity instanceof Player _plr ? _plr.m_6103_() : 0))) * 30, 0)));
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.defensetick = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			});
		}
	}
}
