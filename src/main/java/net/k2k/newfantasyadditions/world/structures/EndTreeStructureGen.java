package net.k2k.newfantasyadditions.world.structures;

import java.util.Random;

import net.k2k.newfantasyadditions.block.BlockEndGrass;
import net.k2k.newfantasyadditions.config.ModConfig;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.Mirror;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.gen.structure.template.PlacementSettings;
import net.minecraft.world.gen.structure.template.Template;
import net.minecraft.world.gen.structure.template.TemplateManager;
import net.minecraftforge.event.terraingen.PopulateChunkEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * Scatters 1 to 3 end_tree templates in chosen End chunks, each only on End grass with a solid
 * footprint.
 */
@Mod.EventBusSubscriber(modid = "new_fantasy_additions")
public class EndTreeStructureGen {
    // Ensure this matches the name of your file in resources/assets/new_fantasy_additions/structures/
    private static final ResourceLocation STRUCTURE = new ResourceLocation("new_fantasy_additions", "end_tree");

    @SubscribeEvent
    public static void onChunkPopulate(PopulateChunkEvent.Post event) {
        World world = event.getWorld();
        Random rand = event.getRand();

        // End Dimension ID is 1
        if (world.field_73011_w.getDimension() != 1) return;

        // Rarity Config
        int rarity = ModConfig.endTreeRarity;
        // This guard is needed because Random.nextInt throws on a zero or negative bound; a value
        // of zero or less turns trees off.
        if (rarity <= 0) return;

        if (rand.nextInt(rarity) == 0) {
            int chunkX = event.getChunkX();
            int chunkZ = event.getChunkZ();
            
            // Scatter 1-3 trees per chunk to make it look like a forest.
            int treeCount = 1 + rand.nextInt(3);
            
            for (int i = 0; i < treeCount; i++) {
                // rand.nextInt(16) + 8 spans 8 to 23 past the chunk origin. chunkX = 1 gives x
                // from 24 to 39, which reaches into the next chunk.
                int x = (chunkX << 4) + rand.nextInt(16) + 8;
                int z = (chunkZ << 4) + rand.nextInt(16) + 8;
                
                // Find surface. We assume the End Biomes have generated the grass.
                int y = world.func_189649_b(x, z);
                
                // Ensure we are above void (e.g. > 58)
                if (y < 58) continue;

                // The block under the returned height; it must be End grass with air above.
                BlockPos groundPos = new BlockPos(x, y - 1, z);

                // Check if surface is suitable (End Grass)
                IBlockState state = world.func_180495_p(groundPos);
                if (state.func_177230_c() != BlockEndGrass.block) continue; 
                
                // Ensure we are spawning in air
                if (!world.func_175623_d(groundPos.func_177984_a())) continue;

                if (isFoundationSolid(world, groundPos)) {
                    // The template goes one block above the grass.
                    spawnTree(world, groundPos.func_177984_a(), rand);
                }
            }
        }
    }

    /**
     * Tests pos and the four corners at distance 2 on the ground layer; points in between are not
     * tested.
     */
    private static boolean isFoundationSolid(World world, BlockPos pos) {
        // Check center and the 4 corners of the base.
        // Assuming base is 5x5, radius 2.
        // We must use solid ground everywhere otherwise it hangs on the edge.
        BlockPos[] checkPoints = {
            pos,
            pos.func_177982_a(2, 0, 2),
            pos.func_177982_a(-2, 0, -2),
            pos.func_177982_a(2, 0, -2),
            pos.func_177982_a(-2, 0, 2)
        };

        for (BlockPos p : checkPoints) {
            IBlockState s = world.func_180495_p(p);
            // If the ground is Air, reject.
            if (world.func_175623_d(p) || s.func_177230_c() == Blocks.field_150350_a) return false;
            // If it's not a full block and there is air below it, reject.
            if (!s.func_185917_h() && world.func_175623_d(p.func_177977_b())) return false; 
        }
        return true;
    }

    /**
     * Does nothing when the template cannot be loaded.
     */
    private static void spawnTree(World world, BlockPos pos, Random rand) {
        TemplateManager manager = world.func_72860_G().func_186340_h();
        Template template = manager.func_186237_a(world.func_73046_m(), STRUCTURE);

        if (template != null) {
            Rotation rotation = Rotation.values()[rand.nextInt(Rotation.values().length)];
            Mirror mirror = Mirror.values()[rand.nextInt(Mirror.values().length)];

            PlacementSettings settings = new PlacementSettings()
                    .func_186220_a(rotation)
                    .func_186214_a(mirror)
                    .func_186222_a(false)
                    .func_186226_b(false);
            // Offset so the transformed centre (2, 0, 2) of the 5x5 base lands on 'pos'.
            BlockPos spawnPos = pos.func_177973_b(Template.func_186266_a(settings, new BlockPos(2, 0, 2)));

            template.func_186253_b(world, spawnPos, settings);
        }
    }
}
