/*
 * Runs on the client mod bus only and hands the game the layer definitions for two models, so
 * renderers can bake them by layer location.
 */
package net.mcreator.butterflyfairy.init;

import net.mcreator.butterflyfairy.client.model.Modelbody_Converted;
import net.mcreator.butterflyfairy.client.model.Modelmissile_Converted;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ButterflyfairyModModels {
	@SubscribeEvent
	public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
		// Each entry maps a model's LAYER_LOCATION to its createBodyLayer factory. Baking a
		// location that is missing here fails at lookup.
		event.registerLayerDefinition(Modelbody_Converted.LAYER_LOCATION, Modelbody_Converted::createBodyLayer);
		event.registerLayerDefinition(Modelmissile_Converted.LAYER_LOCATION, Modelmissile_Converted::createBodyLayer);
	}
}
