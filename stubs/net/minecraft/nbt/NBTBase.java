// Plain stand-in for Minecraft 1.12.2's net.minecraft.nbt.NBTBase (not the real class).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public abstract class NBTBase {
	public static final String[] NBT_TYPES = { "END", "BYTE", "SHORT", "INT", "LONG", "FLOAT", "DOUBLE", "BYTE[]", "STRING",
			"LIST", "COMPOUND", "INT[]", "LONG[]" };

	abstract void write(DataOutput out) throws IOException;

	abstract void read(DataInput in, int depth) throws IOException;

	/** getId */
	public abstract byte getId();

	/** copy */
	public abstract NBTBase copy();

	/** hasNoTags */
	public boolean hasNoTags() {
		return false;
	}

	static NBTBase create(byte id) {
		return switch (id) {
			case 0 -> new NBTTagEnd();
			case 1 -> new NBTTagByte((byte) 0);
			case 2 -> new NBTTagShort((short) 0);
			case 3 -> new NBTTagInt(0);
			case 4 -> new NBTTagLong(0);
			case 5 -> new NBTTagFloat(0);
			case 6 -> new NBTTagDouble(0);
			case 7 -> new NBTTagByteArray(new byte[0]);
			case 8 -> new NBTTagString("");
			case 9 -> new NBTTagList();
			case 10 -> new NBTTagCompound();
			case 11 -> new NBTTagIntArray(new int[0]);
			case 12 -> new NBTTagLongArray(new long[0]);
			// An unknown id throws here, unlike vanilla, whose factory returns null.
			default -> throw new IllegalArgumentException("Unknown NBT tag id " + id);
		};
	}
}
