/*
 * Does nothing: execute takes no arguments and has an empty body.
 */
package net.mcreator.butterflyfairy.procedures;

public class SOUND2OnEffectActiveTick2Procedure {
	public static void execute() {
	}
}
