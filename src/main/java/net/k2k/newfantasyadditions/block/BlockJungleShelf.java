/*
 * Registers a jungle shelf block and its item. The block is a thin slab across the top eighth of
 * its cell. That slab serves as both its selection outline and its only collision box, so entities
 * can pass through the space below. There are no block state properties, so every placed shelf has
 * the same shape.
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
public class BlockJungleShelf extends ElementsNewFantasyAdditionsMod.ModElement {
    /**
     * Filled by Forge after the block registers; the item supplier in initElements depends on it
     * being set.
     */
    @GameRegistry.ObjectHolder("new_fantasy_additions:jungle_shelf")
    public static final Block block = null;

    public BlockJungleShelf(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 187);
    }

    @Override
    public void initElements() {
        elements.blocks.add(() -> new BlockJungleShelf.BlockCustom().setRegistryName("jungle_shelf"));
        // Runs after block registration, so block already holds the injected instance.
        elements.items.add(() -> new ItemBlock(block).setRegistryName(block.getRegistryName()));
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void registerModels(ModelRegistryEvent event) {
        // Item metadata 0 uses the inventory variant of the shelf model.
        ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(block), 0,
                new ModelResourceLocation("new_fantasy_additions:jungle_shelf", "inventory"));
    }

    public static class BlockCustom extends Block {
        /**
         * Spans the full width and depth but only the height 0.875 to 1.0, the top 4/32 of the
         * cell.
         */
        private static final AxisAlignedBB SHELF_TOP = new AxisAlignedBB(0, 0.875f, 0, 1, 1.0f, 1);

        public BlockCustom() {
            super(Material.field_151575_d);
            func_149663_c("jungle_shelf");
            func_149672_a(SoundType.field_185848_a);
            setHarvestLevel("axe", 0);
            func_149711_c(2.5F);
            func_149752_b(2.5F);
            func_149713_g(10);
            func_149647_a(CreativeTabs.field_78031_c);
        }

        @SideOnly(Side.CLIENT)
        @Override
        public BlockRenderLayer func_180664_k() {
            return BlockRenderLayer.CUTOUT_MIPPED;
        }

        @Override
        public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
            // One shared box serves every state, because the shelf has no orientation or other
            // property.
            return SHELF_TOP;
        }

        @Override
        public void func_185477_a(IBlockState state, World worldIn, BlockPos pos, AxisAlignedBB entityBox,
                                  List<AxisAlignedBB> collidingBoxes, @Nullable Entity entityIn, boolean isActualState) {
            // Only the top slab collides. Nothing is added below it, so mobs and players can walk
            // through the lower part of the cell.
            func_185492_a(pos, entityBox, collidingBoxes, SHELF_TOP);
        }

        /**
         * Not a full cube, which matches a slab occupying an eighth of the cell.
         */
        @Override
        public boolean func_149686_d(IBlockState state) {
            return false;
        }

        /**
         * Not opaque either, for the same reason.
         */
        @Override
        public boolean func_149662_c(IBlockState state) {
            return false;
        }

        @Override
        public int getFlammability(IBlockAccess world, BlockPos pos, EnumFacing face) {
            // The Forge flammability hook returns the same value as the chair and table.
            return 10;
        }
    }
}
