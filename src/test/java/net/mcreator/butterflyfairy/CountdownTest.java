/*
 * Drives the fake game with key presses and ticks. It checks that CountdownProcedure lowers skill
 * counters once per server tick, only for a xiaohudie player. It also checks that skills reading
 * those counters act on the expected tick.
 */
package net.mcreator.butterflyfairy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import net.mcreator.butterflyfairy.init.ButterflyfairyModKeyMappings;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageTypes;

class CountdownTest {
	private static final ResourceLocation BLOW = new ResourceLocation("butterflyfairy", "blow");

	@Test
	void skillCooldownFallsByOneEachTickForXiaohudieOnly() {
		Game g = new Game();
		g.set(v -> {
			v.xiaohudie = 1;
			v.power = 500;
		});
		g.tap(GLFW.GLFW_KEY_TAB);
		assertEquals(20, Game.vars(g.player).cooldown);
		g.tick(1);
		assertEquals(19, Game.vars(g.player).cooldown);
		g.tick(1);
		assertEquals(18, Game.vars(g.player).cooldown);
		// The second player view also reads 18, which shows that syncPlayerVariables carried the
		// value across.
		assertEquals(18, Game.vars(g.mc.f_91074_).cooldown);
		// With xiaohudie 0 the countdown skips the player, so cooldown stays at 18.
		g.set(v -> v.xiaohudie = 0);
		g.tick(3);
		assertEquals(18, Game.vars(g.player).cooldown);
	}

	@Test
	void attacStartsTheChargeOnceTheCountersHaveFallen() {
		Game g = new Game();
		g.set(v -> {
			v.xiaohudie = 1;
			v.power = 6000;
		});
		// The first tick lowers the starting counters. A tap right after still fails, and only one
		// more tick lets a press start the charge.
		g.tick(1);
		g.tap(GLFW.GLFW_KEY_TAB);
		assertFalse(Game.vars(g.player).xuligongji2);
		g.tick(1);
		g.press(GLFW.GLFW_KEY_TAB);
		assertTrue(Game.vars(g.player).xuligongji2);
		g.release(GLFW.GLFW_KEY_TAB);
	}

	@Test
	void releasedEnergyballFiresOnTheNextTick() {
		Game g = new Game();
		g.set(v -> {
			v.xiaohudie = 1;
			v.power = 6000;
			v.skill = 8;
		});
		g.tick(2);
		g.press(GLFW.GLFW_KEY_TAB);
		for (int i = 0; i < 100 && g.player.getPersistentData().m_128459_("magicattack") < 40; i++)
			g.tick(1);
		g.release(GLFW.GLFW_KEY_TAB);
		// Releasing the key sets cnt9 to 23. The next tick's countdown runs first and makes it 22,
		// the value at which Energyball fires.
		assertEquals(23, Game.vars(g.player).cnt9);
		double power = Game.vars(g.player).power;
		g.level.sounds.clear();
		g.tick(1);
		assertTrue(g.level.sounds.stream().anyMatch(s -> s.id().equals(BLOW)));
		assertTrue(Game.vars(g.player).power <= power - 577);
		g.level.sounds.clear();
		// cnt9 passes 22 only once, so five more ticks play no further blow sound.
		g.tick(5);
		assertFalse(g.level.sounds.stream().anyMatch(s -> s.id().equals(BLOW)));
	}

	@Test
	void defenceFromAHitWearsOff() {
		Game g = SkillsTest.xiaohudie(0);
		SkillsTest.Dummy mob = SkillsTest.Dummy.at(g, 0.5, 0, 2.5);
		g.server.onServerThread(() -> g.player.m_6469_(EventsTest.damage(g.level, DamageTypes.f_268566_, mob), 5));
		assertTrue(Game.vars(g.player).defensetick > 0);
		g.tick(1);
		assertTrue(Game.vars(g.mc.f_91074_).defense);
		g.tick(200);
		assertTrue(Game.vars(g.player).defensetick <= 0);
		assertFalse(Game.vars(g.mc.f_91074_).defense);
	}

	@Test
	void aFlashMoveDuringAChargePushesOnlyWhileFlashmoveLasts() {
		Game g = SkillsTest.xiaohudie(6);
		g.press(GLFW.GLFW_KEY_TAB);
		while (g.player.getPersistentData().m_128459_("magicattack") <= 10 || g.player.getPersistentData().m_128459_("allowinstantmovecool") >= -10)
			g.tick(1);
		ButterflyfairyModKeyMappings.FLASHMOVE.m_7249_(true);
		ButterflyfairyModKeyMappings.FLASHMOVE.m_7249_(false);
		assertEquals(3, Game.vars(g.player).flashmove);
		double vz = g.player.m_20184_().m_7094_();
		// After two ticks flashmove is 1, still above 0, so Xulitick has pushed the player forward
		// in z.
		g.tick(2);
		assertTrue(g.player.m_20184_().m_7094_() > vz + 2);
		vz = g.player.m_20184_().m_7094_();
		// The third countdown makes flashmove 0 before the living tick, so the push stops and z
		// speed falls while the charge goes on.
		g.tick(1);
		assertEquals(0, Game.vars(g.player).flashmove);
		assertTrue(Game.vars(g.player).xuligongji2);
		assertTrue(g.player.m_20184_().m_7094_() < vz);
		g.release(GLFW.GLFW_KEY_TAB);
	}
}
