/*
 * Declares four local numbers set to zero and returns without touching any game state.
 */
package net.mcreator.butterflyfairy.procedures;

public class SoundOnEffectActiveTickProcedure {

	public static void execute() {
		double amount = 0;
		double KILLINGFORCE = 0;
		double COUNT = 0;
		double velocity = 0;
	}
}
