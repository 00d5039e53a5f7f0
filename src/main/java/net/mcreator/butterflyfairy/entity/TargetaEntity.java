/*
 * One of three mob types driven by MarkerOnEntityTickUpdateProcedure, alongside MarkerEntity and
 * Targeta2Entity; only the registered TARGETA type sets it apart.
 */
package net.mcreator.butterflyfairy.entity;

import net.mcreator.butterflyfairy.init.ButterflyfairyModEntities;
import net.mcreator.butterflyfairy.procedures.MarkerOnEntityTickUpdateProcedure;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.PlayMessages;

/**
 * Tamed helper mob whose base tick runs MarkerOnEntityTickUpdateProcedure.
 */
public class TargetaEntity extends TamableAnimal {
	/**
	 * The packet is not used; TARGETA from the registry gives the type.
	 */
	public TargetaEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(ButterflyfairyModEntities.TARGETA.get(), world);
	}

	public TargetaEntity(EntityType<TargetaEntity> type, Level world) {
		super(type, world);
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		// Called after super.m_6075_() with just the level and this entity, so the procedure works
		// from the entity's state as the inherited step left it.
		MarkerOnEntityTickUpdateProcedure.execute(this.m_9236_(), this);
	}

	@Override
	public AgeableMob m_142606_(ServerLevel serverWorld, AgeableMob ageable) {
		// A new TARGETA entity is created in serverWorld; ageable plays no part.
		return ButterflyfairyModEntities.TARGETA.get().m_20615_(serverWorld);
	}

	public static void init() {
	}

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.3);
		builder = builder.m_22268_(Attributes.f_22276_, 10);
		return builder;
	}
}
