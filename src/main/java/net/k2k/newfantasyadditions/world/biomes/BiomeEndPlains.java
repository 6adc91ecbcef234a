package net.k2k.newfantasyadditions.world.biomes;

import java.util.Map;
import java.util.Random;

import net.k2k.newfantasyadditions.block.BlockEndFlower;
import net.k2k.newfantasyadditions.block.BlockEndGrass;
import net.k2k.newfantasyadditions.block.BlockEndTallgrass;
import net.k2k.newfantasyadditions.config.ModConfig;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.init.Blocks;
import net.minecraft.util.Mirror;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.gen.structure.template.PlacementSettings;
import net.minecraft.world.gen.structure.template.Template;
import net.minecraft.world.gen.structure.template.TemplateManager;

/**
 * Turns the surface block into End grass, then adds a fort, a flower or tall grass above it.
 */
public class BiomeEndPlains extends EndBiome {

    private static final ResourceLocation STRUCTURE = new ResourceLocation("new_fantasy_additions", "end_fort");

    public BiomeEndPlains() {
        super("End Plains", 1.0D); 
    }

    @Override
    public void genSurfColumn(World world, BlockPos pos, Random random) {
        // Only the listed surface block is replaced; any other block leaves the column as it is.
        if (world.func_180495_p(pos).func_177230_c() == Blocks.field_150377_bs) {
            world.func_180501_a(pos, BlockEndGrass.block.func_176223_P(), 2);        
        }
    }

    @Override
    public void genFloorObjects(World world, BlockPos pos, Random random) {
        if (world.func_180495_p(pos).func_177230_c() == BlockEndGrass.block && world.func_175623_d(pos.func_177984_a())) {
            
            // Check if we are suitable for a fort
            // Only the center column of each chunk is a candidate
            if ((pos.func_177958_n() & 15) == 8 && (pos.func_177952_p() & 15) == 8 && pos.func_177956_o() >= 58 && pos.func_177956_o() <= 62) {
                // Zero or less turns forts off; the guard keeps Random.nextInt from throwing on a
                // non-positive bound. A value of 10 gives about one fort per ten candidates.
                if (ModConfig.endFortRarity > 0 && random.nextInt(ModConfig.endFortRarity) == 0) {
                    generateFort(world, pos, random);
                    // A fort column gets no plant.
                    return;
                }
            }

            // One roll decides the plant: below 0.02 a flower (2%), 0.02 to 0.3 tall grass (28%),
            // otherwise nothing.
            float chance = random.nextFloat();
            if (chance < 0.02f) {
                world.func_180501_a(pos.func_177984_a(), BlockEndFlower.block.func_176223_P(), 2);
            } else if (chance < 0.3f) {
                world.func_180501_a(pos.func_177984_a(), BlockEndTallgrass.block.func_176223_P(), 2);
            }
        }
    }

    private void generateFort(World world, BlockPos pos, Random random) {
        if (world.field_72995_K) return;

        // Search for solid ground below (the result is not used for placement)
        BlockPos spawnPos = pos;
        for(int i=0; i<3; i++) {
            if(world.func_175623_d(spawnPos.func_177977_b())) {
                spawnPos = spawnPos.func_177977_b();
            } else {
                break;
            }
        }

        TemplateManager manager = world.func_73046_m().func_71218_a(0).func_184163_y();
        Template template = manager.func_186237_a(world.func_73046_m(), STRUCTURE);

        if (template == null) return;

        // Assumes Rotation has exactly four values.
        Rotation rotation = Rotation.values()[random.nextInt(4)];
        Mirror mirror = Mirror.values()[random.nextInt(Mirror.values().length)];

        // Center the structure on pos (subtracting half dimensions)
        BlockPos size = template.func_186259_a();
        PlacementSettings settings = new PlacementSettings()
                .func_186220_a(rotation)
                .func_186214_a(mirror)
                .func_186222_a(false);
        // Uses integer halves of the template size, turned by the mirror and rotation. Unturned, a
        // 15 x 15 footprint gives an offset of (-7, -1, -7), and the -1 sinks the bottom layer to
        // the level of the surface block.
        BlockPos centre = Template.func_186266_a(settings, new BlockPos(size.func_177958_n() / 2, 0, size.func_177952_p() / 2));
        BlockPos offsetPos = pos.func_177982_a(-centre.func_177958_n(), -1, -centre.func_177952_p());

        template.func_189962_a(world, offsetPos, settings, 2);

        Map<BlockPos, String> dataBlocks = template.func_186258_a(offsetPos, settings);
        for (Map.Entry<BlockPos, String> entry : dataBlocks.entrySet()) {
            // A marker "entity minecraft:zombie" yields the id "minecraft:zombie"; 7 is the length
            // of "entity ".
            if (entry.getValue().startsWith("entity ")) {
                spawnEntityFromData(world, entry.getValue().substring(7), entry.getKey());
            }
        }
    }

    private void spawnEntityFromData(World world, String entityId, BlockPos pos) {
        // An id without a namespace resolves under "minecraft". When no entity is created, the
        // marker block stays in place.
        Entity entity = EntityList.func_188429_b(new ResourceLocation(entityId), world);
        if (entity != null) {
            entity.func_70012_b(pos.func_177958_n() + 0.5, pos.func_177956_o(), pos.func_177952_p() + 0.5, world.field_73012_v.nextFloat() * 360.0F, 0.0F);
            world.func_72838_d(entity);
            // The marker block is cleared only after its entity was added.
            world.func_175698_g(pos);
        }
    }
}
