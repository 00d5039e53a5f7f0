/*
 * Empty: execute takes no arguments and does nothing.
 */
package net.mcreator.butterflyfairy.procedures;

public class FlyingspearProcedure {
	public static void execute() {
	}
}
