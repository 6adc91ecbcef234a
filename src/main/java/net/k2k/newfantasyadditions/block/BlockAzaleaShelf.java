/*
 * Registers a shelf block together with its item and inventory model. The block uses one box,
 * SHELF_TOP, both as the box returned by func_185496_a and as its only collision box. Entities
 * therefore touch just a thin top slab, and the rest of the cell below stays open. It has no state
 * properties and nothing is rotated.
 */
package net.k2k.newfantasyadditions.block;

import java.util.List;

import javax.annotation.Nullable;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class BlockAzaleaShelf extends ElementsNewFantasyAdditionsMod.ModElement {
    /**
     * Injected by Forge once the shelf is registered; null until then.
     */
    @GameRegistry.ObjectHolder("new_fantasy_additions:azalea_shelf")
    public static final Block block = null;

    public BlockAzaleaShelf(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 99);
    }

    @Override
    public void initElements() {
        elements.blocks.add(() -> new BlockCustom().setRegistryName("azalea_shelf"));
        // Reads the injected block field, so it must run only after the block has been registered.
        elements.items.add(() -> new ItemBlock(block).setRegistryName(block.getRegistryName()));
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void registerModels(ModelRegistryEvent event) {
        ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(block), 0, new ModelResourceLocation("new_fantasy_additions:azalea_shelf", "inventory"));
    }

    public static class BlockCustom extends Block {
        /**
         * Full width and depth, from 0.875 to 1 in height: the top 2/16 of the cell.
         */
        private static final AxisAlignedBB SHELF_TOP = new AxisAlignedBB(0, 0.875, 0, 1, 1, 1);

        public BlockCustom() {
            super(Material.field_151575_d);
            func_149663_c("azalea_shelf");
            func_149672_a(SoundType.field_185848_a);
            setHarvestLevel("axe", 0);
            func_149711_c(2.5f);


            func_149752_b(2.5f);
            func_149713_g(10);
            func_149647_a(CreativeTabs.field_78031_c);
        }

        @SideOnly(Side.CLIENT)
        public BlockRenderLayer func_180664_k() {
            return BlockRenderLayer.CUTOUT_MIPPED;
        }

        /**
         * Returns the same box for every state and position, since the shelf has no facing to
         * rotate by.
         */
        public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
            return SHELF_TOP;
        }

        /**
         * Adds only SHELF_TOP through func_185492_a with the entity's box and the output list;
         * entityIn may be null and is never read.
         */
        public void func_185477_a(IBlockState state, World worldIn, BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> collidingBoxes, @Nullable Entity entityIn, boolean isActualState) {
            func_185492_a(pos, entityBox, collidingBoxes, SHELF_TOP);
        }

        public boolean func_149686_d(IBlockState state) {
            return false;
        }

        public boolean func_149662_c(IBlockState state) {
            return false;
        }

        /**
         * Flammability is 10 on every face, matching the chair.
         */
        public int getFlammability(IBlockAccess world, BlockPos pos, EnumFacing face) {
            return 10;
        }
    }
}
