/*
 * Registers a standing lantern block that gives full light, appears in no creative tab, and whose
 * pick and drops both yield the separate item from ItemGoldLanternItem rather than the ItemBlock
 * also registered here. Placement and survival share one rule in canStand: the block directly
 * below must not be replaceable. Placement must also target the top face of that block, and the
 * lantern re-checks its support when added and on each neighbour change, popping off as the
 * lantern item if the support is gone.
 */
package net.k2k.newfantasyadditions.block;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.NewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.item.ItemGoldLanternItem;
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
public class BlockGoldLantern extends ElementsNewFantasyAdditionsMod.ModElement {
    /**
     * Filled by Forge once the block is registered; the item supplier in initElements reads it, so
     * it must run afterward.
     */
    @GameRegistry.ObjectHolder("new_fantasy_additions:gold_lantern")
    public static final Block block = null;

    public BlockGoldLantern(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 173);
    }

    @Override
    public void initElements() {
        elements.blocks.add(() -> new BlockCustom().setRegistryName("gold_lantern"));
        elements.items.add(() -> new ItemBlock(block).setRegistryName(block.getRegistryName()));
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void registerModels(ModelRegistryEvent event) {
        ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(block), 0,
                new ModelResourceLocation("new_fantasy_additions:gold_lantern", "inventory"));
    }

    public static class BlockCustom extends Block {
        public BlockCustom() {
            super(Material.field_151573_f);

            func_149663_c("gold_lantern");
            setHarvestLevel("pickaxe", 0);
            func_149711_c(3.5f);
            func_149752_b(3.5f);
            // 1.0 is the highest light value the setter takes, so the lantern emits full light.
            func_149715_a(1.0f);
            func_149713_g(0);
            // A null tab keeps the block out of the creative inventory; players get the lantern
            // through the separate item.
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

        @Override
        public boolean func_149662_c(IBlockState state) {
            return false;
        }

        @Override
        public boolean func_149686_d(IBlockState state) {
            return false;
        }

        @Override
        public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face) {
            return BlockFaceShape.UNDEFINED;
        }

        @Override
        public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
            // A box 6/16 wide and 10/16 tall, centred on x and z and resting on the floor: 0.3125
            // * 16 = 5 to 0.6875 * 16 = 11. A new box is built on each call.
            return new AxisAlignedBB(0.3125, 0.0, 0.3125, 0.6875, 0.625, 0.6875);
        }

        @Override
        public ItemStack getPickBlock(IBlockState state, RayTraceResult target, World world, BlockPos pos, EntityPlayer player) {
            // Middle-click gives the lantern item, not this block's ItemBlock, matching what
            // getDrops yields.
            return new ItemStack(ItemGoldLanternItem.block, 1);
        }

        @Override
        public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
            // One lantern item, whatever the fortune level.
            drops.add(new ItemStack(ItemGoldLanternItem.block, 1));
        }

        @Override
        public boolean func_176196_c(World worldIn, BlockPos pos) {
            // canStand is checked first, then the base check, which also needs the target space
            // itself to be replaceable.
            return canStand(worldIn, pos) && super.func_176196_c(worldIn, pos);
        }

        @Override
        public boolean func_176198_a(World worldIn, BlockPos pos, EnumFacing side) {
            // Only a click on the top face of the block below passes; clicking the side of a wall
            // gives a sideways face and is refused even if the floor below would hold.
            return side == EnumFacing.UP && canStand(worldIn, pos);
        }

        // The block below must not be replaceable (air, liquids, plants and the like)
        private boolean canStand(World world, BlockPos pos) {
            IBlockState stateBelow = world.func_180495_p(pos.func_177977_b());
            return !stateBelow.func_185904_a().func_76222_j();
        }

        @Override
        public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos) {
            // Runs on an update from any neighbour; canStand just looks at the block below each
            // time.
            if(!canStand(worldIn, pos)) {
                func_180635_a(worldIn, pos, new ItemStack(ItemGoldLanternItem.block));
                // Passing false means destroyBlock spawns no drops of its own, so the stack
                // spawned above is the only one; true would also run getDrops and give a second
                // lantern.
                worldIn.func_175655_b(pos, false);
            }
        }

        @Override
        public void func_176213_c(World worldIn, BlockPos pos, IBlockState state) {
            // The same check when the block is added, so a lantern set by code that skips the
            // placement checks falls off at once if unsupported.
            if(!canStand(worldIn, pos)) {
                func_180635_a(worldIn, pos, new ItemStack(ItemGoldLanternItem.block));
                worldIn.func_175655_b(pos, false);
            }
        }
    }
}
