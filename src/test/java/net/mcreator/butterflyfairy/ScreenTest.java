/*
 * Opens the character screen with C and drives its buttons by simulated clicks. It checks the menu
 * position, the reload command run for the player, the character choice synced to both the server
 * and client players, the sounds, and closing. open() places the player, ticks once, then taps C.
 */
package net.mcreator.butterflyfairy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import net.mcreator.butterflyfairy.client.gui.RtreScreen;
import net.mcreator.butterflyfairy.world.inventory.RtreMenu;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.world.level.Level;

class ScreenTest {
	/** Opens the character screen with C, the player standing at block (3, 0, -8). */
	private static RtreScreen open(Game g) {
		g.player.m_6034_(3.5, 0, -7.5);
		g.tick(1);
		g.tap(GLFW.GLFW_KEY_C);
		return assertInstanceOf(RtreScreen.class, g.mc.f_91080_);
	}

	private static void click(RtreScreen screen, String button) {
		// Buttons are found by their label's translation key, rtre.button_ plus the name. Each is
		// clicked one unit past m_252754_ and m_252907_ with button 0, and orElseThrow fails the
		// test if no button matches.
		AbstractWidget widget = screen.m_6702_().stream().map(w -> (AbstractWidget) w).filter(w -> w.m_6035_().getString().equals("gui.butterflyfairy.rtre.button_" + button)).findFirst().orElseThrow();
		screen.m_6375_(widget.m_252754_() + 1, widget.m_252907_() + 1, 0);
	}

	@Test
	void cOpensTheScreenAtThePlayerAndReloadsModels() {
		Game g = new Game();
		RtreMenu menu = open(g).m_6262_();
		// Position 3.5, 0, -7.5 lies in block 3, 0, -8, since -7.5 floors to -8, and the menu
		// takes that block as x, y, z.
		assertEquals(List.of(3, 0, -8), List.of(menu.x, menu.y, menu.z));
		assertTrue(g.server.m_129892_().performed.stream().anyMatch(c -> c.command().equals("ysm model reload") && c.entity() == g.player));
	}

	@Test
	void xiaohudieChoosesTheCharacterAndCnacelDropsIt() throws ReflectiveOperationException {
		// workQueue is private, so it is read by reflection to count what the click queues.
		Field workQueue = ButterflyfairyMod.class.getDeclaredField("workQueue");
		workQueue.setAccessible(true);
		Game g = new Game();
		RtreScreen screen = open(g);
		Collection<?> queue = (Collection<?>) workQueue.get(null);
		int queued = queue.size();
		click(screen, "xiaohudie");
		// The click queues six tasks, gives the server player xiaohudie 1 and power 6000, and
		// reaches the client player too. cnacel clears both players. By 100 ticks, exactly one
		// chat line names Butterfly Fairy.
		assertEquals(6, queue.size() - queued, "only the server's run queues its work");
		assertEquals(1, Game.vars(g.player).xiaohudie);
		assertEquals(6000, Game.vars(g.player).power);
		assertEquals(1, Game.vars(g.mc.f_91074_).xiaohudie);
		click(screen, "cnacel");
		assertEquals(0, Game.vars(g.player).xiaohudie);
		assertEquals(0, Game.vars(g.mc.f_91074_).xiaohudie);
		g.tick(100);
		assertEquals(1, g.player.chat.stream().filter(m -> m.contains("Butterfly Fairy")).count());
	}

	@Test
	void playsoundPlaysItsThreeSoundsAtTheScreen() {
		Game g = new Game();
		RtreScreen screen = open(g);
		g.level.sounds.clear();
		click(screen, "playsound");
		List<Level.SoundPlayed> sounds = g.level.sounds;
		assertEquals(List.of("minecraft:entity.lightning_bolt.impact", "minecraft:entity.generic.explode", "minecraft:block.beacon.deactivate"), sounds.stream().map(s -> s.id().toString()).toList());
		// All three sounds play at the centre of block 3, 0, -8 where the screen was opened.
		assertTrue(sounds.stream().allMatch(s -> s.x() == 3.5 && s.y() == 0.5 && s.z() == -7.5));
	}

	@Test
	void escapeClosesTheScreen() {
		Game g = new Game();
		open(g);
		// ESC acts on press alone: it clears the client's screen and the server player's f_36096_.
		g.press(GLFW.GLFW_KEY_ESCAPE);
		assertNull(g.mc.f_91080_);
		assertNull(g.player.f_36096_);
	}
}
