/*
 * Drives a charged spear attack on every living-entity tick, keeping its progress in the entity's
 * persistent data (magicattack, cnt, energy, start point) and its tunables and costs in the
 * player-variables capability. While xiaohudie is 1, skill is 9 and magicattack is at least 10,
 * each tick adds cooldown. On each multiple of 3 from 42 to 75, a launch picks a start point on a
 * tilted ring around the entity and freezes the aim, energy and curl. That tick and the next two
 * march the spear in half-block steps, calling DodamageProcedure around each step and
 * Blockdestroy3Procedure on blocks and liquids.
 */
package net.mcreator.butterflyfairy.procedures;

import javax.annotation.Nullable;

import net.mcreator.butterflyfairy.init.ButterflyfairyModMobEffects;
import net.mcreator.butterflyfairy.init.ButterflyfairyModParticleTypes;
import net.mcreator.butterflyfairy.network.ButterflyfairyModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The annotation registers the static subscriber below on the Forge event bus, so every living
 * entity's tick reaches execute, not only players'.
 */
@Mod.EventBusSubscriber
public class Flyingspear1Procedure {
	@SubscribeEvent
	public static void onEntityTick(LivingEvent.LivingTickEvent event) {
		// The ticking entity's own level and coordinates are passed, so x, y and z are always the
		// entity's position at this tick.
		execute(event, event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), event.getEntity());
	}

	/**
	 * Entry point for callers that have no event; the private body never reads the event, so both
	 * paths behave alike.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		boolean spawncondition = false;
		boolean stopattack = false;
		boolean hitblock = false;
		double radianArc = 0;
		double ypos = 0;
		double zpos = 0;
		double d = 0;
		double xpos = 0;
		double verticalOffset = 0;
		double DETECTOR = 0;
		double sign = 0;
		double i = 0;
		double horizontalOffsetMag = 0;
		double WEAPONTYPE = 0;
		double rollAngle = 0;
		double horizontalOffsetDir = 0;
		double dMajor = 0;
		double circleDistanceConstant = 0;
		double radianSteps = 0;
		double arcStart = 0;
		double tickinterval = 0;
		double ticktime = 0;
		double angelfix = 0;
		double spawnx = 0;
		double spawnu = 0;
		double spawnz = 0;
		double amount = 0;
		double KILLINGFORCE = 0;
		double COUNT = 0;
		double velocity = 0;
		double veldiff = 0;
		double xfire = 0;
		double yfire = 0;
		double zfire = 0;
		double xattract = 0;
		double yattract = 0;
		double zattract = 0;
		double dist = 0;
		double xnormalize = 0;
		double ynormalize = 0;
		double znormalize = 0;
		double attacktimer = 0;
		double dist2 = 0;
		double detecttime = 0;
		double xbias = 0;
		double ybias = 0;
		double zbias = 0;
		double distance = 0;
		double twiststrength = 0;
		double powerreduce = 0;
		// Capability reads fall back to a freshly built PlayerVariables when the entity lacks the
		// capability, while writes go through ifPresent and are then skipped. Each tick,
		// increasedis raises increasedistance by 0.02 while it is at most 2, so it can end at
		// 2.02. Decrasedis lowers it while it is at least 0.6, so it can end near 0.58. With both
		// flags set and the value in range, the two changes cancel within the same tick.
		if (((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xiaohudie) == 1) {
			if (true == ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).increasedis) && ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).increasedistance <= 2)) {
				{
					// The new value is computed outside the lambda because the lambda can only
					// capture an effectively final local; syncPlayerVariables follows each write.
					double newDistance = 0.02 + (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).increasedistance;
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.increasedistance = newDistance;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			if (true == ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).decrasedis) && ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).increasedistance >= 0.6)) {
				{
					double newDistance = (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).increasedistance - 0.02;
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.increasedistance = newDistance;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		}
		// Everything after this point runs only while the charge counter is at least 10 and the
		// capability selects this attack; the counter is read here, never advanced.
		if (entity.getPersistentData().m_128459_("magicattack") >= 1 * 10 && (((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xiaohudie) == 1)
				&& (((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).skill) == 9)) {
			{
				// attack5 is rewritten to 2 on every charging tick, not only on launches.
				double newAttack5 = 2;
				entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.attack5 = newAttack5;
					capability.syncPlayerVariables(entity);
				});
			}
			// Past 90, XulicancelProcedure is called, yet the rest of this tick's logic still runs
			// afterwards with the same arguments.
			if (entity.getPersistentData().m_128459_("magicattack") > 3 * 30) {
				XulicancelProcedure.execute(world, x, y, z, entity);
			}
			// SWIMLEVEL is kept as a vertical lift that is added to the launch point's height and
			// to the particles there.
			WEAPONTYPE = (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).SWIMLEVEL;
			{
				// Both cooldowns grow by 1 on every charging tick; a launch adds a larger amount
				// on top.
				double newCooldown0 = (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cooldown0 + 1;
				entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cooldown0 = newCooldown0;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double newCooldown = (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cooldown + 1;
				entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cooldown = newCooldown;
					capability.syncPlayerVariables(entity);
				});
			}
			// Resetting the ring angles at exactly 20 makes the first launch at 42 always start
			// the ring pattern from angle 0.
			if (entity.getPersistentData().m_128459_("magicattack") == 2 * 10) {
				(entity.getPersistentData()).m_128347_("locali", 0);
				(entity.getPersistentData()).m_128347_("locali2", 0);
			}
			ticktime = 1.5 * 2;
			// With ticktime 3, a launch needs magicattack between 40 and 40 + 36 = 76 and
			// magicattack / 3 to be whole, since Math.round equals the quotient only then. That
			// gives launches at 42, 45, … 75: twelve in all, three ticks apart.
			if ((entity.getPersistentData().m_128459_("magicattack") >= (3 * 10 + 10))
					&& ((entity.getPersistentData().m_128459_("magicattack") <= (3 * 10 + 10) + 4 * ticktime * 3)
							&& (Math.round((entity.getPersistentData().m_128459_("magicattack")) / (ticktime))) == ((entity.getPersistentData().m_128459_("magicattack")) / (ticktime)))) {
				// The effect is applied only to living entities and skipped on the client side.
				// Its duration is 0.75 × cooldown truncated to whole ticks, read after this tick's
				// +1 but before the launch increments below; a cooldown of 40 gives 30 ticks, at
				// amplifier 1.
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(
							new MobEffectInstance(ButterflyfairyModMobEffects.CALCULATE_1.get(), ((int) (0.5 * 1.5 * (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cooldown)), 1, (false), (false)));
				{
					// Launch costs scale with xuligonji. At xuligonji 0, cooldown0 rises by 0.1 ×
					// 86 = 8.6, cooldown by 4.3, and power falls by 0.16 × 129 = 20.64. At
					// xuligonji 10 the figures are 9.9, 4.95 and 23.76.
					double newCooldown0 = (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cooldown0
							+ 0.1 * ((20 * 3 + 26) + (1.3) * (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji);
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.cooldown0 = newCooldown0;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double newCooldown = (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).cooldown
							+ 0.05 * ((20 * 3 + 26) + (1.3) * (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji);
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.cooldown = newCooldown;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double newPower = (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).power
							- (0.16) * (129 + (1.95) * (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji);
					entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.power = newPower;
						capability.syncPlayerVariables(entity);
					});
				}
				(entity.getPersistentData()).m_128347_("cnt", 0);
				(entity.getPersistentData()).m_128347_("magicspearoldyaw", entity.m_146908_());
				(entity.getPersistentData()).m_128347_("magicspearoldpitch",
						Math.min(((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).lookvectorangel), Math
								.max(entity.m_146909_(), -1 * ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).lookvectorangel))));
				// The launch has just reset cnt to 0 and frozen the live yaw and the pitch clamped
				// to ±lookvectorangel. The ring below uses a unit radius (dMajor) that is scaled
				// later.
				circleDistanceConstant = 1;
				// rollAngle is the clamped pitch plus 90, and d = cos(rollAngle) flattens the
				// ring's sideways axis. Pitch 0 gives 90 and d = 0, a ring in the vertical plane
				// facing the yaw. Pitch 30, with the limit at least 30, gives 120 and d = −0.5.
				rollAngle = Math.min((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).lookvectorangel,
						Math.max(entity.m_146909_(), -1 * (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).lookvectorangel)) + 90;
				horizontalOffsetMag = 0;
				horizontalOffsetDir = 0;
				verticalOffset = 0;
				dMajor = circleDistanceConstant;
				d = circleDistanceConstant * Math.cos(Math.toRadians(rollAngle));
				radianArc = (double) 4 * Math.PI;
				// One twelfth of a turn (PI/6) is how far locali advances on every second launch.
				radianSteps = (double) 2 * Math.PI / 12;
				if (rollAngle > 90) //flip top bottom
				{
					angelfix = -1;
				} else {
					angelfix = 1;
				}
				arcStart = Math.toRadians((entity.m_146908_()));
				// On launches where magicattack / 6 is whole, locali2 mirrors locali across PI;
				// otherwise it copies it. Trace: at 42, locali 0 gives locali2 = PI; then locali
				// becomes PI/6. At 45, locali2 = PI/6. At 48, locali2 = 5PI/6, so consecutive
				// launches land on opposite sides of the ring.
				if (Math.round((entity.getPersistentData().m_128459_("magicattack")) / ((2) * ticktime)) == ((entity.getPersistentData().m_128459_("magicattack")) / ((2) * ticktime))) {
					(entity.getPersistentData()).m_128347_("locali2", Math.PI - (entity.getPersistentData().m_128459_("locali")));
				} else {
					(entity.getPersistentData()).m_128347_("locali2", entity.getPersistentData().m_128459_("locali"));
				}
				// The ring angle is offset by half a turn from locali2, so the traced values give
				// i = 2PI, 7PI/6, 11PI/6.
				i = Math.PI + (entity.getPersistentData().m_128459_("locali2"));
				// sign restores the sign of sin(i) that the square root in ypos discards.
				if (0 > Math.sin(i)) {
					sign = -1;
				} else {
					sign = 1;
				}
				if (rollAngle > 90) {
					DETECTOR = -1;
					rollAngle = 180 - rollAngle;
				} else {
					DETECTOR = -1;
					angelfix = 0;
				}
				// xpos and zpos turn the ring offset (cos i, d·sin i) by the yaw and scale it by
				// 2.2 − (0.7 + 0.32·increasedistance), clamped to 0.3–2. At increasedistance 1 the
				// scale is 1.18; across the reachable 0.58–2.02 range it runs from about 1.31 down
				// to 0.85, so larger distances pull the ring in.
				xpos = (dMajor * Math.cos(i) * Math.cos(arcStart) - d * Math.sin(i) * Math.sin(arcStart))
						* Math.min(2, Math.max(2.2 - (0.7 + 0.32 * (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).increasedistance), 0.3))
						+ entity.m_20185_();
				// With dMajor 1 this reduces to −sin(i)·√sin(rollAngle)·scale; it stays real while
				// lookvectorangel is at most 90 degrees. At pitch 0, i = 7PI/6 and scale 1.18, the
				// launch point sits 0.59 above the entity.
				ypos = sign * Math.sqrt(Math.sin(Math.toRadians(rollAngle)) * (Math.pow(dMajor, 2) - Math.pow(dMajor * Math.cos(i), 2))) * -1
						* Math.min(2, Math.max(2.2 - (0.7 + 0.32 * (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).increasedistance), 0.3))
						+ entity.m_20186_();
				// The xrand, yrand and zrand values stored next reuse the same unscaled ring
				// offsets, times 1.2·(1.5 − 0.75·(0.7 + 0.32·increasedistance)). That is 0.882 at
				// increasedistance 1, and it sets the sideways curl of this launch's path.
				zpos = (dMajor * Math.cos(i) * Math.sin(arcStart) + d * Math.sin(i) * Math.cos(arcStart))
						* Math.min(2, Math.max(2.2 - (0.7 + 0.32 * (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).increasedistance), 0.3))
						+ entity.m_20189_();
				(entity.getPersistentData()).m_128347_("xrand", (dMajor * Math.cos(i) * Math.cos(arcStart) - d * Math.sin(i) * Math.sin(arcStart)) * 1.2 * (1.5 - 0.75 * (0.7 + 0.32 * (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).increasedistance)));
				(entity.getPersistentData()).m_128347_("yrand",
						sign * Math.sqrt(Math.sin(Math.toRadians(rollAngle)) * (Math.pow(dMajor, 2) - Math.pow(dMajor * Math.cos(i), 2))) * -1 * 1.2 * (1.5 - 0.75 * (0.7 + 0.32 * (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).increasedistance)));
				(entity.getPersistentData()).m_128347_("zrand", (dMajor * Math.cos(i) * Math.sin(arcStart) + d * Math.sin(i) * Math.cos(arcStart)) * 1.2 * (1.5 - 0.75 * (0.7 + 0.32 * (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).increasedistance)));
				// locali advances only on the same every-second launches that mirror locali2, and
				// returns to 0 once it reaches PI/2, so the pattern repeats.
				if (Math.round((entity.getPersistentData().m_128459_("magicattack") / (2 * ticktime))) == ((entity.getPersistentData().m_128459_("magicattack") / (2 * ticktime)))) {
					(entity.getPersistentData()).m_128347_("locali", (entity.getPersistentData().m_128459_("locali") + radianSteps));
					if ((entity.getPersistentData().m_128459_("locali")) >= (Math.PI / 2)) {
						(entity.getPersistentData()).m_128347_("locali", 0);
					}
				}
				// bfpowerlevel acts as a probability here: at 1 or more these launch particles
				// always appear, and at 0 or less they never do.
				if ((Math.random()) < (entity.getPersistentData().m_128459_("bfpowerlevel"))) {
					// The dust particle is issued as a server command from a source placed at the
					// lifted launch point, with permission level 4 and no entity.
					if (world instanceof ServerLevel _level)
						_level.m_7654_().m_129892_().m_230957_(
								new CommandSourceStack(CommandSource.f_80164_, new Vec3(xpos, ypos + WEAPONTYPE, zpos), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null)
										.m_81324_(),
								("particle dust 1.0 1 1 1.0 ~ ~ ~ .2 .2 .2 1 1 force"));
					if (world instanceof ServerLevel _level)
						_level.m_8767_(ParticleTypes.f_123813_, xpos, ypos + WEAPONTYPE, zpos, 1, 0.1, 0.1, 0.1, 0.01);
					// The particle count is 8 × bfpowerlevel truncated, so a power level below
					// 0.125 spawns none of these.
					if (world instanceof ServerLevel _level)
						_level.m_8767_(ParticleTypes.f_175830_, xpos, ypos + WEAPONTYPE, zpos, ((int) (8 * (entity.getPersistentData().m_128459_("bfpowerlevel")))), 0.1, 0.1, 0.1, 0.01);
				}
				{
					(entity.getPersistentData()).m_128347_("startx", xpos);
					(entity.getPersistentData()).m_128347_("fakeskillenergy", 0.95);
					(entity.getPersistentData()).m_128347_("starty", ypos + WEAPONTYPE);
					(entity.getPersistentData()).m_128347_("startz", zpos);
					(entity.getPersistentData()).m_128347_("xnormalize", (5) * (0.5 - Math.random()));
					(entity.getPersistentData()).m_128347_("ynormalize", (5) * (0.5 - Math.random()));
					(entity.getPersistentData()).m_128347_("znormalize", (5) * (0.5 - Math.random()));
					(entity.getPersistentData()).m_128347_("oldvelxaxis", (entity.m_20184_().m_7096_()));
					(entity.getPersistentData()).m_128347_("oldvelyaxis", (entity.m_20184_().m_7098_()));
					(entity.getPersistentData()).m_128347_("oldvelzaxis", (entity.m_20184_().m_7094_()));
					(entity.getPersistentData()).m_128347_("energy", 40 + 0.6 * (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji);
					(entity.getPersistentData()).m_128379_("stopattackspear", false);
					// The block above stored the start point and a random yaw/pitch jitter within
					// ±2.5 degrees. It also stored the entity's current motion, a starting energy
					// of 40 + 0.6·xuligonji, and a cleared stopattackspear. The timer restarts so
					// the first step lands half a block out.
					attacktimer = 0;
				}
			}
			// Stepping runs on any charging tick from 40 on while cnt is below 3. cnt is reset by
			// a launch and incremented at the end of every charging tick, so it runs on the launch
			// tick and the two after. With distance = 40·cnt + attacktimer, those ticks cover
			// 0.5–40, 40.5–80 and 80.5–120 blocks.
			if (entity.getPersistentData().m_128459_("magicattack") >= (3 * 10 + 10) && (entity.getPersistentData().m_128459_("cnt") < 3)) {
				{
					(entity.getPersistentData()).m_128347_("iteration2", 0);
					// attacktimer restarts every tick because the 40·cnt term carries the progress
					// between ticks.
					attacktimer = 0;
					{
						(entity.getPersistentData()).m_128347_("attacktype", 8);
					}
					// advance the spear step by step until its energy runs out
					for (int index0 = 0; index0 < ((int) 10 * 8) && !(entity.getPersistentData().m_128459_("energy") <= 0); index0++) {
						if (entity.getPersistentData().m_128459_("energy") > 0) {
							// Each of the up to 80 steps advances half a block, so one tick can
							// move the spear 40 blocks.
							attacktimer = (0.5) + attacktimer;
							distance = (40 * (entity.getPersistentData().m_128459_("cnt"))) + (attacktimer);
							// powerreduce = bfpowerlevel·√clamp(energy/48, 0, 2). At energy 40 and
							// power level 1 it is √0.833 ≈ 0.913, and energy of 96 or more caps it
							// at √2·bfpowerlevel.
							powerreduce = entity.getPersistentData().m_128459_("bfpowerlevel") * Math.sqrt(Math.min(2, Math.max(entity.getPersistentData().m_128459_("energy") / 48, 0)));
							// twiststrength scales the curl and fades with 0.95^distance, clamped
							// to ±5. At distance 10 and increasedistance 1: 3·1.02 − 0.23 = 2.83,
							// 60 − 28.3 = 31.7, 0.317·0.599 ≈ 0.19.
							twiststrength = Math.min(5, Math.max(0.01 * (60 - distance * (3 * (0.7 + 0.32 * (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).increasedistance)
									- Math.min(5, Math.max(distance * 0.023, 0)))) * Math.pow(0.95, distance), -5));
							{
								(entity.getPersistentData()).m_128347_("xattract", ((twiststrength) * (entity.getPersistentData().m_128459_("xrand"))
										+ Math.cos(Math.toRadians((entity.getPersistentData().m_128459_("ynormalize")) + (entity.getPersistentData().m_128459_("magicspearoldpitch")))) * Math
												.sin(Math.toRadians((entity.getPersistentData().m_128459_("xnormalize")) + (entity.getPersistentData().m_128459_("magicspearoldyaw")) + 180)))
										* (((40 * (entity.getPersistentData().m_128459_("cnt"))) + (attacktimer))) + (entity.getPersistentData().m_128459_("startx")));
							}
							{
								(entity.getPersistentData()).m_128347_("yattract",
										((twiststrength) * (entity.getPersistentData().m_128459_("yrand")) + (-1) * (Math.sin(Math.toRadians(
												(entity.getPersistentData().m_128459_("ynormalize")) + (entity.getPersistentData().m_128459_("magicspearoldpitch"))))))
												* (((40 * (entity.getPersistentData().m_128459_("cnt"))) + (attacktimer))) + (entity.getPersistentData().m_128459_("starty")));
							}
							{
								(entity.getPersistentData()).m_128347_("zattract", ((twiststrength) * (entity.getPersistentData().m_128459_("zrand"))
										+ Math.cos(Math.toRadians((entity.getPersistentData().m_128459_("ynormalize")) + (entity.getPersistentData().m_128459_("magicspearoldpitch")))) * Math
												.cos(Math.toRadians((entity.getPersistentData().m_128459_("xnormalize")) + (entity.getPersistentData().m_128459_("magicspearoldyaw")))))
										* (((40 * (entity.getPersistentData().m_128459_("cnt"))) + (attacktimer))) + (entity.getPersistentData().m_128459_("startz")));
							}
							{
								(entity.getPersistentData()).m_128347_("energy",
										(entity.getPersistentData().m_128459_("energy")) - 0.225 / (entity.getPersistentData().m_128459_("bfpowerlevel")));
							}
							{
								(entity.getPersistentData()).m_128347_("killrange", 0.9);
							}
							{
								(entity.getPersistentData()).m_128347_("decayspeed", 1.2);
							}
							(entity.getPersistentData()).m_128347_("damagevectorx", (entity.getPersistentData().m_128459_("oldvelxaxis")) + 20 * ((twiststrength) * (entity.getPersistentData().m_128459_("xrand"))
									+ Math.cos(Math.toRadians((entity.getPersistentData().m_128459_("ynormalize")) + (entity.getPersistentData().m_128459_("magicspearoldpitch")))) * Math
											.sin(Math.toRadians((entity.getPersistentData().m_128459_("xnormalize")) + (entity.getPersistentData().m_128459_("magicspearoldyaw")) + 180))));
							(entity.getPersistentData()).m_128347_("damagevectory", (entity.getPersistentData().m_128459_("oldvelyaxis")) + 20 * ((twiststrength) * (entity.getPersistentData().m_128459_("yrand"))
									+ (-1) * (Math.sin(Math.toRadians((entity.getPersistentData().m_128459_("ynormalize")) + (entity.getPersistentData().m_128459_("magicspearoldpitch")))))));
							(entity.getPersistentData()).m_128347_("damagevectorz", (entity.getPersistentData().m_128459_("oldvelzaxis")) + 20 * ((twiststrength) * (entity.getPersistentData().m_128459_("zrand"))
									+ Math.cos(Math.toRadians((entity.getPersistentData().m_128459_("ynormalize")) + (entity.getPersistentData().m_128459_("magicspearoldpitch")))) * Math
											.cos(Math.toRadians((entity.getPersistentData().m_128459_("xnormalize")) + (entity.getPersistentData().m_128459_("magicspearoldyaw"))))));
							(entity.getPersistentData()).m_128347_("impactlevel", 1);
							(entity.getPersistentData()).m_128347_("impactlevel2", 0);
							{
								(entity.getPersistentData()).m_128347_("realdamage", 1.05);
							}
							(entity.getPersistentData()).m_128347_("killingforce", powerreduce * (4 + (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji * 0.06));
							(entity.getPersistentData()).m_128347_("attackrange", 0.9);
							// The stored spear point is start + distance·(look vector from frozen
							// yaw/pitch plus jitter, plus twiststrength·xrand/yrand/zrand). Energy
							// drops by 0.225/bfpowerlevel per step, so at 40 energy and level 1 it
							// lasts 178 steps, ending in the third tick near 89 blocks. A level of
							// 0 sends energy to negative infinity after one step. These sounds
							// play when attacktimer is 0.5, 8.5, … 32.5, five per tick.
							if ((attacktimer - 0.5) % 8 == 0) {
								{
									// Volume follows powerreduce: at 0.913 and xuligonji 0 the
									// wither shot plays at about 0.23 and the thunder at about
									// 0.32.
									if (world instanceof Level _level)
										_level.m_5594_(null, BlockPos.m_274561_((entity.getPersistentData().m_128459_("xattract")), (entity.getPersistentData().m_128459_("yattract")), (entity.getPersistentData().m_128459_("zattract"))),
												ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.wither.shoot")), SoundSource.NEUTRAL,
												(float) (powerreduce * (0.005 * (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji + 0.25)),
												0.9f);
									if (world instanceof Level _level)
										_level.m_5594_(null, BlockPos.m_274561_((entity.getPersistentData().m_128459_("xattract")), (entity.getPersistentData().m_128459_("yattract")), (entity.getPersistentData().m_128459_("zattract"))),
												ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.lightning_bolt.thunder")), SoundSource.NEUTRAL,
												(float) (powerreduce * (0.005 * (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji + 0.35)),
												2.0f);
								}
							}
							// Each bias starts at 0.8 and is lowered before use, so every axis
							// takes 0.4, 0 and −0.4. These values are exact in double arithmetic,
							// which keeps the corner test below reliable.
							xbias = 0.8;
							for (int index1 = 0; index1 < 3; index1++) {
								xbias = xbias - 0.4;
								ybias = 0.8;
								for (int index2 = 0; index2 < 3; index2++) {
									ybias = ybias - 0.4;
									zbias = 0.8;
									for (int index3 = 0; index3 < 3; index3++) {
										zbias = zbias - 0.4;
										// skip the eight corner offsets of the 3x3x3 grid
										if (!(0.4 == Math.abs(ybias) && 0.4 == Math.abs(xbias) && 0.4 == Math.abs(zbias))) {
											// Nineteen grid points per step, so up to 1520 calls
											// per tick, all made after this step's damage values
											// were written to the entity's persistent data.
											DodamageProcedure.execute(world, (entity.getPersistentData().m_128459_("xattract")) + xbias, (entity.getPersistentData().m_128459_("yattract")) + ybias, (entity.getPersistentData().m_128459_("zattract")) + zbias,
													entity);
										}
									}
								}
							}
							// When the level query at the spear's block position is positive, the
							// block damage is set first (0.913·1.75 ≈ 1.60 at xuligonji 0). The
							// spear point and destroyblock 2 are then recorded before
							// Blockdestroy3Procedure runs.
							if (world.m_45573_(BlockPos.m_274561_((entity.getPersistentData().m_128459_("xattract")), (entity.getPersistentData().m_128459_("yattract")), (entity.getPersistentData().m_128459_("zattract")))) > 0) {
								{
									(entity.getPersistentData()).m_128347_("blockdamage1", powerreduce * (0.01 * (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji + 1.75));
								}
								(entity.getPersistentData()).m_128347_("blockexp1", (entity.getPersistentData().m_128459_("xattract")));
								(entity.getPersistentData()).m_128347_("blockexp2", (entity.getPersistentData().m_128459_("yattract")));
								(entity.getPersistentData()).m_128347_("blockexp3", (entity.getPersistentData().m_128459_("zattract")));
								(entity.getPersistentData()).m_128347_("destroyblock", 2);
								Blockdestroy3Procedure.execute(world, (entity.getPersistentData().m_128459_("xattract")), (entity.getPersistentData().m_128459_("yattract")), (entity.getPersistentData().m_128459_("zattract")), entity);
							}
							// A liquid block at the spear point also triggers
							// Blockdestroy3Procedure, leaving blockdamage1 and the blockexp values
							// as last written. Both calls can happen in the same step.
							if (((world.m_8055_(
									BlockPos.m_274561_(entity.getPersistentData().m_128459_("xattract"), entity.getPersistentData().m_128459_("yattract"), entity.getPersistentData().m_128459_("zattract")))).m_60734_() instanceof LiquidBlock)) {
								{
									(entity.getPersistentData()).m_128347_("destroyblock", 2);
								}
								Blockdestroy3Procedure.execute(world, (entity.getPersistentData().m_128459_("xattract")), (entity.getPersistentData().m_128459_("yattract")), (entity.getPersistentData().m_128459_("zattract")), entity);
							}
							// Particles appear with probability √powerreduce. At powerreduce 0.913
							// (√ ≈ 0.955), the truncated counts below are 2 smoke, 1 light, 5
							// light_4, 3 lighting and 2 light_2.
							if (Math.random() < (Math.sqrt(powerreduce))) {
								if (world instanceof ServerLevel _level)
									_level.m_8767_(ButterflyfairyModParticleTypes.SMOKE.get(), (entity.getPersistentData().m_128459_("xattract")), (entity.getPersistentData().m_128459_("yattract")), (entity.getPersistentData().m_128459_("zattract")),
											((int) (3 * Math.sqrt(powerreduce))), 0.05, 0.05, 0.05, 0);
								if (world instanceof ServerLevel _level)
									_level.m_8767_(ButterflyfairyModParticleTypes.LIGHT.get(), (entity.getPersistentData().m_128459_("xattract")), (entity.getPersistentData().m_128459_("yattract")), (entity.getPersistentData().m_128459_("zattract")),
											1, 0, 0, 0, 0);
								{
									if (world instanceof ServerLevel _level)
										_level.m_8767_(ButterflyfairyModParticleTypes.LIGHT_4.get(), (entity.getPersistentData().m_128459_("xattract")), (entity.getPersistentData().m_128459_("yattract")),
												(entity.getPersistentData().m_128459_("zattract")), ((int) (6 * Math.sqrt(powerreduce))), 0.4, 0.4, 0.4, 0);
								}
								{
									if (world instanceof ServerLevel _level)
										_level.m_8767_(ButterflyfairyModParticleTypes.LIGHTING.get(), (entity.getPersistentData().m_128459_("xattract")), (entity.getPersistentData().m_128459_("yattract")),
												(entity.getPersistentData().m_128459_("zattract")), ((int) (4 * Math.sqrt(powerreduce))), 0.4, 0.4, 0.4, 0);
								}
								{
									if (world instanceof ServerLevel _level)
										_level.m_8767_(ButterflyfairyModParticleTypes.LIGHT_2.get(), (entity.getPersistentData().m_128459_("xattract")), (entity.getPersistentData().m_128459_("yattract")),
												(entity.getPersistentData().m_128459_("zattract")), ((int) (3 * Math.sqrt(powerreduce))), 0.02, 0.02, 0.02, 0);
								}
							}
						}
					}
				}
			}
			(entity.getPersistentData()).m_128347_("cnt", 1 + entity.getPersistentData().m_128459_("cnt"));
		}
	}
}
