/*
 * Declares five local doubles set to zero and does nothing else.
 */
package net.mcreator.butterflyfairy.procedures;

public class ATTACK01Procedure {
	public static void execute() {
		double amount = 0;
		double KILLINGFORCE = 0;
		double remain = 0;
		double COUNT = 0;
		double velocity = 0;
	}
}
