// Stand-in for Minecraft's FallingBlockEntity: carries a block state, falls, and places it where it lands.
package net.minecraft.world.entity.item;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class FallingBlockEntity extends Entity {
	/**
	 * Starts as stone, whereas Minecraft's starts as sand.
	 */
	private BlockState blockState = Blocks.f_50069_.m_49966_();

	public FallingBlockEntity(EntityType<? extends FallingBlockEntity> type, Level level) {
		super(type, level);
	}

	@Override
	protected void m_7380_(CompoundTag tag) {
		tag.m_128365_("BlockState", NbtUtils.m_129202_(blockState));
	}

	@Override
	protected void m_7378_(CompoundTag tag) {
		blockState = NbtUtils.m_247651_(tag.m_128469_("BlockState"));
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		if (!m_20068_())
			m_20256_(m_20184_().m_82520_(0, -0.04, 0));
		move();
		if (m_20096_() && !m_9236_().m_5776_()) {
			// Places the state wherever it lands, with no replaceability check, no item drop and
			// no 0.98 drag, unlike Minecraft.
			m_9236_().m_7731_(BlockPos.m_274561_(m_20185_(), m_20186_(), m_20189_()), blockState, 3);
			m_146870_();
		}
	}
}
