/*
 * Renders this entity with the shared missile model, a fixed texture path and a very small shadow.
 */
package net.mcreator.butterflyfairy.client.renderer;

import net.mcreator.butterflyfairy.client.model.Modelmissile_Converted;
import net.mcreator.butterflyfairy.entity.Magicmiss4Entity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class Magicmiss4Renderer extends MobRenderer<Magicmiss4Entity, Modelmissile_Converted<Magicmiss4Entity>> {
	public Magicmiss4Renderer(EntityRendererProvider.Context context) {
		// Builds the model from Modelmissile_Converted.LAYER_LOCATION through the context; 0.01f
		// is the shadow radius, the smallest used among these renderers.
		super(context, new Modelmissile_Converted<Magicmiss4Entity>(context.m_174023_(Modelmissile_Converted.LAYER_LOCATION)), 0.01f);
	}

	@Override
	public ResourceLocation m_5478_(Magicmiss4Entity entity) {
		// The same path is returned for every instance; the entity is not read.
		return new ResourceLocation("butterflyfairy:textures/entities/null.png");
	}
}
