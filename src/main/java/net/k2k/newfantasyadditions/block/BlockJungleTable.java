/*
 * Registers a jungle table block and its item. The table is modelled as a top slab over one
 * central leg. The collision code adds both parts, while the selection outline covers only the
 * top. There are no block state properties, so the shape never depends on placement direction.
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
public class BlockJungleTable extends ElementsNewFantasyAdditionsMod.ModElement {
    /**
     * Injected by Forge once the block is registered and null until then; the item supplier reads
     * it.
     */
    @GameRegistry.ObjectHolder("new_fantasy_additions:jungle_table")
    public static final Block block = null;

    public BlockJungleTable(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 188);
    }

    @Override
    public void initElements() {
        elements.blocks.add(() -> new BlockJungleTable.BlockCustom().setRegistryName("jungle_table"));
        // The item is built from the injected block, so this supplier must run after block
        // registration.
        elements.items.add(() -> new ItemBlock(block).setRegistryName(block.getRegistryName()));
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void registerModels(ModelRegistryEvent event) {
        // Item metadata 0 is bound to the inventory variant of the table model.
        ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(block), 0,
                new ModelResourceLocation("new_fantasy_additions:jungle_table", "inventory"));
    }

    public static class BlockCustom extends Block {
        /**
         * A full-width tabletop occupying heights 0.875 to 1.0.
         */
        private static final AxisAlignedBB TABLE_TOP = new AxisAlignedBB(0, 0.875f, 0, 1, 1.0f, 1);

        /**
         * A central post 0.25 wide (0.375 to 0.625 on X and Z) that rises from the floor to 0.875.
         * It ends exactly at the underside of TABLE_TOP, so the two boxes touch without
         * overlapping.
         */
        private static final AxisAlignedBB TABLE_LEG = new AxisAlignedBB(0.375f, 0, 0.375f, 0.625f, 0.875f, 0.625f);

        public BlockCustom() {
            super(Material.field_151575_d);
            func_149663_c("jungle_table");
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
            // The outline is only the tabletop; the leg is left out of it.
            return TABLE_TOP;
        }

        @Override
        public void func_185477_a(IBlockState state, World worldIn, BlockPos pos, AxisAlignedBB entityBox,
                                  List<AxisAlignedBB> collidingBoxes, @Nullable Entity entityIn, boolean isActualState) {
            // Both parts are offered to collision, each added only where it meets entityBox.
            // Entities can stand on the top and bump into the leg, yet still walk under the top
            // around the leg.
            func_185492_a(pos, entityBox, collidingBoxes, TABLE_TOP);
            func_185492_a(pos, entityBox, collidingBoxes, TABLE_LEG);
        }

        /**
         * Not a full cube, since the top and leg fill only a small part of the cell.
         */
        @Override
        public boolean func_149686_d(IBlockState state) {
            return false;
        }

        /**
         * Not opaque, so the cell is not treated as a solid block.
         */
        @Override
        public boolean func_149662_c(IBlockState state) {
            return false;
        }

        @Override
        public int getFlammability(IBlockAccess world, BlockPos pos, EnumFacing face) {
            // The Forge flammability hook returns the same value as the other jungle furniture.
            return 10;
        }
    }
}
