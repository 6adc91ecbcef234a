// Plain stand-in for Minecraft 1.12.2's net.minecraft.nbt.NBTTagDouble (not the real class).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagDouble extends NBTPrimitive {
	private double data;

	public NBTTagDouble(double data) {
		this.data = data;
	}

	@Override void write(DataOutput out) throws IOException { out.writeDouble(data); }
	@Override void read(DataInput in, int depth) throws IOException { data = in.readDouble(); }
	@Override public byte getId() { return 6; }
	@Override public NBTBase copy() { return new NBTTagDouble(data); }
	@Override public long getLong() { return (long) data; }
	/**
	 * The int, short and byte getters truncate toward zero here, so -1.5 gives -1; Minecraft
	 * floors these, giving -2.
	 */
	@Override public int getInt() { return (int) data; }
	@Override public short getShort() { return (short) data; }
	@Override public byte getByte() { return (byte) data; }
	@Override public double getDouble() { return data; }
	@Override public float getFloat() { return (float) data; }
	@Override public boolean equals(Object o) { return o instanceof NBTTagDouble t && t.data == data; }
	@Override public int hashCode() { return Double.hashCode(data); }
	@Override public String toString() { return data + "d"; }
}
