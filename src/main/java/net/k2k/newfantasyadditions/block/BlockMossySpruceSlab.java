/*
 * Registers a mossy spruce slab as two blocks, the single slab and its Double subclass, plus one
 * ItemSlab that links them, and binds the item's model on the client. Both blocks run
 * BlockCustom's code. The only switch is func_176552_j, false for the single slab and true for
 * Double, and it decides the state properties, the meta mapping and side rendering. Both kinds
 * give back the single slab's item.
 */
package net.k2k.newfantasyadditions.block;

import java.util.Random;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.minecraft.block.Block;
import net.minecraft.block.BlockSlab;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemSlab;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class BlockMossySpruceSlab extends ElementsNewFantasyAdditionsMod.ModElement {
	@GameRegistry.ObjectHolder("new_fantasy_additions:mossy_spruce_slab")
	public static final Block block = null;
	/**
	 * Holds the injected Double block. Only the ItemSlab supplier reads it.
	 */
	@GameRegistry.ObjectHolder("new_fantasy_additions:mossy_spruce_slab_double")
	public static final Block block_slab_double = null;

	public BlockMossySpruceSlab(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 210);
	}

	@Override
	public void initElements() {
		elements.blocks.add(() -> new BlockCustom().setRegistryName("mossy_spruce_slab"));
		elements.blocks.add(() -> new BlockCustom.Double().setRegistryName("mossy_spruce_slab_double"));
		// Both casts hold because both registered objects are BlockCustom instances, which extend
		// BlockSlab. The supplier must run after both blocks are registered, or the fields are
		// still null.
		elements.items.add(() -> new ItemSlab(block, (BlockSlab) block, (BlockSlab) block_slab_double).setRegistryName(block.getRegistryName()));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(block), 0, new ModelResourceLocation("new_fantasy_additions:mossy_spruce_slab", "inventory"));
	}
	public static class BlockCustom extends BlockSlab {
		public BlockCustom() {
			super(Material.field_151575_d);
			func_149663_c("mossy_spruce_slab");
			func_149672_a(SoundType.field_185848_a);
			setHarvestLevel("axe", 0);
			func_149711_c(2f);
			func_149752_b(3.0F);
			func_149713_g(255);
			func_149647_a(CreativeTabs.field_78030_b);
			// Starts from the default of the container built by func_180661_e. That container has
			// the half property only for the single slab, which is why Double skips setting it.
			IBlockState state = this.field_176227_L.func_177621_b();
			state = state.func_177226_a(VARIANT, Variant.DEFAULT);
			if (!this.func_176552_j())
				state = state.func_177226_a(BlockSlab.field_176554_a, BlockSlab.EnumBlockHalf.BOTTOM);
			this.func_180632_j(state);
			// True for the single slab and false for Double.
			field_149783_u = !func_176552_j();
		}

		/**
		 * A property with one value, DEFAULT, so every slab has the same variant.
		 */
		public static final PropertyEnum<Variant> VARIANT = PropertyEnum.func_177709_a("variant", Variant.class);

		@Override
		public Item func_180660_a(IBlockState state, Random rand, int fortune) {
			// Double inherits this, so either block yields the single slab's item.
			return Item.func_150898_a(BlockMossySpruceSlab.block);
		}

		@Override
		public ItemStack func_185473_a(World worldIn, BlockPos pos, IBlockState state) {
			return new ItemStack(BlockMossySpruceSlab.block);
		}

		@Override
		protected BlockStateContainer func_180661_e() {
			// This runs while the BlockSlab constructor runs. It relies only on the overridden
			// func_176552_j and the static VARIANT, which are both usable by then.
			return func_176552_j() ? new BlockStateContainer(this, VARIANT) :
					new BlockStateContainer(this, field_176554_a, VARIANT);
		}

		@Override
		public IBlockState func_176203_a(int meta) {
			// Double has no half property, so every meta maps to the default state.
			if (this.func_176552_j()) {
				return this.func_176223_P();
			} else {
				// Meta is taken modulo 2 and used as an index into EnumBlockHalf.values(). For
				// example, meta 3 gives 3 % 2 = 1, the same half as meta 1. A negative meta gives
				// a negative index and throws.
				return this.func_176223_P().func_177226_a(field_176554_a, BlockSlab.EnumBlockHalf.values()[meta % 2]);
			}
		}

		@Override
		public int func_176201_c(IBlockState state) {
			if (this.func_176552_j()) {
				return 0;
			} else {
				// Writes the half's ordinal, 0 or 1, which func_176203_a reads back to the same
				// half.
				return ((EnumBlockHalf) state.func_177229_b(field_176554_a)).ordinal();
			}
		}

		/**
		 * Ignores meta and returns the same name for every slab.
		 */
		public String func_150002_b(int meta) {
			return super.func_149739_a();
		}

		@Override
		public IProperty<?> func_176551_l() {
			return VARIANT;
		}

		@Override
		public Comparable<?> func_185674_a(ItemStack stack) {
			return Variant.DEFAULT;
		}

		public boolean func_176552_j() {
			return false;
		}

		@Override
		public boolean doesSideBlockRendering(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing face) {
			// Double reports every face as blocking. The single slab leaves the choice to
			// BlockSlab.
			if (func_176552_j()) {
				return true;
			} else {
				return super.doesSideBlockRendering(state, world, pos, face);
			}
		}

		public enum Variant implements IStringSerializable {
			DEFAULT;

			public String func_176610_l() {
				return "default";
			}
		}
		/**
		 * Inherits all of BlockCustom, including its constructor, and differs only in returning
		 * true here.
		 */
		public static class Double extends BlockCustom {
			@Override
			public boolean func_176552_j() {
				return true;
			}
		}

		@Override
		public boolean func_149662_c(IBlockState state) {
			return false;
		}

		@Override
		public int getFlammability(IBlockAccess world, BlockPos pos, EnumFacing face) {
			return 20;
		}
	}
}
