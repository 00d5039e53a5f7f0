/*
 * Sends a key press from client to server and, on the server, runs
 * DivinesheildOnKeyPressedProcedure for the sender. The encoder, decoder and handler follow the
 * same wire layout of two ints. registerMessage passes them to ButterflyfairyMod.addNetworkMessage
 * when common setup fires.
 */
package net.mcreator.butterflyfairy.network;

import java.util.function.Supplier;

import net.mcreator.butterflyfairy.ButterflyfairyMod;
import net.mcreator.butterflyfairy.procedures.DivinesheildOnKeyPressedProcedure;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class DivinesheildMessage {
	/**
	 * type 0 is the only value that pressAction acts on. pressedms is serialized but does not
	 * affect the branch.
	 */
	int type, pressedms;

	public DivinesheildMessage(int type, int pressedms) {
		this.type = type;
		this.pressedms = pressedms;
	}

	/**
	 * Field order must mirror buffer. For example, a message (0, 120) is written as two 4-byte
	 * ints and read back as type 0 and pressedms 120.
	 */
	public DivinesheildMessage(FriendlyByteBuf buffer) {
		this.type = buffer.readInt();
		this.pressedms = buffer.readInt();
	}

	public static void buffer(DivinesheildMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.type);
		buffer.writeInt(message.pressedms);
	}

	public static void handler(DivinesheildMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> pressAction(context.getSender(), message.type, message.pressedms));
		// Marks the packet as consumed right away, before the queued work runs.
		context.setPacketHandled(true);
	}

	public static void pressAction(Player entity, int type, int pressedms) {
		// There is no release branch, so a type 1 packet arrives and is dropped without effect.
		if (type == 0) {
			DivinesheildOnKeyPressedProcedure.execute(entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		ButterflyfairyMod.addNetworkMessage(DivinesheildMessage.class, DivinesheildMessage::buffer, DivinesheildMessage::new, DivinesheildMessage::handler);
	}
}
