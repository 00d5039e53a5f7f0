/*
 * Relays a key press from the client to the server and, when type is 0, runs
 * Changeskill2OnKeyPressedProcedure for the sending player. buffer encodes the pair of ints and
 * the buffer constructor decodes them in the same order. registerMessage registers the codec and
 * the handler with the mod's channel during common setup.
 */
package net.mcreator.butterflyfairy.network;

import java.util.function.Supplier;

import net.mcreator.butterflyfairy.ButterflyfairyMod;
import net.mcreator.butterflyfairy.procedures.Changeskill2OnKeyPressedProcedure;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class Changeskill2Message {
	int type, pressedms;

	public Changeskill2Message(int type, int pressedms) {
		this.type = type;
		this.pressedms = pressedms;
	}

	/**
	 * The read order must mirror buffer: type first, then pressedms.
	 */
	public Changeskill2Message(FriendlyByteBuf buffer) {
		this.type = buffer.readInt();
		this.pressedms = buffer.readInt();
	}

	public static void buffer(Changeskill2Message message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.type);
		buffer.writeInt(message.pressedms);
	}

	public static void handler(Changeskill2Message message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// The procedure runs on the main thread through enqueueWork, with the packet's sender as
		// the player.
		context.enqueueWork(() -> pressAction(context.getSender(), message.type, message.pressedms));
		context.setPacketHandled(true);
	}

	/**
	 * Only type 0 has an action, so any other value reaches the server and is dropped here.
	 */
	public static void pressAction(Player entity, int type, int pressedms) {
		if (type == 0) {
			Changeskill2OnKeyPressedProcedure.execute(entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		ButterflyfairyMod.addNetworkMessage(Changeskill2Message.class, Changeskill2Message::buffer, Changeskill2Message::new, Changeskill2Message::handler);
	}
}
