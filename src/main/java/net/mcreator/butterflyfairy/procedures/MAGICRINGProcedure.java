/*
 * Draws a flat ring of particles around the entity on each living-entity tick while the
 * player-variable flag xiaohudie is 1, usemagic is true and the persisted magicattack value is
 * above 10. The ring's centre is the entity's position minus the persisted deltax, deltay and
 * deltaz values. Two nested loops walk 61 angle steps and two radii. Each point emits particles
 * with a chance set by the persisted bfpowerlevel.
 */
package net.mcreator.butterflyfairy.procedures;

import javax.annotation.Nullable;

import net.mcreator.butterflyfairy.init.ButterflyfairyModParticleTypes;
import net.mcreator.butterflyfairy.network.ButterflyfairyModVariables;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class MAGICRINGProcedure {
	@SubscribeEvent
	public static void onEntityTick(LivingEvent.LivingTickEvent event) {
		execute(event, event.getEntity().m_9236_(), event.getEntity());
	}

	/**
	 * Public entry point for callers outside the event bus; it passes a null event into the same
	 * logic.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		BlockState blockstate = Blocks.f_50016_.m_49966_();
		double amount = 0;
		double slow = 0;
		double KILLINGFORCE = 0;
		double COUNT = 0;
		double velocity = 0;
		double remain = 0;
		double xpos = 0;
		double ypos = 0;
		double zpos = 0;
		double kick = 0;
		double ybias = 0;
		double zbias = 0;
		double xbias = 0;
		double RANGE = 0;
		double attacktimer = 0;
		double attacktimer2 = 0;
		double rand = 0;
		// When the capability is absent, orElse supplies a new PlayerVariables, so the test reads
		// that instance's default field values instead.
		if (((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xiaohudie == 1
				&& (entity.getPersistentData().m_128459_("magicattack") > 10) && (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new ButterflyfairyModVariables.PlayerVariables())).usemagic)) {
			attacktimer = 180;
			// attacktimer starts at 180 and drops by 6 before each of the 61 passes, so angles run
			// from 174 down to -186 degrees; that is a full 360-degree sweep whose first and last
			// points coincide.
			for (int index0 = 0; index0 < 61; index0++) {
				attacktimer = attacktimer - 6;
				// The radius is reset to 0.4 here and raised by 0.3 before each inner pass, giving
				// radii 0.7 and 1.0.
				attacktimer2 = 0.4;
				for (int index1 = 0; index1 < 2; index1++) {
					attacktimer2 = attacktimer2 + 0.3;
					// x uses the cosine and z the sine of the angle, while y has no angular term,
					// so the ring lies horizontal at the offset centre's height.
					xpos = entity.m_20185_() + (-1 * entity.getPersistentData().m_128459_("deltax")) + Math.cos(Math.toRadians(attacktimer)) * attacktimer2;
					ypos = entity.m_20186_() + (-1 * entity.getPersistentData().m_128459_("deltay"));
					zpos = entity.m_20189_() + (-1 * entity.getPersistentData().m_128459_("deltaz")) + Math.sin(Math.toRadians(attacktimer)) * attacktimer2;
					rand = 1 + Math.random();
					// Math.random() is in [0, 1), so a bfpowerlevel of 1 or more lights every
					// point and 0 or less lights none.
					if (Math.random() < entity.getPersistentData().m_128459_("bfpowerlevel")) {
						// Particles are only sent when the world is a ServerLevel; on any other
						// world this loop produces nothing visible.
						if (world instanceof ServerLevel _level)
							_level.m_8767_(ButterflyfairyModParticleTypes.LIGHT_5.get(), xpos, ypos, zpos, 1, 0.01, 0.01, 0.01, 0);
						// A rare extra: about 3% of lit points also get a burst of two
						// wider-spread particle types.
						if (Math.random() < 0.03) {
							if (world instanceof ServerLevel _level)
								_level.m_8767_(ParticleTypes.f_123809_, xpos, ypos, zpos, 1, 0.5, 0.5, 0.5, 0.05);
							if (world instanceof ServerLevel _level)
								_level.m_8767_(ButterflyfairyModParticleTypes.SMOKE_2.get(), xpos, ypos, zpos, 1, 0.4, 0.4, 0.4, 0.7);
						}
						if (Math.random() < 0.025) {
							if (world instanceof ServerLevel _level)
								_level.m_8767_(ButterflyfairyModParticleTypes.LIGHT_3.get(), xpos, ypos, zpos, 1, 1, 1, 1, 0);
						}
					}
				}
			}
		}
	}
}
