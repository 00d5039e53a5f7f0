/*
 * Runs a per-tick state machine for entities whose capability field xiaohudie is 1. It runs only
 * on the server, and only while the current server's m_130008_ returns ADVENTURE or SURVIVAL. Each
 * LivingTickEvent goes into execute, which reads PlayerVariables through the capability and falls
 * back to a fresh PlayerVariables when it is absent. From those values it rewrites attribute base
 * values, persistent NBT counters and synced capability fields. It also issues server commands at
 * permission level 4 to force the head item, set a pehkui scale and swap the ysm model. Capability
 * writes go through ifPresent followed by syncPlayerVariables, so they are dropped when the
 * capability is missing.
 */
package net.mcreator.butterflyfairy.procedures;

import javax.annotation.Nullable;

import net.mcreator.butterflyfairy.init.ButterflyfairyModGameRules;
import net.mcreator.butterflyfairy.init.ButterflyfairyModItems;
import net.mcreator.butterflyfairy.init.ButterflyfairyModMobEffects;
import net.mcreator.butterflyfairy.network.ButterflyfairyModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TridentItem;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.server.ServerLifecycleHooks;

@Mod.EventBusSubscriber
public class Transform3Procedure {

	/**
	 * Fires for every living entity on every tick, not only players. Calls on a world where
	 * m_5776_ holds fall out at the first gate of execute.
	 */
	@SubscribeEvent
	public static void onEntityTick(LivingEvent.LivingTickEvent event) {
		// The LevelAccessor passed on is whatever the entity's own m_9236_ returns, so the gate
		// and game rule checks use the entity's world.
		execute(event, event.getEntity().m_9236_(), event.getEntity());
	}

	/**
	 * Entry point for callers that have no event. It passes null so both paths share one body.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	/**
	 * Applies the whole tick in a fixed order. First the xiaohudie block sets attributes, counters
	 * and equipment. Then the pehkui scale command runs for every entity past the gate. Last, the
	 * xiaohudie and not fly2 block picks a model, sets the look and cooldown values and ticks the
	 * counters down.
	 */
	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		// A null entity ends the call before any capability or world access.
		if (entity == null)
			return;
		double vel = 0;
		double dot = 0;
		boolean stop = false;
		// changepose records that one of the skill cases below assigned f_22283_. When it stays
		// false, f_22283_ falls back to 0.
		boolean changepose = false;
		// Both clauses share the server-side and non-null server checks and differ only in the
		// accepted GameType. In any other game type nothing below runs, not even the scale
		// command.
		if ((!world.m_5776_() && world.m_7654_() != null && ServerLifecycleHooks.getCurrentServer().m_130008_() == GameType.ADVENTURE)
				|| (!world.m_5776_() && world.m_7654_() != null && ServerLifecycleHooks.getCurrentServer().m_130008_() == GameType.SURVIVAL)) {
			// An entity without the capability reads a fresh PlayerVariables here, so whether it
			// passes depends on that object's default xiaohudie.
			if (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).xiaohudie == 1) {
				// Maps skill to the f_22283_ base value. 6 gives 1 only when xuligongji2 is set, 7
				// gives 2, 8 gives 3, 10 gives 4 and 12 gives 5. Any other skill of 6 or more,
				// such as 9, 11 or 13, gives 0. A skill below 6 gives 10.
				if (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).skill >= 6) {
					if (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).skill == 6) {
						if (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).xuligongji2) {
							((LivingEntity) entity).m_21051_(Attributes.f_22283_).m_22100_(1);
							changepose = true;
						}
					}
					if (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).skill == 7) {
						((LivingEntity) entity).m_21051_(Attributes.f_22283_).m_22100_(2);
						changepose = true;
					}
					if (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).skill == 8) {
						((LivingEntity) entity).m_21051_(Attributes.f_22283_).m_22100_(3);
						changepose = true;
					}
					if (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).skill == 10) {
						((LivingEntity) entity).m_21051_(Attributes.f_22283_).m_22100_(4);
						changepose = true;
					}
					if (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).skill == 12) {
						((LivingEntity) entity).m_21051_(Attributes.f_22283_).m_22100_(5);
						changepose = true;
					}
					if (!changepose) {
						((LivingEntity) entity).m_21051_(Attributes.f_22283_).m_22100_(0);
					}
				} else {
					((LivingEntity) entity).m_21051_(Attributes.f_22283_).m_22100_(10);
				}
				// Counts doublejump down by one per tick, floored at 0 and capped at 20. For
				// example, 5 becomes 4, 0 stays 0, and a stored 30 drops straight to 20.
				entity.getPersistentData().m_128347_("doublejump", Math.min(20, Math.max(entity.getPersistentData().m_128459_("doublejump") - 1, 0)));
				// While butterflylaunche is negative, f_22276_ is set to 235 minus four times the
				// m_19564_ value of an active f_19616_ instance, or 235 when there is none. The
				// result stays between 1 and 235, so a value of 2 gives 227. f_22284_ is set to
				// 19.
				if (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).butterflylaunche < 0) {
					((LivingEntity) entity).m_21051_(Attributes.f_22276_).m_22100_(Math.min(235,
							Math.max(235 - (entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(MobEffects.f_19616_) ? _livEnt.m_21124_(MobEffects.f_19616_).m_19564_() : 0) * 4, 1)));
					((LivingEntity) entity).m_21051_(Attributes.f_22284_).m_22100_(19);
				}
				// cosine of the angle between movement and look direction
				dot = (entity.m_20184_().m_7096_() * entity.m_20154_().f_82479_ + entity.m_20184_().m_7098_() * entity.m_20154_().f_82480_ + entity.m_20184_().m_7094_() * entity.m_20154_().f_82481_)
						/ Math.min(9999, Math.max(Math.sqrt(Math.pow(entity.m_20154_().f_82479_, 2) + Math.pow(entity.m_20154_().f_82480_, 2) + Math.pow(entity.m_20154_().f_82481_, 2))
								* Math.sqrt(Math.pow(entity.m_20184_().m_7094_(), 2) + Math.pow(entity.m_20184_().m_7096_(), 2) + Math.pow(entity.m_20184_().m_7098_(), 2)), 0.01));
				// The 0.01 floor in the denominator above keeps dot at 0 instead of dividing by
				// zero when the entity is still. vel doubles the horizontal speed, scales it by
				// dot, subtracts 0.5 and clamps the result to [-0.5, 1]. At horizontal speed 0.3
				// with dot 1 this gives 0.1, and at rest it gives -0.5.
				vel = Math.min(1, Math.max(2 * Math.sqrt(Math.pow(entity.m_20184_().m_7096_(), 2) + Math.pow(entity.m_20184_().m_7094_(), 2)) * dot - 0.5, -0.5));
				// The effect, attribute and helmet steps below apply only while m_6084_ holds.
				if (entity.m_6084_()) {
					// Reapplied every tick with a 3-tick duration, amplifier 0 and both flags
					// false, so it lapses within a few ticks once this branch stops running.
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19618_, 3, 0, false, false));
					// f_22286_ mirrors the C_1 effect: 1 while the entity has it, otherwise 0.
					if ((entity instanceof LivingEntity _livEnt34 && _livEnt34.m_21023_(ButterflyfairyModMobEffects.C_1.get()))) {
						((LivingEntity) entity).m_21051_(Attributes.f_22286_).m_22100_(1);
					} else {
						((LivingEntity) entity).m_21051_(Attributes.f_22286_).m_22100_(0);
					}
					// hand back any other helmet before forcing the custom head item
					if (((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)).m_41720_() != ItemStack.f_41583_.m_41720_()
							&& ButterflyfairyModItems.BLOCL.get() != ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)).m_41720_()) {
						{
							// The command template "give @s a" has its only 'a' replaced by the
							// registry key of the current head item. For example, a helmet keyed
							// mod:x yields "give @s mod:x". That returns a copy of the item before
							// the slot is overwritten.
							Entity _ent = entity;
							if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null)
								_ent.m_20194_().m_129892_().m_230957_(
										new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel ? (ServerLevel) _ent.m_9236_() : null, 4,
												_ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
										("give @s a").replace("a", ForgeRegistries.ITEMS.getKey(((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_))
												.m_41720_()).toString()));
						}
					}
					{
						// Runs every tick while m_6084_ holds, whether or not the give above
						// fired. The head slot is therefore reset to butterflyfairy:blocl even if
						// it already holds that item.
						Entity _ent = entity;
						if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null)
							_ent.m_20194_().m_129892_().m_230957_(
									new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel ? (ServerLevel) _ent.m_9236_() : null, 4,
											_ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
									("item replace entity @s armor.head with butterflyfairy:blocl"));
					}
				}
			}
			{
				// Sits outside the xiaohudie check, so it runs for every living entity that passes
				// the game type gate, each tick.
				Entity _ent = entity;
				if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null)
					_ent.m_20194_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel ? (ServerLevel) _ent.m_9236_() : null, 4,
									_ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
							("scale delay set pehkui:hitbox_height 0 @s"));
			}
			// Everything from here to the end of the method is inside this gate, including the
			// counter decrements and the debug cooldown reset. An entity with fly2 set keeps its
			// counters frozen.
			if (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).xiaohudie == 1
					&& false == entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).fly2) {
				// Only skills 5 and below reach the melee pose logic. Higher skills skip straight
				// to the skill == 0 check and the magic block.
				if (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).skill <= 5) {
					// Holding a TridentItem or SwordItem in the main hand sends control to the
					// else branch. That branch uses the plain model and the startcounter rule
					// instead.
					if (!((((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)).m_41720_()) instanceof TridentItem)
							&& !((((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)).m_41720_()) instanceof SwordItem)) {
						// With PROCEDUAL positive, nonattack is forced true and one of the combo
						// branches below chooses the model.
						if (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).PROCEDUAL > 0) {
							{
								boolean _setval = true;
								entity.getPersistentData().m_128379_("nonattack", _setval);
							}
							// When m_20069_ holds, doublejumpcd becomes 5 and f_19597_ is applied
							// for 5 ticks at amplifier 3. Any cnt5 branch that also runs then sets
							// doublejumpcd back to 3 in the same tick.
							if (entity.m_20069_()) {
								{
									double _setval = 5;
									entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
										capability.doublejumpcd = _setval;
										capability.syncPlayerVariables(entity);
									});
								}
								if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
									_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 5, 3, false, false));
							}
							// cnt5 is not written anywhere in this method, so exactly one of this
							// branch and the cnt5 <= 0 branch below runs.
							if (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).cnt5 > 0) {
								{
									// attack5 is floored at 4 on every cnt5 tick. A stored 2
									// becomes 4, while 7 stays 7.
									double _setval = Math.max(4, entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).attack5);
									entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
										capability.attack5 = _setval;
										capability.syncPlayerVariables(entity);
									});
								}
								// A positive attack3 runs the combo step. Otherwise the else
								// branch resets stopper2 and chooses the xiaohudie4 or xiaohudie3
								// pose from attack0.
								if (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).attack3 > 0) {
									{
										double _setval = 3;
										entity.getPersistentData().m_128347_("looktime", _setval);
									}
									{
										double _setval = 3;
										entity.getPersistentData().m_128347_("looktime2", _setval);
									}
									{
										double _setval = 3;
										entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
											capability.looktime = _setval;
											capability.syncPlayerVariables(entity);
										});
									}
									{
										// stopper2 counts combo ticks upward from the -1 that the
										// other branches leave. The first combo tick reads 0, and
										// the swing test below sees this new value. At 10 it
										// compares 2.0 with 2 and swings. At 7 it compares 1.4
										// with 1 and does not.
										double _setval = entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).stopper2 + 1;
										entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
											capability.stopper2 = _setval;
											capability.syncPlayerVariables(entity);
										});
									}
									{
										double _setval = 3;
										entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
											capability.doublejumpcd = _setval;
											capability.syncPlayerVariables(entity);
										});
									}
									// swing the off hand every fifth tick of the combo
									if (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).stopper2 / 5 == Math
											.round(entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).stopper2 / 5)
											&& entity instanceof LivingEntity _entity)
										_entity.m_21011_(InteractionHand.OFF_HAND, true);
									{
										// The attack3 combo always ends on the xiaohudie2 model.
										Entity _ent = entity;
										if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null)
											_ent.m_20194_().m_129892_().m_230957_(
													new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel ? (ServerLevel) _ent.m_9236_() : null, 4,
															_ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
													("ysm model set @s xiaohudie2 texture2.png"));
									}
								} else {
									{
										// Same looktime and doublejumpcd values as the combo
										// branch, but stopper2 goes back to -1 so the next combo
										// starts counting at 0.
										double _setval = 3;
										entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
											capability.looktime = _setval;
											capability.syncPlayerVariables(entity);
										});
									}
									{
										double _setval = -1;
										entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
											capability.stopper2 = _setval;
											capability.syncPlayerVariables(entity);
										});
									}
									{
										double _setval = 3;
										entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
											capability.doublejumpcd = _setval;
											capability.syncPlayerVariables(entity);
										});
									}
									{
										double _setval = 3;
										entity.getPersistentData().m_128347_("looktime2", _setval);
									}
									{
										double _setval = 3;
										entity.getPersistentData().m_128347_("looktime", _setval);
									}
									// A positive attack0 selects amplifier 5 and xiaohudie4,
									// otherwise amplifier 3 and xiaohudie3. The ignorepose NBT
									// flag only suppresses the effect; the model command is still
									// issued.
									if (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).attack0 > 0) {
										if (!entity.getPersistentData().m_128471_("ignorepose") && entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
											_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 2, 5, false, false));
										{
											Entity _ent = entity;
											if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null)
												_ent.m_20194_().m_129892_().m_230957_(
														new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel ? (ServerLevel) _ent.m_9236_() : null, 4,
																_ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
														("ysm model set @s xiaohudie4 texture2.png"));
										}
									} else {
										if (!entity.getPersistentData().m_128471_("ignorepose") && entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
											_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 2, 3, false, false));
										{
											Entity _ent = entity;
											if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null)
												_ent.m_20194_().m_129892_().m_230957_(
														new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel ? (ServerLevel) _ent.m_9236_() : null, 4,
																_ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
														("ysm model set @s xiaohudie3 texture2.png"));
										}
									}
								}
							}
							// This branch runs when PROCEDUAL is positive but cnt5 is not. The
							// attack5 value then decides between an attack pose and the plain
							// model.
							if (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).cnt5 <= 0) {
								{
									double _setval = -1;
									entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
										capability.stopper2 = _setval;
										capability.syncPlayerVariables(entity);
									});
								}
								// attack5 is not floored on this path, so 0 or a negative value
								// falls through to the plain xiaohudie model.
								if (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).attack5 > 0) {
									{
										double _setval = 3;
										entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
											capability.looktime = _setval;
											capability.syncPlayerVariables(entity);
										});
									}
									{
										double _setval = 3;
										entity.getPersistentData().m_128347_("looktime", _setval);
									}
									{
										double _setval = 3;
										entity.getPersistentData().m_128347_("looktime2", _setval);
									}
									{
										double _setval = 3;
										entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
											capability.doublejumpcd = _setval;
											capability.syncPlayerVariables(entity);
										});
									}
									if (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).attack0 > 0) {
										if (!entity.getPersistentData().m_128471_("ignorepose") && entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
											_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 2, 5, false, false));
										// Only this attack0 path with cnt5 at 0 or below calls
										// m_147244_(false). The matching cnt5 > 0 path does not.
										if (entity instanceof LivingEntity _entity)
											_entity.m_147244_(false);
										{
											Entity _ent = entity;
											if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null)
												_ent.m_20194_().m_129892_().m_230957_(
														new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel ? (ServerLevel) _ent.m_9236_() : null, 4,
																_ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
														("ysm model set @s xiaohudie4 texture2.png"));
										}
									} else {
										if (!entity.getPersistentData().m_128471_("ignorepose") && entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
											_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 2, 3, false, false));
										{
											Entity _ent = entity;
											if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null)
												_ent.m_20194_().m_129892_().m_230957_(
														new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel ? (ServerLevel) _ent.m_9236_() : null, 4,
																_ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
														("ysm model set @s xiaohudie3 texture2.png"));
										}
									}
								} else {
									{
										// With no cnt5 and no positive attack5, the plain model is
										// shown and the look and cooldown values are left
										// untouched.
										Entity _ent = entity;
										if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null)
											_ent.m_20194_().m_129892_().m_230957_(
													new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel ? (ServerLevel) _ent.m_9236_() : null, 4,
															_ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
													("ysm model set @s xiaohudie texture2.png"));
									}
								}
							}
						} else {
							// nonattack is false only while startcounter lies strictly between -30
							// and 100. So -29 and 99 give false, and -30 and 100 give true.
							if (entity.getPersistentData().m_128459_("startcounter") > -30 && entity.getPersistentData().m_128459_("startcounter") < 100) {
								{
									boolean _setval = false;
									entity.getPersistentData().m_128379_("nonattack", _setval);
								}
							} else {
								{
									boolean _setval = true;
									entity.getPersistentData().m_128379_("nonattack", _setval);
								}
							}
							{
								// Without PROCEDUAL, stopper2 is held at -1 so any later combo
								// starts its count from 0.
								double _setval = -1;
								entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.stopper2 = _setval;
									capability.syncPlayerVariables(entity);
								});
							}
							{
								Entity _ent = entity;
								if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null)
									_ent.m_20194_().m_129892_().m_230957_(
											new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel ? (ServerLevel) _ent.m_9236_() : null, 4,
													_ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
											("ysm model set @s xiaohudie texture2.png"));
							}
						}
					} else {
						// A held trident or sword applies the same startcounter rule as the
						// no-PROCEDUAL case, regardless of PROCEDUAL.
						if (entity.getPersistentData().m_128459_("startcounter") > -30 && entity.getPersistentData().m_128459_("startcounter") < 100) {
							{
								boolean _setval = false;
								entity.getPersistentData().m_128379_("nonattack", _setval);
							}
						} else {
							{
								boolean _setval = true;
								entity.getPersistentData().m_128379_("nonattack", _setval);
							}
						}
						{
							Entity _ent = entity;
							if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null)
								_ent.m_20194_().m_129892_().m_230957_(
										new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel ? (ServerLevel) _ent.m_9236_() : null, 4,
												_ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
										("ysm model set @s xiaohudie texture2.png"));
						}
						// The special NBT flag together with a positive attack5 sets the NBT look
						// timers and the xiaohudie3 model on top of the plain model chosen just
						// above.
						if (true == entity.getPersistentData().m_128471_("special")) {
							if (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).attack5 > 0) {
								{
									double _setval = 3;
									entity.getPersistentData().m_128347_("looktime", _setval);
								}
								{
									double _setval = 3;
									entity.getPersistentData().m_128347_("looktime2", _setval);
								}
								{
									// This command is issued after the plain xiaohudie command
									// earlier in this branch within the same tick.
									Entity _ent = entity;
									if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null)
										_ent.m_20194_().m_129892_().m_230957_(
												new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel ? (ServerLevel) _ent.m_9236_() : null, 4,
														_ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
												("ysm model set @s xiaohudie3 texture2.png"));
								}
							}
						}
					}
				}
				// Skill 0 sets both NBT look timers to -1 after any branch above may have set them
				// to 3. For skill 0 the -1 is what remains at the end of the tick.
				if (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).skill == 0) {
					{
						double _setval = -1;
						entity.getPersistentData().m_128347_("looktime", _setval);
					}
					{
						double _setval = -1;
						entity.getPersistentData().m_128347_("looktime2", _setval);
					}
				}
				{
					// Each of these three NBT counters drops by one per tick with no floor here. A
					// counter at 0 reads -1 on the next tick, then -2.
					double _setval = entity.getPersistentData().m_128459_("instantmovecool") - 1;
					entity.getPersistentData().m_128347_("instantmovecool", _setval);
				}
				{
					double _setval = entity.getPersistentData().m_128459_("allowinstantmovecool") - 1;
					entity.getPersistentData().m_128347_("allowinstantmovecool", _setval);
				}
				{
					double _setval = entity.getPersistentData().m_128459_("xiaohudiebackstep") - 1;
					entity.getPersistentData().m_128347_("xiaohudiebackstep", _setval);
				}
				// While the DEBUG game rule is true, cooldown, cooldown4 and cooldown0 are pinned
				// at -5 every tick. Each write is synced separately.
				if (true == world.m_6106_().m_5470_().m_46207_(ButterflyfairyModGameRules.DEBUG)) {
					{
						double _setval = -5;
						entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.cooldown = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						double _setval = -5;
						entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.cooldown4 = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						double _setval = -5;
						entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.cooldown0 = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
				// The magicattack field of the capability and the magicattack NBT key are separate
				// values. The first decides the mode and the second times the sound.
				if (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).skill >= 6
						&& false == entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).fly2) {
					if (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).magicattack >= 10) {
						// The thunder sound plays only on a tick where the NBT magicattack is
						// exactly 15. It plays at the entity's block position raised by SWIMLEVEL,
						// with volume 0.6 × bfpowerlevel, so a power level of 2 gives 1.2, and
						// pitch 1.
						if (entity.getPersistentData().m_128459_("magicattack") == 15 && world instanceof Level _level) {
							_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_() + entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).SWIMLEVEL, entity.m_20189_()),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.lightning_bolt.thunder")), SoundSource.NEUTRAL, (float) (0.6 * entity.getPersistentData().m_128459_("bfpowerlevel")), 1);
						}
						// m_20242_(true) is reasserted every tick while magicattack is 10 or more.
						// looktime2 is set to 13, above the 3 used by the melee branches.
						entity.m_20242_(true);
						{
							double _setval = 13;
							entity.getPersistentData().m_128347_("looktime2", _setval);
						}
					} else {
						// Any skill of 6 or more with magicattack below 10 passes false here every
						// tick.
						entity.m_20242_(false);
					}
				}
				// For skill 6 and above the skill <= 5 branch never runs, so this is the only
				// model command of the tick. With attack5 above 2 no model command is issued at
				// all.
				if (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).skill >= 6
						&& false == entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).fly2
						&& entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).attack5 <= 2) {
					{
						Entity _ent = entity;
						if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null)
							_ent.m_20194_().m_129892_().m_230957_(
									new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel ? (ServerLevel) _ent.m_9236_() : null, 4,
											_ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
									("ysm model set @s xiaohudie texture2.png"));
					}
				}
			}
		}
	}
}
