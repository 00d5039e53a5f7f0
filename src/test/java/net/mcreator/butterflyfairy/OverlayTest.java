/*
 * Renders the HUD overlay through the harness and reads the recorded draw calls, where blit
 * entries name a texture and text entries carry a string and its position. Without xiaohudie
 * nothing is drawn. With it, the test expects one skill icon, the focus text, and one more icon
 * while charging.
 */
package net.mcreator.butterflyfairy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;

class OverlayTest {
	static List<String> blits(Game g) {
		// Each call is a space-separated string, and the second word of a blit call is its texture
		// id.
		return g.mc.render().calls.stream().filter(c -> c.startsWith("blit ")).map(c -> c.split(" ")[1]).toList();
	}

	@Test
	void drawsNothingWithoutXiaohudie() {
		Game g = new Game();
		g.set(v -> {
			v.skill = 9;
			v.xuligongji2 = true;
		});
		assertEquals(List.of(), g.mc.render().calls);
	}

	@Test
	void drawsTheSkillIconAndFocusText() {
		Game g = new Game();
		g.set(v -> {
			v.xiaohudie = 1;
			v.skill = 9;
			v.increasedistance = 3.47;
		});
		List<String> calls = g.mc.render().calls;
		assertEquals(List.of("butterflyfairy:textures/screens/magicspear.png"), blits(g));
		// increasedistance 3.47 shows as 3.4, not 3.5, so the value is cut to one decimal rather
		// than rounded, and drawn at 13, 220.
		assertEquals("text \u7126\u8ddd/focus:3.4 13 220", calls.get(calls.size() - 1));
	}

	@Test
	void chargingAddsTheF4Icon() {
		Game g = new Game();
		g.set(v -> {
			v.xiaohudie = 1;
			v.skill = 9;
			v.xuligongji2 = true;
		});
		assertEquals(List.of("butterflyfairy:textures/screens/magicspear.png", "butterflyfairy:textures/screens/f4.png"), blits(g));
	}

	@Test
	void everyConditionDrawsAnExistingIcon() {
		Game g = new Game();
		g.set(v -> {
			v.xiaohudie = 1;
			v.defense = true;
			v.xuligongji2 = true;
		});
		Set<String> drawn = new TreeSet<>();
		// Every skill from 0 to 14 is rendered with defense and charging on, and the union of
		// textures must number 19. Each one must exist under assets/butterflyfairy.
		for (int skill = 0; skill <= 14; skill++) {
			int s = skill;
			g.set(v -> v.skill = s);
			drawn.addAll(blits(g));
		}
		assertEquals(19, drawn.size());
		for (String texture : drawn)
			assertNotNull(getClass().getClassLoader().getResource("assets/butterflyfairy/" + texture.substring("butterflyfairy:".length())), texture);
	}
}
