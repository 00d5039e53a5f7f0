/*
 * Builds the focus text for an entity whose player variables have xiaohudie equal to 1. It returns
 * an empty string otherwise, or when the entity is null. The shown value is increasedistance
 * truncated to one decimal and clamped to 0..20, and the tick handler recomputes it for every
 * living entity.
 */
package net.mcreator.butterflyfairy.procedures;

import javax.annotation.Nullable;

import net.mcreator.butterflyfairy.network.ButterflyfairyModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class SpearfocusProcedure {
	@SubscribeEvent
	public static void onEntityTick(LivingEvent.LivingTickEvent event) {
		execute(event, event.getEntity());
	}

	public static String execute(Entity entity) {
		return execute(null, entity);
	}

	private static String execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return "";
		if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xiaohudie == 1) {
			// Math.max(1, -1) is 1, so both powers are 10. A value of 3.47 becomes 34 and then
			// 3.4, and -0.36 becomes -0.3 before the clamp lifts it to 0.
			return (String) ("\u7126\u8ddd/focus:" + Math.min(20, Math.max((float) ((int) (Math.pow(10, Math.min(8, Math.max(1, -1))) * (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).increasedistance)
					/ (float) Math.pow(10, Math.min(8, Math.max(1, -1)))), 0)));
		}
		return "";
	}
}
