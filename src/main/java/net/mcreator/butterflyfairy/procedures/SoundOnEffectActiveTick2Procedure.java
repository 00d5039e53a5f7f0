/*
 * Plays impact sounds at a block position stored in the entity's persistent data under exp1, exp2
 * and exp3. A numeric soundtype from 1 to 5 picks one to three sounds. A separate attacktype2 of
 * at least 1 adds explosion and lightning sounds, so both groups can play in one call. Every
 * volume starts from the stored damagesound value and is divided by a number read from the
 * entity's active SOUND effect, so a larger effect value plays the same hit more quietly. Nothing
 * plays unless the world is a Level, and no stored value is changed here.
 */
package net.mcreator.butterflyfairy.procedures;

import net.mcreator.butterflyfairy.init.ButterflyfairyModMobEffects;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;

public class SoundOnEffectActiveTick2Procedure {

	/**
	 * Needs the tags written beforehand. A missing tag reads as 0, which for soundtype and
	 * attacktype2 means nothing plays.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null) {
			return;
		}
		double sound = 0;
		// Only whole values 1 to 5 match a branch below, because each branch compares for
		// equality; a value such as 1.5 or 6 passes this check yet plays nothing.
		if (entity.getPersistentData().m_128459_("soundtype") >= 1) {
			sound = entity.getPersistentData().m_128459_("damagesound");
			if (1 == entity.getPersistentData().m_128459_("soundtype")) {
				if (world instanceof Level _level) {
					// Volume is damagesound divided by the number read from the SOUND effect,
					// raised to at least 1, and the last argument is the pitch. With damagesound 3
					// and an effect value of 2, this hit plays at 1.5, and the stronghit and
					// explosion sounds that follow play at (0.1 + 3) / 2 = 1.55.
					_level.m_5594_(null,
							BlockPos.m_274561_(entity.getPersistentData().m_128459_("exp1"), entity.getPersistentData().m_128459_("exp2"),
									entity.getPersistentData().m_128459_("exp3")),
							ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("butterflyfairy:hit")), SoundSource.NEUTRAL,
							(float) (sound / (entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(ButterflyfairyModMobEffects.SOUND.get())
									? Math.max(_livEnt.m_21124_(ButterflyfairyModMobEffects.SOUND.get()).m_19564_(), 1)
									: 0)),
							0.9f);
				}
				// The three sounds share one position and differ only in event, an extra 0.1 on
				// the volume, and pitch.
				if (world instanceof Level _level) {
					_level.m_5594_(null,
							BlockPos.m_274561_(entity.getPersistentData().m_128459_("exp1"), entity.getPersistentData().m_128459_("exp2"),
									entity.getPersistentData().m_128459_("exp3")),
							ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("butterflyfairy:stronghit")), SoundSource.NEUTRAL,
							(float) ((0.1 + sound)
									/ (entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(ButterflyfairyModMobEffects.SOUND.get())
											? Math.max(_livEnt.m_21124_(ButterflyfairyModMobEffects.SOUND.get()).m_19564_(), 1)
											: 0)),
							0.7f);
				}
				if (world instanceof Level _level) {
					_level.m_5594_(null,
							BlockPos.m_274561_(entity.getPersistentData().m_128459_("exp1"), entity.getPersistentData().m_128459_("exp2"),
									entity.getPersistentData().m_128459_("exp3")),
							ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.NEUTRAL,
							(float) ((0.1 + sound)
									/ (entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(ButterflyfairyModMobEffects.SOUND.get())
											? Math.max(_livEnt.m_21124_(ButterflyfairyModMobEffects.SOUND.get()).m_19564_(), 1)
											: 0)),
							0.2f);
				}
			}
			// Type 2 subtracts 0.1 before dividing and then scales. With damagesound 3 and effect
			// value 2, the first sound plays at 0.75 * 2.9 / 2 = 1.0875 and the second at 0.8 *
			// 2.9 / 2 = 1.16.
			if (2 == entity.getPersistentData().m_128459_("soundtype")) {
				if (world instanceof Level _level) {
					_level.m_5594_(null,
							BlockPos.m_274561_(entity.getPersistentData().m_128459_("exp1"), entity.getPersistentData().m_128459_("exp2"),
									entity.getPersistentData().m_128459_("exp3")),
							ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("butterflyfairy:c")), SoundSource.NEUTRAL,
							(float) (0.75 * ((sound - 0.1)
									/ (entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(ButterflyfairyModMobEffects.SOUND.get())
											? Math.max(_livEnt.m_21124_(ButterflyfairyModMobEffects.SOUND.get()).m_19564_(), 1)
											: 0))),
							0.6f);
				}
				if (world instanceof Level _level) {
					_level.m_5594_(null,
							BlockPos.m_274561_(entity.getPersistentData().m_128459_("exp1"), entity.getPersistentData().m_128459_("exp2"),
									entity.getPersistentData().m_128459_("exp3")),
							ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("butterflyfairy:hit")), SoundSource.NEUTRAL,
							(float) (0.8 * ((sound - 0.1)
									/ (entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(ButterflyfairyModMobEffects.SOUND.get())
											? Math.max(_livEnt.m_21124_(ButterflyfairyModMobEffects.SOUND.get()).m_19564_(), 1)
											: 0))),
							0.2f);
				}
			}
			// Type 3 plays only stronghit, at damagesound over the effect value, with pitch 0.9.
			if (3 == entity.getPersistentData().m_128459_("soundtype")) {
				if (world instanceof Level _level) {
					_level.m_5594_(null,
							BlockPos.m_274561_(entity.getPersistentData().m_128459_("exp1"), entity.getPersistentData().m_128459_("exp2"),
									entity.getPersistentData().m_128459_("exp3")),
							ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("butterflyfairy:stronghit")), SoundSource.NEUTRAL,
							(float) (sound / (entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(ButterflyfairyModMobEffects.SOUND.get())
									? Math.max(_livEnt.m_21124_(ButterflyfairyModMobEffects.SOUND.get()).m_19564_(), 1)
									: 0)),
							0.9f);
				}
			}
			// Type 4 uses the same minus-0.1 scaling as type 2, with stronghit weighted 0.9 and
			// the c sound weighted 0.6.
			if (4 == entity.getPersistentData().m_128459_("soundtype")) {
				if (world instanceof Level _level) {
					_level.m_5594_(null,
							BlockPos.m_274561_(entity.getPersistentData().m_128459_("exp1"), entity.getPersistentData().m_128459_("exp2"),
									entity.getPersistentData().m_128459_("exp3")),
							ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("butterflyfairy:stronghit")), SoundSource.NEUTRAL,
							(float) (0.9 * ((sound - 0.1)
									/ (entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(ButterflyfairyModMobEffects.SOUND.get())
											? Math.max(_livEnt.m_21124_(ButterflyfairyModMobEffects.SOUND.get()).m_19564_(), 1)
											: 0))),
							0.2f);
				}
				if (world instanceof Level _level) {
					_level.m_5594_(null,
							BlockPos.m_274561_(entity.getPersistentData().m_128459_("exp1"), entity.getPersistentData().m_128459_("exp2"),
									entity.getPersistentData().m_128459_("exp3")),
							ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("butterflyfairy:c")), SoundSource.NEUTRAL,
							(float) (0.6 * ((sound - 0.1)
									/ (entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(ButterflyfairyModMobEffects.SOUND.get())
											? Math.max(_livEnt.m_21124_(ButterflyfairyModMobEffects.SOUND.get()).m_19564_(), 1)
											: 0))),
							0.6f);
				}
			}
			// Type 5 plays the explosion and thunder events, both at the plain quotient and at
			// pitch 0.2.
			if (5 == entity.getPersistentData().m_128459_("soundtype")) {
				if (world instanceof Level _level) {
					_level.m_5594_(null,
							BlockPos.m_274561_(entity.getPersistentData().m_128459_("exp1"), entity.getPersistentData().m_128459_("exp2"),
									entity.getPersistentData().m_128459_("exp3")),
							ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.NEUTRAL,
							(float) (sound / (entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(ButterflyfairyModMobEffects.SOUND.get())
									? Math.max(_livEnt.m_21124_(ButterflyfairyModMobEffects.SOUND.get()).m_19564_(), 1)
									: 0)),
							0.2f);
				}
				if (world instanceof Level _level) {
					_level.m_5594_(null,
							BlockPos.m_274561_(entity.getPersistentData().m_128459_("exp1"), entity.getPersistentData().m_128459_("exp2"),
									entity.getPersistentData().m_128459_("exp3")),
							ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.lightning_bolt.thunder")),
							SoundSource.NEUTRAL, (float) (sound / (entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(ButterflyfairyModMobEffects.SOUND.get())
									? Math.max(_livEnt.m_21124_(ButterflyfairyModMobEffects.SOUND.get()).m_19564_(), 1)
									: 0)),
							0.2f);
				}
			}
		}
		// This is checked independently of soundtype, so an entity with both tags set hears both
		// groups. The sound value is re-read from the same damagesound tag.
		if (entity.getPersistentData().m_128459_("attacktype2") >= 1) {
			sound = entity.getPersistentData().m_128459_("damagesound");
			// The explosion and thunder play at pitch 1 and the lightning impact at 0.25, all
			// three at damagesound over the effect value.
			if (world instanceof Level _level) {
				_level.m_5594_(null,
						BlockPos.m_274561_(entity.getPersistentData().m_128459_("exp1"), entity.getPersistentData().m_128459_("exp2"),
								entity.getPersistentData().m_128459_("exp3")),
						ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.NEUTRAL,
						(float) (sound / (entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(ButterflyfairyModMobEffects.SOUND.get())
								? Math.max(_livEnt.m_21124_(ButterflyfairyModMobEffects.SOUND.get()).m_19564_(), 1)
								: 0)),
						1);
			}
			if (world instanceof Level _level) {
				_level.m_5594_(null,
						BlockPos.m_274561_(entity.getPersistentData().m_128459_("exp1"), entity.getPersistentData().m_128459_("exp2"),
								entity.getPersistentData().m_128459_("exp3")),
						ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.lightning_bolt.impact")), SoundSource.NEUTRAL,
						(float) (sound / (entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(ButterflyfairyModMobEffects.SOUND.get())
								? Math.max(_livEnt.m_21124_(ButterflyfairyModMobEffects.SOUND.get()).m_19564_(), 1)
								: 0)),
						0.25f);
			}
			if (world instanceof Level _level) {
				_level.m_5594_(null,
						BlockPos.m_274561_(entity.getPersistentData().m_128459_("exp1"), entity.getPersistentData().m_128459_("exp2"),
								entity.getPersistentData().m_128459_("exp3")),
						ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.lightning_bolt.thunder")), SoundSource.NEUTRAL,
						(float) (sound / (entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(ButterflyfairyModMobEffects.SOUND.get())
								? Math.max(_livEnt.m_21124_(ButterflyfairyModMobEffects.SOUND.get()).m_19564_(), 1)
								: 0)),
						1);
			}
		}
	}
}
