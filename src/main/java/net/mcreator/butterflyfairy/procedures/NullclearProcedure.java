/*
 * Runs once per tick for each living entity and applies only when the entity's player-variables
 * capability has xiaohudie equal to 1. From there it splits on skill: 5 or below in one branch,
 * above 5 in the other. Each branch first clears stopattack. It then sets it again, resets
 * counters and cooldowns, and calls other procedures whenever one of several entity states holds.
 * Each branch also probes a 3x3 grid of points above the entity, and that result decides whether
 * attacks are blocked. Later writes in the same tick overwrite earlier ones, so the order of the
 * checks sets the final values.
 */
package net.mcreator.butterflyfairy.procedures;

import javax.annotation.Nullable;

import net.mcreator.butterflyfairy.network.ButterflyfairyModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class NullclearProcedure {
	@SubscribeEvent
	public static void onEntityTick(LivingEvent.LivingTickEvent event) {
		execute(event, event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), event.getEntity());
	}

	/**
	 * Entry point for callers that have no event. It forwards null as the event and passes the
	 * remaining arguments unchanged.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	/**
	 * A null entity returns immediately, so every later capability read and write can assume an
	 * entity exists.
	 */
	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double rotate = 0;
		double radianArc = 0;
		double d = 0;
		double verticalOffset = 0;
		double DETECTOR = 0;
		double sign = 0;
		double i = 0;
		double horizontalOffsetMag = 0;
		double WEAPONTYPE = 0;
		double rollAngle = 0;
		double horizontalOffsetDir = 0;
		double dMajor = 0;
		double circleDistanceConstant = 0;
		double radianSteps = 0;
		double arcStart = 0;
		double xbias = 0;
		double zbias = 0;
		double count = 0;
		double ybias = 0;
		boolean stop = false;
		boolean hitblock = false;
		boolean stop2 = false;
		// Each capability read falls back to a freshly built PlayerVariables when the capability
		// is absent, so such an entity sees default field values. The ifPresent writes below are
		// then skipped entirely for it. This branch covers skill values up to and including 5.
		if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new ButterflyfairyModVariables.PlayerVariables())).xiaohudie == 1
				&& (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new ButterflyfairyModVariables.PlayerVariables())).skill <= 5) {
			{
				// stopattack is cleared at the start of every tick, and the conditions below only
				// ever set it back to true. Its value after this method therefore reflects only
				// the states seen in this tick.
				boolean _setval = (false);
				// Every field write goes through its own ifPresent block and calls
				// syncPlayerVariables, so one tick can trigger many syncs.
				entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.stopattack = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// Runs when m_6084_ returns false. The counters and cooldowns are set to extreme
			// values here rather than the milder ones used by the later branches.
			if (!entity.m_6084_()) {
				{
					boolean _setval = (true);
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.stopattack = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// This branch sets cnt1 through cnt4 to -99, where the other state checks use
					// -5.
					double _setval = (-99);
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.cnt1 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = (-99);
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.cnt2 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = (-99);
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.cnt3 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = (-99);
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.cnt4 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = (-5);
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.flyingtick = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// Both cooldowns are assigned 99 outright here, with no Math.max against the
					// current value as in the later branches.
					double _setval = (99);
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.cooldown = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = (99);
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.cooldown0 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = (5);
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.doublejumpcd = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// When m_6147_ is true, CancelProcedure runs first and then fly2 is cleared, which
			// makes sure fly2 is false after whatever that procedure does.
			if (entity instanceof LivingEntity _livingEntity21 && _livingEntity21.m_6147_()) {
				CancelProcedure.execute(entity);
				{
					boolean _setval = (false);
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.fly2 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// Applies when m_20069_ is false and m_20206_ is below 1. It blocks attacks and resets
			// the counters, flyingtick and doublejumpcd.
			if (!entity.m_20069_() && (entity.m_20206_() < 1)) {
				{
					boolean _setval = (true);
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.stopattack = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = (-5);
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.cnt1 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = (-5);
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.cnt2 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = (-5);
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.cnt3 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = (-5);
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.cnt4 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = (-5);
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.flyingtick = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = (5);
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.doublejumpcd = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// Math.max only ever raises the cooldown to a floor of 5 and never shortens
					// it. For example, a cooldown of 2 becomes 5, while 12 stays 12.
					double _setval = (Math.max((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new ButterflyfairyModVariables.PlayerVariables())).cooldown, 5));
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.cooldown = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = (Math.max((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new ButterflyfairyModVariables.PlayerVariables())).cooldown0, 5));
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.cooldown0 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// Covers the opposite m_20069_ case, and only while m_6069_ is false. It makes the
			// same resets as the block above, in a different field order, and with the same floor
			// of 5 on both cooldowns.
			if ((entity.m_20069_()) && (entity.m_20206_() < 1) && (!entity.m_6069_())) {
				{
					boolean _setval = (true);
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.stopattack = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = (-5);
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.cnt1 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = (-5);
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.flyingtick = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = (-5);
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.cnt2 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = (-5);
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.cnt3 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = (-5);
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.cnt4 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = (5);
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.doublejumpcd = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = (Math.max((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new ButterflyfairyModVariables.PlayerVariables())).cooldown, 5));
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.cooldown = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = (Math.max((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new ButterflyfairyModVariables.PlayerVariables())).cooldown0, 5));
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.cooldown0 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// When m_6144_ is true, this block only blocks attacks and sets doublejumpcd. The cnt
			// counters and cooldowns are left unchanged.
			if (entity.m_6144_()) {
				{
					boolean _setval = (true);
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.stopattack = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = (5);
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.doublejumpcd = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// Any one of the listed states is enough. The counters are reset to -5 but, unlike the
			// previous blocks, the cooldowns are not touched.
			if ((entity instanceof LivingEntity _livEnt8 && _livEnt8.m_5803_()) || (entity instanceof LivingEntity _livEnt9 && _livEnt9.m_21255_())
					|| (entity instanceof LivingEntity _livEnt10 && _livEnt10.m_5803_()) || (entity instanceof LivingEntity _livEnt11 && _livEnt11.m_21255_())
					|| (entity.m_20159_())) {
				{
					boolean _setval = (true);
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.stopattack = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = (-5);
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.cnt1 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = (-5);
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.cnt2 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = (-5);
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.cnt3 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = (-5);
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.cnt4 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = (5);
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.doublejumpcd = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// Probe a 3x3 grid of positions around head height; stops at the first hit
			d = 0.24;
			// xbias starts at 2d and is lowered by d before each use. With d = 0.24 the three x
			// offsets are therefore 0.24, 0 and -0.24, and zbias steps the same way inside the
			// inner loop.
			xbias = 2 * d;
			for (int index0 = 0; index0 < 3; index0++) {
				xbias = xbias - d;
				zbias = 2 * d;
				for (int index1 = 0; index1 < 3; index1++) {
					zbias = zbias - d;
					// Once count becomes 1, this guard skips every remaining probe. As a result
					// stop and hitblock stay true after the first hit instead of being cleared by
					// a later miss.
					if (count == 0) {
						// Each point sits 1.61999 above the entity's y. A point counts as a hit
						// when world.m_45573_ of BlockPos.m_274561_ at that point returns more
						// than zero.
						if (world.m_45573_(BlockPos.m_274561_(entity.m_20185_() + xbias, entity.m_20186_() + 1.61999, entity.m_20189_() + zbias)) > 0) {
							stop = true;
							hitblock = true;
							count = 1;
						} else {
							// On a miss the flags are reset, so with no hit among all nine points
							// stop ends false and count stays 0.
							stop = false;
							count = 0;
						}
					}
				}
			}
			// Only this branch records hitblock. While attack5 is above 0 and a hit was found, the
			// second velocity component is lowered by 0.02 each tick and the other two are kept.
			// For example, 0.10 becomes 0.08.
			if (true == hitblock && (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new ButterflyfairyModVariables.PlayerVariables())).attack5 > 0) {
				entity.m_20256_(new Vec3(entity.m_20184_().m_7096_(), entity.m_20184_().m_7098_() - 0.02, entity.m_20184_().m_7094_()));
			}
			// A hit above the entity blocks attacks only while m_20206_ is below 1.
			if (((entity.m_20206_() < 1) && (true == stop))) {
				{
					boolean _setval = (true);
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.stopattack = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		}
		// Handles skill values above 5. It uses the same capability-absent fallback as the branch
		// above.
		if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new ButterflyfairyModVariables.PlayerVariables())).xiaohudie == 1
				&& (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new ButterflyfairyModVariables.PlayerVariables())).skill > 5) {
			{
				// As in the other branch, stopattack is cleared first so that only this tick's
				// conditions can set it.
				boolean _setval = (false);
				entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.stopattack = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// Same m_6147_ handling as the other branch: CancelProcedure runs, then fly2 is forced
			// false.
			if (entity instanceof LivingEntity _livingEntity106 && _livingEntity106.m_6147_()) {
				CancelProcedure.execute(entity);
				{
					boolean _setval = (false);
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.fly2 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// Besides blocking attacks, this sets defensetick to 20. That field is written only in
			// this branch.
			if (entity.m_6144_()) {
				{
					boolean _setval = (true);
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.stopattack = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = (20);
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.defensetick = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = (5);
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.doublejumpcd = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// If any of these states holds, the model command runs, both helper procedures are
			// called, attack5 and the timers are reset, and magicattack is zeroed.
			if ((entity instanceof LivingEntity _livEnt24 && _livEnt24.m_5803_()) || (entity instanceof LivingEntity _livEnt25 && _livEnt25.m_21255_())
					|| (entity.m_20159_())) {
				{
					Entity _ent = entity;
					// The command is issued only when m_5776_ on the entity's level is false and
					// m_20194_ returns a server. Otherwise the block does nothing.
					if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
						// The command source is built from the entity's position, rotation, level,
						// names and the entity itself, at permission level 4. This lets @s in the
						// command resolve to this entity.
						_ent.m_20194_().m_129892_().m_230957_(
								new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel _slevel ? _slevel : null, 4,
										_ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
								"ysm model set @s xiaohudie texture2.png");
					}
				}
				// DivinesheildOnKeyPressedProcedure runs before XulicancelProcedure here, and the
				// same order is kept in every block below that calls both.
				DivinesheildOnKeyPressedProcedure.execute(entity);
				XulicancelProcedure.execute(world, x, y, z, entity);
				{
					double _setval = (-5);
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.flyingtick = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// attack5 is set to -5, so the attack5 > 0 test in the other branch fails
					// until something raises it again.
					double _setval = (-5);
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.attack5 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = (5);
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.doublejumpcd = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// Only cooldown gets the floor of 5 in this branch. cooldown0 is never written
					// here.
					double _setval = (Math.max((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new ButterflyfairyModVariables.PlayerVariables())).cooldown, 5));
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.cooldown = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// Writes 0 under the persistent-data key magicattack, which is stored on the
				// entity itself rather than in the capability.
				entity.getPersistentData().m_128347_("magicattack", 0);
			}
			// Probe a 3x3 grid of positions around head height; stops at the first hit
			d = 0.24;
			xbias = 2 * d;
			// Uses the same nine offsets and first-hit-wins logic as the earlier grid, but this
			// loop never sets hitblock.
			for (int index2 = 0; index2 < 3; index2++) {
				xbias = xbias - d;
				zbias = 2 * d;
				for (int index3 = 0; index3 < 3; index3++) {
					zbias = zbias - d;
					if (count == 0) {
						if (world.m_45573_(BlockPos.m_274561_(entity.m_20185_() + xbias, entity.m_20186_() + 1.61999, entity.m_20189_() + zbias)) > 0) {
							stop = true;
							count = 1;
						} else {
							stop = false;
							count = 0;
						}
					}
				}
			}
			// A hit above the entity while m_20206_ is below 1 calls
			// DivinesheildOnKeyPressedProcedure and blocks attacks. Nothing else is reset here.
			if (((entity.m_20206_() < 1) && (true == stop))) {
				DivinesheildOnKeyPressedProcedure.execute(entity);
				{
					boolean _setval = (true);
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.stopattack = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// Same state test as in the other branch, but here m_6858_(false) is called first,
			// followed by the command, the helper procedures and the resets.
			if ((entity.m_20069_()) && (entity.m_20206_() < 1) && (!entity.m_6069_())) {
				entity.m_6858_(false);
				{
					Entity _ent = entity;
					if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
						_ent.m_20194_().m_129892_().m_230957_(
								new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel _slevel ? _slevel : null, 4,
										_ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
								"ysm model set @s xiaohudie texture2.png");
					}
				}
				DivinesheildOnKeyPressedProcedure.execute(entity);
				XulicancelProcedure.execute(world, x, y, z, entity);
				{
					// The order of resets differs from the block at 416, but the values set are
					// the same: doublejumpcd 5, attack5 and flyingtick -5, and cooldown at least
					// 5.
					double _setval = (5);
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.doublejumpcd = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = (-5);
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.attack5 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = (-5);
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.flyingtick = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = (Math.max((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new ButterflyfairyModVariables.PlayerVariables())).cooldown, 5));
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.cooldown = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				entity.getPersistentData().m_128347_("magicattack", 0);
			}
			// The complementary m_20069_ case. It runs the same sequence as the block above, so
			// whenever m_20206_ is below 1, exactly one of these two blocks runs.
			if ((!entity.m_20069_()) && (entity.m_20206_() < 1)) {
				entity.m_6858_(false);
				{
					Entity _ent = entity;
					if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
						_ent.m_20194_().m_129892_().m_230957_(
								new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel _slevel ? _slevel : null, 4,
										_ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
								"ysm model set @s xiaohudie texture2.png");
					}
				}
				DivinesheildOnKeyPressedProcedure.execute(entity);
				XulicancelProcedure.execute(world, x, y, z, entity);
				{
					double _setval = (5);
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.doublejumpcd = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = (-5);
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.attack5 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = (-5);
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.flyingtick = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = (Math.max((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new ButterflyfairyModVariables.PlayerVariables())).cooldown, 5));
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.cooldown = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				entity.getPersistentData().m_128347_("magicattack", 0);
			}
			// When m_6084_ returns false, the full sequence runs again. If several of these states
			// hold together, the command and both procedures are called more than once in the same
			// tick.
			if (!entity.m_6084_()) {
				{
					Entity _ent = entity;
					if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
						_ent.m_20194_().m_129892_().m_230957_(
								new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel _slevel ? _slevel : null, 4,
										_ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
								"ysm model set @s xiaohudie texture2.png");
					}
				}
				DivinesheildOnKeyPressedProcedure.execute(entity);
				XulicancelProcedure.execute(world, x, y, z, entity);
				{
					double _setval = (5);
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.doublejumpcd = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = (-5);
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.attack5 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = (-5);
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.flyingtick = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = (Math.max((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new ButterflyfairyModVariables.PlayerVariables())).cooldown, 5));
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.cooldown = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				entity.getPersistentData().m_128347_("magicattack", 0);
			}
			// stopshield is rewritten every tick in this branch, true while either listed state
			// holds and false otherwise. Its value therefore tracks the entity's current state
			// rather than latching.
			if ((entity instanceof LivingEntity _livEnt48 && _livEnt48.m_5803_()) || (entity instanceof LivingEntity _livEnt49 && _livEnt49.m_21255_())) {
				entity.getPersistentData().m_128379_("stopshield", (true));
			} else {
				entity.getPersistentData().m_128379_("stopshield", (false));
			}
		}
	}
}
