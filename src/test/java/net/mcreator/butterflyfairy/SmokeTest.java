package net.mcreator.butterflyfairy;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class SmokeTest {
	@Test
	void playerJoinsAndTicks() {
		Game g = new Game();
		g.tick(3);
		assertEquals(0, Game.vars(g.player).xiaohudie);
	}
}
