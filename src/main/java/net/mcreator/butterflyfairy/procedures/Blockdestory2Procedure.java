/*
 * Takes no arguments, declares a list of local doubles all set to 0, and returns, so a call reads
 * and changes no state of the entity, world or capability.
 */
package net.mcreator.butterflyfairy.procedures;

public class Blockdestory2Procedure {
	public static void execute() {
		double x = 0;
		double y = 0;
		double z = 0;
		double i = 0;
		double WEAPONTYPE = 0;
		double DETECTOR = 0;
		double circleDistanceConstant = 0;
		double kick = 0;
		double power2 = 0;
		double d = 0;
		double radianSteps = 0;
		double arcStart = 0;
		double radianArc = 0;
		double verticalOffset = 0;
		double horizontalOffsetDir = 0;
		double horizontalOffsetMag = 0;
		double rollAngle = 0;
		double dMajor = 0;
		double sign = 0;
		double distance = 0;
		double range = 0;
	}
}
