/*
 * Places a second villagers' camp template in snowy forest chunks of the Overworld after they are
 * populated, then replaces its data markers with entities. One handler runs early-return checks in
 * order: dimension, a one-in-N roll on the configured rarity, the biome tags of the chunk's middle
 * column, surface height, and solid ground without liquid under it. Only after all of these pass
 * does it load the template, place it with a random rotation and mirror, and read the data blocks
 * at the same placement. Villager markers get a profession and career through NBT, and other
 * entity markers spawn by registry id.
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
 * The annotation has Forge register the static handler on its event bus, so no instance is
 * created.
 */
@Mod.EventBusSubscriber(modid = "new_fantasy_additions")
public class VillagersCamp2StructureGen {
    /**
     * Template id in the mod's namespace; a missing template makes the handler return without
     * changes.
     */
    private static final ResourceLocation STRUCTURE = new ResourceLocation("new_fantasy_additions", "villagers_camp_2");

    @SubscribeEvent
    public static void onChunkPopulate(PopulateChunkEvent.Post event) {
        World world = event.getWorld();
        Random rand = event.getRand();

        // Only generate in the Overworld
        if (world.field_73011_w.getDimension() != 0) return;

        // Rarity check
        int rarity = ModConfig.villagersCamp2Rarity;
        // Zero or a negative rarity disables the camp and keeps nextInt away from a bound that is
        // not positive.
        if (rarity <= 0) return;
        // Continues only when the roll is 0; rarity 1 lets every chunk through, rarity 50 about
        // one in fifty.
        if (rand.nextInt(rarity) != 0) return;

        int chunkX = event.getChunkX();
        int chunkZ = event.getChunkZ();
        // The chunk coordinate times 16 plus 8 is the chunk's middle column; chunk -2 gives -32 +
        // 8 = -24.
        int x = (chunkX << 4) + 8;
        int z = (chunkZ << 4) + 8;

        // Biome check: require biomes tagged both FOREST and SNOWY
        Biome biome = world.func_180494_b(new BlockPos(x, 0, z));
        // Both tags are needed, so a forest without the snowy tag or a snowy plain without the
        // forest tag is rejected.
        if (!(BiomeDictionary.hasType(biome, BiomeDictionary.Type.FOREST)
            && BiomeDictionary.hasType(biome, BiomeDictionary.Type.SNOWY))) return;

        // Ground check: require surface Y at or below 70
        int y = world.func_189649_b(x, z);
        if (y > 70) return;

        // The origin sits on the topmost ground block, one below the reported height, which is the
        // layer the template's base starts on.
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
        // Rotation and mirror are drawn from the event's random source across every enum value.
        Mirror mirror = Mirror.values()[rand.nextInt(Mirror.values().length)];
        PlacementSettings placement = new PlacementSettings()
            .func_186220_a(rotation)
            .func_186214_a(mirror)
            .func_186222_a(false);

        // Place structure
        template.func_186260_a(world, origin, placement);

        // Spawn entities from data markers
        Map<BlockPos, String> dataBlocks = template.func_186258_a(origin, placement);
        // Data-block positions come from the same origin and placement as the placed blocks, so
        // they match the rotated and mirrored layout.
        for (Map.Entry<BlockPos, String> entry : dataBlocks.entrySet()) {
            BlockPos blockPos = entry.getKey();
            String meta = entry.getValue();
            // Only values starting with "entity " are handled; other markers remain as blocks.
            if (meta.startsWith("entity ")) {
                String raw = meta.substring("entity ".length());
                if (raw.startsWith("villager:")) {
                    String prof = raw.substring("villager:".length());
                    int profession = 0; // default farmer
                    int career = 1;     // default farmer career
                    // Names map to profession and career numbers; "leatherworker" sets profession
                    // 4 and career 2, and an unknown name falls back to profession 0 and career 1.
                    switch (prof) {
                        case "farmer":
                            profession = 0; career = 1; break; // Farmer profession, farmer career
                        case "cartographer":
                            profession = 1; career = 2; break; // Librarian profession, Cartographer career
                        case "leatherworker":
                            profession = 4; career = 2; break; // Leatherworker career
                        default:
                            break;
                    }
                    EntityVillager v = new EntityVillager(world);
                    // Force profession
                    v.func_70938_b(profession);
                    // Prepare NBT for profession/career
                    net.minecraft.nbt.NBTTagCompound tag = new net.minecraft.nbt.NBTTagCompound();
                    // Writing the new villager out first keeps its existing fields, so reading the
                    // tag back changes only Profession, Career and CareerLevel.
                    v.func_70014_b(tag);
                    tag.func_74768_a("Profession", profession);
                    tag.func_74768_a("Career", career);
                    tag.func_74768_a("CareerLevel", 0);
                    v.func_70037_a(tag);
                    // Half-block offsets centre the entity on the marker, with a random yaw and
                    // level pitch.
                    v.func_70012_b(blockPos.func_177958_n() + 0.5, blockPos.func_177956_o(), blockPos.func_177952_p() + 0.5, world.field_73012_v.nextFloat() * 360.0F, 0.0F);
                    // Client worlds never add the entity, while the marker block is removed on
                    // both sides.
                    if (!world.field_72995_K) world.func_72838_d(v);
                    world.func_175698_g(blockPos);
                } else {
                    // Any other marker text is read as an entity id, defaulting to the minecraft
                    // namespace when no colon is present.
                    ResourceLocation rl = new ResourceLocation(raw);
                    Entity entity = EntityList.func_188429_b(rl, world);
                    // A null entity for an unknown id is skipped, which also leaves that marker
                    // block standing.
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
