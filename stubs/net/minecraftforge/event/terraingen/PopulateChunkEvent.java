// Plain stand-in for Forge's net.minecraftforge.event.terraingen.PopulateChunkEvent (not the real class).
package net.minecraftforge.event.terraingen;

import java.util.Random;

import net.minecraft.world.World;
import net.minecraft.world.gen.IChunkGenerator;

public class PopulateChunkEvent extends ChunkGeneratorEvent {
	private final World world;
	private final Random rand;
	private final int chunkX;
	private final int chunkZ;
	/**
	 * Stored but never read: unlike Forge's event, which returns it from isHasVillageGenerated,
	 * this stub has no getter for it.
	 */
	private final boolean hasVillageGenerated;

	public PopulateChunkEvent(IChunkGenerator gen, World world, Random rand, int chunkX, int chunkZ, boolean hasVillageGenerated) {
		super(gen);
		this.world = world;
		this.rand = rand;
		this.chunkX = chunkX;
		this.chunkZ = chunkZ;
		this.hasVillageGenerated = hasVillageGenerated;
	}

	public World getWorld() {
		return world;
	}

	public Random getRand() {
		return rand;
	}

	public int getChunkX() {
		return chunkX;
	}

	public int getChunkZ() {
		return chunkZ;
	}

	public static class Pre extends PopulateChunkEvent {
		public Pre(IChunkGenerator gen, World world, Random rand, int chunkX, int chunkZ, boolean hasVillageGenerated) {
			super(gen, world, rand, chunkX, chunkZ, hasVillageGenerated);
		}
	}

	// Posted after the chunk's own decoration, before the registered IWorldGenerators run.
	public static class Post extends PopulateChunkEvent {
		public Post(IChunkGenerator gen, World world, Random rand, int chunkX, int chunkZ, boolean hasVillageGenerated) {
			super(gen, world, rand, chunkX, chunkZ, hasVillageGenerated);
		}
	}
}
