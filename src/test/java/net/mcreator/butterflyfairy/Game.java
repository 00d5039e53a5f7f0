package net.mcreator.butterflyfairy;

import java.util.function.Consumer;

import net.mcreator.butterflyfairy.network.ButterflyfairyModVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.fml.ModLoader;

/** The host's part for tests: the mod loaded once, a fresh server with one player joined from the local client. */
public class Game {
	public final ModLoader loader = ModLoader.load();
	public final MinecraftServer server = new MinecraftServer();
	public final ServerPlayer player = server.joinPlayer("Dev");
	public final Minecraft mc = Minecraft.m_91087_();
	public final ServerLevel level = server.m_129783_();

	public static ButterflyfairyModVariables.PlayerVariables vars(Entity entity) {
		return entity.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}

	/** Writes the server player's variables and syncs them, as the procedures do. */
	public void set(Consumer<ButterflyfairyModVariables.PlayerVariables> change) {
		ButterflyfairyModVariables.PlayerVariables v = vars(player);
		change.accept(v);
		v.syncPlayerVariables(player);
	}

	public void tick(int n) {
		for (int i = 0; i < n; i++) {
			server.tick();
			mc.tick();
		}
	}

	public void press(int key) {
		mc.key(key, true);
	}

	public void release(int key) {
		mc.key(key, false);
	}

	public void tap(int key) {
		press(key);
		release(key);
	}
}
