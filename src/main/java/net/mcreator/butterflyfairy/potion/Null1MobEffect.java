package net.mcreator.butterflyfairy.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/**
 * Plain neutral effect with no hooks. StarskillProcedure and JumpattackProcedure remove it;
 * nothing in the mod applies it.
 */
public class Null1MobEffect extends MobEffect {
	public Null1MobEffect() {
		super(MobEffectCategory.NEUTRAL, -1);
	}

	@Override
	public String m_19481_() {
		return "effect.butterflyfairy.null_1";
	}
}
