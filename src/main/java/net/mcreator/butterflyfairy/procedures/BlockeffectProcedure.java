/*
 * On the end phase of every level tick, copies three game rules into shared variables and counts a
 * countdown down. The rule f_46132_ sets MapVariables.BL, XIAOHUDIEPVP sets
 * WorldVariables.xiaohudiepvp, and BOUNCE sets bounceforce to −0.3 or 0. Each write is followed by
 * syncData, so the new values are pushed out on every tick. Other procedures, such as the block
 * destroyer, read these flags instead of the rules.
 */
package net.mcreator.butterflyfairy.procedures;

import javax.annotation.Nullable;

import net.mcreator.butterflyfairy.init.ButterflyfairyModGameRules;
import net.mcreator.butterflyfairy.network.ButterflyfairyModVariables;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class BlockeffectProcedure {
	@SubscribeEvent
	public static void onWorldTick(TickEvent.LevelTickEvent event) {
		// Only the end phase is handled, so the work runs once per level tick rather than twice.
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.level);
		}
	}

	/**
	 * Lets other code run the same update with no event.
	 */
	public static void execute(LevelAccessor world) {
		execute(null, world);
	}

	private static void execute(@Nullable Event event, LevelAccessor world) {
		if (true == (world.m_6106_().m_5470_()).m_46207_(GameRules.f_46132_)) {
			ButterflyfairyModVariables.MapVariables.get(world).BL = true;
			ButterflyfairyModVariables.MapVariables.get(world).syncData(world);
		} else {
			ButterflyfairyModVariables.MapVariables.get(world).BL = false;
			ButterflyfairyModVariables.MapVariables.get(world).syncData(world);
		}
		if (true == (world.m_6106_().m_5470_()).m_46207_(ButterflyfairyModGameRules.XIAOHUDIEPVP)) {
			ButterflyfairyModVariables.WorldVariables.get(world).xiaohudiepvp = true;
			ButterflyfairyModVariables.WorldVariables.get(world).syncData(world);
		} else {
			ButterflyfairyModVariables.WorldVariables.get(world).xiaohudiepvp = false;
			ButterflyfairyModVariables.WorldVariables.get(world).syncData(world);
		}
		if (true == (world.m_6106_().m_5470_()).m_46207_(ButterflyfairyModGameRules.BOUNCE)) {
			ButterflyfairyModVariables.MapVariables.get(world).bounceforce = -0.3;
			ButterflyfairyModVariables.MapVariables.get(world).syncData(world);
		} else {
			ButterflyfairyModVariables.MapVariables.get(world).bounceforce = 0;
			ButterflyfairyModVariables.MapVariables.get(world).syncData(world);
		}
		// Drops by one on each handled tick with no lower bound, so it goes below zero unless
		// other code resets it.
		ButterflyfairyModVariables.WorldVariables.get(world).countdown = (ButterflyfairyModVariables.WorldVariables.get(world).countdown - 1);
		ButterflyfairyModVariables.WorldVariables.get(world).syncData(world);
	}
}
