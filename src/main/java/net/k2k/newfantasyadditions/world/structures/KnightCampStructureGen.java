/*
 * Places a knight camp template in Overworld chunks when population finishes, then turns its data
 * markers into entities. A chunk must pass a one-in-rarity roll, have a plains or forest biome at
 * its block (8, 8), and have a surface no higher than 68. The template must also load, and the
 * ground block must be opaque with no liquid below. Each "entity <id>" marker is created through
 * the entity registry at the marker position, and ids that cannot be created are reported on
 * standard error.
 */
package net.k2k.newfantasyadditions.world.structures;

import java.util.Map;
import java.util.Random;

import net.k2k.newfantasyadditions.config.ModConfig;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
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

@Mod.EventBusSubscriber(modid = "new_fantasy_additions")
public class KnightCampStructureGen {
    private static final ResourceLocation STRUCTURE = new ResourceLocation("new_fantasy_additions", "knight_camp");

    @SubscribeEvent
    public static void onChunkPopulate(PopulateChunkEvent.Post event) {
        World world = event.getWorld();
        Random rand = event.getRand();
        int chunkX = event.getChunkX();
        int chunkZ = event.getChunkZ();

        if (world.field_73011_w.getDimension() != 0) return; // Nur in Overworld

        // Rarity aus Config
        int rarity = ModConfig.knightCampRarity;
        if (rarity <= 0) return;
        // Zero or negative rarity turns the camp off and keeps nextInt from throwing on a
        // non-positive bound; otherwise about one chunk in rarity passes.
        if (rand.nextInt(rarity) != 0) return;

        int x = (chunkX << 4) + 8;
        int z = (chunkZ << 4) + 8;

        // Biome prüfen
        Biome biome = world.func_180494_b(new BlockPos(x, 0, z));
        if (!BiomeDictionary.hasType(biome, BiomeDictionary.Type.PLAINS) &&
            !BiomeDictionary.hasType(biome, BiomeDictionary.Type.FOREST)) {
            return;
        }

        // Surface-Y ermitteln
        int y = world.func_189649_b(x, z);
        if (y > 68) return; // Nicht auf Bergen

        // Spawnposition: oberster Block der Oberfläche
        BlockPos spawnPos = new BlockPos(x, y - 1, z);

        // Template laden
        TemplateManager manager = world.func_72860_G().func_186340_h();
        Template template = manager.func_186237_a(world.func_73046_m(), STRUCTURE);
        // A missing template ends generation without any message.
        if (template == null) return;

        // Rotation und Mirror zufällig
        Rotation rotation = Rotation.values()[rand.nextInt(4)];
        // nextInt(4) can pick any of Rotation's four values.
        Mirror mirror = Mirror.values()[rand.nextInt(Mirror.values().length)];

        // Platzierungseinstellungen
        PlacementSettings settings = new PlacementSettings()
                .func_186220_a(rotation)
                .func_186214_a(mirror)
                .func_186222_a(false);

        // --- Einfacher Boden-Check ---
        // Prüft, ob der Block an spawnPos solid ist und darunter keine Flüssigkeit liegt
        IBlockState groundState = world.func_180495_p(spawnPos);
        // The ground checks run after the template is loaded but before anything is placed, so a
        // rejected spot leaves the world unchanged.
        if (!groundState.func_177230_c().func_149662_c(groundState)) return; // Nicht solid
        if (world.func_180495_p(spawnPos.func_177977_b()).func_185904_a().func_76224_d()) return; // Flüssigkeit darunter

        // --- Struktur spawnen ---
        template.func_186260_a(world, spawnPos, settings);

        // --- Entities spawnen ---
        Map<BlockPos, String> dataBlocks = template.func_186258_a(spawnPos, settings);
        // Marker positions come from the same origin and settings as the placed blocks, so they
        // follow the chosen rotation and mirror.
        for (Map.Entry<BlockPos, String> entry : dataBlocks.entrySet()) {
            BlockPos blockPos = entry.getKey();
            String meta = entry.getValue();

            if (meta.startsWith("entity ")) {
                String entityId = meta.substring("entity ".length());
                ResourceLocation rl = new ResourceLocation(entityId);

                Entity entity = EntityList.func_188429_b(rl, world);
                if (entity != null) {
                    // The entity stands at the centre of the marker block, with a yaw drawn from
                    // the world random rather than the event random.
                    entity.func_70012_b(blockPos.func_177958_n() + 0.5, blockPos.func_177956_o(), blockPos.func_177952_p() + 0.5, world.field_73012_v.nextFloat() * 360, 0);
                    if (!world.field_72995_K) world.func_72838_d(entity);
                    // The marker block is cleared only when the entity was created; a failed id
                    // leaves it in place.
                    world.func_175698_g(blockPos);
                } else {
                    System.err.println("[New Fantasy Additions] Cannot spawn entity: " + entityId);
                }
            }
        }
    }
}
