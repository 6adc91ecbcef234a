/*
 * Registers a spruce shelf block whose only solid part is a thin slab spanning the top of its
 * space. The same SHELF_TOP constant is returned by func_185496_a and added in func_185477_a, so
 * both shapes always agree. Registration follows the supplier pattern used by the other blocks in
 * this package.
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
public class BlockSpruceShelf extends ElementsNewFantasyAdditionsMod.ModElement {
	/**
	 * Null in source until Forge's object holder injection fills it; the item supplier and
	 * registerModels read it.
	 */
	@GameRegistry.ObjectHolder("new_fantasy_additions:spruce_shelf")
	public static final Block block = null;
	public BlockSpruceShelf(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 262);
	}

	/**
	 * The item supplier dereferences block, so it must run only after the block has been
	 * registered and injected; otherwise it fails with a NullPointerException.
	 */
	@Override
	public void initElements() {
		elements.blocks.add(() -> new BlockCustom().setRegistryName("spruce_shelf"));
		elements.items.add(() -> new ItemBlock(block).setRegistryName(block.getRegistryName()));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(block), 0,
				new ModelResourceLocation("new_fantasy_additions:spruce_shelf", "inventory"));
	}

	public static class BlockCustom extends Block {
		/**
		 * func_149713_g gets 10 here, against 1 for the chair and 0 for the spikes.
		 */
		public BlockCustom() {
			super(Material.field_151575_d);
			func_149663_c("spruce_shelf");
			func_149672_a(SoundType.field_185848_a);
			setHarvestLevel("axe", 0);
			func_149711_c(2.5f);
			func_149752_b(2.5f);
			func_149713_g(10);
			func_149647_a(CreativeTabs.field_78031_c);
		}

		@SideOnly(Side.CLIENT)
		public BlockRenderLayer func_180664_k() {
			return BlockRenderLayer.CUTOUT_MIPPED;
		}

		/**
		 * Returns the constant for every state and position, so the shape never varies with
		 * placement.
		 */
		@Override
		public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
			return SHELF_TOP;
		}

		/**
		 * entityIn may be null, as its annotation says, and is not read. The added box depends
		 * only on pos and entityBox.
		 */
		@Override
		public void func_185477_a(IBlockState state, World worldIn, BlockPos pos, AxisAlignedBB entityBox,
								  List<AxisAlignedBB> collidingBoxes, @Nullable Entity entityIn, boolean isActualState) {
			func_185492_a(pos, entityBox, collidingBoxes, SHELF_TOP);
		}

		/**
		 * Spans the full width in X and Z and runs from 0.875 to 1.0 in Y, the top eighth of the
		 * block. It is static, so it is ready before either method above uses it.
		 */
		private static final AxisAlignedBB SHELF_TOP = new AxisAlignedBB(0.0D, 0.875D, 0.0D, 1.0D, 1D, 1.0D);

		public boolean func_149686_d(IBlockState state) {
			return false;
		}

		@Override
		public boolean func_149662_c(IBlockState state) {
			return false;
		}

		/**
		 * Returns the same value for every face and position.
		 */
		public int getFlammability(IBlockAccess world, BlockPos pos, EnumFacing face) {
			return 10;
		}
	}
}
