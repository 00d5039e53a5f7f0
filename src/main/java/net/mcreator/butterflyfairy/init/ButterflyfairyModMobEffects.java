/*
 * Declares fourteen mob effects under the butterflyfairy namespace in a deferred registry. Nothing
 * is built until Forge fires the effect registry event, and then each supplier makes one instance.
 * The static RegistryObject fields are the handles that other code uses, and calling get() on one
 * before that event fails.
 */
package net.mcreator.butterflyfairy.init;

import net.mcreator.butterflyfairy.potion.C1MobEffect;
import net.mcreator.butterflyfairy.potion.CALCULATE1MobEffect;
import net.mcreator.butterflyfairy.potion.CONTROLLERMobEffect;
import net.mcreator.butterflyfairy.potion.Damage2MobEffect;
import net.mcreator.butterflyfairy.potion.DoublejumMobEffect;
import net.mcreator.butterflyfairy.potion.DoublejumppotionMobEffect;
import net.mcreator.butterflyfairy.potion.FlyingMobEffect;
import net.mcreator.butterflyfairy.potion.HurtMobEffect;
import net.mcreator.butterflyfairy.potion.IllegalfairyMobEffect;
import net.mcreator.butterflyfairy.potion.Null1MobEffect;
import net.mcreator.butterflyfairy.potion.ParticlespawnMobEffect;
import net.mcreator.butterflyfairy.potion.SOUND2MobEffect;
import net.mcreator.butterflyfairy.potion.SoundMobEffect;
import net.mcreator.butterflyfairy.potion.TexturetransformMobEffect;
import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ButterflyfairyModMobEffects {
	/**
	 * REGISTRY only takes effect once it is attached to the mod event bus. The namespace string
	 * here fixes the prefix of every id below, such as butterflyfairy:flying.
	 */
	public static final DeferredRegister<MobEffect> REGISTRY = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "butterflyfairy");
	/**
	 * Each lambda runs during registration at startup, before any world exists, so each effect's
	 * constructor runs with no world loaded.
	 */
	public static final RegistryObject<MobEffect> FLYING = REGISTRY.register("flying", () -> new FlyingMobEffect());
	public static final RegistryObject<MobEffect> TEXTURETRANSFORM = REGISTRY.register("texturetransform", () -> new TexturetransformMobEffect());
	public static final RegistryObject<MobEffect> DOUBLEJUM = REGISTRY.register("doublejum", () -> new DoublejumMobEffect());
	public static final RegistryObject<MobEffect> DOUBLEJUMPPOTION = REGISTRY.register("doublejumppotion", () -> new DoublejumppotionMobEffect());
	public static final RegistryObject<MobEffect> HURT = REGISTRY.register("hurt", () -> new HurtMobEffect());
	public static final RegistryObject<MobEffect> PARTICLESPAWN = REGISTRY.register("particlespawn", () -> new ParticlespawnMobEffect());
	public static final RegistryObject<MobEffect> SOUND = REGISTRY.register("sound", () -> new SoundMobEffect());
	/**
	 * The id strings are the public names, for example butterflyfairy:null_1 in commands. Renaming
	 * one changes the id that commands and data look up.
	 */
	public static final RegistryObject<MobEffect> NULL_1 = REGISTRY.register("null_1", () -> new Null1MobEffect());
	public static final RegistryObject<MobEffect> SOUND_2 = REGISTRY.register("sound_2", () -> new SOUND2MobEffect());
	public static final RegistryObject<MobEffect> DAMAGE_2 = REGISTRY.register("damage_2", () -> new Damage2MobEffect());
	public static final RegistryObject<MobEffect> CALCULATE_1 = REGISTRY.register("calculate_1", () -> new CALCULATE1MobEffect());
	public static final RegistryObject<MobEffect> ILLEGALFAIRY = REGISTRY.register("illegalfairy", () -> new IllegalfairyMobEffect());
	public static final RegistryObject<MobEffect> CONTROLLER = REGISTRY.register("controller", () -> new CONTROLLERMobEffect());
	public static final RegistryObject<MobEffect> C_1 = REGISTRY.register("c_1", () -> new C1MobEffect());
}
