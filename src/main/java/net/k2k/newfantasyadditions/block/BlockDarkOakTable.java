/*
 * Registers a decorative wooden table block and its item form, and on the client binds that item
 * to its inventory model. initElements queues suppliers, so the block is built first and the item
 * supplier later reads the block field that the registry fills by name. The block is neither a
 * full nor an opaque cube. Its bounding box is the tabletop alone, while entities collide with
 * both the tabletop and a central leg.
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
public class BlockDarkOakTable extends ElementsNewFantasyAdditionsMod.ModElement {
	@GameRegistry.ObjectHolder("new_fantasy_additions:dark_oak_table")
	public static final Block block = null;
	public BlockDarkOakTable(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 125);
	}

	@Override
	public void initElements() {
		elements.blocks.add(() -> new BlockCustom().setRegistryName("dark_oak_table"));
		// Reads block only when the supplier runs, so it depends on the block already being
		// registered and injected into the field above.
		elements.items.add(() -> new ItemBlock(block).setRegistryName(block.getRegistryName()));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(block), 0, new ModelResourceLocation("new_fantasy_additions:dark_oak_table", "inventory"));
	}
	public static class BlockCustom extends Block {
		public BlockCustom() {
			super(Material.field_151575_d);
			func_149663_c("dark_oak_table");
			func_149672_a(SoundType.field_185848_a);
			setHarvestLevel("axe", 0);
			func_149711_c(2.5F);
			func_149752_b(2.5F);
			func_149713_g(10);
			func_149647_a(CreativeTabs.field_78031_c);
		}

		@SideOnly(Side.CLIENT)
		public BlockRenderLayer func_180664_k() {
			// Cutout mipped rendering lets fully transparent texels of the table model show
			// through instead of being drawn solid.
			return BlockRenderLayer.CUTOUT_MIPPED;
		}

		/**
		 * Top slab covers the whole width and spans 0.875 to 1.0 in height, so it is 2/16 of a
		 * block thick.
		 */
		private static final AxisAlignedBB TABLE_TOP = new AxisAlignedBB(0.0, 0.875, 0.0, 1.0, 1.0, 1.0);
		/**
		 * Central leg is 4/16 square (0.375 to 0.625) and rises from the floor to 0.875, meeting
		 * the underside of the top.
		 */
		private static final AxisAlignedBB TABLE_LEG = new AxisAlignedBB(0.375, 0.0, 0.375, 0.625, 0.875, 0.625);

		@Override
		public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
			// Only the top slab is reported as the block's bounding box, so the leg is not part of
			// its outline.
			return TABLE_TOP;
		}

		@Override
		public void func_185477_a(IBlockState state, World worldIn, BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> collidingBoxes,
				@Nullable Entity entityIn, boolean isActualState) {
			// Each part is added only if it intersects entityBox, so entities land on the top and
			// are stopped by the leg while the space under the top around the leg stays open.
			func_185492_a(pos, entityBox, collidingBoxes, TABLE_TOP);
			func_185492_a(pos, entityBox, collidingBoxes, TABLE_LEG);
		}

		@Override
		public boolean func_149686_d(IBlockState state) {
			// Not a full cube, since the shape covers only part of the block space, so
			// neighbouring faces keep rendering.
			return false;
		}

		@Override
		public boolean func_149662_c(IBlockState state) {
			return false;
		}

		@Override
		public int getFlammability(IBlockAccess world, BlockPos pos, EnumFacing face) {
			// Every face reports the same flammability of 10.
			return 10;
		}

	}
}
