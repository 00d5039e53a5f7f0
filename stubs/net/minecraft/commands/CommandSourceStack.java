// Stand-in for Minecraft's CommandSourceStack: the entity a recorded command runs as (commands are not performed,
// so position, level, permission and output are not kept).
package net.minecraft.commands;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class CommandSourceStack {
	@Nullable
	private final Entity entity;

	public CommandSourceStack(CommandSource source, Vec3 worldPosition, Vec2 rotation, ServerLevel level, int permissionLevel, String textName, Component displayName, MinecraftServer server, @Nullable Entity entity) {
		this.entity = entity;
	}

	public CommandSourceStack m_81324_() {
		return this;
	}

	@Nullable
	public Entity m_81373_() {
		return entity;
	}
}
