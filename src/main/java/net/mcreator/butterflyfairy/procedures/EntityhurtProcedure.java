/*
 * Reacts to Forge's LivingAttackEvent in two ways: it cancels some attacks made by a source entity
 * whose xiaohudie variable is 1, and it measures how much a hit lowered the target's m_21223_
 * value. The cancel checks run one after another with no early return, so a cancelled attack can
 * still reach the tracking steps. Tracking saves the current m_21223_ in persistent data. Queued
 * server work then turns the drop into damagedlevel one or two ticks later and adds it to
 * hurtlevel. The public overload passes a null event, which leaves only the tracking active.
 */
package net.mcreator.butterflyfairy.procedures;

import javax.annotation.Nullable;

import net.mcreator.butterflyfairy.ButterflyfairyMod;
import net.mcreator.butterflyfairy.entity.CubicsoundreductorEntity;
import net.mcreator.butterflyfairy.entity.TargetaEntity;
import net.mcreator.butterflyfairy.init.ButterflyfairyModGameRules;
import net.mcreator.butterflyfairy.network.ButterflyfairyModVariables;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The annotation makes Forge call the static onEntityAttacked for each LivingAttackEvent.
 */
@Mod.EventBusSubscriber
public class EntityhurtProcedure {
	@SubscribeEvent
	public static void onEntityAttacked(LivingAttackEvent event) {
		if (event != null && event.getEntity() != null) {
			// The source entity comes from the damage source; if it is null, execute returns at
			// once, so attacks without one are neither cancelled nor tracked.
			execute(event, event.getEntity().m_9236_(), event.getSource(), event.getEntity(), event.getSource().m_7639_());
		}
	}

	public static void execute(LevelAccessor world, DamageSource damagesource, Entity entity, Entity sourceentity) {
		execute(null, world, damagesource, entity, sourceentity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, DamageSource damagesource, Entity entity, Entity sourceentity) {
		if (damagesource == null || entity == null || sourceentity == null)
			return;
		double knockbackfix = 0;
		double dot2 = 0;
		double dot = 0;
		double velz = 0;
		double vely = 0;
		double blockx = 0;
		double knockback = 0;
		double velx = 0;
		double blocky = 0;
		double blockz = 0;
		double veldiff2 = 0;
		double vely2 = 0;
		double velx2 = 0;
		double veldiff = 0;
		double velz2 = 0;
		double vel = 0;
		double blockz2 = 0;
		double blocky2 = 0;
		double blockx2 = 0;
		double ignorepose = 0;
		double damagefix = 0;
		double iteration = 0;
		// Each read falls back to a new PlayerVariables when the source lacks the capability, so
		// such entities are judged by that class's defaults. Here hits of the mod's own
		// butterflyfairy:xiaohudie damage type are cancelled.
		if ((sourceentity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new ButterflyfairyModVariables.PlayerVariables())).xiaohudie == 1
				&& damagesource.m_276093_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("butterflyfairy:xiaohudie")))) {
			{
				// isCancelable guards the call, and after cancelling, execution still carries on
				// into the later checks.
				if (event != null && event.isCancelable()) {
					event.setCanceled(true);
				}
			}
		}
		if ((sourceentity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new ButterflyfairyModVariables.PlayerVariables())).xiaohudie == 1
				&& damagesource.m_276093_(DamageTypes.f_268566_)
				&& entity.getPersistentData().m_128471_("zhoushushi")) {
			// Targets flagged zhoushushi are spared f_268566_ hits unless the source's kill
			// variable is true.
			if (!(sourceentity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new ButterflyfairyModVariables.PlayerVariables())).kill) {
				{
					if (event != null && event.isCancelable()) {
						event.setCanceled(true);
					}
				}
			}
		}
		if ((sourceentity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new ButterflyfairyModVariables.PlayerVariables())).xiaohudie == 1) {
			// Targets flagged magic are spared every hit from such a source, whatever the damage
			// type.
			if (entity.getPersistentData().m_128471_("magic")) {
				{
					if (event != null && event.isCancelable()) {
						event.setCanceled(true);
					}
				}
			}
			if (damagesource.m_276093_(DamageTypes.f_268464_)) {
				{
					if (event != null && event.isCancelable()) {
						event.setCanceled(true);
					}
				}
			}
		}
		// When the XIAOHUDIEPVP game rule is false, such sources cannot hurt players; when it is
		// true, this branch does nothing.
		if ((false) == world.m_6106_().m_5470_().m_46207_(ButterflyfairyModGameRules.XIAOHUDIEPVP)) {
			if ((sourceentity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new ButterflyfairyModVariables.PlayerVariables())).xiaohudie == 1) {
				if (entity instanceof Player) {
					{
						if (event != null && event.isCancelable()) {
							event.setCanceled(true);
						}
					}
				}
			}
		}
		// TargetaEntity and CubicsoundreductorEntity targets are not tracked. Other targets get a
		// baseline for the queued task, and a non-living entity stores -1.
		if ((sourceentity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new ButterflyfairyModVariables.PlayerVariables())).xiaohudie == 1
				&& !(entity instanceof TargetaEntity) && !(entity instanceof CubicsoundreductorEntity) && damagesource.m_276093_(DamageTypes.f_268566_)) {
			entity.getPersistentData().m_128347_("healthamount", (entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1));
			entity.getPersistentData().m_128347_("oldhealthy", (entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1));
			entity.getPersistentData().m_128379_("damaged", true);
			// one tick later, compare the stored health with the current one
			ButterflyfairyMod.queueServerWork(1, () -> {
				// damagedlevel is the drop (healthamount minus the current m_21223_), floored at 0
				// and capped at m_21233_ plus 4 times the f_19616_ effect's m_19564_. That drop,
				// as a share of the cap, is multiplied by 999 and clamped to 1..999. Example: with
				// a cap of 20, no effect, 20 stored and 12 now, the result is 8/20*999 = 399.6; a
				// drop of 0 gives 1.
				entity.getPersistentData().m_128347_("damagedlevel", Math.min(999,
						Math.max(Math.min((entity instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1)
								+ ((entity instanceof LivingEntity _livEntity && _livEntity.m_21023_(MobEffects.f_19616_))
										? _livEntity.m_21124_(MobEffects.f_19616_).m_19564_()
										: 0)
										* 4, Math.max(entity.getPersistentData().m_128459_("healthamount") - (entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1), 0))
								/ ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1)
										+ ((entity instanceof LivingEntity _livEntity && _livEntity.m_21023_(MobEffects.f_19616_))
												? _livEntity.m_21124_(MobEffects.f_19616_).m_19564_()
												: 0)
												* 4)
								* 999, 1)));
				// hurtlevel grows only if damaged is still set and the drop exceeds 5. In the
				// example, the drop of 8 adds 399.6, and the total is kept within 0..999.
				if ((entity.getPersistentData().m_128471_("damaged")) && entity.getPersistentData().m_128459_("healthamount") - (entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) > 5) {
					entity.getPersistentData().m_128347_("hurtlevel", Math.min(999,
							Math.max(entity.getPersistentData().m_128459_("hurtlevel") + entity.getPersistentData().m_128459_("damagedlevel"), 0)));
				}
				// Clearing the flag stops a later queued task from adding the same drop again,
				// unless a new tracked hit sets it first.
				entity.getPersistentData().m_128379_("damaged", false);
			});
		}
		if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new ButterflyfairyModVariables.PlayerVariables())).xiaohudie == 1) {
			// This branch checks the target's own xiaohudie and does not refresh healthamount or
			// damaged, so its two-tick task works from whatever baseline is already stored.
			ButterflyfairyMod.queueServerWork(2, () -> {
				entity.getPersistentData().m_128347_("damagedlevel", Math.min(999,
						Math.max(Math.min((entity instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1)
								+ ((entity instanceof LivingEntity _livEntity && _livEntity.m_21023_(MobEffects.f_19616_))
										? _livEntity.m_21124_(MobEffects.f_19616_).m_19564_()
										: 0)
										* 4, Math.max(entity.getPersistentData().m_128459_("healthamount") - (entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1), 0))
								/ ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1)
										+ ((entity instanceof LivingEntity _livEntity && _livEntity.m_21023_(MobEffects.f_19616_))
												? _livEntity.m_21124_(MobEffects.f_19616_).m_19564_()
												: 0)
												* 4)
								* 999, 1)));
				if ((entity.getPersistentData().m_128471_("damaged")) && entity.getPersistentData().m_128459_("healthamount") - (entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) > 5) {
					entity.getPersistentData().m_128347_("hurtlevel", Math.min(999,
							Math.max(entity.getPersistentData().m_128459_("hurtlevel") + entity.getPersistentData().m_128459_("damagedlevel"), 0)));
				}
				entity.getPersistentData().m_128379_("damaged", false);
			});
		}
	}
}
