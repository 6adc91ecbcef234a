// Plain stand-in for Minecraft 1.12.2's net.minecraft.network.datasync.DataSerializers (not the real class).
package net.minecraft.network.datasync;

public class DataSerializers {
	/**
	 * These serializers only mark a type; Minecraft's serializers also write values to buffers and
	 * read them back.
	 */
	public static final DataSerializer<Byte> BYTE = new DataSerializer<Byte>() {};
	public static final DataSerializer<Integer> field_187192_b = new DataSerializer<Integer>() {};
	public static final DataSerializer<Float> FLOAT = new DataSerializer<Float>() {};
	public static final DataSerializer<String> STRING = new DataSerializer<String>() {};
	public static final DataSerializer<Boolean> field_187198_h = new DataSerializer<Boolean>() {};
}
