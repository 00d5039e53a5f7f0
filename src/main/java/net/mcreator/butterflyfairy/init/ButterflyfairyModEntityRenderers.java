/*
 * Binds each entity type from ButterflyfairyModEntities to the constructor of its renderer,
 * including MAGICMISSILE_2, so all eleven types are covered. Because the subscriber is limited to
 * Dist.CLIENT, this class and the renderer classes it references are only loaded on the physical
 * client, and a dedicated server never touches them.
 */
package net.mcreator.butterflyfairy.init;

import net.mcreator.butterflyfairy.client.renderer.CubicsoundreductorRenderer;
import net.mcreator.butterflyfairy.client.renderer.Magicmiss2Renderer;
import net.mcreator.butterflyfairy.client.renderer.Magicmiss3Renderer;
import net.mcreator.butterflyfairy.client.renderer.Magicmiss4Renderer;
import net.mcreator.butterflyfairy.client.renderer.Magicmiss5Renderer;
import net.mcreator.butterflyfairy.client.renderer.Magicmiss6Renderer;
import net.mcreator.butterflyfairy.client.renderer.MagicmissRenderer;
import net.mcreator.butterflyfairy.client.renderer.Magicmissile2Renderer;
import net.mcreator.butterflyfairy.client.renderer.MarkerRenderer;
import net.mcreator.butterflyfairy.client.renderer.Targeta2Renderer;
import net.mcreator.butterflyfairy.client.renderer.TargetaRenderer;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ButterflyfairyModEntityRenderers {
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// The constructor references are factories that Forge calls later with a renderer context
		// when it builds the renderers. The get() calls succeed because this event fires after
		// entity types are registered.
		event.registerEntityRenderer(ButterflyfairyModEntities.MAGICMISSILE_2.get(), Magicmissile2Renderer::new);
		event.registerEntityRenderer(ButterflyfairyModEntities.MAGICMISS.get(), MagicmissRenderer::new);
		event.registerEntityRenderer(ButterflyfairyModEntities.MAGICMISS_2.get(), Magicmiss2Renderer::new);
		event.registerEntityRenderer(ButterflyfairyModEntities.TARGETA.get(), TargetaRenderer::new);
		event.registerEntityRenderer(ButterflyfairyModEntities.TARGETA_2.get(), Targeta2Renderer::new);
		event.registerEntityRenderer(ButterflyfairyModEntities.MAGICMISS_3.get(), Magicmiss3Renderer::new);
		event.registerEntityRenderer(ButterflyfairyModEntities.MARKER.get(), MarkerRenderer::new);
		event.registerEntityRenderer(ButterflyfairyModEntities.CUBICSOUNDREDUCTOR.get(), CubicsoundreductorRenderer::new);
		event.registerEntityRenderer(ButterflyfairyModEntities.MAGICMISS_4.get(), Magicmiss4Renderer::new);
		event.registerEntityRenderer(ButterflyfairyModEntities.MAGICMISS_5.get(), Magicmiss5Renderer::new);
		event.registerEntityRenderer(ButterflyfairyModEntities.MAGICMISS_6.get(), Magicmiss6Renderer::new);
	}
}
