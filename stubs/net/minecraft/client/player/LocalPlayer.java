// Stand-in for Minecraft's LocalPlayer: the client copy of the player; closing a container closes the screen.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
	private final Minecraft minecraft;

	public LocalPlayer(Minecraft minecraft, ClientLevel level, String name) {
		super(level, name);
		this.minecraft = minecraft;
	}

	@Override
	public void m_6915_() {
		super.m_6915_();
		if (minecraft.serverPlayer() != null)
			minecraft.serverPlayer().f_36096_ = null;
		minecraft.m_91152_(null);
	}
}
