/*
 * Starts a charged attack for an entity whose capability xiaohudie is 1, after first forcing
 * cooldown and cooldown4 up to at least 20 whenever power is 999 or less or the bfpowerlevel tag
 * is below 0.1. When every gate on the capability fields and persistent tags passes, it resets the
 * attack's persistent counters, sets magicattack to 1 and the usemagic tag to true, and, if
 * flyingtick is below 1, sets xuligongji2. A skill above 5 further sets flashmovecount to 4 and
 * cooldown to 40.
 */
package net.mcreator.butterflyfairy.procedures;

import net.mcreator.butterflyfairy.network.ButterflyfairyModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;

public class Xuli1Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		double amount = 0;
		double KILLINGFORCE = 0;
		double COUNT = 0;
		double velocity = 0;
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
		double weapon = 0;
		double WEAPONTYPE = 0;
		double kick = 0;
		double rollAngle = 0;
		double horizontalOffsetDir = 0;
		double dMajor = 0;
		double circleDistanceConstant = 0;
		double radianSteps = 0;
		double arcStart = 0;
		// Each getCapability(...).orElse read falls back to a new PlayerVariables when the
		// capability is missing, so reads never fail, but every write goes through ifPresent and
		// is dropped in that case.
		if (1 == entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).xiaohudie) {
			// With the capability present, this step pushes cooldown to 20 or more, which fails
			// the cooldown < 0 test below, so an attack needs bfpowerlevel of at least 0.1 as well
			// as power above 999. Example: power 1500 and bfpowerlevel 0.05 raise cooldown from -3
			// to 20, and nothing starts.
			if (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).power <= 999
					|| entity.getPersistentData().m_128459_("bfpowerlevel") < 0.1) {
				{
					// Math.max leaves a cooldown already above 20 unchanged rather than lowering
					// it.
					double _setval = Math.max(20,
							entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).cooldown);
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.cooldown = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = Math.max(20,
							entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).cooldown4);
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.cooldown4 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// All nine conditions must hold together: stopattack and fly2 false, cooldown0 below
			// 1, both cooldowns negative, power above 999, magicattack at most 1 in both the
			// capability and the persistent tag, and cnt7 below -1.
			if (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).stopattack == false
					&& entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).fly2 == false
					&& entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).cooldown0 < 1
					&& entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).cooldown < 0
					&& entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).cooldown4 < 0
					&& entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).power > 999
					&& entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).magicattack <= 1
					&& entity.getPersistentData().m_128459_("magicattack") <= 1
					&& entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).cnt7 < -1) {
				// A held SwordItem always takes SWIMLEVEL. Any other item, including the
				// ItemStack.f_41583_ checked for a non-living entity, takes 1 when attack5 is
				// positive, else SWIMLEVEL.
				if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof SwordItem) {
					WEAPONTYPE = entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).SWIMLEVEL;
				} else {
					if (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).attack5 > 0) {
						WEAPONTYPE = 1;
					} else {
						WEAPONTYPE = entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).SWIMLEVEL;
					}
				}
				// These persistent counters restart from 0 for the new attack. magicattack 1 is
				// written to both the tag and the capability and still satisfies the <= 1 gate, so
				// on its own it does not block a later call.
				entity.getPersistentData().m_128347_("iteration", 0);
				entity.getPersistentData().m_128347_("magicattack", 1);
				entity.getPersistentData().m_128347_("missilepower", 0);
				entity.getPersistentData().m_128347_("times", 0);
				{
					double _setval = 1;
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.magicattack = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					boolean _setval = false;
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.fly2 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// Of these persistent flags for the new attack, only usemagic is set true; the
				// rest are cleared.
				entity.getPersistentData().m_128379_("stopblockdestructionsound", false);
				entity.getPersistentData().m_128379_("huixuanti", false);
				entity.getPersistentData().m_128379_("special", false);
				entity.getPersistentData().m_128379_("usemagic", true);
				entity.getPersistentData().m_128379_("startusemagic", false);
				// xiaohudie == 1 and cooldown < 1 already follow from the outer checks, since
				// nothing in between changes them, so flyingtick below 1 decides whether
				// xuligongji2 is set.
				if (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).xiaohudie == 1
						&& entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).flyingtick < 1
						&& entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).cooldown < 1) {
					{
						boolean _setval = true;
						entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.xuligongji2 = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					// Setting cooldown to 40 here keeps the outer cooldown < 0 gate shut until
					// cooldown drops below 0 again.
					if (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).skill > 5) {
						{
							boolean _setval = true;
							entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.usemagic = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
						entity.getPersistentData().m_128347_("flashmovecount", 4);
						{
							double _setval = 40;
							entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.cooldown = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
					}
				}
			}
		}
	}
}
