/*
 * Registers a wooden table block, its item form and its client inventory model; as with the other
 * blocks, the item supplier reads the object-holder field and must run after block registration.
 * The table returns only TABLE_TOP as its box but adds both the top and a centred leg as collision
 * boxes, so the two shapes differ: the leg collides yet lies outside the returned box. Neither
 * shape depends on state, since the table has no facing.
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
public class BlockStalagnateTable extends ElementsNewFantasyAdditionsMod.ModElement {
	@GameRegistry.ObjectHolder("new_fantasy_additions:stalagnate_table")
	public static final Block block = null;

	public BlockStalagnateTable(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 268);
	}

	@Override
	public void initElements() {
		elements.blocks.add(() -> new BlockCustom().setRegistryName("stalagnate_table"));
		elements.items.add(() -> new ItemBlock(block).setRegistryName(block.getRegistryName()));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(block), 0,
				new ModelResourceLocation("new_fantasy_additions:stalagnate_table", "inventory"));
	}

	public static class BlockCustom extends Block {
		/**
		 * Top slab, 0.875 to 1 in height over the whole footprint; 0.875 is 14/16.
		 */
		private static final AxisAlignedBB TABLE_TOP = new AxisAlignedBB(0D, 0.875D, 0D, 1D, 1D, 1D);
		/**
		 * A central post 4/16 square (0.375 to 0.625 on both ground axes) that rises from 0 to
		 * 0.875, exactly where the underside of TABLE_TOP begins, so the two boxes meet without
		 * gap or overlap.
		 */
		private static final AxisAlignedBB TABLE_LEG = new AxisAlignedBB(0.375D, 0D, 0.375D, 0.625D, 0.875D, 0.625D);

		public BlockCustom() {
			super(Material.field_151575_d);
			func_149663_c("stalagnate_table");
			func_149672_a(SoundType.field_185848_a);
			setHarvestLevel("axe", 0);
			func_149711_c(2.5f);
			func_149752_b(5f);
			func_149713_g(10);
			func_149647_a(CreativeTabs.field_78031_c);
		}

		@SideOnly(Side.CLIENT)
		public BlockRenderLayer func_180664_k() {
			return BlockRenderLayer.CUTOUT_MIPPED;
		}

		public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
			// Returns the top alone, without the leg, and the same box for every state and
			// position.
			return TABLE_TOP;
		}

		public void func_185477_a(IBlockState state, World worldIn, BlockPos pos, AxisAlignedBB entityBox,
				List<AxisAlignedBB> collidingBoxes, @Nullable Entity entityIn, boolean isActualState) {
			// Adds the top and then the leg; both are fixed boxes, so every table offers the same
			// two.
			func_185492_a(pos, entityBox, collidingBoxes, TABLE_TOP);
			func_185492_a(pos, entityBox, collidingBoxes, TABLE_LEG);
		}

		public boolean func_149686_d(IBlockState state) {
			return false;
		}

		public boolean func_149662_c(IBlockState state) {
			return false;
		}

		public int getFlammability(IBlockAccess world, BlockPos pos, EnumFacing face) {
			// Zero on every face, so the table reports no flammability.
			return 0;
		}
	}
}
