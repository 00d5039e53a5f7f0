/*
 * Declares three local doubles set to zero and does nothing else.
 */
package net.mcreator.butterflyfairy.procedures;

public class AmagicProcedure {
	public static void execute() {
		double oldx = 0;
		double oldy = 0;
		double oldz = 0;
	}
}
