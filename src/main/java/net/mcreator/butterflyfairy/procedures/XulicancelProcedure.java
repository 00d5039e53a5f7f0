/*
 * Resolves what happens when a charged attack is let go. Once the outer guard on cnt7 and
 * xiaohudie passes, it picks at most one of three branches from the skill value and the stored
 * charge. The skill 11 branch and the skill above 5 branch clear a fixed set of persistent flags
 * and counters and mark the entity charged and releasing. They may also set cnt9, looktime,
 * cancelskill and a timed effect scaled by the charge, then queue a delayed task that resets
 * capability values, player fields and the flight scale. The skill 5 or less branch instead starts
 * an attack: it writes attack counters, adds velocity along the stored look vector, swings a hand,
 * calls ChargeattackProcedure and queues a task that later clears charged and rerolls flashattack.
 * State lives in two separate stores, the entity's persistent data and the synced player-variables
 * capability, and each keeps its own magicattack value.
 */
package net.mcreator.butterflyfairy.procedures;

import net.mcreator.butterflyfairy.ButterflyfairyMod;
import net.mcreator.butterflyfairy.init.ButterflyfairyModMobEffects;
import net.mcreator.butterflyfairy.network.ButterflyfairyModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TridentItem;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;

/**
 * Holds one static entry point and no fields; every value it reads or writes belongs to the entity
 * passed in.
 */
public class XulicancelProcedure {
	/**
	 * world and the coordinates are used only as arguments forwarded to ChargeattackProcedure in
	 * the last branch; everything else works on entity.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// A null entity returns before any capability or persistent-data access.
		if (entity == null)
			return;
		double amount = 0;
		double KILLINGFORCE = 0;
		double remain = 0;
		double COUNT = 0;
		double velocity = 0;
		double canceltime = 0;
		// Each capability read falls back to a fresh PlayerVariables when the capability is
		// absent, so the guard then sees default field values, while every later ifPresent write
		// is silently skipped. The last branch sets cnt7 to 40, so this guard cannot pass again
		// until cnt7 is back below -1.
		if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cnt7 < -1
				&& (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xiaohudie == 1) {
			// Skill 11 with a persistent charge of at least 40. This branch ends by writing 1 to
			// the persistent magicattack, so the magicattack >= 10 test below then fails and the
			// skill > 5 branch cannot also run in the same call, even though 11 is above 5.
			if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).skill == 11
					&& entity.getPersistentData().m_128459_("magicattack") >= 40) {
				{
					// Of the flags written in this run, only charged and releasemagic are set
					// true; the others are cleared, matching the resets in the skill > 5 branch.
					boolean _setval = false;
					entity.getPersistentData().m_128379_("huixuanti", _setval);
				}
				{
					boolean _setval = false;
					entity.getPersistentData().m_128379_("ignorepose", _setval);
				}
				{
					boolean _setval = false;
					entity.getPersistentData().m_128379_("allowsword", _setval);
				}
				{
					boolean _setval = false;
					entity.getPersistentData().m_128379_("center", _setval);
				}
				{
					boolean _setval = false;
					entity.getPersistentData().m_128379_("stop", _setval);
				}
				{
					boolean _setval = true;
					entity.getPersistentData().m_128379_("charged", _setval);
				}
				{
					boolean _setval = false;
					entity.getPersistentData().m_128379_("explode", _setval);
				}
				{
					boolean _setval = true;
					entity.getPersistentData().m_128379_("releasemagic", _setval);
				}
				{
					boolean _setval = false;
					// usemagic is cleared twice, once in the synced capability and once under the
					// persistent key, because the two hold separate copies.
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.usemagic = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					boolean _setval = false;
					entity.getPersistentData().m_128379_("usemagic", _setval);
				}
				{
					double _setval = 0;
					entity.getPersistentData().m_128347_("knockback", _setval);
				}
				{
					double _setval = 0;
					entity.getPersistentData().m_128347_("iteration", _setval);
				}
				{
					double _setval = 0;
					entity.getPersistentData().m_128347_("shockwavetick", _setval);
				}
				{
					double _setval = 0;
					entity.getPersistentData().m_128347_("blockdamage", _setval);
				}
				{
					double _setval = 0;
					entity.getPersistentData().m_128347_("attacktype", _setval);
				}
				{
					boolean _setval = false;
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.xuligongji2 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// Reset magic state, flight and flight scale after the release animation
				ButterflyfairyMod.queueServerWork(18, () -> {
					{
						// The closure captures entity and runs only after the queued delay of 18.
						// It writes capability.magicattack, which is not the persistent
						// magicattack key reset further down, so until the task runs the
						// capability copy keeps its old value.
						double _setval = 1;
						entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.magicattack = _setval;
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
					if (entity instanceof Player _player)
						_player.m_150110_().f_35935_ = false;
					if (entity instanceof Player _player)
						_player.m_6885_();
					{
						final Entity _ent = entity;
						// The command is skipped when m_5776_ is true or m_20194_ returns null. It
						// runs at permission level 4 from the entity's position, rotation and
						// name, so the scale change applies to that entity.
						if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null)
							_ent.m_20194_().m_129892_().m_230957_(
									new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel _servLvl ? _servLvl : null, 4, _ent.m_7755_().getString(),
											_ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
									("scale set pehkui:flight " + 1));
					}
				});
				// Read before the persistent magicattack is reset below. In this branch the charge
				// is at least 120, so the duration term 0.3 × 120 = 36 is always above the cap,
				// and the effect lasts 20.
				if (entity.getPersistentData().m_128459_("magicattack") >= 120) {
					{
						double _setval = 23;
						entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.cnt9 = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19591_,
								(int) Math.min(20, Math.max(0.3 * entity.getPersistentData().m_128459_("magicattack"), 0)),
								1, false, false));
					{
						double _setval = 15;
						entity.getPersistentData().m_128347_("looktime", _setval);
					}
				}
				{
					// This must stay after the reads above; moving it earlier would make the
					// effect duration 0.3 × 1, which the int cast turns into 0.
					double _setval = 1;
					entity.getPersistentData().m_128347_("magicattack", _setval);
				}
			}
			// Charge of at least 10 with skill above 5. Skill 5 or less goes to the last branch
			// instead, so these two can never both run.
			if (entity.getPersistentData().m_128459_("magicattack") >= 10 && (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).skill > 5) {
				// Skill 6 needs only 20 charge to set cnt9 and looktime, while other skills need
				// 40.
				if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).skill == 6
						&& entity.getPersistentData().m_128459_("magicattack") >= 20) {
					{
						double _setval = 23;
						entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.cnt9 = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						double _setval = 15;
						entity.getPersistentData().m_128347_("looktime", _setval);
					}
				}
				// Example: skill 7 with charge 30 passes the outer test but fails here, so it gets
				// no cnt9 or looktime and only receives the effect and the resets.
				if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).skill != 6
						&& entity.getPersistentData().m_128459_("magicattack") >= 40) {
					{
						double _setval = 15;
						entity.getPersistentData().m_128347_("looktime", _setval);
					}
					{
						double _setval = 23;
						entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.cnt9 = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
				// With the outer charge >= 10 test, this fires for skill 8 only when the charge is
				// from 10 to 39, marking cancelskill as 4.
				if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).skill == 8
						&& entity.getPersistentData().m_128459_("magicattack") < 40) {
					{
						double _setval = 4;
						entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.cancelskill = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
				// Duration is 0.3 × charge, clamped to 0..20 and truncated to int. Example: charge
				// 10 gives 3, charge 25 gives 7.5, truncated to 7, and charge 70 gives 21, capped
				// to 20. The amplifier is fixed at 1.
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19591_,
							(int) Math.min(20, Math.max(0.3 * entity.getPersistentData().m_128459_("magicattack"), 0)),
							1, false, false));
				{
					boolean _setval = false;
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.xuligongji2 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// Queues the same delayed reset as the skill 11 branch, with the same delay, but
				// here the flight-scale command runs before the player fields are changed.
				ButterflyfairyMod.queueServerWork(18, () -> {
					{
						final double _setval = 1;
						entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.magicattack = _setval;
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
					{
						final Entity _ent = entity;
						if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null)
							_ent.m_20194_().m_129892_().m_230957_(
									new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel _servLvl ? _servLvl : null, 4, _ent.m_7755_().getString(),
											_ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
									("scale set pehkui:flight " + 1));
					}
					if (entity instanceof Player _player)
						_player.m_150110_().f_35935_ = false;
					if (entity instanceof Player _player)
						_player.m_6885_();
				});
				{
					// These resets run after the effect and the delayed task are set up; the
					// persistent magicattack is written last so the effect duration above still
					// sees the real charge.
					boolean _setval = false;
					entity.getPersistentData().m_128379_("huixuanti", _setval);
				}
				{
					boolean _setval = false;
					entity.getPersistentData().m_128379_("ignorepose", _setval);
				}
				{
					boolean _setval = false;
					entity.getPersistentData().m_128379_("allowsword", _setval);
				}
				{
					boolean _setval = false;
					entity.getPersistentData().m_128379_("center", _setval);
				}
				{
					boolean _setval = false;
					entity.getPersistentData().m_128379_("stop", _setval);
				}
				{
					boolean _setval = true;
					entity.getPersistentData().m_128379_("charged", _setval);
				}
				{
					boolean _setval = false;
					entity.getPersistentData().m_128379_("explode", _setval);
				}
				{
					boolean _setval = true;
					entity.getPersistentData().m_128379_("releasemagic", _setval);
				}
				{
					boolean _setval = false;
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.usemagic = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					boolean _setval = false;
					entity.getPersistentData().m_128379_("usemagic", _setval);
				}
				{
					double _setval = 0;
					entity.getPersistentData().m_128347_("knockback", _setval);
				}
				{
					double _setval = 0;
					entity.getPersistentData().m_128347_("iteration", _setval);
				}
				{
					double _setval = 0;
					entity.getPersistentData().m_128347_("shockwavetick", _setval);
				}
				{
					double _setval = 0;
					entity.getPersistentData().m_128347_("blockdamage", _setval);
				}
				{
					double _setval = 0;
					entity.getPersistentData().m_128347_("attacktype", _setval);
				}
				{
					double _setval = 1;
					entity.getPersistentData().m_128347_("magicattack", _setval);
				}
			}
			// Needs cooldown4 below 0, skill 5 or less, stopattack false, and a CALCULATE_1
			// reading from m_19557_ below 2; an entity without that effect counts as 0 and passes
			// that part.
			if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cooldown4 < 0
					&& (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).skill <= 5 && ((entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(ButterflyfairyModMobEffects.CALCULATE_1.get()) ? _livEnt.m_21124_(ButterflyfairyModMobEffects.CALCULATE_1.get()).m_19557_() : 0) < 2
					&& !(entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).stopattack)) {
				{
					boolean _setval = false;
					entity.getPersistentData().m_128379_("huixuanti", _setval);
				}
				{
					boolean _setval = false;
					// special is cleared only in this branch, and deccelerate is set here as well.
					entity.getPersistentData().m_128379_("special", _setval);
				}
				{
					boolean _setval = false;
					entity.getPersistentData().m_128379_("ignorepose", _setval);
				}
				{
					boolean _setval = false;
					entity.getPersistentData().m_128379_("allowsword", _setval);
				}
				{
					boolean _setval = false;
					entity.getPersistentData().m_128379_("center", _setval);
				}
				{
					boolean _setval = false;
					entity.getPersistentData().m_128379_("stop", _setval);
				}
				{
					boolean _setval = true;
					entity.getPersistentData().m_128379_("charged", _setval);
				}
				{
					boolean _setval = false;
					entity.getPersistentData().m_128379_("explode", _setval);
				}
				{
					boolean _setval = false;
					entity.getPersistentData().m_128379_("usemagic", _setval);
				}
				{
					boolean _setval = true;
					entity.getPersistentData().m_128379_("releasemagic", _setval);
				}
				{
					double _setval = 0;
					entity.getPersistentData().m_128347_("knockback", _setval);
				}
				{
					double _setval = 0;
					entity.getPersistentData().m_128347_("iteration", _setval);
				}
				{
					double _setval = 3;
					entity.getPersistentData().m_128347_("deccelerate", _setval);
				}
				{
					double _setval = 0;
					entity.getPersistentData().m_128347_("shockwavetick", _setval);
				}
				{
					double _setval = 0;
					entity.getPersistentData().m_128347_("blockdamage", _setval);
				}
				{
					double _setval = 0;
					entity.getPersistentData().m_128347_("attacktype", _setval);
				}
				{
					final double _setval = 0;
					// Unlike the other two branches, the persistent charge is reset to 0 here, not
					// 1.
					entity.getPersistentData().m_128347_("magicattack", _setval);
				}
				{
					// The new value is computed from the value read before the write. Together
					// with the check below, ong1 alternates: 0 becomes 1 and stays, while 1
					// becomes 2 and is reset to 0. Successive passes through this branch therefore
					// switch between the two dash variants.
					final double _setval = (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).ong1 + 1;
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.ong1 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).ong1 >= 2) {
					{
						double _setval = 0;
						entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.ong1 = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
				{
					// Each of these writes calls syncPlayerVariables on its own, so one pass
					// through this branch syncs the capability several times. cnt7 = 40 is what
					// blocks the outer guard afterwards.
					double _setval = 25;
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.attack = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = 4;
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.attack2 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					boolean _setval = false;
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.xuligongji2 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = 3;
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.cnt8 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = 40;
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.attack5 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = 40;
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.cnt7 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = 18;
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.PROCEDUAL = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// Dash along the stored look vector, scaled by the power level
				if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).ong1 == 0) {
					// x and z get twice the stored look component times bfpowerlevel, while y gets
					// it once. Example: lookvectorx 0.5, lookvectory 0.5 and bfpowerlevel 2 add
					// 2.0 to x and 1.0 to y on top of the current motion.
					entity.m_20256_(new Vec3((entity.m_20184_().m_7096_() + entity.getPersistentData().m_128459_("lookvectorx") * 2 * entity.getPersistentData().m_128459_("bfpowerlevel")),
							(entity.m_20184_().m_7098_() + entity.getPersistentData().m_128459_("lookvectory") * entity.getPersistentData().m_128459_("bfpowerlevel")), (entity.m_20184_().m_7094_()
									+ entity.getPersistentData().m_128459_("lookvectorz") * 2 * entity.getPersistentData().m_128459_("bfpowerlevel"))));
				} else {
					{
						double _setval = 3;
						entity.getPersistentData().m_128347_("deccelerate", _setval);
					}
					entity.m_20256_(new Vec3((entity.m_20184_().m_7096_() + entity.getPersistentData().m_128459_("lookvectorx") * 2 * entity.getPersistentData().m_128459_("bfpowerlevel")),
							(entity.m_20184_().m_7098_() + entity.getPersistentData().m_128459_("lookvectory") * entity.getPersistentData().m_128459_("bfpowerlevel")), (entity.m_20184_().m_7094_()
									+ entity.getPersistentData().m_128459_("lookvectorz") * 2 * entity.getPersistentData().m_128459_("bfpowerlevel"))));
				}
				{
					// Records the values of m_146909_ and m_146908_ under attackpitch and
					// attackyaw at the moment the attack starts, after the dash velocity has been
					// applied.
					double _setval = entity.m_146909_();
					entity.getPersistentData().m_128347_("attackpitch", _setval);
				}
				{
					double _setval = entity.m_146908_();
					entity.getPersistentData().m_128347_("attackyaw", _setval);
				}
				if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).ong1 == 0) {
					// When ong1 is 0 and the item from m_21205_ is neither a trident nor a sword,
					// longer look times of 15 are set, along with PROCEDUAL and attack0 at 18. A
					// non-living entity is treated as holding the empty stack and so counts as
					// unarmed.
					if (!((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof TridentItem)
							&& !((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof SwordItem)) {
						{
							double _setval = 15;
							entity.getPersistentData().m_128347_("looktime", _setval);
						}
						{
							double _setval = 15;
							entity.getPersistentData().m_128347_("looktime2", _setval);
						}
						{
							double _setval = 18;
							entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.PROCEDUAL = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
						{
							double _setval = 18;
							entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.attack0 = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
					}
				} else {
					// The ong1 == 1 variant sets shorter look times of 6 and overwrites the
					// PROCEDUAL of 18 written earlier with 15. attack0 is left untouched.
					if (!((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof TridentItem)
							&& !((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof SwordItem)) {
						{
							double _setval = 6;
							entity.getPersistentData().m_128347_("looktime", _setval);
						}
						{
							double _setval = 6;
							entity.getPersistentData().m_128347_("looktime2", _setval);
						}
						{
							double _setval = 15;
							entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.PROCEDUAL = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
					}
				}
				if (!((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof TridentItem)
						&& !((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof SwordItem)) {
					// Without a trident or sword, the hand passed to m_21011_ follows flashattack:
					// 1 picks MAIN_HAND and 0 or 2 pick OFF_HAND. A trident or sword always uses
					// MAIN_HAND.
					if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).flashattack == 1) {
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
				// Called only after all the flags, counters, velocity and rotation above are
				// written, so it runs against the updated state.
				ChargeattackProcedure.execute(world, x, y, z, entity);
				// After a delay of 15, which is shorter than the 18 used by the other branches,
				// charged and xuligonji are cleared and flashattack is rolled for the next attack.
				ButterflyfairyMod.queueServerWork(15, () -> {
					{
						boolean _setval = false;
						entity.getPersistentData().m_128379_("charged", _setval);
					}
					{
						double _setval = 0;
						entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.xuligonji = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						// Math.round(2 × random) yields 0 for random below 0.25, 1 for 0.25 to
						// 0.75 and 2 above that. Examples: 0.2 gives 0, 0.3 gives 1 and 0.8 gives
						// 2. So an unarmed swing uses MAIN_HAND on about half of the attacks.
						final double _setval = Math.round(2 * Math.random());
						entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.flashattack = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				});
			}
		}
	}
}
