// Plain stand-in for Forge's net.minecraftforge.fml.common.registry.GameRegistry (not the real class).
package net.minecraftforge.fml.common.registry;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Random;


import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.gen.IChunkGenerator;
import net.minecraftforge.fml.common.IWorldGenerator;

public class GameRegistry {
	// A static final field the loader sets to the registered object of that name after each registry event.
	@Retention(RetentionPolicy.RUNTIME)
	@Target({ElementType.TYPE, ElementType.FIELD})
	public @interface ObjectHolder {
		String value();
	}

	private static final List<IWorldGenerator> GENERATORS = new ArrayList<>();
	private static final List<Integer> WEIGHTS = new ArrayList<>();
	private static List<IWorldGenerator> sorted;

	// Lower weights run first.
	public static void registerWorldGenerator(IWorldGenerator generator, int modGenerationWeight) {
		if (GENERATORS.contains(generator))
			return;
		GENERATORS.add(generator);
		WEIGHTS.add(modGenerationWeight);
		sorted = null;
	}

	// Runs every registered generator for the chunk, each with a Random seeded from the world seed and chunk.
	public static void generateWorld(int chunkX, int chunkZ, World world, IChunkGenerator chunkGenerator, IChunkProvider chunkProvider) {
		if (sorted == null) {
			List<Integer> order = new ArrayList<>();
			for (int i = 0; i < GENERATORS.size(); i++)
				order.add(i);
			order.sort(Comparator.comparingInt(WEIGHTS::get));
			sorted = new ArrayList<>();
			for (int i : order)
				sorted.add(GENERATORS.get(i));
		}
		long worldSeed = world.func_72905_C();
		Random fmlRandom = new Random(worldSeed);
		long xSeed = fmlRandom.nextLong() >> 2 + 1L;
		long zSeed = fmlRandom.nextLong() >> 2 + 1L;
		long chunkSeed = (xSeed * chunkX + zSeed * chunkZ) ^ worldSeed;
		for (IWorldGenerator generator : sorted) {
			fmlRandom.setSeed(chunkSeed);
			generator.generate(fmlRandom, chunkX, chunkZ, world, chunkGenerator, chunkProvider);
		}
	}

	public static void registerTileEntity(Class<? extends TileEntity> tileEntityClass, String key) {
		registerTileEntity(tileEntityClass, new ResourceLocation(key));
	}

	public static void registerTileEntity(Class<? extends TileEntity> tileEntityClass, ResourceLocation key) {
		TileEntity.register(key.toString(), tileEntityClass);
	}

}
