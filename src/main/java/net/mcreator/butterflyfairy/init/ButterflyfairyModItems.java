/*
 * Registers the mod's two items, core and blocl, through a deferred register in the
 * "butterflyfairy" namespace. The item instances are created by the suppliers during the item
 * registry event, once REGISTRY is attached to the mod event bus.
 */
package net.mcreator.butterflyfairy.init;

import net.mcreator.butterflyfairy.item.BloclItem;
import net.mcreator.butterflyfairy.item.CoreItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ButterflyfairyModItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS,
			"butterflyfairy");

	/**
	 * Registry id butterflyfairy:core; CORE.get() is only valid after item registration has run.
	 */
	public static final RegistryObject<Item> CORE = ButterflyfairyModItems.REGISTRY.register("core",
			() -> new CoreItem());

	public static final RegistryObject<Item> BLOCL = ButterflyfairyModItems.REGISTRY.register("blocl",
			() -> new BloclItem());
}
