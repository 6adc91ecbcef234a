// Plain stand-in for Minecraft 1.12.2's net.minecraft.util.math.ChunkPos (not the real class).
package net.minecraft.util.math;

public class ChunkPos {
	public final int x, z;

	public ChunkPos(int x, int z) {
		this.x = x;
		this.z = z;
	}

	public ChunkPos(BlockPos pos) {
		this(pos.func_177958_n() >> 4, pos.func_177952_p() >> 4);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ChunkPos c && c.x == x && c.z == z;
	}

	@Override
	public int hashCode() {
		// Minecraft mixes x and z with a different formula.
		return 31 * x + z;
	}

	@Override
	public String toString() {
		return "[" + x + ", " + z + "]";
	}
}
