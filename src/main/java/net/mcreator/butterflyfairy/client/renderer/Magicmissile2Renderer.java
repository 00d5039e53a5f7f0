package net.mcreator.butterflyfairy.client.renderer;

import net.mcreator.butterflyfairy.client.model.Modelmissile_Converted;
import net.mcreator.butterflyfairy.entity.Magicmissile2Entity;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * Magicmissile2Entity is a projectile, not a Mob, so this is a plain EntityRenderer holding its own
 * Modelmissile_Converted baked from the shared LAYER_LOCATION.
 */
public class Magicmissile2Renderer extends EntityRenderer<Magicmissile2Entity> {
	private final Modelmissile_Converted<Magicmissile2Entity> model;

	public Magicmissile2Renderer(EntityRendererProvider.Context context) {
		super(context);
		model = new Modelmissile_Converted<>(context.m_174023_(Modelmissile_Converted.LAYER_LOCATION));
	}

	@Override
	public ResourceLocation m_5478_(Magicmissile2Entity entity) {
		return new ResourceLocation("butterflyfairy:textures/entities/null.png");
	}
}
