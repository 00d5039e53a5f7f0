/*
 * Apart from running Flyingspear2Procedure after each inherited m_6075_ step, it keeps the
 * superclass behaviour. Its constructors, offspring and attributes follow the same pattern as the
 * other helper mobs.
 */
package net.mcreator.butterflyfairy.entity;

import net.mcreator.butterflyfairy.init.ButterflyfairyModEntities;
import net.mcreator.butterflyfairy.procedures.Flyingspear2Procedure;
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
 * Tamed helper mob whose base tick runs Flyingspear2Procedure.
 */
public class Magicmiss6Entity extends TamableAnimal {
	/**
	 * The packet argument is not used; MAGICMISS_6 from the registry supplies the type.
	 */
	public Magicmiss6Entity(PlayMessages.SpawnEntity packet, Level world) {
		this(ButterflyfairyModEntities.MAGICMISS_6.get(), world);
	}

	public Magicmiss6Entity(EntityType<Magicmiss6Entity> type, Level world) {
		super(type, world);
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		// super.m_6075_() runs first, so the coordinates passed in are current for this step.
		Flyingspear2Procedure.execute(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), this);
	}

	@Override
	public AgeableMob m_142606_(ServerLevel serverWorld, AgeableMob ageable) {
		// Offspring is a new MAGICMISS_6 entity; ageable is not consulted.
		return ButterflyfairyModEntities.MAGICMISS_6.get().m_20615_(serverWorld);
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
