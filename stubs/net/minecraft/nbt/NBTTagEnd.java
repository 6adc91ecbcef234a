// Plain stand-in for Minecraft 1.12.2's net.minecraft.nbt.NBTTagEnd (not the real class).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;

public class NBTTagEnd extends NBTBase {
	@Override void write(DataOutput out) {}
	@Override void read(DataInput in, int depth) {}
	@Override public byte getId() { return 0; }
	@Override public NBTBase copy() { return new NBTTagEnd(); }
	@Override public boolean equals(Object o) { return o instanceof NBTTagEnd; }
	@Override public int hashCode() { return 0; }
	@Override public String toString() { return "END"; }
}
