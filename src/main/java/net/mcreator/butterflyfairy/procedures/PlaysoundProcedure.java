/*
 * Turns an entity into a fixed, short-lived source of sounds and particles, keeping all of its
 * state in the entity's persistent data. Each call joins the entity to the noCollision2 team,
 * moves it back to its stored startx, starty and startz, and adds one to its "life" counter. On
 * the call that makes "life" 1 it counts CubicsoundreductorEntity instances in a cube around
 * itself. On the call that makes it 2 it turns that count into a damping value and plays particle
 * bursts and sounds chosen by "attacktype", sized by "soundamount" and, for volume, by
 * "bfpowerlevel". Later calls only repeat the setup steps.
 */
package net.mcreator.butterflyfairy.procedures;

import java.util.Comparator;
import java.util.List;

import net.mcreator.butterflyfairy.entity.CubicsoundreductorEntity;
import net.mcreator.butterflyfairy.init.ButterflyfairyModGameRules;
import net.mcreator.butterflyfairy.init.ButterflyfairyModParticleTypes;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The class holds no fields, so separate emitters share no state here; everything one emitter
 * needs between calls lives in its own persistent data.
 */
public class PlaysoundProcedure {
	/**
	 * The x, y and z arguments place every particle burst and sound, while the reducer search is
	 * centered on the entity's own position, so the two can differ. A null entity returns before
	 * anything is touched.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		boolean stop = false;
		boolean exist1 = false;
		boolean exist = false;
		// Damping value built from the reducer count: 0.7 times the count (at least 1) on the
		// emission call, then replaced by its square root on the path for attack types 5 and up.
		// It divides volumes and particle counts and sets the odds that the bursts appear.
		double soundbalabnce = 0;
		double sound2 = 0;
		double sound = 0;
		double zp = 0;
		double yp = 0;
		double xp = 0;
		double range = 0;
		double blockdestoried = 0;
		double emitter = 0;
		double soundamount = 0;
		double amount = 0;
		double knockbackfix = 0;
		double dot2 = 0;
		double dot = 0;
		double velz = 0;
		double vely = 0;
		double blockx = 0;
		double velx = 0;
		double blocky = 0;
		double blockz = 0;
		double attacktype2 = 0;
		double veldiff = 0;
		double vel = 0;
		// Per-type volume factor for attack types 5 and up. It is set once for the lightning
		// impact sound and set again before the beacon sound, so each assignment only feeds the
		// sound that follows it.
		double soundfix = 0;
		double num = 0;
		double num2 = 0;
		// Pitch for the lightning impact and explosion sounds on the path for attack types 5 and
		// up, rising slowly with soundamount.
		double NUM3 = 0;
		entity.m_20331_(true);
		// The phases below test "life" for exactly 1 and 2. An entity whose stored counter already
		// stood at 1 emits without having counted reducers, and one at 2 or more does neither.
		entity.getPersistentData().m_128347_("life", (entity.getPersistentData().m_128459_("life") + 1));
		{
			Entity _ent = entity;
			if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
				// The command source is built from the entity itself at permission level 4, so @s
				// resolves to this entity. The guard means the command only runs when a server is
				// present for the entity.
				_ent.m_20194_().m_129892_().m_230957_(
						new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel ? (ServerLevel) _ent.m_9236_() : null, 4,
								_ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
						"team join noCollision2 @s");
			}
		}
		entity.m_6842_(true);
		entity.m_20256_(new Vec3(0, 0, 0));
		entity.getPersistentData().m_128379_("magic", true);
		{
			Entity _ent = entity;
			// Runs on every call, so the emitter is put back at its stored start coordinates even
			// if something moved it in between. A ServerPlayer also receives the same coordinates
			// through its connection, keeping its current rotation.
			_ent.m_6021_(entity.getPersistentData().m_128459_("startx"), entity.getPersistentData().m_128459_("starty"), entity.getPersistentData().m_128459_("startz"));
			if (_ent instanceof ServerPlayer _serverPlayer)
				_serverPlayer.f_8906_.m_9774_(entity.getPersistentData().m_128459_("startx"), entity.getPersistentData().m_128459_("starty"), entity.getPersistentData().m_128459_("startz"),
						_ent.m_146908_(), _ent.m_146909_());
		}
		entity.m_20242_(true);
		// on the first tick, count the sound reducers around the emitter
		if (1 == (entity.getPersistentData().m_128459_("life"))) {
			{
				// The search center is the entity's position after the reset above, which is the
				// stored start point, not necessarily the x, y, z arguments.
				final Vec3 _center = new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
				// A zero-size box at the center is grown by half the SOUNDBALANCE game rule on
				// every side, so the cube's edge equals the rule value; a rule of 20 searches 10
				// blocks each way.
				List<Entity> _entfound = world
						.m_6443_(Entity.class,
								new AABB(_center, _center).m_82400_((world.m_6106_().m_5470_().m_46215_(ButterflyfairyModGameRules.SOUNDBALANCE)) / 2.0), e -> true)
						.stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
				// Results are sorted by distance, but every match is counted, so the order does
				// not change the result.
				for (Entity entityiterator : _entfound) {
					if ((entityiterator) instanceof CubicsoundreductorEntity) {
						// Adds onto whatever "cubereduction2" already holds rather than starting
						// from zero here. It runs only on the "life" 1 call, so one emitter counts
						// once.
						entity.getPersistentData().m_128347_("cubereduction2", (entity.getPersistentData().m_128459_("cubereduction2") + 1));
					}
				}
			}
		}
		// on the second tick, emit particles and sounds damped by the reducers found
		if (2 == (entity.getPersistentData().m_128459_("life"))) {
			// Pitch for most sounds, falling as soundamount grows: 0 gives 1.05, 100 gives 0.55,
			// 400 gives 0.05.
			num = 1.05 - (0.05 * Math.sqrt(entity.getPersistentData().m_128459_("soundamount")));
			num2 = 0.45 + (0.02 * Math.sqrt(entity.getPersistentData().m_128459_("soundamount")));
			// The emitter counts itself, and an empty search counts as that one reducer, so this is
			// at least 0.7, about 1.2 after the root, and the roll below always passes. Two give
			// 1.4, about an 85% chance; three give 2.1, about 69%.
			soundbalabnce = 0.7 * Math.max(entity.getPersistentData().m_128459_("cubereduction2"), 1);
			// This roll gates only the particle bursts in this block; the sounds for attack types
			// 1 to 4 further down play whether it passes or not.
			if ((Math.random() < 1 / (Math.pow(soundbalabnce, 0.5)))) {
				// The rounded value is the particle count, the three equal values the spread and
				// the last the speed. With soundamount 126 and a damping of 0.7, the divisor is
				// 12.6 × 0.837 ≈ 10.5, giving about 12.0, and 12.0 to the power 1.1 rounds to 15
				// particles.
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ButterflyfairyModParticleTypes.LIGHTING_4.get(), x, y, z,
							(int) Math.round(
									(Math.pow(((entity.getPersistentData().m_128459_("soundamount")) / (Math.pow(soundbalabnce, 0.5) * 12.6)), 1.1))),
							((entity.getPersistentData().m_128459_("soundamount")) / 500), (entity.getPersistentData().m_128459_("soundamount")) / 500,
							(entity.getPersistentData().m_128459_("soundamount")) / 500,
							0.2 * (Math.pow(((entity.getPersistentData().m_128459_("soundamount")) / 456), 0.75)));
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ButterflyfairyModParticleTypes.LIGHT_2.get(), x, y, z,
							(int) Math.round(
									(Math.pow(((entity.getPersistentData().m_128459_("soundamount")) / (Math.pow(soundbalabnce, 0.5) * 12.6)), 1.2))),
							((entity.getPersistentData().m_128459_("soundamount")) / 999), (entity.getPersistentData().m_128459_("soundamount")) / 999,
							(entity.getPersistentData().m_128459_("soundamount")) / 999,
							0.2 * (Math.pow(((entity.getPersistentData().m_128459_("soundamount")) / 565), 0.75)));
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ButterflyfairyModParticleTypes.LIGHTING.get(), x, y, z,
							(int) Math.round(
									(Math.pow(((entity.getPersistentData().m_128459_("soundamount")) / (Math.pow(soundbalabnce, 0.5) * 12.6)), 1.15))),
							((entity.getPersistentData().m_128459_("soundamount")) / 125), (entity.getPersistentData().m_128459_("soundamount")) / 125,
							(entity.getPersistentData().m_128459_("soundamount")) / 125,
							0.02 * (Math.pow(((entity.getPersistentData().m_128459_("soundamount")) / 400), 0.75)));
				// Attack type 4 gets one extra burst here, with its count divided by the full
				// damping value rather than its square root.
				if (4 == (entity.getPersistentData().m_128459_("attacktype"))) {
					if (world instanceof ServerLevel _level)
						_level.m_8767_(ParticleTypes.f_123813_, x, y, z,
								(int) Math.round(((entity.getPersistentData().m_128459_("soundamount")) / (soundbalabnce * 27))),
								((entity.getPersistentData().m_128459_("soundamount")) / 135),
								(entity.getPersistentData().m_128459_("soundamount")) / 135,
								(entity.getPersistentData().m_128459_("soundamount")) / 135,
								0.4 * (Math.pow(((entity.getPersistentData().m_128459_("soundamount")) / 400), 0.75)));
				}
				// Types 3 and 4 skip this whole group; within it, type 6 skips only the first
				// burst and still gets the other three.
				if (!(3 == (entity.getPersistentData().m_128459_("attacktype"))) && !(4 == (entity.getPersistentData().m_128459_("attacktype")))) {
					if (!(6 == (entity.getPersistentData().m_128459_("attacktype")))) {
						if (world instanceof ServerLevel _level)
							_level.m_8767_(ParticleTypes.f_123813_, x, y, z,
									(int) Math.round(((entity.getPersistentData().m_128459_("soundamount")) / (soundbalabnce * 22.5))),
									((entity.getPersistentData().m_128459_("soundamount")) / 145),
									(entity.getPersistentData().m_128459_("soundamount")) / 145,
									(entity.getPersistentData().m_128459_("soundamount")) / 145,
									0.4 * (Math.pow(((entity.getPersistentData().m_128459_("soundamount")) / 555), 0.75)));
					}
					if (world instanceof ServerLevel _level)
						_level.m_8767_(ParticleTypes.f_123759_, x, y, z,
								(int) Math.round(
										(Math.pow(((entity.getPersistentData().m_128459_("soundamount")) / (Math.pow(soundbalabnce, 0.5) * 13.5)), 1.14))),
								((entity.getPersistentData().m_128459_("soundamount")) / 200), (entity.getPersistentData().m_128459_("soundamount")) / 200,
								(entity.getPersistentData().m_128459_("soundamount")) / 200,
								0.1 * (Math.pow(((entity.getPersistentData().m_128459_("soundamount")) / 359), 0.75)));
					if (world instanceof ServerLevel _level)
						_level.m_8767_(ParticleTypes.f_123796_, x, y, z,
								(int) Math.round(
										(Math.pow(((entity.getPersistentData().m_128459_("soundamount")) / (Math.pow(soundbalabnce, 0.5) * 20)), 1.15))),
								((entity.getPersistentData().m_128459_("soundamount")) / 125), (entity.getPersistentData().m_128459_("soundamount")) / 125,
								(entity.getPersistentData().m_128459_("soundamount")) / 125,
								0.2 * (Math.pow(((entity.getPersistentData().m_128459_("soundamount")) / 388), 0.75)));
					if (world instanceof ServerLevel _level)
						_level.m_8767_(ButterflyfairyModParticleTypes.LIGHT_2.get(), x, y, z,
								(int) Math.round(
										(Math.pow(((entity.getPersistentData().m_128459_("soundamount")) / (Math.pow(soundbalabnce, 0.5) * 20)), 1.16))),
								((entity.getPersistentData().m_128459_("soundamount")) / 999), (entity.getPersistentData().m_128459_("soundamount")) / 999,
								(entity.getPersistentData().m_128459_("soundamount")) / 999,
								0.9 * (Math.pow(((entity.getPersistentData().m_128459_("soundamount")) / 388), 0.75)));
				}
			}
			// Only the values 1, 2, 3 and 4 match a branch, so any other value at or below 4 plays
			// nothing here. Each volume is the square root of bfpowerlevel, times a per-sound
			// factor, times the square root of soundamount/200 capped at 2, divided by the damping
			// clamped to 1..999. For example, bfpowerlevel 16, soundamount 200, damping 0.7
			// (clamped up to 1) and factor 0.75 give 4 × 0.75 × 1 / 1 = 3.0. The cap is reached at
			// soundamount 800.
			if (4 >= (entity.getPersistentData().m_128459_("attacktype"))) {
				if (1 == (entity.getPersistentData().m_128459_("attacktype"))) {
					// Type 1 plays the stronghit sound twice at the same volume and pitch, then
					// hit at a slightly lower factor.
					if (world instanceof Level _level) {
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("butterflyfairy" + ":" + "stronghit")), SoundSource.NEUTRAL,
								(float) ((Math.pow((entity.getPersistentData().m_128459_("bfpowerlevel")), 0.5) * 0.75
										* Math.min(2, Math.max((Math.sqrt(((entity.getPersistentData().m_128459_("soundamount")) / 200))), 0)))
										/ Math.min(999, Math.max(soundbalabnce, 1))),
								(float) num);
					}
					if (world instanceof Level _level) {
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("butterflyfairy" + ":" + "stronghit")), SoundSource.NEUTRAL,
								(float) ((Math.pow((entity.getPersistentData().m_128459_("bfpowerlevel")), 0.5) * 0.75
										* Math.min(2, Math.max((Math.sqrt(((entity.getPersistentData().m_128459_("soundamount")) / 200))), 0)))
										/ Math.min(999, Math.max(soundbalabnce, 1))),
								(float) num);
					}
					if (world instanceof Level _level) {
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("butterflyfairy" + ":" + "hit")), SoundSource.NEUTRAL,
								(float) ((Math.pow((entity.getPersistentData().m_128459_("bfpowerlevel")), 0.5) * 0.7
										* Math.min(2, Math.max((Math.sqrt(((entity.getPersistentData().m_128459_("soundamount")) / 200))), 0)))
										/ Math.min(999, Math.max(soundbalabnce, 1))),
								(float) num);
					}
				}
				// Type 2 lowers the pitch of its first two sounds to 0.1 below num and plays
				// guard1 at a fixed 0.9.
				if (2 == (entity.getPersistentData().m_128459_("attacktype"))) {
					if (world instanceof Level _level) {
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("butterflyfairy" + ":" + "c")), SoundSource.NEUTRAL,
								(float) ((Math.pow((entity.getPersistentData().m_128459_("bfpowerlevel")), 0.5) * 0.7
										* Math.min(2, Math.max((Math.sqrt(((entity.getPersistentData().m_128459_("soundamount")) / 200))), 0)))
										/ Math.min(999, Math.max(soundbalabnce, 1))),
								(float) (num - 0.1));
					}
					if (world instanceof Level _level) {
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("butterflyfairy" + ":" + "hit")), SoundSource.NEUTRAL,
								(float) ((Math.pow((entity.getPersistentData().m_128459_("bfpowerlevel")), 0.5) * 0.7
										* Math.min(2, Math.max((Math.sqrt(((entity.getPersistentData().m_128459_("soundamount")) / 200))), 0)))
										/ Math.min(999, Math.max(soundbalabnce, 1))),
								(float) (num - 0.1));
					}
					if (world instanceof Level _level) {
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("butterflyfairy" + ":" + "guard1")), SoundSource.NEUTRAL,
								(float) ((Math.pow((entity.getPersistentData().m_128459_("bfpowerlevel")), 0.5) * 0.72
										* Math.min(2, Math.max((Math.sqrt(((entity.getPersistentData().m_128459_("soundamount")) / 200))), 0)))
										/ Math.min(999, Math.max(soundbalabnce, 1))),
								0.9f);
					}
				}
				// Type 3 plays the same three sounds as type 1 with larger factors, 0.82 and 0.8.
				if (3 == (entity.getPersistentData().m_128459_("attacktype"))) {
					if (world instanceof Level _level) {
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("butterflyfairy" + ":" + "stronghit")), SoundSource.NEUTRAL,
								(float) ((Math.pow((entity.getPersistentData().m_128459_("bfpowerlevel")), 0.5) * 0.82
										* Math.min(2, Math.max((Math.sqrt(((entity.getPersistentData().m_128459_("soundamount")) / 200))), 0)))
										/ Math.min(999, Math.max(soundbalabnce, 1))),
								(float) num);
					}
					if (world instanceof Level _level) {
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("butterflyfairy" + ":" + "stronghit")), SoundSource.NEUTRAL,
								(float) ((Math.pow((entity.getPersistentData().m_128459_("bfpowerlevel")), 0.5) * 0.82
										* Math.min(2, Math.max((Math.sqrt(((entity.getPersistentData().m_128459_("soundamount")) / 200))), 0)))
										/ Math.min(999, Math.max(soundbalabnce, 1))),
								(float) num);
					}
					if (world instanceof Level _level) {
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("butterflyfairy" + ":" + "hit")), SoundSource.NEUTRAL,
								(float) ((Math.pow((entity.getPersistentData().m_128459_("bfpowerlevel")), 0.5) * 0.8
										* Math.min(2, Math.max((Math.sqrt(((entity.getPersistentData().m_128459_("soundamount")) / 200))), 0)))
										/ Math.min(999, Math.max(soundbalabnce, 1))),
								(float) num);
					}
				}
				// Type 4 drops the pitch to 0.2 below num for its first two sounds and plays its
				// last three at a fixed 0.9.
				if (4 == (entity.getPersistentData().m_128459_("attacktype"))) {
					if (world instanceof Level _level) {
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("butterflyfairy" + ":" + "c")), SoundSource.NEUTRAL,
								(float) ((Math.pow((entity.getPersistentData().m_128459_("bfpowerlevel")), 0.5) * 0.9
										* Math.min(2, Math.max((Math.sqrt(((entity.getPersistentData().m_128459_("soundamount")) / 200))), 0)))
										/ Math.min(999, Math.max(soundbalabnce, 1))),
								(float) (num - 0.2));
					}
					if (world instanceof Level _level) {
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("butterflyfairy" + ":" + "stronghit")), SoundSource.NEUTRAL,
								(float) ((Math.pow((entity.getPersistentData().m_128459_("bfpowerlevel")), 0.5) * 0.9
										* Math.min(2, Math.max((Math.sqrt(((entity.getPersistentData().m_128459_("soundamount")) / 200))), 0)))
										/ Math.min(999, Math.max(soundbalabnce, 1))),
								(float) (num - 0.2));
					}
					if (world instanceof Level _level) {
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("butterflyfairy" + ":" + "guard1")), SoundSource.NEUTRAL,
								(float) ((Math.pow((entity.getPersistentData().m_128459_("bfpowerlevel")), 0.5) * 0.94
										* Math.min(2, Math.max((Math.sqrt(((entity.getPersistentData().m_128459_("soundamount")) / 200))), 0)))
										/ Math.min(999, Math.max(soundbalabnce, 1))),
								0.9f);
					}
					if (world instanceof Level _level) {
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("butterflyfairy" + ":" + "sword")), SoundSource.NEUTRAL,
								(float) ((Math.pow((entity.getPersistentData().m_128459_("bfpowerlevel")), 0.5) * 0.94
										* Math.min(2, Math.max((Math.sqrt(((entity.getPersistentData().m_128459_("soundamount")) / 200))), 0)))
										/ Math.min(999, Math.max(soundbalabnce, 1))),
								0.9f);
					}
					if (world instanceof Level _level) {
						// The crit sound uses a cube root of soundamount/200, so its cap of 2 is
						// reached only at soundamount 1600; soundamount 25 gives 0.5.
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.attack.crit")), SoundSource.NEUTRAL,
								(float) ((Math.pow((entity.getPersistentData().m_128459_("bfpowerlevel")), 0.5) * 1
										* Math.min(2, Math.max((Math.cbrt(((entity.getPersistentData().m_128459_("soundamount")) / 200))), 0)))
										/ Math.min(999, Math.max(soundbalabnce, 1))),
								0.9f);
					}
				}
			}
			// Types of 5 and up take this path except 10.5; a value strictly between 4 and 5
			// matches neither path.
			if (5 <= (entity.getPersistentData().m_128459_("attacktype")) && 10.5 != (entity.getPersistentData().m_128459_("attacktype"))) {
				// From here on the damping is the square root of 0.7 × count, so the rolls below
				// keep the odds of the first roll. The divisors clamp it to at least 1: one, two
				// or three reducers (0.84, 1.18, 1.45) divide by 1, 1.18 and 1.45.
				soundbalabnce = (Math.pow(soundbalabnce, 0.5));
				// soundamount 160 gives 0.3 × 1 + 0.3 = 0.6; soundamount 1280 gives 0.3 × 2 + 0.3
				// = 0.9.
				NUM3 = 0.3 * (Math.cbrt(((entity.getPersistentData().m_128459_("soundamount")) / 160))) + 0.3;
				// Passes with the same odds as the earlier roll, but each roll is drawn anew, so
				// one burst group can appear while another is skipped.
				if ((Math.random() < 1 / soundbalabnce)) {
					// The count here is truncated rather than rounded: soundamount 225 gives 10 to
					// the power 1.12 ≈ 13.2, so 13 particles at a damping of 1.
					if (world instanceof ServerLevel _level)
						_level.m_8767_(ParticleTypes.f_123813_, x, y, z,
								(int) ((Math.pow(((entity.getPersistentData().m_128459_("soundamount")) / 22.5), 1.12))
										/ Math.min(999, Math.max(soundbalabnce, 1))),
								(entity.getPersistentData().m_128459_("soundamount")) / 100, (entity.getPersistentData().m_128459_("soundamount")) / 100,
								(entity.getPersistentData().m_128459_("soundamount")) / 100,
								0.35 * (Math.sqrt(((entity.getPersistentData().m_128459_("soundamount")) / 455))));
					if (world instanceof ServerLevel _level)
						_level.m_8767_(ParticleTypes.f_123796_, x, y, z,
								(int) ((Math.pow(((entity.getPersistentData().m_128459_("soundamount")) / 22.5), 1.12))
										/ Math.min(999, Math.max(soundbalabnce, 1))),
								(entity.getPersistentData().m_128459_("soundamount")) / 99, (entity.getPersistentData().m_128459_("soundamount")) / 99,
								(entity.getPersistentData().m_128459_("soundamount")) / 99,
								0.2 * (Math.sqrt(((entity.getPersistentData().m_128459_("soundamount")) / 500))));
					if (world instanceof ServerLevel _level)
						_level.m_8767_(ButterflyfairyModParticleTypes.SMOKE.get(), x, y, z,
								(int) ((Math.pow(((entity.getPersistentData().m_128459_("soundamount")) / 22.5), 1.12))
										/ Math.min(999, Math.max(soundbalabnce, 1))),
								(entity.getPersistentData().m_128459_("soundamount")) / 123, (entity.getPersistentData().m_128459_("soundamount")) / 123,
								(entity.getPersistentData().m_128459_("soundamount")) / 123,
								0.1 * (Math.sqrt(((entity.getPersistentData().m_128459_("soundamount")) / 800))));
					// This burst uses a smaller divisor of 18 but a spread of only
					// soundamount/9000, so its particles stay tightly packed.
					if (world instanceof ServerLevel _level)
						_level.m_8767_(ButterflyfairyModParticleTypes.LIGHTING_2.get(), x, y, z,
								(int) ((Math.pow(((entity.getPersistentData().m_128459_("soundamount")) / 18), 1.08))
										/ Math.min(999, Math.max(soundbalabnce, 1))),
								(entity.getPersistentData().m_128459_("soundamount")) / 9000, (entity.getPersistentData().m_128459_("soundamount")) / 9000,
								(entity.getPersistentData().m_128459_("soundamount")) / 9000,
								0.2 * (Math.sqrt(((entity.getPersistentData().m_128459_("soundamount")) / 800))));
					if (world instanceof ServerLevel _level)
						_level.m_8767_(ParticleTypes.f_175834_, x, y, z,
								(int) ((Math.pow(((entity.getPersistentData().m_128459_("soundamount")) / 11), 1.19))
										/ Math.min(999, Math.max(soundbalabnce, 1))),
								(entity.getPersistentData().m_128459_("soundamount")) / 135, (entity.getPersistentData().m_128459_("soundamount")) / 135,
								(entity.getPersistentData().m_128459_("soundamount")) / 135,
								0.25 * (Math.sqrt(((entity.getPersistentData().m_128459_("soundamount")) / 800))));
				}
				// Only emissions with soundamount above 68 get this extra burst, which has its own
				// roll at the same odds.
				if ((67 + 1) < (entity.getPersistentData().m_128459_("soundamount"))) {
					if ((Math.random() < 1 / soundbalabnce)) {
						if (world instanceof ServerLevel _level)
							_level.m_8767_(ParticleTypes.f_123747_, x, y, z,
									(int) ((Math.pow(((entity.getPersistentData().m_128459_("soundamount")) / 72), 1.45))
											/ Math.min(999, Math.max(soundbalabnce, 1))),
									(entity.getPersistentData().m_128459_("soundamount")) / 175,
									(entity.getPersistentData().m_128459_("soundamount")) / 175,
									(entity.getPersistentData().m_128459_("soundamount")) / 175,
									0.4 * (Math.pow(((entity.getPersistentData().m_128459_("soundamount")) / 400), 0.75)));
					}
				}
				// Types 5, 7, 8, 12 and 13 skip the lightning impact; every other value from 5 up,
				// including 6, 9, 10 and 11, plays it.
				if (!(12 == (entity.getPersistentData().m_128459_("attacktype"))) && !(7 == (entity.getPersistentData().m_128459_("attacktype")))
						&& !(13 == (entity.getPersistentData().m_128459_("attacktype"))) && !(5 == (entity.getPersistentData().m_128459_("attacktype")))
						&& !(8 == (entity.getPersistentData().m_128459_("attacktype")))) {
					// 11 gives 0.5, 9 gives 0.56, 10 gives 0.60 and any other type 1; the later
					// checks override the else branch.
					if (11 == (entity.getPersistentData().m_128459_("attacktype"))) {
						soundfix = 0.5;
					} else {
						soundfix = 1;
					}
					if (9 == (entity.getPersistentData().m_128459_("attacktype"))) {
						soundfix = 0.56;
					}
					if (10 == (entity.getPersistentData().m_128459_("attacktype"))) {
						soundfix = 0.60;
					}
					// Unlike the other sounds, this volume also grows linearly with
					// soundamount/180. For example, bfpowerlevel 8 (8 to the 0.67 ≈ 4.03),
					// soundamount 180, soundfix 1 and damping 1 give 0.3 × 4.03 × 1 × 1.01 ≈ 1.22.
					if (world instanceof Level _level) {
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS
								.getValue(new ResourceLocation("entity.lightning_bolt.impact")), SoundSource.NEUTRAL,
								(float) ((Math.pow((entity.getPersistentData().m_128459_("bfpowerlevel")), 0.67) * 0.3
										* ((entity.getPersistentData().m_128459_("soundamount")) / 180)
										* Math.min(2, Math.max((Math.cbrt((((entity.getPersistentData().m_128459_("soundamount")) * soundfix) / 175))), 0)))
										/ Math.min(999, Math.max(soundbalabnce, 1))),
								(float) NUM3);
					}
				}
				// Types 5 and 13 add the thunder sound at a fixed pitch of 1.0.
				if ((5 == (entity.getPersistentData().m_128459_("attacktype"))) || (13 == (entity.getPersistentData().m_128459_("attacktype")))) {
					if (world instanceof Level _level) {
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.lightning_bolt.thunder")), SoundSource.NEUTRAL,
								(float) ((Math.pow((entity.getPersistentData().m_128459_("bfpowerlevel")), 0.67) * 0.7
										* Math.min(2, Math.max((Math.cbrt(((entity.getPersistentData().m_128459_("soundamount")) / 175))), 0)))
										/ Math.min(999, Math.max(soundbalabnce, 1))),
								1.0f);
					}
				}
				// Every type on this path plays the explosion; type 7 gets a factor of 0.15
				// instead of 0.77, about a fifth of the volume.
				if (!(7 == (entity.getPersistentData().m_128459_("attacktype")))) {
					if (world instanceof Level _level) {
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.NEUTRAL,
								(float) ((Math.pow((entity.getPersistentData().m_128459_("bfpowerlevel")), 0.67) * 0.77
										* Math.min(2, Math.max((Math.cbrt(((entity.getPersistentData().m_128459_("soundamount")) / 175))), 0)))
										/ Math.min(999, Math.max(soundbalabnce, 1))),
								(float) NUM3);
					}
				} else {
					if (world instanceof Level _level) {
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.NEUTRAL,
								(float) ((Math.pow((entity.getPersistentData().m_128459_("bfpowerlevel")), 0.67) * 0.15
										* Math.min(2, Math.max((Math.cbrt(((entity.getPersistentData().m_128459_("soundamount")) / 175))), 0)))
										/ Math.min(999, Math.max(soundbalabnce, 1))),
								(float) NUM3);
					}
				}
				// Type 11 skips the beacon sound. Type 9 scales soundamount by 0.7 inside its cube
				// root and the rest by 1, overwriting the value used for the impact sound above.
				if (!(11 == (entity.getPersistentData().m_128459_("attacktype")))) {
					if (9 == (entity.getPersistentData().m_128459_("attacktype"))) {
						soundfix = 0.7;
					} else {
						soundfix = 1;
					}
					// The divisor squares the damping back to 0.7 × count, clamped to 1..99999, so
					// this sound falls off faster with reducers: three give 2.1 here against about
					// 1.45 for the other sounds.
					if (world instanceof Level _level) {
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.beacon.deactivate")), SoundSource.NEUTRAL,
								(float) ((Math.pow((entity.getPersistentData().m_128459_("bfpowerlevel")), 0.67) * 0.8
										* Math.min(2, Math.max((Math.cbrt((((entity.getPersistentData().m_128459_("soundamount")) * soundfix) / 175))), 0)))
										/ Math.min(99999, Math.max((Math.pow(soundbalabnce, 2)), 1))),
								(float) num);
					}
				}
				// Types 6, 7, 9 and 13 get these bursts, behind one more roll at the same odds as
				// before.
				if (((7 == (entity.getPersistentData().m_128459_("attacktype"))) || (6 == (entity.getPersistentData().m_128459_("attacktype")))
						|| (9 == (entity.getPersistentData().m_128459_("attacktype"))) || (13 == (entity.getPersistentData().m_128459_("attacktype"))))
						&& (Math.random() < 1 / soundbalabnce)) {
					// Only type 13 gets this extra burst, which uses the larger divisor of 22.5.
					if ((13 == (entity.getPersistentData().m_128459_("attacktype"))) && (world instanceof ServerLevel _level))
						_level.m_8767_(ParticleTypes.f_123796_, x, y, z,
								(int) ((Math.pow(((entity.getPersistentData().m_128459_("soundamount")) / 22.5), 1.08))
										/ Math.min(999, Math.max(soundbalabnce, 1))),
								(entity.getPersistentData().m_128459_("soundamount")) / 156, (entity.getPersistentData().m_128459_("soundamount")) / 156,
								(entity.getPersistentData().m_128459_("soundamount")) / 156,
								0.26 * (Math.pow(((entity.getPersistentData().m_128459_("soundamount")) / 400), 0.75)));
					if (world instanceof ServerLevel _level)
						_level.m_8767_(ParticleTypes.f_123796_, x, y, z,
								(int) ((Math.pow(((entity.getPersistentData().m_128459_("soundamount")) / 29), 1.12))
										/ Math.min(999, Math.max(soundbalabnce, 1))),
								(entity.getPersistentData().m_128459_("soundamount")) / 156, (entity.getPersistentData().m_128459_("soundamount")) / 156,
								(entity.getPersistentData().m_128459_("soundamount")) / 156,
								0.26 * (Math.pow(((entity.getPersistentData().m_128459_("soundamount")) / 434), 0.75)));
					if (world instanceof ServerLevel _level)
						_level.m_8767_(ParticleTypes.f_123813_, x, y, z,
								(int) ((Math.pow(((entity.getPersistentData().m_128459_("soundamount")) / 29), 1.11))
										/ Math.min(999, Math.max(soundbalabnce, 1))),
								(entity.getPersistentData().m_128459_("soundamount")) / 156, (entity.getPersistentData().m_128459_("soundamount")) / 156,
								(entity.getPersistentData().m_128459_("soundamount")) / 156,
								0.4 * (Math.pow(((entity.getPersistentData().m_128459_("soundamount")) / 500), 0.75)));
					// Types 6 and 7 add a further burst once soundamount passes 125. At 162 the
					// base is 2, and 2 to the power 1.4 truncates to 2 particles with a damping of
					// 1.
					if (125 < (entity.getPersistentData().m_128459_("soundamount"))
							&& ((7 == (entity.getPersistentData().m_128459_("attacktype"))) || (6 == (entity.getPersistentData().m_128459_("attacktype"))))) {
						if (world instanceof ServerLevel _level)
							_level.m_8767_(ParticleTypes.f_123812_, x, y, z,
									(int) ((Math.pow(((entity.getPersistentData().m_128459_("soundamount")) / 81), 1.4))
											/ Math.min(999, Math.max(soundbalabnce, 1))),
									(entity.getPersistentData().m_128459_("soundamount")) / 175,
									(entity.getPersistentData().m_128459_("soundamount")) / 175,
									(entity.getPersistentData().m_128459_("soundamount")) / 175,
									0.4 * (Math.pow(((entity.getPersistentData().m_128459_("soundamount")) / 500), 0.75)));
					}
				}
			}
		}
	}
}
