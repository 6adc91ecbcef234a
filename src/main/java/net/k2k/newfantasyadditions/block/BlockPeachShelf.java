/*
 * Registers a wooden peach shelf block and its item, and defines a block whose outline and
 * collision are both a thin slab across the top of the cell. Both shape methods use the same
 * SHELF_TOP box, so what is highlighted matches what entities bump into, and the space below it is
 * open. The block is drawn in the cutout-mipped layer and reports itself as neither a full nor an
 * opaque cube.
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
public class BlockPeachShelf extends ElementsNewFantasyAdditionsMod.ModElement {

	/**
	 * Forge fills this holder with the registered peach_shelf block; it stays null until block
	 * registration has run.
	 */
	@GameRegistry.ObjectHolder("new_fantasy_additions:peach_shelf")
	public static final Block block = null;

	public BlockPeachShelf(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 234);
	}

	@Override
	public void initElements() {
		elements.blocks.add(() -> new BlockCustom().setRegistryName("peach_shelf"));
		// The item supplier reads the holder field at call time, so it must run after the block is
		// registered or getRegistryName hits a null block.
		elements.items.add(() -> new ItemBlock(block).setRegistryName(block.getRegistryName()));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(block), 0,
				new ModelResourceLocation("new_fantasy_additions:peach_shelf", "inventory"));
	}

	public static class BlockCustom extends Block {
		// Defines the collision box (Top: 14 to 16 pixels)
		private static final AxisAlignedBB SHELF_TOP = new AxisAlignedBB(0.0, 0.875, 0.0, 1.0, 1.0, 1.0);

		public BlockCustom() {
			super(Material.field_151575_d);
			this.func_149663_c("peach_shelf");
			this.func_149672_a(SoundType.field_185848_a);
			// Level 0 is the lowest harvest level, so an axe of any tier can harvest it.
			this.setHarvestLevel("axe", 0);
			this.func_149711_c(2.5f); // Hardness
			this.func_149752_b(2.5f); // Resistance
			this.func_149713_g(10); // Light opacity
            this.func_149647_a(CreativeTabs.field_78031_c);
		}

		@SideOnly(Side.CLIENT)
		public BlockRenderLayer func_180664_k() {
			return BlockRenderLayer.CUTOUT_MIPPED;
		}

		// Visual Shape (Outline)
		@Override
		public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
			return SHELF_TOP;
		}

		// Physical Shape (Collision)
		@Override
		public void func_185477_a(IBlockState state, World worldIn, BlockPos pos, AxisAlignedBB entityBox,
								  List<AxisAlignedBB> collidingBoxes, @Nullable Entity entityIn, boolean p_185477_7_) {
			// Adds only SHELF_TOP, so an entity moving through the lower 14 pixels of the cell
			// meets no box from this block.
			func_185492_a(pos, entityBox, collidingBoxes, SHELF_TOP);
		}

		// Not a full, opaque cube
		@Override
		public boolean func_149686_d(IBlockState state) {
			return false;
		}

		@Override
		public boolean func_149662_c(IBlockState state) {
			return false;
		}

		// Flammability & Fire
		@Override
		public int getFlammability(IBlockAccess world, BlockPos pos, EnumFacing face) {
			// Same value for every face and position.
			return 10;
		}
	}
}
