/*
 * Places a travellers' waggon template in Overworld chunks as they finish populating, then turns
 * its data markers into entities. A chunk must pass a chain of early returns before anything is
 * written: dimension 0, a one-in-rarity roll, and a plains, savanna or mesa biome at the chunk's
 * block (8, 8). It also needs a surface no higher than 70, an opaque ground block with no liquid
 * beneath, and a loadable template. Markers of the form "entity villager:<job>" become configured
 * villagers, and any other "entity <id>" marker is created through the entity registry.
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

@Mod.EventBusSubscriber(modid = "new_fantasy_additions")
public class BigTravellersWaggonStructureGen {
    private static final ResourceLocation STRUCTURE = new ResourceLocation("new_fantasy_additions", "big_travellers_waggon");

    @SubscribeEvent
    public static void onChunkPopulate(PopulateChunkEvent.Post event) {
        World world = event.getWorld();
        Random rand = event.getRand();
        if (world.field_73011_w.getDimension() != 0) return;

        int rarity = ModConfig.bigTravellersWaggonRarity;
        // Zero or negative rarity turns the waggon off and keeps nextInt from throwing on a
        // non-positive bound; a rarity of 50 passes about one chunk in fifty.
        if (rarity <= 0) return;
        if (rand.nextInt(rarity) != 0) return;

        int chunkX = event.getChunkX();
        int chunkZ = event.getChunkZ();
        // Offset 8 into the chunk, so chunk (3, -1) is tested at x 56, z -8.
        int x = (chunkX << 4) + 8;
        int z = (chunkZ << 4) + 8;

        Biome biome = world.func_180494_b(new BlockPos(x, 0, z));
        if (!BiomeDictionary.hasType(biome, BiomeDictionary.Type.PLAINS)
                && !BiomeDictionary.hasType(biome, BiomeDictionary.Type.SAVANNA)
                && !BiomeDictionary.hasType(biome, BiomeDictionary.Type.MESA)) {
            return;
        }

        int y = world.func_189649_b(x, z);
        // Surfaces above 70 are rejected, which keeps the waggon off hills.
        if (y > 70) return;

        // One below the returned height, so the origin is the ground block itself.
        BlockPos origin = new BlockPos(x, y - 1, z);
        IBlockState below = world.func_180495_p(origin);
        // The ground block must be an opaque full cube, and the block under it must not be liquid.
        if (!below.func_177230_c().func_149662_c(below)) return;
        if (world.func_180495_p(origin.func_177977_b()).func_185904_a().func_76224_d()) return;

        TemplateManager manager = world.func_72860_G().func_186340_h();
        Template template = manager.func_186237_a(world.func_73046_m(), STRUCTURE);
        if (template == null) return;

        // Rotation and mirror are drawn from the same event random as the rarity roll.
        Rotation rotation = Rotation.values()[rand.nextInt(Rotation.values().length)];
        Mirror mirror = Mirror.values()[rand.nextInt(Mirror.values().length)];

        PlacementSettings settings = new PlacementSettings()
                .func_186220_a(rotation)
                .func_186214_a(mirror)
                .func_186222_a(false);

        template.func_186260_a(world, origin, settings);

        // Markers are read with the same origin and settings used for placement, so their
        // positions match the rotated and mirrored blocks.
        Map<BlockPos, String> dataBlocks = template.func_186258_a(origin, settings);
        for (Map.Entry<BlockPos, String> entry : dataBlocks.entrySet()) {
            BlockPos blockPos = entry.getKey();
            String meta = entry.getValue();

            if (meta.startsWith("entity ")) {
                String raw = meta.substring("entity ".length());

                if (raw.startsWith("villager:")) {
                    String prof = raw.substring("villager:".length());
                    // A job not listed below keeps profession 0 and career 1.
                    int profession = 0;
                    int career = 1;
                    switch (prof) {
                        case "cartographer": profession = 1; career = 2; break;
                        case "toolsmith":  profession = 3; career = 3; break;
                        case "leatherworker": profession = 4; career = 2; break;
                    }

                    EntityVillager v = new EntityVillager(world);
                    v.func_70938_b(profession);
                    NBTTagCompound tag = new NBTTagCompound();
                    // The villager is written to NBT, its Profession and Career values are
                    // overwritten, and the tag is read back, so those values take effect through
                    // the villager's own loading code.
                    v.func_70014_b(tag);
                    tag.func_74768_a("Profession", profession);
                    tag.func_74768_a("Career", career);
                    tag.func_74768_a("CareerLevel", 0);
                    v.func_70037_a(tag);

                    v.func_70012_b(blockPos.func_177958_n() + 0.5, blockPos.func_177956_o(), blockPos.func_177952_p() + 0.5,
                            world.field_73012_v.nextFloat() * 360F, 0F);
                    // The entity is added only on the server side, but the marker block is cleared
                    // on either side.
                    if (!world.field_72995_K) world.func_72838_d(v);
                    world.func_175698_g(blockPos);
                } else {
                    ResourceLocation rl = new ResourceLocation(raw);
                    Entity entity = EntityList.func_188429_b(rl, world);
                    // An id the registry cannot create is skipped silently, and its marker block
                    // stays in place.
                    if (entity != null) {
                        entity.func_70012_b(blockPos.func_177958_n() + 0.5, blockPos.func_177956_o(), blockPos.func_177952_p() + 0.5,
                                world.field_73012_v.nextFloat() * 360F, 0F);
                        if (!world.field_72995_K) world.func_72838_d(entity);
                        world.func_175698_g(blockPos);
                    }
                }
            }
        }
    }
}
