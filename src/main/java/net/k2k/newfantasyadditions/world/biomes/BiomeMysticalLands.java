package net.k2k.newfantasyadditions.world.biomes;

import java.util.Random;

import net.k2k.newfantasyadditions.block.BlockMysticalGlowPlant;
import net.k2k.newfantasyadditions.block.BlockMysticalGrass;
import net.k2k.newfantasyadditions.block.BlockMysticalTallgrass;
import net.k2k.newfantasyadditions.world.structures.MysticalTreeStructureGen;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Turns the surface into Mystical grass and scatters trees, glow plants and tall grass on it.
 */
public class BiomeMysticalLands extends EndBiome {

    public BiomeMysticalLands() {
        super("Mystical Lands", 1.0D);
    }

    @Override
    public void genSurfColumn(World world, BlockPos pos, Random random) {
        // Convert top layer to Mystical Grass
        // pos is the top block of the terrain
        // We set the block AT pos to Mystical Grass.
        if (world.func_180495_p(pos).func_177230_c() == Blocks.field_150377_bs) {
            world.func_180501_a(pos, BlockMysticalGrass.block.func_176223_P(), 2);
        }
    }

    @Override
    public void genFloorObjects(World world, BlockPos pos, Random random) {
        // pos is the surface block. We want to place something at pos.up().
        // Check if the current block is Mystical Grass
        if (world.func_175623_d(pos.func_177984_a()) && world.func_180495_p(pos).func_177230_c() == BlockMysticalGrass.block) {
            float chance = random.nextFloat();
            // 1.5% chance of a tree. When the roll hits but the site fails, the column falls
            // through to the plant roll instead of staying bare.
            if (chance < 0.015f && canTreeSpawnHere(world, pos)) {
                MysticalTreeStructureGen.spawnTree(world, pos.func_177984_a(), random);
            } else {
                // A separate roll: 2% glow plant, 28% tall grass, 70% nothing.
                float secondChance = random.nextFloat();
                if (secondChance < 0.02f) {
                    world.func_180501_a(pos.func_177984_a(), BlockMysticalGlowPlant.block.func_176223_P(), 2);
                } else if (secondChance < 0.30f) {
                    world.func_180501_a(pos.func_177984_a(), BlockMysticalTallgrass.block.func_176223_P(), 2);
                }
            }
        }
    }

    /**
     * True only when the center and the four corners of a 7 x 7 square (r = 3) are non-air and
     * each has a non-air block beneath.
     */
    private boolean canTreeSpawnHere(World world, BlockPos pos) {
        // Check the four corners at distance r and the center
        int r = 3;
        BlockPos[] checks = {
                pos.func_177982_a(r, 0, r),
                pos.func_177982_a(-r, 0, -r),
                pos.func_177982_a(r, 0, -r),
                pos.func_177982_a(-r, 0, r),
                pos
        };
        for (BlockPos p : checks) {
            if (world.func_175623_d(p) || world.func_175623_d(p.func_177977_b())) {
                return false;
            }
        }
        return true;
    }
}
