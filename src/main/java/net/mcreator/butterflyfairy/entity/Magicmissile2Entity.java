/*
 * Both overrides call the AbstractArrow implementation first. So the base arrow's flight and
 * block-hit handling still happen before the procedures add their own effects.
 */
package net.mcreator.butterflyfairy.entity;

import net.mcreator.butterflyfairy.init.ButterflyfairyModEntities;
import net.mcreator.butterflyfairy.procedures.Magicmissile2ProjectileHitsBlock2Procedure;
import net.mcreator.butterflyfairy.procedures.Magicmissile2WhileProjectileFlyingTickProcedure;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.PlayMessages;

/**
 * Projectile that runs Magicmissile2WhileProjectileFlyingTickProcedure every tick and
 * Magicmissile2ProjectileHitsBlock2Procedure when it hits a block.
 */
public class Magicmissile2Entity extends AbstractArrow {
	public Magicmissile2Entity(PlayMessages.SpawnEntity packet, Level world) {
		this(ButterflyfairyModEntities.MAGICMISSILE_2.get(), world);
	}

	/**
	 * The wildcard type lets an EntityType of a subclass be passed as well.
	 */
	public Magicmissile2Entity(EntityType<? extends Magicmissile2Entity> type, Level world) {
		super(type, world);
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		// Coordinates are read after super.m_8119_(), so they reflect this tick's movement.
		Magicmissile2WhileProjectileFlyingTickProcedure.execute(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), this);
	}

	@Override
	protected void m_8060_(BlockHitResult blockHitResult) {
		super.m_8060_(blockHitResult);
		// Only this entity is passed, so the procedure has to read position and level from it.
		Magicmissile2ProjectileHitsBlock2Procedure.execute(this);
	}

	@Override
	protected ItemStack m_7941_() {
		// Returns the shared ItemStack.f_41583_ constant rather than a new stack.
		return ItemStack.f_41583_;
	}
}
