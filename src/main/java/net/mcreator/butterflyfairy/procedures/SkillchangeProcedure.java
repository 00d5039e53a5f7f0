/*
 * Rerolls or steps the player's selected skill number when the butterfly state is on and several
 * timers and flags allow it. It then resets a group of attack counters and raises the two
 * cooldowns to at least 3. Every write goes through the player capability and is followed by a
 * sync call, so each later read sees the value just written. When the capability is absent, reads
 * fall back to a fresh PlayerVariables object and no write happens. When it is present, skill ends
 * at or above 0 and below 15, and never at 2 or 3.
 */
package net.mcreator.butterflyfairy.procedures;

import net.mcreator.butterflyfairy.network.ButterflyfairyModVariables;
import net.minecraft.world.entity.Entity;

public class SkillchangeProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// All five conditions must hold at once: xiaohudie is exactly 1, PROCEDUAL is below -10,
		// fly2 is off, the capability's magicattack is at most 1, and cnt9 is below 1. Otherwise
		// nothing changes at all.
		if (((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xiaohudie == 1
				&& (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).PROCEDUAL < -10
				&& (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).fly2 == false)
				&& ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).magicattack <= 1
						&& (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cnt9 < 1)) {
			// A message value of 0 picks a random skill. Any other value moves the current skill
			// one step, up or down as changeskill2 selects.
			if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).message == 0) {
				if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cooldown0 > 1) {
					{
						// Math.round of random times 5 gives a whole number from 0 to 5. The
						// values 0 and 5 come up half as often as the others, because each covers
						// only half a unit of the random range.
						double _setval = (double) Math.round(Math.random() * 5);
						entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.skill = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				} else {
					{
						// Same rounding over 0 to 14, so every skill slot can be rolled when
						// cooldown0 is 1 or lower.
						double _setval = (double) Math.round(Math.random() * 14);
						entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.skill = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
				// Rolls of 2 or 3 are folded into 1, so those slots are never chosen at random.
				if (2 == (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).skill
						|| 3 == (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).skill) {
					{
						double _setval = (double) 1;
						entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.skill = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
			} else {
				// When changeskill2 is 0, skill steps down by one.
				if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).changeskill2 == 0) {
					{
						double _setval = (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).skill - 1;
						entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.skill = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					// Stepping down onto 2 or 3 lands on 1 instead. For example, 4 goes to 3 and
					// becomes 1, which skips both slots.
					if (2 == (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).skill
							|| 3 == (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).skill) {
						{
							double _setval = (double) 1;
							entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.skill = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
					}
				} else {
					{
						// Any nonzero changeskill2 steps skill up by one.
						double _setval = (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).skill + 1;
						entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.skill = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					// Stepping up onto 2 or 3 jumps to 4. For example, 1 goes to 2 and becomes 4,
					// which mirrors the downward skip.
					if (2 == (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).skill
							|| 3 == (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).skill) {
						{
							double _setval = (double) 4;
							entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.skill = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
					}
				}
			}
			{
				// The resets from here on run on every path that passed the guard, whether skill
				// was rolled or stepped.
				double _setval = (double) 0;
				entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.transform = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// This writes a persistent-data key, which is kept apart from the capability field
			// magicattack that the guard checks.
			entity.getPersistentData().m_128347_("magicattack", 0);
			{
				double _setval = (double) -50;
				entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cnt2 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// Math.max only ever raises the cooldown. A value of 1 becomes 3, while 7 stays 7.
				double _setval = Math.max(3, (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cooldown);
				entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cooldown = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				boolean _setval = false;
				entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.xuligongji2 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// cooldown0 is raised after the roll above has read it. A second call straight
				// after would therefore roll in the narrow range of 0 to 5.
				double _setval = Math.max(3, (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cooldown0);
				entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cooldown0 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = (double) 0;
				entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cleandelay = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = (double) -50;
				entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cnt1 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = (double) -50;
				entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.attack5 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = (double) -50;
				entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cnt3 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = (double) 0;
				entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.xuligonji = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// This wraps the top end round. For example, 14 plus 1 gives 15, which becomes 0.
			if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).skill >= 15) {
				{
					double _setval = (double) 0;
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.skill = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// This wraps the bottom end round. For example, 0 minus 1 gives -1, which becomes 14
			// and so avoids slots 2 and 3.
			if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).skill < 0) {
				{
					double _setval = (double) 14;
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.skill = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		}
	}
}
