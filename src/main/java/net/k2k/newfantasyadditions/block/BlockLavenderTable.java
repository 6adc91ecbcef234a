/*
 * Registers a wooden lavender table block and its item. The outline is only the tabletop, the top
 * eighth of the cell, while collision also adds a central leg below it, so entities can stand on
 * the top and move around the post.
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
public class BlockLavenderTable extends ElementsNewFantasyAdditionsMod.ModElement {
	@GameRegistry.ObjectHolder("new_fantasy_additions:lavender_table")
	public static final Block block = null;

	public BlockLavenderTable(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 200);
	}

	@Override
	public void initElements() {
		elements.blocks.add(() -> new BlockCustom().setRegistryName("lavender_table"));
		// Reads the injected block field, so it must run after the block registers.
		elements.items.add(() -> new ItemBlock(block).setRegistryName(block.getRegistryName()));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(block), 0, new ModelResourceLocation("new_fantasy_additions:lavender_table", "inventory"));
	}

	public static class BlockCustom extends Block {
		/**
		 * Full width and depth from y 0.875 to 1.0, 2 of 16 pixels thick.
		 */
		private static final AxisAlignedBB TABLE_TOP = new AxisAlignedBB(0.0, 0.875, 0.0, 1.0, 1.0, 1.0);
		/**
		 * Centred post 4 of 16 pixels wide (0.375 to 0.625 on x and z), from the floor up to the
		 * underside of the top.
		 */
		private static final AxisAlignedBB TABLE_LEG = new AxisAlignedBB(0.375, 0.0, 0.375, 0.625, 0.875, 0.625);

		public BlockCustom() {
			super(Material.field_151575_d);
			func_149663_c("lavender_table");
			func_149672_a(SoundType.field_185848_a);
			setHarvestLevel("axe", 0);
			func_149711_c(2.5f);
			func_149752_b(2.5f);
			func_149713_g(10);
			func_149647_a(TabNewFantasyAetherAdditions.tab);
		}

		@SideOnly(Side.CLIENT)
		@Override
		public BlockRenderLayer func_180664_k() {
			return BlockRenderLayer.CUTOUT_MIPPED;
		}

		@Override
		public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
			// The outline uses only the top box, not the leg.
			return TABLE_TOP;
		}

		@Override
		public void func_185477_a(IBlockState state, World worldIn, BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> collidingBoxes, @Nullable Entity entityIn, boolean isActualState) {
			func_185492_a(pos, entityBox, collidingBoxes, TABLE_TOP);
			// Each box is added only if it overlaps the entity's box, so the top and the leg are
			// passed separately.
			func_185492_a(pos, entityBox, collidingBoxes, TABLE_LEG);
		}

		public boolean func_149686_d(IBlockState state) {
			return false;
		}

		public boolean func_149662_c(IBlockState state) {
			// Not opaque, so faces of blocks beside and below the table are still drawn.
			return false;
		}

		public int getFlammability(IBlockAccess world, BlockPos pos, EnumFacing face) {
			// Flammability 10, the same as the lavender shelf.
			return 10;
		}
	}
}
