/*
 * Renders this entity with the shared missile model, a fixed texture path and a very small shadow.
 */
package net.mcreator.butterflyfairy.client.renderer;

import net.mcreator.butterflyfairy.client.model.Modelmissile_Converted;
import net.mcreator.butterflyfairy.entity.Magicmiss5Entity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class Magicmiss5Renderer extends MobRenderer<Magicmiss5Entity, Modelmissile_Converted<Magicmiss5Entity>> {
	public Magicmiss5Renderer(EntityRendererProvider.Context context) {
		// Builds the model from Modelmissile_Converted.LAYER_LOCATION through the context; the
		// shadow radius passed on is 0.01f.
		super(context, new Modelmissile_Converted<Magicmiss5Entity>(context.m_174023_(Modelmissile_Converted.LAYER_LOCATION)), 0.01f);
	}

	@Override
	public ResourceLocation m_5478_(Magicmiss5Entity entity) {
		// The entity argument is ignored, so all instances share this path.
		return new ResourceLocation("butterflyfairy:textures/entities/null.png");
	}
}
