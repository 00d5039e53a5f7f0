// Stand-in for Minecraft's AbstractArrow: flies by its motion with gravity and stops in the first block it hits.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractArrow extends Projectile {
	protected boolean f_36703_;

	protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
		super(type, level);
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		if (f_36703_)
			return;
		Vec3 from = m_20182_();
		Vec3 to = from.m_82549_(m_20184_());
		// Only blocks are tested, whereas Minecraft's also checks entities along the path and
		// slows arrows in water.
		BlockHitResult hit = m_9236_().m_45547_(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
		if (hit.m_6662_() == HitResult.Type.BLOCK) {
			m_8060_(hit);
			return;
		}
		m_6034_(to.f_82479_, to.f_82480_, to.f_82481_);
		Vec3 d = m_20184_().m_82490_(0.99);
		m_20256_(m_20068_() ? d : d.m_82520_(0, -0.05, 0));
	}

	protected void m_8060_(BlockHitResult result) {
		Vec3 at = result.m_82450_();
		m_6034_(at.f_82479_, at.f_82480_, at.f_82481_);
		m_20256_(Vec3.f_82478_);
		f_36703_ = true;
	}

	protected abstract ItemStack m_7941_();
}
