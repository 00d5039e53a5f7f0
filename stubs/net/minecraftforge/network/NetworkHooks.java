// Stand-in for Forge's NetworkHooks.openScreen: the menu on the server, then (as the client runs the packet) the client menu from the buffer and its screen.
package net.minecraftforge.network;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class NetworkHooks {
	public static void openScreen(ServerPlayer player, MenuProvider containerSupplier, BlockPos pos) {
		if (player.m_9236_().m_5776_())
			return;
		if (player.f_36096_ != null)
			player.m_6915_();
		int id = player.nextContainerCounter();
		AbstractContainerMenu menu = containerSupplier.m_7208_(id, player.m_150109_(), player);
		if (menu == null)
			return;
		// Unlike Forge, no initMenu call follows and no PlayerContainerEvent.Open is posted.
		player.f_36096_ = menu;
		Minecraft client = player.client();
		if (client == null)
			return;
		FriendlyByteBuf extraData = new FriendlyByteBuf(Unpooled.buffer());
		extraData.m_130064_(pos);
		// Forge sends an open-screen packet here, but this queues the client half straight onto
		// the client's executor.
		client.execute(() -> open(client, menu.m_6772_(), id, extraData, containerSupplier));
	}

	private static <T extends AbstractContainerMenu> void open(Minecraft client, MenuType<T> type, int id, FriendlyByteBuf extraData, MenuProvider provider) {
		T clientMenu = type.create(id, client.f_91074_.m_150109_(), extraData);
		client.f_91074_.f_36096_ = clientMenu;
		MenuScreens.m_96201_(type, client, clientMenu, provider.m_5446_());
	}
}
