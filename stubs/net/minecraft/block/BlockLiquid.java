// Plain stand-in for Minecraft 1.12.2's net.minecraft.block.BlockLiquid (not the real class).
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

/** Water or lava that stays where it is put (the stand-in does not flow). */
public class BlockLiquid extends Block {
	public static final PropertyInteger LEVEL = PropertyInteger.create("level", 0, 15);

	/**
	 * Water and lava here never turn into obsidian, cobblestone or stone when they meet, unlike
	 * Minecraft's liquids.
	 */
	protected BlockLiquid(Material material) {
		super(material);
		func_180632_j(field_176227_L.func_177621_b().func_177226_a(LEVEL, 0));
	}

	@Override protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, LEVEL); }
	@Override public IBlockState func_176203_a(int meta) { return func_176223_P().func_177226_a(LEVEL, meta); }
	@Override public int func_176201_c(IBlockState state) { return state.func_177229_b(LEVEL); }
	@Override public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess world, BlockPos pos) { return field_185506_k; }
	@Override public boolean func_149662_c(IBlockState state) { return false; }
	@Override public boolean func_149686_d(IBlockState state) { return false; }
	@Override public boolean func_176205_b(IBlockAccess world, BlockPos pos) { return blockMaterial != Material.LAVA; }
	@Override public int func_149745_a(Random rand) { return 0; }
	@Override public BlockFaceShape func_193383_a(IBlockAccess world, IBlockState state, BlockPos pos, EnumFacing face) { return BlockFaceShape.UNDEFINED; }
	@Override public BlockRenderLayer func_180664_k() { return blockMaterial == Material.WATER ? BlockRenderLayer.TRANSLUCENT : BlockRenderLayer.SOLID; }
}
