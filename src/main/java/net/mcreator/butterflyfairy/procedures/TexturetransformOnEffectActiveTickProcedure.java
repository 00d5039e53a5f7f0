/*
 * Resets a flagged player's state on login when the player capability's xiaohudie value is 1. It
 * discards each entity of nine mod types from the server level and issues five commands at
 * permission level 4 with the player as source. It then clears the ILLEGALFAIRY effect, zeroes or
 * seeds skill, cooldown and power fields, and queues four chat messages telling a backstory. The
 * login event handler and the public two-argument execute both lead into one private execute, so
 * other procedures can run the same reset directly. Player capability fields, persistent NBT keys
 * and a world-level counter are the state it shares with the rest of the mod.
 */
package net.mcreator.butterflyfairy.procedures;

import javax.annotation.Nullable;

import net.mcreator.butterflyfairy.ButterflyfairyMod;
import net.mcreator.butterflyfairy.entity.CubicsoundreductorEntity;
import net.mcreator.butterflyfairy.entity.Magicmiss2Entity;
import net.mcreator.butterflyfairy.entity.Magicmiss3Entity;
import net.mcreator.butterflyfairy.entity.Magicmiss4Entity;
import net.mcreator.butterflyfairy.entity.Magicmiss5Entity;
import net.mcreator.butterflyfairy.entity.Magicmiss6Entity;
import net.mcreator.butterflyfairy.entity.MagicmissEntity;
import net.mcreator.butterflyfairy.entity.Targeta2Entity;
import net.mcreator.butterflyfairy.entity.TargetaEntity;
import net.mcreator.butterflyfairy.init.ButterflyfairyModMobEffects;
import net.mcreator.butterflyfairy.network.ButterflyfairyModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The annotation registers the class on the Forge event bus, so the static handler below is found
 * without manual registration.
 */
@Mod.EventBusSubscriber
public class TexturetransformOnEffectActiveTickProcedure {
	@SubscribeEvent
	public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
		// Passes the logging-in entity together with the level returned by its m_9236_, so the
		// reset acts on the world the player joins.
		execute(event, event.getEntity().m_9236_(), event.getEntity());
	}

	public static void execute(LevelAccessor world, Entity entity) {
		// Entry point for other procedures; the event slot is null, which the shared body never
		// reads.
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		// A null entity ends the call with no change.
		if (entity == null)
			return;
		double WEAPONTYPE = 0;
		double vel = 0;
		// Gates the whole reset. If the capability is absent, orElse supplies a fresh
		// PlayerVariables, so the check reads that class's default xiaohudie. Any value other than
		// exactly 1, such as 0 or 2, skips everything below.
		if (entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables()).xiaohudie == 1) {
			// The entity sweep only runs on a ServerLevel; on other accessors the rest of the
			// reset still proceeds.
			if (world instanceof ServerLevel _level) {
				for (Entity entityiterator : _level.m_8583_()) {
					if (entityiterator != null) {
						// Nine types are matched here; instances of any other class, including the
						// player, are left in place.
						if (entityiterator instanceof MagicmissEntity || entityiterator instanceof Magicmiss2Entity || entityiterator instanceof Targeta2Entity || entityiterator instanceof Magicmiss4Entity
								|| entityiterator instanceof Magicmiss3Entity || entityiterator instanceof Magicmiss5Entity || entityiterator instanceof Magicmiss6Entity
								|| entityiterator instanceof CubicsoundreductorEntity || entityiterator instanceof TargetaEntity) {
							// Removal through m_146870_ happens only when m_5776_ on the entity's
							// own level is false.
							if (!entityiterator.m_9236_().m_5776_()) {
								entityiterator.m_146870_();
							}
						}
					}
				}
			}
			{
				// Each command block builds the same source stack: permission level 4, the
				// player's position, rotation, name and display name, and the player as executing
				// entity. This makes @s in the command string resolve to this player.
				Entity _ent = entity;
				// Skipped when m_5776_ is true or m_20194_ returns null, so a command is only sent
				// when there is a server to hand it to.
				if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
					// Adds the xiaohudie entry for this player through the ysm auth command.
					_ent.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel _level ? _level : null, 4,
							_ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
							"ysm auth @s add xiaohudie");
				}
			}
			{
				Entity _ent = entity;
				if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
					// Sets the collision rule to never on team noCollision2; the team add command
					// runs after this one in the sequence.
					_ent.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(),
							_ent.m_9236_() instanceof ServerLevel _level ? _level : null, 4, _ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
							"team modify noCollision2 collisionRule never");
				}
			}
			{
				Entity _ent = entity;
				if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
					_ent.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel _level ? _level : null, 4,
							_ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
							"team add noCollision2");
				}
			}
			{
				Entity _ent = entity;
				if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
					// Gives the player an item from another mod's namespace. Nothing here reads
					// the command's result, so the later steps do not depend on whether it
					// succeeded.
					_ent.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel _level ? _level : null, 4,
							_ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
							"give @s minepiece:skill_selector");
				}
			}
			{
				Entity _ent = entity;
				if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
					_ent.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel _level ? _level : null, 4,
							_ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
							"give @s jujutsucraft:cursed_technique_changer");
				}
			}
			// After the delay of 2 passed to queueServerWork, this task removes ILLEGALFAIRY again
			// and calls m_20242_(false) once more. It repeats calls that are also made immediately
			// further down.
			ButterflyfairyMod.queueServerWork(2, () -> {
				if (entity instanceof LivingEntity _entity)
					_entity.m_21195_(ButterflyfairyModMobEffects.ILLEGALFAIRY.get());
				entity.m_20242_(false);
			});
			{
				// Each capability write below follows one pattern: it sets a single field and
				// syncs the player variables at once, so a reset sends one sync per field. If the
				// capability is absent, every write is skipped without notice.
				boolean _setval = false;
				entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.xuligongji2 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// Seeds the persistent NBT values: olddot and missileentitytick start at 0, shieldcool
			// and both look timers at -5, and the butterflyfairy flag is set true.
			entity.getPersistentData().m_128347_("olddot", 0);
			entity.getPersistentData().m_128347_("shieldcool", -5);
			entity.getPersistentData().m_128347_("looktime", -5);
			entity.getPersistentData().m_128347_("looktime2", -5);
			entity.getPersistentData().m_128347_("missileentitytick", 0);
			entity.getPersistentData().m_128379_("butterflyfairy", true);
			// Another delayed ILLEGALFAIRY removal, with delay 1. The effect is cleared
			// immediately and again by the two queued runs.
			ButterflyfairyMod.queueServerWork(1, () -> {
				if (entity instanceof LivingEntity _entity)
					_entity.m_21195_(ButterflyfairyModMobEffects.ILLEGALFAIRY.get());
			});
			// Runs the divine shield procedure on the player as part of the reset, after the NBT
			// keys above are in place.
			DivinesheildOnKeyPressedProcedure.execute(entity);
			{
				// skill, skillactivwe, cooldown, cooldown4 and cooldown0 are each reset to 0
				// across these blocks.
				double _setval = 0;
				entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.skill = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = 0;
				entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.skillactivwe = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = 0;
				entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cooldown = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = 1;
				entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					// magicattack is the one skill field set to 1 rather than 0.
					capability.magicattack = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = 0;
				entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cooldown4 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// Reads alunchworldcount, adds 1 and writes it back, so 3 becomes 4 each time a
			// flagged player logs in; syncData then pushes the new value.
			ButterflyfairyModVariables.WorldVariables.get(world).alunchworldcount = 1 + ButterflyfairyModVariables.WorldVariables.get(world).alunchworldcount;
			ButterflyfairyModVariables.WorldVariables.get(world).syncData(world);
			{
				double _setval = 0;
				entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cooldown0 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// After each reset, power starts at 6000 and startcounter2 at 100.
				double _setval = 6000;
				entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.power = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = 100;
				entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.startcounter2 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				boolean _setval = false;
				entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.xuligongji2 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			entity.m_20242_(false);
			// Immediate removal of the effect; the queued tasks at delays 1 and 2 repeat it.
			if (entity instanceof LivingEntity _entity)
				_entity.m_21195_(ButterflyfairyModMobEffects.ILLEGALFAIRY.get());
			// Four story messages are queued at delays 100, 200, 300 and 400, so they reach the
			// player in that order. Each one checks that the entity is a Player and skips when
			// m_5776_ is true.
			ButterflyfairyMod.queueServerWork(100, () -> {
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(
							Component.m_237113_(
									"In the classic Chinese animation Calabash Brothers, Butterfly Fairy was originally a maidservant to the Green Snake Demon. Despite her kind nature, she was bound by her allegiance to the Snake Demon and could not defy orders. However, her encounter with the youngest Calabash Brother deeply moved her with his bravery and kindness, awakening her sense of justice. In the final battle, Butterfly Fairy betrayed the Snake Demon to protect the Calabash Brother and sacrificed her own life to achieve victory for justice. In the continuation of the classic story, Butterfly Fairy's spirit, having sacrificed herself for justice, lingered near the Seven-Colored Peak. The Calabash Brothers, transformed into colorful spiritual energy after their sacrifice, protected her faint but steadfast soul. One day, the Mountain God discovered her enduring spiritual light and, touched by her unyielding willpower, entrusted her to the celestial Weaver Goddess. Using her divine Seven-Colored Threads, the Weaver Goddess re-wove Butterfly Fairy's soul into a new life form. This reborn Butterfly Fairy inherited the agility of the demon clan and the divine essence of the heavens, becoming a powerful entity known as the \"Butterfly Spirit.\" She bore wings like a butterfly and radiated a mysterious, transcendent energy, though her appearance remained that of the familiar young girl she once was. Upon entering the heavenly realm, Butterfly Fairy's longing for freedom led her to repeatedly clash with celestial rules. Her demon lineage further caused her to be ostracized by many of the immortals. Yet, through the guidance of the Calabash Brothers' spirits in her dreams, she realized that true freedom came not from escaping but from protecting what she cherished. She endured countless trials and hardships in the heavens, eventually unlocking her immense potential. After completing her training, Butterfly Fairy returned to her beloved Fragrant Valley. She found the land barren and desolate but used her newfound powers to restore it. Her wings brought vibrant seeds and nourishing dew, while her light-blade carved new life into the ground. Soon, the valley was once again covered in a dazzling sea of flowers, exuding a captivating fragrance. She ultimately became the guardian deity of Fragrant Valley, known as the \"Butterfly Spirit,\" protecting the land that had once given her freedom and love. In the game, Butterfly Fairy becomes a powerful companion on the player's journey. She can fly, move at high speed, and unleash devastating combat abilities. Her healing powers also provide vital support during exploration. As an ally, Butterfly Fairy embodies resilience, protection, and the essence of true freedom."),
									(false));
			});
			// The Chinese text is split across the messages at 200, 300 and 400 and follows the
			// English message queued at 100.
			ButterflyfairyMod.queueServerWork(200, () -> {
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_(
							"在经典的中国动画《葫芦兄弟》中，小蝴蝶原是青蛇精的侍女。她天性善良，但因身处蛇妖阵营而无法违抗命令。然而，在与葫芦小金刚的相遇中，她被他的勇气和善良深深打动，逐渐觉醒了内心的正义感。在最终的战斗中，小蝴蝶为了保护葫芦小金刚，不惜背叛蛇妖，并用自己的生命换取了正义的胜利。 在经典故事的延续中，小蝴蝶原本为正义而牺牲的灵魂，久久徘徊在七彩峰附近。葫芦兄弟化作的七彩灵气保护了她微弱却坚韧的灵魂光辉，直到某一天，山神发现了她。被她的顽强意志所感动，山神将她托付给天庭织女。 "),
							false);
			});
			ButterflyfairyMod.queueServerWork(300, () -> {
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_(
							"织女用七彩丝线，将小蝴蝶的灵魂重新编织为新的生命体。这个全新的小蝴蝶既拥有妖族的灵动，又融合了天界的神圣之力，成为一位具有强大力量的“蝶灵”。她拥有蝴蝶般的翅膀和神秘力量，外形依然是熟悉的少女模样，却散发着超凡的光辉。 小蝴蝶初入天庭时，对自由的渴望让她屡次触碰天规，妖族的血统也让她受到冷落。然而，她在葫芦兄弟的灵魂启示下，明白了真正的自由来自内心的平静与守护的使命。"),
							false);
			});
			ButterflyfairyMod.queueServerWork(400, () -> {
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_(
							"她在天庭经历了无数修炼与考验，最终觉醒了强大的力量 完成修炼后，小蝴蝶回到了曾经深爱的奇香谷。她发现这里已经荒芜不堪，但她用自己的力量复苏了这片土地，让五彩斑斓的花海再次盛开。她最终成为了奇香谷的守护神，以“蝶神”之名守护这片曾给予她自由与爱的土地。 在游戏中，小蝴蝶将成为玩家冒险旅途中的强大伙伴。她不仅能够飞行和高速移动，还能在战斗中展现出毁灭性的攻击能力。同时，她的治愈力量也能帮助玩家在探索中获得支持。"),
							false);
			});
			// Writes -5 to looktime and looktime2 again at the end; these are the same values set
			// earlier in this method.
			entity.getPersistentData().m_128347_("looktime", -5);
			entity.getPersistentData().m_128347_("looktime2", -5);
		}
	}
}
