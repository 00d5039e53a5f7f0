/*
 * Runs on each living entity's tick and places lock-on marker entities over nearby players and
 * mobs. A mob that has a target first updates its own attack-priority flags, based on whether that
 * target carries the butterflyfairy tag. An entity whose player variables show the ability is
 * active picks a search range from its skill, scans nearby entities nearest first and keeps only
 * those at the top priority level. A candidate must be in range, must not overlap the entity, and
 * must pass a stepped line probe. Only then is a TARGETA entity spawned over it, and the entity's
 * autolock value is set and synced. The stop21 and stop flags allow at most one player lock and
 * one mob lock per call.
 */
package net.mcreator.butterflyfairy.procedures;

import java.util.Comparator;
import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.butterflyfairy.ButterflyfairyMod;
import net.mcreator.butterflyfairy.entity.CubicsoundreductorEntity;
import net.mcreator.butterflyfairy.entity.Targeta2Entity;
import net.mcreator.butterflyfairy.entity.TargetaEntity;
import net.mcreator.butterflyfairy.init.ButterflyfairyModEntities;
import net.mcreator.butterflyfairy.init.ButterflyfairyModGameRules;
import net.mcreator.butterflyfairy.network.ButterflyfairyModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class LockpayerProcedure {
	/**
	 * Forge calls this for every living entity on every tick, so everything below runs once per
	 * entity per tick.
	 */
	@SubscribeEvent
	public static void onEntityTick(LivingEvent.LivingTickEvent event) {
		execute(event, event.getEntity().m_9236_(), event.getEntity());
	}

	/**
	 * Public entry point for callers that have no event object; it passes null to the shared
	 * implementation.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		// A null entity would fail on the first persistent-data or capability access below.
		if (entity == null)
			return;
		double oldx = 0;
		double oldy = 0;
		double oldz = 0;
		double skillrange = 0;
		double iteration = 0;
		double iteration2 = 0;
		double stop2 = 0;
		double ydetect = 0;
		double amount = 0;
		double ypos = 0;
		double zpos = 0;
		double KILLINGFORCE = 0;
		double xpos = 0;
		double ybias = 0;
		double dist = 0;
		double velocity = 0;
		double raycast = 0;
		double xdetect = 0;
		double ybias2 = 0;
		double WEAPONTYPE = 0;
		double zbias = 0;
		double xbias = 0;
		double COUNT = 0;
		double xbias2 = 0;
		double zbias2 = 0;
		double zdetect = 0;
		double radianArc = 0;
		double d = 0;
		double verticalOffset = 0;
		double DETECTOR = 0;
		double sign = 0;
		double i = 0;
		double horizontalOffsetMag = 0;
		double weapon = 0;
		double kick = 0;
		double rollAngle = 0;
		double horizontalOffsetDir = 0;
		double dMajor = 0;
		double circleDistanceConstant = 0;
		double radianSteps = 0;
		double arcStart = 0;
		double dis2 = 0;
		double yb = 0;
		double xdetect2 = 0;
		double ydetect2 = 0;
		double zdetect2 = 0;
		double detecttime = 0;
		double zb = 0;
		double xb = 0;
		double powerreduce = 0;
		double dist2 = 0;
		double lockedbymagic = 0;
		double priorityblock = 0;
		boolean donpawn = false;
		boolean stop = false;
		boolean stop21 = false;
		boolean stop3 = false;
		boolean hitblock = false;
		boolean reclaim = false;
		boolean stop4 = false;
		boolean stop5 = false;
		boolean locked = false;
		// Only a Mob with a current target enters this block; every other entity skips straight to
		// the capability check.
		if (null != (entity instanceof Mob _entGetTarg1 ? _entGetTarg1.m_5448_() : null)) {
			// When the target carries the butterflyfairy boolean, this mob clears its own
			// zhoushushi flag and raises its attackpriority to 1, so the later scans rank it above
			// unflagged entities.
			if (true == (entity instanceof Mob _entGetTarg2 ? _entGetTarg2.m_5448_() : null).getPersistentData().m_128471_("butterflyfairy")) {
				entity.getPersistentData().m_128379_("zhoushushi", (false));
				entity.getPersistentData().m_128347_("attackpriority", (1));
			}
			// A target without the flag queues a reset of attackpriority to 0 after a delay of
			// 200, so an earlier raise does not drop at once. This check runs on every tick, so
			// many resets can be queued at the same time.
			if (false == (entity instanceof Mob _entGetTarg3 ? _entGetTarg3.m_5448_() : null).getPersistentData().m_128471_("butterflyfairy")) {
				ButterflyfairyMod.queueServerWork(200, () -> {
					entity.getPersistentData().m_128347_("attackpriority", (0));
				});
			}
		}
		// Entities without the capability fall back to a fresh default PlayerVariables, so their
		// eligibility depends on that class's default field values.
		if (((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cnt3 > 0
				|| (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cnt2 > 0)
				&& (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xiaohudie == 1) {
			// WEAPONTYPE becomes the vertical offset added to this entity's Y position when line
			// distances are measured. A held sword uses SWIMLEVEL. With no sword, attack5 > 0
			// forces 1; otherwise SWIMLEVEL is used again.
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof SwordItem) {
				WEAPONTYPE = (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).SWIMLEVEL;
			} else if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).attack5 > 0) {
				WEAPONTYPE = 1;
			} else {
				WEAPONTYPE = (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).SWIMLEVEL;
			}
			// Skills 1, 3, 4 and 5 give range 12 and skill 2 gives 13. Any other value leaves
			// skillrange at 0, and then no lock can occur, because distances are clamped to at
			// least 0.1 and never fall below 0.
			if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).skill == 1) {
				skillrange = 12;
			}
			if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).skill == 3) {
				skillrange = 12;
			}
			if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).skill == 2) {
				skillrange = 13;
			}
			if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).skill == 4) {
				skillrange = 12;
			}
			if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).skill == 5) {
				skillrange = 12;
			}
			{
				// The search box is inflated by half the range on each side, so range 12 covers a
				// 12-block cube centred on the entity. Results are sorted by squared distance,
				// nearest first.
				Vec3 _center = new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
				List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(skillrange / 2), e -> true).stream()
						.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
				for (Entity entityiterator : _entfound) {
					// This first pass only detects whether any nearby entity has attackpriority 1
					// or more. priorityblock is then forced to 1 whatever the stored value is, so
					// a stored 3 still yields 1.
					if (entityiterator.getPersistentData().m_128459_("attackpriority") >= 1) {
						priorityblock = (entityiterator.getPersistentData().m_128459_("attackpriority"));
						priorityblock = 1;
					}
				}
			}
			{
				Vec3 _center = new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
				List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(skillrange / 2), e -> true).stream()
						.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
				for (Entity entityiterator : _entfound) {
					// When priorityblock is 1, only prioritised entities are considered. When it
					// is 0, every entity passes, because a missing key reads as 0. Dead entities
					// are skipped in both cases.
					if (entityiterator.getPersistentData().m_128459_("attackpriority") >= priorityblock && entityiterator.m_6084_()) {
						// The player branch requires another player, the XIAOHUDIEPVP game rule
						// turned on, and no player locked yet in this call. The target must also
						// lack zhoushushi unless this entity's kill flag is set.
						if (entityiterator instanceof Player && entity != entityiterator && true == world.m_6106_().m_5470_().m_46207_(ButterflyfairyModGameRules.XIAOHUDIEPVP)
								&& false == stop21
								&& ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).kill
										|| false == entityiterator.getPersistentData().m_128471_("zhoushushi"))) {
							// d runs from the target's vertical centre to this entity's Y plus
							// WEAPONTYPE. It is clamped to 0.1..999, which keeps the later
							// division by d finite.
							d = Math.min(999,
									Math.max(Math.sqrt(
											Math.pow(entity.m_20189_() - entityiterator.m_20189_(), 2) + Math.pow(entity.m_20186_() + WEAPONTYPE - (entityiterator.m_20186_() + entityiterator.m_20206_() * 0.5), 2)
													+ Math.pow(entity.m_20185_() - entityiterator.m_20185_(), 2)),
											0.1));
							i = 0;
							stop3 = false;
							// step from the target towards this entity in quarter-block increments, probing each point and its neighbours
							for (int index0 = 0; index0 < (int) (4 * d - 1); index0++) {
								i = i + 0.25;
								xdetect = entityiterator.m_20185_() + i * ((entity.m_20185_() - entityiterator.m_20185_()) / d);
								ydetect = entityiterator.m_20186_() + entityiterator.m_20206_() * 0.5 + i * ((entity.m_20186_() + WEAPONTYPE - (entityiterator.m_20186_() + entityiterator.m_20206_() * 0.5)) / d);
								zdetect = entityiterator.m_20189_() + i * ((entity.m_20189_() - entityiterator.m_20189_()) / d);
								// xbias2, ybias2 and zbias2 each take 0.125 and then -0.125. Each
								// step therefore checks its centre point and the eight corners of
								// a quarter-block cube around it.
								xbias2 = 0.375;
								for (int index1 = 0; index1 < 2; index1++) {
									xbias2 = xbias2 - 0.25;
									ybias2 = 0.375;
									for (int index2 = 0; index2 < 2; index2++) {
										ybias2 = ybias2 - 0.25;
										zbias2 = 0.375;
										for (int index3 = 0; index3 < 2; index3++) {
											zbias2 = zbias2 - 0.25;
											// Any point where m_45573_ returns more than zero sets
											// stop3. The breaks leave the three offset loops, but
											// the outer step loop keeps running, and stop3 stays
											// true.
											if (world.m_45573_(BlockPos.m_274561_(xdetect, ydetect, zdetect)) > 0) {
												stop3 = true;
												break;
											}
											if (world.m_45573_(BlockPos.m_274561_(xdetect + xbias2, ydetect + ybias2, zdetect + zbias2)) > 0) {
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
							// This is an overlap test against the target's box, widened by half a
							// block on each side. For a target 0.6 wide, the horizontal limit is
							// (1 + 0.6) * 0.5 = 0.8. The vertical test uses this entity's Y + 0.8
							// against the target's centre.
							if (Math.abs(entity.m_20185_() - entityiterator.m_20185_()) < (1 + entityiterator.m_20205_()) * 0.5 && Math.abs(entity.m_20189_() - entityiterator.m_20189_()) < (1 + entityiterator.m_20205_()) * 0.5
									&& Math.abs(entity.m_20186_() + 0.8 - (entityiterator.m_20186_() + entityiterator.m_20206_() * 0.5)) < (1 + entityiterator.m_20206_()) * 0.5) {
								// While overlapping, a positive cnt5 adds a random amount between
								// -0.5 and +0.5 to each velocity component.
								if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cnt5 > 0) {
									entity.m_20256_(
											new Vec3((entity.m_20184_().m_7096_() + 0.5 - Math.random()), (entity.m_20184_().m_7098_() + 0.5 - Math.random()), (entity.m_20184_().m_7094_() + 0.5 - Math.random())));
								}
								stop5 = true;
							} else {
								stop5 = false;
							}
							// A lock needs no overlap, a distance under skillrange, and a clear
							// probe line.
							if (false == stop5 && d < skillrange && false == stop3) {
								if (world instanceof ServerLevel _level) {
									// The marker is placed at the target's X and Z. Its Y is
									// raised by half the target's height minus 1, floored at 0. A
									// 1.8-tall target gives -0.1, which becomes 0 and so the
									// target's feet; a 3-tall target gives +0.5.
									Entity entityinstance = ((ButterflyfairyModEntities.TARGETA.get())).m_262451_(_level, null, null, BlockPos.m_274561_(entityiterator.m_20185_(),
											entityiterator.m_20186_() + Math.min(999, Math.max(entityiterator.m_20206_() * 0.5 - 1, 0)), entityiterator.m_20189_()), MobSpawnType.MOB_SUMMONED, false, false);
									if (entityinstance != null) {
										entityinstance.m_146922_(world.m_213780_().m_188501_() * 360F);
										// autolock is 0.88 times the target's height, capped at
										// 1.66. For example, height 1.8 gives 1.584 and height 2
										// gives 1.76, which is capped to 1.66. The value is then
										// synced to the client.
										double setval = Math.min(1.66, Math.max(0.88 * ((entityiterator.m_20206_())), 0));
										entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
											capability.autolock = setval;
											capability.syncPlayerVariables(entity);
										});
										// The new marker is tagged lockentity, life 2 and
										// lockedbymagic false, so other code can tell it apart
										// from markers created in other ways.
										entityinstance.getPersistentData().m_128379_("lockentity", true);
										if (entityinstance instanceof TamableAnimal _toTame && entity instanceof Player _owner)
											_toTame.m_21828_(_owner);
										{
											entityinstance.getPersistentData().m_128347_("life", 2);
										}
										entityinstance.m_20331_(true);
										Entity ent = (entityinstance);
										// The marker is moved to the same spot it was created at.
										// The ServerPlayer branch only applies if the created
										// entity is itself a server player.
										ent.m_6021_(entityiterator.m_20185_(), entityiterator.m_20186_() + Math.min(999, Math.max(entityiterator.m_20206_() * 0.5 - 1, 0)), entityiterator.m_20189_());
										if (ent instanceof ServerPlayer _serverPlayer)
											_serverPlayer.f_8906_.m_9774_(entityiterator.m_20185_(), entityiterator.m_20186_() + Math.min(999, Math.max(entityiterator.m_20206_() * 0.5 - 1, 0)), entityiterator.m_20189_(), ent.m_146908_(),
													ent.m_146909_());
										iteration = iteration + 1;
										entityinstance.getPersistentData().m_128379_("lockedbymagic", false);
										// Setting stop21 blocks any further player lock in this
										// call. Because the list is nearest first, the closest
										// eligible player gets the marker.
										stop21 = true;
										world.m_7967_(entityinstance);
									}
								}
							}
						}
						// The mob branch excludes this entity and the mod's marker types, so
						// markers never lock onto each other. It also skips mobs flagged magic,
						// and zhoushushi mobs unless kill is set. The stop flag allows only one
						// mob lock per call.
						if (entityiterator instanceof Mob && !(entityiterator instanceof Targeta2Entity) && !(entityiterator instanceof TargetaEntity)
								&& !(entityiterator instanceof CubicsoundreductorEntity) && entity != entityiterator && false == entityiterator.getPersistentData().m_128471_("magic") && false == stop
								&& ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).kill
										|| false == entityiterator.getPersistentData().m_128471_("zhoushushi"))) {
							// The probe starts at the mob's vertical centre. It uses the same
							// stepping, clamping and probe pattern as the player branch.
							xpos = entityiterator.m_20185_();
							ypos = entityiterator.m_20186_() + entityiterator.m_20206_() * 0.5;
							zpos = entityiterator.m_20189_();
							dist = Math.min(999, Math.max(Math.sqrt(Math.pow(entity.m_20189_() - zpos, 2) + Math.pow(entity.m_20186_() + WEAPONTYPE - ypos, 2) + Math.pow(entity.m_20185_() - xpos, 2)), 0.1));
							raycast = 0;
							stop3 = false;
							// step from the target towards this entity in quarter-block increments, probing each point and its neighbours
							for (int index4 = 0; index4 < (int) (4 * dist - 1); index4++) {
								raycast = raycast + 0.25;
								xdetect = xpos + raycast * ((entity.m_20185_() - entityiterator.m_20185_()) / dist);
								ydetect = ypos + raycast * ((entity.m_20186_() + WEAPONTYPE - (entityiterator.m_20186_() + entityiterator.m_20206_() * 0.5)) / dist);
								zdetect = zpos + raycast * ((entity.m_20189_() - entityiterator.m_20189_()) / dist);
								xbias2 = 0.375;
								for (int index5 = 0; index5 < 2; index5++) {
									xbias2 = xbias2 - 0.25;
									ybias2 = 0.375;
									for (int index6 = 0; index6 < 2; index6++) {
										ybias2 = ybias2 - 0.25;
										zbias2 = 0.375;
										for (int index7 = 0; index7 < 2; index7++) {
											zbias2 = zbias2 - 0.25;
											if (world.m_45573_(BlockPos.m_274561_(xdetect, ydetect, zdetect)) > 0) {
												stop3 = true;
												break;
											}
											if (world.m_45573_(BlockPos.m_274561_(xdetect + xbias2, ydetect + ybias2, zdetect + zbias2)) > 0) {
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
							// This is the same widened-box overlap test as for players. Overlap
							// suppresses the lock and can add random velocity.
							if (Math.abs(entity.m_20185_() - entityiterator.m_20185_()) < (1 + entityiterator.m_20205_()) * 0.5 && Math.abs(entity.m_20189_() - entityiterator.m_20189_()) < (1 + entityiterator.m_20205_()) * 0.5
									&& Math.abs(entity.m_20186_() + 0.8 - (entityiterator.m_20186_() + entityiterator.m_20206_() * 0.5)) < (1 + entityiterator.m_20206_()) * 0.5) {
								if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cnt5 > 0) {
									entity.m_20256_(
											new Vec3((entity.m_20184_().m_7096_() + 0.5 - Math.random()), (entity.m_20184_().m_7098_() + 0.5 - Math.random()), (entity.m_20184_().m_7094_() + 0.5 - Math.random())));
								}
								stop5 = true;
							} else {
								stop5 = false;
							}
							// When a player lock and a mob lock both succeed in one call, two
							// markers are created and autolock ends up with the mob's value.
							if (false == stop5 && dist < skillrange && false == stop3) {
								if (world instanceof ServerLevel _level) {
									Entity entityinstance = ((ButterflyfairyModEntities.TARGETA.get())).m_262451_(_level, null, null, BlockPos.m_274561_(entityiterator.m_20185_(),
											entityiterator.m_20186_() + Math.min(999, Math.max(entityiterator.m_20206_() * 0.5 - 1, 0)), entityiterator.m_20189_()), MobSpawnType.MOB_SUMMONED, false, false);
									if (entityinstance != null) {
										entityinstance.m_146922_(world.m_213780_().m_188501_() * 360F);
										double setval = Math.min(1.66, Math.max(0.88 * ((entityiterator.m_20206_())), 0));
										entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
											capability.autolock = setval;
											capability.syncPlayerVariables(entity);
										});
										// Mob markers carry the same tags as player markers
										// (lockedbymagic false, lockentity, life 2); only the
										// order in which the tags are written differs.
										entityinstance.getPersistentData().m_128379_("lockedbymagic", false);
										entityinstance.getPersistentData().m_128379_("lockentity", true);
										if (entityinstance instanceof TamableAnimal _toTame && entity instanceof Player _owner)
											_toTame.m_21828_(_owner);
										{
											entityinstance.getPersistentData().m_128347_("life", 2);
										}
										entityinstance.m_20331_(true);
										Entity ent = (entityinstance);
										ent.m_6021_(entityiterator.m_20185_(), entityiterator.m_20186_() + Math.min(999, Math.max(entityiterator.m_20206_() * 0.5 - 1, 0)), entityiterator.m_20189_());
										if (ent instanceof ServerPlayer _serverPlayer)
											_serverPlayer.f_8906_.m_9774_(entityiterator.m_20185_(), entityiterator.m_20186_() + Math.min(999, Math.max(entityiterator.m_20206_() * 0.5 - 1, 0)), entityiterator.m_20189_(), ent.m_146908_(),
													ent.m_146909_());
										iteration = iteration + 1;
										// Setting stop ends mob locking for this call, so only the
										// nearest eligible mob is marked.
										stop = true;
										world.m_7967_(entityinstance);
									}
								}
							}
						}
					}
				}
			}
		}
	}
}
