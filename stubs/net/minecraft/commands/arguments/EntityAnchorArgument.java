// Stand-in for Minecraft's EntityAnchorArgument.
package net.minecraft.commands.arguments;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class EntityAnchorArgument {
	public enum Anchor {
		FEET, EYES;

		public Vec3 m_90377_(Entity entity) {
			return this == FEET ? entity.m_20182_() : entity.m_20299_(1.0F);
		}
	}
}
