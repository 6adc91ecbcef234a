// Plain stand-in for Minecraft 1.12.2's net.minecraft.nbt.NBTTagIntArray (not the real class).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public class NBTTagIntArray extends NBTBase {
	private int[] data;

	public NBTTagIntArray(int[] data) {
		this.data = data;
	}

	@Override
	void write(DataOutput out) throws IOException {
		out.writeInt(data.length);
		for (int v : data) out.writeInt(v);
	}

	@Override
	void read(DataInput in, int depth) throws IOException {
		data = new int[in.readInt()];
		for (int i = 0; i < data.length; i++) data[i] = in.readInt();
	}

	@Override public byte getId() { return 11; }
	@Override public NBTBase copy() { return new NBTTagIntArray(data.clone()); }
	public int[] getIntArray() { return data; }
	@Override public boolean equals(Object o) { return o instanceof NBTTagIntArray t && Arrays.equals(t.data, data); }
	/**
	 * Only the array's hash, unlike Minecraft, which XORs it with the type id 11, so hash values
	 * differ between the two.
	 */
	@Override public int hashCode() { return Arrays.hashCode(data); }
	@Override public String toString() { return "[I;" + Arrays.toString(data).replace("[", "").replace("]", "").replace(" ", "") + "]"; }
}
