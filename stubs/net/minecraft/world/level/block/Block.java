// Stand-in for Minecraft's Block: a named block with its hardness, whether it is a full cube, and one default state.
package net.minecraft.world.level.block;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.block.state.BlockState;

public class Block {
	private static final List<Block> BY_ID = new ArrayList<>();
	final String name;
	final float destroySpeed;
	final boolean occludes;
	private final BlockState defaultState;

	public Block(String name, float destroySpeed, boolean occludes) {
		this.name = name;
		this.destroySpeed = destroySpeed;
		this.occludes = occludes;
		this.defaultState = new BlockState(this);
		BY_ID.add(this);
	}

	public BlockState m_49966_() {
		return defaultState;
	}

	/**
	 * Ids count blocks in construction order; Minecraft numbers each block state through its state
	 * registry.
	 */
	public static int m_49956_(BlockState state) {
		return state == null ? 0 : BY_ID.indexOf(state.m_60734_());
	}

	public float destroySpeed() {
		return destroySpeed;
	}

	public boolean occludes() {
		return occludes;
	}

	public static String nameOf(Block block) {
		return "minecraft:" + block.name;
	}

	public static Block byName(String name) {
		for (Block b : BY_ID)
			if (nameOf(b).equals(name))
				return b;
		return Blocks.f_50016_;
	}

	@Override
	public String toString() {
		return "Block{" + nameOf(this) + "}";
	}
}
