/*
 * Registers one menu type, butterflyfairy:rtre, in a deferred menu registry, so the RTRE handle
 * can later be resolved to open RtreMenu containers.
 */
package net.mcreator.butterflyfairy.init;

import net.mcreator.butterflyfairy.world.inventory.RtreMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ButterflyfairyModMenus {
	public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "butterflyfairy");
	/**
	 * IForgeMenuType.create lets the RtreMenu constructor also receive the buffer of extra data
	 * sent when the menu opens.
	 */
	public static final RegistryObject<MenuType<RtreMenu>> RTRE = REGISTRY.register("rtre", () -> IForgeMenuType.create(RtreMenu::new));
}
