/*
 * On every living-entity tick, draws a ring of dust particles for entities whose player-variables
 * capability has BALST above 0 and xiaohudie equal to 1. onEntityTick and the public two-argument
 * execute both route into the private execute, the latter with no event. The ring is an ellipse
 * sized by the bfpowerlevel persistent value, tilted by a clamped m_146909_ reading, turned by the
 * m_146908_ value taken as degrees, and shifted by several capability fields. Every capability
 * read falls back to a fresh PlayerVariables when the capability is absent.
 */
package net.mcreator.butterflyfairy.procedures;

import javax.annotation.Nullable;

import net.mcreator.butterflyfairy.network.ButterflyfairyModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TridentItem;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class SLASH2Procedure {
	@SubscribeEvent
	public static void onEntityTick(LivingEvent.LivingTickEvent event) {
		execute(event, event.getEntity().m_9236_(), event.getEntity());
	}

	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		// A null entity draws nothing.
		if (entity == null)
			return;
		double radianArc = 0;
		double minorRadius = 0;
		double verticalOffset = 0;
		double sign = 0;
		double rollAngle = 0;
		double horizontalOffsetDir = 0;
		double arcAngle = 0;
		double majorRadius = 0;
		double horizontalOffsetMag = 0;
		double circleDistanceConstant = 0;
		double radianSteps = 0;
		double arcStart = 0;
		double DETECTOR = 0;
		double WEAPONTYPE = 0;
		double amount = 0;
		double KILLINGFORCE = 0;
		double remain = 0;
		double COUNT = 0;
		double velocity = 0;
		double kick = 0;
		double xpos = 0;
		double ypos = 0;
		double zpos = 0;
		double weapon = 0;
		// Both conditions must hold; any other BALST or xiaohudie value leaves the method without
		// drawing.
		if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).BALST > 0
				&& (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xiaohudie == 1) {
			if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).attack0 <= 0) {
				kick = 1;
			} else {
				kick = 1;
			}
			// The base radius grows linearly with bfpowerlevel: 0 gives 0.4, 0.5 gives 0.8, 1
			// gives 1.2.
			circleDistanceConstant = (0.4 + 0.8 * entity.getPersistentData().m_128459_("bfpowerlevel"));
			// Clamps the m_146909_ value to -35..35 and adds 90, so rollAngle lies in 55..125
			// degrees; for example 50 clamps to 35, giving 125.
			rollAngle = (double) (Math.min(35, Math.max(entity.m_146909_(), -35)) + 90);
			// Any stack from m_21205_ (or ItemStack.f_41583_ for non-living entities) whose item
			// is neither a trident nor a sword sets weapon to 1, which later switches on the
			// lookx, looky and lookz offsets; WEAPONTYPE is the vertical lift added to every
			// point.
			if (!((((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)).m_41720_() instanceof TridentItem)
					|| (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)).m_41720_() instanceof SwordItem))) {
				weapon = 1;
				// attack5 above 0 forces a lift of 1; otherwise SWIMLEVEL is used.
				if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).attack5 > 0) {
					WEAPONTYPE = 1;
				} else {
					WEAPONTYPE = (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).SWIMLEVEL;
				}
			} else {
				weapon = 0;
				WEAPONTYPE = (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).SWIMLEVEL;
			}
			horizontalOffsetMag = 0;
			horizontalOffsetDir = 0;
			verticalOffset = 0;
			majorRadius = (circleDistanceConstant);
			// The minor radius shrinks with tilt: at rollAngle 90 it is 0, a flat slash, and at
			// 125 the cosine is negative, mirroring that axis.
			minorRadius = (circleDistanceConstant) * Math.cos(Math.toRadians(rollAngle));
			arcAngle = (0);
			// 4π against steps of π/32 gives a bound of 128 at the start; because the bound drops
			// by one as index0 rises by one, the loop stops after 64 points, arcAngle running from
			// 0 to 63π/32, one full turn.
			radianArc = (4 * Math.PI);
			radianSteps = ((Math.PI) / (32));
			// arcStart turns the whole ellipse by the m_146908_ value converted to radians.
			arcStart = Math.toRadians(entity.m_146908_() + (float) 0);
			// Trace the slash as a tilted ellipse around the entity; the bound is re-evaluated as arcAngle advances
			{
				for (int index0 = 0; index0 < (int) Math.round(Math.abs((arcAngle) - (radianArc)) / (radianSteps)); index0++) {
					// sign follows sin(arcAngle), restoring the sign that the square root in ypos
					// discards.
					if ((0) > Math.sin(arcAngle)) {
						sign = (-1);
					} else {
						sign = (1);
					}
					// Folds a rollAngle above 90 back into 55..90 on the first pass, keeping
					// sin(rollAngle) positive under the square root; minorRadius keeps the value
					// computed before the fold.
					if (rollAngle > 90) {
						DETECTOR = (-1);
						rollAngle = (180 - rollAngle);
					} else {
						DETECTOR = (-1);
					}
					// Rotates the ellipse point (majorRadius·cos a, minorRadius·sin a) by arcStart
					// and scales it by 2 + 0.25·(3 − BALST), so BALST 1 gives 2.5 and BALST 3
					// gives 2, then adds ysmyawfix and, when weapon is 1, lookx; the
					// horizontalOffsetMag term is 0 here.
					xpos = (majorRadius * Math.cos((arcAngle)) * Math.cos(arcStart) - minorRadius * Math.sin((arcAngle)) * Math.sin(arcStart)) * (2 + 0.25 * (3 - (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new ButterflyfairyModVariables.PlayerVariables())).BALST)) + (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).ysmyawfix
									+ weapon * (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).lookx
									+ horizontalOffsetMag * Math.sin(Math.toRadians(entity.m_146908_() + (float) 90 + horizontalOffsetDir));
					// The square root equals majorRadius·|sin a|·√sin(rollAngle); with sign and
					// the −1 it becomes −majorRadius·sin a·√sin(rollAngle), scaled like x, then
					// lifted by m_20186_, by looky when weapon is 1, and by WEAPONTYPE.
					ypos = sign * (Math.sqrt(Math.sin(Math.toRadians(rollAngle)) * (Math.pow(majorRadius, 2) - Math.pow(majorRadius * Math.cos((arcAngle)), 2))) * -1 * (2 + 0.25 * (3 - (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new ButterflyfairyModVariables.PlayerVariables())).BALST)))
							+ entity.m_20186_() + weapon * kick * (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).looky + WEAPONTYPE;
					zpos = (majorRadius * Math.cos((arcAngle)) * Math.sin(arcStart) + minorRadius * Math.sin((arcAngle)) * Math.cos(arcStart)) * (2 + 0.25 * (3 - (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new ButterflyfairyModVariables.PlayerVariables())).BALST)) + (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).ysmyawfixz
									+ weapon * (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).lookz
									- horizontalOffsetMag * Math.cos(Math.toRadians(entity.m_146908_() + (float) 90 + horizontalOffsetDir));
					// bfpowerlevel doubles as the per-point chance: 0.25 draws about 16 of the 64
					// points, and 1 or more draws all of them.
					if ((Math.random() < entity.getPersistentData().m_128459_("bfpowerlevel"))) {
						// Runs the particle command from a source placed at the computed point
						// with permission level 4, so ~ ~ ~ resolves to that point; non-server
						// levels get no particles.
						if (world instanceof ServerLevel _level)
							_level.m_7654_().m_129892_().m_230957_(
									new CommandSourceStack(CommandSource.f_80164_, new Vec3(xpos, ypos, zpos), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
									("particle dust 1.0 1 1 1.0 ~ ~ ~ .2 .2 .2 1 1 force"));
						// A second particle is added at the same point only when bla2 is above 0
						// and the random check passed.
						if (((entity.getPersistentData().m_128459_("bla2")) > 0)) {
							if (world instanceof ServerLevel _level)
								_level.m_8767_(ParticleTypes.f_175830_, xpos, ypos, zpos, 1, 0.1, 0.1, 0.1, 0.01);
						}
					}
					// Advancing arcAngle also lowers the loop bound for the next check.
					arcAngle += radianSteps;
				}
			}
		}
	}
}
