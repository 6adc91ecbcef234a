// Plain stand-in for Minecraft 1.12.2's net.minecraft.nbt.NBTTagList (not the real class).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NBTTagList extends NBTBase implements Iterable<NBTBase> {
	private List<NBTBase> tagList = new ArrayList<>();
	private byte tagType = 0;

	@Override
	void write(DataOutput out) throws IOException {
		tagType = tagList.isEmpty() ? 0 : tagList.get(0).getId();
		out.writeByte(tagType);
		out.writeInt(tagList.size());
		for (NBTBase t : tagList) t.write(out);
	}

	@Override
	void read(DataInput in, int depth) throws IOException {
		if (depth > 512) throw new RuntimeException("Tried to read NBT tag with too high complexity, depth > 512");
		tagType = in.readByte();
		int n = in.readInt();
		if (tagType == 0 && n > 0) throw new RuntimeException("Missing type on ListTag");
		tagList = new ArrayList<>(n);
		for (int i = 0; i < n; i++) {
			NBTBase t = NBTBase.create(tagType);
			t.read(in, depth + 1);
			tagList.add(t);
		}
	}

	@Override public byte getId() { return 9; }

	/** appendTag: only tags of the list's type are accepted */
	public void appendTag(NBTBase tag) {
		// A tag of id 0 or of another type is dropped silently here; Minecraft drops it too but
		// logs a warning.
		if (tag.getId() == 0) return;
		if (tagType == 0) tagType = tag.getId();
		else if (tagType != tag.getId()) return;
		tagList.add(tag);
	}

	public void set(int idx, NBTBase tag) {
		if (idx >= 0 && idx < tagList.size() && (tagType == 0 || tagType == tag.getId())) tagList.set(idx, tag);
	}

	public NBTBase removeTag(int idx) { return tagList.remove(idx); }
	@Override public boolean hasNoTags() { return tagList.isEmpty(); }
	public int tagCount() { return tagList.size(); }
	public int getTagType() { return tagType; }
	public NBTBase get(int idx) { return idx >= 0 && idx < tagList.size() ? tagList.get(idx) : new NBTTagEnd(); }

	public NBTTagCompound getCompoundTagAt(int i) {
		return get(i) instanceof NBTTagCompound c ? c : new NBTTagCompound();
	}

	public int getIntAt(int i) { return get(i) instanceof NBTTagInt t ? t.getInt() : 0; }
	public double getDoubleAt(int i) { return get(i) instanceof NBTTagDouble t ? t.getDouble() : 0; }

	@Override
	public NBTTagList copy() {
		NBTTagList copy = new NBTTagList();
		copy.tagType = tagType;
		for (NBTBase t : tagList) copy.tagList.add(t.copy());
		return copy;
	}

	@Override public Iterator<NBTBase> iterator() { return tagList.iterator(); }
	@Override public boolean equals(Object o) { return o instanceof NBTTagList l && l.tagType == tagType && l.tagList.equals(tagList); }
	@Override public int hashCode() { return tagList.hashCode() ^ tagType; }
	/**
	 * Replacing ", " also changes text inside elements, so the string "a, b" prints as "a,b";
	 * Minecraft joins elements with ',' and leaves their text unchanged.
	 */
	@Override public String toString() { return tagList.toString().replace(", ", ","); }
}
