/*
 * Starts a skill attack for an entity once its synced player variables, its persistent NBT and its
 * CALCULATE_1 effect all pass a gate. When the gate passes, it resets per-attack persistent keys
 * and shared variables and draws random flashattack and attackcount values. It then sets cnt2 and
 * related fields by skill number, and gives positive skills a cooldown. Reads go through orElse
 * with a fresh default PlayerVariables. Writes go through ifPresent and sync the capability right
 * after each field changes.
 */
package net.mcreator.butterflyfairy.procedures;

import net.mcreator.butterflyfairy.init.ButterflyfairyModMobEffects;
import net.mcreator.butterflyfairy.network.ButterflyfairyModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class StarskillProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		double amount = 0;
		double KILLINGFORCE = 0;
		double remain = 0;
		double COUNT = 0;
		double velocity = 0;
		if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).flyingtick < 1
				&& (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).power > 999
				&& (entity.getPersistentData().m_128459_("bfpowerlevel")) >= 0.1
				&& (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xiaohudie == 1
				&& (((entity instanceof LivingEntity _livEnt0 && _livEnt0.m_21023_(ButterflyfairyModMobEffects.CALCULATE_1.get())) ? _livEnt0.m_21124_(ButterflyfairyModMobEffects.CALCULATE_1.get()).m_19557_()
						: 0) < 2)
				&& (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cooldown4 < 0
				&& (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).skill <= 5
				&& !(entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).stopattack
				&& !(entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).fly2
				&& (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).stopattack) {
			{
				double _setval = Math.max(8,
						(entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cooldown4);
				entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cooldown4 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
		// The attack starts only when every gate holds at once: flyingtick below 1, power above
		// 999, the persistent bfpowerlevel at least 0.1, and xiaohudie equal to 1. The CALCULATE_1
		// reading must be below 2, counting as 0 when the entity is not living or lacks the
		// effect. cooldown4 must be below 0, skill at most 5, and both stopattack and fly2 false.
		// Because cooldown4 must be negative, a cooldown of 20 set below blocks this branch until
		// cooldown4 is under 0 again.
		if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).flyingtick < 1
				&& (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).power > 999
				&& (entity.getPersistentData().m_128459_("bfpowerlevel")) >= 0.1
				&& (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xiaohudie == 1
				&& (((entity instanceof LivingEntity _livEnt1 && _livEnt1.m_21023_(ButterflyfairyModMobEffects.CALCULATE_1.get())) ? _livEnt1.m_21124_(ButterflyfairyModMobEffects.CALCULATE_1.get()).m_19557_()
						: 0) < 2)
				&& (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cooldown4 < 0
				&& (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).skill <= 5
				&& !(entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).stopattack
				&& !(entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).fly2) {
			// Each flag below is written as false, so the new attack starts with none of them set,
			// whatever an earlier attack left behind.
			entity.getPersistentData().m_128379_("huixuanti", false);
			entity.getPersistentData().m_128379_("ignorepose", false);
			entity.getPersistentData().m_128379_("center", false);
			entity.getPersistentData().m_128379_("charged", false);
			entity.getPersistentData().m_128379_("explode", false);
			entity.getPersistentData().m_128379_("special", false);
			entity.getPersistentData().m_128379_("allowsword", false);
			entity.getPersistentData().m_128379_("stop", false);
			entity.getPersistentData().m_128379_("stopblockdestructionsound", false);
			// Only a LivingEntity takes the NULL_1 call, since that method exists on LivingEntity
			// alone.
			if (entity instanceof LivingEntity _entity)
				_entity.m_21195_(ButterflyfairyModMobEffects.NULL_1.get());
			{
				boolean _setval = false;
				// Because the write uses ifPresent, an entity without the capability gets no
				// change here, while the reads in the gate above fell back to a default instance.
				entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.fly2 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// The numeric attack counters restart at 0; cancel is the only one set to -2 instead.
			entity.getPersistentData().m_128347_("knockback", 0);
			entity.getPersistentData().m_128347_("times", 0);
			entity.getPersistentData().m_128347_("magicattack", 0);
			entity.getPersistentData().m_128347_("iteration", 0);
			entity.getPersistentData().m_128347_("soundcool", 0);
			entity.getPersistentData().m_128347_("blockdamage", 0);
			entity.getPersistentData().m_128347_("attacktype", 0);
			entity.getPersistentData().m_128347_("cancel", -2);
			entity.getPersistentData().m_128347_("shockwavetick", 0);
			{
				// Math.round(2 * Math.random()) gives 0 for draws below 0.25, 1 from 0.25 up to
				// 0.75, and 2 from 0.75 on, so the odds are 1:2:1. For example, a draw of 0.6
				// gives round(1.2) = 1.
				double _setval = Math.round(2 * Math.random());
				entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.flashattack = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// attackcount gets its own independent draw with the same 0, 1 or 2 odds as
				// flashattack.
				double _setval = Math.round(2 * Math.random());
				entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.attackcount = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = 0;
				entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cnt5 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// Each skill number below picks its own cnt2: skill 0 gives 25, 1 gives 72, 4 gives
			// 125 and 5 gives 85. Skills 2 and 3 leave cnt2 as it was.
			if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).power > 100
					&& (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).flyingtick < 1
					&& !(entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).stopattack) {
				if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).skill == 0
						&& (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new ButterflyfairyModVariables.PlayerVariables())).cooldown4 < 1) {
					{
						double _setval = 25;
						entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.cnt2 = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
				// Besides cnt2, skill 1 also turns linaxuzhanji on and zeroes textureprotection.
				if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).skill == 1
						&& (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new ButterflyfairyModVariables.PlayerVariables())).cooldown4 < 1) {
					{
						boolean _setval = true;
						entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.linaxuzhanji = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						double _setval = 72;
						entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.cnt2 = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						double _setval = 0;
						entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.textureprotection = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
				// Skills 4 and 5 also need the player's ability flag to be false. A non-player
				// entity counts as false and passes this check.
				if (((entity instanceof Player _plr ? _plr.m_150110_().f_35935_ : false) == false)
						&& ((((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new ButterflyfairyModVariables.PlayerVariables())).skill == 4)
								&& (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new ButterflyfairyModVariables.PlayerVariables())).cooldown4 < 1))) {
					{
						double _setval = 0;
						entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.cnt5 = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						double _setval = 125;
						entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.cnt2 = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						boolean _setval = true;
						entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.xuligongji2 = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						// This replaces the random flashattack drawn above, so skill 4 always
						// starts with flashattack 0.
						double _setval = 0;
						entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.flashattack = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
				// Skill 5 zeroes cnt5 and sets cnt2 only; unlike skill 4, it leaves xuligongji2
				// and the random flashattack untouched.
				if (((entity instanceof Player _plr ? _plr.m_150110_().f_35935_ : false) == false)
						&& ((((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new ButterflyfairyModVariables.PlayerVariables())).skill == 5)
								&& (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new ButterflyfairyModVariables.PlayerVariables())).cooldown4 < 1))) {
					{
						double _setval = 0;
						entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.cnt5 = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						double _setval = 85;
						entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.cnt2 = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
				// Any positive skill sets cooldown4 to 20, which fails the below-0 gate. Skill 0
				// or a negative skill leaves cooldown4 negative, so the gate can pass again on the
				// very next call if the other conditions still hold.
				if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).skill > 0) {
					{
						double _setval = 20;
						entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.cooldown4 = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
			}
		}
	}
}
