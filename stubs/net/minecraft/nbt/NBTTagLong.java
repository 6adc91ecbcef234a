// Plain stand-in for Minecraft 1.12.2's net.minecraft.nbt.NBTTagLong (not the real class).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagLong extends NBTPrimitive {
	private long data;

	public NBTTagLong(long data) {
		this.data = data;
	}

	@Override void write(DataOutput out) throws IOException { out.writeLong(data); }
	@Override void read(DataInput in, int depth) throws IOException { data = in.readLong(); }
	@Override public byte getId() { return 4; }
	@Override public NBTBase copy() { return new NBTTagLong(data); }
	@Override public long getLong() { return (long) data; }
	@Override public int getInt() { return (int) data; }
	@Override public short getShort() { return (short) data; }
	@Override public byte getByte() { return (byte) data; }
	@Override public double getDouble() { return data; }
	@Override public float getFloat() { return (float) data; }
	@Override public boolean equals(Object o) { return o instanceof NBTTagLong t && t.data == data; }
	/**
	 * The hash here uses the value rounded to a double; Minecraft's hash mixes all 64 bits with
	 * the tag id.
	 */
	@Override public int hashCode() { return Double.hashCode(data); }
	@Override public String toString() { return data + "L"; }
}
