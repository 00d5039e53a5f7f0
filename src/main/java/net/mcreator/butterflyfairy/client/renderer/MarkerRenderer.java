/*
 * Renders this entity with the shared missile model and a fixed texture path, using a small
 * shadow.
 */
package net.mcreator.butterflyfairy.client.renderer;

import net.mcreator.butterflyfairy.client.model.Modelmissile_Converted;
import net.mcreator.butterflyfairy.entity.MarkerEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class MarkerRenderer extends MobRenderer<MarkerEntity, Modelmissile_Converted<MarkerEntity>> {
	public MarkerRenderer(EntityRendererProvider.Context context) {
		// Builds the model from Modelmissile_Converted.LAYER_LOCATION through the context; 0.05f
		// is the shadow radius passed to MobRenderer.
		super(context, new Modelmissile_Converted<MarkerEntity>(context.m_174023_(Modelmissile_Converted.LAYER_LOCATION)), 0.05f);
	}

	@Override
	public ResourceLocation m_5478_(MarkerEntity entity) {
		// The same path is returned no matter which instance is passed.
		return new ResourceLocation("butterflyfairy:textures/entities/null.png");
	}
}
