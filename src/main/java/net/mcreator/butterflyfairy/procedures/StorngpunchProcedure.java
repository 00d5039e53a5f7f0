/*
 * Drives a timed attack sequence on each living entity tick, for entities whose mod player
 * variables have xiaohudie equal to 1, skill equal to 4, cnt2 positive and stopattack off. Each
 * tick it reads the cnt2 counter and acts at set values or residues of cnt2: it pins cooldowns,
 * pulls or lunges the entity toward the nearest TargetaEntity in a 100-block box or along a look
 * vector stored in persistent data, plays sounds, swings hands, and calls ATTACK6Procedure,
 * SLASH2Procedure and Particle2Procedure. State is shared through capability fields such as cnt5,
 * cleandelay, flashattack and attack5, and through persistent-data keys such as bfpowerlevel.
 * Later blocks read values that earlier blocks wrote in the same tick, so the order of the blocks
 * matters.
 */
package net.mcreator.butterflyfairy.procedures;

import java.util.Comparator;

import javax.annotation.Nullable;

import net.mcreator.butterflyfairy.entity.TargetaEntity;
import net.mcreator.butterflyfairy.network.ButterflyfairyModVariables;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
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

/**
 * The Mod.EventBusSubscriber annotation registers this class's static SubscribeEvent methods with
 * the Forge event bus, so the tick handler below is found without explicit registration.
 */
@Mod.EventBusSubscriber
public class StorngpunchProcedure {
	/**
	 * Fires for every living entity on every tick it receives. It passes the entity's level, its
	 * x, y and z position and the entity itself. All filtering happens inside execute, so this
	 * handler does no work of its own beyond unpacking the event.
	 */
	@SubscribeEvent
	public static void onEntityTick(LivingEvent.LivingTickEvent event) {
		execute(event, event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), event.getEntity());
	}

	/**
	 * Entry point for callers that have no event. It forwards null as the event, and the private
	 * overload never reads its event parameter.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	/**
	 * Returns at once on a null entity. Each capability read falls back to a fresh default
	 * PlayerVariables when the entity has no capability, while each write goes through ifPresent
	 * and so does nothing for such entities.
	 */
	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double amount = 0;
		double KILLINGFORCE = 0;
		double COUNT = 0;
		double velocity = 0;
		double remain = 0;
		double X = 0;
		double Y = 0;
		double Z = 0;
		double runattack = 0;
		double LEVEL = 0;
		double lookx = 0;
		double looky = 0;
		double lookz = 0;
		double dist = 0;
		double dist2 = 0;
		// The whole sequence runs only while all four conditions hold. cnt2 is the timing counter
		// that every later block keys on; this method reads it but never writes it.
		if (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).xiaohudie == 1
				&& entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).skill == 4
				&& entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).cnt2 > 0
				&& !(entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).stopattack)) {
			{
				// Written on every tick that passes the gate, so doublejumpcd is held at 10 for
				// the whole sequence. Each write is followed by syncPlayerVariables inside the
				// same ifPresent.
				double _setval = 10;
				entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.doublejumpcd = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// PROCEDUAL is set to 2 here, and set again near the end of the branch for cnt2 at
				// or below 51.
				double _setval = 2;
				entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.PROCEDUAL = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// Raises cooldown to at least 20 without lowering a larger value: 5 becomes 20,
				// and 35 stays 35. The next two blocks apply the same floor to cooldown4 and
				// cooldown0.
				double _setval = Math.max(20, entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).cooldown);
				entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cooldown = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = Math.max(20, entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).cooldown4);
				entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cooldown4 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = Math.max(20, entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).cooldown0);
				entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cooldown0 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// Above 16, the two ceiling tests pass unless both cnt2/2 and cnt2/5 are whole, that
			// is unless cnt2 is a multiple of 10. For example, 17 gives 8.5 against a ceiling of 9
			// and passes, while 20 gives 10 and 4 and fails. The last term requires the length of
			// the motion vector to exceed 1.8.
			if (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).cnt2 > 16
					&& ((Math.ceil(entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).cnt2 / 2)) != (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new ButterflyfairyModVariables.PlayerVariables()).cnt2 / 2)
							|| (Math.ceil(entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).cnt2 / 5)) != (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new ButterflyfairyModVariables.PlayerVariables()).cnt2 / 5))
					&& (Math.sqrt(Math.pow((entity.m_20184_().m_7096_()), 2.0) + Math.pow((entity.m_20184_().m_7098_()), 2.0) + Math.pow((entity.m_20184_().m_7094_()), 2.0))) > 1.8) {
				// LEVEL becomes the height offset of the particles. It is SWIMLEVEL when a sword
				// or trident is in the main hand.
				if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof SwordItem
						|| (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof TridentItem) {
					LEVEL = entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).SWIMLEVEL;
				} else {
					// Without a sword or trident, LEVEL is 1 while attack5 is positive and
					// SWIMLEVEL otherwise. attack5 is set to 18 at several cnt2 values further
					// down.
					if (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).attack5 > 0) {
						LEVEL = 1;
					} else {
						LEVEL = entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).SWIMLEVEL;
					}
				}
				// bfpowerlevel acts as a per-tick chance here: at 0.3 the two particles appear on
				// about 30% of qualifying ticks, and at 1 or more on every one. They are sent only
				// through a ServerLevel, LEVEL blocks above the entity's y position.
				if (Math.random() < entity.getPersistentData().m_128459_("bfpowerlevel")) {
					if (world instanceof ServerLevel _level)
						_level.m_8767_(ParticleTypes.f_123813_, (entity.m_20185_()), (entity.m_20186_() + LEVEL), (entity.m_20189_()), 1, 0.5, 0.5, 0.5, 1);
					if (world instanceof ServerLevel _level)
						_level.m_8767_(ParticleTypes.f_123747_, (entity.m_20185_()), (entity.m_20186_() + LEVEL), (entity.m_20189_()), 1, 0.5, 0.5, 0.5, 1);
				}
			}
			// Above 72, any TargetaEntity inside the 100x100x100 box centred on the entity can arm
			// cnt5. The emptiness test in this same condition ensures that the nearest-target
			// lookups below find an entity before orElse(null) is dereferenced.
			if (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).cnt2 > 72
					&& !world
							.m_6443_(TargetaEntity.class,
									AABB.m_165882_(new Vec3((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_())), 100, 100, 100),
									e -> true)
							.isEmpty()) {
				// distance to the nearest target, clamped to [0.1, 999]
				dist2 = Math.min(999, Math.max(Math.sqrt(Math.pow(((entity.m_20185_()) - world
						.m_6443_(TargetaEntity.class,
								AABB.m_165882_(new Vec3((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_())), 100, 100, 100),
								e -> true)
						.stream()
						.sorted(new Object() {
							// Anonymous helper that builds a comparator on squared distance to the
							// given point. Sorting ascending with it means findFirst yields the
							// nearest target. Each of the three coordinate terms repeats the query
							// and the sort.
							Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
								return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x, _y, _z));
							}
						}
								.compareDistOf((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_())))
						.findFirst()
						.orElse(null).m_20185_()), 2)
						+ Math.pow(((entity.m_20186_()) - world
								.m_6443_(TargetaEntity.class,
										AABB.m_165882_(new Vec3((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_())), 100, 100, 100),
										e -> true)
								.stream()
								.sorted(new Object() {
									Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
										return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x, _y, _z));
									}
								}
										.compareDistOf((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_())))
								.findFirst()
								.orElse(null).m_20186_()), 2)
						+ Math.pow(((entity.m_20189_()) - world
								.m_6443_(TargetaEntity.class,
										AABB.m_165882_(new Vec3((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_())), 100, 100, 100),
										e -> true)
								.stream()
								.sorted(new Object() {
									Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
										return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x, _y, _z));
									}
								}
										.compareDistOf((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_())))
								.findFirst()
								.orElse(null).m_20189_()), 2)),
						0.1));
				// A target closer than 14 blocks sets cnt5 to 16. Because this runs before the
				// cnt5 test below, the pursuit block can start on the same tick.
				if (dist2 < 14) {
					{
						double _setval = 16;
						entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.cnt5 = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
			}
			// Pursuit and follow-up run while cnt2 exceeds cleandelay and cnt5 is positive.
			// cleandelay is set to 63 or 72 further down; since this test has already been made,
			// the new value only affects later ticks.
			if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).cnt2) > (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new ButterflyfairyModVariables.PlayerVariables()).cleandelay)
					&& entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).cnt5 > 0) {
				// The pull toward the nearest target happens only when cnt2/2 is whole, so on
				// every other tick. It also needs a target in the box, which keeps the lookups
				// below from coming back empty.
				if (!world
						.m_6443_(TargetaEntity.class,
								AABB.m_165882_(new Vec3((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_())), 100, 100, 100),
								e -> true)
						.isEmpty()
						&& (Math.ceil((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).cnt2) / 2)) == ((entity
								.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).cnt2) / 2)) {
					// Same clamped nearest-target distance as above. The floor of 0.1 keeps the
					// later divisions by dist2 away from zero.
					dist2 = Math.min(999, Math.max(Math.sqrt(Math.pow(((entity.m_20185_()) - world
							.m_6443_(TargetaEntity.class,
									AABB.m_165882_(new Vec3((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_())), 100, 100, 100),
									e -> true)
							.stream()
							.sorted(new Object() {
								Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
									return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x, _y, _z));
								}
							}
									.compareDistOf((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_())))
							.findFirst()
							.orElse(null).m_20185_()), 2)
							+ Math.pow(((entity.m_20186_()) - world
									.m_6443_(TargetaEntity.class,
											AABB.m_165882_(new Vec3((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_())), 100, 100, 100),
											e -> true)
									.stream()
									.sorted(new Object() {
										Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
											return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x, _y, _z));
										}
									}
											.compareDistOf((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_())))
									.findFirst()
									.orElse(null).m_20186_()), 2)
							+ Math.pow(((entity.m_20189_()) - world
									.m_6443_(TargetaEntity.class,
											AABB.m_165882_(new Vec3((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_())), 100, 100, 100),
											e -> true)
									.stream()
									.sorted(new Object() {
										Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
											return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x, _y, _z));
										}
									}
											.compareDistOf((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_())))
									.findFirst()
									.orElse(null).m_20189_()), 2)),
							0.1));
					// Only targets between 1 and 14 blocks away are pulled toward. Closer or
					// farther targets leave the facing and the motion unchanged.
					if (14 > dist2 && 1 < dist2) {
						// Turns the entity's eyes toward the nearest target's x and z, with its y
						// raised by autolock.
						entity.m_7618_(EntityAnchorArgument.Anchor.EYES,
								new Vec3((world.m_6443_(TargetaEntity.class,
										AABB.m_165882_(new Vec3((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_())), 100, 100, 100),
										e -> true).stream()
												.sorted(new Object() {
													Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
														return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x, _y, _z));
													}
												}.compareDistOf((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_())))
												.findFirst().orElse(null)
										.m_20185_()),
										(entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).autolock
												+ (world
														.m_6443_(TargetaEntity.class,
																AABB.m_165882_(new Vec3((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_())), 100, 100, 100), e -> true)
														.stream()
														.sorted(new Object() {
															Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
																return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x, _y, _z));
															}
														}.compareDistOf((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_())))
														.findFirst().orElse(null)
														.m_20186_())),
										(world
												.m_6443_(TargetaEntity.class,
														AABB.m_165882_(new Vec3((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_())), 100, 100, 100), e -> true)
												.stream()
												.sorted(new Object() {
													Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
														return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x, _y, _z));
													}
												}.compareDistOf((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_())))
												.findFirst().orElse(null)
										.m_20189_())));
						// Adds a pull toward the target plus random jitter, scaled by
						// bfpowerlevel. On x and z each term is (0.5 - random) +
						// offset/(0.6*dist2). With dist2 = 10 and an x offset of 6, that is 1 plus
						// jitter in (-0.5, 0.5], times bfpowerlevel. The y term halves the jitter
						// and divides by 1.2*dist2, so the vertical pull is half as strong.
						entity.m_20256_(new Vec3((entity.m_20184_().m_7096_())
								+ (0.5 - Math.random() + ((world.m_6443_(TargetaEntity.class,
										AABB.m_165882_(new Vec3((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_())), 100, 100, 100), e -> true).stream()
												.sorted(new Object() {
													Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
														return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x, _y, _z));
													}
												}.compareDistOf((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_())))
												.findFirst().orElse(null)
										.m_20185_()) - (entity.m_20185_())) / (0.6 * dist2))
								* (entity.getPersistentData().m_128459_("bfpowerlevel")),
								(entity.m_20184_().m_7098_())
										+ (0.5 * (0.5 - Math.random()) + ((world
												.m_6443_(TargetaEntity.class,
														AABB.m_165882_(new Vec3((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_())), 100, 100, 100), e -> true)
												.stream()
												.sorted(new Object() {
													Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
														return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x, _y, _z));
													}
												}.compareDistOf((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_())))
												.findFirst().orElse(null)
										.m_20186_()) - (entity.m_20186_()))
										/ (1.2 * dist2))
										* (entity.getPersistentData().m_128459_("bfpowerlevel")),
								(entity.m_20184_().m_7094_())
										+ (0.5 - Math.random() + ((world.m_6443_(TargetaEntity.class,
												AABB.m_165882_(new Vec3((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_())), 100, 100, 100), e -> true).stream().sorted(new Object() {
													Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
														return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x, _y, _z));
													}
												}.compareDistOf((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_()))).findFirst().orElse(null)
										.m_20189_()) - (entity.m_20189_())) / (0.6 * dist2))
										* (entity.getPersistentData().m_128459_("bfpowerlevel"))));
					}
				}
				// Above 60 with cnt5 positive, a follow-up fires. Its form depends on whether the
				// main-hand item is a sword or trident.
				if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).cnt2) > 60
						&& (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).cnt5) > 0) {
					// Without a sword or trident, attack3 is held at 2 on every such tick. On even
					// cnt2, ignorepose is cleared, Particle2Procedure runs and flashattack grows
					// by one.
					if (!(((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof SwordItem)
							|| ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof TridentItem))) {
						{
							double _setval = 2;
							entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.attack3 = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
						// Even test by rounding: cnt2 = 62 gives 31 against 31 and passes, while
						// 61 gives 30.5 against a rounded 31 and fails.
						if ((Math.round((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).cnt2) / 2)) == ((entity
								.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).cnt2) / 2)) {
							entity.getPersistentData().m_128379_("ignorepose", false);
							Particle2Procedure.execute(world, x, y, z, entity);
							{
								double _setval = (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).flashattack)
										+ 1;
								entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.flashattack = _setval;
									capability.syncPlayerVariables(entity);
								});
							}
						}
					} else {
						// With a sword or trident, even ticks swing the main hand and run the same
						// particle procedure. This branch leaves flashattack and attack3
						// untouched.
						if ((Math.round((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).cnt2) / 2)) == ((entity
								.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).cnt2) / 2)) {
							if (entity instanceof LivingEntity _entity)
								_entity.m_21011_(InteractionHand.MAIN_HAND, true);
							entity.getPersistentData().m_128379_("ignorepose", false);
							Particle2Procedure.execute(world, x, y, z, entity);
						}
					}
				}
			}
			// In the window above 72 and up to 77, cleandelay is reset. While cnt5 is still
			// positive it becomes 63 and cnt5 is refilled to 16; otherwise it becomes 72. A
			// cleandelay of 63 lets the pursuit test pass for any cnt2 above 63, while 72 requires
			// cnt2 above 72.
			if (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).cnt2 > 72
					&& entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).cnt2 <= 77) {
				if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).cnt5) > 0) {
					{
						double _setval = 63;
						entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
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
						double _setval = 72;
						entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.cleandelay = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
			}
			// Passes when cnt2 is a whole multiple of 18 above 30, such as 36, 54 and 72. A Player
			// jumps first, then its motion gains the stored look vector times bfpowerlevel,
			// doubled on x and z.
			if (((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).cnt2) / 18) == (Math
					.ceil((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).cnt2) / 18))
					&& (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).cnt2 > 30)) {
				if (entity instanceof Player _plr)
					_plr.m_6135_();
				// The look vector is read from persistent data rather than computed, so it is
				// whatever was last stored under lookvectorx, lookvectory and lookvectorz. With
				// lookvectorx 0.5 and bfpowerlevel 1, x speed rises by 1.
				entity.m_20256_(new Vec3(

						(entity.m_20184_().m_7096_()) + ((entity.getPersistentData().m_128459_("lookvectorx") * 2) * entity.getPersistentData().m_128459_("bfpowerlevel")),

						(entity.m_20184_().m_7098_()) + (entity.getPersistentData().m_128459_("lookvectory") * entity.getPersistentData().m_128459_("bfpowerlevel")),

						(entity.m_20184_().m_7094_()) + ((entity.getPersistentData().m_128459_("lookvectorz") * 2) * entity.getPersistentData().m_128459_("bfpowerlevel"))));
			}
			// In the strike window above 33 and up to 52, ticks where cnt2 - 1 is a multiple of 5
			// (36, 41, 46 and 51) play a sound and lunge at the target.
			if (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).cnt2 > 33
					&& entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).cnt2 <= 52) {
				if ((((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).cnt2) - 1) / 5) == (Math
						.round(((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).cnt2) - 1) / 5))) {
					// Without a sword or trident the wither shoot sound plays; with one, the mod's
					// sword sound plays. Both play at the block position stored in the sendsound
					// keys, with pitch 0.9. Volume is bfpowerlevel times (1 + 0.03*xuligonji) or
					// (0.95 + 0.02*xuligonji); with bfpowerlevel 1 and xuligonji 10 that gives 1.3
					// or 1.15.
					if (!((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof SwordItem)
							&& !((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof TridentItem)) {
						if (world instanceof Level) {
							((Level) world).m_5594_(null, BlockPos.m_274561_(entity.getPersistentData().m_128459_("sendsoundx"), entity.getPersistentData().m_128459_("sendsoundy"), entity.getPersistentData().m_128459_("sendsoundz")),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.wither.shoot")), SoundSource.NEUTRAL, (float) ((entity.getPersistentData().m_128459_("bfpowerlevel"))
											* (1 + 0.03 * (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).xuligonji))),
									(float) 0.9);
						}
					} else {
						if (world instanceof Level) {
							((Level) world).m_5594_(null, BlockPos.m_274561_(entity.getPersistentData().m_128459_("sendsoundx"), entity.getPersistentData().m_128459_("sendsoundy"), entity.getPersistentData().m_128459_("sendsoundz")),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("butterflyfairy:sword")), SoundSource.NEUTRAL, (float) ((entity.getPersistentData().m_128459_("bfpowerlevel"))
											* (0.95 + 0.02 * (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).xuligonji))),
									(float) 0.9);
						}
					}
				}
				// The lunge uses the same residue of cnt2 - 1 by 5, and it also needs at least one
				// target in the box.
				if (!world
						.m_6443_(TargetaEntity.class,
								AABB.m_165882_(new Vec3((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_())), 100, 100, 100),
								e -> true)
						.isEmpty()
						&& (((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).cnt2) - 1) / 5) == (Math
								.round(((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).cnt2) - 1) / 5))) {
					// dist is this block's own clamped nearest-target distance, kept apart from
					// dist2, which the pursuit block uses.
					dist = Math.min(999, Math.max(Math.sqrt(Math.pow(((entity.m_20185_()) - world
							.m_6443_(TargetaEntity.class,
									AABB.m_165882_(new Vec3((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_())), 100, 100, 100),
									e -> true)
							.stream()
							.sorted(new Object() {
								Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
									return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x, _y, _z));
								}
							}
									.compareDistOf((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_())))
							.findFirst()
							.orElse(null).m_20185_()), 2)
							+ Math.pow(((entity.m_20186_()) - world
									.m_6443_(TargetaEntity.class,
											AABB.m_165882_(new Vec3((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_())), 100, 100, 100),
											e -> true)
									.stream()
									.sorted(new Object() {
										Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
											return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x, _y, _z));
										}
									}
											.compareDistOf((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_())))
									.findFirst()
									.orElse(null).m_20186_()), 2)
							+ Math.pow(((entity.m_20189_()) - world
									.m_6443_(TargetaEntity.class,
											AABB.m_165882_(new Vec3((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_())), 100, 100, 100),
											e -> true)
									.stream()
									.sorted(new Object() {
										Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
											return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x, _y, _z));
										}
									}
											.compareDistOf((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_())))
									.findFirst()
									.orElse(null).m_20189_()), 2)),
							0.1));
					// Within 1 to 14 blocks, the entity faces the target with the autolock y
					// offset and then lunges.
					if (14 > dist && 1 < dist) {
						entity.m_7618_(EntityAnchorArgument.Anchor.EYES,
								new Vec3((world.m_6443_(TargetaEntity.class,
										AABB.m_165882_(new Vec3((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_())), 100, 100, 100),
										e -> true).stream()
												.sorted(new Object() {
													Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
														return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x, _y, _z));
													}
												}.compareDistOf((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_())))
												.findFirst().orElse(null)
										.m_20185_()),
										(entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).autolock
												+ (world
														.m_6443_(TargetaEntity.class,
																AABB.m_165882_(new Vec3((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_())), 100, 100, 100), e -> true)
														.stream()
														.sorted(new Object() {
															Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
																return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x, _y, _z));
															}
														}.compareDistOf((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_())))
														.findFirst().orElse(null)
														.m_20186_())),
										(world
												.m_6443_(TargetaEntity.class,
														AABB.m_165882_(new Vec3((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_())), 100, 100, 100), e -> true)
												.stream()
												.sorted(new Object() {
													Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
														return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x, _y, _z));
													}
												}.compareDistOf((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_())))
												.findFirst().orElse(null)
										.m_20189_())));
						// This lunge is stronger than the pursuit pull. The offset is divided by
						// 0.5*dist, and the stored look vector and a second jitter term are added
						// before scaling by bfpowerlevel. With dist 8, an x offset of 4,
						// lookvectorx 0.5 and zero jitter, x speed grows by 1.5 times
						// bfpowerlevel. The y axis divides by dist and halves both the look term
						// and the jitter term.
						entity.m_20256_(new Vec3(
								(entity.m_20184_().m_7096_()) + (0.5 - Math.random() + ((world
										.m_6443_(TargetaEntity.class,
												AABB.m_165882_(new Vec3((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_())), 100, 100, 100),
												e -> true)
										.stream()
										.sorted(new Object() {
											Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
												return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x, _y, _z));
											}
										}
												.compareDistOf(
														(entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_())))
										.findFirst().orElse(null).m_20185_()) - (entity.m_20185_()))
										/ (0.5 * dist)
										+ (entity.getPersistentData().m_128459_("lookvectorx") * 1) + (1 * (0.5 - Math.random())))
										* (entity.getPersistentData().m_128459_("bfpowerlevel")),
								(entity.m_20184_().m_7098_()) + (0.5 * (0.5 - Math.random()) + ((world
										.m_6443_(TargetaEntity.class,
												AABB.m_165882_(new Vec3((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_())), 100, 100, 100),
												e -> true)
										.stream()
										.sorted(new Object() {
											Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
												return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x, _y, _z));
											}
										}
												.compareDistOf(
														(entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_())))
										.findFirst().orElse(null).m_20186_()) - (entity.m_20186_()))
										/ (1 * dist)
										+ (0.5 * entity.getPersistentData().m_128459_("lookvectory")) + (0.5 * (0.5 - Math.random())))
										* (entity.getPersistentData().m_128459_("bfpowerlevel")),
								(entity.m_20184_().m_7094_()) + (0.5 - Math.random() + ((world
										.m_6443_(TargetaEntity.class,
												AABB.m_165882_(new Vec3((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_())), 100, 100, 100),
												e -> true)
										.stream()
										.sorted(new Object() {
											Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
												return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x, _y, _z));
											}
										}
												.compareDistOf(
														(entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_())))
										.findFirst().orElse(null).m_20189_()) - (entity.m_20189_()))
										/ (0.5 * dist)
										+ (entity.getPersistentData().m_128459_("lookvectorz") * 1) + (1 * (0.5 - Math.random())))
										* (entity.getPersistentData().m_128459_("bfpowerlevel"))));
					}
				}
			}
			// Ticks at or below 52 where cnt2 - 2 is a multiple of 5 (2, 7, and so on up to 52)
			// set attack5 to 18. Inside the strike window these are 37, 42, 47 and 52, each next
			// to a lunge tick.
			if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).cnt2) <= 52
					&& ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).cnt2) - 2) / 5 == (Math
							.round(((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).cnt2) - 2) / 5))) {
				{
					double _setval = 18;
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.attack5 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// Each such tick in the strike window also adds one to flashattack and swings a
				// hand.
				if (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).cnt2 > 33
						&& (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).cnt2) <= 52) {
					{
						double _setval = (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).flashattack) + 1;
						entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.flashattack = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					// Without a sword or trident, the main hand swings only when flashattack
					// equals 1 after the increment above; otherwise the off hand swings. With a
					// sword or trident, the main hand always swings.
					if (!((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof SwordItem)
							&& !((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof TridentItem)) {
						if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).flashattack) == 1) {
							if (entity instanceof LivingEntity _entity)
								_entity.m_21011_(InteractionHand.MAIN_HAND, true);
						} else {
							if (entity instanceof LivingEntity _entity)
								_entity.m_21011_(InteractionHand.OFF_HAND, true);
						}
					} else {
						if (entity instanceof LivingEntity _entity)
							_entity.m_21011_(InteractionHand.MAIN_HAND, true);
					}
				}
			}
			// The finishing steps run at 51 and below, and ignorepose is cleared on every tick in
			// this range.
			if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).cnt2) <= 51) {
				entity.getPersistentData().m_128379_("ignorepose", false);
				// ATTACK6Procedure runs when cnt2 is a whole multiple of 5 above 32 and up to 51,
				// that is 35, 40, 45 and 50.
				if (((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).cnt2) / 5) == (Math.round(
						(entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).cnt2) / 5))
						&& (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).cnt2) > 32
						&& (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).cnt2) <= 51) {
					ATTACK6Procedure.execute(world, x, y, z, entity);
				}
				// At a rounded cnt2 of 21 (values from 20.5 up to just under 21.5), flashattack
				// gains a random whole number from 0 to 5, taken from round(random*5).
				if ((Math.round((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).cnt2))) == 21) {
					{
						double _setval = ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).flashattack)
								+ Math.round((Math.random() * 5)));
						entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.flashattack = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
				// With a sword or trident, the ceiling of cnt2 picks the steps, so 23.5 counts as
				// 24. At 24, attack5 is set to 18 and ATTACK6Procedure runs; at 25 the sword sound
				// plays; at 26 the entity lunges.
				if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof SwordItem)
						|| ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof TridentItem)) {
					if ((Math.ceil((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).cnt2))) == 24) {
						{
							double _setval = 18;
							entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.attack5 = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
						ATTACK6Procedure.execute(world, x, y, z, entity);
					}
					if ((Math.ceil((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).cnt2))) == 25) {
						if (world instanceof Level) {
							((Level) world).m_5594_(null, BlockPos.m_274561_(entity.getPersistentData().m_128459_("sendsoundx"), entity.getPersistentData().m_128459_("sendsoundy"), entity.getPersistentData().m_128459_("sendsoundz")),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("butterflyfairy:sword")), SoundSource.NEUTRAL, (float) ((entity.getPersistentData().m_128459_("bfpowerlevel"))
											* (0.95 + 0.02 * (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).xuligonji))),
									(float) 0.9);
						}
					}
					if ((Math.ceil((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).cnt2))) == 26) {
						// Same look-vector lunge as at the multiples of 18: x and z gain twice the
						// stored look component, and y gains once, all times bfpowerlevel.
						entity.m_20256_(new Vec3(

								(entity.m_20184_().m_7096_()) + ((entity.getPersistentData().m_128459_("lookvectorx") * 2) * entity.getPersistentData().m_128459_("bfpowerlevel")),

								(entity.m_20184_().m_7098_()) + (entity.getPersistentData().m_128459_("lookvectory") * entity.getPersistentData().m_128459_("bfpowerlevel")),

								(entity.m_20184_().m_7094_()) + ((entity.getPersistentData().m_128459_("lookvectorz") * 2) * entity.getPersistentData().m_128459_("bfpowerlevel"))));
					}
				}
				// Without a sword or trident, the same kind of steps sit at 17, 18 and 19 instead.
				if (!((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof SwordItem)
						&& !((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof TridentItem)) {
					if ((Math.ceil((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).cnt2))) == 19) {
						// At 19, the same look-vector lunge as the armed step at 26.
						entity.m_20256_(new Vec3(

								(entity.m_20184_().m_7096_()) + ((entity.getPersistentData().m_128459_("lookvectorx") * 2) * entity.getPersistentData().m_128459_("bfpowerlevel")),

								(entity.m_20184_().m_7098_()) + (entity.getPersistentData().m_128459_("lookvectory") * entity.getPersistentData().m_128459_("bfpowerlevel")),

								(entity.m_20184_().m_7094_()) + ((entity.getPersistentData().m_128459_("lookvectorz") * 2) * entity.getPersistentData().m_128459_("bfpowerlevel"))));
					}
					// At 18, the wither shoot sound plays, with the same volume formula as in the
					// strike window.
					if ((Math.ceil((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).cnt2))) == 18) {
						if (world instanceof Level) {
							((Level) world).m_5594_(null, BlockPos.m_274561_(entity.getPersistentData().m_128459_("sendsoundx"), entity.getPersistentData().m_128459_("sendsoundy"), entity.getPersistentData().m_128459_("sendsoundz")),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.wither.shoot")), SoundSource.NEUTRAL, (float) ((entity.getPersistentData().m_128459_("bfpowerlevel"))
											* (1 + 0.03 * (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).xuligonji))),
									(float) 0.9);
						}
					}
					// At 17, attack5 is set to 18 and ATTACK6Procedure runs. The held item is then
					// checked again before SLASH2Procedure is called.
					if ((Math.ceil((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).cnt2))) == 17) {
						{
							double _setval = 18;
							entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.attack5 = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
						ATTACK6Procedure.execute(world, x, y, z, entity);
						if (!((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof SwordItem)
								&& !((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof TridentItem)) {
							SLASH2Procedure.execute(world, entity);
						}
					}
				}
				{
					// PROCEDUAL is written as 2 again on each tick in this range, after the
					// procedures above have run.
					double _setval = 2;
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.PROCEDUAL = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// attack0 is held at 26 on every tick at or below 19 while neither a sword nor a
				// trident is held.
				if (!((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof SwordItem)
						&& (!((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof TridentItem)
								&& entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).cnt2 <= 19)) {
					{
						double _setval = 26;
						entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.attack0 = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
				// At exactly 19 without a sword or trident, attack5 is set and the swinging hand
				// follows the parity of attackcount. An attackcount of 4 gives 2 against 2 and
				// swings the main hand; 3 gives 1.5 against a rounded 2 and swings the off hand.
				if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).cnt2) == 19
						&& !((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof SwordItem)
						&& !((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof TridentItem)) {
					{
						double _setval = 18;
						entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.attack5 = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					if (((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).attackcount) / 2) == (Math
							.round((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).attackcount) / 2))) {
						if (entity instanceof LivingEntity _entity)
							_entity.m_21011_(InteractionHand.MAIN_HAND, true);
					} else {
						if (entity instanceof LivingEntity _entity)
							_entity.m_21011_(InteractionHand.OFF_HAND, true);
					}
				}
				// At exactly 25 with a sword or trident, the main hand swings on the same tick
				// that the sword sound plays above.
				if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).cnt2) == 25
						&& ((((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof SwordItem)
								|| ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof TridentItem)))
						&& entity instanceof LivingEntity _entity)
					_entity.m_21011_(InteractionHand.MAIN_HAND, true);
			}
		}
	}
}
