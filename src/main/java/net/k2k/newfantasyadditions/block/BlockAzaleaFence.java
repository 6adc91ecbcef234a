/*
 * Registers a wooden fence block together with its item and inventory model. The block takes its
 * behaviour from BlockFence and only changes its construction settings, its func_149662_c result
 * and its flammability.
 */
package net.k2k.newfantasyadditions.block;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.minecraft.block.Block;
import net.minecraft.block.BlockFence;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class BlockAzaleaFence extends ElementsNewFantasyAdditionsMod.ModElement {
    /**
     * Filled by Forge's object holder injection after registration; null before that.
     */
    @GameRegistry.ObjectHolder("new_fantasy_additions:azalea_fence")
    public static final Block block = null;

    public BlockAzaleaFence(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 95);
    }

    @Override
    public void initElements() {
        elements.blocks.add(() -> new BlockCustom()
                .setRegistryName("azalea_fence"));
        // Reads the injected block field, so it must run only after the fence block has been
        // registered.
        elements.items.add(() -> new ItemBlock(block).setRegistryName(block.getRegistryName()));
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void registerModels(ModelRegistryEvent event) {
        // Client only: maps item metadata 0 to the fence's inventory model variant.
        ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(block), 0, new ModelResourceLocation("new_fantasy_additions:azalea_fence", "inventory"));
    }

    public static class BlockCustom extends BlockFence {
        public BlockCustom() {
            // Both constructor arguments come from the same material; the second is that
            // material's func_151565_r value.
            super(Material.field_151575_d, Material.field_151575_d.func_151565_r());
            func_149663_c("azalea_fence");
            func_149672_a(SoundType.field_185848_a);
            setHarvestLevel("axe", 0);
            func_149711_c(2);


            func_149752_b(3);
            func_149713_g(0);
            func_149647_a(CreativeTabs.field_78031_c);
        }

        public boolean func_149662_c(IBlockState state) {
            return false;
        }

        /**
         * Flammability is 20 for every position and face, twice the chair's and shelf's value.
         */
        public int getFlammability(IBlockAccess world, BlockPos pos, EnumFacing face) {
            return 20;
        }
    }
}
