/*
 * Renders this entity with the shared missile model and a fixed texture path, with the widest
 * shadow among these renderers.
 */
package net.mcreator.butterflyfairy.client.renderer;

import net.mcreator.butterflyfairy.client.model.Modelmissile_Converted;
import net.mcreator.butterflyfairy.entity.Targeta2Entity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class Targeta2Renderer extends MobRenderer<Targeta2Entity, Modelmissile_Converted<Targeta2Entity>> {
	public Targeta2Renderer(EntityRendererProvider.Context context) {
		// Builds the model from Modelmissile_Converted.LAYER_LOCATION through the context; the
		// shadow radius is 0.2f.
		super(context, new Modelmissile_Converted<Targeta2Entity>(context.m_174023_(Modelmissile_Converted.LAYER_LOCATION)), 0.2f);
	}

	@Override
	public ResourceLocation m_5478_(Targeta2Entity entity) {
		// The entity argument is ignored, so all instances share this path.
		return new ResourceLocation("butterflyfairy:textures/entities/null.png");
	}
}
