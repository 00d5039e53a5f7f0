/*
 * Carries the press and release of a key from client to server, where pressAction runs
 * IncreasedisOnKeyPressedProcedure for type 0 or IncreasedisOnKeyReleasedProcedure for type 1 on
 * the sender. This mirrors DecreasedisMessage in layout and flow: a two-int codec, game-thread
 * dispatch through handler, and registration in common setup through
 * ButterflyfairyMod.addNetworkMessage.
 */
package net.mcreator.butterflyfairy.network;

import java.util.function.Supplier;

import net.mcreator.butterflyfairy.ButterflyfairyMod;
import net.mcreator.butterflyfairy.procedures.IncreasedisOnKeyPressedProcedure;
import net.mcreator.butterflyfairy.procedures.IncreasedisOnKeyReleasedProcedure;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class IncreasedisMessage {
	/**
	 * type is 0 for press and 1 for release. pressedms is part of the payload.
	 */
	int type, pressedms;

	public IncreasedisMessage(int type, int pressedms) {
		this.type = type;
		this.pressedms = pressedms;
	}

	/**
	 * The reads must follow buffer's write order, or the two values trade places.
	 */
	public IncreasedisMessage(FriendlyByteBuf buffer) {
		this.type = buffer.readInt();
		this.pressedms = buffer.readInt();
	}

	public static void buffer(IncreasedisMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.type);
		buffer.writeInt(message.pressedms);
	}

	public static void handler(IncreasedisMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// pressAction runs later on the main game thread, after the packet has been marked handled
		// below.
		context.enqueueWork(() -> pressAction(context.getSender(), message.type, message.pressedms));
		context.setPacketHandled(true);
	}

	public static void pressAction(Player entity, int type, int pressedms) {
		if (type == 0) {
			IncreasedisOnKeyPressedProcedure.execute(entity);
		}
		// Any other type falls through both checks with no effect.
		if (type == 1) {
			IncreasedisOnKeyReleasedProcedure.execute(entity);
		}
	}

	/**
	 * Subscribed on the mod bus, so the message is registered once when common setup fires.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		ButterflyfairyMod.addNetworkMessage(IncreasedisMessage.class, IncreasedisMessage::buffer, IncreasedisMessage::new, IncreasedisMessage::handler);
	}
}
