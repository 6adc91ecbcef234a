// Plain stand-in for Minecraft 1.12.2's net.minecraft.block.BlockFlowerPot (not the real class).
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/** An empty flower pot (the stand-in keeps no pot contents). */
public class BlockFlowerPot extends Block {
	protected static final AxisAlignedBB FLOWER_POT_AABB = new AxisAlignedBB(0.3125D, 0.0D, 0.3125D, 0.6875D, 0.375D, 0.6875D);

	public BlockFlowerPot() {
		super(Material.CIRCUITS);
	}

	@Override public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess world, BlockPos pos) { return FLOWER_POT_AABB; }
	@Override public boolean func_149662_c(IBlockState state) { return false; }
	@Override public boolean func_149686_d(IBlockState state) { return false; }
	@Override public BlockFaceShape func_193383_a(IBlockAccess world, IBlockState state, BlockPos pos, EnumFacing face) { return BlockFaceShape.UNDEFINED; }

	/**
	 * Support is checked only at placement; unlike Minecraft, the pot does not break when the
	 * block under it is removed.
	 */
	@Override
	public boolean func_176196_c(World world, BlockPos pos) {
		return super.func_176196_c(world, pos) && world.func_180495_p(pos.func_177977_b()).func_185896_q();
	}
}
