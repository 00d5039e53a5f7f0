/*
 * Does nothing observable: it only declares three zeroed local doubles.
 */
package net.mcreator.butterflyfairy.procedures;

public class Blockdestroy4Procedure {
	public static void execute() {
		double xp = 0;
		double yp = 0;
		double zp = 0;
	}
}
