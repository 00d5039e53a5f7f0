/*
 * Does nothing when the key is released, because it takes no arguments.
 */
package net.mcreator.butterflyfairy.procedures;

public class FanlianOnKeyReleasedProcedure {
	public static void execute() {
	}
}
