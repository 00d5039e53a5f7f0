/*
 * Renders the entity with the shared missile model and one fixed texture path, using a small
 * shadow; the texture choice never reads the entity.
 */
package net.mcreator.butterflyfairy.client.renderer;

import net.mcreator.butterflyfairy.client.model.Modelmissile_Converted;
import net.mcreator.butterflyfairy.entity.CubicsoundreductorEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class CubicsoundreductorRenderer extends MobRenderer<CubicsoundreductorEntity, Modelmissile_Converted<CubicsoundreductorEntity>> {
	public CubicsoundreductorRenderer(EntityRendererProvider.Context context) {
		// Builds the model from what context.m_174023_ returns for
		// Modelmissile_Converted.LAYER_LOCATION; 0.05f is the shadow radius handed to MobRenderer.
		super(context, new Modelmissile_Converted<CubicsoundreductorEntity>(context.m_174023_(Modelmissile_Converted.LAYER_LOCATION)), 0.05f);
	}

	@Override
	public ResourceLocation m_5478_(CubicsoundreductorEntity entity) {
		// The same path is returned for every instance, whatever its state.
		return new ResourceLocation("butterflyfairy:textures/entities/null.png");
	}
}
