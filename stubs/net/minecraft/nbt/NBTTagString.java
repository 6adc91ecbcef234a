// Plain stand-in for Minecraft 1.12.2's net.minecraft.nbt.NBTTagString (not the real class).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagString extends NBTBase {
	private String data;

	public NBTTagString() {
		this("");
	}

	public NBTTagString(String data) {
		if (data == null) throw new NullPointerException("Null string not allowed");
		this.data = data;
	}

	@Override void write(DataOutput out) throws IOException { out.writeUTF(data); }
	@Override void read(DataInput in, int depth) throws IOException { data = in.readUTF(); }
	@Override public byte getId() { return 8; }
	@Override public NBTBase copy() { return new NBTTagString(data); }
	@Override public boolean hasNoTags() { return data.isEmpty(); }
	public String getString() { return data; }
	@Override public boolean equals(Object o) { return o instanceof NBTTagString t && t.data.equals(data); }
	/**
	 * Only the string's hash, unlike Minecraft, which XORs it with the type id 8, so hash values
	 * differ between the two.
	 */
	@Override public int hashCode() { return data.hashCode(); }
	@Override public String toString() { return "\"" + data.replace("\\", "\\\\").replace("\"", "\\\"") + "\""; }
}
