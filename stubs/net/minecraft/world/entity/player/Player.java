// Stand-in for Minecraft's Player: abilities, inventory, open menu and the chat it was shown; its tick posts Forge's
// PlayerTickEvent START and END around the living tick.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.LogicalSide;

public abstract class Player extends LivingEntity {
	private final String name;
	private final Abilities abilities = new Abilities();
	private final Inventory inventory = new Inventory(this);
	@Nullable
	public AbstractContainerMenu f_36096_;
	public final List<String> chat = new ArrayList<>();

	protected Player(Level level, String name) {
		super(EntityType.f_20532_, level);
		this.name = name;
	}

	@Override
	protected AttributeSupplier attributeSupplier(EntityType<?> type) {
		return LivingEntity.m_21183_().m_22268_(Attributes.f_22281_, 1).m_22268_(Attributes.f_22279_, 0.1).m_22266_(Attributes.f_22283_).m_22266_(Attributes.f_22286_).m_22265_();
	}

	@Override
	public void m_8119_() {
		LogicalSide side = m_9236_().m_5776_() ? LogicalSide.CLIENT : LogicalSide.SERVER;
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this, side));
		super.m_8119_();
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this, side));
	}

	@Override
	protected boolean hasGravity() {
		return super.hasGravity() && !abilities.f_35935_;
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		if (abilities.f_35934_)
			return false;
		return super.m_6469_(source, amount);
	}

	/** A dead player stays in the world until the host respawns it. */
	@Override
	protected void die(DamageSource source) {
	}

	public Abilities m_150110_() {
		return abilities;
	}

	public Inventory m_150109_() {
		return inventory;
	}

	public void m_6885_() {
	}

	public void m_5661_(Component message, boolean actionBar) {
		// Records the text whether or not it is for the action bar, whereas Minecraft's base
		// Player discards it and ServerPlayer sends a packet.
		chat.add(message.getString());
	}

	public void m_6915_() {
		// Sets the menu to null, whereas Minecraft's resets it to the player's inventory menu.
		f_36096_ = null;
	}

	@Override
	public Component m_7755_() {
		return Component.m_237113_(name);
	}
}
