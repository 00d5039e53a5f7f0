// Stand-in for Forge's PlayMessages; SpawnEntity is the packet a custom client factory receives.
package net.minecraftforge.network;

public class PlayMessages {
	public static class SpawnEntity {
	}
}
