/*
 * Drives a charged-attack state for each living entity every tick, keeping its state in the
 * PlayerVariables capability and the entity's persistent NBT data. onEntityTick forwards the
 * entity, its level and coordinates to the private execute, which acts only when the xuligongji2
 * flag is set, skill is at least 1 and xiaohudie equals 1. There the xuligonji charge grows by
 * 0.09 per tick, is capped at 6 and drains power while it lies between 1 and 5.5, with sounds and
 * particles keyed on the charge and the magicattack counter. At skill 6 or more, a charge that
 * began when speed fell below 1 sets cooldowns, can push the entity along its facing, and advances
 * both magicattack counters.
 */
package net.mcreator.butterflyfairy.procedures;

import javax.annotation.Nullable;

import net.mcreator.butterflyfairy.network.ButterflyfairyModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TridentItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber
public class XulitickProcedure {
	/**
	 * The class's EventBusSubscriber annotation registers this handler, so it runs on every living
	 * entity's tick.
	 */
	@SubscribeEvent
	public static void onEntityTick(LivingEvent.LivingTickEvent event) {
		execute(event, event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), event.getEntity());
	}

	/**
	 * Runs the same logic with a null event; the private overload never reads the event.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double amount = 0;
		double KILLINGFORCE = 0;
		double remain = 0;
		double COUNT = 0;
		double velocity = 0;
		double weapontype = 0;
		double fakeyaw = 0;
		double velx = 0;
		double vely = 0;
		double velz = 0;
		double yawnow = 0;
		// When the capability is absent, each read falls back to a new PlayerVariables instance
		// and each ifPresent write is skipped. Every check below queries the capability again, so
		// a value written earlier in the same tick is already visible.
		if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligongji2
				&& (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).skill >= 1
				&& (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xiaohudie == 1) {
			// weapontype is a vertical offset added to y for the sounds and particles below. A
			// held trident or sword uses SWIMLEVEL; any other item uses 1 when attack5 is positive
			// and SWIMLEVEL otherwise.
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof TridentItem
					|| (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof SwordItem) {
				weapontype = (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).SWIMLEVEL;
			} else {
				if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).attack5 > 0) {
					weapontype = 1;
				} else {
					weapontype = (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).SWIMLEVEL;
				}
			}
			// The skill range from 1 to 5 charges every tick without conditions, while higher
			// skills charge only once startusemagic is set further down.
			if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).skill <= 5) {
				{
					// Starting from 0, the charge reads 0.09, 0.18 and so on, reaching about 0.9
					// after ten ticks.
					double _setval = 0.09 + (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji;
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.xuligonji = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// Clearing xuligongji2 closes the entry gate, so charging stops from the next tick
				// on.
				if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cnt3 == 0
						|| (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cnt2 == 0) {
					{
						boolean _setval = false;
						entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.xuligongji2 = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
				// The sound plays only while the charge rounds to 0.9; starting from 0 that is the
				// tenth tick (0.81 rounds to 8, 0.9 to 9, 0.99 to 10). The volume comes from the
				// bfpowerlevel NBT value.
				if (9 == Math.round((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji * 10) && world instanceof Level _level) {
					_level.m_5594_(null, BlockPos.m_274561_(x, y + weapontype, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.enchantment_table.use")), SoundSource.NEUTRAL,
							(float) entity.getPersistentData().m_128459_("bfpowerlevel"), 1.1f);
				}
			} else {
				// Fires on the tick when the persistent magicattack counter, raised by one at the
				// end of each charging tick, equals exactly 10. The beacon sound is played three
				// times at the same spot, then the enchanting sound.
				if (10 == entity.getPersistentData().m_128459_("magicattack")) {
					for (int index0 = 0; index0 < 3; index0++) {
						if (world instanceof Level _level) {
							_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_() + (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new ButterflyfairyModVariables.PlayerVariables())).SWIMLEVEL, entity.m_20189_()), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.beacon.ambient")),
									SoundSource.NEUTRAL, (float) entity.getPersistentData().m_128459_("bfpowerlevel"), 1.5f);
						}
					}
					if (world instanceof Level _level) {
						_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_() + (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new ButterflyfairyModVariables.PlayerVariables())).SWIMLEVEL, entity.m_20189_()), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.enchantment_table.use")),
								SoundSource.NEUTRAL, (float) entity.getPersistentData().m_128459_("bfpowerlevel"), 1.1f);
					}
				}
			}
			// bfpowerlevel serves both as the chance per tick and as the particle count: at 0.7,
			// particles appear on about 70% of ticks, and (int) 1.4 gives 1 particle. This only
			// happens on a ServerLevel.
			if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji > 1
					&& Math.random() < entity.getPersistentData().m_128459_("bfpowerlevel") && world instanceof ServerLevel) {
				((ServerLevel) world).m_8767_(ParticleTypes.f_175830_, entity.m_20185_(), entity.m_20186_() + weapontype, entity.m_20189_(), (int) (2 * entity.getPersistentData().m_128459_("bfpowerlevel")), 1, 1, 1, 0.01);
			}
			// Runs after this tick's increment, so a charge of 5.94 becomes 6.03 and is then
			// pulled back to 6.
			if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji > 6) {
				{
					double _setval = 6;
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.xuligonji = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// Drains 2 power per tick in this band. From a charge of 0, that covers ticks 12
			// (1.08) to 61 (5.49), which is 50 ticks or 100 power.
			if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji > 1
					&& (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji < 5.5) {
				{
					double _setval = (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).power
							- 2;
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.power = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).skill >= 6) {
				// Speed is the length of the motion vector, e.g. (0.6, 0, 0.8) gives 1.0, which
				// does not trigger the start.
				velocity = Math.sqrt(Math.pow(entity.m_20184_().m_7096_(), 2) + Math.pow(entity.m_20184_().m_7098_(), 2) + Math.pow(entity.m_20184_().m_7094_(), 2));
				if (velocity < 1) {
					// This method only ever sets startusemagic to true; when it stays false the
					// else branch sets deccelerate instead.
					if (false == entity.getPersistentData().m_128471_("startusemagic")) {
						entity.getPersistentData().m_128379_("startusemagic", (true));
					}
				}
				// The charging state sets PROCEDUAL to 10 and adds the same 0.09 per tick as the
				// lower skill branch.
				if (true == entity.getPersistentData().m_128471_("startusemagic")) {
					{
						double _setval = 10;
						entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.PROCEDUAL = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						double _setval = 0.09 + (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji;
						entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.xuligonji = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).flashmove > 0) {
						// The yaw is rotated by the fakea, faked and fakes flags: fakea alone
						// subtracts 45, faked alone adds 45, and with fakes set these become 135.
						// fakes alone subtracts 180. When fakea, faked and fakes are all set, the
						// two 135s cancel out.
						yawnow = entity.m_146908_();
						if (true == entity.getPersistentData().m_128471_("fakea")) {
							if (true == entity.getPersistentData().m_128471_("fakes")) {
								yawnow -= 135;
							} else {
								yawnow -= 45;
							}
						}
						if (true == entity.getPersistentData().m_128471_("faked")) {
							if (true == entity.getPersistentData().m_128471_("fakes")) {
								yawnow += 135;
							} else {
								yawnow += 45;
							}
						}
						if (true == entity.getPersistentData().m_128471_("fakes") && false == entity.getPersistentData().m_128471_("fakea") && false == entity.getPersistentData().m_128471_("faked")) {
							yawnow -= 180;
						}
						// Forms a unit facing vector scaled by bfpowerlevel from the rotated yaw
						// and the pitch clamped to ±90. For yaw 0, pitch 0 and power 1 it is (0,
						// 0, 1), so 2.5 is added to the z motion.
						velx = entity.getPersistentData().m_128459_("bfpowerlevel") * (Math.sin(Math.toRadians(yawnow))) * -1 * (Math.cos(Math.toRadians(Math.min(90, Math.max(entity.m_146909_(), -90)))));
						vely = entity.getPersistentData().m_128459_("bfpowerlevel") * (-1) * (Math.sin(Math.toRadians(Math.min(90, Math.max(entity.m_146909_(), -90)))));
						velz = entity.getPersistentData().m_128459_("bfpowerlevel") * (Math.cos(Math.toRadians(yawnow))) * (Math.cos(Math.toRadians(Math.min(90, Math.max(entity.m_146909_(), -90)))));
						entity.m_20256_(new Vec3(entity.m_20184_().m_7096_() + velx * 2.5, entity.m_20184_().m_7098_() + vely * 2.5, entity.m_20184_().m_7094_() + velz * 2.5));
					}
					// Sets doublejumpcd to 5 once the persistent counter has passed 40.
					if (40 < entity.getPersistentData().m_128459_("magicattack")) {
						{
							double _setval = 5;
							entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.doublejumpcd = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
					}
					// Spawns a jittered particle on a random share of ticks given by bfpowerlevel,
					// while the charge is between 1 and 4.9. Each offset, like 0.5 -
					// Math.random(), falls in (-0.5, 0.5].
					if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji > 1
							&& (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji < 4.9
							&& Math.random() < entity.getPersistentData().m_128459_("bfpowerlevel")) {
						world.m_7106_(ParticleTypes.f_123815_, entity.m_20185_() + 0.5 - Math.random(), entity.m_20186_() + weapontype + 0.5 - Math.random(), entity.m_20189_() + 0.5 - Math.random(), 0.5 - Math.random(),
								0.5 - Math.random(), 0.5 - Math.random());
						// Holds only when magicattack is a multiple of 15. For 30 it compares 2
						// with 2.0; for 31 it compares 2 with about 2.07.
						if (Math.round(entity.getPersistentData().m_128459_("magicattack") / 15) == entity.getPersistentData().m_128459_("magicattack") / 15) {
							world.m_7106_(ParticleTypes.f_123747_, entity.m_20185_(), entity.m_20186_() + weapontype, entity.m_20189_(), 0, 0, 0);
						}
					}
					{
						double _setval = 5;
						entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.doublejumpcd = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					// The NBT counter and the capability counter are each raised by 1 on every
					// charging tick. The NBT counter is the one that the checks against 10, 15 and
					// 40 read.
					entity.getPersistentData().m_128347_("magicattack", entity.getPersistentData().m_128459_("magicattack") + 1);
					{
						double _setval = (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).magicattack + 1;
						entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.magicattack = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					entity.getPersistentData().m_128379_("releasemagic", (false));
				} else {
					// Without a started charge, the only effect of this branch is to set
					// deccelerate to 3.
					entity.getPersistentData().m_128347_("deccelerate", 3);
				}
			}
		}
	}
}
