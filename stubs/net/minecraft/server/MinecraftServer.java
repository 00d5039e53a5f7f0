// Stand-in for Minecraft's integrated server: one overworld, the players joining it, and the server tick with
// Forge's ServerTickEvent START and END around the level tick. Its work runs on its own thread, in FML's SERVER group.
package net.minecraft.server;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.Commands;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.util.thread.SidedThreadGroups;
import net.minecraftforge.server.ServerLifecycleHooks;

public class MinecraftServer {
	private static final ExecutorService THREAD = Executors.newSingleThreadExecutor(work -> {
		Thread thread = new Thread(SidedThreadGroups.SERVER, work, "Server thread");
		thread.setDaemon(true);
		return thread;
	});
	private final ServerLevel overworld;
	private final Commands commands = new Commands();
	private final Map<String, CompoundTag> playerData = new HashMap<>();
	private GameType defaultGameType = GameType.SURVIVAL;
	private int tickCount;

	public MinecraftServer() {
		this.overworld = new ServerLevel(this, Level.f_46428_, new GameRules());
		ServerLifecycleHooks.setCurrentServer(this);
	}

	public Commands m_129892_() {
		return commands;
	}

	public GameType m_130008_() {
		return defaultGameType;
	}

	public ServerLevel m_129783_() {
		return overworld;
	}

	public ServerLevel m_129880_(ResourceKey<Level> key) {
		return key.equals(overworld.m_46472_()) ? overworld : null;
	}

	public List<ServerPlayer> players() {
		return overworld.m_6907_();
	}

	public int m_129921_() {
		return tickCount;
	}

	/** Runs the work on the server's thread and waits for it; on that thread, runs it at once. */
	public <T> T onServerThread(Supplier<T> work) {
		if (Thread.currentThread().getThreadGroup() == SidedThreadGroups.SERVER)
			return work.get();
		try {
			return THREAD.submit(work::get).get();
		} catch (InterruptedException e) {
			throw new IllegalStateException(e);
		} catch (ExecutionException e) {
			if (e.getCause() instanceof Error cause)
				throw cause;
			throw (RuntimeException) e.getCause();
		}
	}

	public void onServerThread(Runnable work) {
		onServerThread(() -> {
			work.run();
			return null;
		});
	}

	/** A player logs in from the local client: the client copy first, then the server player, with its saved data, joins and logs in. */
	public ServerPlayer joinPlayer(String name) {
		return onServerThread(() -> join(name));
	}

	private ServerPlayer join(String name) {
		ServerPlayer player = new ServerPlayer(this, overworld, name);
		Minecraft client = Minecraft.m_91087_();
		client.connect(this, player);
		player.m_6034_(0.5, 0, 0.5);
		if (playerData.containsKey(name))
			player.m_20258_(playerData.get(name));
		overworld.m_7967_(player);
		client.mirror();
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
		return player;
	}

	/** The player logs out: its data is saved under its name for its next join, and it leaves the level. */
	public void leavePlayer(ServerPlayer player) {
		onServerThread(() -> {
			playerData.put(player.m_7755_().getString(), player.m_20240_(new CompoundTag()));
			player.m_146870_();
		});
	}

	/** Replaces the player with a new one, as after death (Clone, then respawn). */
	public ServerPlayer respawn(ServerPlayer old) {
		return onServerThread(() -> replace(old));
	}

	private ServerPlayer replace(ServerPlayer old) {
		ServerPlayer player = new ServerPlayer(this, overworld, old.m_7755_().getString());
		Minecraft client = Minecraft.m_91087_();
		if (client.serverPlayer() == old)
			client.connect(this, player);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, old));
		old.m_146870_();
		player.m_6034_(0.5, 0, 0.5);
		overworld.m_7967_(player);
		client.mirror();
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player));
		return player;
	}

	public void tick() {
		onServerThread(() -> {
			tickCount++;
			MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
			overworld.tick();
			MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
		});
		Minecraft.m_91087_().mirror();
	}
}
