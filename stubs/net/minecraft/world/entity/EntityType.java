// Stand-in for Minecraft's EntityType: a factory and a size; create and the spawn-style create with finalizeSpawn.
package net.minecraft.world.entity;

import java.util.function.BiFunction;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

public class EntityType<T extends Entity> {
	public static final EntityType<Player> f_20532_ = Builder.<Player>m_20710_(MobCategory.MISC).m_20699_(0.6F, 1.8F).m_20712_("player");
	public static final EntityType<FallingBlockEntity> f_20450_ = Builder.<FallingBlockEntity>m_20704_(FallingBlockEntity::new, MobCategory.MISC).m_20699_(0.98F, 0.98F).m_20712_("falling_block");
	public static final EntityType<ItemEntity> f_20461_ = Builder.<ItemEntity>m_20704_(ItemEntity::new, MobCategory.MISC).m_20699_(0.25F, 0.25F).m_20712_("item");
	private final EntityFactory<T> factory;
	private final float width, height;

	EntityType(EntityFactory<T> factory, float width, float height) {
		this.factory = factory;
		this.width = width;
		this.height = height;
	}

	public static void registerVanilla(IForgeRegistry<EntityType<?>> registry) {
		registry.register(ForgeRegistries.vanilla("player"), f_20532_);
		registry.register(ForgeRegistries.vanilla("falling_block"), f_20450_);
		registry.register(ForgeRegistries.vanilla("item"), f_20461_);
	}

	@Nullable
	public T m_20615_(Level level) {
		return factory.m_20721_(this, level);
	}

	/** Creates the entity at the block position and finalizes a mob's spawn; the caller adds it to the level. */
	@Nullable
	public T m_262451_(ServerLevel level, @Nullable CompoundTag tag, @Nullable Consumer<T> consumer, BlockPos pos, MobSpawnType reason, boolean shouldOffsetY, boolean shouldOffsetYMore) {
		T entity = m_20615_(level);
		if (entity == null)
			return null;
		// The y offset is a flat 1 and shouldOffsetYMore is ignored, while Minecraft measures the
		// offset from block collision shapes.
		entity.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_() + (shouldOffsetY ? 1 : 0), pos.m_123343_() + 0.5, level.m_213780_().m_188501_() * 360.0F, 0.0F);
		// Minecraft passes the local difficulty at the position, not one built from the base
		// difficulty.
		if (entity instanceof Mob mob)
			mob.m_6518_(level, new DifficultyInstance(level.m_46791_()), reason, null, tag);
		if (consumer != null)
			consumer.accept(entity);
		return entity;
	}

	public float width() {
		return width;
	}

	public float height() {
		return height;
	}

	@Override
	public String toString() {
		return "EntityType[" + ForgeRegistries.ENTITY_TYPES.getKey(this) + "]";
	}

	public interface EntityFactory<T extends Entity> {
		T m_20721_(EntityType<T> type, Level level);
	}

	public static class Builder<T extends Entity> {
		private final EntityFactory<T> factory;
		private float width = 0.6F, height = 1.8F;

		private Builder(EntityFactory<T> factory) {
			this.factory = factory;
		}

		/**
		 * The category is dropped, while Minecraft's builder keeps it on the built type.
		 */
		public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
			return new Builder<>(factory);
		}

		public static <T extends Entity> Builder<T> m_20710_(MobCategory category) {
			return new Builder<>((type, level) -> null);
		}

		public Builder<T> m_20699_(float width, float height) {
			this.width = width;
			this.height = height;
			return this;
		}

		/**
		 * These Forge builder settings are ignored and never reach the type, unlike Forge, which
		 * stores them.
		 */
		public Builder<T> setCustomClientFactory(BiFunction<PlayMessages.SpawnEntity, Level, T> customClientFactory) {
			return this;
		}

		public Builder<T> setShouldReceiveVelocityUpdates(boolean value) {
			return this;
		}

		public Builder<T> setTrackingRange(int range) {
			return this;
		}

		public Builder<T> setUpdateInterval(int interval) {
			return this;
		}

		public EntityType<T> m_20712_(String id) {
			return new EntityType<>(factory, width, height);
		}
	}
}
