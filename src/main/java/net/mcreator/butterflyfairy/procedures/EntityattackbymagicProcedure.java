/*
 * Cancels incoming attacks in three cases. The first is an entity of one of nine mod entity types.
 * The second is a xiaohudie-flagged entity hit by one particular damage type. The third is the
 * same kind of entity hit by a second damage type while its cnt5 is above -10. Cancellation
 * happens only when an event is present and cancelable, so calling the public execute overload,
 * which passes no event, cancels nothing.
 */
package net.mcreator.butterflyfairy.procedures;

import javax.annotation.Nullable;

import net.mcreator.butterflyfairy.entity.CubicsoundreductorEntity;
import net.mcreator.butterflyfairy.entity.Magicmiss2Entity;
import net.mcreator.butterflyfairy.entity.Magicmiss3Entity;
import net.mcreator.butterflyfairy.entity.Magicmiss4Entity;
import net.mcreator.butterflyfairy.entity.Magicmiss5Entity;
import net.mcreator.butterflyfairy.entity.Magicmiss6Entity;
import net.mcreator.butterflyfairy.entity.MagicmissEntity;
import net.mcreator.butterflyfairy.entity.Targeta2Entity;
import net.mcreator.butterflyfairy.entity.TargetaEntity;
import net.mcreator.butterflyfairy.network.ButterflyfairyModVariables;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class EntityattackbymagicProcedure {
	@SubscribeEvent
	public static void onEntityAttacked(LivingAttackEvent event) {
		// Guards against a missing event or target before the source and entity are read.
		if (event == null || event.getEntity() == null) {
			return;
		}
		execute(event, event.getSource(), event.getEntity());
	}

	public static void execute(DamageSource damagesource, Entity entity) {
		execute(null, damagesource, entity);
	}

	private static void execute(@Nullable Event event, DamageSource damagesource, Entity entity) {
		if (damagesource == null || entity == null)
			return;
		// These nine types ignore every attack; the later checks still run and may cancel the same
		// event again.
		if (entity instanceof TargetaEntity || entity instanceof Targeta2Entity || entity instanceof CubicsoundreductorEntity || entity instanceof Magicmiss3Entity || entity instanceof Magicmiss6Entity
				|| entity instanceof Magicmiss5Entity || entity instanceof MagicmissEntity || entity instanceof Magicmiss2Entity || entity instanceof Magicmiss4Entity) {
			if (event != null && event.isCancelable()) {
				event.setCanceled(true);
			}
		}
		if (1 == (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xiaohudie) {
			// Damage of this one type is blocked for any entity whose capability marks xiaohudie
			// as 1.
			if (damagesource.m_276093_(DamageTypes.f_268612_)) {
				if (event != null && event.isCancelable()) {
					event.setCanceled(true);
				}
			}
		}
		if (1 == (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xiaohudie) {
			// Strict comparison: a cnt5 of -9 still blocks the second damage type, while -10 or
			// lower lets it through.
			if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cnt5 > -10) {
				if (damagesource.m_276093_(DamageTypes.f_268613_)) {
					if (event != null && event.isCancelable()) {
						event.setCanceled(true);
					}
				}
			}
		}
	}
}
