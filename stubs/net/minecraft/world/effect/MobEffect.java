// Stand-in for Minecraft's MobEffect: its description id and the tick/removal hooks the entity tick calls.
package net.minecraft.world.effect;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;

public class MobEffect {
	private String descriptionId;

	public MobEffect(MobEffectCategory category, int color) {
	}

	MobEffect(MobEffectCategory category, int color, String id) {
		this(category, color);
		this.descriptionId = "effect.minecraft." + id;
	}

	public String m_19481_() {
		return descriptionId;
	}

	public void m_6742_(LivingEntity entity, int amplifier) {
	}

	public boolean m_6584_(int duration, int amplifier) {
		return false;
	}

	public void m_6386_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
	}
}
