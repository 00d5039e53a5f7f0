// Stand-in for Minecraft's client: the local player and level, the open screen, key input, the client tick with
// Forge's ClientTickEvent, particles, entity renderers, and a GUI frame that records its draw calls.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	@Nullable
	public LocalPlayer f_91074_;
	@Nullable
	public ClientLevel f_91073_;
	@Nullable
	public Screen f_91080_;
	public final Font f_91062_ = new Font();
	public final ParticleEngine f_91061_ = new ParticleEngine();
	public final Map<EntityType<?>, EntityRenderer<?>> entityRenderers = new HashMap<>();
	private final Window window = new Window(427, 240);
	private final List<Runnable> tasks = new ArrayList<>();
	@Nullable
	private ServerPlayer serverPlayer;
	@Nullable
	private MinecraftServer server;

	public static Minecraft m_91087_() {
		return INSTANCE;
	}

	@Nullable
	public ServerPlayer serverPlayer() {
		return serverPlayer;
	}

	/** Joins the server as this player: a new client level for a new server, and a new local player. */
	public void connect(MinecraftServer server, ServerPlayer player) {
		if (f_91073_ == null || this.server != server) {
			f_91073_ = new ClientLevel(this);
			f_91061_.particles.clear();
			this.server = server;
		}
		tasks.clear();
		if (f_91074_ != null)
			f_91074_.m_146870_();
		m_91152_(null);
		serverPlayer = player;
		f_91074_ = new LocalPlayer(this, f_91073_, player.m_7755_().getString());
		f_91073_.m_7967_(f_91074_);
	}

	/** Copies the server player's position, motion, rotation and abilities to the local player. */
	public void mirror() {
		if (serverPlayer == null || f_91074_ == null)
			return;
		f_91074_.m_7678_(serverPlayer.m_20185_(), serverPlayer.m_20186_(), serverPlayer.m_20189_(), serverPlayer.m_146908_(), serverPlayer.m_146909_());
		f_91074_.m_20256_(serverPlayer.m_20184_());
		f_91074_.m_6853_(serverPlayer.m_20096_());
		f_91074_.m_150110_().copyFrom(serverPlayer.m_150110_());
	}

	public void m_91152_(@Nullable Screen screen) {
		if (f_91080_ != null)
			f_91080_.m_7861_();
		f_91080_ = screen;
		if (screen != null) {
			KeyMapping.releaseAll();
			screen.m_6575_(this, window.m_85445_(), window.m_85446_());
		}
	}

	/** Work from the server, such as a packet received, run by the client after its current input or at its next tick. */
	public void execute(Runnable task) {
		tasks.add(task);
	}

	private void runTasks() {
		while (!tasks.isEmpty())
			tasks.remove(0).run();
	}

	public void tick() {
		runTasks();
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
		if (f_91080_ != null)
			f_91080_.m_86600_();
		f_91061_.m_107388_();
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
	}

	/** The keyboard handler: with a screen open the screen takes the key, else the mappings bound to it. */
	public void key(int key, boolean down) {
		if (f_91080_ != null) {
			if (down)
				f_91080_.m_7933_(key, 0, 0);
			return;
		}
		KeyMapping.m_90837_(key, down);
		if (down)
			KeyMapping.m_90835_(key);
		runTasks();
	}

	/** One frame of the GUI: the in-game overlay events, then the open screen. */
	public GuiGraphics render() {
		GuiGraphics graphics = new GuiGraphics();
		MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Pre(window, graphics, 0));
		if (f_91080_ != null)
			f_91080_.m_88315_(graphics, 0, 0, 0);
		return graphics;
	}
}
