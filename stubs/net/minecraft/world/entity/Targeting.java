// Stand-in for Minecraft's Targeting.
package net.minecraft.world.entity;

import javax.annotation.Nullable;

public interface Targeting {
	@Nullable
	LivingEntity m_5448_();
}
