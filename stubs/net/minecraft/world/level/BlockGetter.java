// Stand-in for Minecraft's BlockGetter: block look-ups and the ray clip.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public interface BlockGetter {
	BlockState m_8055_(BlockPos pos);

	/** Walks the ray cell by cell and stops at the first block that is not air. */
	default BlockHitResult m_45547_(ClipContext context) {
		Vec3 from = context.m_45702_(), to = context.m_45693_();
		Vec3 d = to.m_82546_(from);
		int x = (int) Math.floor(from.f_82479_), y = (int) Math.floor(from.f_82480_), z = (int) Math.floor(from.f_82481_);
		int ex = (int) Math.floor(to.f_82479_), ey = (int) Math.floor(to.f_82480_), ez = (int) Math.floor(to.f_82481_);
		int sx = (int) Math.signum(d.f_82479_), sy = (int) Math.signum(d.f_82480_), sz = (int) Math.signum(d.f_82481_);
		double tdx = sx == 0 ? Double.MAX_VALUE : sx / d.f_82479_, tdy = sy == 0 ? Double.MAX_VALUE : sy / d.f_82480_, tdz = sz == 0 ? Double.MAX_VALUE : sz / d.f_82481_;
		double tx = sx == 0 ? Double.MAX_VALUE : tdx * (sx > 0 ? 1 - (from.f_82479_ - x) : from.f_82479_ - x);
		double ty = sy == 0 ? Double.MAX_VALUE : tdy * (sy > 0 ? 1 - (from.f_82480_ - y) : from.f_82480_ - y);
		double tz = sz == 0 ? Double.MAX_VALUE : tdz * (sz > 0 ? 1 - (from.f_82481_ - z) : from.f_82481_ - z);
		double t = 0;
		for (int guard = 0; guard < 100000; guard++) {
			BlockPos pos = new BlockPos(x, y, z);
			if (!m_8055_(pos).m_60795_())
				return new BlockHitResult(from.m_82549_(d.m_82490_(t)), pos, false);
			if (x == ex && y == ey && z == ez)
				break;
			if (tx < ty && tx < tz) {
				t = tx;
				tx += tdx;
				x += sx;
			} else if (ty < tz) {
				t = ty;
				ty += tdy;
				y += sy;
			} else {
				t = tz;
				tz += tdz;
				z += sz;
			}
			if (t > 1)
				break;
		}
		return new BlockHitResult(to, BlockPos.m_274561_(to.f_82479_, to.f_82480_, to.f_82481_), true);
	}

	/** The top of a full block at pos, or of the one below it; no floor gives negative infinity. */
	default double m_45573_(BlockPos pos) {
		if (m_8055_(pos).m_60815_())
			return 1;
		return m_8055_(new BlockPos(pos.m_123341_(), pos.m_123342_() - 1, pos.m_123343_())).m_60815_() ? 0 : Double.NEGATIVE_INFINITY;
	}
}
