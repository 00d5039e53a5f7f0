/*
 * Drives the mod's key mappings through the Game harness. Each test presses, releases or taps a
 * key on the local client, then reads what the matching procedure did: the server player's synced
 * variables, persistent data and chat, the world variables, or the level's sounds. Most tests
 * start from fairy(), which sets xiaohudie and power and then ticks so the countdown counters the
 * skills check have dropped. Tests built on a bare Game check keys that act without xiaohudie, or
 * the xiaohudie gate itself. A press or release acts with no tick, since checks follow them
 * directly; ticks appear only where a test waits on a counter, a hold or a new position.
 */
package net.mcreator.butterflyfairy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import io.netty.buffer.Unpooled;
import net.mcreator.butterflyfairy.client.gui.RtreScreen;
import net.mcreator.butterflyfairy.network.ButterflyfairyModVariables;
import net.mcreator.butterflyfairy.network.ButterflyfairyModVariables.PlayerVariables;
import net.mcreator.butterflyfairy.network.FMessage;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.effect.MobEffects;

class KeysTest {
	/** A xiaohudie player with full power, once the countdown has lowered the counters the skills wait for. */
	private static Game fairy() {
		Game g = new Game();
		g.set(v -> {
			v.xiaohudie = 1;
			v.power = 6000;
		});
		// Twelve ticks are enough for the countdown. In changerStepsSkillOnceTheCountdownHasRun, a
		// G tap before such ticks leaves skill unchanged and a tap after them steps it.
		g.tick(12);
		return g;
	}

	private static PlayerVariables vars(Game g) {
		return Game.vars(g.player);
	}

	@Test
	void pTogglesShutdownWithItsMessage() {
		Game g = fairy();
		g.tap(GLFW.GLFW_KEY_P);
		assertEquals(0.5, vars(g).shutdown);
		assertTrue(g.player.chat.get(g.player.chat.size() - 1).startsWith("disablebutterflyfairylaunch"));
		g.tap(GLFW.GLFW_KEY_P);
		assertEquals(0.5, vars(g).shutdown, "ignored until butterflygolbalcool falls below 0");
		// The first tap started the cooldown. After 31 ticks it has dropped below 0, so the third
		// tap turns shutdown from 0.5 back to 0 with the enable message.
		g.tick(31);
		g.tap(GLFW.GLFW_KEY_P);
		assertEquals(0, vars(g).shutdown);
		assertTrue(g.player.chat.get(g.player.chat.size() - 1).startsWith("enablebutterflyfairylaunch"));
	}

	@Test
	void altRaisesKill2AndSetsKill() {
		Game g = new Game();
		g.tap(GLFW.GLFW_KEY_K);
		assertEquals(0, vars(g).kill2, "only for a xiaohudie player");
		g = fairy();
		g.tap(GLFW.GLFW_KEY_K);
		assertEquals(0.5, vars(g).kill2);
		assertFalse(ButterflyfairyModVariables.WorldVariables.get(g.level).KILL);
		// kill2 goes 0, 0.5, 1 over two taps, and only the second tap sets the world's KILL flag
		// and sends its chat line.
		g.tap(GLFW.GLFW_KEY_K);
		assertEquals(1, vars(g).kill2);
		assertTrue(ButterflyfairyModVariables.WorldVariables.get(g.level).KILL);
		assertTrue(g.player.chat.get(g.player.chat.size() - 1).startsWith("allowkillspecialcharacter"));
	}

	@Test
	void fanlianRaisesKill1WithItsMessage() {
		Game g = fairy();
		g.tap(GLFW.GLFW_KEY_Q);
		assertEquals(0.5, vars(g).kill1);
		// The last chat line shows which step kill1 reached: 0.5 goes with stopkillallentity and 1
		// with killallentity.
		assertTrue(g.player.chat.get(g.player.chat.size() - 1).startsWith("stopkillallentity"));
		g.tap(GLFW.GLFW_KEY_Q);
		assertEquals(1, vars(g).kill1);
		assertTrue(g.player.chat.get(g.player.chat.size() - 1).startsWith("killallentity"));
	}

	@Test
	void distanceKeysSetTheirFlagWhileHeld() {
		Game g = new Game();
		g.press(GLFW.GLFW_KEY_SCROLL_LOCK);
		// The flag is checked after ticks with the key held, but it clears at the release itself,
		// with no tick.
		g.tick(2);
		assertTrue(vars(g).increasedis);
		g.release(GLFW.GLFW_KEY_SCROLL_LOCK);
		assertFalse(vars(g).increasedis);
		g.press(GLFW.GLFW_KEY_RIGHT);
		g.tick(2);
		assertTrue(vars(g).decrasedis);
		g.release(GLFW.GLFW_KEY_RIGHT);
		assertFalse(vars(g).decrasedis);
	}

	@Test
	void attackProtectionStopsAttacksWhileHeld() {
		Game g = fairy();
		g.press(GLFW.GLFW_KEY_LEFT_SHIFT);
		assertTrue(vars(g).stopattack);
		g.release(GLFW.GLFW_KEY_LEFT_SHIFT);
		assertFalse(vars(g).stopattack);
	}

	@Test
	void movementKeysSetTheirFlagsWhileHeld() {
		Game g = fairy();
		CompoundTag data = g.player.getPersistentData();
		// The four keys are held together, and each sets its own persistent-data flag. fakes is
		// also mirrored into the synced variables, and releasing clears all of them.
		int[] keys = {GLFW.GLFW_KEY_A, GLFW.GLFW_KEY_D, GLFW.GLFW_KEY_W, GLFW.GLFW_KEY_S};
		for (int key : keys)
			g.press(key);
		g.tick(1);
		assertTrue(data.m_128471_("fakea") && data.m_128471_("faked") && data.m_128471_("fakew") && data.m_128471_("fakes"));
		assertTrue(vars(g).fakes);
		for (int key : keys)
			g.release(key);
		assertFalse(data.m_128471_("fakea") || data.m_128471_("faked") || data.m_128471_("fakew") || data.m_128471_("fakes"));
		assertFalse(vars(g).fakes);
	}

	@Test
	void fStartsFlightInTheAirAndEndsItOnRelease() {
		Game g = fairy();
		g.press(GLFW.GLFW_KEY_LEFT_CONTROL);
		assertFalse(vars(g).fly2, "not on the ground");
		g.release(GLFW.GLFW_KEY_LEFT_CONTROL);
		// The ground press starts no flight. The player is moved up to y 30 and ticked once so the
		// next press finds it in the air.
		g.player.m_6034_(0.5, 30, 0.5);
		g.tick(1);
		g.press(GLFW.GLFW_KEY_LEFT_CONTROL);
		assertTrue(vars(g).fly2);
		// The press sets flyingtick above 100 in the same step as fly2.
		assertTrue(vars(g).flyingtick > 100);
		g.tick(3);
		g.release(GLFW.GLFW_KEY_LEFT_CONTROL);
		assertFalse(vars(g).fly2);
	}

	@Test
	void attacStartsTheChargeAndReleasesIt() {
		Game g = fairy();
		g.press(GLFW.GLFW_KEY_TAB);
		assertTrue(vars(g).xuligongji2);
		assertEquals(1, g.player.getPersistentData().m_128459_("magicattack"));
		// TAB press starts the charge with magicattack at 1. After five held ticks, release ends
		// xuligongji2, sets releasemagic and leaves cnt7 at 40.
		g.tick(5);
		g.release(GLFW.GLFW_KEY_TAB);
		assertFalse(vars(g).xuligongji2);
		assertTrue(g.player.getPersistentData().m_128471_("releasemagic"));
		assertEquals(40, vars(g).cnt7);
	}

	@Test
	void skillKeysStartTheSkillAndRStopsIt() {
		Game g = fairy();
		// R sets cnt2 to 25 on press and radiusincrease to 1.5 on release. On a fresh fairy, a tap
		// of F reaches the same cnt2.
		g.press(GLFW.GLFW_KEY_R);
		assertEquals(25, vars(g).cnt2);
		g.release(GLFW.GLFW_KEY_R);
		assertEquals(1.5, vars(g).radiusincrease);
		g = fairy();
		g.tap(GLFW.GLFW_KEY_F);
		assertEquals(25, vars(g).cnt2);
	}

	@Test
	void jumpKeysDoubleJumpAndRightReleaseEndsIt() {
		Game g = fairy();
		// power is read after fairy()'s ticks, so the check is relative: the jump costs exactly 8,
		// and also sets doublejump1 to 1 and doublejumpcd to 4.
		double power = vars(g).power;
		g.tap(GLFW.GLFW_KEY_SPACE);
		assertEquals(1, vars(g).doublejump1);
		assertEquals(4, vars(g).doublejumpcd);
		assertEquals(power - 8, vars(g).power);
		assertTrue(g.level.sounds.stream().anyMatch(s -> s.id().toString().equals("minecraft:block.glass.step")));
		// Four ticks let doublejumpcd run out. RIGHT is bound to doublejump_1 as well as
		// decreasedis. Its press moves doublejump1 to 2, and its release moves it to 3 with
		// flyingtick -1.
		g.tick(4);
		g.press(GLFW.GLFW_KEY_RIGHT);
		assertEquals(2, vars(g).doublejump1);
		g.release(GLFW.GLFW_KEY_RIGHT);
		assertEquals(3, vars(g).doublejump1);
		assertEquals(-1, vars(g).flyingtick);
	}

	@Test
	void stopmessageTogglesMessage() {
		// Runs on a bare Game: B toggles message between 0.5 and 0 without xiaohudie.
		Game g = new Game();
		g.tap(GLFW.GLFW_KEY_B);
		assertEquals(0.5, vars(g).message);
		g.tap(GLFW.GLFW_KEY_B);
		assertEquals(0, vars(g).message);
	}

	@Test
	void changerPicksARandomSkill() {
		Game g = fairy();
		Set<Double> skills = new HashSet<>();
		// Thirty random draws should give more than one value. Every value lies in 0 to 14 except
		// 2 and 3, and each tap leaves cooldown at 3.
		for (int i = 0; i < 30; i++) {
			g.tap(GLFW.GLFW_KEY_G);
			skills.add(vars(g).skill);
		}
		assertTrue(skills.size() > 1);
		assertTrue(skills.stream().allMatch(s -> s >= 0 && s <= 14 && s != 2 && s != 3), skills.toString());
		assertEquals(3, vars(g).cooldown);
	}

	@Test
	void changerStepsSkillOnceTheCountdownHasRun() {
		Game g = new Game();
		g.set(v -> {
			v.xiaohudie = 1;
			v.power = 6000;
			v.skill = 5;
		});
		// B first sets message to 0.5. In that state this test sees G step the skill down instead
		// of drawing at random.
		g.tap(GLFW.GLFW_KEY_B);
		g.tap(GLFW.GLFW_KEY_G);
		assertEquals(5, vars(g).skill, "PROCEDUAL is not yet below -10");
		g.tick(12);
		// Stepping down from 5 gives 4, then 1 because 3 and 2 are skipped, then 0, and from 0 it
		// wraps to 14.
		g.tap(GLFW.GLFW_KEY_G);
		assertEquals(4, vars(g).skill);
		g.tap(GLFW.GLFW_KEY_G);
		assertEquals(1, vars(g).skill);
		g.tap(GLFW.GLFW_KEY_G);
		g.tap(GLFW.GLFW_KEY_G);
		assertEquals(14, vars(g).skill);
	}

	@Test
	void cRunsEveryMappingBoundToIt() {
		Game g = fairy();
		g.set(v -> {
			v.message = 0.5;
			v.skill = 1;
		});
		// C is bound to four mappings, and one tap runs them all. It opens RtreScreen, sets
		// changeskill2 to 1 and cancelskill to 4, and writes 4 and 125 into the persistent data.
		g.tap(GLFW.GLFW_KEY_C);
		assertInstanceOf(RtreScreen.class, g.mc.f_91080_);
		assertEquals(1, vars(g).changeskill2);
		assertEquals(4, vars(g).cancelskill);
		assertEquals(4, g.player.getPersistentData().m_128459_("flashmovecount"));
		assertEquals(125, g.player.getPersistentData().m_128459_("allowinstantmovecool"));
		// ESC closes the screen so the next G reaches the changer. With changeskill2 at 1, the
		// step from skill 1 goes up to 4, again skipping 2 and 3. A second C turns changeskill2
		// back to 0.
		g.press(GLFW.GLFW_KEY_ESCAPE);
		g.tap(GLFW.GLFW_KEY_G);
		assertEquals(4, vars(g).skill, "CHANGESKILL_2 turned stepping upwards");
		g.tap(GLFW.GLFW_KEY_C);
		assertEquals(0, vars(g).changeskill2);
	}

	@Test
	void divineShieldReleasesSkill11WithSlowFallingForItsCharge() {
		Game g = fairy();
		g.set(v -> {
			v.skill = 11;
			v.cnt7 = -5;
		});
		g.player.getPersistentData().m_128347_("magicattack", 40);
		// With skill 11, a charge of 40 and cnt7 at -5, C releases the magic, puts magicattack
		// back to 1 and applies the checked effect with the value 12.
		g.tap(GLFW.GLFW_KEY_C);
		assertTrue(g.player.getPersistentData().m_128471_("releasemagic"));
		assertEquals(1, g.player.getPersistentData().m_128459_("magicattack"));
		assertEquals(12, g.player.m_21124_(MobEffects.f_19591_).m_19557_());
	}

	@Test
	void releaseCarriesTheHeldTime() throws InterruptedException {
		Game g = new Game();
		long start = System.currentTimeMillis();
		g.press(GLFW.GLFW_KEY_LEFT_CONTROL);
		Thread.sleep(60);
		g.release(GLFW.GLFW_KEY_LEFT_CONTROL);
		long held = System.currentTimeMillis() - start;
		// The last FMessage sent to the server is encoded into a fresh buffer. The first int is 1
		// for this release, and the second is the time held in milliseconds. That time must lie
		// between the 60 ms slept and the time measured around the press.
		Object received = ButterflyfairyMod.PACKET_HANDLER.toServer.get(ButterflyfairyMod.PACKET_HANDLER.toServer.size() - 1);
		FriendlyByteBuf wire = new FriendlyByteBuf(Unpooled.buffer());
		FMessage.buffer(assertInstanceOf(FMessage.class, received), wire);
		assertEquals(1, wire.readInt());
		int pressedms = wire.readInt();
		assertTrue(pressedms >= 60 && pressedms <= held, pressedms + " ms of " + held);
	}
}
