/*
 * Runs once per tick for a tamed projectile entity that has an owner, and drives its whole flight
 * from values kept in its own persistent data and its owner's. A tick counter first holds the
 * projectile beside the owner while the owner's xuligongji2 flag is true, then launches it along
 * the owner's stored look vector. After launch it scans for players and mobs within 11 blocks and
 * checks line of sight. For a visible target it spawns a short-lived Targeta2 marker at the
 * nearest point of that target's box and stores a unit pull vector; with no marker it steers
 * toward a point moving out along the owner's view. Energy drains every tick and sets the power
 * that scales particles, sound volume and killing force, and each tick ends with
 * Dodamage2Procedure calls spaced along the velocity.
 */
package net.mcreator.butterflyfairy.procedures;

import java.util.Comparator;
import java.util.List;

import net.mcreator.butterflyfairy.entity.MagicmissEntity;
import net.mcreator.butterflyfairy.entity.Targeta2Entity;
import net.mcreator.butterflyfairy.init.ButterflyfairyModEntities;
import net.mcreator.butterflyfairy.init.ButterflyfairyModGameRules;
import net.mcreator.butterflyfairy.init.ButterflyfairyModParticleTypes;
import net.mcreator.butterflyfairy.network.ButterflyfairyModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Holds no state of its own; everything that must survive between ticks lives in the entity's and
 * owner's persistent data or the owner's player-variables capability.
 */
public class MagicmissileWhileProjectileFlyingTickProcedure {
	/**
	 * x, y and z are used only as the position for the sounds; every other position is read live
	 * from the entity, its owner or the scanned targets.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// A null entity ends the tick before any persistent data is touched.
		if (entity == null)
			return;
		// stop and stop21 each allow at most one marker spawn per tick, for mobs and for players.
		// stop3 records a blocked line of sight, and stop5 records that the projectile already
		// sits inside a target's box, which blocks spawning for the rest of the scan.
		boolean hitblock = false;
		boolean stop = false;
		boolean stop21 = false;
		boolean stop3 = false;
		boolean reclaim = false;
		boolean stop5 = false;
		double radianArc = 0;
		double ypos = 0;
		double zpos = 0;
		double d = 0;
		double xpos = 0;
		double verticalOffset = 0;
		double DETECTOR = 0;
		double sign = 0;
		double i = 0;
		double horizontalOffsetMag = 0;
		double weapon = 0;
		double WEAPONTYPE = 0;
		double kick = 0;
		double rollAngle = 0;
		double horizontalOffsetDir = 0;
		double dMajor = 0;
		double circleDistanceConstant = 0;
		double radianSteps = 0;
		double arcStart = 0;
		double magicfocus = 0;
		double amount = 0;
		double sound = 0;
		double posx = 0;
		double posy = 0;
		double posz = 0;
		double ticktime = 0;
		double angelfix = 0;
		double dist = 0;
		double dist2 = 0;
		double KILLINGFORCE = 0;
		double COUNT = 0;
		double velocity = 0;
		double horzdistance = 0;
		double timer1 = 0;
		double timer2 = 0;
		double veldiff = 0;
		double velocity2 = 0;
		double detecttime = 0;
		double powerreduce = 0;
		double ydetect = 0;
		double raycast = 0;
		double xdetect = 0;
		double ybias2 = 0;
		double skillrange = 0;
		double iteration = 0;
		double xbias2 = 0;
		double zbias2 = 0;
		double zdetect = 0;
		double count2 = 0;
		double speedfactor = 0;
		double blockx = 0;
		double blocky = 0;
		double blockz = 0;
		double velx = 0;
		double vely = 0;
		double velz = 0;
		double raycast2 = 0;
		double raycast3 = 0;
		double dist3 = 0;
		double xdetect2 = 0;
		double ydetect2 = 0;
		double zdetect2 = 0;
		double xbias3 = 0;
		double ybias3 = 0;
		double zbias3 = 0;
		double xdetect3 = 0;
		double ydetect3 = 0;
		double zdetect3 = 0;
		double xbias = 0;
		double ybias = 0;
		double zbias = 0;
		double veldiff2 = 0;
		double xb = 0;
		double yb = 0;
		double zb = 0;
		double priority = 0;
		double vec1 = 0;
		double vec2 = 0;
		double vec3 = 0;
		double attacktimer = 0;
		// Everything below runs only for a tamed entity whose owner is present, so the repeated
		// owner lookups inside cannot yield null once past this test.
		if ((entity instanceof TamableAnimal _tamIsTame21 ? _tamIsTame21.m_21824_() : false)
				&& (entity instanceof TamableAnimal _tamComp12 ? _tamComp12.m_269323_() : null) != null) {
			// Tagging itself with "magic" makes the mob filter below skip this projectile and any
			// other projectile carrying the same tag.
			entity.getPersistentData().m_128379_("magic", (true));
			// cnt counts every tick without reset and only paces the ambient sound, which plays
			// when it is a multiple of 12.
			entity.getPersistentData().m_128347_("cnt", entity.getPersistentData().m_128459_("cnt") + 1);
			// missileentitytick is the phase clock. From 5 upward it gets a second increment in
			// the flight block, so after launch it advances two per tick.
			entity.getPersistentData().m_128347_("missileentitytick", entity.getPersistentData().m_128459_("missileentitytick") + 1);
			// The discard applies on the server only, and the rest of this tick still runs on the
			// removed entity.
			if (0 < ((entity instanceof TamableAnimal _tamComp26 ? _tamComp26.m_269323_() : null).getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new ButterflyfairyModVariables.PlayerVariables())).cancelskill && !entity.m_9236_().m_5776_()) {
				entity.m_146870_();
			}
			// reclaim is true only while the clock is at most 8, so a recall can only happen
			// before the projectile has flown far.
			if ((8) >= entity.getPersistentData().m_128459_("missileentitytick")) {
				reclaim = true;
			} else {
				reclaim = false;
			}
			// Recall the missile next to the owner while the charge skill is still active
			if (true == ((entity instanceof TamableAnimal _tamComp43 ? _tamComp43.m_269323_() : null).getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligongji2
					&& (2) < entity.getPersistentData().m_128459_("missileentitytick") && reclaim) {
				powerreduce = 1;
				entity.m_20256_(new Vec3(0, 0, 0));
				{
					Entity _ent = entity;
					// Places the projectile at the owner's position plus the randx, randy and
					// randz offsets kept in its persistent data, after zeroing its velocity so it
					// does not drift.
					_ent.m_6021_((entity instanceof TamableAnimal _tamComp51 ? _tamComp51.m_269323_() : null).m_20185_() + entity.getPersistentData().m_128459_("randx"),
							(entity instanceof TamableAnimal _tamComp56 ? _tamComp56.m_269323_() : null).m_20186_() + entity.getPersistentData().m_128459_("randy"),
							(entity instanceof TamableAnimal _tamComp62 ? _tamComp62.m_269323_() : null).m_20189_() + entity.getPersistentData().m_128459_("randz"));
					if (_ent instanceof ServerPlayer _serverPlayer)
						_serverPlayer.f_8906_.m_9774_((entity instanceof TamableAnimal _tamComp70 ? _tamComp70.m_269323_() : null).m_20185_() + entity.getPersistentData().m_128459_("randx"),
								(entity instanceof TamableAnimal _tamComp73 ? _tamComp73.m_269323_() : null).m_20186_() + entity.getPersistentData().m_128459_("randy"),
								(entity instanceof TamableAnimal _tamComp78 ? _tamComp78.m_269323_() : null).m_20189_() + entity.getPersistentData().m_128459_("randz"), _ent.m_146908_(), _ent.m_146909_());
				}
				// Copies the owner's bfpowerlevel every recall tick, so a change on the owner
				// during the hold carries into flight.
				entity.getPersistentData().m_128347_("bfpowerlevel",
						(entity instanceof TamableAnimal _tamComp87 ? _tamComp87.m_269323_() : null).getPersistentData().m_128459_("bfpowerlevel"));
				// Reads missilepower before the next steps overwrite it, so energy comes from last
				// tick's value. For example, missilepower 20 gives energy 30 + 10 = 40.
				entity.getPersistentData().m_128347_("energy", (30 + 0.5 * entity.getPersistentData().m_128459_("missilepower")));
				// Resetting the clock to 3 freezes the hold. Next tick the first increment makes
				// it 4, which again passes the more-than-2 and at-most-8 test and is reset. The
				// projectile stays parked until xuligongji2 turns false.
				entity.getPersistentData().m_128347_("missileentitytick", 3);
				// missilepower is refreshed from the owner's xuligonji capability value on every
				// hold tick, so it keeps following the owner's current value until launch.
				entity.getPersistentData().m_128347_("missilepower",
						((entity instanceof TamableAnimal _tamComp105 ? _tamComp105.m_269323_() : null).getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji);
			}
			entity.m_6842_(true);
			entity.m_6853_(false);
			// powerreduce is bfpowerlevel times the cube root of energy/33 clamped to 0..1. With
			// bfpowerlevel 1, energy 33 or more gives 1 and energy 4.125 gives cbrt(0.125) = 0.5.
			// Energy at or below 0 gives 0, which silences the sounds and zeroes killing force.
			powerreduce = entity.getPersistentData().m_128459_("bfpowerlevel") * Math.cbrt(Math.min(1, Math.max((entity.getPersistentData().m_128459_("energy") / 33), 0)));
			// The burn procedure is tied to a vanilla game rule, so toggling that rule turns it on
			// or off for every projectile.
			if (true == world.m_6106_().m_5470_().m_46207_(GameRules.f_46132_)) {
				BurnflameProcedure.execute(world, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity);
			}
			// The spawn chance and the particle counts both use sqrt(powerreduce). At powerreduce
			// 1 every tick spawns 4, 2, 1, 2 and 3 particles. At 0.25 a tick has a 50% chance, and
			// the int casts give 2, 1, 0, 1 and 1.
			if (Math.random() < Math.sqrt(powerreduce)) {
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ButterflyfairyModParticleTypes.LIGHT_4.get(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), (int) (Math.sqrt(powerreduce) * 4), 0.1, 0.1, 0.1, 0);
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ButterflyfairyModParticleTypes.LIGHTING.get(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), (int) (Math.sqrt(powerreduce) * 2), 0.15, 0.15, 0.15, 0);
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ButterflyfairyModParticleTypes.LIGHT_2.get(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), (int) (Math.sqrt(powerreduce) * 1), 0.04, 0.04, 0.04, 0);
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ButterflyfairyModParticleTypes.SMOKE_2.get(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), (int) (Math.sqrt(powerreduce) * 2), 0.1, 0.1, 0.1, 0);
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ButterflyfairyModParticleTypes.LIGHT_3.get(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), (int) (Math.sqrt(powerreduce) * 3), 0.12, 0.12, 0.12, 0);
			}
			// decayspeed and the magicmissile flag are rewritten into persistent data every tick
			// rather than set once.
			entity.getPersistentData().m_128347_("decayspeed", (1.2));
			entity.getPersistentData().m_128379_("magicmissile", (true));
			// The drain is 0.3/bfpowerlevel per tick, so at bfpowerlevel 1 an energy of 40 lasts
			// about 133 ticks. A bfpowerlevel of 0 makes the drain infinite, so energy becomes
			// negative infinity and the removal check in the flight block fires.
			entity.getPersistentData().m_128347_("energy", (entity.getPersistentData().m_128459_("energy") - 0.3 / entity.getPersistentData().m_128459_("bfpowerlevel")));
			// Only the exact clock value 5 reaches this, which happens once after the hold ends,
			// since the clock passes 5 and then jumps by two.
			if ((5) == entity.getPersistentData().m_128459_("missileentitytick")) {
				(entity instanceof TamableAnimal _tamComp147 ? _tamComp147.m_269323_() : null).getPersistentData().m_128347_("attack5", 15);
			}
			// Clearing fall distance and disabling gravity each tick keeps the path under the
			// velocity set here, with no fall effect.
			entity.f_19789_ = (float) (0);
			entity.m_20242_(true);
			// Volume scales with powerreduce, so a drained projectile plays the ambient sound at
			// volume 0.
			if (entity.getPersistentData().m_128459_("cnt") % 12 == 0 && world instanceof Level _level) {
				_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.beacon.ambient")), SoundSource.NEUTRAL,
						(float) (0.56 * powerreduce), 1);
			}
			// Launch along the owner's look direction
			if ((5) <= entity.getPersistentData().m_128459_("missileentitytick") && (7) >= entity.getPersistentData().m_128459_("missileentitytick")) {
				entity.m_20256_(new Vec3(
						(entity instanceof TamableAnimal _tamComp207 ? _tamComp207.m_269323_() : null).m_20184_().m_7096_()
								+ 1.5 * (entity instanceof TamableAnimal _tamComp212 ? _tamComp212.m_269323_() : null).getPersistentData().m_128459_("lookvectorx"),
						(entity instanceof TamableAnimal _tamComp218 ? _tamComp218.m_269323_() : null).m_20184_().m_7098_() + 1.5
								* (entity instanceof TamableAnimal _tamComp223 ? _tamComp223.m_269323_() : null).getPersistentData().m_128459_("lookvectory"),
						(entity instanceof TamableAnimal _tamComp230 ? _tamComp230.m_269323_() : null).m_20184_().m_7094_()
								+ 1.5 * (entity instanceof TamableAnimal _tamComp235 ? _tamComp235.m_269323_() : null).getPersistentData().m_128459_("lookvectorz")));
			}
			// The launch sounds fire once, at clock 5, and only if the owner's cancelskill is not
			// positive.
			if ((5) == entity.getPersistentData().m_128459_("missileentitytick") && 0 >= ((entity instanceof TamableAnimal _tamComp248 ? _tamComp248.m_269323_() : null).getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new ButterflyfairyModVariables.PlayerVariables())).cancelskill) {
				if (world instanceof Level _level) {
					_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
							ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("butterflyfairy:blow")), SoundSource.NEUTRAL, (float) (0.3 * powerreduce), 1);
				}
				if (world instanceof Level _level) {
					_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
							ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.NEUTRAL, (float) (0.3 * powerreduce), 1);
				}
				if (world instanceof Level _level) {
					_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
							ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.beacon.deactivate")), SoundSource.NEUTRAL, (float) (0.3 * powerreduce), 1);
				}
			}
			// From here on the projectile is in flight. The damage, targeting and steering below
			// never run during the hold, because the hold keeps the clock at 3 or 4.
			if ((5) <= entity.getPersistentData().m_128459_("missileentitytick")) {
				// This second increment is what makes the clock advance by two per tick after
				// launch. It also bounds the owner-view steering below, which ends once the clock
				// reaches 120.
				entity.getPersistentData().m_128347_("missileentitytick", (1 + entity.getPersistentData().m_128459_("missileentitytick")));
				// A positive block query half a block below adds 0.02 upward. The similar check
				// 0.6 below adds another 0.1, so both can apply in one tick.
				if (world.m_45573_(BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_() - 0.5, entity.m_20189_())) > 0) {
					entity.m_20256_(new Vec3(entity.m_20184_().m_7096_(), 0.02 + entity.m_20184_().m_7098_(), entity.m_20184_().m_7094_()));
				}
				if (entity instanceof LivingEntity _entity)
					_entity.m_147244_(false);
				if (Math.random() < Math.sqrt(powerreduce)) {
					if (world instanceof ServerLevel _level)
						_level.m_8767_(ButterflyfairyModParticleTypes.LIGHT.get(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), (int) (Math.sqrt(powerreduce) * 4), 0.1, 0.1, 0.1, 0);
				}
				// velocity2 is the distance from the stored oldx, oldy and oldz to the current
				// position, clamped to 0.1..2.
				velocity2 = Math.min(2,
						Math.max(Math
								.sqrt(Math.pow(entity.m_20185_() - entity.getPersistentData().m_128459_("oldx"), 2) + Math.pow(entity.m_20186_() - entity.getPersistentData().m_128459_("oldy"), 2)
										+ Math.pow(entity.m_20189_() - entity.getPersistentData().m_128459_("oldz"), 2)),
								0.1));
				// Speed is clamped to at least 0.01 so the homing term that divides by velocity
				// stays finite when the projectile is nearly stopped.
				velocity = Math.min(222, Math.max(Math.sqrt(Math.pow(entity.m_20184_().m_7096_(), 2) + Math.pow(entity.m_20184_().m_7098_(), 2) + Math.pow(entity.m_20184_().m_7094_(), 2)), 0.01));
				// On the first water tick the current velocity is saved into this projectile's own
				// lookvector values. Every later water tick resets the velocity to that saved
				// vector, so water cannot slow or turn it. Leaving water resets the counter, so
				// the next entry saves a fresh vector.
				if (entity.m_20069_()) {
					entity.getPersistentData().m_128347_("inwater", (1 + entity.getPersistentData().m_128459_("inwater")));
					if ((1) == entity.getPersistentData().m_128459_("inwater")) {
						entity.getPersistentData().m_128347_("lookvectorx", entity.m_20184_().m_7096_());
						entity.getPersistentData().m_128347_("lookvectory", entity.m_20184_().m_7098_());
						entity.getPersistentData().m_128347_("lookvectorz", entity.m_20184_().m_7094_());
					}
					entity.m_20256_(new Vec3(1 * entity.getPersistentData().m_128459_("lookvectorx"), 1 * entity.getPersistentData().m_128459_("lookvectory"), 1 * entity.getPersistentData().m_128459_("lookvectorz")));
				} else {
					entity.getPersistentData().m_128347_("inwater", (0));
				}
				if (world.m_45573_(BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_() - 0.6, entity.m_20189_())) > 0) {
					entity.m_20256_(new Vec3(entity.m_20184_().m_7096_(), 0.1 + entity.m_20184_().m_7098_(), entity.m_20184_().m_7094_()));
				}
				// This removal only happens after launch, so energy can run negative during the
				// hold without ending the projectile.
				if (0 > entity.getPersistentData().m_128459_("energy") && !entity.m_9236_().m_5776_()) {
					entity.m_146870_();
				}
				WEAPONTYPE = 0;
				// lockentity is cleared every tick and only becomes true when a target that passes
				// a filter is scanned while the projectile is outside that target's box.
				entity.getPersistentData().m_128379_("lockentity", (false));
				{
					// The first scan covers an axis-aligned box 11 blocks each way. If any entity
					// in it has attackpriority of 1 or more, the second scan considers only
					// entities with at least that priority. Otherwise priority stays 0 and every
					// living entity in range qualifies.
					Vec3 center = new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
					List<Entity> entfound = world.m_6443_(Entity.class, new AABB(center, center).m_82400_(11), e -> true).stream().sorted(Comparator.comparingDouble(e -> e.m_20238_(center)))
							.toList();
					for (Entity entityiterator : entfound) {
						if ((1) <= entityiterator.getPersistentData().m_128459_("attackpriority")) {
							priority = 1;
						}
					}
				}
				{
					// The second scan is sorted nearest first, so among unobstructed targets the
					// closest one gets the marker. Every qualifying entity still overwrites dist2,
					// the attract vector and lockentity, so when nothing is visible these hold the
					// last entity scanned.
					Vec3 center = new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
					List<Entity> entfound = world.m_6443_(Entity.class, new AABB(center, center).m_82400_(11), e -> true).stream().sorted(Comparator.comparingDouble(e -> e.m_20238_(center)))
							.toList();
					for (Entity entityiterator : entfound) {
						if (entityiterator.m_6084_() && priority <= entityiterator.getPersistentData().m_128459_("attackpriority")) {
							// A player is a target only if it is not the owner, the PvP game rule
							// is on, no player marker was spawned this tick, and either the
							// owner's kill flag is set or the player lacks the zhoushushi tag.
							if (entityiterator instanceof Player && ((entity instanceof TamableAnimal _tamComp612 ? _tamComp612.m_269323_() : null) != entityiterator) && entity != entityiterator
									&& (true == world.m_6106_().m_5470_().m_46207_(ButterflyfairyModGameRules.XIAOHUDIEPVP)) && (false == stop21)
									&& (((entity instanceof TamableAnimal _tamComp616 ? _tamComp616.m_269323_() : null).getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new ButterflyfairyModVariables.PlayerVariables())).kill
											|| false == entityiterator.getPersistentData().m_128471_("zhoushushi"))) {
								// dist measures to the target's vertical middle, not its feet, and
								// is clamped to 0.1..999 so the per-step division below stays
								// finite.
								dist = Math.min(999, Math.max(Math.sqrt(
										Math.pow(entity.m_20189_() - entityiterator.m_20189_(), 2) + Math.pow(entity.m_20186_() - (entityiterator.m_20186_() + entityiterator.m_20206_() * 0.5), 2) + Math.pow(entity.m_20185_() - entityiterator.m_20185_(), 2)),
										0.1));
								raycast = 0;
								stop3 = false;
								// Line-of-sight check from the target towards the missile
								for (int index0 = 0; index0 < (int) (4 * dist - 1); index0++) {
									raycast = raycast + 0.25;
									xdetect = entityiterator.m_20185_() + raycast * ((entity.m_20185_() - entityiterator.m_20185_()) / dist);
									ydetect = entityiterator.m_20186_() + entityiterator.m_20206_() * 0.5 + raycast * ((entity.m_20186_() - (entityiterator.m_20186_() + entityiterator.m_20206_() * 0.5)) / dist);
									zdetect = entityiterator.m_20189_() + raycast * ((entity.m_20189_() - entityiterator.m_20189_()) / dist);
									xbias = 0.375;
									for (int index1 = 0; index1 < 2; index1++) {
										xbias = xbias - 0.25;
										ybias = 0.375;
										for (int index2 = 0; index2 < 2; index2++) {
											ybias = ybias - 0.25;
											zbias = 0.375;
											for (int index3 = 0; index3 < 2; index3++) {
												zbias = zbias - 0.25;
												if (world.m_45573_(BlockPos.m_274561_(xdetect, ydetect, zdetect)) > 0) {
													stop3 = true;
													break;
												}
												if (world.m_45573_(BlockPos.m_274561_(xdetect + xbias, ydetect + ybias, zdetect + zbias)) > 0) {
													stop3 = true;
													break;
												}
											}
											if (true == stop3) {
												break;
											}
										}
										if (true == stop3) {
											break;
										}
									}
								}
								// When the projectile's centre lies strictly inside the target's
								// box on every axis, homing is switched off and stop5 blocks any
								// further marker this tick.
								if ((entityiterator.m_20205_() * 0.5) > Math.abs(entity.m_20185_() - entityiterator.m_20185_()) && (entityiterator.m_20205_() * 0.5) > Math.abs((entity.m_20189_() - entityiterator.m_20189_()))
										&& (entityiterator.m_20206_() * 0.5) > Math.abs(entity.m_20186_() - (entityiterator.m_20186_() + entityiterator.m_20206_() * 0.5))) {
									entity.getPersistentData().m_128379_("lockentity", (false));
									stop5 = true;
								} else {
									entity.getPersistentData().m_128379_("lockentity", (true));
								}
								// Closest point of the target's bounding box to the missile
								xb = entityiterator.m_20185_() + Math.min(entityiterator.m_20205_() * 0.5, Math.max((entity.m_20185_() - entityiterator.m_20185_()), entityiterator.m_20205_() * -0.5));
								yb = entityiterator.m_20186_() + entityiterator.m_20206_() * 0.5
										+ Math.min(entityiterator.m_20206_() * 0.5, Math.max(entity.m_20186_() - (entityiterator.m_20186_() + entityiterator.m_20206_() * 0.5), entityiterator.m_20206_() * -0.5));
								zb = entityiterator.m_20189_() + Math.min(entityiterator.m_20205_() * 0.5, Math.max((entity.m_20189_() - entityiterator.m_20189_()), entityiterator.m_20205_() * -0.5));
								// The floor of 0.2 keeps the attract division finite even when the
								// projectile touches the box. Above that floor the attract values
								// form a unit vector toward the nearest point.
								entity.getPersistentData()
										.m_128347_("dist2",
												Math.min(200, Math.max(Math.sqrt(Math.pow(entity.m_20185_() - xb, 2) + Math.pow(entity.m_20186_() - yb, 2) + Math.pow(entity.m_20189_() - zb, 2)), 0.2)));
								entity.getPersistentData().m_128347_("attractx", ((xb - entity.m_20185_()) / entity.getPersistentData().m_128459_("dist2")));
								entity.getPersistentData().m_128347_("attracty", ((yb - entity.m_20186_()) / entity.getPersistentData().m_128459_("dist2")));
								entity.getPersistentData().m_128347_("attractz", ((zb - entity.m_20189_()) / entity.getPersistentData().m_128459_("dist2")));
								// A marker is spawned only for a clear line of sight with the
								// projectile outside the box. The spawn position is rounded to a
								// block, so the teleport below moves the marker to the exact
								// nearest-point coordinates before it is added to the world.
								if (false == stop3 && false == stop5) {
									if (world instanceof ServerLevel _level) {
										Entity entityinstance = ButterflyfairyModEntities.TARGETA_2.get().m_262451_(_level, null, null,
												BlockPos.m_274561_(entityiterator.m_20185_()
														+ Math.min(entityiterator.m_20205_() * 0.5, Math.max((entity.m_20185_() - entityiterator.m_20185_()), entityiterator.m_20205_() * -0.5)),
														entityiterator.m_20186_() + entityiterator.m_20206_() * 0.5
																+ Math.min(entityiterator.m_20206_() * 0.5,
																		Math.max(entity.m_20186_() - (entityiterator.m_20186_() + entityiterator.m_20206_() * 0.5), entityiterator.m_20206_() * -0.5)),
														entityiterator.m_20189_() + Math.min(entityiterator.m_20205_() * 0.5, Math.max((entity.m_20189_() - entityiterator.m_20189_()), entityiterator.m_20205_() * -0.5))),
												MobSpawnType.MOB_SUMMONED, false, false);
										if (entityinstance != null) {
											// The marker gets a random yaw, is tamed to the
											// projectile's owner when that owner is a player, and
											// is made invulnerable with a life value of 2.
											entityinstance.m_146922_(world.m_213780_().m_188501_() * 360F);
											if (entityinstance instanceof TamableAnimal _toTame && (entity instanceof TamableAnimal _tamComp909 ? _tamComp909.m_269323_() : null) instanceof Player _owner)
												_toTame.m_21828_(_owner);
											entityinstance.getPersistentData().m_128379_("lockedbymagic", (true));
											entityinstance.getPersistentData().m_128347_("life", (2));
											entityinstance.m_20331_(true);
											{
												Entity _ent = entityinstance;
												_ent.m_6021_(
														entityiterator.m_20185_() + Math.min(entityiterator.m_20205_() * 0.5, Math.max((entity.m_20185_() - entityiterator.m_20185_()), entityiterator.m_20205_() * -0.5)),
														entityiterator.m_20186_() + entityiterator.m_20206_() * 0.5
																+ Math.min(entityiterator.m_20206_() * 0.5,
																		Math.max(entity.m_20186_() - (entityiterator.m_20186_() + entityiterator.m_20206_() * 0.5), entityiterator.m_20206_() * -0.5)),
														entityiterator.m_20189_() + Math.min(entityiterator.m_20205_() * 0.5, Math.max((entity.m_20189_() - entityiterator.m_20189_()), entityiterator.m_20205_() * -0.5)));
												if (_ent instanceof ServerPlayer _serverPlayer)
													_serverPlayer.f_8906_.m_9774_(
															entityiterator.m_20185_() + Math.min(entityiterator.m_20205_() * 0.5, Math.max((entity.m_20185_() - entityiterator.m_20185_()), entityiterator.m_20205_() * -0.5)),
															entityiterator.m_20186_() + entityiterator.m_20206_() * 0.5
																	+ Math.min(entityiterator.m_20206_() * 0.5,
																			Math.max(entity.m_20186_() - (entityiterator.m_20186_() + entityiterator.m_20206_() * 0.5), entityiterator.m_20206_() * -0.5)),
															entityiterator.m_20189_() + Math.min(entityiterator.m_20205_() * 0.5, Math.max((entity.m_20189_() - entityiterator.m_20189_()), entityiterator.m_20205_() * -0.5)), _ent.m_146908_(),
															_ent.m_146909_());
											}
											iteration = iteration + 1;
											stop21 = true;
											// The marker is added to the world only after its tags
											// and position are set.
											_level.m_7967_(entityinstance);
										}
									}
								}
							}
							// Players are not Mob instances, so this branch handles mobs only. It
							// skips markers, other projectiles, anything tagged "magic" including
							// this projectile, anything once a mob marker exists this tick, and
							// zhoushushi-tagged mobs unless the owner's kill flag is set.
							if (entityiterator instanceof Mob && (!(entityiterator instanceof Targeta2Entity)) && entity != entityiterator
									&& false == entityiterator.getPersistentData().m_128471_("magic") && !(entityiterator instanceof MagicmissEntity) && false == stop
									&& (((entity instanceof TamableAnimal _tamComp1145 ? _tamComp1145.m_269323_() : null).getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new ButterflyfairyModVariables.PlayerVariables())).kill
											|| false == entityiterator.getPersistentData().m_128471_("zhoushushi"))) {
								// This local dist2 is separate from the persistent "dist2" value,
								// which here is the clamped distance to the nearest point of the
								// target's box.
								dist2 = Math.min(999, Math.max(Math.sqrt(
										Math.pow(entity.m_20189_() - entityiterator.m_20189_(), 2) + Math.pow(entity.m_20186_() - (entityiterator.m_20186_() + entityiterator.m_20206_() * 0.5), 2) + Math.pow(entity.m_20185_() - entityiterator.m_20185_(), 2)),
										0.1));
								i = 0;
								stop3 = false;
								// Line-of-sight check from the target towards the missile
								for (int index4 = 0; index4 < (int) (4 * dist2 - 1); index4++) {
									i = i + 0.25;
									xdetect2 = entityiterator.m_20185_() + i * ((entity.m_20185_() - entityiterator.m_20185_()) / dist2);
									ydetect2 = entityiterator.m_20186_() + entityiterator.m_20206_() * 0.5 + i * ((entity.m_20186_() - (entityiterator.m_20186_() + entityiterator.m_20206_() * 0.5)) / dist2);
									zdetect2 = entityiterator.m_20189_() + i * ((entity.m_20189_() - entityiterator.m_20189_()) / dist2);
									xbias2 = 0.375;
									for (int index5 = 0; index5 < 2; index5++) {
										xbias2 = xbias2 - 0.25;
										ybias2 = 0.375;
										for (int index6 = 0; index6 < 2; index6++) {
											ybias2 = ybias2 - 0.25;
											zbias2 = 0.375;
											for (int index7 = 0; index7 < 2; index7++) {
												zbias2 = zbias2 - 0.25;
												if (world.m_45573_(BlockPos.m_274561_(xdetect2, ydetect2, zdetect2)) > 0) {
													stop3 = true;
													break;
												}
												if (world.m_45573_(BlockPos.m_274561_(xdetect2 + xbias2, ydetect2 + ybias2, zdetect2 + zbias2)) > 0) {
													stop3 = true;
													break;
												}
											}
											if (true == stop3) {
												break;
											}
										}
										if (true == stop3) {
											break;
										}
									}
								}
								if ((entityiterator.m_20205_() * 0.5) > Math.abs(entity.m_20185_() - entityiterator.m_20185_()) && (entityiterator.m_20205_() * 0.5) > Math.abs((entity.m_20189_() - entityiterator.m_20189_()))
										&& (entityiterator.m_20206_() * 0.5) > Math.abs(entity.m_20186_() - (entityiterator.m_20186_() + entityiterator.m_20206_() * 0.5))) {
									entity.getPersistentData().m_128379_("lockentity", (false));
									stop5 = true;
								} else {
									entity.getPersistentData().m_128379_("lockentity", (true));
								}
								// Closest point of the target's bounding box to the missile
								xb = entityiterator.m_20185_() + Math.min(entityiterator.m_20205_() * 0.5, Math.max((entity.m_20185_() - entityiterator.m_20185_()), entityiterator.m_20205_() * -0.5));
								yb = entityiterator.m_20186_() + entityiterator.m_20206_() * 0.5
										+ Math.min(entityiterator.m_20206_() * 0.5, Math.max(entity.m_20186_() - (entityiterator.m_20186_() + entityiterator.m_20206_() * 0.5), entityiterator.m_20206_() * -0.5));
								zb = entityiterator.m_20189_() + Math.min(entityiterator.m_20205_() * 0.5, Math.max((entity.m_20189_() - entityiterator.m_20189_()), entityiterator.m_20205_() * -0.5));
								entity.getPersistentData()
										.m_128347_("dist2",
												Math.min(200, Math.max(Math.sqrt(Math.pow(entity.m_20185_() - xb, 2) + Math.pow(entity.m_20186_() - yb, 2) + Math.pow(entity.m_20189_() - zb, 2)), 0.2)));
								entity.getPersistentData().m_128347_("attractx", ((xb - entity.m_20185_()) / entity.getPersistentData().m_128459_("dist2")));
								entity.getPersistentData().m_128347_("attracty", ((yb - entity.m_20186_()) / entity.getPersistentData().m_128459_("dist2")));
								entity.getPersistentData().m_128347_("attractz", ((zb - entity.m_20189_()) / entity.getPersistentData().m_128459_("dist2")));
								// The same spawn rule as for players applies, but this branch sets
								// stop, which the owner-view steering below also checks.
								if (false == stop3 && false == stop5) {
									if (world instanceof ServerLevel _level) {
										Entity entityinstance = ButterflyfairyModEntities.TARGETA_2.get().m_262451_(_level, null, null,
												BlockPos.m_274561_(entityiterator.m_20185_()
														+ Math.min(entityiterator.m_20205_() * 0.5, Math.max((entity.m_20185_() - entityiterator.m_20185_()), entityiterator.m_20205_() * -0.5)),
														entityiterator.m_20186_() + entityiterator.m_20206_() * 0.5
																+ Math.min(entityiterator.m_20206_() * 0.5,
																		Math.max(entity.m_20186_() - (entityiterator.m_20186_() + entityiterator.m_20206_() * 0.5), entityiterator.m_20206_() * -0.5)),
														entityiterator.m_20189_() + Math.min(entityiterator.m_20205_() * 0.5, Math.max((entity.m_20189_() - entityiterator.m_20189_()), entityiterator.m_20205_() * -0.5))),
												MobSpawnType.MOB_SUMMONED, false, false);
										if (entityinstance != null) {
											entityinstance.m_146922_(world.m_213780_().m_188501_() * 360F);
											if (entityinstance instanceof TamableAnimal _toTame && (entity instanceof TamableAnimal _tamComp1702 ? _tamComp1702.m_269323_() : null) instanceof Player _owner)
												_toTame.m_21828_(_owner);
											entityinstance.getPersistentData().m_128379_("lockedbymagic", (true));
											entityinstance.getPersistentData().m_128347_("life", (2));
											entityinstance.m_20331_(true);
											{
												Entity _ent = entityinstance;
												_ent.m_6021_(
														entityiterator.m_20185_() + Math.min(entityiterator.m_20205_() * 0.5, Math.max((entity.m_20185_() - entityiterator.m_20185_()), entityiterator.m_20205_() * -0.5)),
														entityiterator.m_20186_() + entityiterator.m_20206_() * 0.5
																+ Math.min(entityiterator.m_20206_() * 0.5,
																		Math.max(entity.m_20186_() - (entityiterator.m_20186_() + entityiterator.m_20206_() * 0.5), entityiterator.m_20206_() * -0.5)),
														entityiterator.m_20189_() + Math.min(entityiterator.m_20205_() * 0.5, Math.max((entity.m_20189_() - entityiterator.m_20189_()), entityiterator.m_20205_() * -0.5)));
												if (_ent instanceof ServerPlayer _serverPlayer)
													_serverPlayer.f_8906_.m_9774_(
															entityiterator.m_20185_() + Math.min(entityiterator.m_20205_() * 0.5, Math.max((entity.m_20185_() - entityiterator.m_20185_()), entityiterator.m_20205_() * -0.5)),
															entityiterator.m_20186_() + entityiterator.m_20206_() * 0.5
																	+ Math.min(entityiterator.m_20206_() * 0.5,
																			Math.max(entity.m_20186_() - (entityiterator.m_20186_() + entityiterator.m_20206_() * 0.5), entityiterator.m_20206_() * -0.5)),
															entityiterator.m_20189_() + Math.min(entityiterator.m_20205_() * 0.5, Math.max((entity.m_20189_() - entityiterator.m_20189_()), entityiterator.m_20205_() * -0.5)), _ent.m_146908_(),
															_ent.m_146909_());
											}
											iteration = iteration + 1;
											stop = true;
											_level.m_7967_(entityinstance);
										}
									}
								}
							}
						}
					}
				}
				// Without a target, steer towards a point ahead of the owner's view
				if ((120) > entity.getPersistentData().m_128459_("missileentitytick") && false == stop && false == stop21) {
					entity.getPersistentData()
							.m_128347_("dist2",
									Math.min(999,
											Math.max(
													Math.sqrt(Math.pow(entity.m_20185_()
															- ((entity instanceof TamableAnimal _tamComp2350 ? _tamComp2350.m_269323_() : null).m_20185_() + 1 * entity.getPersistentData().m_128459_("missileentitytick")
																	* (entity instanceof TamableAnimal _tamComp2354 ? _tamComp2354.m_269323_() : null).m_20154_().f_82479_),
															2) + Math.pow(entity.m_20186_()
																	- ((entity instanceof TamableAnimal _tamComp2362 ? _tamComp2362.m_269323_() : null).m_20186_()
																			+ 1 * entity.getPersistentData().m_128459_("missileentitytick") * (entity instanceof TamableAnimal _tamComp2367 ? _tamComp2367.m_269323_() : null)
																					.m_20154_().f_82480_),
															2) + Math.pow(entity.m_20189_()
																	- ((entity instanceof TamableAnimal _tamComp2375 ? _tamComp2375.m_269323_() : null).m_20189_() + 1 * entity.getPersistentData().m_128459_("missileentitytick")
																			* (entity instanceof TamableAnimal _tamComp2380 ? _tamComp2380.m_269323_() : null).m_20154_().f_82481_),
															2)),
													1)));
					// The pull per axis is 0.2 times (aim minus position plus up to ±1.5 jitter),
					// divided by fade times dist2, where fade is (120 - clock)/120. At clock 60
					// with dist2 10 and an axis gap of 10, that adds 0.2 × 10 / 5 = 0.4. The clock
					// stays below 120 here, so fade is at least 1/120 and never zero.
					if (entity.getPersistentData().m_128459_("dist2") > 2) {
						entity.m_20256_(new Vec3(
								entity.m_20184_().m_7096_() + 0.2
										* (((entity instanceof TamableAnimal _tamComp2397 ? _tamComp2397.m_269323_() : null).m_20185_()
												+ 1 * entity.getPersistentData().m_128459_("missileentitytick") * (entity instanceof TamableAnimal _tamComp2402 ? _tamComp2402.m_269323_() : null).m_20154_().f_82479_
												- (entity.m_20185_() + 3 * (0.5 - Math.random()))) / (Math.min(1, Math.max((120 - entity.getPersistentData().m_128459_("missileentitytick")) / 120, 0))
														* entity.getPersistentData().m_128459_("dist2"))),
								entity.m_20184_().m_7098_() + 0.2 * (((entity instanceof TamableAnimal _tamComp2415 ? _tamComp2415.m_269323_() : null).m_20186_()
										+ 1 * entity.getPersistentData().m_128459_("missileentitytick") * (entity instanceof TamableAnimal _tamComp2420 ? _tamComp2420.m_269323_() : null).m_20154_().f_82480_
										- (entity.m_20186_() + 3 * (0.5 - Math.random()))) / (Math.min(1, Math.max((120 - entity.getPersistentData().m_128459_("missileentitytick")) / 120, 0))
												* entity.getPersistentData().m_128459_("dist2"))),
								entity.m_20184_().m_7094_() + 0.2 * (((entity instanceof TamableAnimal _tamComp2433 ? _tamComp2433.m_269323_() : null).m_20189_()
										+ 1 * entity.getPersistentData().m_128459_("missileentitytick") * (entity instanceof TamableAnimal _tamComp2438 ? _tamComp2438.m_269323_() : null).m_20154_().f_82481_
										- (entity.m_20189_() + 3 * (0.5 - Math.random()))) / (Math.min(1, Math.max((120 - entity.getPersistentData().m_128459_("missileentitytick")) / 120, 0))
												* entity.getPersistentData().m_128459_("dist2")))));
					}
				}
				// Home in on the locked target
				if (!(world.m_6443_(Targeta2Entity.class, AABB.m_165882_(new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), 99, 99, 99), e -> true).isEmpty())
						&& (true == entity.getPersistentData().m_128471_("lockentity")) && (entity.getPersistentData().m_128459_("dist2") < 22)) {
					entity.m_20256_(new Vec3(
							entity.m_20184_().m_7096_() + (0.5 - Math.random()) / entity.getPersistentData().m_128459_("dist2")
									+ entity.m_20184_().m_7096_() / (entity.getPersistentData().m_128459_("dist2") * 1.5 * velocity)
									+ Math.min(1, Math.max((23 - entity.getPersistentData().m_128459_("dist2")) / 21, 0)) * entity.getPersistentData().m_128459_("attractx"),
							entity.m_20184_().m_7098_() + (0.5 - Math.random()) / entity.getPersistentData().m_128459_("dist2")
									+ entity.m_20184_().m_7098_() / (entity.getPersistentData().m_128459_("dist2") * 1.5 * velocity)
									+ Math.min(1, Math.max((23 - entity.getPersistentData().m_128459_("dist2")) / 21, 0)) * entity.getPersistentData().m_128459_("attracty"),
							entity.m_20184_().m_7094_() + (0.5 - Math.random()) / entity.getPersistentData().m_128459_("dist2")
									+ entity.m_20184_().m_7094_() / (entity.getPersistentData().m_128459_("dist2") * 1.5 * velocity)
									+ Math.min(1, Math.max((23 - entity.getPersistentData().m_128459_("dist2")) / 21, 0)) * entity.getPersistentData().m_128459_("attractz")));
				}
				// These damage parameters are rewritten into persistent data every flight tick,
				// right before the damage calls below.
				entity.getPersistentData().m_128347_("attackrange", (1.1));
				entity.getPersistentData().m_128347_("attacktype", (5));
				entity.getPersistentData().m_128347_("realdamage", (0.8));
				entity.getPersistentData().m_128347_("impactlevel", (0.25));
				entity.getPersistentData().m_128347_("impactlevel2", (0.8));
				entity.getPersistentData().m_128347_("damagevectorx", (entity.m_20184_().m_7096_()));
				entity.getPersistentData().m_128347_("damagevectory", (entity.m_20184_().m_7098_()));
				entity.getPersistentData().m_128347_("damagevectorz", (entity.m_20184_().m_7094_()));
				// With missilepower 40 and powerreduce 1, killing force is (3 + 2) × 1 = 5. A
				// drained projectile with powerreduce 0 has force 0.
				entity.getPersistentData().m_128347_("killingforce", ((3 + 0.05 * entity.getPersistentData().m_128459_("missilepower")) * powerreduce));
				// Speed is measured again here because the steering above has changed the
				// velocity.
				velocity = Math.min(222, Math.max(Math.sqrt(Math.pow(entity.m_20184_().m_7096_(), 2) + Math.pow(entity.m_20184_().m_7098_(), 2) + Math.pow(entity.m_20184_().m_7094_(), 2)), 0.01));
				// Apply damage at each block step along this tick's path
				for (int index8 = 0; index8 < (int) (Math.ceil(velocity)); index8++) {
					Dodamage2Procedure.execute(world, entity.m_20185_() + attacktimer * (entity.m_20184_().m_7096_() / velocity), entity.m_20186_() + attacktimer * (entity.m_20184_().m_7098_() / velocity),
							entity.m_20189_() + attacktimer * (entity.m_20184_().m_7094_() / velocity), entity);
					attacktimer = attacktimer + 1;
				}
			}
		}
	}
}
