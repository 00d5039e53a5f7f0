/*
 * Runs on every living-entity tick and turns a per-entity "hurtlevel" number, kept in persistent
 * data, into slowness and weakness. It also lowers that number when the entity regains health. A
 * player outside the butterfly state has hurtlevel cleared each tick unless the XIAOHUDIEPVP game
 * rule is on. Health gains are measured against an "oldhealthy" snapshot, which is refreshed on
 * ticks when "soundcool3" is a multiple of 5.
 */
package net.mcreator.butterflyfairy.procedures;

import javax.annotation.Nullable;

import net.mcreator.butterflyfairy.init.ButterflyfairyModGameRules;
import net.mcreator.butterflyfairy.network.ButterflyfairyModVariables;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class SlownessProcedure {
	@SubscribeEvent
	public static void onEntityTick(LivingEvent.LivingTickEvent event) {
		// The tick event is routed into the shared logic. The public overload below runs the same
		// code with a null event.
		execute(event, event.getEntity().m_9236_(), event.getEntity());
	}

	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double amount = 0;
		double KILLINGFORCE = 0;
		double remain = 0;
		double COUNT = 0;
		double velocity = 0;
		double additional = 0;
		// With the PvP rule off, a player whose xiaohudie is 0 never keeps any hurtlevel.
		if (((entity instanceof Player) && (!world.m_6106_().m_5470_().m_46207_(ButterflyfairyModGameRules.XIAOHUDIEPVP))
				&& (0 == (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xiaohudie))) {
			entity.getPersistentData().m_128347_("hurtlevel", 0);
		}
		if (entity.getPersistentData().m_128459_("hurtlevel") > 140) {
			// Above 140, the slowness amplifier is floor((h − 140) / 140), so h = 300 gives 1. The
			// effect lasts 3 ticks and must be applied again each tick to stay on.
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 3, (int) Math.floor((entity.getPersistentData().m_128459_("hurtlevel") - 140) / 140), false, false));
			// Weakness starts only above 160, with amplifier floor((h − 160) / 160). For example,
			// h = 300 gives 0.
			if (entity.getPersistentData().m_128459_("hurtlevel") > 160) {
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 3, (int) Math.floor((entity.getPersistentData().m_128459_("hurtlevel") - 160) / 160), false, false));
			}
			// This is true when soundcool3 divided by 5 is a whole number, so 10 counts but 12
			// does not. The snapshot is taken before the check below, so on those ticks the
			// measured gain is 0.
			if (Math.round(entity.getPersistentData().m_128459_("soundcool3") / 5) == entity.getPersistentData().m_128459_("soundcool3") / 5) {
				entity.getPersistentData().m_128347_("oldhealthy", (entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1));
			}
			// The reduction is 999 × gain / (max health + 4 × the amplifier of f_19616_), limited
			// to 0 through 999. For example, a gain of 2 health on 20 max health, with no f_19616_
			// effect, subtracts 99.9.
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) - entity.getPersistentData().m_128459_("oldhealthy") > 0.1) {
				entity.getPersistentData().m_128347_("hurtlevel", entity.getPersistentData().m_128459_("hurtlevel")
						- Math.min(999, Math.max(
								999 * ((Math.min(Double.POSITIVE_INFINITY, Math.max((entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) - entity.getPersistentData().m_128459_("oldhealthy"), 0))
										/ ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1)
												+ (4 * (entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(MobEffects.f_19616_) ? _livEnt.m_21124_(MobEffects.f_19616_).m_19564_() : 0))))),
								0)));
			}
		}
	}
}
