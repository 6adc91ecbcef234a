// Plain stand-in for Minecraft 1.12.2's net.minecraft.nbt.NBTTagInt (not the real class).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagInt extends NBTPrimitive {
	private int data;

	public NBTTagInt(int data) {
		this.data = data;
	}

	@Override void write(DataOutput out) throws IOException { out.writeInt(data); }
	@Override void read(DataInput in, int depth) throws IOException { data = in.readInt(); }
	@Override public byte getId() { return 3; }
	@Override public NBTBase copy() { return new NBTTagInt(data); }
	@Override public long getLong() { return (long) data; }
	@Override public int getInt() { return (int) data; }
	@Override public short getShort() { return (short) data; }
	@Override public byte getByte() { return (byte) data; }
	@Override public double getDouble() { return data; }
	@Override public float getFloat() { return (float) data; }
	@Override public boolean equals(Object o) { return o instanceof NBTTagInt t && t.data == data; }
	/**
	 * The hash here comes from the value widened to a double; Minecraft XORs the tag id with the
	 * value, so hash codes differ.
	 */
	@Override public int hashCode() { return Double.hashCode(data); }
	@Override public String toString() { return data + ""; }
}
