/*
 * Defines a leaf block that drops this mod's sapling, with its two boolean properties packed into
 * metadata. getDrops asks func_149679_a for a fortune-scaled roll and adds at most one sapling.
 * onSheared returns the leaf block itself. func_176203_a and func_176201_c convert between
 * metadata and states, and func_180661_e declares the two properties they both rely on.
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
public class BlockAeroCedarLeaves extends ElementsNewFantasyAdditionsMod.ModElement {
	@GameRegistry.ObjectHolder("new_fantasy_additions:aero_cedar_leaves")
	public static final BlockLeaves block = null;
	public BlockAeroCedarLeaves(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 82);
	}

	@Override
	public void initElements() {
		elements.blocks.add(() -> new BlockCustom().setRegistryName("aero_cedar_leaves"));
		// The supplier reads block when it runs, so it only works after the leaf block has been
		// registered.
		elements.items.add(() -> new ItemBlock(block).setRegistryName(block.getRegistryName()));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(block), 0,
				new ModelResourceLocation("new_fantasy_additions:aero_cedar_leaves", "inventory"));
	}
	public static class BlockCustom extends BlockLeaves {
		public BlockCustom() {
			func_149663_c("aero_cedar_leaves");
			func_149672_a(SoundType.field_185850_c);
			func_149711_c(0.2f);
			func_149752_b(0.2f);
			func_149713_g(5);
			func_149647_a(TabNewFantasyAetherAdditions.tab);
			// Both properties are set explicitly, so the default state is the one metadata 0
			// decodes to in func_176203_a.
			func_180632_j(this.field_176227_L.func_177621_b().func_177226_a((IProperty)field_176236_b, false).func_177226_a((IProperty)field_176237_a, true));
		}

		@SideOnly(Side.CLIENT)@Override public BlockRenderLayer func_180664_k() { return BlockRenderLayer.CUTOUT_MIPPED; }

		@SideOnly(Side.CLIENT)@Override public boolean func_176225_a(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side) { return true; }

		@Override public boolean func_176214_u(IBlockState state) { return false; }

		@Override public boolean func_149686_d(IBlockState state) { return false; }

		@Override public boolean func_149662_c(IBlockState state) { return false; }

		@Override public int getFlammability(IBlockAccess world, BlockPos pos, EnumFacing face) { return 30; }

		@Override
		public int func_149679_a(int fortune, Random random) {
			// The result is 1 with odds of one in chance. Fortune 0 gives 20, fortune 3 gives 14,
			// and fortune 5 or more is clamped to 10, so the odds never beat one in ten. Negative
			// fortune raises chance above 20.
			int chance = 20 - 2 * fortune;
			if (chance < 10) chance = 10;
			return random.nextInt(chance) == 0 ? 1 : 0;
		}

		@Override
		public List<ItemStack> getDrops(IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
			List<ItemStack> drops = new ArrayList<>();
			// The world's own random is used when one is available, and a plain IBlockAccess gets
			// a fresh Random.
			Random rand = world instanceof World ? ((World)world).field_73012_v : new Random();
			int chance = func_149679_a(fortune, rand);
			// If the roll fails, the list stays empty and the block drops nothing.
			if (chance > 0) {
				drops.add(new ItemStack(Item.func_150898_a(BlockAeroCedarSapling.block)));
			}
			return drops;
		}

		@Override
		public Item func_180660_a(IBlockState state, Random rand, int fortune) {
			// Returns the sapling item whatever the state or fortune.
			return Item.func_150898_a(BlockAeroCedarSapling.block);
		}

		/**
		 * Returns one with probability 1 in 20 and zero otherwise.
		 */
		@Override public int func_149745_a(Random random) { return random.nextInt(20) == 0 ? 1 : 0; }

		/**
		 * Every metadata maps to OAK, since these leaves carry no wood variant of their own.
		 */
		@Override public BlockPlanks.EnumType func_176233_b(int meta) { return BlockPlanks.EnumType.OAK; }

		@Override public boolean isLeaves(IBlockState state, IBlockAccess world, BlockPos pos) { return true; }

		/**
		 * Shearing gives exactly one stack of this leaf block and ignores fortune.
		 */
		@SuppressWarnings("deprecation")@Override public List<ItemStack> onSheared(ItemStack item, IBlockAccess world, BlockPos pos, int fortune) { return (List<ItemStack>) Collections.singletonList(new ItemStack(this)); }

		/**
		 * Both properties must be listed here because the constructor and the metadata methods set
		 * and read both of them.
		 */
		@Override protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, new IProperty[]{field_176236_b, field_176237_a}); }

		@Override
		public IBlockState func_176203_a(int meta) {
			// Bit 0 clear means field_176237_a is true, and bit 1 set means field_176236_b is
			// true. Higher bits are ignored, so meta 4 decodes the same way as meta 0.
			return this.func_176223_P().func_177226_a((IProperty)field_176237_a, ((meta & 1) == 0)).func_177226_a((IProperty)field_176236_b, ((meta & 2) > 0));
		}
		@Override
		public int func_176201_c(IBlockState state) {
			int i = 0;
			// This reverses func_176203_a. With field_176237_a false and field_176236_b true, the
			// result is 1 | 2 = 3, which decodes back to the same state.
			if (!((Boolean)state.func_177229_b((IProperty)field_176237_a)).booleanValue()) { i |= 0x1; }
			if (((Boolean)state.func_177229_b((IProperty)field_176236_b)).booleanValue()) { i |= 0x2; }
			return i;
		}
	}
}
