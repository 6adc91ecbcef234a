/*
 * Registers a small lantern block under adamantite_lantern, together with a plain ItemBlock and an
 * inventory model. Picking the block and breaking it both give ItemAdamantiteLanternItem.block
 * instead of that ItemBlock. Support is decided by canStand, which inspects the state the code
 * names stateBelow. The two placement checks and the two world hooks all call canStand. When
 * support is missing, each hook hands a lantern item stack to func_180635_a and then calls
 * func_175655_b with false.
 */
package net.k2k.newfantasyadditions.block;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.NewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.item.ItemAdamantiteLanternItem;
import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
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
public class BlockAdamantiteLantern extends ElementsNewFantasyAdditionsMod.ModElement {

    /**
     * Filled by Forge with the block registered under this id and null until then. The item
     * supplier in initElements depends on it.
     */
    @GameRegistry.ObjectHolder("new_fantasy_additions:adamantite_lantern")
    public static final Block block = null;

    public BlockAdamantiteLantern(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 679);
    }

    @Override
    public void initElements() {
        this.elements.blocks.add(() -> new BlockCustom().setRegistryName("adamantite_lantern"));
        // This ItemBlock wraps the lantern block, yet pick and drop results use
        // ItemAdamantiteLanternItem.block.
        this.elements.items.add(() -> new ItemBlock(block).setRegistryName(block.getRegistryName()));
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void registerModels(ModelRegistryEvent event) {
        ModelLoader.setCustomModelResourceLocation(
                Item.func_150898_a(block), 0,
                new ModelResourceLocation("new_fantasy_additions:adamantite_lantern", "inventory")
        );
    }

    public static class BlockCustom extends Block {

        public BlockCustom() {
            super(Material.field_151573_f);

            this.func_149663_c("adamantite_lantern");

            this.setHarvestLevel("pickaxe", 3);
            this.func_149711_c(8.0F);
            this.func_149752_b(14.0F);
            this.func_149715_a(1.0F);
            this.func_149713_g(0);
            // Null is passed here, where the other blocks pass a creative tab.
            this.func_149647_a(null);

            // Sonidos propios del farol
            this.func_149672_a(new SoundType(
                    1.0F, 1.0F,
                    NewFantasyAdditionsMod.sound("lantern_break"),
                    NewFantasyAdditionsMod.sound("lantern_step"),
                    NewFantasyAdditionsMod.sound("lantern_place"),
                    NewFantasyAdditionsMod.sound("lantern_hit"),
                    NewFantasyAdditionsMod.sound("lantern_fall")
            ));
        }

        @SideOnly(Side.CLIENT)
        public BlockRenderLayer func_180664_k() {
            return BlockRenderLayer.CUTOUT;
        }

        @Override
        public boolean func_149662_c(IBlockState state) {
            return false;
        }

        @Override
        public boolean func_149686_d(IBlockState state) {
            return false;
        }

        public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face) {
            return BlockFaceShape.UNDEFINED;
        }

        @Override
        public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
            // The box is centred horizontally, 0.3125 to 0.6875 on X and Z (6/16 wide), and
            // reaches from 0 to 0.625 (10/16) in height.
            return new AxisAlignedBB(0.3125, 0.0, 0.3125, 0.6875, 0.625, 0.6875);
        }

        @Override
        public net.minecraft.item.ItemStack getPickBlock(IBlockState state, net.minecraft.util.math.RayTraceResult target,
                                                         net.minecraft.world.World world, BlockPos pos,
                                                         net.minecraft.entity.player.EntityPlayer player) {
            // Always one ItemAdamantiteLanternItem.block stack, whatever the target, player or
            // state, so the pick result matches what getDrops yields.
            return new net.minecraft.item.ItemStack(ItemAdamantiteLanternItem.block, 1);
        }

        @Override
        public void getDrops(net.minecraft.util.NonNullList<net.minecraft.item.ItemStack> drops,
                             IBlockAccess world, BlockPos pos, IBlockState state,
                             int fortune) {
            // Adds exactly one lantern item and ignores fortune. Because super is not called, the
            // inherited drop is never added.
            drops.add(new net.minecraft.item.ItemStack(ItemAdamantiteLanternItem.block, 1));
        }

        // ------------------ Colocación, caída y estabilidad ------------------

        @Override
        public boolean func_176196_c(World worldIn, BlockPos pos) {
            // Both checks must pass: canStand first, then the superclass rule, so the base
            // placement conditions still apply.
            return canStand(worldIn, pos) && super.func_176196_c(worldIn, pos);
        }

        @Override
        public boolean func_176198_a(World worldIn, BlockPos pos, EnumFacing side) {
            // Succeeds only for the UP side together with support. A click on any other side
            // returns false even when the block under it would hold the lantern.
            return side == EnumFacing.UP && canStand(worldIn, pos);
        }

        /**
         * Looks at one position only, the one returned by pos.func_177977_b(). The lantern counts
         * as supported exactly when that state's material returns false from func_76222_j.
         */
        private boolean canStand(World world, BlockPos pos) {
            IBlockState stateBelow = world.func_180495_p(pos.func_177977_b());
            return !stateBelow.func_185904_a().func_76222_j();
        }

        @Override
        public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos) {
            // Runs whenever this hook fires for a change at fromPos. Without support, the lantern
            // item stack is created here directly and func_175655_b receives false.
            if (!canStand(worldIn, pos)) {
                this.func_180635_a(worldIn, pos, new net.minecraft.item.ItemStack(ItemAdamantiteLanternItem.block));
                worldIn.func_175655_b(pos, false);
            }
        }

        @Override
        public void func_176213_c(World worldIn, BlockPos pos, IBlockState state) {
            // The same check and removal as the neighbour hook, so a lantern set without support
            // is removed from this hook as well.
            if (!canStand(worldIn, pos)) {
                this.func_180635_a(worldIn, pos, new net.minecraft.item.ItemStack(ItemAdamantiteLanternItem.block));
                worldIn.func_175655_b(pos, false);
            }
        }
    }
}
