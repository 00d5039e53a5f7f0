/*
 * Performs a limited-charge flash move when xiaohudie is 1 and fly2 is off. A press succeeds only
 * with charges left, magicattack above 10 and the cooldown below -10; it spends one charge, sets
 * the synced flashmove variable to 3, and plays sounds and particles scaled by bfpowerlevel.
 * Charges and cooldown are doubles in the entity's persistent data. Once charges reach zero they
 * refill to four and the cooldown is pushed to 125, so this method only ever raises the cooldown.
 */
package net.mcreator.butterflyfairy.procedures;

import net.mcreator.butterflyfairy.init.ButterflyfairyModParticleTypes;
import net.mcreator.butterflyfairy.network.ButterflyfairyModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;

public class FlashmoveOnKeyPressedProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double count2 = 0;
		double zbias3 = 0;
		double ybias = 0;
		double count = 0;
		double ybias2 = 0;
		double ybias3 = 0;
		double ybias4 = 0;
		double zbias = 0;
		double xbias = 0;
		double xbias3 = 0;
		double xbias2 = 0;
		double zbias2 = 0;
		boolean stop = false;
		boolean stop4 = false;
		boolean stop2 = false;
		boolean stop3 = false;
		if (1 == entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).xiaohudie
				&& !(entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).fly2)) {
			if (entity.getPersistentData().m_128459_("flashmovecount") > 0 && entity.getPersistentData().m_128459_("magicattack") > 10 && entity.getPersistentData().m_128459_("magicattack") > 10
					&& entity.getPersistentData().m_128459_("allowinstantmovecool") < -10) {
				// Spending a charge and setting the cooldown to 3 together means an immediate
				// second press fails the below -10 test.
				entity.getPersistentData().m_128347_("flashmovecount", (entity.getPersistentData().m_128459_("flashmovecount") - 1));
				entity.getPersistentData().m_128347_("allowinstantmovecool", 3);
				{
					double _setval = 3;
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.flashmove = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// Both sounds play at the entity's position raised by SWIMLEVEL, at a volume of
				// 0.6 times bfpowerlevel here and 1.23 times below, so a level of 0 is silent. The
				// pitch clamps 0.1 × (cooldown + 10) to the range 0..1; with the cooldown just set
				// to 3 this gives 1.3, which is clamped to 1.
				if (world instanceof Level _level)
					_level.m_5594_(null,
							BlockPos.m_274561_(entity.m_20185_(), (entity.m_20186_()
									+ entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).SWIMLEVEL), entity.m_20189_()),
							ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.wither.shoot")), SoundSource.NEUTRAL,
							(float) (0.6 * entity.getPersistentData().m_128459_("bfpowerlevel")), (float) Math.min(1, Math.max(0.1 * (entity.getPersistentData().m_128459_("allowinstantmovecool") + 10), 0)));
				if (world instanceof Level _level)
					_level.m_5594_(null,
							BlockPos.m_274561_(entity.m_20185_(), (entity.m_20186_()
									+ entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).SWIMLEVEL), entity.m_20189_()),
							ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("butterflyfairy:blow")), SoundSource.NEUTRAL,
							(float) (1.23 * entity.getPersistentData().m_128459_("bfpowerlevel")), (float) Math.min(1, Math.max(0.1 * (entity.getPersistentData().m_128459_("allowinstantmovecool") + 10), 0)));
				// Math.random() returns a value in [0,1), so a bfpowerlevel of 1 or more always
				// shows the particles, 0 or less never does, and 0.5 shows them about half the
				// time.
				if (Math.random() < entity.getPersistentData().m_128459_("bfpowerlevel")) {
					if (world instanceof ServerLevel _level)
						_level.m_8767_(ParticleTypes.f_123759_, (entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_()), 6, 0.5, 0.5, 0.5, 0.5);
					if (world instanceof ServerLevel _level)
						_level.m_8767_(ParticleTypes.f_123747_, (entity.m_20185_()),
								(entity.m_20186_() + entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).SWIMLEVEL), (entity.m_20189_()), 1,
								0.5, 0.5, 0.5, 0.1);
					if (world instanceof ServerLevel _level)
						_level.m_8767_(ParticleTypes.f_123813_, (entity.m_20185_()),
								(entity.m_20186_() + entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).SWIMLEVEL), (entity.m_20189_()), 1,
								0.5, 0.5, 0.5, 0.1);
					if (world instanceof ServerLevel _level)
						_level.m_8767_(ButterflyfairyModParticleTypes.LIGHT_2.get(), (entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_()), 3, 0.5, 0.5, 0.5, 0.1);
				}
			}
			// Runs after the spend step on the same press, so using the last charge (1 to 0)
			// refills the count to 4 and sets the cooldown to 125 at once. Missing persistent data
			// reads as 0, so the very first press only sets these values and does not fire.
			if (entity.getPersistentData().m_128459_("flashmovecount") <= 0) {
				entity.getPersistentData().m_128347_("flashmovecount", 4);
				entity.getPersistentData().m_128347_("allowinstantmovecool", 125);
			}
		}
	}
}
