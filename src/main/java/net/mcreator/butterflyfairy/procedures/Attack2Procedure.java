/*
 * Runs on every living-entity tick and drives a timed attack sequence from the entity's
 * player-variables capability. It acts only when xiaohudie is 1, stopattack is false, skill is 1
 * and cnt2 is positive. In that case it picks cleandelay from cnt5 and floors three cooldowns at
 * 20. It then uses cnt2 to decide when to spawn particles, push the entity along its stored look
 * vector, and call the attack and slash procedures. Each capability write is followed by a sync
 * call.
 */
package net.mcreator.butterflyfairy.procedures;

import javax.annotation.Nullable;

import net.mcreator.butterflyfairy.network.ButterflyfairyModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TridentItem;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class Attack2Procedure {
	@SubscribeEvent
	public static void onEntityTick(LivingEvent.LivingTickEvent event) {
		// The entity's own getters fill the world and x, y, z arguments, so every call is centred
		// on the ticking entity.
		execute(event, event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), event.getEntity());
	}

	/**
	 * Entry point for callers without an event; it forwards a null event to the private overload,
	 * which never reads the event.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	/**
	 * Every read below fetches the capability again and falls back to a fresh PlayerVariables, so
	 * an entity without the capability reads default values, while the ifPresent writes are
	 * skipped for it.
	 */
	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double amount = 0;
		double KILLINGFORCE = 0;
		double COUNT = 0;
		double velocity = 0;
		// All four conditions must hold on the same tick; AttackprotectionOnKeyPressedProcedure
		// sets stopattack, which halts every step below until the key-release procedure clears it.
		if (((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xiaohudie == 1
				&& (!(entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).stopattack
						&& ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).skill == 1
								&& (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cnt2 > 0)))) {
			// cleandelay is chosen only while cnt2 is 41 to 46; outside that window it keeps its
			// last value, and the later cnt2 > cleandelay tests use that value.
			if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cnt2 > 40
					&& (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cnt2 <= 46) {
				// With cnt5 positive, the delay is 31 and cnt5 is reset to 16; otherwise the delay
				// is 41. For example, cnt2 = 35 passes the later cnt2 > cleandelay checks only in
				// the first case.
				if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cnt5 > 0) {
					{
						double _setval = 31;
						entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.cleandelay = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						double _setval = 16;
						entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.cnt5 = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				} else {
					{
						double _setval = 41;
						entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.cleandelay = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
			}
			{
				// Raises cooldown, and below it cooldown0 and cooldown4, to at least 20 on every
				// qualifying tick: 5 becomes 20 while 30 stays 30. Attack2stopProcedure acts only
				// when cooldown is below 1, which a floored value does not meet.
				double _setval = Math.max(20, (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cooldown);
				entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cooldown = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = Math.max(20, (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cooldown0);
				entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cooldown0 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = Math.max(20, (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cooldown4);
				entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cooldown4 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// Particles need cnt2 above cleandelay; a held trident or sword always qualifies, any
			// other item only while cnt5 is positive.
			if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cnt2 > (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cleandelay) {
				if (((((entity instanceof LivingEntity _livingEntity) ? _livingEntity.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof TridentItem)
						|| (((entity instanceof LivingEntity _livingEntity) ? _livingEntity.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof SwordItem))) {
					// When cnt2 is a double, this holds only for even whole values: 44/2 = 22
					// passes, while 45/2 = 22.5 rounds to 23 and fails, so particles appear every
					// other count.
					if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cnt2 / 2 == Math
							.round((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cnt2 / 2)) {
						Particle2Procedure.execute(world, x, y, z, entity);
					}
				} else {
					if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cnt5 > 0) {
						if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cnt2 / 2 == Math
								.round((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cnt2 / 2)) {
							Particle2Procedure.execute(world, x, y, z, entity);
						}
					}
				}
			}
			// By the same rounding test, only multiples of 10 pass (50 passes, 45 does not), and
			// cnt2 must also exceed cleandelay.
			if (((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cnt2 / 10 == Math
					.round((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cnt2 / 10)
					&& (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cnt2 > (entity
							.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cleandelay)) {
				// Each component adds the stored lookvector value times bfpowerlevel to the
				// matching component of m_20184_(), with factor 0.5 horizontally and 0.25
				// vertically; for example, lookvectorx 1 and bfpowerlevel 2 add 1.0 on x.
				entity.m_20256_(new Vec3((entity.m_20184_().m_7096_() + entity.getPersistentData().m_128459_("lookvectorx") * 0.5 * entity.getPersistentData().m_128459_("bfpowerlevel")),
						(entity.m_20184_().m_7098_() + entity.getPersistentData().m_128459_("lookvectory") * 0.25 * entity.getPersistentData().m_128459_("bfpowerlevel")),
						(entity.m_20184_().m_7094_() + entity.getPersistentData().m_128459_("lookvectorz") * 0.5 * entity.getPersistentData().m_128459_("bfpowerlevel"))));
			}
			// At exactly cnt2 29, a push four times stronger is applied (factors 2 and 1); there
			// is no cleandelay check, so it fires even when 29 is not above the delay.
			if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cnt2 == 29) {
				entity.m_20256_(new Vec3((entity.m_20184_().m_7096_() + entity.getPersistentData().m_128459_("lookvectorx") * 2 * entity.getPersistentData().m_128459_("bfpowerlevel")),
						(entity.m_20184_().m_7098_() + entity.getPersistentData().m_128459_("lookvectory") * 1 * entity.getPersistentData().m_128459_("bfpowerlevel")),
						(entity.m_20184_().m_7094_() + entity.getPersistentData().m_128459_("lookvectorz") * 2 * entity.getPersistentData().m_128459_("bfpowerlevel"))));
			}
			// At cnt2 25, ATTACK6Procedure always runs; SLASH2Procedure is added only when the
			// held item is neither a trident nor a sword, the reverse of the particle branch
			// above.
			if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cnt2 == 25) {
				ATTACK6Procedure.execute(world, x, y, z, entity);
				if (!((((entity instanceof LivingEntity _livingEntity) ? _livingEntity.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof TridentItem)
						|| (((entity instanceof LivingEntity _livingEntity) ? _livingEntity.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof SwordItem))) {
					SLASH2Procedure.execute(world, entity);
				}
			}
		}
	}
}
