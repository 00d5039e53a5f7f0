/*
 * Posts hits, joins and logins through the fake server so the mod's event subscribers run. It
 * checks damage cuts and the shield during defence, and the PvP game rule between xiaohudie
 * players. It also checks missile immunity to their caster, wall and cramming immunity, and the
 * reset and set-up on join and login.
 */
package net.mcreator.butterflyfairy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import javax.annotation.Nullable;

import org.junit.jupiter.api.Test;

import net.mcreator.butterflyfairy.init.ButterflyfairyModEntities;
import net.mcreator.butterflyfairy.init.ButterflyfairyModGameRules;
import net.mcreator.butterflyfairy.init.ButterflyfairyModMobEffects;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.RegistryObject;

/** The hurt, attack, join and login subscribers, through the events the host posts. */
class EventsTest {
	static DamageSource damage(Level level, ResourceKey<DamageType> type, @Nullable Entity attacker) {
		// Resolves the key through the level's damage type registry and pairs it with the
		// attacker, which is null for environmental damage.
		return new DamageSource(level.m_9598_().m_175515_(Registries.f_268580_).m_246971_(type), attacker);
	}

	@Test
	void aHitOnXiaohudieInDefenceIsCutAndRaisesTheShield() {
		Game g = SkillsTest.xiaohudie(0);
		g.set(v -> v.defensetick = 100);
		SkillsTest.Dummy mob = SkillsTest.Dummy.at(g, 0.5, 0, 2.5);
		// defensetick 100 keeps defence on, so the 5 damage is cut, C_1 is applied and electric
		// sparks show.
		assertTrue(g.server.onServerThread(() -> g.player.m_6469_(damage(g.level, DamageTypes.f_268566_, mob), 5)));
		assertTrue(g.player.m_21223_() > g.player.m_21233_() - 5);
		assertTrue(g.player.m_21023_(ButterflyfairyModMobEffects.C_1.get()));
		assertTrue(g.level.particles.stream().anyMatch(p -> p.type().equals("minecraft:electric_spark")));
	}

	@Test
	void xiaohudieHitsOnPlayersNeedThePvpRuleAndNeverReachAnotherXiaohudie() {
		Game g = new Game();
		ServerPlayer rival = new ServerPlayer(g.server, g.level, "Rival");
		ServerPlayer fairy = new ServerPlayer(g.server, g.level, "Fairy");
		g.level.m_7967_(rival);
		g.level.m_7967_(fairy);
		Game.vars(rival).xiaohudie = 1;
		Game.vars(fairy).xiaohudie = 1;
		g.tick(1);
		DamageSource hit = damage(g.level, DamageTypes.f_268566_, rival);
		// Without the XIAOHUDIEPVP rule, a xiaohudie attacker cannot hurt the plain player.
		assertFalse(g.player.m_6469_(hit, 5));
		g.level.m_46469_().m_46170_(ButterflyfairyModGameRules.XIAOHUDIEPVP).m_46246_(true, g.server);
		assertTrue(g.player.m_6469_(hit, 5));
		// Even with the rule on, the hit on another xiaohudie is refused and its health stays at
		// maximum.
		assertFalse(fairy.m_6469_(hit, 5));
		assertEquals(fairy.m_21233_(), fairy.m_21223_());
	}

	@Test
	void modMissilesAreNotHurtByTheirCastersMagic() {
		Game g = SkillsTest.xiaohudie(6);
		DamageSource magic = damage(g.level, DamageTypes.f_268566_, g.player);
		for (RegistryObject<? extends EntityType<?>> type : List.of(ButterflyfairyModEntities.MAGICMISS, ButterflyfairyModEntities.MAGICMISS_2, ButterflyfairyModEntities.MAGICMISS_3,
				ButterflyfairyModEntities.MAGICMISS_4, ButterflyfairyModEntities.MAGICMISS_5, ButterflyfairyModEntities.MAGICMISS_6, ButterflyfairyModEntities.TARGETA,
				ButterflyfairyModEntities.TARGETA_2, ButterflyfairyModEntities.CUBICSOUNDREDUCTOR)) {
			LivingEntity missile = (LivingEntity) type.get().m_20615_(g.level);
			missile.m_6034_(0.5, 1, 2.5);
			g.level.m_7967_(missile);
			// Each listed type refuses its caster's magic and keeps full health. The dummy at the
			// same spot still takes the hit, so the exemption does not cover ordinary mobs.
			assertFalse(missile.m_6469_(magic, 5), type.getId().toString());
			assertEquals(missile.m_21233_(), missile.m_21223_());
		}
		assertTrue(SkillsTest.Dummy.at(g, 0.5, 0, 2.5).m_6469_(magic, 5));
	}

	@Test
	void xiaohudieIgnoresWallDamageAndCrammingWhileCnt5IsAboveMinus10() {
		Game g = SkillsTest.xiaohudie(0);
		// Wall damage is refused at the starting cnt5. Cramming is refused at cnt5 0 but goes
		// through at -10, so the check is strictly above -10.
		assertFalse(g.player.m_6469_(damage(g.level, DamageTypes.f_268612_, null), 5));
		g.set(v -> v.cnt5 = 0);
		assertFalse(g.player.m_6469_(damage(g.level, DamageTypes.f_268613_, null), 5));
		g.set(v -> v.cnt5 = -10);
		assertTrue(g.player.m_6469_(damage(g.level, DamageTypes.f_268613_, null), 5));
	}

	@Test
	void aJoiningEntityGetsItsCountersReset() {
		Game g = new Game();
		SkillsTest.Dummy mob = new SkillsTest.Dummy(SkillsTest.Dummy.TYPE, g.level);
		mob.getPersistentData().m_128347_("hurtlevel", 50);
		mob.getPersistentData().m_128347_("attackpriority", 1);
		g.level.m_7967_(mob);
		// Joining overwrites hurtlevel 50 with 2 and attackpriority 1 with 0.
		assertEquals(2, mob.getPersistentData().m_128459_("hurtlevel"));
		assertEquals(0, mob.getPersistentData().m_128459_("attackpriority"));
	}

	@Test
	void aXiaohudieLoggingInIsSetUpAgain() {
		Game g = SkillsTest.xiaohudie(9);
		g.set(v -> v.power = 100);
		Entity missile = ButterflyfairyModEntities.MAGICMISS.get().m_20615_(g.level);
		g.level.m_7967_(missile);
		// Leaving and joining again under the same name builds a new player object, and xiaohudie
		// 1 is still there afterwards.
		g.server.leavePlayer(g.player);
		ServerPlayer back = g.server.joinPlayer("Dev");
		assertEquals(1, Game.vars(back).xiaohudie);
		assertEquals(6000, Game.vars(back).power);
		assertEquals(0, Game.vars(back).skill);
		assertTrue(g.server.m_129892_().performed.stream().anyMatch(c -> c.command().equals("ysm auth @s add xiaohudie") && c.entity() == back));
		// The set-up also removes the MAGICMISS entity already in the level.
		assertTrue(missile.m_213877_());
		g.tick(100);
		// Within 100 ticks the greeting naming Butterfly Fairy is sent exactly once.
		assertEquals(1, back.chat.stream().filter(m -> m.contains("Butterfly Fairy")).count());
	}
}
