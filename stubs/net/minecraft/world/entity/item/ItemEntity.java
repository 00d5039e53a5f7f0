// Stand-in for Minecraft's ItemEntity: falls and rests on the floor.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ItemEntity extends Entity {
	public ItemEntity(EntityType<? extends ItemEntity> type, Level level) {
		super(type, level);
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		if (!m_20068_())
			m_20256_(m_20184_().m_82520_(0, -0.04, 0));
		move();
		Vec3 d = m_20184_();
		// Drag is a flat 0.98 here, whereas Minecraft's uses block friction on the ground, merges
		// stacks and despawns items.
		m_20256_(new Vec3(d.f_82479_ * 0.98, d.f_82480_ * 0.98, d.f_82481_ * 0.98));
	}
}
