// Plain stand-in for Minecraft 1.12.2's net.minecraft.util.IStringSerializable (not the real class).
package net.minecraft.util;

public interface IStringSerializable {
	String func_176610_l();
}
