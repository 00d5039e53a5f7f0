// Stand-in for Forge's ForgeRegistries: the registries the mod uses, with the vanilla entries it names.
package net.minecraftforge.registries;

import java.util.List;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;

public class ForgeRegistries {
	public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = new ForgeRegistry<>("sound_event", SoundEvent::m_262824_);
	public static final IForgeRegistry<MobEffect> MOB_EFFECTS = new ForgeRegistry<>("mob_effect", null);
	public static final IForgeRegistry<ParticleType<?>> PARTICLE_TYPES = new ForgeRegistry<>("particle_type", null);
	/**
	 * Nothing in this class fills ITEMS or MENU_TYPES with vanilla entries, unlike Forge's
	 * registries, which hold all of them.
	 */
	public static final IForgeRegistry<Item> ITEMS = new ForgeRegistry<>("item", null);
	public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = new ForgeRegistry<>("entity_type", null);
	public static final IForgeRegistry<MenuType<?>> MENU_TYPES = new ForgeRegistry<>("menu", null);
	/** The order in which the loader fires the registry events. */
	public static final List<IForgeRegistry<?>> ALL = List.of(SOUND_EVENTS, MOB_EFFECTS, PARTICLE_TYPES, ITEMS, ENTITY_TYPES, MENU_TYPES);

	static {
		MobEffects.registerVanilla(MOB_EFFECTS);
		ParticleTypes.registerVanilla(PARTICLE_TYPES);
		EntityType.registerVanilla(ENTITY_TYPES);
	}

	public static ResourceLocation vanilla(String path) {
		return new ResourceLocation("minecraft", path);
	}
}
