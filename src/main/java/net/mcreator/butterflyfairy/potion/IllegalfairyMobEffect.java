package net.mcreator.butterflyfairy.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/**
 * Plain neutral effect with no hooks. TransformProcedure reads it and
 * TexturetransformOnEffectActiveTickProcedure removes it; nothing in the mod applies it.
 */
public class IllegalfairyMobEffect extends MobEffect {
	public IllegalfairyMobEffect() {
		super(MobEffectCategory.NEUTRAL, -1);
	}

	@Override
	public String m_19481_() {
		return "effect.butterflyfairy.illegalfairy";
	}
}
