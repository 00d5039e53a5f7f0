// The start: plays the host's part (Minecraft and Forge, through the stand-in under stubs/) for a short session with the mod.
package example;

import org.lwjgl.glfw.GLFW;

import net.mcreator.butterflyfairy.network.ButterflyfairyModVariables;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.GameRules;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

public class Start {
	public static void main(String[] args) {
		ModLoader loader = ModLoader.load();
		System.out.println("Loaded mods: " + loader.mods.keySet());
		// Prints, for each registry in ForgeRegistries.ALL, only the keys whose namespace is
		// butterflyfairy, so entries from other namespaces stay out of the listing.
		for (IForgeRegistry<?> registry : ForgeRegistries.ALL)
			System.out.println(registry + ": " + registry.getKeys().stream().filter(k -> k.getNamespace().equals("butterflyfairy")).toList());
		for (KeyMapping key : loader.keyMappings)
			System.out.println("key " + key.m_90860_() + " = " + key.getKey().m_84873_());
		// Each rule is read from a newly built GameRules, so the printed values are the defaults
		// rather than anything changed later in the session.
		GameRules.registered().forEach((k, t) -> System.out.println("game rule " + k + " = " + new GameRules().m_46170_((GameRules.Key) k)));

		MinecraftServer server = new MinecraftServer();
		ServerPlayer player = server.joinPlayer("Dev");
		Minecraft mc = Minecraft.m_91087_();
		server.tick();

		System.out.println("\n-- CANCELTRANSFORM (C) opens the character screen; click \"xiaohudie\"");
		press(mc, server, GLFW.GLFW_KEY_C);
		System.out.println("screen: " + mc.f_91080_);
		// Clicks the widget whose text equals this key. If the open screen has no such widget,
		// click does nothing.
		click(mc, "gui.butterflyfairy.rtre.button_xiaohudie");
		mc.key(GLFW.GLFW_KEY_ESCAPE, true);
		System.out.println("screen after Escape: " + mc.f_91080_);
		for (int i = 0; i < 5; i++)
			server.tick();
		printVariables("server", player);
		printVariables("client", mc.f_91074_);

		System.out.println("\n-- G (CHANGER) picks a skill once the counters have run down; P toggles messages");
		for (int i = 0; i < 10; i++)
			server.tick();
		press(mc, server, GLFW.GLFW_KEY_G);
		press(mc, server, GLFW.GLFW_KEY_P);
		printVariables("server", player);

		System.out.println("\n-- R (CONSECUTIVEATTACK) held for 20 ticks");
		// Sets skill directly on the server player's capability, so the R test starts from 0 no
		// matter what G picked.
		player.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(v -> v.skill = 0);
		mc.key(GLFW.GLFW_KEY_R, true);
		for (int i = 0; i < 20; i++)
			server.tick();
		mc.key(GLFW.GLFW_KEY_R, false);
		server.tick();
		printVariables("server", player);

		System.out.println("\n-- skill 12: Tab (ATTAC) pressed once the cooldowns ran out, held 40 ticks, released");
		player.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(v -> v.skill = 12);
		// Trace: for i from 0 to 59 Tab is up (60 ticks for the cooldowns), for i from 60 to 99 it
		// is down (40 ticks), and at i = 100 it is up again, so the release falls on the last of
		// the 101 ticks.
		for (int i = 0; i < 101; i++) {
			mc.key(GLFW.GLFW_KEY_TAB, i >= 60 && i < 100);
			server.tick();
		}
		report(server, player);
	}

	/**
	 * Holds the key for exactly one client tick, releases it, then runs one server tick before the
	 * caller prints anything.
	 */
	static void press(Minecraft mc, MinecraftServer server, int key) {
		mc.key(key, true);
		mc.tick();
		mc.key(key, false);
		server.tick();
	}

	/**
	 * Takes the first child whose m_6035_() string equals label and clicks with button 0 at its
	 * m_252754_() and m_252907_() values plus one. A child that is not an AbstractWidget makes the
	 * cast throw.
	 */
	static void click(Minecraft mc, String label) {
		mc.f_91080_.m_6702_().stream().map(w -> (AbstractWidget) w).filter(w -> w.m_6035_().getString().equals(label)).findFirst()
				.ifPresent(w -> mc.f_91080_.m_6375_(w.m_252754_() + 1, w.m_252907_() + 1, 0));
	}

	static void printVariables(String side, Entity player) {
		// Falls back to a new PlayerVariables when the capability is absent, so default values are
		// printed instead of failing.
		ButterflyfairyModVariables.PlayerVariables v = player.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ButterflyfairyModVariables.PlayerVariables());
		System.out.println(side + " variables: xiaohudie=" + v.xiaohudie + " skill=" + v.skill + " power=" + v.power + " cooldown=" + v.cooldown + " shutdown=" + v.shutdown);
	}

	static void report(MinecraftServer server, ServerPlayer player) {
		System.out.println("effects: " + player.m_21220_());
		System.out.println("entities: " + server.m_129783_().entities());
		// The count includes every performed command, duplicates too, while the list shows at most
		// 12 distinct command strings.
		System.out.println("commands: " + server.m_129892_().performed.size() + ", distinct: " + server.m_129892_().performed.stream().map(c -> c.command()).distinct().limit(12).toList());
		System.out.println("particles sent: " + server.m_129783_().particles.size() + ", sounds: " + server.m_129783_().sounds.stream().map(s -> s.id().toString()).distinct().toList());
		System.out.println("chat: " + player.chat);
	}
}
