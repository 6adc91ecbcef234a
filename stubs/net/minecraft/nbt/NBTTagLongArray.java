// Plain stand-in for Minecraft 1.12.2's net.minecraft.nbt.NBTTagLongArray (not the real class).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public class NBTTagLongArray extends NBTBase {
	private long[] data;

	public NBTTagLongArray(long[] data) {
		this.data = data;
	}

	@Override
	void write(DataOutput out) throws IOException {
		out.writeInt(data.length);
		for (long v : data) out.writeLong(v);
	}

	@Override
	void read(DataInput in, int depth) throws IOException {
		data = new long[in.readInt()];
		for (int i = 0; i < data.length; i++) data[i] = in.readLong();
	}

	@Override public byte getId() { return 12; }
	@Override public NBTBase copy() { return new NBTTagLongArray(data.clone()); }
	@Override public boolean equals(Object o) { return o instanceof NBTTagLongArray t && Arrays.equals(t.data, data); }
	/**
	 * Only the array's hash, unlike Minecraft, which XORs it with the type id 12, so hash values
	 * differ between the two.
	 */
	@Override public int hashCode() { return Arrays.hashCode(data); }
	@Override public String toString() { return "[L;" + Arrays.toString(data).replace("[", "").replace("]", "").replace(" ", "") + "]"; }
}
