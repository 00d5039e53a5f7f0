/*
 * Decides, on every tick of every living entity, whether the entity's persistent-data flags
 * zhoushushi and magic are set to true or false. The choice is made by a chain of independent
 * checks that run in a fixed order: entity class, the player capability field xiaohudie, the
 * entity type's registry id, and the Pirate or Marine persistent tags. Nothing returns early after
 * the null check, so a later matching block overwrites whatever an earlier block wrote on the same
 * tick. For the registry-id and tag checks, the world variable KILL decides the result: true
 * writes false, false writes true.
 */
package net.mcreator.butterflyfairy.procedures;

import javax.annotation.Nullable;

import net.mcreator.butterflyfairy.entity.CubicsoundreductorEntity;
import net.mcreator.butterflyfairy.entity.Magicmiss2Entity;
import net.mcreator.butterflyfairy.entity.Magicmiss3Entity;
import net.mcreator.butterflyfairy.entity.Magicmiss4Entity;
import net.mcreator.butterflyfairy.entity.Magicmiss5Entity;
import net.mcreator.butterflyfairy.entity.Magicmiss6Entity;
import net.mcreator.butterflyfairy.entity.MagicmissEntity;
import net.mcreator.butterflyfairy.entity.Targeta2Entity;
import net.mcreator.butterflyfairy.entity.TargetaEntity;
import net.mcreator.butterflyfairy.network.ButterflyfairyModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber
public class ProtectionProcedure {
	/**
	 * Forge raises LivingTickEvent once per tick for each living entity. The entity's m_9236_()
	 * level is passed on so the KILL world variable can be read from it.
	 */
	@SubscribeEvent
	public static void onEntityTick(LivingEvent.LivingTickEvent event) {
		execute(event, event.getEntity().m_9236_(), event.getEntity());
	}

	/**
	 * Entry point for callers that have no event, such as other procedures; the event argument is
	 * never read inside execute.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	/**
	 * Because writes happen in sequence, a maintainer adding a rule must place it after any block
	 * it is meant to override, and before any block that should override it.
	 */
	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Sets the default flag for entities that are not Monster instances: false for players,
		// true for everything else. Monsters skip this block, so they keep their stored value
		// unless a later block matches.
		if ((!(entity instanceof TargetaEntity) || !(entity instanceof MagicmissEntity) && !(entity instanceof Magicmiss2Entity))
				&& !(entity instanceof Monster)) {
			if (((entity) instanceof Player)) {
				entity.getPersistentData().m_128379_("zhoushushi", (false));
			} else {
				entity.getPersistentData().m_128379_("zhoushushi", (true));
			}
		}
		// These entity classes get both flags forced to true, overriding the default written just
		// above.
		if (entity instanceof MagicmissEntity || entity instanceof Magicmiss2Entity || entity instanceof Magicmiss3Entity
				|| entity instanceof CubicsoundreductorEntity || entity instanceof TargetaEntity) {
			entity.getPersistentData().m_128379_("magic", (true));
			entity.getPersistentData().m_128379_("zhoushushi", (true));
		}
		// When the entity has no player capability, the lookup falls back to a new PlayerVariables
		// object and tests that object's xiaohudie. For a player with xiaohudie equal to 1, this
		// turns the false written by the default block into true.
		if ((entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables())).xiaohudie == 1) {
			entity.getPersistentData().m_128379_("zhoushushi", (true));
			entity.getPersistentData().m_128379_("magic", (true));
		}
		// ItemEntity appears here alongside the mod's own entities, so item entities also get both
		// flags set to true on each tick.
		if (entity instanceof Magicmiss5Entity || ((entity) instanceof ItemEntity) || entity instanceof Magicmiss4Entity || entity instanceof Magicmiss6Entity
				|| entity instanceof Targeta2Entity) {
			entity.getPersistentData().m_128379_("magic", (true));
			entity.getPersistentData().m_128379_("zhoushushi", (true));
		}

		// Each alternative fetches the entity type's registry key again and compares its string
		// form, for example "namespace:path". Evaluation stops at the first alternative that
		// matches. A type missing from the list falls through unchanged.
		if (
 ((ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).toString().equals("minepiece:zoro_1"))
					|| (ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).toString().equals("minepiece:luffy_wano_country"))
					|| (ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).toString().equals("jujutsucraft:miwa_kasumi"))
					|| (ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).toString().equals("jujutsucraft:nobara_kugisaki"))
					|| (ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).toString().equals("jujutsucraft:miguel_dancer"))
					|| (ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).toString().equals("jujutsucraft:itadori_yuji_shinjuku"))
					|| (ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).toString().equals("jujutsucraft:itadori_yuji_shibuya"))
					|| (ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).toString().equals("jujutsucraft:kurusu_hana"))
					|| (ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).toString().equals("jujutsucraft:choso"))
					|| (ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).toString().equals("jujutsucraft:itadori_yuji"))
					|| (ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).toString().equals("jujutsucraft:gojo_satoru"))
					|| (ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).toString().equals("jujutsucraft:gojo_satoru_school_days"))
					|| (ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).toString().equals("jujutsucraft:okkotsu_yuta_culling_game"))
					|| (ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).toString().equals("jujutsucraft:tsukumo_yuki"))
					|| (ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).toString().equals("jujutsucraft:zenin_maki_culling_game"))
					|| (ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).toString().equals("jujutsucraft:zenin_maki"))
					|| (ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).toString().equals("jujutsucraft:takaba_fumihiko"))
					|| (ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).toString().equals("jujutsucraft:todo_aoi"))
					|| (ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).toString().equals("jujutsucraft:panda_gorilla"))
					|| (ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).toString().equals("jujutsucraft:panda_normal"))
					|| (ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).toString().equals("jujutsucraft:inumaki_toge"))
					|| (ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).toString().equals("jujutsucraft:mei_mei"))
					|| (ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).toString().equals("jujutsucraft:mechamaru"))
					|| (ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).toString().equals("jujutsucraft:jujutsu_sorcerer"))
					|| (ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).toString().equals("jujutsucraft:rika_2"))
					|| (ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).toString().equals("jujutsucraft:rika"))
					|| (ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).toString().equals("jujutsucraft:kamo_noritoshi"))
					|| (ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).toString().equals("jujutsucraft:garuda_ball"))
					|| (ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).toString().equals("jujutsucraft:garuda"))
					|| (ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).toString().equals("jujutsucraft:yaga_masamichi"))
					|| (ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).toString().equals("jujutsucraft:yoshino_junpei"))
					|| (ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).toString().equals("minepiece:luffy_1"))
					|| (ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).toString().equals("minepiece:luffy_2_years_later"))
					|| (ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).toString().equals("minepiece:luffy_1"))
					|| (ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).toString().equals("minepiece:luffy_2_years_later"))
					|| (ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).toString().equals("jujutsucraft:hoshi_kirara"))
					|| (ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).toString().equals("jujutsucraft:kusakabe_yatsuya"))
					|| (ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).toString().equals("jujutsucraft:fushiguro_megumi_shibuya"))
					|| (ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).toString().equals("jujutsucraft:hakari_kinji"))
					|| (ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).toString().equals("jujutsucraft:okkotsu_yuta"))
					|| (ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).toString().equals("jujutsucraft:nanami_kento"))
					|| (ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).toString().equals("jujutsucraft:nishimiya_momo"))
					|| (ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).toString().equals("jujutsucraft:fushiguro_megumi"))
					|| (ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).toString().equals("minepiece:ace_1"))
					|| (ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).toString().equals("minepiece:sabo"))
					|| (ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).toString().equals("minepiece:bepo"))
					|| (ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).toString().equals("minepiece:coby"))
					|| (ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).toString().equals("minepiece:jinbe"))
					|| (ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).toString().equals("minepiece:perona"))
					|| (ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).toString().equals("minepiece:franky"))
					|| (ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).toString().equals("minepiece:kizaru"))
					|| (ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).toString().equals("minepiece:sentomaru"))
					|| (ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).toString().equals("minepiece:zoro_onigashima"))
					|| (ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).toString().equals("minepiece:zoro_2_years_later"))
					|| (ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).toString().equals("minepiece:zoro_onigashima"))
					|| (ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).toString().equals("minepiece:zoro_2_years_later"))
					|| (ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).toString().equals("minepiece:zoro_onigashima"))
					|| (ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).toString().equals("minepiece:fujitora"))
					|| (ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).toString().equals("minepiece:yamato"))
					|| (ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).toString().equals("minepiece:kuma"))
)) {

			// With KILL true, a listed entity ends this tick with zhoushushi false, even though
			// the default block set it to true earlier in the same call.
			if (ButterflyfairyModVariables.WorldVariables.get(world).KILL) {
				entity.getPersistentData().m_128379_("zhoushushi", (false));
			} else {
				entity.getPersistentData().m_128379_("zhoushushi", (true));
			}
		}

		// A second id list under the same KILL rule. Because it comes after the first list, it
		// decides the final value for these types.
		if (
 ((ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).toString().equals("kimetsunoyaiba:tomioka"))
					|| (ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).toString().equals("kimetsunoyaiba:shinazugawa"))
					|| (ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).toString().equals("kimetsunoyaiba:kanae"))
					|| (ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).toString().equals("kimetsunoyaiba:kocho"))
					|| (ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).toString().equals("kimetsunoyaiba:iguro"))
					|| (ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).toString().equals("kimetsunoyaiba:muichiro"))
					|| (ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).toString().equals("kimetsunoyaiba:uzui"))
					|| (ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).toString().equals("kimetsunoyaiba:rengoku"))
					|| (ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).toString().equals("kimetsunoyaiba:zenitsu"))
					|| (ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).toString().equals("kimetsunoyaiba:inosuke"))
					|| (ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).toString().equals("kimetsunoyaiba:kanawo"))
					|| (ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).toString().equals("kimetsunoyaiba:urokodaki"))
					|| (ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).toString().equals("kimetsunoyaiba:tanjiro"))
					|| (ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).toString().equals("kimetsunoyaiba:demon_slayer"))
					|| (ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).toString().equals("kimetsunoyaiba:yoriichi"))
					|| (ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).toString().equals("kimetsunoyaiba:michikatsu"))
)) {
			// Same KILL mapping as above: true gives false and false gives true. The magic flag is
			// not touched here.
			if (ButterflyfairyModVariables.WorldVariables.get(world).KILL) {
				entity.getPersistentData().m_128379_("zhoushushi", (false));
			} else {
				entity.getPersistentData().m_128379_("zhoushushi", (true));
			}
		}

		// Checked last, so an entity tagged Pirate or Marine has zhoushushi decided by KILL alone,
		// whatever any earlier block wrote. Only zhoushushi changes; magic keeps any value set
		// above.
		if ((entity.getPersistentData().m_128471_("Pirate")) || ((entity.getPersistentData().m_128471_("Marine")))) {
			if (ButterflyfairyModVariables.WorldVariables.get(world).KILL) {
				entity.getPersistentData().m_128379_("zhoushushi", (false));
			} else {
				entity.getPersistentData().m_128379_("zhoushushi", (true));
			}
		}
	}
}
