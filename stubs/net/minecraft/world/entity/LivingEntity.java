// Stand-in for Minecraft's LivingEntity: health, absorption, attributes, equipment and effects; the tick posts
// Forge's LivingTickEvent, runs the effects, then moves with plain gravity; hurt posts LivingAttackEvent and LivingHurtEvent.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

/**
 * Unlike Minecraft's LivingEntity it has no armor, invulnerability time, knockback or player input
 * in movement.
 */
public abstract class LivingEntity extends Entity {
	private final AttributeMap attributes;
	private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
	private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
	private float health;
	private float absorption;
	private boolean discardFriction;
	public boolean f_20911_;

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		this.attributes = new AttributeMap(attributeSupplier(type));
		this.health = m_21233_();
	}

	protected AttributeSupplier attributeSupplier(EntityType<?> type) {
		return DefaultAttributes.m_22297_(type);
	}

	public static AttributeSupplier.Builder m_21183_() {
		// Only three attributes here, where Minecraft's default living set holds more.
		return AttributeSupplier.m_22244_().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22279_).m_22266_(Attributes.f_22284_);
	}

	@Override
	public void m_8119_() {
		if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this)))
			return;
		super.m_8119_();
		if (!m_213877_())
			travel();
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		tickEffects();
	}

	protected void tickEffects() {
		for (MobEffectInstance instance : new ArrayList<>(activeEffects.values())) {
			if (activeEffects.get(instance.m_19544_()) != instance)
				continue;
			if (!instance.m_19552_(this)) {
				activeEffects.remove(instance.m_19544_());
				instance.m_19544_().m_6386_(this, attributes, instance.m_19564_());
			}
		}
	}

	protected boolean hasGravity() {
		return !m_20068_();
	}

	protected void travel() {
		Vec3 d = m_20184_();
		if (hasGravity())
			d = new Vec3(d.f_82479_, d.f_82480_ - (m_21023_(MobEffects.f_19591_) && d.f_82480_ <= 0 ? 0.01 : 0.08), d.f_82481_);
		m_20256_(d);
		move();
		d = m_20184_();
		// Ground friction is a fixed 0.546, that is 0.6 × 0.91, while Minecraft uses the friction
		// of the block below, so ice differs.
		float friction = discardFriction ? 1.0F : m_20096_() ? 0.546F : 0.91F;
		m_20256_(new Vec3(d.f_82479_ * friction, d.f_82480_ * (discardFriction ? 1.0 : 0.98), d.f_82481_ * friction));
	}

	public void m_147244_(boolean discardFriction) {
		this.discardFriction = discardFriction;
	}

	public float m_20998_(float partialTicks) {
		return 0;
	}

	public void m_21011_(InteractionHand hand, boolean updateSelf) {
		this.f_20911_ = true;
	}

	/**
	 * Forge's LivingJumpEvent is not posted here, unlike Forge's jump.
	 */
	public void m_6135_() {
		double jump = 0.42 + (m_21023_(MobEffects.f_19603_) ? 0.1 * (m_21124_(MobEffects.f_19603_).m_19564_() + 1) : 0);
		Vec3 d = m_20184_();
		m_20256_(new Vec3(d.f_82479_, jump, d.f_82481_));
		if (m_20142_()) {
			float f = m_146908_() * ((float) Math.PI / 180F);
			m_20256_(m_20184_().m_82520_(-Math.sin(f) * 0.2F, 0, Math.cos(f) * 0.2F));
		}
	}

	public boolean m_6147_() {
		return false;
	}

	public boolean m_21255_() {
		return false;
	}

	public boolean m_5803_() {
		return false;
	}

	@Nullable
	public AttributeInstance m_21051_(Attribute attribute) {
		return attributes.m_22146_(attribute);
	}

	public float m_21223_() {
		return health;
	}

	public void m_21153_(float health) {
		this.health = Math.max(0, Math.min(health, m_21233_()));
	}

	public float m_21233_() {
		AttributeInstance max = m_21051_(Attributes.f_22276_);
		return max == null ? 20 : (float) max.m_22135_();
	}

	public float m_6103_() {
		return absorption;
	}

	public void m_7911_(float amount) {
		this.absorption = Math.max(0, amount);
	}

	public boolean m_21224_() {
		return health <= 0;
	}

	@Override
	public boolean m_6084_() {
		return !m_213877_() && health > 0;
	}

	public ItemStack m_6844_(EquipmentSlot slot) {
		return equipment.getOrDefault(slot, ItemStack.f_41583_);
	}

	public void m_8061_(EquipmentSlot slot, ItemStack stack) {
		equipment.put(slot, stack);
	}

	public ItemStack m_21205_() {
		return m_6844_(EquipmentSlot.MAINHAND);
	}

	public boolean m_21023_(MobEffect effect) {
		return activeEffects.containsKey(effect);
	}

	@Nullable
	public MobEffectInstance m_21124_(MobEffect effect) {
		return activeEffects.get(effect);
	}

	public Collection<MobEffectInstance> m_21220_() {
		return activeEffects.values();
	}

	/**
	 * Adds no attribute modifiers and posts no Forge effect events, unlike Minecraft's addEffect.
	 */
	public boolean m_7292_(MobEffectInstance instance) {
		MobEffectInstance existing = activeEffects.get(instance.m_19544_());
		if (existing == null) {
			activeEffects.put(instance.m_19544_(), instance);
			return true;
		}
		return existing.m_19558_(instance);
	}

	public boolean m_21195_(MobEffect effect) {
		MobEffectInstance removed = activeEffects.remove(effect);
		if (removed == null)
			return false;
		effect.m_6386_(this, attributes, removed.m_19564_());
		return true;
	}

	/** Forge's attack event first (cancelable), then the hurt event (cancelable, amount mutable), absorption, health. */
	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		if (m_9236_().m_5776_() || m_21224_() || m_213877_() || (m_20147_() && !(this instanceof net.minecraft.world.entity.player.Player)))
			return false;
		if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount)))
			return false;
		LivingHurtEvent hurt = new LivingHurtEvent(this, source, amount);
		if (MinecraftForge.EVENT_BUS.post(hurt))
			return false;
		amount = hurt.getAmount();
		if (amount <= 0)
			return false;
		// Forge's LivingDamageEvent, which Minecraft posts after absorption, is not posted here.
		float afterAbsorption = Math.max(amount - absorption, 0);
		m_7911_(absorption - (amount - afterAbsorption));
		if (afterAbsorption != 0)
			m_21153_(health - afterAbsorption);
		if (m_21224_())
			die(source);
		return true;
	}

	protected void die(DamageSource source) {
		// Only marks the entity removed; Minecraft posts Forge's LivingDeathEvent and drops loot
		// first.
		m_146870_();
	}
}
