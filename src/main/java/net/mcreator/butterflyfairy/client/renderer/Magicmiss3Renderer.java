/*
 * Renders this entity with the shared missile model and one texture path that does not depend on
 * the instance.
 */
package net.mcreator.butterflyfairy.client.renderer;

import net.mcreator.butterflyfairy.client.model.Modelmissile_Converted;
import net.mcreator.butterflyfairy.entity.Magicmiss3Entity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class Magicmiss3Renderer extends MobRenderer<Magicmiss3Entity, Modelmissile_Converted<Magicmiss3Entity>> {
	public Magicmiss3Renderer(EntityRendererProvider.Context context) {
		// Builds the model from Modelmissile_Converted.LAYER_LOCATION through the context; the
		// shadow radius passed to MobRenderer is 0.05f.
		super(context, new Modelmissile_Converted<Magicmiss3Entity>(context.m_174023_(Modelmissile_Converted.LAYER_LOCATION)), 0.05f);
	}

	@Override
	public ResourceLocation m_5478_(Magicmiss3Entity entity) {
		// The entity argument is unused, so every instance gets this path.
		return new ResourceLocation("butterflyfairy:textures/entities/null.png");
	}
}
