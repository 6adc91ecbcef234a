package net.k2k.newfantasyadditions.block;

import java.util.List;

import javax.annotation.Nullable;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.NewFantasyAdditionsMod;
import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockFaceShape;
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

/**
 * Copper chain: a thin decorative post that holds the hanging copper lantern.
 */
@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class BlockCopperChain extends ElementsNewFantasyAdditionsMod.ModElement {
	@GameRegistry.ObjectHolder("new_fantasy_additions:copper_chain")
	public static final Block block = null;

	public BlockCopperChain(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 114);
	}

	@Override
	public void initElements() {
		elements.blocks.add(() -> new BlockCustom().setRegistryName("copper_chain"));
		elements.items.add(() -> new ItemBlock(block).setRegistryName(block.getRegistryName()));
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(block), 0,
				new ModelResourceLocation("new_fantasy_additions:copper_chain", "inventory"));
	}

	public static class BlockCustom extends Block {
		// Two full-height bars, 3 by 1 pixels, crossing at the block centre.
		private static final AxisAlignedBB CHAIN_X = new AxisAlignedBB(0.40625, 0, 0.46875, 0.59375, 1, 0.53125);
		private static final AxisAlignedBB CHAIN_Z = new AxisAlignedBB(0.46875, 0, 0.40625, 0.53125, 1, 0.59375);

		public BlockCustom() {
			super(Material.field_151573_f);
			func_149663_c("copper_chain");
			setHarvestLevel("pickaxe", 0);
			func_149711_c(5.0f);
			func_149752_b(1.0f);
			func_149713_g(0);
			func_149647_a(CreativeTabs.field_78031_c);
			func_180632_j(field_176227_L.func_177621_b());
			func_149672_a(new SoundType(
					1.0f, 1.0f,
					NewFantasyAdditionsMod.sound("chain_break"),
					NewFantasyAdditionsMod.sound("chain_step"),
					NewFantasyAdditionsMod.sound("chain_place"),
					NewFantasyAdditionsMod.sound("chain_hit"),
					NewFantasyAdditionsMod.sound("chain_fall")
			));
		}

		@Override
		@SideOnly(Side.CLIENT)
		public BlockRenderLayer func_180664_k() {
			return BlockRenderLayer.CUTOUT;
		}

		@Override
		public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
			return CHAIN_X.func_111270_a(CHAIN_Z);
		}

		@Override
		public void func_185477_a(IBlockState state, World worldIn, BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> collidingBoxes, @Nullable Entity entityIn, boolean isActualState) {
			// Each bar on its own, so entities collide with the thin cross only.
			func_185492_a(pos, entityBox, collidingBoxes, CHAIN_X);
			func_185492_a(pos, entityBox, collidingBoxes, CHAIN_Z);
		}

		@Override
		public boolean func_149662_c(IBlockState state) {
			return false;
		}

		@Override
		public boolean func_149686_d(IBlockState state) {
			return false;
		}

		@Override
		public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face) {
			return BlockFaceShape.UNDEFINED;
		}
	}
}
