/*
 * An empty procedure: execute takes no arguments and has no effect.
 */
package net.mcreator.butterflyfairy.procedures;

public class AnimationProcedure {
	public static void execute() {
	}
}
