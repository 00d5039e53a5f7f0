/*
 * Runs once per living-entity tick. For entities whose capability field xiaohudie is 1, it
 * refreshes short hidden status effects, sets the hitbox and eye height through scale commands,
 * and manages a no-collision team. It also clamps motion and recomputes many capability fields and
 * persistent-data keys, which later steps read as offsets and emission points. Capability reads
 * fall back to a new PlayerVariables when the capability is absent, and every write goes through
 * ifPresent followed by syncPlayerVariables. After the gated block, several persistent countdown
 * keys are decremented and "nonattack" is set for every non-null entity.
 */
package net.mcreator.butterflyfairy.procedures;

import java.util.Comparator;

import javax.annotation.Nullable;

import net.mcreator.butterflyfairy.ButterflyfairyMod;
import net.mcreator.butterflyfairy.init.ButterflyfairyModMobEffects;
import net.mcreator.butterflyfairy.network.ButterflyfairyModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Pufferfish;
import net.minecraft.world.entity.projectile.ThrownEnderpearl;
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

/**
 * Registered on the Forge event bus so the static onEntityTick handler is discovered without
 * manual registration.
 */
@Mod.EventBusSubscriber
public class TransformProcedure {
	/**
	 * Hands the event, the entity's m_9236_ level as the world, and the entity to the shared body,
	 * so event-driven and direct calls run the same logic.
	 */
	@SubscribeEvent
	public static void onEntityTick(LivingEvent.LivingTickEvent event) {
		execute(event, event.getEntity().m_9236_(), event.getEntity());
	}

	/**
	 * Entry point for callers without an event; it passes a null event, and the body never reads
	 * the event.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	/**
	 * Steps run strictly in order, and later steps read capability values that earlier steps wrote
	 * in the same call, because each ifPresent write lands immediately. Examples are SWIMLEVEL
	 * before WEAPONTYPE, ysmyawfix and lookx before the sendsound keys, and startcounter2 before
	 * the nonattack check. Reordering blocks changes results.
	 */
	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		// Every later step dereferences the entity, so a null entity ends the call before any
		// state is touched.
		if (entity == null)
			return;
		boolean stop = false;
		boolean hitblock = false;
		double amount = 0;
		double KILLINGFORCE = 0;
		double remain = 0;
		double COUNT = 0;
		double velocity = 0;
		double WEAPONTYPE = 0;
		double positionfix = 0;
		double distance = 0;
		double x = 0;
		double POWER = 0;
		double y = 0;
		double range = 0;
		double z = 0;
		double power2 = 0;
		double ignorepose = 0;
		double armr = 0;
		double damagelevel = 0;
		double radianArc = 0;
		double ypos = 0;
		double zpos = 0;
		double d = 0;
		double xpos = 0;
		double verticalOffset = 0;
		double DETECTOR = 0;
		double sign = 0;
		double i = 0;
		double ticktime = 0;
		double horizontalOffsetMag = 0;
		double angelfix = 0;
		double rollAngle = 0;
		double horizontalOffsetDir = 0;
		double dMajor = 0;
		double circleDistanceConstant = 0;
		double radianSteps = 0;
		double arcStart = 0;
		double vel = 0;
		double ybias = 0;
		double zbias = 0;
		double xbias = 0;
		// Gate for the whole transformed-state block; entities failing it skip straight to the
		// shared countdowns at the end.
		if (((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xiaohudie) == 1) {
			// Power level is 0.05 × (20 − L), where L is the m_19564_ value of the
			// MobEffects.f_19613_ instance, or 0 without it, clamped to [0.05, 999]. Examples: L=0
			// gives 1.0, L=4 gives 0.8, and L=25 gives −0.25, which clamps to 0.05.
			entity.getPersistentData().m_128347_("bfpowerlevel", Math.min(999, Math.max(0.05 * (20 - (entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(MobEffects.f_19613_) ? _livEnt.m_21124_(MobEffects.f_19613_).m_19564_() : 0)), 0.05)));
			// Integer-scale twin of bfpowerlevel: 20 − L clamped to [1, 999]. So L=0 gives 20 and
			// L=25 gives −5, which clamps to 1.
			entity.getPersistentData().m_128347_("bfpowerlevel2", Math.min(999, Math.max((20 - (entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(MobEffects.f_19613_) ? _livEnt.m_21124_(MobEffects.f_19613_).m_19564_() : 0)), 1)));
			// Amplifier is 20 − L floored at 0, so it shrinks as L grows. The 5-tick duration is
			// renewed every tick, which keeps the effect active only while this block keeps
			// running. All effects here are added only on the server side.
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 5, Math.min(999, Math.max((20 - (entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(MobEffects.f_19613_) ? _livEnt.m_21124_(MobEffects.f_19613_).m_19564_() : 0)), 0)), false, false));
			// Fixed-amplifier effects with 5-tick durations refreshed each tick. The two false
			// flags mark them non-ambient and without visible particles.
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 5, 3, false, false));
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 5, 0, false, false));
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19608_, 5, 0, false, false));
			// Cleared every tick while the gate holds, so no value accumulates in this field
			// across ticks.
			entity.f_19789_ = 0;
			// Remove dropped butterflyfairy:blocl items
			{
				// Runs with permission level 4 and the entity as the source. The @e selector
				// matches every such item entity in the world, so each qualifying entity repeats
				// the same cleanup every tick.
				Entity _ent = entity;
				if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
					_ent.m_20194_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel ? (ServerLevel) _ent.m_9236_() : null, 4, _ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
							"kill @e[type=item,nbt={Item:{id:\"butterflyfairy:blocl\"}}]");
				}
			}
			// Applied only when power falls below 0.8. The amplifier is 4 × (0.8 − power) clamped
			// to [0, 3] and truncated. Example: power 0.5 gives 1.2, so amplifier 1; power 0.05
			// gives 3.0, so amplifier 3.
			if (((entity.getPersistentData().m_128459_("bfpowerlevel")) < 0.8) && entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 3, (int) Math.min(3, Math.max(4 * (0.8 - (entity.getPersistentData().m_128459_("bfpowerlevel"))), 0)), false, false));
			// While m_20142_ holds, the running counter grows by one per tick; any tick without it
			// resets the counter to 0 in the else branch.
			if (entity.m_20142_()) {
				{
					// Read-then-write increment; the value comes from the fallback object when the
					// capability is absent, and the write is then skipped.
					double _setval = ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).running + 1);
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.running = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// Amplifier is min(11 × power, max(2 + round(0.1 × running), 2)), truncated.
				// Example: power 1, running 30 gives min(11, 5) = 5; running 100 gives min(11, 12)
				// = 11. Power 0.05 caps it at 0.55, which truncates to 0.
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 3,
							(int) Math.min(11 * (entity.getPersistentData().m_128459_("bfpowerlevel")), Math.max(2 + Math.round(0.1 * ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).running)), 2)),
							false, false));
				// Amplifier is min(3 × power, round(0.03 × running) floored at 0). Example: power
				// 1, running 50 gives round(1.5) = 2; running 100 gives 3.
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19603_, 5,
							(int) Math.min(3 * (entity.getPersistentData().m_128459_("bfpowerlevel")), Math.max(Math.round(0.03 * ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).running)), 0)), false,
							false));
			} else {
				{
					// Resetting to 0 makes the amplifiers above restart from their minimum on the
					// next m_20142_ streak.
					double _setval = 0;
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.running = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// With m_6144_ and skill at most 5, this clears the attack-related capability state.
			// Setting cnt2 and cnt3 to −50 means the equality-with-zero check further down cannot
			// fire on this tick.
			if (entity.m_6144_() && ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).skill <= 5)) {
				{
					double _setval = -50;
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.cnt2 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = -50;
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.cnt3 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = -50;
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.cnt8 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = 0;
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.PROCEDUAL = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = 0;
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.xuligonji = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			{
				// Forced to 1 on every gated tick, regardless of any other state.
				double _setval = 1;
				entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.output = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// Hitbox width is re-applied every tick, so a change made elsewhere lasts only
				// until the next tick.
				Entity _ent = entity;
				if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
					_ent.m_20194_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel ? (ServerLevel) _ent.m_9236_() : null, 4, _ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
							("scale set pehkui:hitbox_width .8 " + "@s"));
				}
			}
			{
				// Hitbox height is re-applied every tick, for the same reason as the width above.
				Entity _ent = entity;
				if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
					_ent.m_20194_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel ? (ServerLevel) _ent.m_9236_() : null, 4, _ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
							("scale set pehkui:hitbox_height " + "0.9" + " @s"));
				}
			}
			// Eye height is picked from m_6067_ and m_6069_: 0.6 when both hold, 0.4 when only
			// m_6067_ holds, and 0.8 otherwise.
			if (entity.m_6067_()) {
				if (entity.m_6069_()) {
					{
						Entity _ent = entity;
						if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
							_ent.m_20194_().m_129892_().m_230957_(
									new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel ? (ServerLevel) _ent.m_9236_() : null, 4, _ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
									("scale set pehkui:eye_height " + "0.6" + " @s"));
						}
					}
				} else {
					{
						Entity _ent = entity;
						if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
							_ent.m_20194_().m_129892_().m_230957_(
									new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel ? (ServerLevel) _ent.m_9236_() : null, 4, _ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
									("scale set pehkui:eye_height " + "0.4" + " @s"));
						}
					}
				}
			} else {
				{
					Entity _ent = entity;
					if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
						_ent.m_20194_().m_129892_().m_230957_(
								new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel ? (ServerLevel) _ent.m_9236_() : null, 4, _ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
								("scale set pehkui:eye_height " + "0.8" + " @s"));
					}
				}
			}
			// While PROCEDUAL is positive and attack3 or attack5 is positive, the collision-free
			// team is created, configured and joined each tick. Re-adding an existing team just
			// makes that command fail without changing state.
			if (((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).PROCEDUAL) > 0) {
				if (((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).attack3) > 0
						|| ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).attack5) > 0) {
					{
						Entity _ent = entity;
						if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
							_ent.m_20194_().m_129892_().m_230957_(
									new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel ? (ServerLevel) _ent.m_9236_() : null, 4, _ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
									"team add noCollision");
						}
					}
					{
						Entity _ent = entity;
						if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
							_ent.m_20194_().m_129892_().m_230957_(
									new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel ? (ServerLevel) _ent.m_9236_() : null, 4, _ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
									"team modify noCollision collisionRule never");
						}
					}
					{
						Entity _ent = entity;
						if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
							// The join target is the literal entry name xiaohudie, not the @s
							// selector used by the scale commands.
							_ent.m_20194_().m_129892_().m_230957_(
									new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel ? (ServerLevel) _ent.m_9236_() : null, 4, _ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
									"team join noCollision xiaohudie");
						}
					}
				}
			} else {
				{
					// Whenever PROCEDUAL is not positive, the team is removed every tick, so its
					// membership never outlives the attack condition.
					Entity _ent = entity;
					if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
						_ent.m_20194_().m_129892_().m_230957_(
								new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel ? (ServerLevel) _ent.m_9236_() : null, 4, _ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
								"team remove noCollision");
					}
				}
			}
			{
				// Capability counter drops by one per tick with no floor, so it keeps going
				// negative once started.
				double _setval = ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).startcounter - 1);
				entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.startcounter = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// While defensetick is positive, power drains by defensetick / 150 clamped to [0, 1]
			// each tick, and defense is set. Example: defensetick 75 drains 0.5 per tick; 300
			// drains 1. Nothing in this method lowers defensetick.
			if (((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).defensetick) > 0) {
				{
					double _setval = (((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).power)
							- Math.min(1, Math.max(((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).defensetick) / 150, 0)));
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.power = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					boolean _setval = true;
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.defense = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				{
					boolean _setval = false;
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.defense = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// xuligonji resets only on an exact zero of cnt2 or cnt3, so a double counter that
			// skips past 0 never triggers it.
			if (((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cnt2) == 0
					|| ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cnt3) == 0) {
				{
					double _setval = 0;
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.xuligonji = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// Position and power are saved one tick later by the queued task. The oldx/oldy/oldz
			// values read just below were therefore written by a task queued on an earlier tick,
			// not this one.
			ButterflyfairyMod.queueServerWork(1, () -> {
				entity.getPersistentData().m_128347_("oldx", entity.m_20185_());
				entity.getPersistentData().m_128347_("oldy", entity.m_20186_());
				entity.getPersistentData().m_128347_("oldz", entity.m_20189_());
				entity.getPersistentData().m_128347_("oldpower", ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).power));
			});
			// Mirrors the world-level BL flag into the entity's own data every tick.
			if ((true) == (ButterflyfairyModVariables.MapVariables.get(world).BL)) {
				entity.getPersistentData().m_128379_("nosound", true);
			} else {
				entity.getPersistentData().m_128379_("nosound", false);
			}
			// Speed score is 0.75 × displacement × 3^(π/2 − θ). Here θ = acos(m_20184_ · m_20154_
			// / max(|m_20154_|·|m_20184_|, 0.01)) is clamped to [0, π/2]. Example: displacement 1
			// with motion aligned to m_20154_ gives 0.75 × 3^1.571 ≈ 4.21. At 90° or more, or with
			// zero motion (acos 0 = π/2), the factor is 1 and the result is 0.75.
			entity.getPersistentData().m_128347_("vel", (0.75 * ((Math.sqrt(Math.pow(entity.getPersistentData().m_128459_("oldx") - entity.m_20185_(), 2) + Math.pow(entity.getPersistentData().m_128459_("oldy") - entity.m_20186_(), 2) + Math.pow(entity.getPersistentData().m_128459_("oldz") - entity.m_20189_(), 2)) * Math
					.pow(3, (1.5707963267948966 - Math.min(1.5707963267948966, Math.max(Math
							.acos((entity.m_20184_().m_7096_() * entity.m_20154_().f_82479_ + entity.m_20184_().m_7098_() * entity.m_20154_().f_82480_ + entity.m_20184_().m_7094_() * entity.m_20154_().f_82481_) / Math
									.min(9999, Math.max((Math.sqrt(Math.pow(entity.m_20154_().f_82479_, 2) + Math.pow(entity.m_20154_().f_82480_, 2) + Math.pow(entity.m_20154_().f_82481_, 2))) * (Math.sqrt(Math.pow(entity.m_20184_().m_7094_(), 2) + Math.pow(entity.m_20184_().m_7096_(), 2) + Math.pow(entity.m_20184_().m_7098_(), 2))),
											0.01))),
							0))))))));
			// Straight-line distance from the saved old position to the current one. It feeds the
			// defensetick update near the end.
			entity.getPersistentData().m_128347_("delta", (Math.sqrt(Math.pow(entity.getPersistentData().m_128459_("oldx") - entity.m_20185_(), 2) + Math.pow(entity.getPersistentData().m_128459_("oldy") - entity.m_20186_(), 2) + Math.pow(entity.getPersistentData().m_128459_("oldz") - entity.m_20189_(), 2))));
			// Per-axis deltas are old minus current, so moving toward +x gives a negative deltax.
			entity.getPersistentData().m_128347_("deltax", (entity.getPersistentData().m_128459_("oldx") - entity.m_20185_()));
			// Countdown keys drop by one per gated tick with no lower bound.
			entity.getPersistentData().m_128347_("sssss", (entity.getPersistentData().m_128459_("sssss") - 1));
			entity.getPersistentData().m_128347_("food", (entity.getPersistentData().m_128459_("food") - 1));
			entity.getPersistentData().m_128347_("deltay", (entity.getPersistentData().m_128459_("oldy") - entity.m_20186_()));
			entity.getPersistentData().m_128347_("deltaz", (entity.getPersistentData().m_128459_("oldz") - entity.m_20189_()));
			// Local speed from the m_20184_ vector. It is measured once, and both caps below use
			// this pre-cap value.
			vel = Math.sqrt(Math.pow(entity.m_20184_().m_7096_(), 2) + Math.pow(entity.m_20184_().m_7094_(), 2) + Math.pow(entity.m_20184_().m_7098_(), 2));
			// Limit overall and vertical speed
			if (vel > 2.2) {
				// Shortens motion along its own direction by min(2, vel − 2.2). Example: speed 3
				// loses 0.8 and ends at 2.2; speed 5 loses only 2 and ends at 3, so very high
				// speeds take several ticks to reach the cap.
				entity.m_20256_(new Vec3(entity.m_20184_().m_7096_() - Math.min(2, Math.max((vel - 2.2), 0)) * (entity.m_20184_().m_7096_() / vel), entity.m_20184_().m_7098_() - Math.min(2, Math.max((vel - 2.2), 0)) * (entity.m_20184_().m_7098_() / vel),
						entity.m_20184_().m_7094_() - Math.min(2, Math.max((vel - 2.2), 0)) * (entity.m_20184_().m_7094_() / vel)));
			}
			// Vertical cap uses vel from before the overall cap. Example: pure vertical motion 1.8
			// skips the first cap and then loses 0.3 × 1.8 / 1.8 = 0.3, ending at 1.5.
			if (Math.abs(entity.m_20184_().m_7098_()) > 1.5) {
				entity.m_20256_(new Vec3(entity.m_20184_().m_7096_(), entity.m_20184_().m_7098_() - Math.min(2, Math.max((vel - 1.5), 0)) * (entity.m_20184_().m_7098_() / vel), entity.m_20184_().m_7094_()));
			}
			// Flags deceleration with the value 3 only while cnt5 is active and the pre-cap speed
			// exceeds 1.35.
			if (((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cnt5) > 0 && vel > 1.35) {
				entity.getPersistentData().m_128347_("deccelerate", 3);
			}
			// SWIMLEVEL is derived from s = m_20998_(0): 0.9 × (1 − s) with m_6144_ and not on
			// ground, 0.5 × (1 − s) with m_6144_ on ground, and otherwise 0.95 × (1 − s) + 0.05.
			// With s = 0 that is 0.9, 0.5 or 1.0; with s = 1 it is 0, 0 or 0.05.
			if (((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).skill) <= 5) {
				if (entity.m_6144_()) {
					if (!entity.m_20096_()) {
						{
							double _setval = (0.9 * (1 - (entity instanceof LivingEntity _LivEnt ? _LivEnt.m_20998_(0.0F) : 0)));
							entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.SWIMLEVEL = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
					} else {
						{
							double _setval = (0.5 * (1 - (entity instanceof LivingEntity _LivEnt ? _LivEnt.m_20998_(0.0F) : 0)));
							entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.SWIMLEVEL = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
					}
				} else {
					{
						double _setval = (((1 - (entity instanceof LivingEntity _LivEnt ? _LivEnt.m_20998_(0.0F) : 0)) * 0.95) + 0.05);
						entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.SWIMLEVEL = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
			} else if (((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).attack5) < 0
					&& ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).magicattack) <= 10) {
				if (entity.m_6144_()) {
					if (!entity.m_20096_()) {
						{
							double _setval = (0.9 * (1 - (entity instanceof LivingEntity _LivEnt ? _LivEnt.m_20998_(0.0F) : 0)));
							entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.SWIMLEVEL = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
					} else {
						{
							double _setval = (0.5 * (1 - (entity instanceof LivingEntity _LivEnt ? _LivEnt.m_20998_(0.0F) : 0)));
							entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.SWIMLEVEL = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
					}
				} else {
					{
						double _setval = (((1 - (entity instanceof LivingEntity _LivEnt ? _LivEnt.m_20998_(0.0F) : 0)) * 0.95) + 0.05);
						entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.SWIMLEVEL = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
			}
			// fly2 forces 0.53 over the value chosen above; only the skill ≥ 6 block later can
			// still replace it.
			if (((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).fly2) == true) {
				{
					double _setval = 0.53;
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.SWIMLEVEL = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// When attack0 is negative and m_146909_ is below 0, looky scales with that angle up
			// to 35. Example: −17.5 gives 0.15 × 0.5 = 0.075; −60 clamps to 35 and gives 0.15.
			if (((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).attack0) < 0 && (entity.m_146909_() < 0)) {
				{
					double _setval = (0.15 * (Math.abs(Math.min(0, Math.max(entity.m_146909_(), -35))) / 35));
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.looky = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// With attack3 positive, a steeper scale replaces it: 0.16 × min(|angle|, 20) /
				// 20. Example: −10 gives 0.08; −40 gives 0.16.
				if (((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).attack3) > 0) {
					{
						double _setval = (0.16 * (Math.abs(Math.min(0, Math.max(entity.m_146909_(), -20)) / 20)));
						entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.looky = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
			} else {
				{
					// Any other state clears looky, so it never lingers once the condition fails.
					double _setval = 0;
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.looky = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			if ((ButterflyfairyModVariables.MapVariables.get(world).BL) == true) {
				entity.getPersistentData().m_128379_("blockbreak", true);
			} else {
				entity.getPersistentData().m_128379_("blockbreak", false);
			}
			// With faked and fakew and attack0 negative, the stored x/z are shifted 0.3 sideways
			// from m_146908_. Example: m_146908_ = 0 gives sin 90° = 1, so x − 0.3, and cos(−90°)
			// = 0, so z is unchanged. When attack0 is not negative, the previous values are left
			// in place.
			if ((true) == ((entity.getPersistentData().m_128471_("faked"))) && (true) == ((entity.getPersistentData().m_128471_("fakew")))) {
				if (((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).attack0) < 0) {
					{
						double _setval = (entity.m_20185_() + -0.3 * Math.sin(Math.toRadians(entity.m_146908_() + 90)));
						entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.ysmyawfix = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						double _setval = (entity.m_20189_() + -0.3 * Math.cos(Math.toRadians(entity.m_146908_() - 90)));
						entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.ysmyawfixz = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
			} else {
				{
					double _setval = entity.m_20185_();
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.ysmyawfix = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = entity.m_20189_();
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.ysmyawfixz = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// Mirror of the block above with +0.3. Its else branch writes the plain coordinates
			// whenever fakea and fakew are not both set, so this block decides the value after the
			// previous one has run.
			if ((true) == ((entity.getPersistentData().m_128471_("fakea"))) && (true) == ((entity.getPersistentData().m_128471_("fakew")))) {
				if (((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).attack0) < 0) {
					{
						double _setval = (entity.m_20185_() + 0.3 * Math.sin(Math.toRadians(entity.m_146908_() + 90)));
						entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.ysmyawfix = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						double _setval = (entity.m_20189_() + 0.3 * Math.cos(Math.toRadians(entity.m_146908_() - 90)));
						entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.ysmyawfixz = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
			} else {
				{
					double _setval = entity.m_20185_();
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.ysmyawfix = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = entity.m_20189_();
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.ysmyawfixz = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// attack0 positive or skill ≥ 6 overrides any sideways shift with the plain
			// coordinates.
			if (((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).attack0) > 0
					|| ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).skill) >= 6) {
				{
					double _setval = entity.m_20189_();
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.ysmyawfixz = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = entity.m_20185_();
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.ysmyawfix = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// faked and fakea together also restore the plain coordinates. Because this runs last,
			// it wins over both shift blocks.
			if ((true) == ((entity.getPersistentData().m_128471_("faked")))
					&& (true) == ((entity.getPersistentData().m_128471_("fakea")))) {
				{
					double _setval = entity.m_20189_();
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.ysmyawfixz = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = entity.m_20185_();
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.ysmyawfix = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// Below skill 6, a direction is built from m_146908_ and a clamped m_146909_: x =
			// −sin(yaw)·cos(p), y = −sin(p), z = cos(yaw)·cos(p). The clamp is ±20 while attack3 ≥
			// 0 and ±35 otherwise. Example: yaw 90 and p 0 give x = −1, z ≈ 0.
			if (((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).skill) < 6) {
				if (((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).attack3) >= 0) {
					entity.getPersistentData().m_128347_("lookvectorx", ((Math.sin(Math.toRadians(entity.m_146908_())) * -1) * (Math.cos(Math.toRadians(Math.min(20, Math.max(entity.m_146909_(), -20)))))));
					entity.getPersistentData().m_128347_("lookvectory", (-1 * (Math.sin(Math.toRadians(Math.min(20, Math.max(entity.m_146909_(), -20)))))));
					entity.getPersistentData().m_128347_("lookvectorz", ((Math.cos(Math.toRadians(entity.m_146908_()))) * (Math.cos(Math.toRadians(Math.min(20, Math.max(entity.m_146909_(), -20)))))));
					{
						// Horizontal offsets are the direction scaled by 0.4. Example: yaw 90
						// gives lookx = −0.4, later added to sendsoundx.
						double _setval = ((Math.sin(Math.toRadians(entity.m_146908_())) * -1) * (Math.cos(Math.toRadians(Math.min(20, Math.max(entity.m_146909_(), -20)))))) * 0.4;
						entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.lookx = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						double _setval = ((Math.cos(Math.toRadians(entity.m_146908_()))) * (Math.cos(Math.toRadians(Math.min(20, Math.max(entity.m_146909_(), -20)))))) * 0.4;
						entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.lookz = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				} else {
					// Wider ±35 clamp when attack3 is negative. Example: p = 60 clamps to 35 and
					// gives lookvectory = −sin 35° ≈ −0.574.
					entity.getPersistentData().m_128347_("lookvectorx", ((Math.sin(Math.toRadians(entity.m_146908_())) * -1) * (Math.cos(Math.toRadians(Math.min(35, Math.max(entity.m_146909_(), -35)))))));
					entity.getPersistentData().m_128347_("lookvectory", (-1 * (Math.sin(Math.toRadians(Math.min(35, Math.max(entity.m_146909_(), -35)))))));
					entity.getPersistentData().m_128347_("lookvectorz", ((Math.cos(Math.toRadians(entity.m_146908_()))) * (Math.cos(Math.toRadians(Math.min(35, Math.max(entity.m_146909_(), -35)))))));
					{
						double _setval = ((Math.sin(Math.toRadians(entity.m_146908_())) * -1) * (Math.cos(Math.toRadians(Math.min(35, Math.max(entity.m_146909_(), -35)))))) * 0.4;
						entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.lookx = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						double _setval = ((Math.cos(Math.toRadians(entity.m_146908_()))) * (Math.cos(Math.toRadians(Math.min(35, Math.max(entity.m_146909_(), -35)))))) * 0.4;
						entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.lookz = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
			}
			// At skill ≥ 6 the 0.4 offsets and looky are zeroed, and SWIMLEVEL becomes 1 −
			// |0.28·sin(p)|. Without m_20159_ or m_6147_, p may range over ±90 and lookvectorangel
			// is 90. Example: p = 90 gives SWIMLEVEL 0.72.
			if (((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).skill) >= 6) {
				if (!entity.m_20159_() && !(((entity instanceof LivingEntity _LivEnt) ? _LivEnt.m_6147_() : false))) {
					{
						double _setval = (1 - Math.abs(0.28 * (Math.sin(Math.toRadians(Math.min(90, Math.max(entity.m_146909_(), -90)))))));
						entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.SWIMLEVEL = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						double _setval = 0;
						entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.lookx = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						double _setval = 0;
						entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.lookz = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						double _setval = 0;
						entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.looky = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					entity.getPersistentData().m_128347_("lookvectorx", ((Math.sin(Math.toRadians(entity.m_146908_())) * -1) * (Math.cos(Math.toRadians(Math.min(90, Math.max(entity.m_146909_(), -90)))))));
					entity.getPersistentData().m_128347_("lookvectory", (-1 * (Math.sin(Math.toRadians(Math.min(90, Math.max(entity.m_146909_(), -90)))))));
					entity.getPersistentData().m_128347_("lookvectorz", ((Math.cos(Math.toRadians(entity.m_146908_()))) * (Math.cos(Math.toRadians(Math.min(90, Math.max(entity.m_146909_(), -90)))))));
					{
						double _setval = 90;
						entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.lookvectorangel = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				} else {
					{
						// With m_20159_ or m_6147_, the same values are used but p is clamped to
						// ±35 and lookvectorangel is 35. Example: p = 90 clamps to 35, giving
						// SWIMLEVEL ≈ 1 − 0.28 × 0.574 ≈ 0.84.
						double _setval = 0;
						entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.lookx = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						double _setval = 0;
						entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.lookz = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						double _setval = 0;
						entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.looky = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					entity.getPersistentData().m_128347_("lookvectorx", ((Math.sin(Math.toRadians(entity.m_146908_())) * -1) * (Math.cos(Math.toRadians(Math.min(35, Math.max(entity.m_146909_(), -35)))))));
					entity.getPersistentData().m_128347_("lookvectory", (-1 * (Math.sin(Math.toRadians(Math.min(35, Math.max(entity.m_146909_(), -35)))))));
					entity.getPersistentData().m_128347_("lookvectorz", ((Math.cos(Math.toRadians(entity.m_146908_()))) * (Math.cos(Math.toRadians(Math.min(35, Math.max(entity.m_146909_(), -35)))))));
					{
						double _setval = 35;
						entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.lookvectorangel = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						double _setval = (1 - Math.abs(0.28 * (Math.sin(Math.toRadians(Math.min(35, Math.max(entity.m_146909_(), -35)))))));
						entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.SWIMLEVEL = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
			}
			// Further countdowns, one step per gated tick, with no lower bound.
			entity.getPersistentData().m_128347_("destroydelay", (entity.getPersistentData().m_128459_("destroydelay") - 1));
			entity.getPersistentData().m_128347_("looktime2", (entity.getPersistentData().m_128459_("looktime2") - 1));
			entity.getPersistentData().m_128347_("looktime", (entity.getPersistentData().m_128459_("looktime") - 1));
			// WEAPONTYPE is the vertical offset for sendsoundy. It is 1 when the m_21205_ item is
			// neither a trident nor a sword and attack5 is positive; in every other case it is the
			// SWIMLEVEL settled above. Non-living entities are checked against the empty stack.
			if ((!((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof TridentItem))
					&& (!((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof SwordItem))) {
				if (((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).attack5) > 0) {
					WEAPONTYPE = 1;
				} else {
					WEAPONTYPE = ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).SWIMLEVEL);
				}
			} else {
				WEAPONTYPE = ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).SWIMLEVEL);
			}
			// Holding a trident or sword clears looky after its earlier computation, so sendsoundy
			// gets no pitch lift.
			if ((((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof TridentItem))
					|| ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof SwordItem)) {
				{
					double _setval = 0;
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.looky = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			{
				// Raw m_20998_(0) value, stored unscaled alongside the derived SWIMLEVEL.
				double _setval = (entity instanceof LivingEntity _LivEnt ? _LivEnt.m_20998_(0.0F) : 0);
				entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.swimlevel2 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// sendsound keys form a point. With "center" set, it is the ysmyawfix coordinates at y
			// + WEAPONTYPE; otherwise lookx/looky/lookz are added. Example: ysmyawfix 10 with
			// lookx −0.4 gives sendsoundx 9.6 without center.
			if ((true) == ((entity.getPersistentData().m_128471_("center")))) {
				entity.getPersistentData().m_128347_("sendsoundx", ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).ysmyawfix));
			} else {
				entity.getPersistentData().m_128347_("sendsoundx",
						((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).ysmyawfix) + ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).lookx));
			}
			if ((true) == ((entity.getPersistentData().m_128471_("center")))) {
				entity.getPersistentData().m_128347_("sendsoundy", (entity.m_20186_() + WEAPONTYPE));
			} else {
				entity.getPersistentData().m_128347_("sendsoundy", (entity.m_20186_() + WEAPONTYPE) + ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).looky));
			}
			if ((true) == ((entity.getPersistentData().m_128471_("center")))) {
				entity.getPersistentData().m_128347_("sendsoundz", ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).ysmyawfixz));
			} else {
				entity.getPersistentData().m_128347_("sendsoundz",
						((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).ysmyawfixz) + ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).lookz));
			}
			// At skill ≥ 6 with magicattack ≥ 2, the point becomes ysmyawfix plus the unscaled
			// direction, one block out. This replaces the three values above and drops WEAPONTYPE
			// from y.
			if (((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).skill) >= 6
					&& ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).magicattack) >= 2) {
				entity.getPersistentData().m_128347_("sendsoundx", ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).ysmyawfix) + (entity.getPersistentData().m_128459_("lookvectorx")));
				entity.getPersistentData().m_128347_("sendsoundy", (entity.m_20186_() + entity.getPersistentData().m_128459_("lookvectory")));
				entity.getPersistentData().m_128347_("sendsoundz", ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).ysmyawfixz) + (entity.getPersistentData().m_128459_("lookvectorz")));
			}
			// Persistent-data counter, separate from the capability field of the same name
			// decremented earlier.
			entity.getPersistentData().m_128347_("startcounter", (entity.getPersistentData().m_128459_("startcounter") - 1));
			// Unit motion components use the post-cap motion, with the magnitude floored at 0.01.
			// Zero motion therefore yields 0 instead of dividing by zero; 1velocity keeps the raw
			// magnitude.
			entity.getPersistentData().m_128347_("velx", ((entity.m_20184_().m_7096_()) / Math.min(9999, Math.max(Math.sqrt(Math.pow(entity.m_20184_().m_7096_(), 2) + Math.pow(entity.m_20184_().m_7094_(), 2) + Math.pow(entity.m_20184_().m_7098_(), 2)), 0.01))));
			entity.getPersistentData().m_128347_("1velocity", (Math.sqrt(Math.pow(entity.m_20184_().m_7096_(), 2) + Math.pow(entity.m_20184_().m_7094_(), 2) + Math.pow(entity.m_20184_().m_7098_(), 2))));
			entity.getPersistentData().m_128347_("vely", ((entity.m_20184_().m_7098_()) / Math.min(9999, Math.max(Math.sqrt(Math.pow(entity.m_20184_().m_7096_(), 2) + Math.pow(entity.m_20184_().m_7094_(), 2) + Math.pow(entity.m_20184_().m_7098_(), 2)), 0.01))));
			entity.getPersistentData().m_128347_("velz", ((entity.m_20184_().m_7094_()) / Math.min(9999, Math.max(Math.sqrt(Math.pow(entity.m_20184_().m_7096_(), 2) + Math.pow(entity.m_20184_().m_7094_(), 2) + Math.pow(entity.m_20184_().m_7098_(), 2)), 0.01))));
			// Large displacement raises defensetick to delta × 50 clamped to [0, 100], never
			// lowering it. Example: delta 0.6 gives 30; delta 3 gives 150, capped at 100.
			if ((entity.getPersistentData().m_128459_("delta")) > 0.25) {
				{
					double _setval = Math.max(((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).defensetick),
							Math.min(100, Math.max((entity.getPersistentData().m_128459_("delta")) * 50, 0)));
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.defensetick = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			{
				// Decremented before both the window check below and the nonattack check at the
				// end, so both see this tick's value.
				double _setval = ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).startcounter2 - 1);
				entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.startcounter2 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// Runs only while ILLEGALFAIRY's m_19557_ value (0 without the effect) is at least 2,
			// the world count exceeds 1, and startcounter2 is strictly between −30 and 35. For
			// integer counts that is 34 down to −29, 64 ticks.
			if (((entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(ButterflyfairyModMobEffects.ILLEGALFAIRY.get()) ? _livEnt.m_21124_(ButterflyfairyModMobEffects.ILLEGALFAIRY.get()).m_19557_() : 0) >= 2)
					&& (ButterflyfairyModVariables.WorldVariables.get(world).alunchworldcount) > 1 && ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).startcounter2) > -30
					&& ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).startcounter2) < 35) {
				{
					Entity _ent = (world.m_6443_(Pufferfish.class, AABB.m_165882_(new Vec3(entity.m_20184_().m_7096_(), entity.m_20184_().m_7098_(), entity.m_20184_().m_7094_()), 0, 0, 0), e -> true).stream()
							.sorted(new Object() {
								// Helper object builds a comparator on m_20275_ to the given
								// point, so sorting puts the closest match first for findFirst.
								Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
									return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x, _y, _z));
								}
							}.compareDistOf(entity.m_20184_().m_7096_(), entity.m_20184_().m_7098_(), entity.m_20184_().m_7094_())).findFirst().orElse(null));
					_ent.m_7618_(EntityAnchorArgument.Anchor.EYES, new Vec3(entity.m_20185_(), 1, entity.m_20184_().m_7094_()));
				}
				{
					Entity _ent = (world.m_6443_(ThrownEnderpearl.class, AABB.m_165882_(new Vec3(entity.m_20184_().m_7096_(), entity.m_20184_().m_7098_(), entity.m_20184_().m_7094_()), 0, 0, 0), e -> true).stream()
							.sorted(new Object() {
								Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
									return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x, _y, _z));
								}
							}.compareDistOf(entity.m_20184_().m_7096_(), entity.m_20184_().m_7098_(), entity.m_20184_().m_7094_())).findFirst().orElse(null));
					_ent.m_7618_(EntityAnchorArgument.Anchor.EYES, new Vec3(0.01, Double.NaN, entity.m_20185_()));
				}
			}
		}
		// Shared countdowns drop by one per tick for every entity, transformed or not, and go
		// negative without a floor.
		entity.getPersistentData().m_128347_("soundcool2", (entity.getPersistentData().m_128459_("soundcool2") - 1));
		entity.getPersistentData().m_128347_("soundcool3", (entity.getPersistentData().m_128459_("soundcool3") - 1));
		entity.getPersistentData().m_128347_("soundcool30", (entity.getPersistentData().m_128459_("soundcool30") - 1));
		entity.getPersistentData().m_128347_("iteration2", (entity.getPersistentData().m_128459_("iteration2") - 1));
		entity.getPersistentData().m_128347_("ishurt", (entity.getPersistentData().m_128459_("ishurt") - 1));
		entity.getPersistentData().m_128347_("ishurt1", (entity.getPersistentData().m_128459_("ishurt1") - 1));
		// hurtlevel only drops while above 1. Example: 3 becomes 2 and then 1, and stops; values
		// of 1 or less are left untouched.
		if ((entity.getPersistentData().m_128459_("hurtlevel")) > 1) {
			entity.getPersistentData().m_128347_("hurtlevel", (entity.getPersistentData().m_128459_("hurtlevel") - 1));
		}
		// Entities outside the transformed state are always marked nonattack.
		if (((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xiaohudie) != 1) {
			entity.getPersistentData().m_128379_("nonattack", true);
		}
		// Transformed entities get nonattack while startcounter2 lies strictly between −30 and
		// 100. Because it only decreases, a start of 120 gives false until 99, true from 99 down
		// to −29, then false permanently.
		if (((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xiaohudie) == 1) {
			if ((((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).startcounter2) > -30)
					&& (((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).startcounter2) < 100)) {
				entity.getPersistentData().m_128379_("nonattack", true);
			} else {
				entity.getPersistentData().m_128379_("nonattack", false);
			}
		}
	}
}
