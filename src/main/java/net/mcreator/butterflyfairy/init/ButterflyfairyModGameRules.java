/*
 * Defines nine game rules in the PLAYER category, eight boolean and one integer (soundbalance).
 * Registration happens in the static initializers through m_46189_, so the rules exist from the
 * moment the class is loaded. The class has no listener methods, so the subscriber annotation's
 * effect is that Forge loads it at start-up, which triggers that registration.
 */
package net.mcreator.butterflyfairy.init;

import net.minecraft.world.level.GameRules;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ButterflyfairyModGameRules {
	/**
	 * The string is the rule id used by /gamerule, for example /gamerule xiaohudiepvp true, and
	 * ids are matched exactly, so "butterflyAI" keeps its capital letters. Defaults are true for
	 * blockdestory, delaysound and mandatorydamagereduction and false for the other booleans.
	 */
	public static final GameRules.Key<GameRules.BooleanValue> XIAOHUDIEPVP = GameRules.m_46189_("xiaohudiepvp",
			GameRules.Category.PLAYER, GameRules.BooleanValue.m_46250_(false));
	public static final GameRules.Key<GameRules.BooleanValue> DEBUG = GameRules.m_46189_("debug",
			GameRules.Category.PLAYER, GameRules.BooleanValue.m_46250_(false));
	public static final GameRules.Key<GameRules.BooleanValue> BLOCKDESTORY = GameRules.m_46189_("blockdestory",
			GameRules.Category.PLAYER, GameRules.BooleanValue.m_46250_(true));
	public static final GameRules.Key<GameRules.BooleanValue> BOUNCE = GameRules.m_46189_("bounce",
			GameRules.Category.PLAYER, GameRules.BooleanValue.m_46250_(false));
	public static final GameRules.Key<GameRules.BooleanValue> DELAYSOUND = GameRules.m_46189_("delaysound",
			GameRules.Category.PLAYER, GameRules.BooleanValue.m_46250_(true));
	public static final GameRules.Key<GameRules.BooleanValue> MANDATORYDAMAGEREDUCTION = GameRules.m_46189_(
			"mandatorydamagereduction", GameRules.Category.PLAYER, GameRules.BooleanValue.m_46250_(true));
	public static final GameRules.Key<GameRules.BooleanValue> DAMAGEFIX = GameRules.m_46189_("damagefix",
			GameRules.Category.PLAYER, GameRules.BooleanValue.m_46250_(false));
	/**
	 * Integer rule with default 6; nothing here limits its range, so any int a command sets is
	 * stored.
	 */
	public static final GameRules.Key<GameRules.IntegerValue> SOUNDBALANCE = GameRules.m_46189_("soundbalance",
			GameRules.Category.PLAYER, GameRules.IntegerValue.m_46312_(6));
	public static final GameRules.Key<GameRules.BooleanValue> BUTTERFLY_AI = GameRules.m_46189_("butterflyAI",
			GameRules.Category.PLAYER, GameRules.BooleanValue.m_46250_(false));
}
