// Stand-in for Minecraft's Entity: position, motion, rotation, persistent data and Forge capabilities, with real state.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.Nameable;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Keeps position, motion, rotation, flags, persistent data and Forge capabilities, but unlike
 * Minecraft's Entity it has no synched data, no collision beyond landing on full blocks and no
 * fluid or riding state.
 */
public abstract class Entity implements Nameable {
	private static int nextId;
	private final int id = nextId++;
	private final EntityType<?> type;
	private Level level;
	private double x, y, z;
	private Vec3 deltaMovement = Vec3.f_82478_;
	private float yRot, xRot;
	private boolean onGround;
	private boolean removed;
	private boolean noGravity;
	private boolean invulnerable;
	private boolean invisible;
	private boolean sprinting;
	private boolean shiftKeyDown;
	public float f_19789_;
	private CompoundTag persistentData = new CompoundTag();
	private final Map<ResourceLocation, ICapabilityProvider> capabilities;

	protected Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
		AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(Entity.class, this);
		MinecraftForge.EVENT_BUS.post(event);
		this.capabilities = event.getCapabilities();
	}

	public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
		for (ICapabilityProvider provider : capabilities.values()) {
			LazyOptional<T> result = provider.getCapability(cap, side);
			if (result.isPresent())
				return result;
		}
		return LazyOptional.empty();
	}

	public CompoundTag getPersistentData() {
		return persistentData;
	}

	public void m_8119_() {
		m_6075_();
	}

	public void m_6075_() {
	}

	/** Moves by the delta movement and lands on top of a full block below; walls are not collided with. */
	protected void move() {
		Vec3 d = deltaMovement;
		double nx = x + d.f_82479_, ny = y + d.f_82480_, nz = z + d.f_82481_;
		onGround = false;
		if (d.f_82480_ <= 0 && level.m_8055_(BlockPos.m_274561_(nx, ny - 1.0E-7, nz)).m_60815_()) {
			ny = Math.floor(ny - 1.0E-7) + 1;
			onGround = true;
			deltaMovement = new Vec3(d.f_82479_, 0, d.f_82481_);
		}
		m_6034_(nx, ny, nz);
	}

	public Level m_9236_() {
		return level;
	}

	public void setLevel(Level level) {
		this.level = level;
	}

	public EntityType<?> m_6095_() {
		return type;
	}

	public double m_20185_() {
		return x;
	}

	public double m_20186_() {
		return y;
	}

	public double m_20189_() {
		return z;
	}

	public Vec3 m_20182_() {
		return new Vec3(x, y, z);
	}

	public void m_6034_(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public void m_6021_(double x, double y, double z) {
		m_6034_(x, y, z);
	}

	public void m_7678_(double x, double y, double z, float yRot, float xRot) {
		m_6034_(x, y, z);
		this.yRot = yRot;
		this.xRot = xRot;
	}

	public Vec3 m_20184_() {
		return deltaMovement;
	}

	public void m_20256_(Vec3 motion) {
		this.deltaMovement = motion;
	}

	public float m_146908_() {
		return yRot;
	}

	public float m_146909_() {
		return xRot;
	}

	public void m_146922_(float yRot) {
		this.yRot = yRot;
	}

	public void m_146926_(float xRot) {
		this.xRot = xRot;
	}

	public Vec2 m_20155_() {
		return new Vec2(xRot, yRot);
	}

	/**
	 * Ignores partialTicks and uses the current rotation, where Minecraft blends the previous and
	 * current rotation for values below 1.
	 */
	public Vec3 m_20252_(float partialTicks) {
		float f = xRot * ((float) Math.PI / 180F);
		float f1 = -yRot * ((float) Math.PI / 180F);
		float f2 = (float) Math.cos(f1), f3 = (float) Math.sin(f1), f4 = (float) Math.cos(f), f5 = (float) Math.sin(f);
		return new Vec3(f3 * f4, -f5, f2 * f4);
	}

	public Vec3 m_20154_() {
		return m_20252_(1.0F);
	}

	public float m_20192_() {
		return m_20206_() * 0.85F;
	}

	/**
	 * Ignores partialTicks as well, where Minecraft interpolates from the previous position.
	 */
	public Vec3 m_20299_(float partialTicks) {
		return new Vec3(x, y + m_20192_(), z);
	}

	public void m_7618_(EntityAnchorArgument.Anchor anchor, Vec3 target) {
		Vec3 from = anchor.m_90377_(this);
		double dx = target.f_82479_ - from.f_82479_, dy = target.f_82480_ - from.f_82480_, dz = target.f_82481_ - from.f_82481_;
		double h = Math.sqrt(dx * dx + dz * dz);
		this.xRot = wrapDegrees((float) -(Math.atan2(dy, h) * (180F / Math.PI)));
		this.yRot = wrapDegrees((float) (Math.atan2(dz, dx) * (180F / Math.PI)) - 90.0F);
	}

	private static float wrapDegrees(float value) {
		float f = value % 360.0F;
		if (f >= 180.0F)
			f -= 360.0F;
		if (f < -180.0F)
			f += 360.0F;
		return f;
	}

	public float m_20205_() {
		return type.width();
	}

	public float m_20206_() {
		return type.height();
	}

	public AABB m_20191_() {
		float w = m_20205_() / 2;
		return new AABB(x - w, y, z - w, x + w, y + m_20206_(), z + w);
	}

	public double m_20238_(Vec3 v) {
		double dx = x - v.f_82479_, dy = y - v.f_82480_, dz = z - v.f_82481_;
		return dx * dx + dy * dy + dz * dz;
	}

	public double m_20275_(double px, double py, double pz) {
		return m_20238_(new Vec3(px, py, pz));
	}

	@Nullable
	public MinecraftServer m_20194_() {
		return level.m_7654_();
	}

	public boolean m_20096_() {
		return onGround;
	}

	public void m_6853_(boolean onGround) {
		this.onGround = onGround;
	}

	public boolean m_20142_() {
		return sprinting;
	}

	public void m_6858_(boolean sprinting) {
		this.sprinting = sprinting;
	}

	public boolean m_6144_() {
		return shiftKeyDown;
	}

	/**
	 * Always false here, while Minecraft reports whether the entity stands in water.
	 */
	public boolean m_20069_() {
		return false;
	}

	public boolean m_5842_() {
		return false;
	}

	public boolean m_6069_() {
		return false;
	}

	public boolean m_6067_() {
		return false;
	}

	/**
	 * Always false here, as this stub has no vehicles; Minecraft returns true while riding.
	 */
	public boolean m_20159_() {
		return false;
	}

	public boolean m_20068_() {
		return noGravity;
	}

	public void m_20242_(boolean noGravity) {
		this.noGravity = noGravity;
	}

	public boolean m_20147_() {
		return invulnerable;
	}

	public void m_20331_(boolean invulnerable) {
		this.invulnerable = invulnerable;
	}

	public boolean m_20145_() {
		return invisible;
	}

	public void m_6842_(boolean invisible) {
		this.invisible = invisible;
	}

	public boolean m_6084_() {
		return !removed;
	}

	public boolean m_213877_() {
		return removed;
	}

	public void m_146870_() {
		removed = true;
	}

	public boolean m_6469_(DamageSource source, float amount) {
		return false;
	}

	@Override
	public Component m_7755_() {
		ResourceLocation key = ForgeRegistries.ENTITY_TYPES.getKey(type);
		return Component.m_237115_("entity." + (key == null ? "unknown" : key.getNamespace() + "." + key.getPath()));
	}

	/** Writes position, motion, persistent data and serializable capabilities. */
	public CompoundTag m_20240_(CompoundTag tag) {
		// Minecraft saves position, motion and rotation as Pos, Motion and Rotation lists; these
		// separate keys, with no rotation, only match this stub's load.
		tag.m_128347_("X", x);
		tag.m_128347_("Y", y);
		tag.m_128347_("Z", z);
		tag.m_128347_("MotionX", deltaMovement.f_82479_);
		tag.m_128347_("MotionY", deltaMovement.f_82480_);
		tag.m_128347_("MotionZ", deltaMovement.f_82481_);
		tag.m_128365_("ForgeData", persistentData.m_6426_());
		CompoundTag caps = new CompoundTag();
		capabilities.forEach((id, provider) -> {
			if (provider instanceof ICapabilitySerializable<?> s)
				caps.m_128365_(id.toString(), s.serializeNBT());
		});
		tag.m_128365_("ForgeCaps", caps);
		m_7380_(tag);
		return tag;
	}

	@SuppressWarnings("unchecked")
	public void m_20258_(CompoundTag tag) {
		// Reads only the keys written above, so Minecraft-format data with a Pos list leaves the
		// position unchanged.
		if (tag.m_128441_("X"))
			m_6034_(tag.m_128459_("X"), tag.m_128459_("Y"), tag.m_128459_("Z"));
		if (tag.m_128441_("MotionX"))
			deltaMovement = new Vec3(tag.m_128459_("MotionX"), tag.m_128459_("MotionY"), tag.m_128459_("MotionZ"));
		if (tag.m_128441_("ForgeData"))
			persistentData = tag.m_128469_("ForgeData").m_6426_();
		CompoundTag caps = tag.m_128469_("ForgeCaps");
		capabilities.forEach((id, provider) -> {
			if (provider instanceof ICapabilitySerializable<?> s && caps.m_128441_(id.toString()))
				((ICapabilitySerializable<CompoundTag>) s).deserializeNBT(caps.m_128469_(id.toString()));
		});
		m_7378_(tag);
	}

	protected void m_7380_(CompoundTag tag) {
	}

	protected void m_7378_(CompoundTag tag) {
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "[" + m_7755_().getString() + " id=" + id + " x=" + x + " y=" + y + " z=" + z + "]";
	}
}
