// Plain stand-in for Minecraft 1.12.2's net.minecraft.nbt.NBTTagCompound (not the real class).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class NBTTagCompound extends NBTBase {
	/**
	 * Keys keep insertion order here, so getKeySet, write and toString list them in the order they
	 * were added; Minecraft keeps them in a HashMap, whose order is unspecified.
	 */
	private final Map<String, NBTBase> tagMap = new LinkedHashMap<>();

	@Override
	void write(DataOutput out) throws IOException {
		for (Map.Entry<String, NBTBase> e : tagMap.entrySet()) {
			out.writeByte(e.getValue().getId());
			out.writeUTF(e.getKey());
			e.getValue().write(out);
		}
		out.writeByte(0);
	}

	@Override
	void read(DataInput in, int depth) throws IOException {
		// Only nesting depth is limited here; Minecraft's read also charges the bytes it reads to
		// an NBTSizeTracker and fails when that budget runs out.
		if (depth > 512) throw new RuntimeException("Tried to read NBT tag with too high complexity, depth > 512");
		tagMap.clear();
		byte id;
		while ((id = in.readByte()) != 0) {
			String key = in.readUTF();
			NBTBase t = NBTBase.create(id);
			t.read(in, depth + 1);
			tagMap.put(key, t);
		}
	}

	@Override public byte getId() { return 10; }
	public Set<String> getKeySet() { return tagMap.keySet(); }
	@Override public boolean hasNoTags() { return tagMap.isEmpty(); }

	public void func_74782_a(String key, NBTBase value) {
		if (value == null) throw new IllegalArgumentException("Invalid null NBT value with key " + key);
		tagMap.put(key, value);
	}

	public void setByte(String key, byte v) { tagMap.put(key, new NBTTagByte(v)); }
	public void setShort(String key, short v) { tagMap.put(key, new NBTTagShort(v)); }
	public void func_74768_a(String key, int v) { tagMap.put(key, new NBTTagInt(v)); }
	public void setLong(String key, long v) { tagMap.put(key, new NBTTagLong(v)); }
	public void setFloat(String key, float v) { tagMap.put(key, new NBTTagFloat(v)); }
	public void setDouble(String key, double v) { tagMap.put(key, new NBTTagDouble(v)); }
	public void setString(String key, String v) { tagMap.put(key, new NBTTagString(v)); }
	public void func_74757_a(String key, boolean v) { setByte(key, (byte) (v ? 1 : 0)); }

	public void setUniqueId(String key, UUID id) {
		setLong(key + "Most", id.getMostSignificantBits());
		setLong(key + "Least", id.getLeastSignificantBits());
	}

	public UUID getUniqueId(String key) {
		return new UUID(getLong(key + "Most"), getLong(key + "Least"));
	}

	public byte getTagId(String key) {
		NBTBase t = tagMap.get(key);
		return t == null ? 0 : t.getId();
	}

	public boolean func_74764_b(String key) { return tagMap.containsKey(key); }

	/** hasKey with a type; 99 means any number */
	public boolean hasKey(String key, int type) {
		int id = getTagId(key);
		return id == type || (type == 99 && id >= 1 && id <= 6);
	}

	private NBTPrimitive num(String key) {
		return tagMap.get(key) instanceof NBTPrimitive p ? p : null;
	}

	public byte getByte(String key) { NBTPrimitive p = num(key); return p == null ? 0 : p.getByte(); }
	public short getShort(String key) { NBTPrimitive p = num(key); return p == null ? 0 : p.getShort(); }
	public int func_74762_e(String key) { NBTPrimitive p = num(key); return p == null ? 0 : p.getInt(); }
	public long getLong(String key) { NBTPrimitive p = num(key); return p == null ? 0 : p.getLong(); }
	public float getFloat(String key) { NBTPrimitive p = num(key); return p == null ? 0 : p.getFloat(); }
	public double getDouble(String key) { NBTPrimitive p = num(key); return p == null ? 0 : p.getDouble(); }
	public boolean func_74767_n(String key) { return getByte(key) != 0; }

	public String getString(String key) {
		return tagMap.get(key) instanceof NBTTagString s ? s.getString() : "";
	}

	public byte[] getByteArray(String key) {
		return tagMap.get(key) instanceof NBTTagByteArray a ? a.getByteArray() : new byte[0];
	}

	public int[] getIntArray(String key) {
		return tagMap.get(key) instanceof NBTTagIntArray a ? a.getIntArray() : new int[0];
	}

	public NBTTagCompound func_74775_l(String key) {
		return tagMap.get(key) instanceof NBTTagCompound c ? c : new NBTTagCompound();
	}

	/** getTagList: an empty list unless the key holds a list of the given element type */
	public NBTTagList getTagList(String key, int type) {
		if (tagMap.get(key) instanceof NBTTagList l && (l.hasNoTags() || l.getTagType() == type)) return l;
		return new NBTTagList();
	}

	public void removeTag(String key) { tagMap.remove(key); }

	/** merge: nested compounds are merged, other tags replaced */
	public void merge(NBTTagCompound other) {
		for (String key : other.tagMap.keySet()) {
			NBTBase t = other.tagMap.get(key);
			if (t instanceof NBTTagCompound c && tagMap.get(key) instanceof NBTTagCompound mine) mine.merge(c);
			else tagMap.put(key, t.copy());
		}
	}

	@Override
	public NBTTagCompound copy() {
		NBTTagCompound copy = new NBTTagCompound();
		for (Map.Entry<String, NBTBase> e : tagMap.entrySet()) copy.tagMap.put(e.getKey(), e.getValue().copy());
		return copy;
	}

	@Override public boolean equals(Object o) { return o instanceof NBTTagCompound c && c.tagMap.equals(tagMap); }
	@Override public int hashCode() { return tagMap.hashCode(); }

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("{");
		for (Map.Entry<String, NBTBase> e : tagMap.entrySet()) {
			if (sb.length() > 1) sb.append(',');
			// Keys are printed bare here; Minecraft quotes and escapes any key that contains
			// characters other than letters, digits and ._+-.
			sb.append(e.getKey()).append(':').append(e.getValue());
		}
		return sb.append('}').toString();
	}
}
