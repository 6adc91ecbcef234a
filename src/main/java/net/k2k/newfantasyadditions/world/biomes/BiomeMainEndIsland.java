package net.k2k.newfantasyadditions.world.biomes;

import java.util.Random;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * The central End island's biome.
 */
public class BiomeMainEndIsland extends EndBiome {

	public BiomeMainEndIsland() {
		super("Main End Island", 1.0D);
	}

	// The central island keeps its vanilla surface.
	@Override
	public void genSurfColumn(World world, BlockPos pos, Random random) {
	}

	// Nothing is placed on the central island.
	@Override
	public void genFloorObjects(World world, BlockPos pos, Random random) {
	}
}
