// Plain stand-in for Minecraft 1.12.2's net.minecraft.network.datasync.DataSerializer (not the real class).
package net.minecraft.network.datasync;

public interface DataSerializer<T> {
	default T copyValue(T value) {
		return value;
	}
}
