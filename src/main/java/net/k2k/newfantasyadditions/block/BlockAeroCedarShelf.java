/*
 * Defines a wooden shelf block that occupies only a thin slab at the top of its space.
 * func_185496_a returns the SHELF_TOP box and func_185477_a adds that same box, so entities stand
 * on the surface and pass freely through the space below it. On the client the block renders in
 * the cutout mipped layer, and flammability is fixed.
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
public class BlockAeroCedarShelf extends ElementsNewFantasyAdditionsMod.ModElement {
	@GameRegistry.ObjectHolder("new_fantasy_additions:aero_cedar_shelf")
	public static final Block block = null;
	public BlockAeroCedarShelf(ElementsNewFantasyAdditionsMod instance) { super(instance, 86); }

	@Override
	public void initElements() {
		elements.blocks.add(() -> new BlockCustom().setRegistryName("aero_cedar_shelf"));
		elements.items.add(() -> new ItemBlock(block).setRegistryName(block.getRegistryName()));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(block), 0,
				new ModelResourceLocation("new_fantasy_additions:aero_cedar_shelf", "inventory"));
	}

	public static class BlockCustom extends Block {
		/**
		 * The box spans the full width and depth but only y 0.875 to 1.0, which is the top eighth
		 * of the block, or two sixteenths. The space below has no box.
		 */
		private static final AxisAlignedBB SHELF_TOP = new AxisAlignedBB(0.0, 0.875, 0.0, 1.0, 1.0, 1.0);

		public BlockCustom() {
			super(Material.field_151575_d);
			func_149663_c("aero_cedar_shelf");
			func_149672_a(SoundType.field_185848_a);
			setHarvestLevel("axe", 0);
			func_149711_c(2.5f);
			func_149752_b(2.5f);
			func_149713_g(10);
			func_149647_a(TabNewFantasyAetherAdditions.tab);
		}

		@SideOnly(Side.CLIENT)@Override public BlockRenderLayer func_180664_k() { return BlockRenderLayer.CUTOUT_MIPPED; }

		/**
		 * Returns the same box for every state and position, since the shelf has no states.
		 */
		@Override public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) { return SHELF_TOP; }

		@Override
		public void func_185477_a(IBlockState state, World worldIn, BlockPos pos,
				AxisAlignedBB entityBox, List<AxisAlignedBB> collidingBoxes,
				@Nullable Entity entityIn, boolean p_185477_7_)
		{
			// SHELF_TOP is passed as the only candidate box, and entityIn and the last flag are
			// ignored, so every entity collides with the top slab alone.
			func_185492_a(pos, entityBox, collidingBoxes, SHELF_TOP);
		}

		@Override public boolean func_149686_d(IBlockState state) { return false; }

		@Override public boolean func_149662_c(IBlockState state) { return false; }

		/**
		 * Fixed at 10, half the value the planks use.
		 */
		@Override public int getFlammability(IBlockAccess world, BlockPos pos, EnumFacing face) { return 10; }
	}
}
