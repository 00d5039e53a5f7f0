// Stand-in for Minecraft's GuiGraphics: records each draw call (with the current offset) instead of drawing.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
	public final List<String> calls = new ArrayList<>();
	private int offsetX, offsetY;

	public void translate(int dx, int dy) {
		offsetX += dx;
		offsetY += dy;
	}

	public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
		calls.add("blit " + texture + " " + (x + offsetX) + " " + (y + offsetY) + " " + width + "x" + height);
	}

	public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
		return m_280056_(font, text.getString(), x, y, color, shadow);
	}

	public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
		calls.add("text " + text + " " + (x + offsetX) + " " + (y + offsetY));
		// The returned width is a fixed 6 per character in this stub, while Minecraft measures the
		// text with the font.
		return x + text.length() * 6;
	}

	public void m_280509_(int x1, int y1, int x2, int y2, int color) {
		calls.add("fill " + (x1 + offsetX) + " " + (y1 + offsetY) + " " + (x2 + offsetX) + " " + (y2 + offsetY));
	}
}
