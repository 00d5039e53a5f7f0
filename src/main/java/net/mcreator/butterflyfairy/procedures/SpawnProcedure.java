/*
 * Resets a fixed set of the entity's persistent counters each time an entity joins a level, either
 * through the Forge event or when another procedure calls execute directly. All nine values are
 * set to 0 except hurtlevel, which starts at 2, so state kept in these tags does not carry over a
 * rejoin.
 */
package net.mcreator.butterflyfairy.procedures;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class SpawnProcedure {
	@SubscribeEvent
	public static void onEntitySpawned(EntityJoinLevelEvent event) {
		execute(event, event.getEntity());
	}

	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null) {
			return;
		}
		entity.getPersistentData().m_128347_("attacked", 0);
		entity.getPersistentData().m_128347_("attacked2", 0);
		entity.getPersistentData().m_128347_("delay", 0);
		entity.getPersistentData().m_128347_("index", 0);
		entity.getPersistentData().m_128347_("hurtlevel", 2);
		entity.getPersistentData().m_128347_("hurteffectstop", 0);
		entity.getPersistentData().m_128347_("attackpriority", 0);
		entity.getPersistentData().m_128347_("iteration3", 0);
		entity.getPersistentData().m_128347_("iteration00", 0);
	}
}
