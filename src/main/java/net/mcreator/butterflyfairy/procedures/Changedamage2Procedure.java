/*
 * execute has an empty body, so calling it has no effect.
 */
package net.mcreator.butterflyfairy.procedures;

public class Changedamage2Procedure {
	public static void execute() {
	}
}
