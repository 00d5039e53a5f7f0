// Stand-in for Minecraft's NbtUtils.
package net.minecraft.nbt;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class NbtUtils {
	public static CompoundTag m_129202_(BlockState state) {
		CompoundTag tag = new CompoundTag();
		// Properties are never written, unlike in Minecraft.
		tag.m_128359_("Name", Block.nameOf(state.m_60734_()));
		return tag;
	}

	public static BlockState m_247651_(CompoundTag tag) {
		return Block.byName(tag.m_128461_("Name")).m_49966_();
	}
}
