/*
 * Places a camp structure template in some Overworld chunks after they are populated, then turns
 * the template's data markers into spawned entities. The single handler runs a chain of
 * early-return checks: dimension, a one-in-N roll on the configured rarity, the biome at the
 * chunk's middle column, surface height and the ground under the origin. Only after all of these
 * pass does it load the template, rotate and mirror it at random, place it and read its data
 * blocks. A marker "entity villager:<name>" builds a villager with a forced profession and career,
 * and any other "entity <id>" marker spawns that registered entity.
 */
package net.k2k.newfantasyadditions.world.structures;

import java.util.Map;
import java.util.Random;

import net.k2k.newfantasyadditions.config.ModConfig;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.Mirror;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.structure.template.PlacementSettings;
import net.minecraft.world.gen.structure.template.Template;
import net.minecraft.world.gen.structure.template.TemplateManager;
import net.minecraftforge.common.BiomeDictionary;
import net.minecraftforge.event.terraingen.PopulateChunkEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * The annotation registers the static handler on the Forge event bus, so onChunkPopulate runs
 * without an instance or manual registration.
 */
@Mod.EventBusSubscriber(modid = "new_fantasy_additions")
public class TravellersWaggonStructureGen {
    /**
     * Template id looked up by the template manager below; if it resolves to nothing, the handler
     * returns before placing anything.
     */
    private static final ResourceLocation STRUCTURE = new ResourceLocation("new_fantasy_additions", "travellers_waggon");

    @SubscribeEvent
    public static void onChunkPopulate(PopulateChunkEvent.Post event) {
        World world = event.getWorld();
        Random rand = event.getRand();

        // Dimension check
        if (world.field_73011_w.getDimension() != 0) return;

        // Rarity check
        int rarity = ModConfig.travellersWaggonRarity;
        // A rarity of zero or less turns the structure off, and also keeps nextInt from being
        // called with a bound that is not positive.
        if (rarity <= 0) return;
        // Passes on average once in every rarity rolls; with rarity 200, about 1 in 200 chunks
        // that reach this point go on.
        if (rand.nextInt(rarity) != 0) return;

        int chunkX = event.getChunkX();
        int chunkZ = event.getChunkZ();
        // Shifting by 4 turns chunk coordinates into block coordinates, and +8 moves to the
        // chunk's middle; chunk 3 gives 48 + 8 = 56.
        int x = (chunkX << 4) + 8;
        int z = (chunkZ << 4) + 8;

        // Biome check: sample the center of the chunk and require PLAINS, SAVANNA or MESA
        Biome biome = world.func_180494_b(new BlockPos(x, 0, z));
        boolean allowed = BiomeDictionary.hasType(biome, BiomeDictionary.Type.PLAINS)
                || BiomeDictionary.hasType(biome, BiomeDictionary.Type.SAVANNA)
                || BiomeDictionary.hasType(biome, BiomeDictionary.Type.MESA);
        if (!allowed) return;

        // Ground check: require surface Y at or below 70
        int y = world.func_189649_b(x, z);
        // Columns higher than 70 are skipped, so high ground gets no waggon.
        if (y > 70) return;

        // One below the reported height is the top ground block, so the template's bottom layer
        // starts on that block's layer.
        BlockPos origin = new BlockPos(x, y - 1, z);

        // Require a solid block at the placement origin and no liquid beneath it
        IBlockState below = world.func_180495_p(origin);
        if (!below.func_177230_c().func_149662_c(below)) return;
        if (world.func_180495_p(origin.func_177977_b()).func_185904_a().func_76224_d()) return;

        // Load template
        TemplateManager manager = world.func_72860_G().func_186340_h();
        Template template = manager.func_186237_a(world.func_73046_m(), STRUCTURE);
        if (template == null) return;

        // Randomized placement settings
        Rotation rotation = Rotation.values()[rand.nextInt(Rotation.values().length)];
        Mirror mirror = Mirror.values()[rand.nextInt(Mirror.values().length)];
        PlacementSettings placement = new PlacementSettings()
            .func_186220_a(rotation)
            .func_186214_a(mirror)
            .func_186222_a(false);

        // Place structure
        template.func_186260_a(world, origin, placement);

        // Spawn entities from data markers
        Map<BlockPos, String> dataBlocks = template.func_186258_a(origin, placement);
        // Markers are read with the same origin and placement used for placing, so their positions
        // line up with the rotated and mirrored blocks.
        for (Map.Entry<BlockPos, String> entry : dataBlocks.entrySet()) {
            BlockPos blockPos = entry.getKey();
            String meta = entry.getValue();
            // Markers without the "entity " prefix are ignored and stay in the world.
            if (meta.startsWith("entity ")) {
                String raw = meta.substring("entity ".length());
                if (raw.startsWith("villager:")) {
                    String prof = raw.substring("villager:".length());
                    int profession = 0; // default farmer
                    int career = 1;     // default farmer career
                    // Only "cartographer" is mapped here; any other name keeps the farmer
                    // defaults.
                    switch (prof) {
                        case "cartographer":
                            profession = 1; career = 2; break; // Librarian profession, Cartographer career
                        default:
                            break;
                    }
                    EntityVillager v = new EntityVillager(world);
                    // Force profession
                    v.func_70938_b(profession);
                    // Prepare NBT for profession/career
                    net.minecraft.nbt.NBTTagCompound tag = new net.minecraft.nbt.NBTTagCompound();
                    // The villager is written to a compound first, so that reading it back changes
                    // only the keys overridden below and keeps its other fields.
                    v.func_70014_b(tag);
                    tag.func_74768_a("Profession", profession);
                    tag.func_74768_a("Career", career);
                    tag.func_74768_a("CareerLevel", 0);
                    v.func_70037_a(tag);
                    // Adding 0.5 centres the entity on the marker block; yaw is random in 0 to 360
                    // degrees and pitch is 0.
                    v.func_70012_b(blockPos.func_177958_n() + 0.5, blockPos.func_177956_o(), blockPos.func_177952_p() + 0.5, world.field_73012_v.nextFloat() * 360.0F, 0.0F);
                    // Only the server side adds the entity, but the marker block is cleared on
                    // either side.
                    if (!world.field_72995_K) world.func_72838_d(v);
                    world.func_175698_g(blockPos);
                } else {
                    // The rest of the marker is taken as an entity registry id; an id without a
                    // colon falls under the minecraft namespace.
                    ResourceLocation rl = new ResourceLocation(raw);
                    Entity entity = EntityList.func_188429_b(rl, world);
                    // Unknown ids give null and are skipped, and in that case the marker block is
                    // left in place.
                    if (entity != null) {
                        entity.func_70012_b(blockPos.func_177958_n() + 0.5, blockPos.func_177956_o(), blockPos.func_177952_p() + 0.5, world.field_73012_v.nextFloat() * 360.0F, 0.0F);
                        if (!world.field_72995_K) world.func_72838_d(entity);
                        world.func_175698_g(blockPos);
                    }
                }
            }
        }
    }
}
