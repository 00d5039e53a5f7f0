/*
 * Spawns each mod entity in the fake game, checks registration, then follows single entities
 * through their tick logic. These are a tamed missile steering toward where its owner looks and
 * charging the owner's cooldowns, and an untamed one that only counts down. They also include a
 * marker that turns invisible and vanishes, a sound reducer with a fixed life, and a missile whose
 * tick counter jumps when it hits a block.
 */
package net.mcreator.butterflyfairy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.mcreator.butterflyfairy.client.model.Modelbody_Converted;
import net.mcreator.butterflyfairy.client.model.Modelmissile_Converted;
import net.mcreator.butterflyfairy.client.renderer.Magicmissile2Renderer;
import net.mcreator.butterflyfairy.client.renderer.MarkerRenderer;
import net.mcreator.butterflyfairy.entity.CubicsoundreductorEntity;
import net.mcreator.butterflyfairy.entity.Magicmiss5Entity;
import net.mcreator.butterflyfairy.entity.Magicmissile2Entity;
import net.mcreator.butterflyfairy.entity.MarkerEntity;
import net.mcreator.butterflyfairy.init.ButterflyfairyModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

class EntitiesTest {
	/**
	 * The one id starting with projectile is expected to lack default attributes; the other ten
	 * need them.
	 */
	private static final List<String> IDS = List.of("projectile_magicmissile_2", "magicmiss", "magicmiss_2", "targeta", "targeta_2", "magicmiss_3", "marker", "cubicsoundreductor", "magicmiss_4",
			"magicmiss_5", "magicmiss_6");

	static <T extends Entity> T spawn(Game g, EntityType<T> type, BlockPos pos) {
		// Creates the entity on the server thread through the type's factory, with no tag, no
		// player and MOB_SUMMONED. Most callers then add it to the level themselves with m_7967_.
		return g.server.onServerThread(() -> type.m_262451_(g.level, null, null, pos, MobSpawnType.MOB_SUMMONED, false, false));
	}

	@Test
	void loadingRegistersTypesAttributesRenderersAndLayers() {
		Game g = new Game();
		for (String id : IDS) {
			EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("butterflyfairy", id));
			assertNotNull(type, id);
			assertEquals(!id.startsWith("projectile"), DefaultAttributes.m_22301_(type), id);
			assertNotNull(g.mc.entityRenderers.get(type), id);
		}
		assertInstanceOf(Magicmissile2Renderer.class, g.mc.entityRenderers.get(ButterflyfairyModEntities.MAGICMISSILE_2.get()));
		assertInstanceOf(MarkerRenderer.class, g.mc.entityRenderers.get(ButterflyfairyModEntities.MARKER.get()));
		// Baking the layer definition and reading LeftItem checks that the model can be built from
		// it.
		assertNotNull(new Modelbody_Converted<>(g.loader.layerDefinitions.get(Modelbody_Converted.LAYER_LOCATION).get().m_171564_()).LeftItem);
		assertNotNull(g.loader.layerDefinitions.get(Modelmissile_Converted.LAYER_LOCATION).get());
		// MAGICMISS_5 is created with 10 health, read without adding it to the level.
		assertEquals(10f, spawn(g, ButterflyfairyModEntities.MAGICMISS_5.get(), BlockPos.m_274561_(0, 0, 0)).m_21223_());
	}

	@Test
	void tamedMagicmiss5SteersTowardOwnersViewAndHoldsCooldowns() {
		Game g = new Game();
		Magicmiss5Entity missile = spawn(g, ButterflyfairyModEntities.MAGICMISS_5.get(), new BlockPos(0, 5, 5));
		// Taming makes the test player the owner whose view the missile follows.
		missile.m_21828_(g.player);
		missile.getPersistentData().m_128347_("energy", 3);
		missile.getPersistentData().m_128347_("bfpowerlevel", 0.9);
		g.level.m_7967_(missile);
		Vec3 start = missile.m_20182_();
		g.tick(1);
		// the owner (yaw 0, eyes at 1.53) looks 1 block ahead at life 1: the corner of block (0, 1, 1)
		Vec3 step = new Vec3(0, 1, 1).m_82546_(start);
		// To move exactly one block toward the target, the step vector is scaled by 1 over its own
		// length.
		Vec3 expected = start.m_82549_(step.m_82490_(1 / step.m_82553_()));
		assertEquals(expected.f_82479_, missile.m_20185_(), 1e-6);
		assertEquals(expected.f_82480_, missile.m_20186_(), 1e-6);
		assertEquals(expected.f_82481_, missile.m_20189_(), 1e-6);
		CompoundTag data = missile.getPersistentData();
		assertEquals(1, data.m_128459_("life"));
		// One tick spends one energy, 3 to 2, and starts destroydelay at -1.
		assertEquals(2, data.m_128459_("energy"), 1e-9);
		assertEquals(-1, data.m_128459_("destroydelay"));
		assertEquals(6, data.m_128459_("attacktype2"));
		assertTrue(missile.m_20145_() && missile.m_20068_() && missile.m_20147_());
		assertEquals(140, Game.vars(g.player).cooldown0);
		assertEquals(70, Game.vars(g.player).cooldown);
		assertTrue(g.server.m_129892_().performed.stream().anyMatch(c -> c.entity() == missile && c.command().equals("team join noCollision2 @s")));
		g.tick(2);
		assertEquals(3, data.m_128459_("life"));
		// At life 3 the missile is still present; the next tick removes it and drops it from the
		// level's entity list.
		assertFalse(missile.m_213877_());
		g.tick(1);
		assertTrue(missile.m_213877_());
		assertFalse(g.level.entities().contains(missile));
	}

	@Test
	void untamedMagicmiss5OnlyCountsDownItsDestroyDelay() {
		Game g = new Game();
		Magicmiss5Entity missile = spawn(g, ButterflyfairyModEntities.MAGICMISS_5.get(), new BlockPos(0, 5, 5));
		missile.getPersistentData().m_128347_("energy", 0);
		g.level.m_7967_(missile);
		// Without an owner and with no energy, two ticks only take destroydelay to -2, while life
		// stays 0 and the missile stays visible.
		g.tick(2);
		assertEquals(-2, missile.getPersistentData().m_128459_("destroydelay"));
		assertEquals(0, missile.getPersistentData().m_128459_("life"));
		assertFalse(missile.m_213877_());
		assertFalse(missile.m_20145_());
	}

	@Test
	void markerTicksIntoInvisibilityAndIsGoneATickLater() {
		Game g = new Game();
		MarkerEntity marker = spawn(g, ButterflyfairyModEntities.MARKER.get(), new BlockPos(3, 4, 3));
		marker.m_20256_(new Vec3(0, 1, 0));
		g.level.m_7967_(marker);
		assertFalse(marker.m_20145_());
		// One level tick is enough for the marker to turn invisible, and its y stays 4 despite the
		// upward motion set above.
		g.level.tick();
		assertTrue(marker.m_20145_() && marker.m_20068_() && marker.m_20147_());
		assertEquals(4, marker.m_20186_());
		assertFalse(marker.m_213877_());
		// Removal waits for the next full tick.
		g.tick(1);
		assertTrue(marker.m_213877_());
		assertFalse(g.level.entities().contains(marker));
	}

	@Test
	void cubicsoundreductorCountsItsLifeAndDespawnsAfterTheDelay() {
		Game g = new Game();
		CubicsoundreductorEntity reductor = spawn(g, ButterflyfairyModEntities.CUBICSOUNDREDUCTOR.get(), new BlockPos(2, 0, 2));
		reductor.getPersistentData().m_128347_("startx", 2.5);
		reductor.getPersistentData().m_128347_("starty", 1);
		reductor.getPersistentData().m_128347_("startz", 2.5);
		g.level.m_7967_(reductor);
		// After 998 ticks life is 998 and the reductor sits at its start position; tick 999
		// removes it.
		g.tick(998);
		assertEquals(998, reductor.getPersistentData().m_128459_("life"));
		assertEquals(new Vec3(2.5, 1, 2.5), reductor.m_20182_());
		assertTrue(reductor.m_20145_());
		assertFalse(reductor.m_213877_());
		g.tick(1);
		assertTrue(reductor.m_213877_());
		assertFalse(g.level.entities().contains(reductor));
	}

	@Test
	void magicmissile2HittingABlockRaisesItsTickBy8() {
		Game g = new Game();
		Magicmissile2Entity missile = spawn(g, ButterflyfairyModEntities.MAGICMISSILE_2.get(), new BlockPos(3, 3, 3));
		missile.getPersistentData().m_128347_("missileentitytick", 10);
		missile.m_20256_(new Vec3(0, -1, 0));
		g.level.m_7967_(missile);
		// The first tick leaves missileentitytick at 10. By the sixth tick the missile has fallen
		// to y 0, and the block hit has added 8, giving 18.
		g.tick(1);
		assertEquals(10, missile.getPersistentData().m_128459_("missileentitytick"));
		g.tick(5);
		assertEquals(18, missile.getPersistentData().m_128459_("missileentitytick"));
		assertEquals(0, missile.m_20186_(), 1e-9);
	}
}
