/*
 * Registers a lavender wood slab as two blocks, a half slab and a double slab, tied to one slab
 * item that places either. Both are BlockCustom, and the Double subclass only switches the double
 * check. Several methods branch on that check: the double form has no half property, stores
 * metadata 0 and hides its neighbours' faces like a full block. Dropping and pick-block always
 * give the half slab.
 */
package net.k2k.newfantasyadditions.block;

import java.util.Random;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasyAetherAdditions;
import net.minecraft.block.Block;
import net.minecraft.block.BlockSlab;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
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
public class BlockLavenderSlab extends ElementsNewFantasyAdditionsMod.ModElement {
	@GameRegistry.ObjectHolder("new_fantasy_additions:lavender_slab")
	public static final Block block = null;
	@GameRegistry.ObjectHolder("new_fantasy_additions:lavender_slab_double")
	public static final Block block_slab_double = null;
	public BlockLavenderSlab(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 198);
	}
	@Override
	public void initElements() {
		elements.blocks.add(() -> new BlockCustom().setRegistryName("lavender_slab"));
		elements.blocks.add(() -> new BlockCustom.Double().setRegistryName("lavender_slab_double"));
		// The item supplier casts both injected fields to slabs, so it must run after both blocks
		// are registered.
		elements.items.add(() -> new ItemSlab(block, (BlockSlab) block, (BlockSlab) block_slab_double).setRegistryName(block.getRegistryName()));
	}
	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(block), 0, new ModelResourceLocation("new_fantasy_additions:lavender_slab", "inventory"));
	}

	public static class BlockCustom extends BlockSlab {
		public BlockCustom() {
			super(Material.field_151575_d);
			func_149663_c("lavender_slab");
			func_149672_a(SoundType.field_185848_a);
			setHarvestLevel("axe", 0);
			func_149711_c(2f);
			func_149752_b(3f);
			func_149713_g(255);
			func_149647_a(TabNewFantasyAetherAdditions.tab);
			// The half property exists only in the single slab's state container, so it is set
			// only there; setting it on the double form would throw.
			IBlockState state = this.field_176227_L.func_177621_b().func_177226_a(VARIANT, BlockCustom.Variant.DEFAULT);
			if (!this.func_176552_j())
				state = state.func_177226_a(BlockSlab.field_176554_a, BlockSlab.EnumBlockHalf.BOTTOM);
			this.func_180632_j(state);
			// Only the half slab takes its brightness from neighbouring blocks.
			this.field_149783_u = !this.func_176552_j();
		}

		public Item func_180660_a(IBlockState state, Random rand, int fortune) {
			return Item.func_150898_a(block);
		}

		public static final PropertyEnum<BlockCustom.Variant> VARIANT = PropertyEnum.func_177709_a("variant", BlockCustom.Variant.class);

		public enum Variant implements IStringSerializable {
			DEFAULT;

			public String func_176610_l() {
				return "default";
			}
		}

		@Override
		public ItemStack func_185473_a(World worldIn, BlockPos pos, IBlockState state) {
			return new ItemStack(block);
		}

		@Override
		protected BlockStateContainer func_180661_e() {
			// Called from the parent constructor before this class's constructor body runs, which
			// works because the double check is a constant override and VARIANT is static.
			return this.func_176552_j() ? new BlockStateContainer(this, new IProperty[] { VARIANT }) : new BlockStateContainer(this, new IProperty[] { BlockSlab.field_176554_a, VARIANT });
		}

		@Override
		public IBlockState func_176203_a(int meta) {
			if (this.func_176552_j()) {
				return this.func_176223_P();
			}
			// Metadata keeps only the half: 0 is BOTTOM and 1 is TOP, and the modulo wraps other
			// values, so meta 3 gives 3 % 2 = 1, TOP.
			return this.func_176223_P().func_177226_a(BlockSlab.field_176554_a, BlockSlab.EnumBlockHalf.values()[meta % BlockSlab.EnumBlockHalf.values().length]);
		}

		@Override
		public int func_176201_c(IBlockState state) {
			if (this.func_176552_j()) {
				return 0;
			}
			// Inverse of the state lookup above: BOTTOM saves as 0 and TOP as 1.
			return ((BlockSlab.EnumBlockHalf) state.func_177229_b(BlockSlab.field_176554_a)).ordinal();
		}

		@Override
		public String func_150002_b(int meta) {
			// Every metadata value gets the same translation key.
			return super.func_149739_a();
		}

		@Override
		public IProperty<?> func_176551_l() {
			return VARIANT;
		}

		public Comparable<?> func_185674_a(ItemStack stack) {
			// There is only one variant, so every item stack maps to DEFAULT.
			return BlockCustom.Variant.DEFAULT;
		}

		public boolean func_176552_j() {
			return false;
		}

		@Override
		public boolean doesSideBlockRendering(IBlockState state, IBlockAccess world, BlockPos pos, net.minecraft.util.EnumFacing face) {
			if (this.func_176552_j()) {
				// The double slab fills its cell, so it always hides the face of a neighbour
				// behind it.
				return true;
			}
			return super.doesSideBlockRendering(state, world, pos, face);
		}

		public static class Double extends BlockCustom {
			@Override
			public boolean func_176552_j() {
				return true;
			}
		}

		public boolean func_149662_c(IBlockState state) {
			return false;
		}

		public int getFlammability(IBlockAccess world, BlockPos pos, EnumFacing face) {
			return 20;
		}
	}
}
