/*
 * Registers a lantern hung beneath a block whose bottom face is solid or beneath the copper chain
 * block. It emits full light, is absent from creative tabs, and both pick and drops give the
 * separate item from ItemCopperLanternItem rather than the ItemBlock registered alongside.
 * Placement must be made against the underside of the support. An update from the block above
 * triggers the same support test, and on failure the lantern is spawned as its item and the space
 * cleared.
 */
package net.k2k.newfantasyadditions.block;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.NewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.item.ItemCopperLanternItem;
import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class BlockHangingCopperLantern extends ElementsNewFantasyAdditionsMod.ModElement {
    /**
     * Forge fills this holder after the block is registered; the item supplier reads it, so it
     * must run later.
     */
    @GameRegistry.ObjectHolder("new_fantasy_additions:hanging_copper_lantern")
    public static final Block block = null;

    public BlockHangingCopperLantern(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 174);
    }

    @Override
    public void initElements() {
        elements.blocks.add(() -> new BlockCustom().setRegistryName("hanging_copper_lantern"));
        elements.items.add(() -> new ItemBlock(block).setRegistryName(block.getRegistryName()));
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void registerModels(ModelRegistryEvent event) {
        ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(block), 0,
                new ModelResourceLocation("new_fantasy_additions:hanging_copper_lantern", "inventory"));
    }

    public static class BlockCustom extends Block {
        /**
         * Box from pixel 5 to 11 on x and z (0.3125 and 0.6875 times 16) and 10 pixels tall from
         * the floor of the block space, shared across calls.
         */
        private static final AxisAlignedBB LANTERN_AABB = new AxisAlignedBB(0.3125, 0.0, 0.3125, 0.6875, 0.625, 0.6875);

        public BlockCustom() {
            super(Material.field_151573_f);

            func_149663_c("hanging_copper_lantern");
            // Level 0 means any pickaxe is the tool for this block.
            setHarvestLevel("pickaxe", 0);
            func_149711_c(3.5f);
            func_149752_b(3.5f);
            func_149715_a(1.0f);
            func_149713_g(0);
            // Null tab hides the block from the creative inventory; the lantern item stands in for
            // it.
            func_149647_a(null);
            func_149672_a(new SoundType(
                    1.0f, 1.0f,
                    NewFantasyAdditionsMod.sound("lantern_break"),
                    NewFantasyAdditionsMod.sound("lantern_step"),
                    NewFantasyAdditionsMod.sound("lantern_place"),
                    NewFantasyAdditionsMod.sound("lantern_hit"),
                    NewFantasyAdditionsMod.sound("lantern_fall")
            ));
        }

        @Override
        @SideOnly(Side.CLIENT)
        public BlockRenderLayer func_180664_k() {
            return BlockRenderLayer.CUTOUT;
        }

        /**
         * Overrides the base box with the small lantern shape used for outline and ray tracing.
         */
        public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
            return LANTERN_AABB;
        }

        @Override
        public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face) {
            return BlockFaceShape.UNDEFINED;
        }

        @Override
        public boolean func_149686_d(IBlockState state) {
            return false;
        }

        @Override
        public boolean func_149662_c(IBlockState state) {
            return false;
        }

        @Override
        public ItemStack getPickBlock(IBlockState state, RayTraceResult target, World world, BlockPos pos, EntityPlayer player) {
            // Middle-click yields the lantern item, matching the drop.
            return new ItemStack(ItemCopperLanternItem.block, 1);
        }

        @Override
        public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
            // Exactly one lantern item, whatever the fortune level.
            drops.add(new ItemStack(ItemCopperLanternItem.block, 1));
        }

        @Override
        public boolean func_176196_c(World worldIn, BlockPos pos) {
            IBlockState stateAbove = worldIn.func_180495_p(pos.func_177984_a());

            // Holds if the block above is solid on its down face, or is the copper chain
            // regardless of its face solidity. The base class check is not called, so the space
            // being placed into is not tested for replaceability here.
            return stateAbove.isSideSolid(worldIn, pos.func_177984_a(), EnumFacing.DOWN) || stateAbove.func_177230_c() == BlockCopperChain.block;
        }

        @Override
        public boolean func_176198_a(World worldIn, BlockPos pos, EnumFacing side) {
            // side is the face that was clicked; only the bottom face of the support, giving DOWN,
            // is accepted.
            return side == EnumFacing.DOWN && func_176196_c(worldIn, pos);
        }

        @Override
        public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos) {
            // Only changes at the position directly above are acted on; other neighbours cannot
            // knock the lantern loose.
            if(fromPos.equals(pos.func_177984_a())) {
                IBlockState stateAbove = worldIn.func_180495_p(pos.func_177984_a());

                // Both support conditions must fail before the lantern drops, the inverse of
                // func_176196_c.
                if(!stateAbove.isSideSolid(worldIn, pos.func_177984_a(), EnumFacing.DOWN) && stateAbove.func_177230_c() != BlockCopperChain.block) {
                    func_180635_a(worldIn, pos, new ItemStack(ItemCopperLanternItem.block));
                    // Setting air spawns no drops itself, so the stack spawned just before is the
                    // one drop.
                    worldIn.func_175698_g(pos);
                }
            }
        }
    }
}
