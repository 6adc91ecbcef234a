/*
 * Registers a peach table block and its item. Its outline is only the 2-pixel top, while collision
 * combines that top with one centred leg, so entities can walk around the leg but not through it.
 * Both boxes are static constants shared by every table and do not vary with state or position.
 * The block renders in the cutout-mipped layer and reports as neither full nor opaque.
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
public class BlockPeachTable extends ElementsNewFantasyAdditionsMod.ModElement {

	/**
	 * Forge fills this holder with the registered peach_table block; it is null until then.
	 */
	@GameRegistry.ObjectHolder("new_fantasy_additions:peach_table")
	public static final Block block = null;

	public BlockPeachTable(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 237);
	}

	@Override
	public void initElements() {
		elements.blocks.add(() -> new BlockCustom().setRegistryName("peach_table"));
		// Reads the holder at call time, so it must run after the block is registered or
		// getRegistryName hits a null block.
		elements.items.add(() -> new ItemBlock(block).setRegistryName(block.getRegistryName()));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(block), 0,
				new ModelResourceLocation("new_fantasy_additions:peach_table", "inventory"));
	}

	public static class BlockCustom extends Block {

		// Top surface: 14 to 16 pixels (0.875 to 1.0)
		// Leg: Square column from y=0 to y=14 pixels (0 to 0.875)
		private static final AxisAlignedBB TABLE_TOP = new AxisAlignedBB(0.0, 0.875, 0.0, 1.0, 1.0, 1.0);

		// Single leg centered under the top
		private static final AxisAlignedBB TABLE_LEG = new AxisAlignedBB(0.375, 0.0, 0.375, 0.625, 0.875, 0.625);

		public BlockCustom() {
			super(Material.field_151575_d);
			this.func_149663_c("peach_table");
			this.func_149672_a(SoundType.field_185848_a);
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

		// Visual Outline (What you see highlighted)
		@Override
		public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
			// Only the top box is returned, so the leg is not part of the highlighted outline.
			return TABLE_TOP;
		}

		// Physical Collision (What entities can bump into)
		@Override
		public void func_185477_a(IBlockState state, World worldIn, BlockPos pos, AxisAlignedBB entityBox,
								  List<AxisAlignedBB> collidingBoxes, @Nullable Entity entityIn, boolean p_185477_7_) {
			// Each box is added separately, so an entity can collide with the top, the leg or
			// both.
			func_185492_a(pos, entityBox, collidingBoxes, TABLE_TOP);
			func_185492_a(pos, entityBox, collidingBoxes, TABLE_LEG);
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
