/*
 * Runs one flight tick for a projectile entity, but only for a TamableAnimal whose m_21824_ is
 * true and whose m_269323_ is non-null. Each tick it holds the entity still and raises a "life"
 * counter in its persistent data. From the second tick on, it samples six points on a straight
 * line built from the stored start position, the per-step speed and the "cnt" counter. At each
 * point it writes the attack values into persistent data, then calls Dodamage2Procedure, and
 * Blockdestroy3Procedure for qualifying blocks. Energy drains with every sample, and the entity is
 * removed once energy falls below zero.
 */
package net.mcreator.butterflyfairy.procedures;

import net.mcreator.butterflyfairy.init.ButterflyfairyModParticleTypes;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class Magicmissile3WhileProjectileFlyingTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double xpos = 0;
		double ypos = 0;
		double zpos = 0;
		double xdetect = 0;
		double ydetect = 0;
		double zdetect = 0;
		double xdetect2 = 0;
		double ydetect2 = 0;
		double zdetect2 = 0;
		double velx = 0;
		double vely = 0;
		double velz = 0;
		double vel = 0;
		double radius2 = 0;
		double radius = 0;
		double dist2 = 0;
		double dist = 0;
		double dot2 = 0;
		double veldiff2 = 0;
		double dot = 0;
		double veldiff = 0;
		double blockdestoried = 0;
		double blockx = 0;
		double blocky = 0;
		double blockz = 0;
		double range = 0;
		double xbias2 = 0;
		double ybias2 = 0;
		double zbias2 = 0;
		double xbias = 0;
		double ybias = 0;
		double zbias = 0;
		double KILLINGFORCE = 0;
		double sound = 0;
		double soundamount = 0;
		double soundbalabnce = 0;
		double detecttime = 0;
		double COUNT = 0;
		double DETECTOR = 0;
		double xp = 0;
		double yp = 0;
		double zp = 0;
		double velocity = 0;
		double arcStart = 0;
		double repeattime = 0;
		double i = 0;
		double radiustimer1 = 0;
		double raycast = 0;
		double iteration = 0;
		double horizontalOffsetMag = 0;
		double horizontalOffsetDir = 0;
		double verticalOffset = 0;
		double rollAngle = 0;
		double xpos2 = 0;
		double ypos2 = 0;
		double zpos2 = 0;
		double radianSteps = 0;
		double circleDistanceConstant = 0;
		double maxradius = 0;
		double radianArc = 0;
		double d = 0;
		double amount = 0;
		double sign = 0;
		double dMajor = 0;
		double powerreduce = 0;
		double WEAPONTYPE = 0;
		boolean stop = false;
		boolean attack = false;
		boolean exist1 = false;
		boolean stop21 = false;
		boolean nosound = false;
		boolean stop3 = false;
		boolean reclaim = false;
		boolean hitblock = false;
		// An entity that is not a TamableAnimal, or that fails either check, gets no update at all
		// this tick.
		if (entity instanceof TamableAnimal _tamIsSit && _tamIsSit.m_21824_() && null != (entity instanceof TamableAnimal _entGetTam ? _entGetTam.m_269323_() : null)) {
			{
				Entity _ent = entity;
				_ent.m_20242_(true);
			}
			entity.m_6842_(true);
			{
				Entity _ent = entity;
				if (_ent instanceof LivingEntity _entity)
					_entity.m_147244_(false);
			}
			{
				Entity _ent = entity;
				// Runs "team join noCollision2 @s" as the entity at permission level 4, only when
				// m_5776_ is false and a server is present; this repeats every tick.
				if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
					_ent.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel _level ? _level : null, 4, _ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
							"team join noCollision2 @s");
				}
			}
			entity.m_6853_(false);
			entity.m_20331_(true);
			// A missing "life" key reads as 0, so the first tick stores 1 and skips the damage
			// pass, which starts once life reaches 2.
			entity.getPersistentData().m_128347_("life", (entity.getPersistentData().m_128459_("life") + 1));

			// The -0.5 is replaced by 0 inside the life check, and the loop adds 0.5 before each
			// use, so the sampled offsets run from 0.5 to 3.0.
			KILLINGFORCE = -0.5;
			// Travel comes from the stored start and speed values rather than from motion, so
			// velocity is cleared every tick.
			entity.m_20256_(new Vec3((0), (0), (0)));
			// soundblock counts down every tick; the block-breaking branch allows its sound only
			// once this value reaches 0 or below.
			entity.getPersistentData().m_128347_("soundblock", (entity.getPersistentData().m_128459_("soundblock") - 1));
			entity.getPersistentData().m_128347_("particlesoundblock", (entity.getPersistentData().m_128459_("particlesoundblock") - 1));
			attack = false;
			entity.getPersistentData().m_128379_("stopattack", false);

			if ((entity.getPersistentData().m_128459_("life")) >= (2)) {
				KILLINGFORCE = 0;

				entity.getPersistentData().m_128347_("attacktype", 9);

				// step along the flight path in half-block increments, dealing damage and breaking blocks
				for (int index0 = 0; index0 < 6; index0++) {
					// Each sample costs 2 / bfpowerlevel energy, so a full tick costs 12 /
					// bfpowerlevel; a bfpowerlevel of 0 divides to infinity and drives energy to
					// negative infinity.
					entity.getPersistentData().m_128347_("energy", entity.getPersistentData().m_128459_("energy") - (2 / entity.getPersistentData().m_128459_("bfpowerlevel")));
					// Scales bfpowerlevel by the cube root of energy/146, clamped to 0..2. With
					// bfpowerlevel 1, energy 146 gives 1 and energy 18.25 gives 0.5; 292 or more
					// caps the result near 1.26.
					powerreduce = entity.getPersistentData().m_128459_("bfpowerlevel") * (Math.cbrt(Math.min(2, Math.max((entity.getPersistentData().m_128459_("energy") / 146), 0))));
					KILLINGFORCE = KILLINGFORCE + (0.5);
					// Each axis is start + (offset + cnt) * speed. With startx 0, speedx 0.5 and
					// cnt 0, the six samples land at x 0.25, 0.5 and so on up to 1.5.
					xdetect = entity.getPersistentData().m_128459_("startx") + (KILLINGFORCE + entity.getPersistentData().m_128459_("cnt")) * (entity.getPersistentData().m_128459_("speedx"));
					ydetect = entity.getPersistentData().m_128459_("starty") + (KILLINGFORCE + entity.getPersistentData().m_128459_("cnt")) * (entity.getPersistentData().m_128459_("speedy"));
					zdetect = entity.getPersistentData().m_128459_("startz") + (KILLINGFORCE + entity.getPersistentData().m_128459_("cnt")) * (entity.getPersistentData().m_128459_("speedz"));
					entity.getPersistentData().m_128347_("killrange", (0.9));
					entity.getPersistentData().m_128347_("decayspeed", (15.4));
					attack = false;
					entity.getPersistentData().m_128347_("unlockcalculation", 1);
					entity.getPersistentData().m_128347_("attackrange", (1.1));
					// With powerreduce 1 and missilepower 2, this stores 11.6 + 1 = 12.6; all of
					// these keys are rewritten before every Dodamage2Procedure call.
					entity.getPersistentData().m_128347_("killingforce", (powerreduce * (11.6 + (0.5 * entity.getPersistentData().m_128459_("missilepower")))));
					entity.getPersistentData().m_128347_("impactlevel", 0);
					entity.getPersistentData().m_128347_("impactlevel2", 1);
					entity.getPersistentData().m_128347_("realdamage", (1.38));
					entity.getPersistentData().m_128347_("damagevectorx", 8 * (entity.getPersistentData().m_128459_("speedx")));
					entity.getPersistentData().m_128347_("damagevectory", 8 * (entity.getPersistentData().m_128459_("speedy")));
					entity.getPersistentData().m_128347_("damagevectorz", 8 * (entity.getPersistentData().m_128459_("speedz")));
					// The sound is tried only on the first sample of a tick, with chance 0.02 *
					// (cnt + 3). That is 6% at cnt 0, and from cnt 48 the chance exceeds 1, so it
					// always plays.
					if ((Math.random() < 0.02 * (entity.getPersistentData().m_128459_("cnt") + 3)) && KILLINGFORCE == 0.5 && world instanceof Level _level) {
						_level.m_5594_(null, BlockPos.m_274561_(xdetect, ydetect, zdetect),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.beacon.ambient")), SoundSource.NEUTRAL, (float) (0.9 * powerreduce), 1.25F);
					}
					Dodamage2Procedure.execute(world, xdetect, ydetect, zdetect, entity);
					// Liquids reach Blockdestroy3Procedure with destroyblock 2 but keep whatever
					// stopblockdestructionsound and blockexp values were last written.
					if ((world.m_8055_(BlockPos.m_274561_(xdetect, ydetect, zdetect))).m_60734_() instanceof LiquidBlock) {
						entity.getPersistentData().m_128347_("destroyblock", (2));
						Blockdestroy3Procedure.execute(world, xdetect, ydetect, zdetect, entity);
					}
					// When m_45573_ at the point is positive, the point is stored as blockexp1..3,
					// and the destruction sound is muted while soundblock is still above 0.
					if ((world.m_45573_(BlockPos.m_274561_(xdetect, ydetect, zdetect))) > 0) {
						if ((entity.getPersistentData().m_128459_("soundblock")) <= 0) {
							entity.getPersistentData().m_128379_("stopblockdestructionsound", false);
						} else {
							entity.getPersistentData().m_128379_("stopblockdestructionsound", true);
						}
						entity.getPersistentData().m_128347_("blockexp1", xdetect);
						entity.getPersistentData().m_128347_("blockexp2", ydetect);
						entity.getPersistentData().m_128347_("destroyblock", (2));
						entity.getPersistentData().m_128347_("blockexp3", zdetect);
						Blockdestroy3Procedure.execute(world, xdetect, ydetect, zdetect, entity);
					}
					if (Math.random() < powerreduce) {
						if (world instanceof ServerLevel _level) {
							_level.m_8767_(ButterflyfairyModParticleTypes.LIGHT.get(), xdetect, ydetect, zdetect, 1, 0.02, 0.02, 0.02, 0.01);
						}
						if (world instanceof ServerLevel _level) {
							_level.m_8767_(ButterflyfairyModParticleTypes.SMOKE_2.get(), xdetect, ydetect, zdetect, 1, 0.04, 0.04, 0.04, 0.01);
						}
					}
					if (Math.random() < Math.sqrt(powerreduce)) {
						if (world instanceof ServerLevel _level) {
							// Particle counts are truncated: powerreduce 0.25 gives sqrt 0.5, so
							// (int)1.0 = 1 LIGHT_3 particle and (int)1.5 = 1 LIGHTING particle.
							_level.m_8767_(ButterflyfairyModParticleTypes.LIGHT_3.get(), xdetect, ydetect, zdetect, (int) (2 * Math.sqrt(powerreduce)), 0.1, 0.1, 0.1, 0.01);
						}
						if (world instanceof ServerLevel _level) {
							_level.m_8767_(ButterflyfairyModParticleTypes.LIGHTING.get(), xdetect, ydetect, zdetect, (int) (3 * Math.sqrt(powerreduce)), 0.3, 0.3, 0.3, 0.01);
						}
					}
				}
				// Energy is checked only after all six samples, so a tick that goes negative
				// partway still finishes its pass; removal happens only where m_5776_ is false.
				if ((entity.getPersistentData().m_128459_("energy")) < 0) {
					if (!entity.m_9236_().m_5776_())
						entity.m_146870_();
				}
				// Adding 3 matches six steps of 0.5, so cnt 0 covers offsets 0.5 to 3.0 and cnt 3
				// covers 3.5 to 6.0, with no gap or overlap.
				entity.getPersistentData().m_128347_("cnt", (entity.getPersistentData().m_128459_("cnt") + (3)));
			}
		}
	}
}
