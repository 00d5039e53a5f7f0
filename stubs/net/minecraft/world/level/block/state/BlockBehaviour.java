// Stand-in for Minecraft's BlockBehaviour and its state base.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public abstract class BlockBehaviour {
	public abstract static class BlockStateBase {
		private final Block block;

		protected BlockStateBase(Block block) {
			this.block = block;
		}

		public Block m_60734_() {
			return block;
		}

		public float m_60800_(BlockGetter level, BlockPos pos) {
			return block.destroySpeed();
		}

		public boolean m_60815_() {
			return block.occludes();
		}

		/**
		 * Only plain air counts; Minecraft also counts cave and void air.
		 */
		public boolean m_60795_() {
			return block == Blocks.f_50016_;
		}
	}
}
