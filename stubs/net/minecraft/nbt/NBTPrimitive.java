// Plain stand-in for Minecraft 1.12.2's net.minecraft.nbt.NBTPrimitive (not the real class).
package net.minecraft.nbt;

public abstract class NBTPrimitive extends NBTBase {
	public abstract long getLong();
	public abstract int getInt();
	public abstract short getShort();
	public abstract byte getByte();
	public abstract double getDouble();
	public abstract float getFloat();
}
