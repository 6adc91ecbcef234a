// Plain stand-in for Minecraft 1.12.2's net.minecraft.nbt.NBTTagByteArray (not the real class).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public class NBTTagByteArray extends NBTBase {
	private byte[] data;

	public NBTTagByteArray(byte[] data) {
		this.data = data;
	}

	@Override
	void write(DataOutput out) throws IOException {
		out.writeInt(data.length);
		out.write(data);
	}

	@Override
	void read(DataInput in, int depth) throws IOException {
		data = new byte[in.readInt()];
		in.readFully(data);
	}

	@Override public byte getId() { return 7; }
	@Override public NBTBase copy() { return new NBTTagByteArray(data.clone()); }
	public byte[] getByteArray() { return data; }
	@Override public boolean equals(Object o) { return o instanceof NBTTagByteArray t && Arrays.equals(t.data, data); }
	@Override public int hashCode() { return Arrays.hashCode(data); }
	/**
	 * Vanilla writes each element with a B suffix, as [B;1B,2B], where this stub prints [B;1,2].
	 */
	@Override public String toString() { return "[B;" + Arrays.toString(data).replace("[", "").replace("]", "").replace(" ", "") + "]"; }
}
