// Stand-in for Minecraft's Blocks: the blocks the mod names, plus the stone of the flat floor and water.
package net.minecraft.world.level.block;

public class Blocks {
	public static final Block f_50016_ = new Block("air", 0, false);
	public static final Block f_50069_ = new Block("stone", 1.5f, true);
	public static final Block f_50083_ = new Block("fire", 0, false);
}
