/*
 * Renders this entity with the shared missile model and a fixed texture path, using a moderate
 * shadow.
 */
package net.mcreator.butterflyfairy.client.renderer;

import net.mcreator.butterflyfairy.client.model.Modelmissile_Converted;
import net.mcreator.butterflyfairy.entity.TargetaEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class TargetaRenderer extends MobRenderer<TargetaEntity, Modelmissile_Converted<TargetaEntity>> {
	public TargetaRenderer(EntityRendererProvider.Context context) {
		// Builds the model from Modelmissile_Converted.LAYER_LOCATION through the context; 0.1f is
		// the shadow radius handed to MobRenderer.
		super(context, new Modelmissile_Converted<TargetaEntity>(context.m_174023_(Modelmissile_Converted.LAYER_LOCATION)), 0.1f);
	}

	@Override
	public ResourceLocation m_5478_(TargetaEntity entity) {
		// Every instance gets the same path, since the entity is not read.
		return new ResourceLocation("butterflyfairy:textures/entities/null.png");
	}
}
