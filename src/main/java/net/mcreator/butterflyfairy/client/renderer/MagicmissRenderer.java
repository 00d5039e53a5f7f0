/*
 * Renders this entity with the shared missile model, a fixed texture path and a very small shadow.
 */
package net.mcreator.butterflyfairy.client.renderer;

import net.mcreator.butterflyfairy.client.model.Modelmissile_Converted;
import net.mcreator.butterflyfairy.entity.MagicmissEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class MagicmissRenderer extends MobRenderer<MagicmissEntity, Modelmissile_Converted<MagicmissEntity>> {
	public MagicmissRenderer(EntityRendererProvider.Context context) {
		// Builds the model from Modelmissile_Converted.LAYER_LOCATION through the context; the
		// shadow radius is 0.01f.
		super(context, new Modelmissile_Converted<MagicmissEntity>(context.m_174023_(Modelmissile_Converted.LAYER_LOCATION)), 0.01f);
	}

	@Override
	public ResourceLocation m_5478_(MagicmissEntity entity) {
		// The entity argument plays no part, so the result is identical for all instances.
		return new ResourceLocation("butterflyfairy:textures/entities/null.png");
	}
}
