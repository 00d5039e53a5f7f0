/*
 * Gives an entity lift while it flies, on every living-entity tick. It acts only when the
 * player-variable capability shows skill at least 6, fly2 false, xiaohudie 1 and a capability
 * magicattack of at least 10. In that case each tick clears doublejump and lowers bfonground by
 * one. It then runs two server commands as the entity and sets a player ability field before
 * calling a player method. Last, it adds upward velocity scaled by how much bfonground is left.
 * The public execute(Entity) overload runs the same steps with no event.
 */
package net.mcreator.butterflyfairy.procedures;

import javax.annotation.Nullable;

import net.mcreator.butterflyfairy.network.ButterflyfairyModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class MagicflyingProcedure {
	@SubscribeEvent
	public static void onEntityTick(LivingEvent.LivingTickEvent event) {
		execute(event, event.getEntity());
	}

	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		double zbias = 0;
		double xbias = 0;
		double count = 0;
		double xbias2 = 0;
		double zbias2 = 0;
		double count2 = 0;
		double ybias = 0;
		double ybias2 = 0;
		double xbias3 = 0;
		double ybias3 = 0;
		double zbias3 = 0;
		double ybias4 = 0;
		double vel = 0;
		boolean stop = false;
		boolean stop2 = false;
		boolean stop3 = false;
		boolean stop4 = false;
		boolean stop5 = false;
		// Each capability read falls back to a fresh default PlayerVariables when the entity has
		// no capability, so entities without it are tested against that default object.
		if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).skill >= 6) {
			if (false == (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).fly2) {
				if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xiaohudie == 1) {
					// This check reads "magicattack" from persistent data and fires only at
					// exactly 9. The block below reads the capability field of the same name, and
					// the two are separate stores.
					if (entity.getPersistentData().m_128459_("magicattack") == 9) {
						if (entity instanceof Player _plr)
							_plr.m_6135_();
					}
					if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).magicattack >= 10) {
						entity.getPersistentData().m_128347_("doublejump", 0);
						// This decrement runs before the ground reset below, so while airborne
						// bfonground drains by one each tick.
						entity.getPersistentData().m_128347_("bfonground", (entity.getPersistentData().m_128459_("bfonground") - 1));
						{
							Entity _ent = entity;
							// The command runs only when the client-side check is false and a
							// server exists, with the entity as source at permission level 4.
							if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
								_ent.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(),
										_ent.m_9236_() instanceof ServerLevel ? (ServerLevel) _ent.m_9236_() : null, 4, _ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
										("ysm model set @s xiaohudie3 texture2.png"));
							}
						}
						if (entity instanceof Player _player) {
							_player.m_150110_().f_35935_ = (true);
							_player.m_6885_();
						}
						{
							Entity _ent = entity;
							if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
								_ent.m_20194_().m_129892_().m_230957_(
										new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel ? (ServerLevel) _ent.m_9236_() : null, 4,
												_ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
										("scale set pehkui:flight level").replace("level", ("" + 0.125)));
							}
						}
						// bfonground is refilled on the ground and counts down in the air; the lift fades as it runs out
						if (entity.m_20096_()) {
							entity.getPersistentData().m_128347_("bfonground", 25);
						}
						// Lift needs a non-negative bfonground. The factor is bfonground/25
						// clamped to [0,1]: a tick starting at 10 drops to 9, giving 0.36 and
						// +0.00396 on the second velocity component. Once the count goes negative
						// the +2 refill can't run, so lift stays off until it is reset to 25.
						if (entity.getPersistentData().m_128459_("bfonground") >= 0) {
							entity.m_20256_(new Vec3(entity.m_20184_().m_7096_(), (entity.m_20184_().m_7098_() + 0.011 * Math.min(1, Math.max(entity.getPersistentData().m_128459_("bfonground") / 25, 0))), entity.m_20184_().m_7094_()));
							// When deltay is positive or the entity check holds, extra lift of
							// 0.01×factor is added and bfonground gains 2, capped at 25. With the
							// −1 above this nets +1 per tick: 10 → 9 → 11.
							if (entity.getPersistentData().m_128459_("deltay") > 0 || entity.m_6144_()) {
								entity.m_20256_(new Vec3(entity.m_20184_().m_7096_(), (entity.m_20184_().m_7098_() + 0.01 * Math.min(1, Math.max(entity.getPersistentData().m_128459_("bfonground") / 25, 0))), entity.m_20184_().m_7094_()));
								entity.getPersistentData().m_128347_("bfonground", Math.min(25, Math.max(entity.getPersistentData().m_128459_("bfonground") + 2, 0)));
							}
						}
					}
				}
			}
		}
	}
}
