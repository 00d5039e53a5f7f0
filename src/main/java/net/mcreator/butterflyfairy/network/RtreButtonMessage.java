/*
 * Sends a button id and a block position from a screen on the client to the server. On the server
 * it runs one of three procedures for the sending player, two of which also take the player's
 * level. The four ints are written by buffer in the order buttonID, x, y, z, and the buffer
 * constructor reads them back in that order. handler queues the dispatch on the game thread, and
 * registerMessage registers it at common setup.
 */
package net.mcreator.butterflyfairy.network;

import java.util.function.Supplier;

import net.mcreator.butterflyfairy.ButterflyfairyMod;
import net.mcreator.butterflyfairy.procedures.RtreCancelProcedure;
import net.mcreator.butterflyfairy.procedures.RtreXiaohudieProcedure;
import net.mcreator.butterflyfairy.procedures.SounddelayremoveProcedure;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

/**
 * Sent by RtreScreen's buttons: 0 picks xiaohudie, 1 cancels it, 3 plays the sound at x, y, z.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class RtreButtonMessage {
	/**
	 * The fields are final and set only by the constructors, so a decoded message cannot change
	 * before it is handled.
	 */
	private final int buttonID, x, y, z;

	public RtreButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/**
	 * Reading out of order would shift the coordinates into the wrong fields. For example, (3, 10,
	 * 64, -5) must come back with y as 64.
	 */
	public RtreButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public static void buffer(RtreButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(RtreButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// The sender and the four values are passed to handleButtonAction once the queued task
		// runs on the game thread.
		context.enqueueWork(() -> handleButtonAction(context.getSender(), message.buttonID, message.x, message.y, message.z));
		context.setPacketHandled(true);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		// The level is read from the sending player and goes to the id 0 and id 3 procedures.
		Level world = entity.m_9236_();
		if (buttonID == 0) {
			RtreXiaohudieProcedure.execute(world, entity);
		}
		if (buttonID == 1) {
			RtreCancelProcedure.execute(entity);
		}
		// Only this branch uses x, y and z. Id 2, like any id other than 0, 1 or 3, matches no
		// branch.
		if (buttonID == 3) {
			SounddelayremoveProcedure.execute(world, x, y, z, entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		ButterflyfairyMod.addNetworkMessage(RtreButtonMessage.class, RtreButtonMessage::buffer, RtreButtonMessage::new, RtreButtonMessage::handler);
	}
}
