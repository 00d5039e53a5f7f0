package net.mcreator.butterflyfairy.procedures;

import net.mcreator.butterflyfairy.network.ButterflyfairyModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.common.Mod;

/**
 * Lowers by 1 each server tick, for a xiaohudie player, the counters the skills raise and their
 * readers wait to see fall:
 * cooldown (Xuli1 < 0 and < 1, Attack2stop < 1, Butterfly <= 1);
 * cooldown0 (Xuli1 < 1, Skillchange > 1);
 * cooldown4 (Starskill < 0 and < 1, Xuli1 < 0, Xulicancel < 0);
 * cnt2 (set to 25, 72, 85 or 125 by Starskill; Attack1, Attack2, Attack21, Jumpattack, Jumpattack2
 * and Storngpunch act on its values on the way down);
 * cnt5 (set to 16 by the attacks; Attack2, Attack21, Jumpattack2, Lockpayer and Storngpunch act
 * while > 0, Entityattackbymagic blocks magic damage while > -10);
 * cnt7 (set to 40 by Xulicancel; Xuli1, Xulicancel and DivinesheildOnKeyPressed need < -1,
 * Shockwave and Magicmiss5OnEntityTickUpdate < 0);
 * cnt8 (set to 3 by Xulicancel; Chargeattack sounds at 3 and runs ATTACK6 at 1);
 * cnt9 (set to 23 by Xulicancel; Magic, Energyball, Convergeblade and Sungodspear fire at 22,
 * Shockwave acts on its values from 23 down to 5, Skillchange needs < 1);
 * flyingtick (set by Butterfly; Xuli1 and Starskill need < 1);
 * PROCEDUAL (Butterfly <= -10, Skillchange < -10, CALCULATE1OnEffectActiveTick and Transform <= 0);
 * doublejumpcd (Doublejump < 1);
 * butterflygolbalcool (POnKeyPressed < 0);
 * cancelskill (set to 4; MagicmissileWhileProjectileFlyingTick and
 * Magicmissile2WhileProjectileFlyingTick end missiles while > 0, launch sounds play at <= 0);
 * attack5 (set to 15, 16 or 18 by the attacks; weapon-type readers > 0, Transform3 <= 2, Transform < 0);
 * defensetick (raised by Defense1 and Transform, set to 20 by Nullclear; Transform drains power and sets
 * defense while > 0, Defense1 and C1OnEffectActiveTick act while > 0);
 * flashmove (set to 3 by FlashmoveOnKeyPressed; Xulitick pushes the player while > 0).
 * cnt1 and cnt4 have no reader, and cnt3 is only ever set to 0 or below while its readers test > 0
 * and == 0, so none of them is lowered.
 * It runs at the start of the player tick, before the living tick, so a counter set between ticks by a
 * key (Xulicancel's cnt9 = 23 on releasing ATTAC) is read one lower on the next tick, as is one set
 * during a tick.
 */
@Mod.EventBusSubscriber
public class CountdownProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		if (event.phase == TickEvent.Phase.START && event.side == LogicalSide.SERVER)
			execute(event.player);
	}

	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xiaohudie == 1) {
			entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.cooldown = capability.cooldown - 1;
				capability.cooldown0 = capability.cooldown0 - 1;
				capability.cooldown4 = capability.cooldown4 - 1;
				capability.cnt2 = capability.cnt2 - 1;
				capability.cnt5 = capability.cnt5 - 1;
				capability.cnt7 = capability.cnt7 - 1;
				capability.cnt8 = capability.cnt8 - 1;
				capability.cnt9 = capability.cnt9 - 1;
				capability.flyingtick = capability.flyingtick - 1;
				capability.PROCEDUAL = capability.PROCEDUAL - 1;
				capability.doublejumpcd = capability.doublejumpcd - 1;
				capability.butterflygolbalcool = capability.butterflygolbalcool - 1;
				capability.cancelskill = capability.cancelskill - 1;
				capability.attack5 = capability.attack5 - 1;
				capability.defensetick = capability.defensetick - 1;
				capability.flashmove = capability.flashmove - 1;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
