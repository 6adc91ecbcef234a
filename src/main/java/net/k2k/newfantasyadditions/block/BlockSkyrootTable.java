/*
 * Registers a wooden table block and its item. The table has no facing, and its shape is a
 * full-width top slab resting on one thin central leg. Only the tabletop forms the outline, but
 * entities collide with both the top and the leg, so they can pass under the table everywhere
 * except the centre column.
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
public class BlockSkyrootTable extends ElementsNewFantasyAdditionsMod.ModElement {
	/**
	 * Forge fills this with the registered table and leaves it null until then, so the item
	 * supplier and registerModels must only run after block registration.
	 */
	@GameRegistry.ObjectHolder("new_fantasy_additions:skyroot_table")
	public static final Block block = null;

	public BlockSkyrootTable(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 254);
	}

	@Override
	public void initElements() {
		elements.blocks.add(() -> new BlockCustom().setRegistryName("skyroot_table"));
		// The supplier reads the holder field and throws if it runs before the block is
		// registered.
		elements.items.add(() -> new ItemBlock(block).setRegistryName(block.getRegistryName()));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		// Maps metadata 0 of the item to the inventory variant of the table model.
		ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(block), 0,
				new ModelResourceLocation("new_fantasy_additions:skyroot_table", "inventory"));
	}

	public static class BlockCustom extends Block {

		// Main tabletop: y from 0.875 to 1.0
		private static final AxisAlignedBB TABLE_TOP = new AxisAlignedBB(0.0, 0.875, 0.0, 1.0, 1.0, 1.0);

		// Single central leg: x/z from 0.375 to 0.625, y from 0 to 0.875
		private static final AxisAlignedBB TABLE_LEG = new AxisAlignedBB(0.375, 0.0, 0.375, 0.625, 0.875, 0.625);

		public BlockCustom() {
			super(Material.field_151575_d);
			this.func_149663_c("skyroot_table");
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
			// The outline covers only the tabletop, so the leg, which ends at y 0.875, is not part
			// of the box used for targeting.
			return TABLE_TOP;
		}

		@Override
		public void func_185477_a(IBlockState state, World worldIn, BlockPos pos,
								  AxisAlignedBB entityBox, List<AxisAlignedBB> collidingBoxes,
								  @Nullable Entity entityIn, boolean isActualState) {
			// Two boxes are added, and func_185492_a keeps each one only if it intersects
			// entityBox once offset to pos.
			func_185492_a(pos, entityBox, collidingBoxes, TABLE_TOP);
			// The leg blocks only a 0.25 by 0.25 column in the middle, so an entity can stand
			// under the top anywhere else in the block.
			func_185492_a(pos, entityBox, collidingBoxes, TABLE_LEG);
		}

		@Override
		public boolean func_149686_d(IBlockState state) {
			// Not a full cube and not opaque, so neighbouring faces stay rendered against the
			// table.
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
