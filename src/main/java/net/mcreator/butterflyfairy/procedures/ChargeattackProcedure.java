/*
 * Each living tick, for entities with xiaohudie 1 and skill at most 5, it acts on cnt8. When cnt8
 * is 3, it plays a sound at the position stored in the persisted sendsoundx, sendsoundy and
 * sendsoundz values. When cnt8 is 1, it hands the tick's world and coordinates to
 * ATTACK6Procedure. Because this runs every tick, the sound plays again on each tick that cnt8
 * stays 3. The sound volume scales with bfpowerlevel and xuligonji, and pitch is fixed at 0.9.
 */
package net.mcreator.butterflyfairy.procedures;

import javax.annotation.Nullable;

import net.mcreator.butterflyfairy.network.ButterflyfairyModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TridentItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber
public class ChargeattackProcedure {
	@SubscribeEvent
	public static void onEntityTick(LivingEvent.LivingTickEvent event) {
		// Passes the entity's own level and current x, y, z, so ATTACK6Procedure receives the
		// entity's position at this tick.
		execute(event, event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), event.getEntity());
	}

	/**
	 * Public entry for callers without an event; it behaves the same as the tick path.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xiaohudie) == 1
				&& ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).skill) <= 5) {
			if (((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cnt8) == 3) {
				// Only a trident or sword in the main hand selects the mod's sword sound. Any
				// other item, including an empty hand or a non-living entity's empty stack, uses
				// the wither shoot sound.
				if (!((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof TridentItem) && !((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof SwordItem)) {
					// Sounds can only be played through a Level, so other LevelAccessor kinds skip
					// it.
					if (world instanceof Level _level)
						_level.m_5594_(null, BlockPos.m_274561_(entity.getPersistentData().m_128459_("sendsoundx"), entity.getPersistentData().m_128459_("sendsoundy"), entity.getPersistentData().m_128459_("sendsoundz")),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.wither.shoot")), SoundSource.NEUTRAL,
								(float) (entity.getPersistentData().m_128459_("bfpowerlevel") * (1 + ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji) * 0.03)), 0.9f);
				} else {
					if (world instanceof Level _level)
						_level.m_5594_(null, BlockPos.m_274561_(entity.getPersistentData().m_128459_("sendsoundx"), entity.getPersistentData().m_128459_("sendsoundy"), entity.getPersistentData().m_128459_("sendsoundz")),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("butterflyfairy:sword")), SoundSource.NEUTRAL,
								(float) (entity.getPersistentData().m_128459_("bfpowerlevel") * (0.95 + ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji) * 0.02)), 0.9f);
				}
			}
			// cnt8 cannot be both 3 and 1, and nothing above changes it, so at most one branch
			// acts per tick.
			if (((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cnt8) == 1) {
				ATTACK6Procedure.execute(world, x, y, z, entity);
			}
		}
	}
}
