// Stand-in for Minecraft's ServerLevel: ticks its entities between Forge's LevelTickEvent START and END, keeps saved
// data, records the particles it sends and delivers them to the client of players in range.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.registries.ForgeRegistries;

public class ServerLevel extends Level implements ServerLevelAccessor {
	private final MinecraftServer server;
	private final DimensionDataStorage dataStorage = new DimensionDataStorage();
	public final List<ParticlesSent> particles = new ArrayList<>();

	public record ParticlesSent(String type, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
	}

	public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, GameRules gameRules) {
		super(false, dimension, gameRules);
		this.server = server;
	}

	@Override
	public MinecraftServer m_7654_() {
		return server;
	}

	@Override
	public ServerLevel m_6018_() {
		return this;
	}

	public DimensionDataStorage m_8895_() {
		return dataStorage;
	}

	public Iterable<Entity> m_8583_() {
		return List.copyOf(entities());
	}

	public List<ServerPlayer> m_6907_() {
		List<ServerPlayer> players = new ArrayList<>();
		for (Entity e : entities())
			if (e instanceof ServerPlayer p)
				players.add(p);
		return players;
	}

	/** Adds the entity unless a listener cancels its EntityJoinLevelEvent. */
	@Override
	public boolean m_7967_(Entity entity) {
		if (MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity)))
			return false;
		return super.m_7967_(entity);
	}

	public void tick() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(LogicalSide.SERVER, TickEvent.Phase.START, this));
		for (Entity e : List.copyOf(entities()))
			if (!e.m_213877_() && e.m_9236_() == this)
				e.m_8119_();
		MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(LogicalSide.SERVER, TickEvent.Phase.END, this));
	}

	public <T extends ParticleOptions> int m_8767_(T type, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
		particles.add(new ParticlesSent(String.valueOf(ForgeRegistries.PARTICLE_TYPES.getKey(type.m_6012_())), x, y, z, count, xDist, yDist, zDist, speed));
		int sent = 0;
		for (ServerPlayer player : m_6907_()) {
			Minecraft client = player.client();
			// Each player within 32 blocks gets the particles, as in Minecraft, which widens this
			// to 512 only for forced sends.
			if (player.m_20275_(x, y, z) > 1024 || client == null || client.f_91073_ == null)
				continue;
			sent++;
			// The client level gets the particles at once, randomized here with the server level's
			// random, where Minecraft sends one packet and the client does the randomizing.
			if (count == 0) {
				client.f_91073_.m_7106_(type, x, y, z, speed * xDist, speed * yDist, speed * zDist);
			} else {
				for (int i = 0; i < count; i++) {
					client.f_91073_.m_7106_(type, x + m_213780_().m_188583_() * xDist, y + m_213780_().m_188583_() * yDist, z + m_213780_().m_188583_() * zDist, m_213780_().m_188583_() * speed,
							m_213780_().m_188583_() * speed, m_213780_().m_188583_() * speed);
				}
			}
		}
		return sent;
	}
}
