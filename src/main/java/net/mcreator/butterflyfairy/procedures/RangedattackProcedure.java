/*
 * On each tick of a non-player living entity, on the side where world.m_5776_() is false,
 * increments a persistent counter named index. On the tick that counter equals 1, it adds a
 * knockback impulse to the entity's motion. The impulse is read from the entity's own persistent
 * data keys x_jituifangxiang, y_jituifangxiang and z_jituifangxiang. Players are excluded here;
 * the player-tick procedure applies the same formula from capability fields instead.
 */
package net.mcreator.butterflyfairy.procedures;

import javax.annotation.Nullable;

import net.mcreator.butterflyfairy.entity.CubicsoundreductorEntity;
import net.mcreator.butterflyfairy.entity.Targeta2Entity;
import net.mcreator.butterflyfairy.entity.TargetaEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class RangedattackProcedure {
	@SubscribeEvent
	public static void onEntityTick(LivingEvent.LivingTickEvent event) {
		// Runs for every living entity on each tick. The world passed in is used only for the side
		// check below.
		execute(event, event.getEntity().m_9236_(), event.getEntity());
	}

	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double armr = 0;
		double damagelevel = 0;
		double de = 0;
		double mass = 0;
		double fix = 0;
		// Also skips CubicsoundreductorEntity, TargetaEntity and Targeta2Entity, so those types
		// never receive this impulse.
		if ((!world.m_5776_()) && !((entity instanceof Player)) && !((entity instanceof CubicsoundreductorEntity)) && !((entity instanceof Targeta2Entity))
				&& !((entity instanceof TargetaEntity))) {
			// The counter is stored as a double in persistent data, so it survives saves. It keeps
			// rising after 1, which stops the impulse from repeating.
			entity.getPersistentData().m_128347_("index", (entity.getPersistentData().m_128459_("index") + 1));
			if (entity.getPersistentData().m_128459_("index") == 1) {
				// Uses the same clamped divisor as the player version. For example, if the product
				// m_20205_()² × m_20206_() is 4, the divisor is 2, and an x_jituifangxiang of 3
				// adds 1.5 to x. The y term is added at half weight.
				entity.m_20256_(new Vec3(entity.m_20184_().m_7096_()
								+ 1 * entity.getPersistentData().m_128459_("x_jituifangxiang") / Math.min(999, Math.max(Math.sqrt(Math.pow(entity.m_20205_(), 2) * entity.m_20206_()), 1)),
							entity.m_20184_().m_7098_()
									+ 0.5 * entity.getPersistentData().m_128459_("y_jituifangxiang") / Math.min(999, Math.max(Math.sqrt(Math.pow(entity.m_20205_(), 2) * entity.m_20206_()), 1)),
							entity.m_20184_().m_7094_()
									+ 1 * entity.getPersistentData().m_128459_("z_jituifangxiang") / Math.min(999, Math.max(Math.sqrt(Math.pow(entity.m_20205_(), 2) * entity.m_20206_()), 1))));
			}
		}
	}
}
