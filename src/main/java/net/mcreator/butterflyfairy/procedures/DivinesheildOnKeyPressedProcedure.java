/*
 * Handles a key press that may release a held magic charge. It first writes cancelskill 4 into the
 * entity's synced player variables. Only when cnt7 is below -1 and xiaohudie equals 1 does it end
 * the charge held in the persistent magicattack value. Skill 11 releases from a charge of 40 or
 * more, and any skill above 5 releases from a charge of 10 or more. Both paths clear the same pose
 * and attack flags, reset the capability charge fields, raise both cooldowns to at least 35, run a
 * scale command and apply a short effect sized by the charge. State is split between the
 * player-variables capability and the entity's persistent data, and every capability write is
 * followed by its own sync.
 */
package net.mcreator.butterflyfairy.procedures;

import net.mcreator.butterflyfairy.network.ButterflyfairyModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DivinesheildOnKeyPressedProcedure {

	/**
	 * Does nothing for a null entity. If the entity has no capability, the ifPresent writes are
	 * skipped, while reads fall back to a fresh PlayerVariables instance, so the guards below see
	 * that instance's defaults.
	 */
	public static void execute(Entity entity) {
		if (entity == null)
			return;
        double radianArc = 0.0;
        double ypos = 0.0;
        double zpos = 0.0;
        double d = 0.0;
        double xpos = 0.0;
        double verticalOffset = 0.0;
        double DETECTOR = 0.0;
        double sign = 0.0;
        double i = 0.0;
        double ticktime = 0.0;
        double horizontalOffsetMag = 0.0;
        double angelfix = 0.0;
        double WEAPONTYPE = 0.0;
        double rollAngle = 0.0;
        double horizontalOffsetDir = 0.0;
        double dMajor = 0.0;
        double circleDistanceConstant = 0.0;
        double radianSteps = 0.0;
        double arcStart = 0.0;
        // cancelskill is set to 4 and synced on every call, before and regardless of the release
        // checks below.
        double cancelskill = 4;
        entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.ifPresent(capability -> {
					capability.cancelskill = cancelskill;
					capability.syncPlayerVariables(entity);
				});
        // Both release paths need cnt7 below -1 and xiaohudie equal to 1. If either fails, only
        // the cancelskill write above has happened.
        if (((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cnt7 < -1)
                && (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xiaohudie == 1) {
            // Skill 11 charged to at least 40: release it and reset the charge state
            if (((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).skill == 11
                    && entity.getPersistentData().m_128459_("magicattack") >= 40)) {
                entity.getPersistentData().m_128379_("huixuanti", false);
                entity.getPersistentData().m_128379_("ignorepose", false);
                entity.getPersistentData().m_128379_("allowsword", false);
                entity.getPersistentData().m_128379_("center", false);
                entity.getPersistentData().m_128379_("stop", false);
                entity.getPersistentData().m_128379_("charged", true);
                entity.getPersistentData().m_128379_("explode", false);
                entity.getPersistentData().m_128379_("releasemagic", true);
                // Each capability field gets its own local because the ifPresent lambda can only
                // capture effectively final locals. Each write also calls syncPlayerVariables, so
                // one release sends several syncs.
                boolean usemagic = false;
                entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .ifPresent(capability -> {
                            capability.usemagic = usemagic;
                            capability.syncPlayerVariables(entity);
                        });
                entity.getPersistentData().m_128379_("usemagic", false);
                // The numeric attack-state values are zeroed here, while charged and releasemagic
                // were set true above and the other flags false.
                entity.getPersistentData().m_128347_("knockback", 0);
                entity.getPersistentData().m_128347_("iteration", 0);
                entity.getPersistentData().m_128347_("shockwavetick", 0);
                entity.getPersistentData().m_128347_("blockdamage", 0);
                entity.getPersistentData().m_128347_("attacktype", 0);
                boolean xuligongji2 = false;
                entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .ifPresent(capability -> {
                            capability.xuligongji2 = xuligongji2;
                            capability.syncPlayerVariables(entity);
                        });
                double magicattack = 1;
                entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .ifPresent(capability -> {
                            capability.magicattack = magicattack;
                            capability.syncPlayerVariables(entity);
                        });
                double xuligonji = 0;
                entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .ifPresent(capability -> {
                            capability.xuligonji = xuligonji;
                            capability.syncPlayerVariables(entity);
                        });
                // The cooldown only rises, never falls: a stored 20 becomes 35, while a stored 50
                // stays 50. The same floor is applied to cooldown0 next.
                double cooldown = Math.max(35.0, (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cooldown);
                entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .ifPresent(capability -> {
                            capability.cooldown = cooldown;
                            capability.syncPlayerVariables(entity);
                        });
                double cooldown0 = Math.max(35.0, (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cooldown0);
                entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .ifPresent(capability -> {
                            capability.cooldown0 = cooldown0;
                            capability.syncPlayerVariables(entity);
                        });
                Entity _ent = entity;
                // The scale command runs at permission level 4, using the entity's position,
                // rotation and level. It runs only when the level check passes and a server object
                // exists; otherwise nothing is executed.
                if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null)
                    _ent.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel _level ? _level : null, 4,
                            _ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent), ("scale set pehkui:flight 1"));
                // For players, a flag in the abilities object is cleared and then m_6885_ is
                // called on the player.
                if (entity instanceof Player _player) {
                    _player.m_150110_().f_35935_ = false;
                    _player.m_6885_();
                }
                // Duration is 0.3 times the charge, clamped to 0..20 ticks and truncated to int. A
                // charge of 40 gives 12 ticks, and 70 gives 21, capped to 20. The amplifier is 1
                // and both boolean flags are false.
                if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
                    _entity.m_7292_(new MobEffectInstance(MobEffects.f_19591_, (int) Math.min(20, Math.max(0.3 * entity.getPersistentData().m_128459_("magicattack"), 0)), 1, false, false));
                // This resets the persistent magicattack value to 1 after the effect duration has
                // read the charge. The check below needs at least 10, so after a skill 11 release
                // the general release block is skipped in the same press.
                entity.getPersistentData().m_128347_("magicattack", 1);
                // looktime is set to 15 on both release paths.
                entity.getPersistentData().m_128347_("looktime", 15);
            }
            // General release needs a charge of at least 10 and any skill above 5. Skill 11 with a
            // charge from 10 to 39 skips the block above and is released here instead.
            if (entity.getPersistentData().m_128459_("magicattack") >= 10
                    && ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).skill > 5)) {
                // The effect is applied first, while magicattack still holds the charge; the
                // persistent value is reset only at the end of this block. Moving that reset
                // earlier would make the duration 0.3 × 1 truncated to 0 ticks.
                if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
                    _entity.m_7292_(new MobEffectInstance(MobEffects.f_19591_, (int) Math.min(20, Math.max(0.3 * entity.getPersistentData().m_128459_("magicattack"), 0)), 1, false, false));
                entity.getPersistentData().m_128347_("looktime", 15);
                // The rest of this block repeats the skill 11 resets in a different order but
                // reaches the same end state in the capability and persistent data. A change to
                // one path usually needs the matching change in the other.
                boolean xuligongji2 = false;
                entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .ifPresent(capability -> {
                            capability.xuligongji2 = xuligongji2;
                            capability.syncPlayerVariables(entity);
                        });
                double magicattack = 1;
                entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .ifPresent(capability -> {
                            capability.magicattack = magicattack;
                            capability.syncPlayerVariables(entity);
                        });
                // Same 35 floor as in the skill 11 path, applied to both cooldowns.
                double cooldown = Math.max(35.0, (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cooldown);
                entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .ifPresent(capability -> {
                            capability.cooldown = cooldown;
                            capability.syncPlayerVariables(entity);
                        });
                double cooldown0 = Math.max(35.0, (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cooldown0);
                entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .ifPresent(capability -> {
                            capability.cooldown0 = cooldown0;
                            capability.syncPlayerVariables(entity);
                        });
                // Same guarded scale command as in the skill 11 path.
                Entity _ent = entity;
                if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null)
                    _ent.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel _level ? _level : null, 4,
                            _ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent), ("scale set pehkui:flight 1"));
                double xuligonji = 0;
                entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .ifPresent(capability -> {
                            capability.xuligonji = xuligonji;
                            capability.syncPlayerVariables(entity);
                        });
                // Same player ability change as in the skill 11 path.
                if (entity instanceof Player _player) {
                    _player.m_150110_().f_35935_ = false;
                    _player.m_6885_();
                }
                // Same flag set as the skill 11 path: charged and releasemagic become true, and
                // the rest become false.
                entity.getPersistentData().m_128379_("huixuanti", false);
                entity.getPersistentData().m_128379_("ignorepose", false);
                entity.getPersistentData().m_128379_("allowsword", false);
                entity.getPersistentData().m_128379_("center", false);
                entity.getPersistentData().m_128379_("stop", false);
                entity.getPersistentData().m_128379_("charged", true);
                entity.getPersistentData().m_128379_("explode", false);
                entity.getPersistentData().m_128379_("releasemagic", true);
                boolean usemagic = false;
                entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .ifPresent(capability -> {
                            capability.usemagic = usemagic;
                            capability.syncPlayerVariables(entity);
                        });
                entity.getPersistentData().m_128379_("usemagic", false);
                entity.getPersistentData().m_128347_("knockback", 0);
                entity.getPersistentData().m_128347_("iteration", 0);
                entity.getPersistentData().m_128347_("shockwavetick", 0);
                entity.getPersistentData().m_128347_("blockdamage", 0);
                entity.getPersistentData().m_128347_("attacktype", 0);
                // Resetting the persistent charge to 1 means neither release guard can pass again
                // until magicattack climbs back to 10 or more.
                entity.getPersistentData().m_128347_("magicattack", 1);
            }
        }
	}
}
