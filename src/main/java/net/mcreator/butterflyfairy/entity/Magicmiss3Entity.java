/*
 * Mob counterpart to the Magicmissile3 logic. The superclass finishes each m_6075_ step before the
 * procedure is handed the level, the current coordinates and this entity.
 */
package net.mcreator.butterflyfairy.entity;

import net.mcreator.butterflyfairy.init.ButterflyfairyModEntities;
import net.mcreator.butterflyfairy.procedures.Magicmissile3WhileProjectileFlyingTickProcedure;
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
 * Tamed helper mob whose base tick runs Magicmissile3WhileProjectileFlyingTickProcedure.
 */
public class Magicmiss3Entity extends TamableAnimal {
	/**
	 * Packet data is not used here; the entity is built from the registered MAGICMISS_3 type
	 * exactly as the second constructor would build it.
	 */
	public Magicmiss3Entity(PlayMessages.SpawnEntity packet, Level world) {
		this(ButterflyfairyModEntities.MAGICMISS_3.get(), world);
	}

	public Magicmiss3Entity(EntityType<Magicmiss3Entity> type, Level world) {
		super(type, world);
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		// Running after super means the procedure sees this step's final position and can act on
		// state the superclass has already updated.
		Magicmissile3WhileProjectileFlyingTickProcedure.execute(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), this);
	}

	@Override
	public AgeableMob m_142606_(ServerLevel serverWorld, AgeableMob ageable) {
		// Returns a fresh MAGICMISS_3 entity; no data from either parent is copied, and ageable is
		// ignored.
		return ButterflyfairyModEntities.MAGICMISS_3.get().m_20615_(serverWorld);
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
