/*
 * Carries a key event from the client to the server and picks a procedure by type. Type 0 runs
 * StarskillProcedure and type 1 runs Attack2stopProcedure, each on the sending player. Encoding
 * writes type and then pressedms, and decoding reads them in the same order. registerMessage
 * registers the message with the mod's channel during common setup.
 */
package net.mcreator.butterflyfairy.network;

import java.util.function.Supplier;

import net.mcreator.butterflyfairy.ButterflyfairyMod;
import net.mcreator.butterflyfairy.procedures.Attack2stopProcedure;
import net.mcreator.butterflyfairy.procedures.StarskillProcedure;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ConsecutiveattackMessage {
	int type, pressedms;

	public ConsecutiveattackMessage(int type, int pressedms) {
		this.type = type;
		this.pressedms = pressedms;
	}

	public ConsecutiveattackMessage(FriendlyByteBuf buffer) {
		this.type = buffer.readInt();
		this.pressedms = buffer.readInt();
	}

	public static void buffer(ConsecutiveattackMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.type);
		buffer.writeInt(message.pressedms);
	}

	public static void handler(ConsecutiveattackMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// Runs on the main thread through enqueueWork, with getSender() as the player. The packet
		// is marked handled without waiting for the queued work.
		context.enqueueWork(() -> pressAction(context.getSender(), message.type, message.pressedms));
		context.setPacketHandled(true);
	}

	/**
	 * The two checks are separate ifs, but type holds one value, so at most one branch runs. Other
	 * values do nothing.
	 */
	public static void pressAction(Player entity, int type, int pressedms) {
		if (type == 0) {
			StarskillProcedure.execute(entity);
		}
		if (type == 1) {
			Attack2stopProcedure.execute(entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		ButterflyfairyMod.addNetworkMessage(ConsecutiveattackMessage.class, ConsecutiveattackMessage::buffer, ConsecutiveattackMessage::new, ConsecutiveattackMessage::handler);
	}
}
