/*
 * Runs a staged attack for living entities on every tick, driven by counters kept in the mod's
 * player-variables capability. Once the entity passes the gating checks, the handler reads the
 * counter cnt2 and writes stage values (PROCEDUAL, attack0, attack3, attack5, cnt5, flashattack)
 * back to the capability, syncing after each write. When a TargetaEntity lies in a 100-block box
 * around the entity, the nearest one is found to decide whether to set cnt5 and to steer the
 * entity toward it with a randomized velocity push. The cnt2 values 26 and 27 trigger a sound and
 * a hand swing, chosen by whether a sword or trident is held.
 */
package net.mcreator.butterflyfairy.procedures;

import java.util.Comparator;

import javax.annotation.Nullable;

import net.mcreator.butterflyfairy.entity.TargetaEntity;
import net.mcreator.butterflyfairy.init.ButterflyfairyModGameRules;
import net.mcreator.butterflyfairy.network.ButterflyfairyModVariables;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TridentItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber
public class Attack21Procedure {
	/**
	 * Forwards the ticking entity and its level (m_9236_) to the shared logic, passing the event
	 * along.
	 */
	@SubscribeEvent
	public static void onEntityTick(LivingEvent.LivingTickEvent event) {
		execute(event, event.getEntity().m_9236_(), event.getEntity());
	}

	/**
	 * Entry point for callers that have no event; it passes null for the event, which the body
	 * never reads.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		// A null entity has no capability or position to read, so nothing is done.
		if (entity == null)
			return;
		Entity target = null;
		double amount = 0;
		double KILLINGFORCE = 0;
		double COUNT = 0;
		double velocity = 0;
		// Holds the distance to the nearest TargetaEntity once computed; it stays 0 when no target
		// search runs in this call.
		double dist = 0;
		// All five checks must pass: sword and punch must differ by more than 40, xiaohudie and
		// skill must be 1, stopattack must be false, and cnt2 must be positive. For an entity
		// without the capability, each read falls back to a fresh PlayerVariables, and every write
		// below is skipped because ifPresent finds nothing.
		if (Math.abs((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).sword
				- (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).punch) > 40
				&& (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xiaohudie == 1
						&& (!(entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).stopattack)
						&& (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).skill == 1
						&& (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cnt2 > 0) {
			{
				// Sets PROCEDUAL to 2 on every tick the gate passes, before any of the stage
				// checks below.
				double _setval = 2;
				entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.PROCEDUAL = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// The box from AABB.m_165882_ is 100 wide on each axis and centred on the entity, so a
			// target counts when it is within 50 blocks along x, y and z.
			if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cnt2 > 41
					&& !world.m_6443_(TargetaEntity.class, AABB.m_165882_(new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), 100, 100, 100), e -> true).isEmpty()) {
				{
					// Straight-line distance to the nearest target, clamped to at least 0.1 and at
					// most 999. For example, a target offset by (3, 4, 0) gives sqrt(9 + 16 + 0) =
					// 5. The list was just checked to be non-empty, so findFirst yields an entity.
					double _setval = Math
							.min(999, Math.max(
									Math.sqrt(Math.pow(entity.m_20185_() - (world.m_6443_(TargetaEntity.class, AABB.m_165882_(new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), 100, 100, 100), e -> true).stream()
											.sorted(new Object() {
												// Orders candidates by squared distance (m_20275_)
												// to the given point. The square keeps the same
												// order as the true distance, so the first element
												// after sorting is the nearest target.
												Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
													return Comparator.comparingDouble((Entity _entcnd) -> _entcnd.m_20275_(_x, _y, _z));
												}
											}.compareDistOf(entity.m_20185_(), entity.m_20186_(), entity.m_20189_())).findFirst().orElse(null)).m_20185_(), 2)
											+ Math.pow(entity.m_20186_() - (world.m_6443_(TargetaEntity.class, AABB.m_165882_(new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), 100, 100, 100), e -> true).stream()
													.sorted(new Object() {
														Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
															return Comparator.comparingDouble((Entity _entcnd) -> _entcnd.m_20275_(_x, _y, _z));
														}
													}.compareDistOf(entity.m_20185_(), entity.m_20186_(), entity.m_20189_())).findFirst().orElse(null)).m_20186_(), 2)
											+ Math.pow(entity.m_20189_() - (world.m_6443_(TargetaEntity.class, AABB.m_165882_(new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), 100, 100, 100), e -> true).stream()
													.sorted(new Object() {
														Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
															return Comparator.comparingDouble((Entity _entcnd) -> _entcnd.m_20275_(_x, _y, _z));
														}
													}.compareDistOf(entity.m_20185_(), entity.m_20186_(), entity.m_20189_())).findFirst().orElse(null)).m_20189_(), 2)),
											0.1));
					dist = _setval;
				}
				// A target closer than 14 blocks, seen while cnt2 is above 41, sets cnt5 to 16.
				// cnt5 > 0 is the condition that later allows the lunge toward the target.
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
			// Swing, counting and lunge logic runs only while cnt2 is above cleandelay.
			if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cnt2 > (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new ButterflyfairyModVariables.PlayerVariables())).cleandelay) {
				{
					double _setval = 2;
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.attack3 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// The held item decides the branch. Empty hands or any item other than a sword or
				// trident take the first branch; non-living entities read the empty stack and also
				// take it.
				if (!((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof SwordItem)
						&& !((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof TridentItem)) {
					// The parity test passes when halving cnt2 leaves no fractional part. For a
					// fractional-capable cnt2, 28 gives 14 and passes, while 27 gives 13.5 and
					// fails, so the count advances at most every other qualifying tick.
					if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cnt5 > 0
							&& (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cnt2 / 2 == Math
									.round((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cnt2 / 2)) {
						{
							// Adds 1 to flashattack. Without a sword or trident, this also needs
							// cnt5 above zero.
							double _setval = (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).flashattack + 1;
							entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.flashattack = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
					}
				} else {
					// With a sword or trident, flashattack advances on the same parity ticks but
					// without the cnt5 requirement, and the main hand swings as well.
					if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cnt2 / 2 == Math
							.round((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cnt2 / 2)) {
						{
							double _setval = (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).flashattack + 1;
							entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.flashattack = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
						// m_21011_ swings the main hand; the true argument also updates the
						// swinging entity itself.
						if (entity instanceof LivingEntity _entity)
							_entity.m_21011_(InteractionHand.MAIN_HAND, true);
					}
				}
				// The lunge needs a target in the box, a parity tick and a positive cnt5, so it
				// only follows a tick that set cnt5 or some other positive write to it.
				if (!world.m_6443_(TargetaEntity.class, AABB.m_165882_(new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), 100, 100, 100), e -> true).isEmpty()
						&& (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cnt2 / 2 == Math
								.round((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cnt2 / 2)
						&& (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cnt5 > 0) {
					{
						// Recomputes the same clamped distance to the nearest target, because dist
						// may still be 0 if the earlier branch was skipped.
						double _setval = Math
								.min(999, Math.max(
										Math.sqrt(Math.pow(entity.m_20185_() - (world.m_6443_(TargetaEntity.class, AABB.m_165882_(new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), 100, 100, 100), e -> true)
												.stream()
												.sorted(new Object() {
													Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
														return Comparator.comparingDouble((Entity _entcnd) -> _entcnd.m_20275_(_x, _y, _z));
													}
												}.compareDistOf(entity.m_20185_(), entity.m_20186_(), entity.m_20189_())).findFirst().orElse(null)).m_20185_(), 2)
												+ Math.pow(entity.m_20186_()
														- (world.m_6443_(TargetaEntity.class, AABB.m_165882_(new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), 100, 100, 100), e -> true).stream()
																.sorted(new Object() {
																	Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
																		return Comparator.comparingDouble((Entity _entcnd) -> _entcnd.m_20275_(_x, _y, _z));
																	}
																}.compareDistOf(entity.m_20185_(), entity.m_20186_(), entity.m_20189_())).findFirst().orElse(null)).m_20186_(), 2)
												+ Math.pow(entity.m_20189_() - (world.m_6443_(TargetaEntity.class, AABB.m_165882_(new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), 100, 100, 100), e -> true).stream()
														.sorted(new Object() {
															Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
																return Comparator.comparingDouble((Entity _entcnd) -> _entcnd.m_20275_(_x, _y, _z));
															}
														}.compareDistOf(entity.m_20185_(), entity.m_20186_(), entity.m_20189_())).findFirst().orElse(null)).m_20189_(), 2)),
												0.1));
						dist = _setval;
					}
					// The lunge fires only between 1 and 14 blocks. Close targets are excluded,
					// and the lower bound also keeps the division by dist in the push well away
					// from zero.
					if (dist > 1 && dist < 14) {
						// Turns the entity's eyes toward the target, with autolock added to the
						// target's y, which raises or lowers the aim point by that amount.
						entity.m_7618_(EntityAnchorArgument.Anchor.EYES, new Vec3((world.m_6443_(TargetaEntity.class, AABB.m_165882_(new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), 100, 100, 100), e -> true).stream()
								.sorted(new Object() {
									Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
										return Comparator.comparingDouble((Entity _entcnd) -> _entcnd.m_20275_(_x, _y, _z));
									}
								}.compareDistOf(entity.m_20185_(), entity.m_20186_(), entity.m_20189_())).findFirst().orElse(null)).m_20185_(),
								(entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).autolock
										+ (world.m_6443_(TargetaEntity.class, AABB.m_165882_(new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), 100, 100, 100), e -> true).stream()
												.sorted(new Object() {
													Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
														return Comparator.comparingDouble((Entity _entcnd) -> _entcnd.m_20275_(_x, _y, _z));
													}
												}.compareDistOf(entity.m_20185_(), entity.m_20186_(), entity.m_20189_())).findFirst().orElse(null)).m_20186_(),
								(world.m_6443_(TargetaEntity.class, AABB.m_165882_(new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), 100, 100, 100), e -> true).stream()
										.sorted(new Object() {
											Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
												return Comparator.comparingDouble((Entity _entcnd) -> _entcnd.m_20275_(_x, _y, _z));
											}
										}.compareDistOf(entity.m_20185_(), entity.m_20186_(), entity.m_20189_())).findFirst().orElse(null)).m_20189_()));
						// Keeps the current velocity and adds, per axis, the offset to the target
						// divided by 0.6×dist (1.2×dist for y) plus random jitter; only the added
						// part is scaled by bfpowerlevel. For example, dx = 6 at dist = 10 gives
						// 6/6 = 1, plus jitter in (-0.5, 0.5], times bfpowerlevel. Vertical jitter
						// is halved to (-0.25, 0.25].
						entity.m_20256_(new Vec3(
								(entity.m_20184_().m_7096_()) * (double) 1 + (((world.m_6443_(TargetaEntity.class, AABB.m_165882_(new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), 100, 100, 100), e -> true).stream()
										.sorted(new Object() {
											Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
												return Comparator.comparingDouble((Entity _entcnd) -> _entcnd.m_20275_(_x, _y, _z));
											}
										}.compareDistOf(entity.m_20185_(), entity.m_20186_(), entity.m_20189_())).findFirst().orElse(null)).m_20185_() - entity.m_20185_()) / (0.6 * dist) + 1 * (0.5 - Math.random()))
										* (entity.getPersistentData().m_128459_("bfpowerlevel")),

								(entity.m_20184_().m_7098_()) * (double) 1 + (((world.m_6443_(TargetaEntity.class, AABB.m_165882_(new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), 100, 100, 100), e -> true).stream()
										.sorted(new Object() {
											Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
												return Comparator.comparingDouble((Entity _entcnd) -> _entcnd.m_20275_(_x, _y, _z));
											}
										}.compareDistOf(entity.m_20185_(), entity.m_20186_(), entity.m_20189_())).findFirst().orElse(null)).m_20186_() - entity.m_20186_()) / (1.2 * dist) + 0.5 * (0.5 - Math.random()))
										* (entity.getPersistentData().m_128459_("bfpowerlevel")),

								(entity.m_20184_().m_7094_()) * (double) 1 + (((world.m_6443_(TargetaEntity.class, AABB.m_165882_(new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), 100, 100, 100), e -> true).stream()
										.sorted(new Object() {
											Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
												return Comparator.comparingDouble((Entity _entcnd) -> _entcnd.m_20275_(_x, _y, _z));
											}
										}.compareDistOf(entity.m_20185_(), entity.m_20186_(), entity.m_20189_())).findFirst().orElse(null)).m_20189_() - entity.m_20189_()) / (0.6 * dist) + 1 * (0.5 - Math.random()))
										* (entity.getPersistentData().m_128459_("bfpowerlevel"))));
					}
				}
			}
			// From cnt2 = 27 downward, attack0 is held at 26 on every gated tick.
			if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cnt2 <= 27) {
				{
					double _setval = 26;
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.attack0 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// Plays the attack sound once, on the tick where cnt2 is exactly 26, at the block
			// containing the sendsound coordinates kept in persistent data.
			if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cnt2 == 26) {
				if (!((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof SwordItem)
						&& !((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof TridentItem)) {
					// With a null player argument, m_5594_ plays the sound to all nearby
					// listeners. Volume is bfpowerlevel × (1 + 0.03 × xuligonji); for example, a
					// power of 1 and xuligonji of 10 give 1.3, at pitch 0.9.
					if (world instanceof Level _level)
						_level.m_5594_(null, BlockPos.m_274561_(entity.getPersistentData().m_128459_("sendsoundx"), entity.getPersistentData().m_128459_("sendsoundy"), entity.getPersistentData().m_128459_("sendsoundz")),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.wither.shoot")), SoundSource.NEUTRAL, (float) (entity.getPersistentData().m_128459_("bfpowerlevel") * (1
										+ ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji) * 0.03)),
								(float) 0.9);
				} else {
					// Sword and trident use the mod's own sword sound, with a gentler volume
					// curve: power 1 and xuligonji 10 give 0.95 + 0.2 = 1.15.
					if (world instanceof Level _level)
						_level.m_5594_(null, BlockPos.m_274561_(entity.getPersistentData().m_128459_("sendsoundx"), entity.getPersistentData().m_128459_("sendsoundy"), entity.getPersistentData().m_128459_("sendsoundz")),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("butterflyfairy:sword")), SoundSource.NEUTRAL, (float) (entity.getPersistentData().m_128459_("bfpowerlevel") * (0.95
										+ ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji) * 0.02)),
								(float) 0.9);
				}
			}
			// At cnt2 = 27, attack5 is set to 18 and a single hand swing is played.
			if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cnt2 == 27) {
				{
					double _setval = 18;
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.attack5 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				if (!((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof SwordItem)
						&& !((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof TridentItem)) {
					// Without a sword or trident, the hand alternates by flashattack: exactly 1
					// swings the main hand, and any other value swings the off hand.
					if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).flashattack == 1) {
						if (entity instanceof LivingEntity _entity)
							_entity.m_21011_(InteractionHand.MAIN_HAND, true);
					} else {
						if (entity instanceof LivingEntity _entity)
							_entity.m_21011_(InteractionHand.OFF_HAND, true);
					}
				} else {
					// A held sword or trident always swings the main hand here.
					if (entity instanceof LivingEntity _entity)
						_entity.m_21011_(InteractionHand.MAIN_HAND, true);
				}
			}
			// When the DEBUG game rule is on, cnt5 is forced to 3 as the last step, overwriting
			// the 16 an earlier branch may have written in the same call.
			if (world.m_6106_().m_5470_().m_46207_(ButterflyfairyModGameRules.DEBUG)) {
				{
					double _setval = 3;
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.cnt5 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		}
	}
}
