/*
 * Decorates End chunks column by column: for each of the 256 columns it asks EndBiomeManager which
 * End biome type covers that spot, then hands the top block to the matching biome object. The
 * three biome instances are created once per generator and shared by every chunk. Their surface
 * and floor methods therefore work only from the world, position and random passed in.
 */
package net.k2k.newfantasyadditions.world;

import java.util.Random;

import net.k2k.newfantasyadditions.world.biomes.BiomeEndPlains;
import net.k2k.newfantasyadditions.world.biomes.BiomeMainEndIsland;
import net.k2k.newfantasyadditions.world.biomes.BiomeMysticalLands;
import net.k2k.newfantasyadditions.world.biomes.EndBiome;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.gen.IChunkGenerator;
import net.minecraftforge.fml.common.IWorldGenerator;

public class EndWorldGenerator implements IWorldGenerator {
    
    private final EndBiome mysticalLands = new BiomeMysticalLands();
    private final EndBiome endPlains = new BiomeEndPlains();
    private final EndBiome mainIsland = new BiomeMainEndIsland();

    @Override
    public void generate(Random random, int chunkX, int chunkZ, World world, IChunkGenerator chunkGenerator, IChunkProvider chunkProvider) {
        // Only dimension 1 is decorated; in any other dimension the method returns without
        // touching blocks.
        if (world.field_73011_w.getDimension() == 1) {
            // Chunk coordinates times 16 give the chunk's block origin: chunk (-2, 3) starts at
            // block (-32, 48), and i and j then walk its 16 x 16 columns.
            int x = chunkX * 16;
            int z = chunkZ * 16;

            for (int i = 0; i < 16; i++) {
                for (int j = 0; j < 16; j++) {
                    int posX = x + i;
                    int posZ = z + j;

                    EndBiomeManager.EndBiomeType type = EndBiomeManager.getTypeAt(world, posX, posZ);
                    // Columns classed as VANILLA_END keep their blocks unchanged.
                    if (type == EndBiomeManager.EndBiomeType.VANILLA_END) continue;

                    // Select Biome instance
                    EndBiome currentBiome;
                    if (type == EndBiomeManager.EndBiomeType.MAIN_END_ISLAND) {
                        currentBiome = mainIsland;
                    } else if (type == EndBiomeManager.EndBiomeType.MYSTICAL_LANDS) {
                        currentBiome = mysticalLands;
                    } else {
                        // Any type that is neither vanilla nor one of the two above falls to End
                        // Plains.
                        currentBiome = endPlains;
                    }

                    // One block below the top position reported for this column, so surfacePos is
                    // the topmost block itself rather than the air above it.
                    BlockPos surfacePos = world.func_175672_r(new BlockPos(posX, 0, posZ)).func_177977_b();
                    
                    // Decoration needs a surface at y 50 or higher that is still end stone, so low
                    // columns and columns already converted are skipped. The surface step must run
                    // first, because the End Plains and Mystical Lands floor steps look for the
                    // grass their surface step just placed.
                    if (surfacePos.func_177956_o() >= 50 && world.func_180495_p(surfacePos).func_177230_c() == Blocks.field_150377_bs) {
                        currentBiome.genSurfColumn(world, surfacePos, random);
                        currentBiome.genFloorObjects(world, surfacePos, random);
                    }
                }
            }
        }
    }
}
