// Stand-in for Minecraft's ServerPlayer: the server side of the one client's player; abilities, chat and menus
// reach that client.
package net.minecraft.server.level;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
	public final MinecraftServer f_8924_;
	public final ServerGamePacketListenerImpl f_8906_;
	private int containerCounter;

	public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
		super(level, name);
		this.f_8924_ = server;
		this.f_8906_ = new ServerGamePacketListenerImpl(this);
	}

	public int nextContainerCounter() {
		containerCounter = containerCounter % 100 + 1;
		return containerCounter;
	}

	/** The client this player is connected to, when it is the local one. */
	public Minecraft client() {
		Minecraft mc = Minecraft.m_91087_();
		return mc.serverPlayer() == this ? mc : null;
	}

	@Override
	public void m_6885_() {
		if (client() != null && client().f_91074_ != null)
			client().f_91074_.m_150110_().copyFrom(m_150110_());
	}

	@Override
	public void m_5661_(Component message, boolean actionBar) {
		super.m_5661_(message, actionBar);
		if (client() != null && client().f_91074_ != null)
			client().f_91074_.chat.add(message.getString());
	}

	@Override
	public void m_6915_() {
		super.m_6915_();
		if (client() != null) {
			client().f_91074_.f_36096_ = null;
			client().m_91152_(null);
		}
	}
}
