/*
 * Applies a mid-air boost to an entity when a set of capability conditions all hold, then charges
 * its cost. execute reads the player-variables capability, falling back to a fresh default object
 * when it is absent, and checks the gates. It then bumps the doublejump1 counter and picks one of
 * three motion branches from the current speed and the "fakes" persistent flag. Finally it deducts
 * 8 power, sets a cooldown of 4 and plays a glass-step sound. Every stored write goes through
 * ifPresent and syncPlayerVariables, so an entity without the capability still gets motion and
 * sound but keeps no changed values.
 */
package net.mcreator.butterflyfairy.procedures;

import net.mcreator.butterflyfairy.init.ButterflyfairyModParticleTypes;
import net.mcreator.butterflyfairy.network.ButterflyfairyModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class DoublejumpProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double amount = 0;
		double WEAPONTYPE = 0;
		double vel = 0;
		double dot = 0;
		// All six gates must pass: xiaohudie exactly 1, fly2 false, doublejumpcd below 1,
		// doublejump1 at most 3, power above 100, and the MobEffects.f_19597_ level below 5 (0
		// when the entity is not a LivingEntity or lacks the effect). Because doublejump1 rises by
		// one per pass, starting from 0 it allows four boosts before this gate fails.
		if (((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()))
				.xiaohudie == 1)
				&& (!((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new ButterflyfairyModVariables.PlayerVariables())).fly2))
				&& (((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()))
				.doublejumpcd < 1))
				&& (((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()))
				.doublejump1 <= 3))
				&& (((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()))
				.power > 100))
				&& (entity instanceof LivingEntity _entity && _entity.m_21023_(MobEffects.f_19597_)
				? _entity.m_21124_(MobEffects.f_19597_).m_19564_()
				: 0) < 5) {
			{
				// The new counter is computed from the read copy and written back only when the
				// capability exists.
				double _setval = (((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()))
						.doublejump1)
						+ 1);
				entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.doublejump1 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// vel is the length of the m_20184_ vector; for example components (0.3, 0, 0.4) give
			// 0.5.
			vel = Math.sqrt(entity.m_20184_().m_7096_() * entity.m_20184_().m_7096_()
					+ entity.m_20184_().m_7098_() * entity.m_20184_().m_7098_()
					+ entity.m_20184_().m_7094_() * entity.m_20184_().m_7094_());
			// Above a speed of 1, or when the Player's m_150110_().f_35935_ flag is set, no boost
			// is added: the vector is rewritten with its own components and f_19789_ is cleared.
			if ((vel > 1) || ((entity instanceof Player _plr ? _plr.m_150110_().f_35935_ : false))) {
				entity.m_20256_(new Vec3(entity.m_20184_().m_7096_(), entity.m_20184_().m_7098_(), entity.m_20184_().m_7094_()));
				entity.f_19789_ = (float) 0;
				// Particle chance equals bfpowerlevel, so a value of 1 or more always spawns and 0
				// or less never does; spawning only runs on a ServerLevel.
				if (Math.random() < (entity.getPersistentData().m_128459_("bfpowerlevel")))
					{
					if (world instanceof ServerLevel _level)
						_level.m_8767_(ParticleTypes.f_123759_, (entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_()), 6, 0.5, 0.5, 0.5, 0.5);
					if (world instanceof ServerLevel _level)
						_level.m_8767_(ButterflyfairyModParticleTypes.LIGHT_2.get(), (entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_()), 3, 0.5, 0.5, 0.5, 0.1);
				}
			} else {
				if(true==entity.getPersistentData().m_128471_("fakes"))
				{
					// The boost scale is bfpowerlevel × clamp(1.4 − vel, 0, 1.4) × clamp(1 − 0.2 ×
					// effect level, 0, 1). For example, power level 0.5, vel 0.4 and effect level
					// 1 give 0.5 × 1.0 × 0.8 = 0.4, and times −2 that is −0.8 per unit of the
					// m_20154_ x and z components. The y component is left alone, so the push is
					// horizontal and reversed.
					entity.m_20256_(new Vec3(entity.m_20184_().m_7096_() + ((entity.getPersistentData().m_128459_("bfpowerlevel")) * (Math.min(1.4, Math.max(1.4 - vel, 0))) * -2 * (entity.m_20154_().f_82479_)* (Math.min(1,Math.max(1-0.2*(entity instanceof LivingEntity _entity && _entity.m_21023_(MobEffects.f_19597_) ?_entity.m_21124_(MobEffects.f_19597_).m_19564_():0),0)))),entity.m_20184_().m_7098_(),entity.m_20184_().m_7094_() + ((entity.getPersistentData().m_128459_("bfpowerlevel")) * (Math.min(1.4, Math.max(1.4 - vel, 0))) * -2 * (entity.m_20154_().f_82481_)* (Math.min(1,Math.max(1-0.2*(entity instanceof LivingEntity _entity && _entity.m_21023_(MobEffects.f_19597_) ?_entity.m_21124_(MobEffects.f_19597_).m_19564_():0),0))))));
					// The fake branch resets "doublejump" to 0 and, for players, also calls
					// m_6135_.
					entity.getPersistentData().m_128347_("doublejump", 0);
					if (entity instanceof Player _player)
						_player.m_6135_();
				}
				else {
					// Same scale, but with +2 on all three m_20154_ components; with the numbers
					// above, each component adds 0.8 times its value.
					entity.m_20256_(new Vec3(entity.m_20184_().m_7096_() + ((entity.getPersistentData().m_128459_("bfpowerlevel")) * (Math.min(1.4, Math.max(1.4 - vel, 0))) * 2 * (entity.m_20154_().f_82479_)* (Math.min(1,Math.max(1-0.2*(entity instanceof LivingEntity _entity && _entity.m_21023_(MobEffects.f_19597_) ?_entity.m_21124_(MobEffects.f_19597_).m_19564_():0),0)))), entity.m_20184_().m_7098_() + ((entity.getPersistentData().m_128459_("bfpowerlevel")) * (Math.min(1.4, Math.max(1.4 - vel, 0))) * 2 * (entity.m_20154_().f_82480_)* (Math.min(1,Math.max(1-0.2*(entity instanceof LivingEntity _entity && _entity.m_21023_(MobEffects.f_19597_) ?_entity.m_21124_(MobEffects.f_19597_).m_19564_():0),0)))),
							entity.m_20184_().m_7094_() + ((entity.getPersistentData().m_128459_("bfpowerlevel")) * (Math.min(1.4, Math.max(1.4 - vel, 0))) * 2 * (entity.m_20154_().f_82481_)* (Math.min(1,Math.max(1-0.2*(entity instanceof LivingEntity _entity && _entity.m_21023_(MobEffects.f_19597_) ?_entity.m_21124_(MobEffects.f_19597_).m_19564_():0),0))))));
					// "doublejump" is set to 21 only when m_20142_ holds; otherwise its stored
					// value is left unchanged.
					if(entity.m_20142_())
						entity.getPersistentData().m_128347_((((net.minecraft.world.entity.Entity)entity).m_20142_())?"doublejump":"doublejump", 21);
				}
				// f_19789_ is cleared in both boost branches, just as in the high-speed branch.
				entity.f_19789_ = (float) 0;
				if (Math.random() < (entity.getPersistentData().m_128459_("bfpowerlevel"))) {
					if (world instanceof ServerLevel _level)
						_level.m_8767_(ParticleTypes.f_123759_, (entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_()), 6, 0.5, 0.5, 0.5, 0.5);
					if (world instanceof ServerLevel _level)
						_level.m_8767_(ButterflyfairyModParticleTypes.LIGHT_2.get(), (entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_()), 3, 0.5, 0.5, 0.5, 0.1);
				}
			}
			{
				// Each pass costs 8 power; since the gate requires more than 100, the result stays
				// above 92.
				double _setval = ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).power - 8);
				entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.power = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// A cooldown of 4 makes the doublejumpcd < 1 gate fail until the value drops below
				// 1 again.
				double _setval = 4;
				entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.doublejumpcd = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			if (world instanceof Level _level) {
				// When m_5776_ is false, m_5594_ is called with a null player; otherwise m_7785_
				// is used. Both use bfpowerlevel as the volume and 1 as the pitch.
				if (!_level.m_5776_()) {
					_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
							ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.glass.step")), SoundSource.NEUTRAL,
							(float) entity.getPersistentData().m_128459_("bfpowerlevel"), 1);
				} else {
					_level.m_7785_((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_()),
							ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.glass.step")), SoundSource.NEUTRAL,
							(float) entity.getPersistentData().m_128459_("bfpowerlevel"), 1, false);
				}
			}
		}
	}
}
