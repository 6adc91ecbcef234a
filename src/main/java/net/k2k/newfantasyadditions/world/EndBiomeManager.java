package net.k2k.newfantasyadditions.world;

import net.minecraft.world.World;

/**
 * Chooses the End decoration type of a column: a cheap, deterministic function of the world seed
 * and the position.
 */
public class EndBiomeManager {

	public enum EndBiomeType { VANILLA_END, MAIN_END_ISLAND, END_PLAINS, MYSTICAL_LANDS }

	// Side of one patch in blocks; each patch takes one of these types.
	private static final int CELL = 256;
	private static final EndBiomeType[] PATCH_TYPES = { EndBiomeType.VANILLA_END, EndBiomeType.END_PLAINS, EndBiomeType.MYSTICAL_LANDS };

	public static EndBiomeType getTypeAt(World world, int x, int z) {
		// The central island (the outer islands start about 1024 blocks out).
		if ((long) x * x + (long) z * z < 1000L * 1000L) return EndBiomeType.MAIN_END_ISLAND;
		long h = world.func_72905_C() ^ (Math.floorDiv(x, CELL) * 341873128712L + Math.floorDiv(z, CELL) * 132897987541L);
		// SplitMix64 finaliser, so neighbouring cells are unrelated.
		h = (h ^ (h >>> 30)) * 0xbf58476d1ce4e5b9L;
		h = (h ^ (h >>> 27)) * 0x94d049bb133111ebL;
		h ^= h >>> 31;
		return PATCH_TYPES[(int) Math.floorMod(h, (long) PATCH_TYPES.length)];
	}
}
