// Stand-in for Forge's PacketDistributor: which server players a message goes to.
package net.minecraftforge.network;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.server.ServerLifecycleHooks;

public class PacketDistributor<T> {
	public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>(player -> List.of(player));
	public static final PacketDistributor<ResourceKey<Level>> DIMENSION = new PacketDistributor<>(dimension -> {
		List<ServerPlayer> players = new ArrayList<>();
		for (ServerPlayer p : server().players())
			if (p.m_9236_().m_46472_().equals(dimension))
				players.add(p);
		return players;
	});
	public static final PacketDistributor<Void> ALL = new PacketDistributor<>(v -> server().players());
	private final Function<T, List<ServerPlayer>> targets;

	private PacketDistributor(Function<T, List<ServerPlayer>> targets) {
		this.targets = targets;
	}

	private static MinecraftServer server() {
		return ServerLifecycleHooks.getCurrentServer();
	}

	public PacketTarget with(Supplier<T> input) {
		return new PacketTarget(() -> targets.apply(input.get()));
	}

	public PacketTarget noArg() {
		return new PacketTarget(() -> targets.apply(null));
	}

	/**
	 * Forge's PacketTarget sends packets itself, but here it only gives the player list that
	 * SimpleChannel then delivers to.
	 */
	public static class PacketTarget {
		private final Supplier<List<ServerPlayer>> players;

		PacketTarget(Supplier<List<ServerPlayer>> players) {
			this.players = players;
		}

		public List<ServerPlayer> players() {
			return players.get();
		}
	}
}
