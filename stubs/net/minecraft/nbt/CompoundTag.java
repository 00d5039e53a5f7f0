// Stand-in for Minecraft's CompoundTag: a real map of named values (numbers, strings, nested tags).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class CompoundTag implements Tag {
	/**
	 * Keeps insertion order; Minecraft's map doesn't.
	 */
	private final Map<String, Object> tags = new LinkedHashMap<>();

	public void m_128347_(String key, double value) {
		tags.put(key, value);
	}

	public void m_128379_(String key, boolean value) {
		tags.put(key, value);
	}

	public void m_128359_(String key, String value) {
		tags.put(key, value);
	}

	/**
	 * Returns the value just put, whereas Minecraft's returns the one it replaced, or null.
	 */
	public Tag m_128365_(String key, Tag value) {
		tags.put(key, value);
		return value;
	}

	public double m_128459_(String key) {
		return tags.get(key) instanceof Number n ? n.doubleValue() : tags.get(key) instanceof Boolean b && b ? 1 : 0;
	}

	public boolean m_128471_(String key) {
		return tags.get(key) instanceof Boolean b ? b : m_128459_(key) != 0;
	}

	public String m_128461_(String key) {
		return tags.get(key) instanceof String s ? s : "";
	}

	public CompoundTag m_128469_(String key) {
		return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag();
	}

	public boolean m_128441_(String key) {
		return tags.containsKey(key);
	}

	@Override
	public CompoundTag m_6426_() {
		CompoundTag copy = new CompoundTag();
		tags.forEach((k, v) -> copy.tags.put(k, v instanceof Tag t ? t.m_6426_() : v));
		return copy;
	}

	/**
	 * Layout differs from NBT: a count leads and names precede types, where NBT writes type first
	 * and ends with a zero byte.
	 */
	public void write(DataOutput out) throws IOException {
		out.writeInt(tags.size());
		for (Map.Entry<String, Object> e : tags.entrySet()) {
			out.writeUTF(e.getKey());
			Object v = e.getValue();
			if (v instanceof Double d) {
				out.writeByte(6);
				out.writeDouble(d);
			} else if (v instanceof Boolean b) {
				out.writeByte(1);
				out.writeBoolean(b);
			} else if (v instanceof Integer i) {
				out.writeByte(3);
				out.writeInt(i);
			} else if (v instanceof String s) {
				out.writeByte(8);
				out.writeUTF(s);
			} else {
				out.writeByte(10);
				((CompoundTag) v).write(out);
			}
		}
	}

	public static CompoundTag read(DataInput in) throws IOException {
		CompoundTag tag = new CompoundTag();
		int n = in.readInt();
		for (int i = 0; i < n; i++) {
			String key = in.readUTF();
			byte type = in.readByte();
			tag.tags.put(key, switch (type) {
				case 6 -> in.readDouble();
				case 1 -> in.readBoolean();
				case 3 -> in.readInt();
				case 8 -> in.readUTF();
				default -> read(in);
			});
		}
		return tag;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof CompoundTag c && c.tags.equals(tags);
	}

	@Override
	public int hashCode() {
		return tags.hashCode();
	}

	@Override
	public String toString() {
		return tags.toString();
	}
}
