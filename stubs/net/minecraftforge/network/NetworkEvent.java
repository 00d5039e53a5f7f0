// Stand-in for Forge's NetworkEvent.Context: who sent the message; enqueued work runs on the receiving side, on the
// server's thread for a message sent to the server, and the sender waits for it.
package net.minecraftforge.network;

import java.util.concurrent.CompletableFuture;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
	public static class Context {
		@Nullable
		private final ServerPlayer sender;

		public Context(@Nullable ServerPlayer sender) {
			this.sender = sender;
		}

		public CompletableFuture<Void> enqueueWork(Runnable runnable) {
			if (sender != null)
				sender.f_8924_.onServerThread(runnable);
			else
				runnable.run();
			return CompletableFuture.completedFuture(null);
		}

		@Nullable
		public ServerPlayer getSender() {
			return sender;
		}

		public void setPacketHandled(boolean packetHandled) {
		}
	}
}
