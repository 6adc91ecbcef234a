/*
 * Places the mystical tree template with its footprint centred on a given base position; Mystical
 * Lands calls it for the block above its grass. On the client side it returns at once, and it does
 * nothing if the template cannot be loaded.
 */
package net.k2k.newfantasyadditions.world.structures;

import java.util.Random;

import net.minecraft.util.Mirror;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.gen.structure.template.PlacementSettings;
import net.minecraft.world.gen.structure.template.Template;
import net.minecraft.world.gen.structure.template.TemplateManager;

public class MysticalTreeStructureGen {
    private static final ResourceLocation STRUCTURE = new ResourceLocation("new_fantasy_additions", "mystical_tree");

    public static void spawnTree(World world, BlockPos pos, Random rand) {
        if (world.field_72995_K) return;

        TemplateManager manager = world.func_72860_G().func_186340_h();
        Template template = manager.func_186237_a(world.func_73046_m(), STRUCTURE);

        if (template != null) {
            // No rotation or mirroring
            PlacementSettings settings = new PlacementSettings()
                    .func_186220_a(Rotation.NONE)
                    .func_186214_a(Mirror.NONE)
                    .func_186222_a(false)
                    .func_186218_a(null)
                    .func_186225_a(null)
                    .func_186226_b(false);

            // Center the template horizontally on pos
            BlockPos size = template.func_186259_a();
            // With no rotation or mirroring, the raw size can be halved directly. A 7 x 7 template
            // shifts by (-3, 0, -3) and puts pos on its middle column. A 6 x 6 one shifts by the
            // same amount, which leaves pos at index 3 of 0 to 5.
            BlockPos spawnPos = pos.func_177982_a(-(size.func_177958_n() / 2), 0, -(size.func_177952_p() / 2));

            template.func_186253_b(world, spawnPos, settings);
        }
    }
}
