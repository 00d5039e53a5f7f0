/*
 * Fires each offered skill from its key against a Dummy placed ahead of the player, at +z. Results
 * are read from the mob's health, the entities that joined, the commands run or the sounds played.
 * xiaohudie(skill) sets up the player. use() holds the key for some ticks, turning the player
 * toward the mob each tick if one is given, then releases and ticks on while collecting new
 * entities. Skills 0, 1 and 5 use R, skill 4 uses F, and 6 to 14 use TAB.
 */
package net.mcreator.butterflyfairy;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import net.mcreator.butterflyfairy.init.ButterflyfairyModEntities;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/** Each skill value the code offers, fired from its key by a xiaohudie player at a mob in front (+z). Skills 2 and 3 are never offered. */
class SkillsTest {
	/** A plain monster with 1000 health to hit, registered once as test:dummy. */
	static class Dummy extends Monster {
		static final EntityType<Dummy> TYPE = EntityType.Builder.<Dummy>m_20704_(Dummy::new, MobCategory.MONSTER).m_20699_(0.6F, 1.95F).m_20712_("dummy");
		static {
			// The static block runs when Dummy is first initialised. So the type is registered and
			// given default attributes once per run, and every later Game reuses it.
			ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation("test", "dummy"), TYPE);
			DefaultAttributes.put(TYPE, Monster.m_21552_().m_22268_(Attributes.f_22276_, 1000).m_22265_());
		}

		Dummy(EntityType<Dummy> type, Level level) {
			super(type, level);
		}

		static Dummy at(Game g, double x, double y, double z) {
			Dummy mob = new Dummy(TYPE, g.level);
			mob.m_6034_(x, y, z);
			g.level.m_7967_(mob);
			return mob;
		}

		boolean hurt() {
			// True on any drop below maximum, however small. skill4 needs more than 160 lost.
			return m_21223_() < m_21233_();
		}
	}

	static Game xiaohudie(int skill) {
		Game g = new Game();
		g.set(v -> {
			v.xiaohudie = 1;
			v.power = 6000;
			v.skill = skill;
		});
		g.tick(5);
		return g;
	}

	/** Holds the key for some ticks (looking at the mob, if any), releases it, ticks on; returns every entity that joined meanwhile. */
	static List<Entity> use(Game g, int key, int held, int after, @Nullable Entity look) {
		// Entities present before the press are marked seen first. The result holds only entities
		// that appear during the hold or after it, each once, in the tick they were first found.
		Set<Entity> seen = new HashSet<>(g.level.entities());
		List<Entity> joined = new ArrayList<>();
		g.press(key);
		for (int i = 0; i < held + after; i++) {
			// Release comes before tick number held, so the key is down for exactly held ticks: 30
			// gives ticks 0 to 29.
			if (i == held)
				g.release(key);
			if (look != null)
				g.player.m_7618_(EntityAnchorArgument.Anchor.EYES, look.m_20182_().m_82520_(0, 1, 0));
			g.tick(1);
			for (Entity e : g.level.entities())
				if (seen.add(e))
					joined.add(e);
		}
		return joined;
	}

	static long count(List<Entity> joined, RegistryObject<? extends EntityType<?>> type) {
		return joined.stream().filter(e -> e.m_6095_() == type.get()).count();
	}

	static boolean heard(Game g, String sound) {
		return g.level.sounds.stream().anyMatch(s -> s.id().toString().equals(sound));
	}

	@Test
	void skill0ComboHitsTheMobInFront() {
		Game g = xiaohudie(0);
		Dummy mob = Dummy.at(g, 0.5, 0, 3.5);
		use(g, GLFW.GLFW_KEY_R, 30, 30, null);
		assertTrue(g.player.f_20911_);
		assertTrue(mob.hurt());
		assertTrue(heard(g, "minecraft:entity.wither.shoot"));
	}

	@Test
	void skill1DashesForwardIntoTheMob() {
		Game g = xiaohudie(1);
		Dummy mob = Dummy.at(g, 0.5, 0, 8.5);
		use(g, GLFW.GLFW_KEY_R, 30, 30, null);
		// The mob is 8.5 ahead, so a z above 6 shows the dash carried the player most of the way
		// there.
		assertTrue(g.player.m_20189_() > 6);
		assertTrue(mob.hurt());
	}

	@Test
	void skill4PunchesTheLockedMobManyTimes() {
		Game g = xiaohudie(4);
		Dummy mob = Dummy.at(g, 0.5, 0, 3.5);
		List<Entity> joined = use(g, GLFW.GLFW_KEY_F, 30, 60, null);
		assertTrue(count(joined, ButterflyfairyModEntities.TARGETA) > 0);
		assertTrue(mob.m_21233_() - mob.m_21223_() > 160);
	}

	@Test
	void skill5LocksOntoTheMob() {
		Game g = xiaohudie(5);
		Dummy mob = Dummy.at(g, 0.5, 0, 3.5);
		List<Entity> joined = use(g, GLFW.GLFW_KEY_R, 30, 30, null);
		assertTrue(joined.stream().anyMatch(e -> e.m_6095_() == ButterflyfairyModEntities.TARGETA.get() && Math.abs(e.m_20185_() - mob.m_20185_()) < 0.6 && Math.abs(e.m_20189_() - mob.m_20189_()) < 0.6));
	}

	@Test
	void skill5JumpsAtTheMobOnceSwordAndPunchAreFarApart() {
		Game g = xiaohudie(5);
		// sword is set to 50 before the key so the gap between sword and punch is wide enough for
		// this jump path.
		g.set(v -> v.sword = 50);
		Dummy mob = Dummy.at(g, 0.5, 0, 8.5);
		use(g, GLFW.GLFW_KEY_R, 30, 30, null);
		assertTrue(g.player.m_20189_() > 4);
		assertTrue(mob.hurt());
	}

	@Test
	void skill6MissilesBurnAndHitTheMob() {
		Game g = xiaohudie(6);
		Dummy mob = Dummy.at(g, 0.5, 0, 10.5);
		List<Entity> joined = use(g, GLFW.GLFW_KEY_TAB, 60, 60, mob);
		assertTrue(count(joined, ButterflyfairyModEntities.MAGICMISS) > 0);
		assertTrue(g.server.m_129892_().performed.stream().anyMatch(c -> c.command().endsWith("minecraft:fire")));
		assertTrue(mob.hurt());
	}

	@Test
	void skill7ShockwaveStrikesTheMob() {
		Game g = xiaohudie(7);
		Dummy mob = Dummy.at(g, 0.5, 0, 10.5);
		use(g, GLFW.GLFW_KEY_TAB, 60, 60, mob);
		assertTrue(heard(g, "butterflyfairy:electric"));
		assertTrue(mob.hurt());
	}

	@Test
	void skill8EnergyBallHitsTheMob() {
		Game g = xiaohudie(8);
		Dummy mob = Dummy.at(g, 0.5, 0, 10.5);
		List<Entity> joined = use(g, GLFW.GLFW_KEY_TAB, 60, 60, mob);
		assertTrue(count(joined, ButterflyfairyModEntities.MAGICMISS_2) > 0);
		assertTrue(mob.hurt());
	}

	@Test
	void skill9ThrowsSpearsFarAhead() {
		Game g = xiaohudie(9);
		use(g, GLFW.GLFW_KEY_TAB, 60, 20, null);
		// With no target, wither-shoot and thunder sounds beyond z 30 show the spears landed far
		// ahead.
		assertTrue(g.level.sounds.stream().anyMatch(s -> s.id().toString().equals("minecraft:entity.wither.shoot") && s.z() > 30));
		assertTrue(g.level.sounds.stream().anyMatch(s -> s.id().toString().equals("minecraft:entity.lightning_bolt.thunder") && s.z() > 30));
	}

	@Test
	void skill10ConvergingBladesHitTheMob() {
		Game g = xiaohudie(10);
		Dummy mob = Dummy.at(g, 0.5, 0, 10.5);
		List<Entity> joined = use(g, GLFW.GLFW_KEY_TAB, 60, 60, mob);
		assertTrue(count(joined, ButterflyfairyModEntities.MAGICMISS_3) > 1);
		assertTrue(mob.hurt());
	}

	@Test
	void skill11SunSpearStrikesTheMarkedMob() {
		Game g = xiaohudie(11);
		Dummy mob = Dummy.at(g, 0.5, 0, 10.5);
		List<Entity> joined = use(g, GLFW.GLFW_KEY_TAB, 60, 60, mob);
		assertTrue(count(joined, ButterflyfairyModEntities.MAGICMISS_4) > 0);
		assertTrue(count(joined, ButterflyfairyModEntities.TARGETA_2) > 0);
		assertTrue(mob.hurt());
	}

	@Test
	void skill12MissileHitsTheMob() {
		Game g = xiaohudie(12);
		Dummy mob = Dummy.at(g, 0.5, 0, 10.5);
		List<Entity> joined = use(g, GLFW.GLFW_KEY_TAB, 60, 60, mob);
		assertTrue(count(joined, ButterflyfairyModEntities.MAGICMISS_5) > 0);
		assertTrue(mob.hurt());
	}

	@Test
	void skill13SideSpearsHitAFlyingMobInTheirLane() {
		Game g = xiaohudie(13);
		// The mob is placed off-centre at x 2.5 and raised to y 9, with no look target, so it is
		// only reachable by spears travelling in a side lane.
		Dummy mob = Dummy.at(g, 2.5, 9, 10.5);
		mob.m_20242_(true);
		List<Entity> joined = use(g, GLFW.GLFW_KEY_TAB, 60, 60, null);
		assertTrue(count(joined, ButterflyfairyModEntities.MAGICMISS_6) > 1);
		assertTrue(mob.hurt());
	}

	@Test
	void skill14HexagonCannonHitsTheMob() {
		Game g = xiaohudie(14);
		Dummy mob = Dummy.at(g, 0.5, 0, 10.5);
		use(g, GLFW.GLFW_KEY_TAB, 60, 60, mob);
		assertTrue(heard(g, "minecraft:block.beacon.activate"));
		assertTrue(mob.hurt());
	}
}
