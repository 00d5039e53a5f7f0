/*
 * Declares eleven sound events for the butterflyfairy namespace in a deferred registry. Each
 * supplier builds its event only when Forge fires the sound registry event. Other code plays a
 * sound through its RegistryObject handle.
 */
package net.mcreator.butterflyfairy.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ButterflyfairyModSounds {
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "butterflyfairy");
	/**
	 * The ResourceLocation is built from the same path as the registry name, so the event's
	 * location equals its id, butterflyfairy:hit here. Clients look that key up in the mod's
	 * sounds.json, and a mismatch or a missing entry leaves the sound silent.
	 */
	public static final RegistryObject<SoundEvent> HIT = REGISTRY.register("hit", () -> SoundEvent.m_262824_(new ResourceLocation("butterflyfairy", "hit")));
	public static final RegistryObject<SoundEvent> SWORD = REGISTRY.register("sword", () -> SoundEvent.m_262824_(new ResourceLocation("butterflyfairy", "sword")));
	public static final RegistryObject<SoundEvent> XIAOHUDIESOUND = REGISTRY.register("xiaohudiesound", () -> SoundEvent.m_262824_(new ResourceLocation("butterflyfairy", "xiaohudiesound")));
	public static final RegistryObject<SoundEvent> C = REGISTRY.register("c", () -> SoundEvent.m_262824_(new ResourceLocation("butterflyfairy", "c")));
	public static final RegistryObject<SoundEvent> STRONGHIT = REGISTRY.register("stronghit", () -> SoundEvent.m_262824_(new ResourceLocation("butterflyfairy", "stronghit")));
	public static final RegistryObject<SoundEvent> MAG = REGISTRY.register("mag", () -> SoundEvent.m_262824_(new ResourceLocation("butterflyfairy", "mag")));
	public static final RegistryObject<SoundEvent> BLOW = REGISTRY.register("blow", () -> SoundEvent.m_262824_(new ResourceLocation("butterflyfairy", "blow")));
	public static final RegistryObject<SoundEvent> LIGHTING2 = REGISTRY.register("lighting2", () -> SoundEvent.m_262824_(new ResourceLocation("butterflyfairy", "lighting2")));
	public static final RegistryObject<SoundEvent> ELECTRIC = REGISTRY.register("electric", () -> SoundEvent.m_262824_(new ResourceLocation("butterflyfairy", "electric")));
	public static final RegistryObject<SoundEvent> CRASH = REGISTRY.register("crash", () -> SoundEvent.m_262824_(new ResourceLocation("butterflyfairy", "crash")));
	/**
	 * Every factory passes its location to SoundEvent.m_262824_, so all eleven events are made the
	 * same way and differ only in their path.
	 */
	public static final RegistryObject<SoundEvent> GUARD1 = REGISTRY.register("guard1", () -> SoundEvent.m_262824_(new ResourceLocation("butterflyfairy", "guard1")));
}
