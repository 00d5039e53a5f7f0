// Stand-in for Minecraft's Commands: commands are recorded with their source, not performed.
package net.minecraft.commands;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.Entity;

public class Commands {
	public record Performed(String command, Entity entity) {
	}

	public final List<Performed> performed = new ArrayList<>();

	public int m_230957_(CommandSourceStack source, String command) {
		performed.add(new Performed(command.startsWith("/") ? command.substring(1) : command, source.m_81373_()));
		return 1;
	}
}
