/*
 * Sends a key event from client to server. On type 0 it runs DoublejumpProcedure with the sender's
 * level, the same procedure Doublejump1Message uses for type 0. On type 1 it calls
 * JumpOnKeyReleasedProcedure with no arguments. The message is two ints, encoded and decoded in
 * the same order. handler queues the work on the game thread, and registerMessage registers it at
 * common setup.
 */
package net.mcreator.butterflyfairy.network;

import java.util.function.Supplier;

import net.mcreator.butterflyfairy.ButterflyfairyMod;
import net.mcreator.butterflyfairy.procedures.DoublejumpProcedure;
import net.mcreator.butterflyfairy.procedures.JumpOnKeyReleasedProcedure;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class JumpMessage {
	/**
	 * type picks press (0) or release (1). pressedms is carried over the wire.
	 */
	int type, pressedms;

	public JumpMessage(int type, int pressedms) {
		this.type = type;
		this.pressedms = pressedms;
	}

	/**
	 * Reads the fields in the order buffer writes them.
	 */
	public JumpMessage(FriendlyByteBuf buffer) {
		this.type = buffer.readInt();
		this.pressedms = buffer.readInt();
	}

	public static void buffer(JumpMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.type);
		buffer.writeInt(message.pressedms);
	}

	public static void handler(JumpMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// getSender names the player who sent the packet, and enqueueWork runs the action on the
		// game thread.
		context.enqueueWork(() -> pressAction(context.getSender(), message.type, message.pressedms));
		context.setPacketHandled(true);
	}

	public static void pressAction(Player entity, int type, int pressedms) {
		// The level is taken from the sender before the branches, but only the type 0 branch uses
		// it.
		Level world = entity.m_9236_();
		if (type == 0) {
			DoublejumpProcedure.execute(world, entity);
		}
		if (type == 1) {
			// The release procedure gets no player or level, so it cannot tell which player
			// released the key.
			JumpOnKeyReleasedProcedure.execute();
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		ButterflyfairyMod.addNetworkMessage(JumpMessage.class, JumpMessage::buffer, JumpMessage::new, JumpMessage::handler);
	}
}
