/*
 * Sends a key press from client to server and runs FlashmoveOnKeyPressedProcedure with the
 * sender's level and the sender. The message is two ints, encoded by buffer and decoded by the
 * buffer constructor in the same order. handler queues pressAction on the game thread, and
 * registerMessage hands the codec and handler to ButterflyfairyMod.addNetworkMessage at common
 * setup.
 */
package net.mcreator.butterflyfairy.network;

import java.util.function.Supplier;

import net.mcreator.butterflyfairy.ButterflyfairyMod;
import net.mcreator.butterflyfairy.procedures.FlashmoveOnKeyPressedProcedure;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class FlashmoveMessage {
	/**
	 * Only type 0 triggers anything. pressedms does not affect what runs.
	 */
	int type, pressedms;

	public FlashmoveMessage(int type, int pressedms) {
		this.type = type;
		this.pressedms = pressedms;
	}

	/**
	 * Must mirror buffer's order, type then pressedms, with four bytes each.
	 */
	public FlashmoveMessage(FriendlyByteBuf buffer) {
		this.type = buffer.readInt();
		this.pressedms = buffer.readInt();
	}

	public static void buffer(FlashmoveMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.type);
		buffer.writeInt(message.pressedms);
	}

	public static void handler(FlashmoveMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// The sender is resolved inside the queued lambda, when it runs on the game thread.
		context.enqueueWork(() -> pressAction(context.getSender(), message.type, message.pressedms));
		context.setPacketHandled(true);
	}

	public static void pressAction(Player entity, int type, int pressedms) {
		// The level comes from the sending player, so the procedure works in the world that player
		// is in.
		Level world = entity.m_9236_();
		if (type == 0) {
			// A type 1 packet fetches the level but matches no branch, so nothing runs.
			FlashmoveOnKeyPressedProcedure.execute(world, entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		ButterflyfairyMod.addNetworkMessage(FlashmoveMessage.class, FlashmoveMessage::buffer, FlashmoveMessage::new, FlashmoveMessage::handler);
	}
}
