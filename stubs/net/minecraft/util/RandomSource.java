// Stand-in for Minecraft's RandomSource.
package net.minecraft.util;

import java.util.Random;

/**
 * Wraps java.util.Random, unlike Minecraft's interface.
 */
public class RandomSource {
	private final Random random;

	public RandomSource(long seed) {
		this.random = new Random(seed);
	}

	public static RandomSource m_216327_() {
		return new RandomSource(System.nanoTime());
	}

	public float m_188501_() {
		return random.nextFloat();
	}

	public double m_188583_() {
		return random.nextGaussian();
	}
}
