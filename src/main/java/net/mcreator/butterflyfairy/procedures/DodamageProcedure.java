/*
 * Applies an area hit from an attacking entity to every qualifying entity in a cube around a
 * point, then may leave a sound reductor there and drain the attacker's energy. Attack settings
 * such as killingforce, attackrange, attacktype, impactlevel, bfpowerlevel and damagevector are
 * read from the attacker's persistent data. Each target receives damage scaled by the closing
 * speed between the two entities and a knockback vector that is averaged over hits landing within
 * two ticks. Scheduled server work clears the per-target counters and knockback afterwards, so
 * only the first hit in each short window deals damage. The last target processed decides, through
 * the exist flag, whether the reductor is spawned and energy is spent.
 */
package net.mcreator.butterflyfairy.procedures;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.mcreator.butterflyfairy.ButterflyfairyMod;
import net.mcreator.butterflyfairy.entity.CubicsoundreductorEntity;
import net.mcreator.butterflyfairy.init.ButterflyfairyModEntities;
import net.mcreator.butterflyfairy.init.ButterflyfairyModGameRules;
import net.mcreator.butterflyfairy.network.ButterflyfairyModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class DodamageProcedure {
	/**
	 * Does nothing for a null attacker. If killingforce is zero or negative, every target is
	 * skipped and only the reductor step can still run, with exist left false.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		boolean stop = false;
		boolean attack = false;
		boolean exist1 = false;
		boolean exist = false;
		boolean tickdelay = false;
		ArrayList<Double> key_list = new ArrayList<>();
		ArrayList<Double> value_list = new ArrayList<>();
		ArrayList<Double> temp_list = new ArrayList<>();
		double amount = 0;
		double KILLINGFORCE = 0;
		double ypos = 0;
		double zpos = 0;
		double xpos = 0;
		double dot = 0;
		double COUNT = 0;
		double velocity = 0;
		double zfinal = 0;
		double dist = 0;
		double velz = 0;
		double vely = 0;
		double velx = 0;
		double veldiff2 = 0;
		double WEAPONTYPE = 0;
		double yfinal = 0;
		double zbias = 0;
		double vely2 = 0;
		double blocky2 = 0;
		double ITERATION = 0;
		double ybias = 0;
		double dot2 = 0;
		double xfinal = 0;
		double blockx = 0;
		double blocky = 0;
		double blockz = 0;
		double attacktimer2 = 0;
		double xbias = 0;
		double velx2 = 0;
		double veldiff = 0;
		double velz2 = 0;
		double blockz2 = 0;
		double blockx2 = 0;
		double knockback = 0;
		double ydetect = 0;
		double repeattime = 0;
		double xdetect = 0;
		double powerreduce = 0;
		double radius = 0;
		double zdetect = 0;
		double vel = 0;
		double knockbackfix = 0;
		double soundamount = 0;
		double soundamount2 = 0;
		double soundbalabnce = 0;
		double zp = 0;
		double yp = 0;
		double xp = 0;
		double range = 0;
		double blockdestoried = 0;
		double attacktype = 0;
		double attacktype2 = 0;
		double maxrange = 0;
		double overlapdis = 0;
		double i = 0;
		double i2 = 0;
		double guaranteehit = 0;
		// Stays 0 on peaceful difficulty, so player-versus-player damage there is multiplied by
		// zero.
		double playervar = 0;
		exist1 = false;
		{
			Vec3 _center = new Vec3(x, y, z);
			// Inflating a zero-size box by attackrange/2 gives a cube attackrange wide centred on
			// (x, y, z), e.g. attackrange 6 reaches 3 blocks each way; targets are visited nearest
			// first.
			List<Entity> _entfound = world
					.m_6443_(Entity.class, new AABB(_center, _center).m_82400_((entity.getPersistentData().m_128459_("attackrange")) / (2 * 1)), e -> true).stream()
					.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
			for (Entity entityiterator : _entfound) {
				// Skips the attacker itself, falling blocks, reductors, dropped items, dead
				// entities and anything flagged magic.
				if ((entity == entityiterator) || (entityiterator instanceof FallingBlockEntity) || (entityiterator instanceof CubicsoundreductorEntity)
						|| (entityiterator instanceof ItemEntity) || !((0 < entity.getPersistentData().m_128459_("killingforce")) && entityiterator.m_6084_()
								&& !(true == entityiterator.getPersistentData().m_128471_("magic")))) {
					continue;
				}
				// These counters count hits per target; iteration0 and iteration00 are cleared
				// later by delayed tasks, so they measure hits inside a short window.
				entityiterator.getPersistentData().m_128347_("iteration", 1 + (entityiterator.getPersistentData().m_128459_("iteration")));
				entityiterator.getPersistentData().m_128347_("iteration0", 1 + (entityiterator.getPersistentData().m_128459_("iteration0")));
				entityiterator.getPersistentData().m_128347_("iteration00", 1 + (entityiterator.getPersistentData().m_128459_("iteration00")));
				entityiterator.getPersistentData().m_128347_("iteration4", 1 + (entityiterator.getPersistentData().m_128459_("iteration4")));
				vel = Math.min(999, Math.max(
						(Math.sqrt(Math.pow(entity.m_20184_().m_7094_(), 2) + Math.pow(entity.m_20184_().m_7098_(), 2) + Math.pow(entity.m_20184_().m_7096_(), 2))),
						0.01));
				// Relative speed of attacker (its velocity plus damagevector) against the target,
				// clamped so it is at least 0.1 after the square root and never zero as a divisor
				// below.
				veldiff = Math.min(999,
						Math.max(Math
								.sqrt(Math.min(999,
										Math.max(Math.pow(
												(entity.getPersistentData().m_128459_("damagevectorx") + entity.m_20184_().m_7096_()) - entityiterator.m_20184_().m_7096_(),
												2) + Math.pow(
														(entity.getPersistentData().m_128459_("damagevectory") + entity.m_20184_().m_7098_()) - entityiterator.m_20184_().m_7098_(),
														2)
												+ Math.pow((entity.getPersistentData().m_128459_("damagevectorz") + entity.m_20184_().m_7094_())
														- entityiterator.m_20184_().m_7094_(), 2),
												0.01))),
								0.01));
				// Per-axis relative velocity; dividing it by veldiff later yields a unit direction
				// for knockback.
				velx = (entity.getPersistentData().m_128459_("damagevectorx") + entity.m_20184_().m_7096_()) - entityiterator.m_20184_().m_7096_();
				vely = (entity.getPersistentData().m_128459_("damagevectory") + entity.m_20184_().m_7098_()) - entityiterator.m_20184_().m_7098_();
				velz = (entity.getPersistentData().m_128459_("damagevectorz") + entity.m_20184_().m_7094_()) - entityiterator.m_20184_().m_7094_();
				if ((Math.abs(entityiterator.m_20184_().m_7096_()) > Math.abs(entity.getPersistentData().m_128459_("damagevectorx") + entity.m_20184_().m_7096_()))
						& (0 < (entity.getPersistentData().m_128459_("damagevectorx") + entity.m_20184_().m_7096_()) * (entityiterator.m_20184_().m_7096_()))) {
					blockx = 1;
				} else {
					blockx = 1;
				}
				if ((Math.abs(entityiterator.m_20184_().m_7098_()) > Math.abs(entity.getPersistentData().m_128459_("damagevectory") + entity.m_20184_().m_7098_()))
						& (0 < (entity.getPersistentData().m_128459_("damagevectory") + entity.m_20184_().m_7098_()) * (entityiterator.m_20184_().m_7098_()))) {
					blocky = 1;
				} else {
					blocky = 1;
				}
				if ((Math.abs(entityiterator.m_20184_().m_7094_()) > Math.abs(entity.getPersistentData().m_128459_("damagevectorz") + entity.m_20184_().m_7094_()))
						& (0 < (entity.getPersistentData().m_128459_("damagevectorz") + entity.m_20184_().m_7094_()) * (entityiterator.m_20184_().m_7094_()))) {
					blockz = 1;
				} else {
					blockz = 1;
				}
				dot2 = Math.sqrt(Math.pow(blockx * velx, 2) + Math.pow(blocky * vely, 2) + Math.pow(blockz * velz, 2));
				// Maps relative speed s to s/(1+s), which stays in [0,1): s=1 gives 0.5 and s=3
				// gives 0.75, so faster impacts saturate instead of growing without limit.
				dot = Math.sqrt(Math.pow(blockx * velx, 2) + Math.pow(blocky * vely, 2) + Math.pow(blockz * velz, 2))
						/ (1 + Math.sqrt(Math.pow(blockx * velx, 2) + Math.pow(blocky * vely, 2) + Math.pow(blockz * velz, 2)));
				// Written on the attacker for each target, so after the loop it holds the value
				// for the last target; it feeds the debug message, the reductor and the energy
				// drain.
				entity.getPersistentData()
						.m_128347_("soundamount",
								(entity.getPersistentData().m_128459_("killingforce") * 20) * ((entity.getPersistentData().m_128459_("impactlevel") * Math.sqrt(dot))
										+ entity.getPersistentData().m_128459_("impactlevel2")));
				// Knockback multiplier by attack type: 4 gives 0.15, 3 gives 0.2, 1 gives 1.5, 2
				// gives 1.15, 6 gives 1.2, and every other type gives 1.
				if (!((4 == entity.getPersistentData().m_128459_("attacktype")) || (3 == entity.getPersistentData().m_128459_("attacktype")))) {
					knockbackfix = 1;
				} else if (4 == entity.getPersistentData().m_128459_("attacktype")) {
					knockbackfix = 0.15;
				} else {
					knockbackfix = 0.2;
				}
				if (1 == entity.getPersistentData().m_128459_("attacktype")) {
					knockbackfix = 1.5;
				}
				if (2 == entity.getPersistentData().m_128459_("attacktype")) {
					knockbackfix = 1.15;
				}
				if (6 == entity.getPersistentData().m_128459_("attacktype")) {
					knockbackfix = 1.2;
				}
				// Targets with damage resistance take reduced damage, scaled by the resistance level
				if ((entityiterator instanceof LivingEntity _entGetArmor
						? _entGetArmor.m_21023_(MobEffects.f_19606_)
						: false)) {
					// The base damage is multiplied by 5/d, with d = clamp(5 −
					// (1+amplifier)·clamp(X,0,20)/20, 1, 4) and X derived from realdamage and
					// killingforce minus a second effect's amplifier. With amplifier 0 and X≥20,
					// d=4 and the factor is 1.25; with amplifier 3, d=1 and the factor is 5.
					amount = (5 / Math.min(4, Math.max(5 - (1 + ((entityiterator instanceof LivingEntity _livEnt
							? _livEnt.m_21023_(MobEffects.f_19606_)
							: false) ? (entityiterator instanceof LivingEntity _entGetEff
									? _entGetEff.m_21124_(MobEffects.f_19606_).m_19564_()
									: 0)
									: 0))
							* (Math.min(20,
									Math.max((entity.getPersistentData().m_128459_("realdamage")
											* Math.pow((entity.getPersistentData().m_128459_("killingforce")) / 6.4, 0.8))
											* (20 + 0.75 * (((entity.getPersistentData().m_128459_("killingforce")) / 7) - 1)
													- ((entityiterator instanceof LivingEntity _livEnt
															? _livEnt.m_21023_(MobEffects.f_19600_)
															: false)
																	? (entityiterator instanceof LivingEntity _entGetEff
																			? _entGetEff.m_21124_(
																					MobEffects.f_19600_).m_19564_()
																			: 0)
																	: 0)),
											0)) / 20),
									1))
							* Math.min(65536, Math.max(Math.pow(entity.getPersistentData().m_128459_("killingforce"), 1.08) * 20, 2)) * 0.9
							* entity.getPersistentData().m_128459_("bfpowerlevel")
							* ((entity.getPersistentData().m_128459_("impactlevel") * Math.sqrt(dot)) + entity.getPersistentData().m_128459_("impactlevel2")));
				} else {
					// Base damage is clamp(killingforce^1.08·20, 2,
					// 65536)·0.9·bfpowerlevel·(impactlevel·√dot + impactlevel2). For example,
					// killingforce 10, bfpowerlevel 1, impactlevel 1, impactlevel2 0 and dot 0.5
					// give about 240·0.9·0.71 ≈ 153.
					amount = Math.min(65536, Math.max(Math.pow(entity.getPersistentData().m_128459_("killingforce"), 1.08) * 20, 2)) * 0.9
							* entity.getPersistentData().m_128459_("bfpowerlevel")
							* ((entity.getPersistentData().m_128459_("impactlevel") * Math.sqrt(dot)) + entity.getPersistentData().m_128459_("impactlevel2"));
				}
				// Adds this hit's knockback to the target's running sum: unit direction × 4 ×
				// knockbackfix × (killingforce/15)^0.75 × √dot.
				entityiterator.getPersistentData()
						.m_128347_("storedvectorx",
								entityiterator.getPersistentData().m_128459_("storedvectorx") + ((velx / veldiff * 4 * knockbackfix)
										* Math.pow((entity.getPersistentData().m_128459_("killingforce")) / 15, 0.75) * Math.sqrt(dot)));
				entityiterator.getPersistentData()
						.m_128347_("storedvectory",
								entityiterator.getPersistentData().m_128459_("storedvectory") + ((vely / veldiff * 4 * knockbackfix)
										* Math.pow((entity.getPersistentData().m_128459_("killingforce")) / 15, 0.75) * Math.sqrt(dot)));
				entityiterator.getPersistentData()
						.m_128347_("storedvectorz",
								entityiterator.getPersistentData().m_128459_("storedvectorz") + ((velz / veldiff * 4 * knockbackfix)
										* Math.pow((entity.getPersistentData().m_128459_("killingforce")) / 15, 0.75) * Math.sqrt(dot)));
				// Divides the running sum by 1+iterationx, which is 1 plus the hits already
				// counted since the last reset, so repeated hits in one window average rather than
				// stack.
				entityiterator.getPersistentData()
						.m_128347_("x_jituifangxiang",
								(entityiterator.getPersistentData().m_128459_("storedvectorx")) / (1 + (entityiterator.getPersistentData().m_128459_("iterationx"))));
				entityiterator.getPersistentData()
						.m_128347_("y_jituifangxiang",
								(entityiterator.getPersistentData().m_128459_("storedvectory")) / (1 + (entityiterator.getPersistentData().m_128459_("iterationx"))));
				entityiterator.getPersistentData()
						.m_128347_("z_jituifangxiang",
								(entityiterator.getPersistentData().m_128459_("storedvectorz")) / (1 + (entityiterator.getPersistentData().m_128459_("iterationx"))));
				// Players get the same averaged vector copied into their synced capability, one
				// component per block.
				if (entityiterator instanceof Player) {
					double _setval = (entityiterator.getPersistentData().m_128459_("storedvectorx")) / (1 + (entityiterator.getPersistentData().m_128459_("iterationx")));
					entityiterator.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.knockbackx = _setval;
						capability.syncPlayerVariables(entityiterator);
					});
				}
				if (entityiterator instanceof Player) {
					double _setval = (entityiterator.getPersistentData().m_128459_("storedvectory")) / (1 + (entityiterator.getPersistentData().m_128459_("iterationx")));
					entityiterator.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.knockbacky = _setval;
						capability.syncPlayerVariables(entityiterator);
					});
				}
				if (entityiterator instanceof Player) {
					double _setval = (entityiterator.getPersistentData().m_128459_("storedvectorz")) / (1 + (entityiterator.getPersistentData().m_128459_("iterationx")));
					entityiterator.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.knockbackz = _setval;
						capability.syncPlayerVariables(entityiterator);
					});
				}
				entityiterator.getPersistentData().m_128379_("airresist", true);
				// Incremented only after the division above, so the next hit in the same window
				// divides by one more.
				entityiterator.getPersistentData().m_128347_("iterationx", (entityiterator.getPersistentData().m_128459_("iterationx")) + 1);
				// When the debug game rule is on, a player attacker sees soundamount truncated to
				// two decimals, since the exponent clamps to 2 and the value is scaled by 100,
				// cast to int, then divided back.
				if ((true == (world.m_6106_().m_5470_().m_46207_(ButterflyfairyModGameRules.DEBUG)))) {
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component
								.m_237113_("" + ((float) ((int) (Math.pow(10, Math.min(8, Math.max(2, -1))) * (entity.getPersistentData().m_128459_("soundamount")))))
										/ ((float) Math.pow(10, Math.min(8, Math.max(2, -1))))),
								false);
				}
				// Reset the accumulated knockback after two ticks
				ButterflyfairyMod.queueServerWork(2, () -> {
					// Two ticks after the hit, clears this target's knockback sums and vector, and
					// zeroes the capability copy where the target has one.
					entityiterator.getPersistentData().m_128347_("iterationx", 1);
					entityiterator.getPersistentData().m_128347_("x_jituifangxiang", 0);
					entityiterator.getPersistentData().m_128347_("y_jituifangxiang", 0);
					entityiterator.getPersistentData().m_128347_("z_jituifangxiang", 0);
					entityiterator.getPersistentData().m_128347_("storedvectorx", 0);
					entityiterator.getPersistentData().m_128347_("storedvectory", 0);
					entityiterator.getPersistentData().m_128347_("storedvectorz", 0);
					double _setval = 0;
					entityiterator.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.knockbackx = _setval;
						capability.syncPlayerVariables(entityiterator);
					});
					double _setval2 = 0;
					entityiterator.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.knockbacky = _setval2;
						capability.syncPlayerVariables(entityiterator);
					});
					double _setval3 = 0;
					entityiterator.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.knockbackz = _setval3;
						capability.syncPlayerVariables(entityiterator);
					});
				});
				// iteration0 clears nine ticks after each hit; the index reset below only fires
				// while it is at most 1.
				ButterflyfairyMod.queueServerWork(9, () -> {
					entityiterator.getPersistentData().m_128347_("iteration0", 0);
				});
				// iteration00 clears one tick later, which is what limits damage to the first hit
				// in that window.
				ButterflyfairyMod.queueServerWork(1, () -> {
					entityiterator.getPersistentData().m_128347_("iteration00", 0);
				});
				// Stores the hit centre on the target.
				entityiterator.getPersistentData().m_128347_("exp1", x);
				entityiterator.getPersistentData().m_128347_("exp2", y);
				entityiterator.getPersistentData().m_128347_("exp3", z);
				// Attack types 4, 5, 13 and 6 or above, or the special, ignorepose or center
				// flags, mark the target for delayed handling and set ishurt to 10 when it has run
				// out.
				if ((((entity.getPersistentData().m_128459_("attacktype") >= 6) || (entity.getPersistentData().m_128459_("attacktype") == 4))
						|| (entity.getPersistentData().m_128459_("attacktype") == 13))
						|| (entity.getPersistentData().m_128471_("special")
								|| (entity.getPersistentData().m_128471_("ignorepose") || (entity.getPersistentData().m_128471_("center")
										|| (entity.getPersistentData().m_128459_("attacktype") == 5))))) {
					if (1 > entityiterator.getPersistentData().m_128459_("ishurt")) {
						entityiterator.getPersistentData().m_128347_("ishurt", 10);
					}
					entityiterator.getPersistentData().m_128379_("tickdelay", true);
					tickdelay = true;
				} else {
					entityiterator.getPersistentData().m_128379_("tickdelay", false);
				}
				// Type 4 also puts the attacker itself into the hurt state.
				if (entity.getPersistentData().m_128459_("attacktype") == 4) {
					if (1 > entity.getPersistentData().m_128459_("ishurt")) {
						entity.getPersistentData().m_128347_("ishurt", 10);
					}
				}
				// On delayed hits, index is reset only for the first hit in the nine-tick window;
				// otherwise it is reset on every hit, in the capability for players and in
				// persistent data for others.
				if ((true == entityiterator.getPersistentData().m_128471_("tickdelay"))) {
					if ((1 >= entityiterator.getPersistentData().m_128459_("iteration0"))) {
						if (entityiterator instanceof Player) {
							double _setval = 0;
							entityiterator.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.index = _setval;
								capability.syncPlayerVariables(entityiterator);
							});
						} else {
							entityiterator.getPersistentData().m_128347_("index", 0);
						}
					}
				} else {
					if (entityiterator instanceof Player) {
						double _setval = 0;
						entityiterator.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.index = _setval;
							capability.syncPlayerVariables(entityiterator);
						});
					} else {
						entityiterator.getPersistentData().m_128347_("index", 0);
					}
				}
				// Player damage scale by difficulty: 0.25 on easy, 0.5 on normal and 1 on hard.
				if ((world.m_46791_() == Difficulty.EASY)) {
					playervar = 0.25;
				}
				if ((world.m_46791_() == Difficulty.NORMAL)) {
					playervar = 0.5;
				}
				if ((world.m_46791_() == Difficulty.HARD)) {
					playervar = 1;
				}
				// Damage and indexm are applied only while iteration00 is at most 1, meaning the
				// first hit since it was last cleared.
				if ((1 >= entityiterator.getPersistentData().m_128459_("iteration00"))) {
					entityiterator.getPersistentData().m_128347_("indexm", 5);
					if (!entityiterator.getPersistentData().m_128471_("zhoushushi")) {
						if (!(entityiterator instanceof Player)) {
							// Non-player targets without zhoushushi always take the full amount.
							entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity), (float) amount);
						}
					}
					// zhoushushi targets are damaged only when the attacker's capability, or a
					// fresh default when it has none, has kill set.
					if ((entityiterator.getPersistentData().m_128471_("zhoushushi")
							&& (((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).kill)))) {
						entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity), (float) amount);
					}
					// Players are damaged only with the PvP game rule on, scaled by the difficulty
					// factor.
					if (entityiterator instanceof Player) {
						if ((world.m_6106_().m_5470_().m_46207_(ButterflyfairyModGameRules.XIAOHUDIEPVP))) {
							entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity), (float) (amount * (playervar)));
						}
					}
				}
				guaranteehit = guaranteehit + 1;
				// Types 7 and above use a higher threshold here than the earlier check's 6, so
				// type 6 always sets exist. Delayed kinds set it only when the target's ishurt is
				// outside 1..9; a freshly set 10 counts as outside.
				if (!(((entity.getPersistentData().m_128459_("attacktype") >= 7) || ((entity.getPersistentData().m_128459_("attacktype") == 13)
						|| (entity.getPersistentData().m_128459_("attacktype") == 4)))
						|| (entity.getPersistentData().m_128471_("special")
								|| (entity.getPersistentData().m_128471_("ignorepose") || (entity.getPersistentData().m_128471_("center")
										|| (entity.getPersistentData().m_128459_("attacktype") == 5)))))
						|| (1 > entityiterator.getPersistentData().m_128459_("ishurt") || 9 < entityiterator.getPersistentData().m_128459_("ishurt"))) {
					exist = true;
				}
				// Cleared while a type-4 attacker is itself in its hurt window.
				if ((1 <= entity.getPersistentData().m_128459_("ishurt") && 9 >= entity.getPersistentData().m_128459_("ishurt") && entity.getPersistentData().m_128459_("attacktype") == 4)) {
					exist = false;
				}
				// exist is never reset per target, so these clears and the sets above leave the
				// final value to the last target that touched it.
				if ((entityiterator.getPersistentData().m_128471_("zhoushushi"))
						&& !(((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).kill))) {
					exist = false;
				}
				if ((entityiterator instanceof Player)) {
					if (!(world.m_6106_().m_5470_().m_46207_(ButterflyfairyModGameRules.XIAOHUDIEPVP))) {
						exist = false;
					}
				}
			}
		}
		// Spawn a sound reductor at the hit point unless one is already there
		if ((world.m_6443_(CubicsoundreductorEntity.class, AABB.m_165882_(new Vec3(x, y, z), 1.1, 1.1, 1.1), e -> true).isEmpty())) {
			// Requires at least one processed target to have left exist true, and no reductor
			// already inside the 1.1-wide box around the point.
			if (true == exist) {
				if (world instanceof ServerLevel _level) {
					// Spawned only on a server level; a null result skips setup and adding.
					Entity entityinstance = ButterflyfairyModEntities.CUBICSOUNDREDUCTOR.get().m_262451_(_level, null, null, BlockPos.m_274561_(x, y, z), MobSpawnType.MOB_SUMMONED,
							false, false);
					if (entityinstance != null) {
						// Random yaw from 0 to 360 degrees.
						entityinstance.m_146922_((float) (world.m_213780_().m_188501_() * 360));
						entityinstance.getPersistentData().m_128347_("attacktype", entity.getPersistentData().m_128459_("attacktype"));
						if (entityinstance instanceof TamableAnimal _toTame && entity instanceof Player _owner) {
							_toTame.m_21828_(_owner);
						}
						entityinstance.getPersistentData().m_128347_("life", 0);
						// Passes bfpowerlevel clamped into [0,1], together with this hit's
						// soundamount and the start point.
						entityinstance.getPersistentData()
								.m_128347_("bfpowerlevel", Math.min(1, Math.max(entity.getPersistentData().m_128459_("bfpowerlevel"), 0)));
						entityinstance.getPersistentData().m_128347_("soundamount", (entity.getPersistentData().m_128459_("soundamount")));
						entityinstance.getPersistentData().m_128347_("startx", x);
						entityinstance.getPersistentData().m_128347_("starty", y);
						entityinstance.getPersistentData().m_128347_("startz", z);
						entityinstance.getPersistentData().m_128379_("breakblockx", false);
						{
							Entity _ent = entityinstance;
							// The spawn position is block-aligned, so the entity is moved to the
							// exact hit coordinates before it is added.
							_ent.m_6021_(x, y, z);
							if (_ent instanceof ServerPlayer _serverPlayer)
								_serverPlayer.f_8906_.m_9774_(x, y, z, _ent.m_146908_(), _ent.m_146909_());
						}
						_level.m_7967_(entityinstance);
					}
				}
				// Drains energy by (8/bfpowerlevel² · decayspeed)/clamp(0.05·soundamount, 1, 999).
				// For example, bfpowerlevel 1, decayspeed 1 and soundamount 100 cost 8/5 = 1.6,
				// and louder hits cost less.
				entity.getPersistentData()
						.m_128347_("energy",
								(entity.getPersistentData().m_128459_("energy"))
										- (((8 / Math.pow(entity.getPersistentData().m_128459_("bfpowerlevel"), 2)) * entity.getPersistentData().m_128459_("decayspeed"))
												/ Math.min(999, Math.max(0.05 * (entity.getPersistentData().m_128459_("soundamount")), 1))));
			}
		}
	}
}
