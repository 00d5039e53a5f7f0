/*
 * execute takes no arguments and only sets a group of local variables to 0 or false. It reads no
 * game state, changes none and returns nothing, so a call has no effect on the level, entities or
 * player data.
 */
package net.mcreator.butterflyfairy.procedures;

public class MultiflashProcedure {
	public static void execute() {
		boolean stop = false;
		double amount = 0;
		double zpos = 0;
		double ypos = 0;
		double KILLINGFORCE = 0;
		double xpos = 0;
		double range = 0;
		double root2 = 0;
		double LEVEL = 0;
		double dis2 = 0;
		double dis = 0;
		double PROPOTION = 0;
		double root1 = 0;
		double root = 0;
		double radianArc = 0;
		double sign = 0;
		double dist = 0;
		double horizontalOffsetMag = 0;
		double raycast = 0;
		double xdetect = 0;
		double WEAPONTYPE = 0;
		double zbias = 0;
		double rollAngle = 0;
		double horizontalOffsetDir = 0;
		double radius = 0;
		double circleDistanceConstant = 0;
		double radius2 = 0;
		double ydetect = 0;
		double d = 0;
		double ybias = 0;
		double verticalOffset = 0;
		double DETECTOR = 0;
		double i = 0;
		double powerreduce = 0;
		double xbias = 0;
		double COUNT = 0;
		double dMajor = 0;
		double radianSteps = 0;
		double arcStart = 0;
		double zdetect = 0;
		double velocity = 0;
		double ybias2 = 0;
		double xbias2 = 0;
		double zbias2 = 0;
		double dist2 = 0;
	}
}
