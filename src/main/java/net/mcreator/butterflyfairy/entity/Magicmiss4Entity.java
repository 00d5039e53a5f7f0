/*
 * Apart from spawn setup, the superclass behaviour is left untouched. The offspring and attribute
 * code match the sibling mob classes.
 */
package net.mcreator.butterflyfairy.entity;

import javax.annotation.Nullable;

import net.mcreator.butterflyfairy.init.ButterflyfairyModEntities;
import net.mcreator.butterflyfairy.procedures.ManatorydespawnProcedure;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraftforge.network.PlayMessages;

/**
 * Tamed helper mob with no tick of its own (StrongdeceelerateProcedure drives it); finalizeSpawn
 * queues its removal through ManatorydespawnProcedure.
 */
public class Magicmiss4Entity extends TamableAnimal {
	/**
	 * The packet is not read; construction always goes through the registered MAGICMISS_4 type.
	 */
	public Magicmiss4Entity(PlayMessages.SpawnEntity packet, Level world) {
		this(ButterflyfairyModEntities.MAGICMISS_4.get(), world);
	}

	public Magicmiss4Entity(EntityType<Magicmiss4Entity> type, Level world) {
		super(type, world);
	}

	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData livingdata, @Nullable CompoundTag tag) {
		// The superclass finishes its setup first, and its result is kept so it can be returned
		// unchanged.
		SpawnGroupData retval = super.m_6518_(world, difficulty, reason, livingdata, tag);
		// Runs once per m_6518_ call rather than on every step. It is given the
		// ServerLevelAccessor that was passed in, not this entity's own level.
		ManatorydespawnProcedure.execute(world, this);
		return retval;
	}

	@Override
	public AgeableMob m_142606_(ServerLevel serverWorld, AgeableMob ageable) {
		// Offspring is a fresh MAGICMISS_4 entity; ageable is not used.
		return ButterflyfairyModEntities.MAGICMISS_4.get().m_20615_(serverWorld);
	}

	public static void init() {
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Starts from the builder returned by Mob.m_21552_ and overrides two attributes with 0.3
		// and 10. Each m_22268_ result is reassigned, so the chained builder is the one returned.
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.3);
		builder = builder.m_22268_(Attributes.f_22276_, 10);
		return builder;
	}
}
