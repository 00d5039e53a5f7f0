/*
 * An empty procedure: calling execute takes no arguments and changes nothing.
 */
package net.mcreator.butterflyfairy.procedures;

public class AskillProcedure {
	public static void execute() {
	}
}
