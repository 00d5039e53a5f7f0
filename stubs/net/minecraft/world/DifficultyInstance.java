// Stand-in for Minecraft's DifficultyInstance.
package net.minecraft.world;

public class DifficultyInstance {
	public DifficultyInstance(Difficulty base) {
	}
}
