package net.mcreator.butterflyfairy.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/**
 * Plain neutral effect with no hooks; no procedure names it, so it is only registered.
 */
public class CONTROLLERMobEffect extends MobEffect {
	public CONTROLLERMobEffect() {
		super(MobEffectCategory.NEUTRAL, -1);
	}

	@Override
	public String m_19481_() {
		return "effect.butterflyfairy.controller";
	}
}
