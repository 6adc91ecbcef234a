/*
 * Registers a wooden shelf block and its item. The shelf has no facing, and its only outline and
 * collision shape is a full-width slab across the top eighth of the block. Entities collide with
 * nothing under that slab, so they can move freely through the lower part of the block.
 */
package net.k2k.newfantasyadditions.block;

import java.util.List;

import javax.annotation.Nullable;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasyAetherAdditions;
import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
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
public class BlockSkyrootShelf extends ElementsNewFantasyAdditionsMod.ModElement {
	/**
	 * Forge fills this with the registered shelf, and it is null before that, so the item supplier
	 * and registerModels must run after block registration.
	 */
	@GameRegistry.ObjectHolder("new_fantasy_additions:skyroot_shelf")
	public static final Block block = null;

	public BlockSkyrootShelf(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 253);
	}

	@Override
	public void initElements() {
		elements.blocks.add(() -> new BlockCustom().setRegistryName("skyroot_shelf"));
		// The supplier reads the holder field and throws if it runs before the block is
		// registered.
		elements.items.add(() -> new ItemBlock(block).setRegistryName(block.getRegistryName()));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		// Maps metadata 0 of the item to the inventory variant of the shelf model.
		ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(block), 0,
				new ModelResourceLocation("new_fantasy_additions:skyroot_shelf", "inventory"));
	}


	public static class BlockCustom extends Block {

		// Top slab: y from 0.875 to 1.0
		private static final AxisAlignedBB SHELF_TOP =
				new AxisAlignedBB(0.0, 0.875, 0.0,
						1.0, 1.0, 1.0);

		public BlockCustom() {
			super(Material.field_151575_d);

			this.func_149663_c("skyroot_shelf");
			this.func_149672_a(SoundType.field_185848_a);
			this.setHarvestLevel("axe", 0);
			this.func_149711_c(2.5F);
			this.func_149752_b(2.5F);
			// Light opacity of 10 takes ten levels from light passing through the block.
			this.func_149713_g(10);
			this.func_149647_a(TabNewFantasyAetherAdditions.tab);
		}

		@SideOnly(Side.CLIENT)
		public BlockRenderLayer func_180664_k() {
			// Cutout rendering with mipmaps, so transparent texels in the model are not drawn.
			return BlockRenderLayer.CUTOUT_MIPPED;
		}

		@Override
		public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
			// The same slab is used for the outline, so it only covers y 0.875 to 1.0.
			return SHELF_TOP;
		}

		@Override
		public void func_185477_a(IBlockState state, World worldIn, BlockPos pos,
								  AxisAlignedBB entityBox, List<AxisAlignedBB> collidingBoxes,
								  @Nullable Entity entityIn, boolean isActualState) {

			// This one box is the entire collision shape, so anything below y 0.875 inside the
			// block meets nothing.
			func_185492_a(pos, entityBox, collidingBoxes, SHELF_TOP);
		}

		@Override
		public boolean func_149686_d(IBlockState state) {
			// Not a full cube and not opaque, so neighbouring faces stay rendered against the
			// shelf.
			return false;
		}

		@Override
		public boolean func_149662_c(IBlockState state) {
			return false;
		}

		@Override
		public int getFlammability(IBlockAccess world, BlockPos pos, EnumFacing face) {
			// Fire spreads onto this block at the same value from every side.
			return 10;
		}
	}
}
