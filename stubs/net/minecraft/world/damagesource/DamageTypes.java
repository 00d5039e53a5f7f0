// Stand-in for Minecraft's DamageTypes keys the mod names.
package net.minecraft.world.damagesource;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * Holds five keys, where Minecraft's DamageTypes declares many more.
 */
public interface DamageTypes {
	ResourceKey<DamageType> f_268464_ = key("player_attack");
	ResourceKey<DamageType> f_268566_ = key("mob_attack");
	ResourceKey<DamageType> f_268612_ = key("in_wall");
	ResourceKey<DamageType> f_268613_ = key("cramming");
	ResourceKey<DamageType> f_268631_ = key("generic");

	private static ResourceKey<DamageType> key(String name) {
		return ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation(name));
	}
}
