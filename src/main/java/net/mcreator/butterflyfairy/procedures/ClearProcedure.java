/*
 * execute has an empty body, so calling it does nothing.
 */
package net.mcreator.butterflyfairy.procedures;

public class ClearProcedure {
	public static void execute() {
	}
}
