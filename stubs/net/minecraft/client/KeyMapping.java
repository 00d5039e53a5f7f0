// Stand-in for Minecraft's KeyMapping: its key and pending clicks; the keyboard handler sets every mapping bound to a
// key down or up (the mod's overrides act on that).
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.platform.InputConstants;

public class KeyMapping {
	private static final List<KeyMapping> ALL = new ArrayList<>();
	private final String name;
	private final InputConstants.Key key;
	private int clickCount;

	public KeyMapping(String name, int keyCode, String category) {
		this.name = name;
		this.key = new InputConstants.Key(keyCode);
		ALL.add(this);
	}

	public static void m_90837_(int keyCode, boolean down) {
		for (KeyMapping m : List.copyOf(ALL))
			if (m.key.m_84873_() == keyCode)
				m.m_7249_(down);
	}

	public static void m_90835_(int keyCode) {
		for (KeyMapping m : ALL)
			if (m.key.m_84873_() == keyCode)
				m.clickCount++;
	}

	/** Releases every mapping, as opening a screen does. */
	public static void releaseAll() {
		for (KeyMapping m : List.copyOf(ALL)) {
			m.clickCount = 0;
			m.m_7249_(false);
		}
	}

	public void m_7249_(boolean down) {
	}

	public boolean m_90859_() {
		if (clickCount == 0)
			return false;
		clickCount--;
		return true;
	}

	public String m_90860_() {
		return name;
	}

	public InputConstants.Key getKey() {
		return key;
	}
}
