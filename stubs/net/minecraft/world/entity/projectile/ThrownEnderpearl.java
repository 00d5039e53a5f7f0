// Stand-in for Minecraft's ThrownEnderpearl (the mod only searches for it by class).
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class ThrownEnderpearl extends Projectile {
	public ThrownEnderpearl(EntityType<? extends ThrownEnderpearl> type, Level level) {
		super(type, level);
	}
}
