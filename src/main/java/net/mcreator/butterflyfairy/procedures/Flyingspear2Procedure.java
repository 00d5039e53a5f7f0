/*
 * Drives one step of a spear-like sweep by a tamed entity with an owner. Each call pins the entity
 * at its owner's coordinates, then visits up to 36 sample points along a stored direction from a
 * stored start point. At each point it deals damage, breaks blocks and spawns sound and particles.
 * All state lives in the entity's persistent data: cnt counts calls and picks the 7.2-long segment
 * covered, while energy is spent per point. Once cnt passes 10 or energy goes negative, m_146870_
 * is invoked on the entity.
 */
package net.mcreator.butterflyfairy.procedures;

import net.mcreator.butterflyfairy.init.ButterflyfairyModParticleTypes;
import net.mcreator.butterflyfairy.network.ButterflyfairyModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class Flyingspear2Procedure {
	/**
	 * Each call raises cnt by one, so repeated calls carry the sweep further along the direction;
	 * a null entity is ignored.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double WEAPONTYPE = 0;
		double sign = 0;
		double i = 0;
		double ypos = 0;
		double horizontalOffsetMag = 0;
		double zpos = 0;
		double d = 0;
		double xpos = 0;
		double verticalOffset = 0;
		double tickinterval = 0;
		double horizontalOffsetDir = 0;
		double dMajor = 0;
		double rollAngle = 0;
		double circleDistanceConstant = 0;
		double radianSteps = 0;
		double radianArc = 0;
		double arcStart = 0;
		double atc = 0;
		boolean spawncondition = false;
		// Only a TamableAnimal whose m_21824_ check passes and whose m_269323_ result is non-null
		// does anything; every other entity leaves its data, including cnt, untouched.
		if (entity instanceof TamableAnimal _tamEnt && _tamEnt.m_21824_() && (entity instanceof TamableAnimal _tamIsOwned ? _tamIsOwned.m_269323_() : null) != null) {
			entity.m_6853_(false);
			entity.m_20331_(true);
			entity.m_20242_(true);
			// Velocity is cleared before the move so the entity stays put at the owner's
			// coordinates instead of drifting from them.
			entity.m_20256_(new Vec3(0, 0, 0));
			{
				Entity _ent = entity;
				_ent.m_6021_((entity instanceof TamableAnimal _tamOwner ? _tamOwner.m_269323_() : null).m_20185_(), (entity instanceof TamableAnimal _tamOwner ? _tamOwner.m_269323_() : null).m_20186_(), (entity instanceof TamableAnimal _tamOwner ? _tamOwner.m_269323_() : null).m_20189_());
				if (_ent instanceof ServerPlayer _serverPlayer)
					_serverPlayer.f_8906_.m_9774_((entity instanceof TamableAnimal _tamOwner ? _tamOwner.m_269323_() : null).m_20185_(), (entity instanceof TamableAnimal _tamOwner ? _tamOwner.m_269323_() : null).m_20186_(), (entity instanceof TamableAnimal _tamOwner ? _tamOwner.m_269323_() : null).m_20189_(), _ent.m_146908_(), _ent.m_146909_());
			}
			// The same m_5776_ guard on both end checks keeps m_146870_ off that side of the
			// level.
			if (entity.getPersistentData().m_128459_("energy") < 0 && !entity.m_9236_().m_5776_())
				entity.m_146870_();
			if (entity.getPersistentData().m_128459_("cnt") > 10 && !entity.m_9236_().m_5776_())
				entity.m_146870_();
			// The sweep runs for cnt values 0 to 10, which is eleven calls, and stops earlier once
			// energy is used up.
			if (entity.getPersistentData().m_128459_("cnt") <= 10) {
				entity.getPersistentData().m_128347_("iteration2", 0);
				atc = 0.0;
				WEAPONTYPE = 0;
				entity.getPersistentData().m_128347_("attacktype", 12);
				// The loop exits as soon as energy is no longer positive, so a low-energy call
				// covers fewer than 36 points.
				for (int index0 = 0; index0 < 36 && entity.getPersistentData().m_128459_("energy") > 0; index0++) {
					// atc runs 0.2, 0.4, … 7.2 across the 36 steps, so each call covers exactly
					// one 7.2-long stretch.
					atc = 0.2 + atc;
					// sign scales power by the cube root of energy/23 clamped to [0, 2]. For
					// example, with bfpowerlevel 1 and energy 23, sign is 1; energy 46 or more
					// caps it near 1.26.
					sign = entity.getPersistentData().m_128459_("bfpowerlevel") * Math.cbrt((Math.min((Math.max(entity.getPersistentData().m_128459_("energy") / 23, 0)), 2)));
					// Distance from start is 7.2*cnt + atc. With cnt 1 this gives 7.4 to 14.4,
					// continuing where the previous call's 0.2 to 7.2 ended.
					entity.getPersistentData().m_128347_("xattract", entity.getPersistentData().m_128459_("xnormalize") * (7.2 * entity.getPersistentData().m_128459_("cnt") + atc) + entity.getPersistentData().m_128459_("startx"));
					entity.getPersistentData().m_128347_("yattract", entity.getPersistentData().m_128459_("ynormalize") * (7.2 * entity.getPersistentData().m_128459_("cnt") + atc) + entity.getPersistentData().m_128459_("starty"));
					entity.getPersistentData().m_128347_("zattract", entity.getPersistentData().m_128459_("znormalize") * (7.2 * entity.getPersistentData().m_128459_("cnt") + atc) + entity.getPersistentData().m_128459_("startz"));
					// Each point costs 0.08/bfpowerlevel energy, so at power 1 a full call spends
					// 2.88.
					entity.getPersistentData().m_128347_("energy", entity.getPersistentData().m_128459_("energy") - (0.08 / entity.getPersistentData().m_128459_("bfpowerlevel")));
					// These hit settings are rewritten before every point, since the procedures
					// called below receive only world, position and entity.
					entity.getPersistentData().m_128347_("killrange", 0.8);
					entity.getPersistentData().m_128347_("decayspeed", 2.2);
					entity.getPersistentData().m_128347_("damagevectorx", 20 * entity.getPersistentData().m_128459_("xnormalize"));
					entity.getPersistentData().m_128347_("damagevectory", 20 * entity.getPersistentData().m_128459_("ynormalize"));
					entity.getPersistentData().m_128347_("damagevectorz", 20 * entity.getPersistentData().m_128459_("znormalize"));
					entity.getPersistentData().m_128347_("impactlevel", 1);
					entity.getPersistentData().m_128347_("impactlevel2", 0);
					entity.getPersistentData().m_128347_("realdamage", 0.7);
					entity.getPersistentData().m_128347_("killingforce", sign * (2 + (entity.getPersistentData().m_128459_("missilepower") * 0.03)));
					entity.getPersistentData().m_128347_("attackrange", 0.8);
					// The sound plays once per call, on the first point, and only for even cnt
					// from 2 to 10.
					if ((0.2 == atc) && ((entity.getPersistentData().m_128459_("cnt") >= 1) && ((0 == entity.getPersistentData().m_128459_("cnt") % 2) && world instanceof Level _level))) {
						_level.m_5594_(null, BlockPos.m_274561_(entity.getPersistentData().m_128459_("xattract"), entity.getPersistentData().m_128459_("yattract"), entity.getPersistentData().m_128459_("zattract")),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.beacon.ambient")), SoundSource.NEUTRAL, (float) (0.36 * sign), 1.2f);
					}
					// xpos, ypos and zpos each take 0.3 then -0.3, so Dodamage2Procedure runs at
					// the 8 corners of a 0.6-wide cube around the point.
					xpos = 0.9;
					for (int index1 = 0; index1 < 2; index1++) {
						xpos = xpos - 0.6;
						ypos = 0.9;
						for (int index2 = 0; index2 < 2; index2++) {
							ypos = ypos - 0.6;
							zpos = 0.9;
							for (int index3 = 0; index3 < 2; index3++) {
								zpos = zpos - 0.6;
								Dodamage2Procedure.execute(world, entity.getPersistentData().m_128459_("xattract") + xpos, entity.getPersistentData().m_128459_("yattract") + ypos, entity.getPersistentData().m_128459_("zattract") + zpos, entity);
							}
						}
					}
					// When m_45573_ at the point is positive, blockdamage1 grows with the
					// capability's xuligonji. A fresh PlayerVariables stands in if the capability
					// is absent.
					if (world.m_45573_(BlockPos.m_274561_(entity.getPersistentData().m_128459_("xattract"), entity.getPersistentData().m_128459_("yattract"), entity.getPersistentData().m_128459_("zattract"))) > 0) {
						entity.getPersistentData().m_128347_("blockdamage1", sign * ((0.01 * (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xuligonji + 1.75)));
						entity.getPersistentData().m_128347_("blockexp1", entity.getPersistentData().m_128459_("xattract"));
						entity.getPersistentData().m_128347_("blockexp2", entity.getPersistentData().m_128459_("yattract"));
						entity.getPersistentData().m_128347_("blockexp3", entity.getPersistentData().m_128459_("zattract"));
						entity.getPersistentData().m_128347_("destroyblock", 2);
						Blockdestroy3Procedure.execute(world, entity.getPersistentData().m_128459_("xattract"), entity.getPersistentData().m_128459_("yattract"), entity.getPersistentData().m_128459_("zattract"),
								entity);
					}
					// Liquid blocks also go to Blockdestroy3Procedure, without setting
					// blockdamage1 first.
					if (world.m_8055_(BlockPos.m_274561_(entity.getPersistentData().m_128459_("xattract"), entity.getPersistentData().m_128459_("yattract"), entity.getPersistentData().m_128459_("zattract"))).m_60734_() instanceof LiquidBlock) {
						entity.getPersistentData().m_128347_("destroyblock", 2);
						Blockdestroy3Procedure.execute(world, entity.getPersistentData().m_128459_("xattract"), entity.getPersistentData().m_128459_("yattract"), entity.getPersistentData().m_128459_("zattract"),
								entity);
					}
					// Particles appear with probability sign, so every point gets them once sign
					// reaches 1.
					if (Math.random() < sign) {
						if (world instanceof ServerLevel _level)
							_level.m_8767_(ButterflyfairyModParticleTypes.SMOKE_3.get(), entity.getPersistentData().m_128459_("xattract"), entity.getPersistentData().m_128459_("yattract"),
									entity.getPersistentData().m_128459_("zattract"), 1, 0.05, 0.05, 0.05, 0);
						if (world instanceof ServerLevel _level)
							_level.m_8767_(ButterflyfairyModParticleTypes.LIGHT_5.get(), entity.getPersistentData().m_128459_("xattract"), entity.getPersistentData().m_128459_("yattract"),
									entity.getPersistentData().m_128459_("zattract"), 1, 0.03, 0.03, 0.03, 0);
						// One in five of the points that already got particles also gets the
						// LIGHTING particle.
						if (Math.random() < 0.2) {
							if (world instanceof ServerLevel _level)
								_level.m_8767_(ButterflyfairyModParticleTypes.LIGHTING.get(), entity.getPersistentData().m_128459_("xattract"), entity.getPersistentData().m_128459_("yattract"),
										entity.getPersistentData().m_128459_("zattract"), 1, 0.2, 0.2, 0.2, 0);
						}
					}
				}
			}
			// The increment sits outside the cnt check, so cnt keeps rising after the sweep has
			// finished.
			entity.getPersistentData().m_128347_("cnt", entity.getPersistentData().m_128459_("cnt") + 1);
		}
	}
}
