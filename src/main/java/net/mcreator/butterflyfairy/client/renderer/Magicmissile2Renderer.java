package net.mcreator.butterflyfairy.client.renderer;

import net.mcreator.butterflyfairy.entity.Magicmissile2Entity;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * Magicmissile2Entity is a projectile, not a Mob, so this is a plain EntityRenderer that only names
 * its texture.
 */
public class Magicmissile2Renderer extends EntityRenderer<Magicmissile2Entity> {
	public Magicmissile2Renderer(EntityRendererProvider.Context context) {
		super(context);
	}

	@Override
	public ResourceLocation m_5478_(Magicmissile2Entity entity) {
		return new ResourceLocation("butterflyfairy:textures/entities/null.png");
	}
}
