/*
 * Registers a leaves block that drops lavender saplings, and its item, and on the client binds the
 * inventory model. BlockCustom extends BlockLeaves but replaces drops, shearing results, the
 * planks type and the metadata mapping. Its state has two boolean properties, field_176236_b and
 * field_176237_a, packed into the two low metadata bits. Every drop path reads
 * BlockLavenderSapling.block, so the sapling must be registered and injected before leaves are
 * broken.
 */
package net.k2k.newfantasyadditions.block;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasyAetherAdditions;
import net.minecraft.block.BlockLeaves;
import net.minecraft.block.BlockPlanks;
import net.minecraft.block.SoundType;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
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
public class BlockLavenderLeaves extends ElementsNewFantasyAdditionsMod.ModElement
{
    /**
     * Typed as BlockLeaves, so callers can use leaves-specific methods without a cast; Forge fills
     * it after registration.
     */
    @GameRegistry.ObjectHolder("new_fantasy_additions:lavender_leaves")
    public static final BlockLeaves block = null;

    public BlockLavenderLeaves(ElementsNewFantasyAdditionsMod instance)
    {
        super(instance, 193);
    }

    @Override
    public void initElements()
    {
        this.elements.blocks.add(() -> new BlockCustom().setRegistryName("lavender_leaves"));
        // Dereferences the injected block, so it must run after block registration.
        this.elements.items.add(() -> new ItemBlock(block).setRegistryName(block.getRegistryName()));
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void registerModels(ModelRegistryEvent event)
    {
        ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(block), 0,
                new ModelResourceLocation("new_fantasy_additions:lavender_leaves", "inventory"));
    }

    public static class BlockCustom extends BlockLeaves
    {
        public BlockCustom()
        {
            super();

            func_149663_c("lavender_leaves");
            func_149672_a(SoundType.field_185850_c);
            func_149711_c(0.2f);
            func_149752_b(0.2f);
            func_149713_g(1);
            func_149647_a(TabNewFantasyAetherAdditions.tab);

            // The default state sets field_176236_b false and field_176237_a true, which is the
            // state metadata 0 decodes to.
            this.func_180632_j(this.field_176227_L.func_177621_b()
                    .func_177226_a(field_176236_b, Boolean.valueOf(false))
                    .func_177226_a(field_176237_a, Boolean.valueOf(true)));
        }

        @SideOnly(Side.CLIENT)
        public BlockRenderLayer func_180664_k()
        {
            return BlockRenderLayer.CUTOUT_MIPPED;
        }

        @SideOnly(Side.CLIENT)
        @Override
        public boolean func_176225_a(IBlockState state, IBlockAccess worldIn, BlockPos pos, EnumFacing side)
        {
            // Returns true for every side regardless of neighbours.
            return true;
        }

        @Override
        public boolean func_176214_u(IBlockState state)
        {
            return false;
        }

        @Override
        public boolean func_149662_c(IBlockState state)
        {
            return false;
        }

        @Override
        public boolean func_149686_d(IBlockState state)
        {
            return false;
        }

        @Override
        public int getFlammability(IBlockAccess world, BlockPos pos, EnumFacing face)
        {
            return 30;
        }

        @Override
        public int func_149679_a(int fortune, Random random)
        {
            // The odds are 1 in (20 minus twice the fortune), floored at 10: fortune 0 gives 1/20,
            // fortune 3 gives 1/14, and fortune 5 or more gives 1/10. A negative fortune raises
            // the denominator, so -1 gives 1/22.
            int chance = 20 - fortune * 2;
            if (chance < 10) chance = 10;
            // Returns 0 or 1, never more, so a single break yields at most one sapling.
            return random.nextInt(chance) == 0 ? 1 : 0;
        }

        @Override
        public List<ItemStack> getDrops(IBlockAccess world, BlockPos pos, IBlockState state, int fortune)
        {
            List<ItemStack> drops = new ArrayList<>();
            // Uses the world's own field_73012_v when a full World is available, and otherwise a
            // fresh Random.
            Random rand = world instanceof World ? ((World) world).field_73012_v : new Random();
            // Calls the fortune-aware chance above, so getDrops yields either an empty list or one
            // sapling stack, and no leaves item.
            if (func_149679_a(fortune, rand) > 0)
            {
                drops.add(new ItemStack(Item.func_150898_a(BlockLavenderSapling.block)));
            }
            return drops;
        }

        @Override
        public Item func_180660_a(IBlockState state, Random rand, int fortune)
        {
            // Always the sapling item, whatever the state, random or fortune.
            return Item.func_150898_a(BlockLavenderSapling.block);
        }

        @Override
        public int func_149745_a(Random random)
        {
            // A flat 1 in 20 that ignores fortune, unlike func_149679_a.
            return random.nextInt(20) == 0 ? 1 : 0;
        }

        @Override
        public BlockPlanks.EnumType func_176233_b(int meta)
        {
            // OAK for every meta, since this block has no wood-type property.
            return BlockPlanks.EnumType.OAK;
        }

        @Override
        public boolean isLeaves(IBlockState state, IBlockAccess world, BlockPos pos)
        {
            // Forge treats this block as leaves at every position.
            return true;
        }

        @Override
        public List<ItemStack> onSheared(ItemStack item, IBlockAccess world, BlockPos pos, int fortune)
        {
            // Shearing always gives exactly one stack of this leaves block, ignoring the tool and
            // fortune.
            return Collections.singletonList(new ItemStack(this));
        }

        @Override
        protected BlockStateContainer func_180661_e()
        {
            // Both properties used by the default state and the metadata methods must be declared
            // here, or setting them on a state fails.
            return new BlockStateContainer(this, new IProperty[] {field_176236_b, field_176237_a});
        }

        @Override
        public IBlockState func_176203_a(int meta)
        {
            // Bit 1 clear means field_176237_a is true, and bit 2 set means field_176236_b is
            // true; higher bits are ignored, so metadata 4 decodes like 0.
            return this.func_176223_P()
                    .func_177226_a(field_176237_a, (meta & 1) == 0)
                    .func_177226_a(field_176236_b, (meta & 2) > 0);
        }

        @Override
        public int func_176201_c(IBlockState state)
        {
            // Mirrors func_176203_a: with field_176237_a false and field_176236_b true the result
            // is 1 | 2 = 3, and func_176203_a(3) gives back false and true.
            int i = 0;
            if (!((Boolean)state.func_177229_b(field_176237_a)).booleanValue())
                i |= 1;
            if (((Boolean)state.func_177229_b(field_176236_b)).booleanValue())
                i |= 2;
            return i;
        }
    }
}
