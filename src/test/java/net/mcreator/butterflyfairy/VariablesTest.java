/*
 * Checks that the mod's player, map and world variables reach the client only through their sync
 * calls. It uses the Game fixture's server, server player, server level and client. Each test
 * builds its own Game, writes values on the server side, then reads them back from the client's
 * local player or client level. Player variables are also checked across a respawn. Three
 * procedures are also run on an entity that has no player-variables capability, and they must
 * neither attach it nor throw.
 */
package net.mcreator.butterflyfairy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.mcreator.butterflyfairy.init.ButterflyfairyModEntities;
import net.mcreator.butterflyfairy.network.ButterflyfairyModVariables;
import net.mcreator.butterflyfairy.network.ButterflyfairyModVariables.MapVariables;
import net.mcreator.butterflyfairy.network.ButterflyfairyModVariables.PlayerVariables;
import net.mcreator.butterflyfairy.network.ButterflyfairyModVariables.WorldVariables;
import net.mcreator.butterflyfairy.procedures.IncreasedisOnKeyPressedProcedure;
import net.mcreator.butterflyfairy.procedures.SkillshowDisplayOverlayIngame1Procedure;
import net.mcreator.butterflyfairy.procedures.SpearfocusProcedure;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

class VariablesTest {
	@Test
	void serverWriteIsReadOnTheClientPlayerAfterSync() {
		Game g = new Game();
		g.player.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> capability.power = 1234);
		// Before any sync the local player still reads the default 0, so a server-side write alone
		// must not reach the client.
		assertEquals(0, Game.vars(g.mc.f_91074_).power);
		g.player.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.fly2 = true;
			// The sync carries the whole capability, so the earlier power of 1234 arrives with
			// fly2 even though only fly2 was set in this block.
			capability.syncPlayerVariables(g.player);
		});
		assertEquals(1234, Game.vars(g.mc.f_91074_).power);
		assertTrue(Game.vars(g.mc.f_91074_).fly2);
	}

	@Test
	void variablesSurviveRespawn() {
		Game g = new Game();
		g.set(v -> {
			v.xiaohudie = 1;
			v.power = 4321;
			v.DOUBLEJUMP = true;
		});
		ServerPlayer respawned = g.server.respawn(g.player);
		PlayerVariables v = Game.vars(respawned);
		assertEquals(1, v.xiaohudie);
		assertEquals(4321, v.power);
		assertTrue(v.DOUBLEJUMP);
		// The local player must read 4321 too, so the respawn path has to send the copied values
		// to the client as well as keep them on the new server player.
		assertEquals(4321, Game.vars(g.mc.f_91074_).power);
	}

	@Test
	void mapAndWorldVariablesReachTheClientLevelOnSync() {
		Game g = new Game();
		MapVariables map = MapVariables.get(g.level);
		map.BL = true;
		map.health = 7;
		map.syncData(g.level);
		WorldVariables world = WorldVariables.get(g.level);
		world.xiaohudiepvp = true;
		world.countdown = 12;
		world.syncData(g.level);
		// These are changed after syncing and not synced again, so the client must still read 7
		// and 12: it holds its own copy taken at sync time.
		map.health = 8;
		world.countdown = 13;
		assertTrue(MapVariables.get(g.mc.f_91073_).BL);
		assertEquals(7, MapVariables.get(g.mc.f_91073_).health);
		assertTrue(WorldVariables.get(g.mc.f_91073_).xiaohudiepvp);
		assertEquals(12, WorldVariables.get(g.mc.f_91073_).countdown);
	}

	@Test
	void entityWithoutTheCapabilityIsLeftAloneAndReadsDefaults() {
		Game g = new Game();
		Entity marker = ButterflyfairyModEntities.MARKER.get().m_20615_(g.level);
		IncreasedisOnKeyPressedProcedure.execute(marker);
		// Running the key procedure on the marker must not attach the capability to it.
		assertFalse(marker.getCapability(ButterflyfairyModVariables.PLAYER_VARIABLES_CAPABILITY, null).isPresent());
		assertFalse(SkillshowDisplayOverlayIngame1Procedure.execute(marker));
		assertEquals("", SpearfocusProcedure.execute(marker));
	}
}
