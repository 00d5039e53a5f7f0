/*
 * Breaks one block just ahead of the player, at most once per cooldown. When destroydelay is below
 * 1 it resets it to 20; then, if xiaohudie is 1, it targets the cell one look-vector step from the
 * entity, raised by the weapon offset. The block goes only if its hardness is non-negative and at
 * least 1 below the stored killingforce. A level event is then issued and a server setblock air
 * command clears the cell.
 */
package net.mcreator.butterflyfairy.procedures;

import net.mcreator.butterflyfairy.network.ButterflyfairyModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class Blockdestroy2Procedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double x = 0;
		double y = 0;
		double z = 0;
		double POWER = 0;
		double range = 0;
		double distance = 0;
		double power2 = 0;
		double radianArc = 0;
		double d = 0;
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
		double f = 0;
		double grifing = 0;
		double positionfix = 0;
		double ignorepose = 0;
		double armr = 0;
		double damagelevel = 0;
		double kick = 0;
		// destroydelay is reset to 20 before the xiaohudie test, so the cooldown restarts even
		// when nothing is broken; this method never lowers it.
		if ((entity.getPersistentData().m_128459_("destroydelay")) < 1) {
			// Same weapon offset choice as the cube breaker, without writing the swimlevel key.
			if ((((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)).m_41720_() instanceof SwordItem)) {
				WEAPONTYPE = (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).SWIMLEVEL;
			} else if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).attack5 > 0) {
				WEAPONTYPE = 1;
			} else {
				WEAPONTYPE = (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).SWIMLEVEL;
			}
			entity.getPersistentData().m_128347_("destroydelay", (float) 20);
			if (((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xiaohudie) == 1) {
				POWER = 2;
				power2 = 2.6;
				if (!ButterflyfairyModVariables.MapVariables.get(world).BL) {
					power2 = 0.01;
				}
				// Coordinates are floored and shifted by 0.5 to the block centre. y is kept at
				// least the entity's Y, so a downward look vector cannot target below the feet.
				x = 0.5 + Math.floor(entity.m_20185_() + entity.getPersistentData().m_128459_("lookvectorx") * 1);
				y = (0.5 + Math.floor(Math.min(99999, Math.max(entity.m_20186_() + (entity.getPersistentData().m_128459_("lookvectory") * 1) + WEAPONTYPE, entity.m_20186_()))));
				z = Math.floor(entity.m_20189_() + entity.getPersistentData().m_128459_("lookvectorz") * 1) + 0.5;
				// With killingforce 3, blocks of hardness up to 2 pass; negative hardness never
				// passes.
				if ((world.m_8055_(BlockPos.m_274561_(x, y, z)).m_60800_(world, BlockPos.m_274561_(x, y, z)) >= 0 && world.m_8055_(BlockPos.m_274561_(x, y, z)).m_60800_(world, BlockPos.m_274561_(x, y, z)) + 1 <= entity.getPersistentData().m_128459_("killingforce"))) {
					world.m_46796_(2001, BlockPos.m_274561_(x, y, z), Block.m_49956_(world.m_8055_(BlockPos.m_274561_(x, y, z))));
					if (world instanceof ServerLevel _level)
						_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
								"setblock ~ ~ ~ minecraft:air replace");
				}
			}
		}
	}
}
