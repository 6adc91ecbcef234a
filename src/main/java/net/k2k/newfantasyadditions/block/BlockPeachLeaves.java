/*
 * Defines a leaves block on top of BlockLeaves that drops peach saplings and, now and then, a
 * peach. The outer element queues block and item suppliers and binds the inventory model. The
 * inner block computes drops in getDrops, which rolls a sapling through func_149679_a and a peach
 * separately; shearing returns the block itself. Its two boolean properties are packed into the
 * metadata values 1 and 2. Drops read BlockPeachSapling.block and ItemPeach.block, so they depend
 * on those fields having been filled.
 */
package net.k2k.newfantasyadditions.block;

import java.util.List;
import java.util.Random;
import java.util.function.Supplier;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.minecraft.block.Block;
import net.minecraft.block.BlockLeaves;
import net.minecraft.block.BlockPlanks;
import net.minecraft.block.SoundType;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class BlockPeachLeaves extends ElementsNewFantasyAdditionsMod.ModElement {
    @GameRegistry.ObjectHolder("new_fantasy_additions:peach_leaves")
    public static final BlockLeaves block = null;

    public BlockPeachLeaves(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 230);
    }

    @Override
    public void initElements() {
        elements.blocks.add((Supplier<Block>) () -> new BlockCustom().setRegistryName("peach_leaves"));
        elements.items.add((Supplier<Item>) () -> new ItemBlock(block).setRegistryName(block.getRegistryName()));
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void registerModels(ModelRegistryEvent event) {
        ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(block), 0, new ModelResourceLocation("new_fantasy_additions:peach_leaves", "inventory"));
    }

    public static class BlockCustom extends BlockLeaves {
        public BlockCustom() {
            func_149663_c("peach_leaves");
            func_149672_a(SoundType.field_185850_c);
            func_149711_c(0.2f);
            func_149752_b(0.2f);
            func_149713_g(1);
            func_149647_a(CreativeTabs.field_78031_c);
            // Default state has field_176236_b false and field_176237_a true, which func_176201_c
            // encodes as metadata 0.
            this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(BlockLeaves.field_176236_b, Boolean.valueOf(false)).func_177226_a(BlockLeaves.field_176237_a, Boolean.valueOf(true)));
        }

        @SideOnly(Side.CLIENT)
        public BlockRenderLayer func_180664_k() {
            return BlockRenderLayer.CUTOUT_MIPPED;
        }

        @SideOnly(Side.CLIENT)
        public boolean func_176225_a(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side) {
            // Answers true for every side, whatever the neighbouring block is.
            return true;
        }

        public boolean func_176214_u(IBlockState state) {
            return false;
        }

        public boolean func_149686_d(IBlockState state) {
            return false;
        }

        public boolean func_149662_c(IBlockState state) {
            return false;
        }

        public int getFlammability(IBlockAccess world, BlockPos pos, EnumFacing face) {
            return 30;
        }

        public int func_149679_a(int fortune, Random random) {
            // Chance is 20 minus two per fortune level, never below 10, and the result is 1 with
            // odds 1 in chance: fortune 0 gives 1 in 20, fortune 3 gives 1 in 14, and fortune 5 or
            // more gives 1 in 10.
            int chance = 20 - (fortune * 2);
            if (chance < 10) chance = 10;
            return random.nextInt(chance) == 0 ? 1 : 0;
        }

        @Override
        public List<ItemStack> getDrops(IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
            List<ItemStack> ret = new java.util.ArrayList<>();
            // Uses the world's own random when world is a World, and a fresh Random otherwise.
            Random rand = world instanceof World ? ((World)world).field_73012_v : new Random();
            // The sapling roll and the peach roll are independent, so the returned list holds
            // zero, one or two stacks.
            if (this.func_149679_a(fortune, rand) > 0)
            {
                ret.add(new ItemStack(Item.func_150898_a(net.k2k.newfantasyadditions.block.BlockPeachSapling.block)));
            }
            // Drop peach sometimes
            if (rand.nextFloat() < 0.1F)
            {
                // Reached with probability 0.1 on each call, independent of fortune and of the
                // sapling roll.
                ret.add(new ItemStack(net.k2k.newfantasyadditions.item.ItemPeach.block, 1));
            }
            return ret;
        }

        public Item func_180660_a(IBlockState state, Random rand, int fortune) {
            // Gives the sapling item for any state or fortune; getDrops does not call this and
            // builds its own list instead.
            return Item.func_150898_a(net.k2k.newfantasyadditions.block.BlockPeachSapling.block);
        }

        public int func_149745_a(Random random) {
            // 1 in 20 regardless of fortune, unlike func_149679_a, whose odds improve with
            // fortune.
            return random.nextInt(20) == 0 ? 1 : 0;
        }

        public BlockPlanks.EnumType func_176233_b(int meta) {
            return BlockPlanks.EnumType.OAK;
        }

        @Override
        public boolean isLeaves(IBlockState state, IBlockAccess world, BlockPos pos) {
            return true;
        }

        @Override
        public java.util.List<ItemStack> onSheared(ItemStack item, IBlockAccess world, BlockPos pos, int fortune) {
            // Shearing yields exactly one stack of this block; the tool, fortune and position are
            // ignored.
            return java.util.Collections.singletonList(new ItemStack(this));
        }

        protected BlockStateContainer func_180661_e() {
            return new BlockStateContainer(this, new IProperty[]{field_176236_b, field_176237_a});
        }

        public IBlockState func_176203_a(int meta) {
            // An even meta sets field_176237_a true, and a meta containing the 2 bit sets
            // field_176236_b true. For example, meta 3 gives field_176237_a false and
            // field_176236_b true, and meta 0 gives the default state.
            return func_176223_P().func_177226_a(field_176237_a, meta % 2 == 0).func_177226_a(field_176236_b, (meta & 2) > 0);
        }

        public int func_176201_c(IBlockState state) {
            // Inverse of func_176203_a over 0 to 3: field_176237_a false adds 1 and field_176236_b
            // true adds 2, so each state round-trips through metadata.
            int meta = 0;
            if (state.func_177229_b(field_176237_a) == false) meta |= 1;
            if (state.func_177229_b(field_176236_b) == true) meta |= 2;
            return meta;
        }
    }
}
