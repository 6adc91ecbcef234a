package net.k2k.newfantasyadditions.world.biomes;

import java.util.Random;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * One End "biome": how EndWorldGenerator decorates a column whose surface is end stone.
 */
public abstract class EndBiome {

	public final String name;
	public final double weight;

	public EndBiome(String name, double weight) {
		this.name = name;
		this.weight = weight;
	}

	// Changes the surface block at pos.
	public abstract void genSurfColumn(World world, BlockPos pos, Random random);

	// Places plants or structures on the surface block at pos.
	public abstract void genFloorObjects(World world, BlockPos pos, Random random);
}
