// Stand-in for Minecraft's TamableAnimal: tame state and owner.
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class TamableAnimal extends Animal implements OwnableEntity {
	private boolean tame;
	@Nullable
	private LivingEntity owner;

	protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) {
		super(type, level);
	}

	public boolean m_21824_() {
		return tame;
	}

	public void m_7105_(boolean tame) {
		this.tame = tame;
	}

	public void m_21828_(Player player) {
		m_7105_(true);
		// Keeps the player object itself, whereas Minecraft stores the owner's UUID and looks the
		// owner up.
		this.owner = player;
	}

	@Nullable
	@Override
	public LivingEntity m_269323_() {
		return owner;
	}
}
