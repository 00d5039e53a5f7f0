/*
 * Renders this entity with the shared missile model and a single fixed texture path, regardless of
 * the instance.
 */
package net.mcreator.butterflyfairy.client.renderer;

import net.mcreator.butterflyfairy.client.model.Modelmissile_Converted;
import net.mcreator.butterflyfairy.entity.Magicmiss2Entity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class Magicmiss2Renderer extends MobRenderer<Magicmiss2Entity, Modelmissile_Converted<Magicmiss2Entity>> {
	public Magicmiss2Renderer(EntityRendererProvider.Context context) {
		// Builds the model from Modelmissile_Converted.LAYER_LOCATION through the context; 0.1f is
		// the shadow radius, larger than that of most sibling missile renderers.
		super(context, new Modelmissile_Converted<Magicmiss2Entity>(context.m_174023_(Modelmissile_Converted.LAYER_LOCATION)), 0.1f);
	}

	@Override
	public ResourceLocation m_5478_(Magicmiss2Entity entity) {
		// The entity argument is ignored.
		return new ResourceLocation("butterflyfairy:textures/entities/null.png");
	}
}
