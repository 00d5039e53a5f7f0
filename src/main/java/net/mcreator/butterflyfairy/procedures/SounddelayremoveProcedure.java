/*
 * Plays three layered sounds at the given coordinates, louder as the entity's soundamount3 tag
 * grows and quieter as its cubereduction3 tag grows. Then, when the DEBUG game rule is on, it
 * sends the cubereduction3 value as a chat message. The message goes to the owner of a tamed
 * animal, or to the entity itself when it is a player, and only on the server side.
 */
package net.mcreator.butterflyfairy.procedures;

import net.mcreator.butterflyfairy.init.ButterflyfairyModGameRules;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;

public class SounddelayremoveProcedure {

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null) {
			return;
		}
		double soundbalabnce = 0;
		double zp = 0;
		double yp = 0;
		double xp = 0;
		double range = 0;
		double soundcontroller = 0;
		double COUNT = 0;
		double blockdestoried = 0;
		boolean exist1 = false;
		// This is the divisor for all three volumes. It is clamped to 1..999 below, so a missing
		// or zero tag leaves the volume undivided.
		soundbalabnce = entity.getPersistentData().m_128459_("cubereduction3");
		// Volume is a base factor times min(2, sqrt(soundamount3 / 150)) over the clamped divisor.
		// A soundamount3 of 600 gives sqrt(4) = 2 and an impact volume of 4.6 at divisor 1, while
		// 150 with cubereduction3 4 gives 2.3 / 4 = 0.575. Any amount above 600 is capped at the
		// same loudness.
		if (world instanceof Level _level)
			_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.lightning_bolt.impact")),
					SoundSource.NEUTRAL,
					(float) (2.3 * Math.min(2, Math.max(Math.sqrt(entity.getPersistentData().m_128459_("soundamount3") / 150), 0)) / (Math.min(999, Math.max(soundbalabnce, 1)))),
					0.5f);
		if (world instanceof Level _level)
			_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")),
					SoundSource.NEUTRAL,
					(float) (2.4 * Math.min(2, Math.max(Math.sqrt(entity.getPersistentData().m_128459_("soundamount3") / 150), 0)) / (Math.min(999, Math.max(soundbalabnce, 1)))),
					0.5f);
		if (world instanceof Level _level)
			_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.beacon.deactivate")),
					SoundSource.NEUTRAL,
					(float) (2.6 * Math.min(2, Math.max(Math.sqrt(entity.getPersistentData().m_128459_("soundamount3") / 150), 0)) / (Math.min(999, Math.max(soundbalabnce, 1)))),
					0.5f);
		// A tamed animal whose owner is not a player, or an untamed entity that is not a player,
		// gets no message.
		if (true == world.m_6106_().m_5470_().m_46207_(ButterflyfairyModGameRules.DEBUG)) {
			if ((entity instanceof TamableAnimal _tamIsTamed ? _tamIsTamed.m_21824_() : false)) {
				if ((entity instanceof TamableAnimal _tamEnt ? (Entity) _tamEnt.m_269323_() : null) instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_(("Message" + soundbalabnce)), false);
			} else {
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_(("Message" + soundbalabnce)), false);
			}
		}
	}
}
