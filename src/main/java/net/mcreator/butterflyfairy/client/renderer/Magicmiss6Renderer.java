/*
 * Renders this entity with the shared missile model, a fixed texture path and a very small shadow.
 */
package net.mcreator.butterflyfairy.client.renderer;

import net.mcreator.butterflyfairy.client.model.Modelmissile_Converted;
import net.mcreator.butterflyfairy.entity.Magicmiss6Entity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class Magicmiss6Renderer extends MobRenderer<Magicmiss6Entity, Modelmissile_Converted<Magicmiss6Entity>> {
	public Magicmiss6Renderer(EntityRendererProvider.Context context) {
		// Builds the model from Modelmissile_Converted.LAYER_LOCATION through the context; 0.01f
		// is the shadow radius handed to MobRenderer.
		super(context, new Modelmissile_Converted<Magicmiss6Entity>(context.m_174023_(Modelmissile_Converted.LAYER_LOCATION)), 0.01f);
	}

	@Override
	public ResourceLocation m_5478_(Magicmiss6Entity entity) {
		// Every instance gets this path, since the entity is never read.
		return new ResourceLocation("butterflyfairy:textures/entities/null.png");
	}
}
