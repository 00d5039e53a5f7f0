/*
 * At client setup, ties the RTRE menu type to the RtreScreen constructor, so opening that menu
 * shows this screen.
 */
package net.mcreator.butterflyfairy.init;

import net.mcreator.butterflyfairy.client.gui.RtreScreen;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ButterflyfairyModScreens {
	@SubscribeEvent
	public static void clientLoad(FMLClientSetupEvent event) {
		// enqueueWork defers the call to the main thread, because the setup handlers of different
		// mods run in parallel.
		event.enqueueWork(() -> {
			MenuScreens.m_96206_(ButterflyfairyModMenus.RTRE.get(), RtreScreen::new);
		});
	}
}
