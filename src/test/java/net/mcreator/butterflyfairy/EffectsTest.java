/*
 * Applies each mod effect to the test player and checks, tick by tick, what its hook procedure
 * does. This covers flying kept up and then cancelled, double jumps paid for in power, and the
 * transform set-up. It also covers absorption, slowdowns past a duration threshold, delayed damage
 * and hit sounds scaled by amplifier.
 */
package net.mcreator.butterflyfairy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.mcreator.butterflyfairy.init.ButterflyfairyModMobEffects;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.Level;

class EffectsTest {
	/**
	 * Adds the effect directly to the server player; ticks must follow for its hooks to run.
	 */
	static void apply(Game g, MobEffect effect, int duration, int amplifier) {
		g.player.m_7292_(new MobEffectInstance(effect, duration, amplifier));
	}

	@Test
	void flyingKeepsThePlayerFlyingAndCancelEndsFlightWhenItWearsOff() {
		Game g = new Game();
		g.set(v -> {
			v.xiaohudie = 1;
			v.magicattack = 0;
			v.fly2 = true;
		});
		apply(g, ButterflyfairyModMobEffects.FLYING.get(), 4, 0);
		g.tick(1);
		assertTrue(g.player.m_150110_().f_35935_);
		assertTrue(g.mc.f_91074_.m_150110_().f_35935_);
		// Clearing the flag by hand shows that ElytraProcedure sets it again on the next ticks.
		g.player.m_150110_().f_35935_ = false;
		g.tick(2);
		assertTrue(g.player.m_150110_().f_35935_);
		// The fourth tick uses up the 4-tick duration. Removal ends flight on both player views,
		// clears fly2 and leaves doublejump1 at 3.
		g.tick(1);
		assertFalse(g.player.m_21023_(ButterflyfairyModMobEffects.FLYING.get()));
		assertFalse(g.player.m_150110_().f_35935_);
		assertFalse(g.mc.f_91074_.m_150110_().f_35935_);
		assertFalse(Game.vars(g.mc.f_91074_).fly2);
		assertEquals(3, Game.vars(g.mc.f_91074_).doublejump1);
	}

	@Test
	void flyingLeavesAPlainPlayerOnTheGround() {
		Game g = new Game();
		apply(g, ButterflyfairyModMobEffects.FLYING.get(), 4, 0);
		g.tick(2);
		assertFalse(g.player.m_150110_().f_35935_);
	}

	@Test
	void doubleJumpEffectRunsDoublejumpEachTick() {
		Game g = new Game();
		g.set(v -> {
			v.xiaohudie = 1;
			v.power = 200;
		});
		g.player.getPersistentData().m_128347_("bfpowerlevel", 1);
		// Pitch -90 faces straight up before the jump.
		g.player.m_146926_(-90);
		apply(g, ButterflyfairyModMobEffects.DOUBLEJUM.get(), 40, 0);
		g.tick(1);
		assertTrue(g.player.m_20186_() > 1);
		assertEquals(1, Game.vars(g.player).doublejump1);
		// One jump costs 200 - 192 = 8 power at bfpowerlevel 1.
		assertEquals(192, Game.vars(g.player).power);
		assertTrue(g.level.sounds.stream().anyMatch(s -> s.id().equals(new ResourceLocation("block.glass.step"))));
		// Zeroing doublejumpcd clears the cooldown Doublejump checks for, so the next tick jumps
		// again.
		g.set(v -> v.doublejumpcd = 0);
		g.tick(1);
		assertEquals(2, Game.vars(g.player).doublejump1);
	}

	@Test
	void doubleJumpNeedsMoreThan100Power() {
		Game g = new Game();
		g.set(v -> {
			v.xiaohudie = 1;
			v.power = 100;
		});
		g.player.m_146926_(-90);
		apply(g, ButterflyfairyModMobEffects.DOUBLEJUM.get(), 40, 0);
		g.tick(1);
		// At exactly 100 power nothing happens: y stays 0 and no jump is counted.
		assertEquals(0, g.player.m_20186_());
		assertEquals(0, Game.vars(g.player).doublejump1);
	}

	@Test
	void texturetransformRunsItsTickProcedureThenExpires() {
		Game g = new Game();
		g.set(v -> {
			v.xiaohudie = 1;
			v.power = 200;
			v.skill = 9;
		});
		// A 2-tick effect gives one active tick for the set-up and ends on the second tick.
		apply(g, ButterflyfairyModMobEffects.TEXTURETRANSFORM.get(), 2, 0);
		g.tick(1);
		assertEquals(6000, Game.vars(g.player).power);
		assertEquals(0, Game.vars(g.mc.f_91074_).skill);
		assertEquals(1, Game.vars(g.player).magicattack);
		assertTrue(g.player.getPersistentData().m_128471_("butterflyfairy"));
		assertTrue(g.server.m_129892_().performed.stream().anyMatch(c -> c.command().equals("ysm auth @s add xiaohudie")));
		g.tick(1);
		assertFalse(g.player.m_21023_(ButterflyfairyModMobEffects.TEXTURETRANSFORM.get()));
	}

	@Test
	void c1SetsAbsorptionFromPowerLevel() {
		Game g = new Game();
		g.player.getPersistentData().m_128347_("bfpowerlevel", 2);
		// defensetick above 0 is what lets C1 act; bfpowerlevel 2 then gives 10 absorption.
		g.set(v -> v.defensetick = 100);
		apply(g, ButterflyfairyModMobEffects.C_1.get(), 20, 0);
		g.tick(1);
		assertEquals(10, g.player.m_6103_());
	}

	@Test
	void calculate1SlowsWhileMoreThanTwoTicksRemain() {
		Game g = new Game();
		g.set(v -> v.xiaohudie = 1);
		apply(g, ButterflyfairyModMobEffects.CALCULATE_1.get(), 400, 0);
		g.tick(1);
		// With 400 ticks left the player gets f_19597_ at amplifier 2. A 2-tick effect gets none,
		// as it no longer has more than two ticks left.
		assertEquals(2, g.player.m_21124_(MobEffects.f_19597_).m_19564_());

		Game h = new Game();
		h.set(v -> v.xiaohudie = 1);
		apply(h, ButterflyfairyModMobEffects.CALCULATE_1.get(), 2, 0);
		h.tick(1);
		assertNull(h.player.m_21124_(MobEffects.f_19597_));
	}

	@Test
	void damage2Above40TicksSlows() {
		Game g = new Game();
		apply(g, ButterflyfairyModMobEffects.DAMAGE_2.get(), 250, 0);
		g.tick(1);
		// 250 ticks, above the 40 limit, gives f_19597_ at amplifier 2 and f_19613_ at amplifier
		// 1. Exactly 40 ticks gives no f_19597_.
		assertEquals(2, g.player.m_21124_(MobEffects.f_19597_).m_19564_());
		assertEquals(1, g.player.m_21124_(MobEffects.f_19613_).m_19564_());

		Game h = new Game();
		apply(h, ButterflyfairyModMobEffects.DAMAGE_2.get(), 40, 0);
		h.tick(1);
		assertFalse(h.player.m_21023_(MobEffects.f_19597_));
	}

	@Test
	void hurtRunsChangedamageOnce() {
		Game g = new Game();
		g.set(v -> v.xiaohudie = 1);
		g.player.getPersistentData().m_128347_("damagereceived", 50);
		apply(g, ButterflyfairyModMobEffects.HURT.get(), 10, 0);
		g.tick(3);
		// Health of 18 after three ticks is checked, within a 1e-5 tolerance, as the result of a
		// single application.
		assertEquals(18, g.player.m_21223_(), 1e-5);
	}

	@Test
	void soundPlaysItsHitSounds() {
		Game g = new Game();
		g.player.getPersistentData().m_128347_("soundtype", 1);
		g.player.getPersistentData().m_128347_("damagesound", 2.1);
		g.player.getPersistentData().m_128347_("exp1", 4);
		g.player.getPersistentData().m_128347_("exp2", 1);
		g.player.getPersistentData().m_128347_("exp3", 4);
		apply(g, ButterflyfairyModMobEffects.SOUND.get(), 5, 2);
		g.tick(1);
		List<Level.SoundPlayed> hits = g.level.sounds.stream().filter(s -> s.x() == 4.5 && s.z() == 4.5).toList();
		assertEquals(List.of("butterflyfairy:hit", "butterflyfairy:stronghit", "minecraft:entity.generic.explode"), hits.stream().map(s -> s.id().toString()).toList());
		// Amplifier 2 halves damagesound: 2.1 / 2 = 1.05 for the first hit.
		assertEquals(1.05f, hits.get(0).volume(), 1e-5);
		assertEquals(1.1f, hits.get(1).volume(), 1e-5);
		// level I (amplifier 0) divides by 1, not by 0
		g.player.m_21195_(ButterflyfairyModMobEffects.SOUND.get());
		g.level.sounds.clear();
		apply(g, ButterflyfairyModMobEffects.SOUND.get(), 5, 0);
		g.tick(1);
		// Amplifier 0 is taken as 1, so the volume stays 2.1 instead of dividing by zero.
		assertEquals(2.1f, g.level.sounds.stream().filter(s -> s.x() == 4.5 && s.z() == 4.5).findFirst().orElseThrow().volume(), 1e-5);
	}

}
