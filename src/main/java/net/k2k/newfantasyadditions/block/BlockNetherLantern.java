/*
 * Defines a lantern block that must stand on a non-replaceable block. It can only be placed
 * against the top face of the block below. When support is missing, either at placement through
 * func_176213_c or after a neighbour change, it spawns one ItemNetherLanternItem and removes
 * itself without normal drops. It gives full light, has a small centred box, and counts neither as
 * opaque nor as a full cube. The block and an ItemBlock are registered in initElements, and the
 * inventory model is set on the client.
 */
package net.k2k.newfantasyadditions.block;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.NewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.item.ItemNetherLanternItem;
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
public class BlockNetherLantern extends ElementsNewFantasyAdditionsMod.ModElement {
    @GameRegistry.ObjectHolder("new_fantasy_additions:nether_lantern")
    public static final Block block = null;

    public BlockNetherLantern(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 220);
    }

    @Override
    public void initElements() {
        elements.blocks.add(() -> new BlockCustom().setRegistryName("nether_lantern"));
        elements.items.add(() -> new ItemBlock(block).setRegistryName(block.getRegistryName()));
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void registerModels(ModelRegistryEvent event) {
        ModelLoader.setCustomModelResourceLocation(
            Item.func_150898_a(block), 0, new ModelResourceLocation("new_fantasy_additions:nether_lantern", "inventory")
        );
    }

    public static class BlockCustom extends Block {
        public BlockCustom() {
            super(Material.field_151573_f);
            func_149663_c("nether_lantern");
            // Level 0 lets a pickaxe of any tier harvest it.
            setHarvestLevel("pickaxe", 0);
            func_149711_c(3.5F);
            func_149752_b(7F);
            // A value of 1f is full brightness, light level 15.
            func_149715_a(1f);
            // Zero opacity lets light pass through the partial model.
            func_149713_g(0);
            // Kept out of every creative tab.
            func_149647_a(null);
            func_149672_a(new SoundType(1.0f, 1.0f,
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

        @Override
        public BlockFaceShape func_193383_a(IBlockAccess world, IBlockState state, BlockPos pos, EnumFacing face) {
            // UNDEFINED faces stop fences, panes and similar blocks from treating the lantern as a
            // solid side to connect or attach to.
            return BlockFaceShape.UNDEFINED;
        }

        @Override
        public AxisAlignedBB func_185496_a(final IBlockState state, final IBlockAccess source, final BlockPos pos) {
            // The box spans 5/16 to 11/16 horizontally and 10/16 in height, 6 by 10 pixels, and a
            // new box is built on each call.
            return new AxisAlignedBB(0.3125, 0, 0.3125, 0.6875, 0.625, 0.6875);
        }

        @Override
        public ItemStack getPickBlock(IBlockState state, RayTraceResult target, World world, BlockPos pos, EntityPlayer player) {
            // Middle-click gives ItemNetherLanternItem rather than the ItemBlock registered in
            // initElements.
            return new ItemStack(ItemNetherLanternItem.block, (int) 1);
        }

        @Override
        public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
            // Normal breaking drops one lantern item; the support-loss paths below avoid this
            // method by destroying with drops off.
            drops.add(new ItemStack(ItemNetherLanternItem.block, (int) 1));
        }

        @Override
        public boolean func_176196_c(World worldIn, BlockPos pos) {
            // Both the support rule and the parent's own placement check must pass.
            return canStand(worldIn, pos) && super.func_176196_c(worldIn, pos);
        }

        @Override
        public boolean func_176198_a(World worldIn, BlockPos pos, EnumFacing side) {
            // Only placement against the top face of the block below is accepted, so the lantern
            // cannot hang from a ceiling or be fixed to a wall.
            return side == EnumFacing.UP && canStand(worldIn, pos);
        }

        private boolean canStand(World world, BlockPos thisPos) {
            IBlockState stateBelow = world.func_180495_p(thisPos.func_177977_b());
            // Replaceable material below, air for example, counts as no support.
            return !stateBelow.func_185904_a().func_76222_j();
        }

        @Override
        public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos) {
            if (!canStand(worldIn, pos)) {
                // The item is spawned by hand and the block is then removed with drops off, so
                // exactly one lantern item comes out and getDrops does not add a second.
                this.func_180635_a(worldIn, pos, new ItemStack(ItemNetherLanternItem.block));
                worldIn.func_175655_b(pos, false);
            }
        }

        @Override
        public void func_176213_c(World worldIn, BlockPos pos, IBlockState state) {
            // The same check on placement makes a lantern set into a spot without support pop off
            // at once.
            if (!canStand(worldIn, pos)) {
                this.func_180635_a(worldIn, pos, new ItemStack(ItemNetherLanternItem.block));
                worldIn.func_175655_b(pos, false);
            }
        }
    }
}
