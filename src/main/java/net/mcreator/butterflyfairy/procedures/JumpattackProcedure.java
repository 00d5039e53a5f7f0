/*
 * Runs a timed, multi-stage attack from the living-entity tick event for entities whose
 * player-variables capability has xiaohudie at 1 and skill at 5. On each tick the capability
 * counter cnt2 is compared against fixed values, and every stage whose range matches runs in code
 * order: a velocity push above 80, a particle stage up to 66, a setup at 25, and a circular sweep
 * from 19 to 24 that builds 80 strike points and passes each unblocked one to DodamageProcedure.
 * State is shared with the other procedures in two places. One is the capability fields, each
 * written through ifPresent and synced right after the write. The other is the entity's
 * persistent-data keys, such as bfpowerlevel, knockback2 and the sendsound position. cnt2 itself
 * is never written here, so the order in which the stages happen depends on whatever code advances
 * it.
 */
package net.mcreator.butterflyfairy.procedures;

import javax.annotation.Nullable;

import net.mcreator.butterflyfairy.init.ButterflyfairyModGameRules;
import net.mcreator.butterflyfairy.init.ButterflyfairyModMobEffects;
import net.mcreator.butterflyfairy.network.ButterflyfairyModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TridentItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The class has only static members and holds no state of its own; everything that must last
 * between ticks is written to the capability or to persistent data.
 */
@Mod.EventBusSubscriber
public class JumpattackProcedure {
	/**
	 * Called for each living entity on every tick that the event is posted. It passes the event,
	 * the level from m_9236_, and the entity's m_20185_, m_20186_ and m_20189_ values as x, y and
	 * z, so the procedures called below get the position as it stood when the tick began.
	 */
	@SubscribeEvent
	public static void onEntityTick(LivingEvent.LivingTickEvent event) {
		execute(event, event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), event.getEntity());
	}

	/**
	 * Entry point for callers that have no event; it passes null for it. The body never reads the
	 * event, so both entry points behave the same.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		// Every later step dereferences the entity, so a null entity ends the call before anything
		// is read or written.
		if (entity == null)
			return;
		double amount = 0;
		double slow = 0;
		// Set per strike point by the probe walk; it stays false when the BOUNCE rule is off, so
		// the point is then always hit.
		boolean stop = false;
		double KILLINGFORCE = 0;
		double remain = 0;
		double COUNT = 0;
		double velocity = 0;
		double yaw1 = 0;
		double yaw2 = 0;
		// Height added to the entity's m_20186_ value to place the sweep centre; the sweep stage
		// sets it from SWIMLEVEL for a blade and to 1 otherwise.
		double weapontype = 0;
		// Height offset for the particles of the stage above 80; that stage always assigns it
		// before the particles use it.
		double LEVEL = 0;
		double armr = 0;
		double damagelevel = 0;
		double root1 = 0;
		double root = 0;
		double root2 = 0;
		double dis = 0;
		double ignorepose = 0;
		double ydetect = 0;
		double ypos = 0;
		double zpos = 0;
		double xpos = 0;
		double ybias = 0;
		// Distance from a strike point to the sweep centre, used both as the divisor of the probe
		// direction and to size the probe walk.
		double dist = 0;
		double raycast = 0;
		double xdetect = 0;
		double zbias = 0;
		double xbias = 0;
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
		double ybias2 = 0;
		double xbias2 = 0;
		double zbias2 = 0;
		double dot2 = 0;
		double dot = 0;
		// Each read uses orElse with a fresh PlayerVariables, so an entity without the capability
		// is read with that class's defaults while every ifPresent write below is skipped for it.
		// Whenever xiaohudie is 1, bla2 and soundcool drop by one on every tick, whatever cnt2
		// holds. At cnt2 83, bla2 is set back to 4, so from there it counts down again.
		if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xiaohudie == 1) {
			{
				double _setval = entity.getPersistentData().m_128459_("bla2") - 1;
				entity.getPersistentData().m_128347_("bla2", _setval);
			}
			{
				double _setval = entity.getPersistentData().m_128459_("soundcool") - 1;
				entity.getPersistentData().m_128347_("soundcool", _setval);
			}
		}
		// All of these must hold for any stage to run: sword and punch differ by more than 40,
		// xiaohudie is 1, cnt2 is above 1, skill is 5 and stopattack is false. For example, sword
		// 50 and punch 5 differ by 45, which passes, while sword 30 and punch 5 differ by only 25
		// and stop everything below.
		if (Math.abs((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).sword - (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).punch) > 40
				&& ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xiaohudie == 1
						&& ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cnt2 > 1
								&& (((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).skill == 5)
										&& !(entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).stopattack)))) {
			// Stage for cnt2 above 80. On every tick of it, ignorepose is set, center is cleared,
			// knockback2 becomes 4 plus a tenth of xuligonji (xuligonji 10 gives 5.0) and attack5
			// is fixed at 15, before the per-tick checks below.
			if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cnt2 > 80) {
				{
					boolean _setval = true;
					entity.getPersistentData().m_128379_("ignorepose", _setval);
				}
				{
					boolean _setval = false;
					entity.getPersistentData().m_128379_("center", _setval);
				}
				{
					double _setval = 4 + (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji * 0.1;
					entity.getPersistentData().m_128347_("knockback2", _setval);
				}
				{
					double _setval = 15;
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.attack5 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// At cnt2 83 only, destoryblock is set to 2, bla2 to 4 and BALST to 4; the bla2
				// value here is the one the per-tick decrement above counts down from.
				if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cnt2 == 83) {
					{
						double _setval = 2;
						entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.destoryblock = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						double _setval = 4;
						entity.getPersistentData().m_128347_("bla2", _setval);
					}
					{
						double _setval = 4;
						entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.BALST = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
				// Weapon test used throughout the procedure. The stack from m_21205_ on a living
				// entity, or ItemStack.f_41583_ for any other entity, counts as a blade when its
				// m_41720_ is a TridentItem or a SwordItem. In this stage a blade takes LEVEL from
				// SWIMLEVEL and plays the mod's sword sound at cnt2 82.
				if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof TridentItem)
						|| ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof SwordItem)) {
					LEVEL = (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).SWIMLEVEL;
					if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cnt2 == 82) {
						// The sound goes to the BlockPos built from the stored sendsoundx,
						// sendsoundy and sendsoundz keys, not to the entity. Its first float is
						// (0.95 + 0.02 × xuligonji) × bfpowerlevel, so xuligonji 10 at
						// bfpowerlevel 1 gives 1.15, and its second float is a fixed 0.9.
						if (world instanceof Level)
							((Level) world).m_5594_(null, BlockPos.m_274561_(entity.getPersistentData().m_128459_("sendsoundx"), entity.getPersistentData().m_128459_("sendsoundy"), entity.getPersistentData().m_128459_("sendsoundz")),
									(net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("butterflyfairy:sword"))), SoundSource.NEUTRAL,
									(float) ((0.95 + (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji * 0.02)
											* entity.getPersistentData().m_128459_("bfpowerlevel")),
									0.9f);
					}
				} else {
					// attack5 was set to 15 at the top of this stage, so whenever the capability
					// is present this test passes and LEVEL becomes 1. SWIMLEVEL is used only when
					// that write was skipped and the default instance's attack5 is not positive.
					if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).attack5 > 0) {
						LEVEL = 1;
					} else {
						LEVEL = (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).SWIMLEVEL;
					}
					if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cnt2 == 82) {
						if (world instanceof Level) {
							// m_5776_ chooses between the two sound calls: one takes a null first
							// argument and a BlockPos, the other takes the raw stored coordinates
							// and a trailing false. Both use the explosion sound with the float
							// (0.8 + 0.02 × xuligonji) × bfpowerlevel, which is 1.0 for xuligonji
							// 10 at power 1, and 0.2 as the last float.
							if (!((Level) world).m_5776_()) {
								((Level) world).m_5594_(null, BlockPos.m_274561_(entity.getPersistentData().m_128459_("sendsoundx"), entity.getPersistentData().m_128459_("sendsoundy"), entity.getPersistentData().m_128459_("sendsoundz")),
										(net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode"))), SoundSource.NEUTRAL,
										(float) ((0.8 + (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji * 0.02)
												* entity.getPersistentData().m_128459_("bfpowerlevel")),
										0.2f);
							} else {
								((Level) world).m_7785_(entity.getPersistentData().m_128459_("sendsoundx"), entity.getPersistentData().m_128459_("sendsoundy"), entity.getPersistentData().m_128459_("sendsoundz"),
										(net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode"))), SoundSource.NEUTRAL,
										(float) ((0.8 + (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji * 0.02)
												* entity.getPersistentData().m_128459_("bfpowerlevel")),
										0.2f, false);
							}
						}
					}
				}
				// cnt2 83 is the swing tick. looktime and looktime2 are both set to 10 here, where
				// the sweep stage sets them to 4 and 13.
				if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cnt2 == 83) {
					{
						double _setval = 10;
						entity.getPersistentData().m_128347_("looktime", _setval);
					}
					{
						double _setval = 10;
						entity.getPersistentData().m_128347_("looktime2", _setval);
					}
					if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof TridentItem)
							|| ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof SwordItem)) {
						if (entity instanceof LivingEntity _entity)
							_entity.m_21011_(InteractionHand.MAIN_HAND, true);
					} else {
						// Without a blade, the hand depends on flashattack, which rises by one on
						// each swing. Starting from 0, the first swing uses OFF_HAND and leaves 1,
						// the second uses MAIN_HAND and leaves 2, and every later swing uses
						// OFF_HAND again, because flashattack is never set back in this procedure.
						if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).flashattack == 1) {
							if (entity instanceof LivingEntity _entity)
								_entity.m_21011_(InteractionHand.MAIN_HAND, true);
						} else {
							if (entity instanceof LivingEntity _entity)
								_entity.m_21011_(InteractionHand.OFF_HAND, true);
						}
					}
					{
						// The increment comes after the swing, so the hand chosen above depends on
						// the count before this swing.
						double _setval = (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).flashattack + 1;
						entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.flashattack = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
				// On cnt2 81, 82 and 83, lookvectorx, lookvectory and lookvectorz times
				// bfpowerlevel are added to the matching component of m_20184_, and the sum is
				// written back with m_20256_. The push therefore builds up over three ticks. With
				// lookvectorx 0.5 and bfpowerlevel 1.2, for example, each tick adds 0.6 to the
				// first component.
				if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cnt2 >= 81
						&& (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cnt2 <= 83) {
					entity.m_20256_(new Vec3(1 * entity.m_20184_().m_7096_() + entity.getPersistentData().m_128459_("lookvectorx") * entity.getPersistentData().m_128459_("bfpowerlevel"),
							1 * entity.m_20184_().m_7098_() + entity.getPersistentData().m_128459_("lookvectory") * entity.getPersistentData().m_128459_("bfpowerlevel"),
							1 * entity.m_20184_().m_7094_() + entity.getPersistentData().m_128459_("lookvectorz") * entity.getPersistentData().m_128459_("bfpowerlevel")));
				}
				if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cnt2 >= 80
						&& (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cnt2 <= 83) {
					// Math.random() falls below bfpowerlevel with that probability, so at
					// bfpowerlevel 1 or more both particles always appear and at 0 they never do.
					// They are placed LEVEL above the entity's m_20186_ value, and only on a
					// ServerLevel.
					if (Math.random() < entity.getPersistentData().m_128459_("bfpowerlevel")) {
						if (world instanceof ServerLevel _level)
							_level.m_8767_(ParticleTypes.f_123813_, entity.m_20185_(), entity.m_20186_() + LEVEL, entity.m_20189_(), 1, 0.5, 0.5, 0.5, 1);
						if (world instanceof ServerLevel _level)
							_level.m_8767_(ParticleTypes.f_123747_, entity.m_20185_(), entity.m_20186_() + LEVEL, entity.m_20189_(), 1, 0.5, 0.5, 0.5, 1);
					}
					// IgnoreposeProcedure runs on each of these ticks, after ignorepose was set
					// true at the top of this stage on the same tick.
					IgnoreposeProcedure.execute(world, x, y, z, entity);
				}
			}
			// Particle stage for cnt2 above cleandelay and at most 66. It clears ignorepose and
			// center, so the flags set by the stage above 80 are off again here.
			if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cnt2 > (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cleandelay
					&& (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cnt2 <= 66) {
				{
					boolean _setval = false;
					entity.getPersistentData().m_128379_("ignorepose", _setval);
				}
				{
					boolean _setval = false;
					entity.getPersistentData().m_128379_("center", _setval);
				}
				if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof TridentItem)
						|| ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof SwordItem)) {
					// cnt2 / 2 is compared with its rounded value. For a floating-point cnt2 this
					// passes only on even values: 40 gives 20 against 20, while 41 gives 20.5
					// against 21. Particle2Procedure then runs on every other tick.
					if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cnt2 / 2 == Math
							.round((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cnt2 / 2)) {
						Particle2Procedure.execute(world, x, y, z, entity);
					}
				} else {
					// Without a blade, the particles also need cnt5 above 0. cnt5 is set to 0 at
					// cnt2 25, so they stop once that setup tick has run, unless other code raises
					// cnt5 again.
					if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cnt5 > 0
							&& (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cnt2 / 2 == Math
									.round((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cnt2 / 2)) {
						Particle2Procedure.execute(world, x, y, z, entity);
					}
				}
			}
			// Setup at cnt2 25. It marks huixuanti and seeds the sweep values in the capability.
			// The weapontype set here is not read again on this tick, because the sweep only runs
			// for cnt2 19 to 24.
			if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cnt2 == 25) {
				{
					boolean _setval = true;
					entity.getPersistentData().m_128379_("huixuanti", _setval);
				}
				if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof TridentItem)
						|| ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof SwordItem)) {
					weapontype = 4;
				} else {
					weapontype = 3;
				}
				// NULL_1 is passed to m_21195_, and only for living entities.
				if (entity instanceof LivingEntity _entity)
					_entity.m_21195_(ButterflyfairyModMobEffects.NULL_1.get());
				{
					// attacktimer is the starting angle, in degrees, that the sweep lowers step by
					// step. From 200, the first sweep tick covers 197 down to 140.
					double _setval = 200;
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.attacktimer = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = 0;
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.cnt5 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// yaw and VX take snapshots from m_146908_ and m_146909_. The sweep stage sets
					// yaw to 0 before its position formulas read it, so there the sweep angle
					// comes from attacktimer alone.
					double _setval = entity.m_146908_();
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.yaw = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = entity.m_146909_();
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.VX = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// Sweep stage for cnt2 19 to 24. Each of its ticks takes 12 from power, and it zeroes
			// pinch and yaw, which turns the position formulas below into a flat circle.
			if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cnt2 >= 19
					&& (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cnt2 <= 24) {
				{
					boolean _setval = false;
					entity.getPersistentData().m_128379_("allowsword", _setval);
				}
				{
					double _setval = (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).power - 12;
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.power = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = 0;
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.pinch = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = 0;
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.yaw = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = 0;
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.pinch = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// The sweep runs unless a blade is held and m_5842_ also returns true. In that one
				// case the else branch runs instead, and at cnt2 23 it hands the attack to
				// ATTACK6Procedure.
				if (!(((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof TridentItem)
						|| ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof SwordItem)) || !entity.m_5842_()) {
					{
						double _setval = 4;
						entity.getPersistentData().m_128347_("looktime", _setval);
					}
					{
						double _setval = 13;
						entity.getPersistentData().m_128347_("looktime2", _setval);
					}
					{
						double _setval = 0;
						entity.getPersistentData().m_128347_("blockdamage", _setval);
					}
					{
						double _setval = 0;
						entity.getPersistentData().m_128347_("iteration", _setval);
					}
					{
						boolean _setval = true;
						entity.getPersistentData().m_128379_("huixuanti", _setval);
					}
					{
						// knockback2 here is (4.8 + 0.15 × xuligonji) × output; xuligonji 10 with
						// output 1 gives 6.3.
						double _setval = (4.8 + (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji * 0.15)
								* (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).output;
						entity.getPersistentData().m_128347_("knockback2", _setval);
					}
					{
						boolean _setval = true;
						entity.getPersistentData().m_128379_("center", _setval);
					}
					// Sounds play only on the last sweep tick, cnt2 24, at the stored sendsound
					// position. A blade gets the sword sound. Anything else gets two sounds: a
					// crit with float bfpowerlevel × (1.2 + 0.03 × xuligonji), which is 1.5 at
					// power 1 and xuligonji 10, and a wither shot with (0.98 + 0.03 × xuligonji),
					// which is 1.28.
					if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cnt2 == 24) {
						if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof TridentItem)
								|| ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof SwordItem)) {
							if (world instanceof Level)
								((Level) world).m_5594_(null, BlockPos.m_274561_(entity.getPersistentData().m_128459_("sendsoundx"), entity.getPersistentData().m_128459_("sendsoundy"), entity.getPersistentData().m_128459_("sendsoundz")),
										(net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("butterflyfairy:sword"))), SoundSource.NEUTRAL, (float) (entity.getPersistentData()
												.m_128459_("bfpowerlevel")
												* (0.95 + (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji * 0.02)),
										0.9f);
						} else {
							if (world instanceof Level)
								((Level) world).m_5594_(null, BlockPos.m_274561_(entity.getPersistentData().m_128459_("sendsoundx"), entity.getPersistentData().m_128459_("sendsoundy"), entity.getPersistentData().m_128459_("sendsoundz")),
										(net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.attack.crit"))), SoundSource.NEUTRAL,
										(float) (entity.getPersistentData().m_128459_("bfpowerlevel")
												* (1.2 + (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji * 0.03)),
										0.9f);
							if (world instanceof Level)
								((Level) world).m_5594_(null, BlockPos.m_274561_(entity.getPersistentData().m_128459_("sendsoundx"), entity.getPersistentData().m_128459_("sendsoundy"), entity.getPersistentData().m_128459_("sendsoundz")),
										(net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.wither.shoot"))), SoundSource.NEUTRAL,
										(float) (entity.getPersistentData().m_128459_("bfpowerlevel")
												* (0.98 + (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji * 0.03)),
										0.5f);
						}
					}
					// A blade reaches this point only when m_5842_ returned false, and it then
					// raises the sweep centre by SWIMLEVEL; any other held item raises it by 1.
					if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof TridentItem)
							|| ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof SwordItem)) {
						weapontype = (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).SWIMLEVEL;
					} else {
						weapontype = 1;
					}
					// Sweep strike points around the entity: 20 angle steps, 4 growing radii each
					for (int index0 = 0; index0 < 20; index0++) {
						{
							// Each outer step takes 3 degrees from attacktimer, so the 20 steps
							// turn it 60 degrees per tick and six sweep ticks turn it a full 360.
							// attacktimer2 restarts at 1.2, so every angle gets the same four
							// radii.
							double _setval = (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).attacktimer - 3;
							entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.attacktimer = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
						{
							double _setval = 1.2;
							entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.attacktimer2 = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
						// Each inner step adds 0.5 to attacktimer2, giving radii of 1.7, 2.2, 2.7
						// and 3.2 and 80 strike points per tick. The new value is read back
						// through the capability, so without a capability every read sees the
						// default and the radius does not grow.
						for (int index1 = 0; index1 < 4; index1++) {
							{
								double _setval = (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).attacktimer2 + 0.5;
								entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.attacktimer2 = _setval;
									capability.syncPlayerVariables(entity);
								});
							}
							// With pinch and yaw both 0, this reduces to the entity's m_20185_
							// value plus cos(attacktimer) × radius. At 197 degrees and radius 1.7
							// that offset is about −1.63.
							xpos = entity.m_20185_() + ((Math
									.cos(Math.toRadians((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).attacktimer + (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).yaw))
									* (Math.cos(Math.toRadians((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).pinch))
											+ Math.abs(Math.sin(Math.toRadians((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).pinch))
													* Math.sin(Math.toRadians((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).yaw + 90))))))
									* (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).attacktimer2;
							// With pinch 0 the sine term vanishes, so every strike point sits at
							// the entity's m_20186_ value plus weapontype, level with the sweep
							// centre.
							ypos = entity.m_20186_()
									+ (((Math.sin(Math.toRadians((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).pinch)) * Math
											.sin(Math.toRadians((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).attacktimer))
											* -1) * (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).attacktimer2
											+ weapontype));
							// The matching offset uses sin(attacktimer) × radius; at 197 degrees
							// and radius 1.7 it is about −0.50.
							zpos = entity.m_20189_() + ((Math.sin(Math.toRadians(
									(entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).attacktimer + (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).yaw))
									* (Math.cos(Math.toRadians((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).pinch))
											+ Math.abs(Math.sin(Math.toRadians((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).pinch))
													* Math.cos(Math.toRadians((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).yaw + 90))))))
									* (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).attacktimer2;
							stop = false;
							// Distance from the strike point to the sweep centre, clamped between
							// 0.1 and 999 so the direction division below never divides by zero.
							// For a flat circle it equals the radius, for example 1.7.
							dist = Math.min(999,
									Math.max(Math.sqrt(Math.pow((entity.m_20189_() - zpos), 2) + Math.pow(((entity.m_20186_() + weapontype) - ypos), 2) + Math.pow((entity.m_20185_() - xpos), 2)), 0.1));
							raycast = 0;
							// Walk from the strike point back to the entity and stop at the first block in the way
							if (true == world.m_6106_().m_5470_().m_46207_(ButterflyfairyModGameRules.BOUNCE)) {
								// The walk takes (int)(4 × dist − 1) steps of 0.25 each, moving
								// from the strike point toward the centre. For dist 1.7 that is 5
								// steps, which reach 1.25 along the line and stop short of the
								// centre itself.
								for (int index2 = 0; index2 < (int) (4 * dist - 1); index2++) {
									raycast = raycast + 0.25;
									xdetect = xpos + raycast * ((entity.m_20185_() - xpos) / dist);
									ydetect = ypos + raycast * (((entity.m_20186_() + weapontype) - ypos) / dist);
									zdetect = zpos + raycast * ((entity.m_20189_() - zpos) / dist);
									// The biases take the values 0.125 and then −0.125 on each
									// axis, so every probe point is tested together with the eight
									// corners of a quarter-block cube around it.
									xbias = 0.375;
									for (int index3 = 0; index3 < 2; index3++) {
										xbias = xbias - 0.25;
										ybias = 0.375;
										for (int index4 = 0; index4 < 2; index4++) {
											ybias = ybias - 0.25;
											zbias = 0.375;
											for (int index5 = 0; index5 < 2; index5++) {
												zbias = zbias - 0.25;
												// A probe counts as blocking when m_45573_ at its
												// BlockPos is positive, and only while the BOUNCE
												// rule is still true.
												if (world.m_45573_(BlockPos.m_274561_(xdetect, ydetect, zdetect)) > 0
														&& true == world.m_6106_().m_5470_().m_46207_(ButterflyfairyModGameRules.BOUNCE)) {
													stop = true;
													break;
												}
												if (world.m_45573_(BlockPos.m_274561_(xdetect + xbias, ydetect + ybias, zdetect + zbias)) > 0
														&& true == world.m_6106_().m_5470_().m_46207_(ButterflyfairyModGameRules.BOUNCE)) {
													stop = true;
													break;
												}
											}
											// These checks carry the break out through the bias
											// loops. The step loop itself keeps going, but once
											// stop is true it stays true for this strike point.
											if (true == stop) {
												break;
											}
										}
										if (true == stop) {
											break;
										}
									}
								}
							}
							// Only unblocked points get particles and damage. A blocked point is
							// skipped, but the sweep angle and radius still advance.
							if (false == stop) {
								if (Math.random() < entity.getPersistentData().m_128459_("bfpowerlevel")) {
									if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof TridentItem)
											|| ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof SwordItem)) {
										// The particle is issued as a command from a source placed
										// at the strike point with permission level 4. The spread
										// is .02 for a blade and .2 otherwise.
										if (world instanceof ServerLevel _level)
											_level.m_7654_().m_129892_().m_230957_(
													new CommandSourceStack(CommandSource.f_80164_, new Vec3(xpos, ypos, zpos), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
													("particle dust 1.0 1 1 0.8 ~ ~ ~ .02 .02 .02 1 1 force"));
									} else {
										if (world instanceof ServerLevel _level)
											_level.m_7654_().m_129892_().m_230957_(
													new CommandSourceStack(CommandSource.f_80164_, new Vec3(xpos, ypos, zpos), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
													("particle dust 1.0 1 1 0.8 ~ ~ ~ .2 .2 .2 1 1 force"));
									}
								}
								{
									// These persistent keys are written for every unblocked point
									// just before DodamageProcedure runs at that point, so each
									// call sees the same settings.
									double _setval = 1;
									entity.getPersistentData().m_128347_("impactlevel", _setval);
								}
								{
									double _setval = 0;
									entity.getPersistentData().m_128347_("impactlevel2", _setval);
								}
								{
									double _setval = 0.8;
									entity.getPersistentData().m_128347_("realdamage", _setval);
								}
								{
									// killingforce is bfpowerlevel × (4.3 + 0.1 × xuligonji); at
									// power 1 and xuligonji 10 it is 5.3.
									double _setval = entity.getPersistentData().m_128459_("bfpowerlevel")
											* (4.3 + (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji * 0.1);
									entity.getPersistentData().m_128347_("killingforce", _setval);
								}
								{
									double _setval = 0.5;
									entity.getPersistentData().m_128347_("attackrange", _setval);
								}
								{
									// With yaw at 0, sin(90°) is 1, so damagevectorx is the first
									// component of m_20184_ plus 10. Below, cos(−90°) is 0, so
									// damagevectorz is just the third component.
									double _setval = entity.m_20184_().m_7096_() + 10
											* Math.sin(Math.toRadians((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).yaw + 90));
									entity.getPersistentData().m_128347_("damagevectorx", _setval);
								}
								{
									double _setval = entity.m_20184_().m_7098_();
									entity.getPersistentData().m_128347_("damagevectory", _setval);
								}
								{
									double _setval = entity.m_20184_().m_7094_() + 10
											* Math.cos(Math.toRadians((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).yaw - 90));
									entity.getPersistentData().m_128347_("damagevectorz", _setval);
								}
								// attacktype is 2 for a blade and 1 otherwise, and it is written
								// before DodamageProcedure runs.
								if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof TridentItem)
										|| ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof SwordItem)) {
									{
										double _setval = 2;
										entity.getPersistentData().m_128347_("attacktype", _setval);
									}
								} else {
									{
										double _setval = 1;
										entity.getPersistentData().m_128347_("attacktype", _setval);
									}
								}
								// The strike point is passed as x, y and z, so up to 80 damage
								// calls happen per sweep tick.
								DodamageProcedure.execute(world, xpos, ypos, zpos, entity);
							}
						}
					}
					// After the loop, xpos, ypos and zpos hold the last strike point, at the final
					// angle and radius 3.2, and m_7618_ receives that point with the EYES anchor.
					COUNT = 0;
					((Entity) entity).m_7618_(EntityAnchorArgument.Anchor.EYES, new Vec3(xpos, ypos, zpos));
					// Without a blade, particles appear with probability sqrt(bfpowerlevel) at the
					// last strike point. The count (int)(2 × sqrt(bfpowerlevel)) is 2 at power 1
					// and is cut to 0 for any bfpowerlevel below 0.25.
					if (!(((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof TridentItem)
							|| ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof SwordItem))
							&& Math.random() < Math.sqrt(entity.getPersistentData().m_128459_("bfpowerlevel"))) {
						if (world instanceof ServerLevel _level)
							_level.m_8767_(ParticleTypes.f_123813_, xpos, ypos, zpos, (int) (2 * Math.sqrt(entity.getPersistentData().m_128459_("bfpowerlevel"))), 0.2, 0.2, 0.2, 1);
					}
					// Every sweep tick pays a cost scaled by KILLINGFORCE / 14. At xuligonji 0,
					// KILLINGFORCE is 5, so power drops by about 21.43, cooldown and cooldown0
					// each rise by about 4.29, and cooldown4 rises by about 8.57.
					KILLINGFORCE = 5 + (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji * 0.08;
					{
						double _setval = (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).power - 60 * (KILLINGFORCE / 14);
						entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.power = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						double _setval = (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cooldown + 12 * (KILLINGFORCE / 14);
						entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.cooldown = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						double _setval = (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cooldown4 + 24 * (KILLINGFORCE / 14);
						entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.cooldown4 = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						double _setval = (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cooldown0 + 12 * (KILLINGFORCE / 14);
						entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.cooldown0 = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					// The CALCULATE_1 duration is three quarters of the cooldown just raised, cast
					// to int; cooldown 10 gives 7. It is applied only to living entities and only
					// when m_5776_ is false, with amplifier 1 and both trailing flags false.
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(ButterflyfairyModMobEffects.CALCULATE_1.get(), (int) (0.75 * (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cooldown), 1, false, false));
				} else {
					{
						// This branch covers a blade held while m_5842_ is true. It clears center,
						// and it acts only at cnt2 23.
						boolean _setval = false;
						entity.getPersistentData().m_128379_("center", _setval);
					}
					// At cnt2 23 the sword sound plays, knockback2 becomes (5 + 0.15 × xuligonji)
					// × output (6.5 at xuligonji 10 and output 1), and blockdamage becomes 0.5 +
					// 0.01 × xuligonji (0.6). ATTACK6Procedure then runs with these values already
					// stored.
					if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cnt2 == 23) {
						if (world instanceof Level)
							((Level) world).m_5594_(null, BlockPos.m_274561_(entity.getPersistentData().m_128459_("sendsoundx"), entity.getPersistentData().m_128459_("sendsoundy"), entity.getPersistentData().m_128459_("sendsoundz")),
									(net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("butterflyfairy:sword"))), SoundSource.NEUTRAL, (float) (entity.getPersistentData()
											.m_128459_("bfpowerlevel") * (0.95 + (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji * 0.02)),
									0.9f);
						{
							double _setval = (5 + (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji * 0.15)
									* (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).output;
							entity.getPersistentData().m_128347_("knockback2", _setval);
						}
						{
							double _setval = 0.5 + (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji * 0.01;
							entity.getPersistentData().m_128347_("blockdamage", _setval);
						}
						ATTACK6Procedure.execute(world, x, y, z, entity);
					}
				}
			}
			// At cnt2 24, BlockdestoryupProcedure runs after all the stages for that tick,
			// whichever weapon branch was taken above.
			if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cnt2 == 24) {
				BlockdestoryupProcedure.execute(world, entity);
			}
		}
	}
}
