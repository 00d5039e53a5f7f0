/*
 * Runs a timed, multi-phase jump attack on every living-entity tick, driven by counters kept in
 * the entity's player-variables capability. When the gate conditions hold, each tick first raises
 * several cooldowns to a floor. It then treats cnt2 as a phase clock: from 40 to 70 it checks how
 * close the nearest TargetaEntity is, from 41 to 44 it picks a cleandelay, and from cleandelay up
 * to 66 it either lunges at the nearest target (main hand holds no sword or trident) or counts
 * flash attacks and swings (it does). Every capability write goes through ifPresent and then
 * syncPlayerVariables, and every read fetches the capability again, so later steps in the same
 * tick see values written by earlier steps.
 */
package net.mcreator.butterflyfairy.procedures;

import java.util.Comparator;

import javax.annotation.Nullable;

import net.mcreator.butterflyfairy.entity.TargetaEntity;
import net.mcreator.butterflyfairy.network.ButterflyfairyModVariables;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TridentItem;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class Jumpattack2Procedure {
	@SubscribeEvent
	public static void onEntityTick(LivingEvent.LivingTickEvent event) {
		// Fires for every living entity, not only players, and passes the entity's own level as
		// the world. Entities without the capability read the values of a fresh PlayerVariables,
		// and their writes are skipped.
		execute(event, event.getEntity().m_9236_(), event.getEntity());
	}

	/**
	 * Entry point for callers that have no event. It runs the same logic with a null event, which
	 * the body never reads.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		// A null entity ends the tick's work before any capability lookup.
		if (entity == null)
			return;
		double amount = 0;
		double slow = 0;
		double KILLINGFORCE = 0;
		double remain = 0;
		double COUNT = 0;
		double velocity = 0;
		double yaw1 = 0;
		double yaw2 = 0;
		double dist = 0;
		// Gate for the whole sequence: sword and punch must differ by more than 40 (sword 100 and
		// punch 50 give 50, which passes), xiaohudie must be 1, skill must be 5, stopattack must
		// be false, and cnt2 must exceed 6. Ticks with cnt2 of 6 or less change nothing.
		if (Math.abs((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).sword
				- entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).punch)) > 40
				&& (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).xiaohudie == 1
						&& (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).cnt2 > 6
								&& (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).skill == 5
										&& !entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).stopattack)))) {
			{
				// Math.max only raises the value. A cooldown of 5 becomes 20, and one of 35 stays
				// 35, so these cooldowns cannot fall below 20 while the gate holds. The same floor
				// applies to cooldown0 and cooldown4 below.
				double _setval = Math.max(20, (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).cooldown));
				entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cooldown = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = Math.max(20, (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).cooldown0));
				entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cooldown0 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = Math.max(20, (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).cooldown4));
				entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cooldown4 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// PROCEDUAL is forced to 2 on every tick that passes the gate.
				double _setval = 2;
				entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.PROCEDUAL = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// Queries TargetaEntity instances in a box of extent 100 on each axis around the
			// entity's position. The non-empty check must come before the nearest-target lookups,
			// because their findFirst().orElse(null) would otherwise produce null.
			if (!(world.m_6443_(TargetaEntity.class, AABB.m_165882_(new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), 100, 100, 100), e -> true).isEmpty())) {
				// Together with the next check, this limits the distance test to cnt2 from 40 to
				// 70, both ends included.
				if (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).cnt2 >= 40) {
					if (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).cnt2 <= 70) {
						// Each coordinate repeats the query and sorts by squared distance to the
						// entity, so findFirst is the nearest target. The result is the
						// straight-line distance, clamped to the range 0.1 to 991. Example: entity
						// at (0,64,0) and target at (6,66,3) give sqrt(36+4+9) = 7.
						dist = Math.min(991,
								Math.max(Math.sqrt(Math.pow(entity.m_20185_() - (world.m_6443_(TargetaEntity.class, AABB.m_165882_(new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), 100, 100, 100), e -> true).stream().sorted(new Object() {
									// The anonymous object only captures the entity's coordinates
									// into a comparator that orders candidates by squared
									// distance.
									Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
										return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x, _y, _z));
									}
								}.compareDistOf(entity.m_20185_(), entity.m_20186_(), entity.m_20189_())).findFirst().orElse(null)).m_20185_(), 2)
										+ Math.pow(entity.m_20186_() - (world.m_6443_(TargetaEntity.class, AABB.m_165882_(new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), 100, 100, 100), e -> true).stream().sorted(new Object() {
											Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
												return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x, _y, _z));
											}
										}.compareDistOf(entity.m_20185_(), entity.m_20186_(), entity.m_20189_())).findFirst().orElse(null)).m_20186_(), 2)
										+ Math.pow(entity.m_20189_() - (world.m_6443_(TargetaEntity.class, AABB.m_165882_(new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), 100, 100, 100), e -> true).stream().sorted(new Object() {
											Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
												return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x, _y, _z));
											}
										}.compareDistOf(entity.m_20185_(), entity.m_20186_(), entity.m_20189_())).findFirst().orElse(null)).m_20189_(), 2)),
										0.1));
						// A target within 14 sets cnt5 to 16. Later steps read a positive cnt5 as
						// a target being in reach.
						if (dist < 14) {
							{
								double _setval = 16;
								entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.cnt5 = _setval;
									capability.syncPlayerVariables(entity);
								});
							}
						}
					}
				}
			}
			// Applies only for cnt2 strictly between 40 and 45. Because cnt5 may have been set
			// earlier in this same tick, at cnt2 41 a close target already yields the cleandelay
			// of 30 instead of 40.
			if (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).cnt2 > 40) {
				if (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).cnt2 < 45) {
					if (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).cnt5 > 0) {
						{
							double _setval = 30;
							entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								// A shorter cleandelay opens the attack window below at an earlier
								// cnt2. This branch also re-arms cnt5 to 16.
								capability.cleandelay = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
						{
							double _setval = 16;
							entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.cnt5 = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
					} else {
						{
							double _setval = 40;
							entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								// With no target in reach, the window waits until cnt2 exceeds 40.
								capability.cleandelay = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
					}
				}
			}
			// The attack window runs from just above cleandelay through cnt2 66. Outside cnt2 41
			// to 44, cleandelay keeps whatever value it was last given. Example: with cleandelay
			// 30, a cnt2 of 31 is inside the window, and with 40 it is not.
			if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).cnt2 > entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).cleandelay)
					&& (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).cnt2 <= 66)) {
				{
					double _setval = 2;
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						// attack3 is held at 2 for every tick inside the window.
						capability.attack3 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// Reads the main-hand item. Non-living entities count as holding the empty stack,
				// so they take this no-weapon branch.
				if (!((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof TridentItem)
						&& !((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof SwordItem)) {
					if (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).cnt5 > 0) {
						// Compares cnt2/2 with its rounded value, so only some ticks pass. With
						// cnt2 42 the comparison is 21 against 21, which passes.
						if (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).cnt2 / 2 == Math
								.round(entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).cnt2 / 2)) {
							{
								// In the no-weapon branch, flashattack grows only while cnt5 shows
								// a target in reach.
								double _setval = (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).flashattack + 1);
								entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.flashattack = _setval;
									capability.syncPlayerVariables(entity);
								});
							}
						}
					}
					if (!(world.m_6443_(TargetaEntity.class, AABB.m_165882_(new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), 100, 100, 100), e -> true).isEmpty())) {
						// Recomputes the nearest-target distance with the same formula and clamp
						// as above.
						dist = Math.min(991,
								Math.max(Math.sqrt(
										Math.pow(entity.m_20185_() - (world.m_6443_(TargetaEntity.class, AABB.m_165882_(new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), 100, 100, 100), e -> true).stream().sorted(new Object() {
											Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
												return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x, _y, _z));
											}
										}.compareDistOf(entity.m_20185_(), entity.m_20186_(), entity.m_20189_())).findFirst().orElse(null)).m_20185_(), 2)
												+ Math.pow(entity.m_20186_() - (world.m_6443_(TargetaEntity.class, AABB.m_165882_(new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), 100, 100, 100), e -> true).stream().sorted(new Object() {
													Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
														return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x, _y, _z));
													}
												}.compareDistOf(entity.m_20185_(), entity.m_20186_(), entity.m_20189_())).findFirst().orElse(null)).m_20186_(), 2)
												+ Math.pow(entity.m_20189_() - (world.m_6443_(TargetaEntity.class, AABB.m_165882_(new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), 100, 100, 100), e -> true).stream().sorted(new Object() {
													Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
														return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x, _y, _z));
													}
												}.compareDistOf(entity.m_20185_(), entity.m_20186_(), entity.m_20189_())).findFirst().orElse(null)).m_20189_(), 2)),
										0.1));
						// The lower bound of 1 skips the lunge when almost on the target. It also
						// keeps the divisors 0.6·dist and 1.2·dist above 0.6 and 1.2.
						if ((dist > 1) && (dist < 14)) {
							{
								double _setval = 10;
								entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									// doublejumpcd is set to 10 on every tick a lunge is possible.
									capability.doublejumpcd = _setval;
									capability.syncPlayerVariables(entity);
								});
							}
							// Turns the entity's eyes toward the nearest target's x and z. The y
							// aimed at is the target's y plus autolock.
							entity.m_7618_(EntityAnchorArgument.Anchor.EYES,
									new Vec3((world.m_6443_(TargetaEntity.class, AABB.m_165882_(new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), 100, 100, 100), e -> true).stream().sorted(new Object() {
										Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
											return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x, _y, _z));
										}
									}.compareDistOf(entity.m_20185_(), entity.m_20186_(), entity.m_20189_())).findFirst().orElse(null)).m_20185_(),
											entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).autolock
													+ (world.m_6443_(TargetaEntity.class, AABB.m_165882_(new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), 100, 100, 100), e -> true).stream().sorted(new Object() {
														Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
															return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x, _y, _z));
														}
													}.compareDistOf(entity.m_20185_(), entity.m_20186_(), entity.m_20189_())).findFirst().orElse(null)).m_20186_(),
											(world.m_6443_(TargetaEntity.class, AABB.m_165882_(new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), 100, 100, 100), e -> true).stream().sorted(new Object() {
												Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
													return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x, _y, _z));
												}
											}.compareDistOf(entity.m_20185_(), entity.m_20186_(), entity.m_20189_())).findFirst().orElse(null)).m_20189_()));
							// The velocity push shares the parity check used for flashattack, so
							// it lands only on passing ticks.
							if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).cnt2 / 2) == Math
									.round(entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).cnt2 / 2)) {
								// Each axis adds (jitter + offset to target) / (k·dist) ×
								// bfpowerlevel to the current velocity, with k = 0.6 for x and z
								// and k = 1.2 for y. The jitter is 0.5 − random, and y uses half
								// of it. Example: dx 6, dist 10, jitter 0 and power 1 add 6/6 = 1
								// to x velocity, and dy 3 adds 3/12 = 0.25 to y. A bfpowerlevel of
								// zero cancels the push.
								entity.m_20256_(new Vec3(
										(entity.m_20184_().m_7096_()
												+ (((1 * (0.5 - Math.random()))
														+ ((world.m_6443_(TargetaEntity.class, AABB.m_165882_(new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), 100, 100, 100), e -> true).stream().sorted(new Object() {
															Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
																return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x, _y, _z));
															}
														}.compareDistOf(entity.m_20185_(), entity.m_20186_(), entity.m_20189_())).findFirst().orElse(null)).m_20185_() - entity.m_20185_()))
														/ (0.6 * dist))
												* entity.getPersistentData().m_128459_("bfpowerlevel")),
										(entity.m_20184_().m_7098_()
												+ (((0.5 * (0.5 - Math.random()))
														+ ((world.m_6443_(TargetaEntity.class, AABB.m_165882_(new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), 100, 100, 100), e -> true).stream().sorted(new Object() {
															Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
																return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x, _y, _z));
															}
														}.compareDistOf(entity.m_20185_(), entity.m_20186_(), entity.m_20189_())).findFirst().orElse(null)).m_20186_() - entity.m_20186_()))
														/ (1.2 * dist))
												* entity.getPersistentData().m_128459_("bfpowerlevel")),
										(entity.m_20184_().m_7094_()
												+ (((1 * (0.5 - Math.random()))
														+ ((world.m_6443_(TargetaEntity.class, AABB.m_165882_(new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), 100, 100, 100), e -> true).stream().sorted(new Object() {
															Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
																return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x, _y, _z));
															}
														}.compareDistOf(entity.m_20185_(), entity.m_20186_(), entity.m_20189_())).findFirst().orElse(null)).m_20189_() - entity.m_20189_()))
														/ (0.6 * dist))
												* entity.getPersistentData().m_128459_("bfpowerlevel"))));
							}
						}
					}
				} else {
					// Weapon branch: on passing parity ticks, flashattack is counted without the
					// cnt5 check the other branch needs, and the main hand swings.
					if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).cnt2 / 2) == Math
							.round(entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).cnt2 / 2)) {
						{
							double _setval = (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).flashattack + 1);
							entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.flashattack = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
						// Only living entities can swing. The true argument is passed to the swing
						// call as given.
						if (entity instanceof LivingEntity _entity)
							_entity.m_21011_(InteractionHand.MAIN_HAND, true);
					}
				}
			}
			// At cnt2 exactly 25, the entity swings whatever it holds. This is before the 40 to 70
			// phases begin.
			if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).cnt2 == 25)) {
				if (entity instanceof LivingEntity _entity)
					_entity.m_21011_(InteractionHand.MAIN_HAND, true);
			}
			// Also at cnt2 25 only, attacktimer is set to 200 and attack5 to 18.
			if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).cnt2 == 25)) {
				{
					double _setval = 200;
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.attacktimer = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = 18;
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.attack5 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// With no sword or trident in hand, attack0 is set to 26 on each tick up to cnt2 25.
			// Given the gate's cnt2 > 6, that covers cnt2 7 through 25.
			if ((!((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof TridentItem)
					&& (!((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof SwordItem)
							&& (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).cnt2 <= 25)))) {
				{
					double _setval = 26;
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.attack0 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		}
	}
}
