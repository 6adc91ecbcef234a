// Plain stand-in for Minecraft 1.12.2's net.minecraft.block.BlockFence (not the real class).
package net.minecraft.block;

import java.util.List;

import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/** Connections are the actual state (meta 0): a side connects to a fence post or a solid face. */
public class BlockFence extends Block {
	public static final PropertyBool NORTH = PropertyBool.create("north");
	public static final PropertyBool EAST = PropertyBool.create("east");
	public static final PropertyBool SOUTH = PropertyBool.create("south");
	public static final PropertyBool WEST = PropertyBool.create("west");
	public static final AxisAlignedBB PILLAR_AABB = new AxisAlignedBB(0.375D, 0.0D, 0.375D, 0.625D, 1.5D, 0.625D);
	public static final AxisAlignedBB SOUTH_AABB = new AxisAlignedBB(0.375D, 0.0D, 0.625D, 0.625D, 1.5D, 1.0D);
	public static final AxisAlignedBB WEST_AABB = new AxisAlignedBB(0.0D, 0.0D, 0.375D, 0.375D, 1.5D, 0.625D);
	public static final AxisAlignedBB NORTH_AABB = new AxisAlignedBB(0.375D, 0.0D, 0.0D, 0.625D, 1.5D, 0.375D);
	public static final AxisAlignedBB EAST_AABB = new AxisAlignedBB(0.625D, 0.0D, 0.375D, 1.0D, 1.5D, 0.625D);

	public BlockFence(Material material, MapColor color) {
		super(material, color);
		func_180632_j(field_176227_L.func_177621_b().func_177226_a(NORTH, false).func_177226_a(EAST, false).func_177226_a(SOUTH, false)
				.func_177226_a(WEST, false));
	}

	@Override
	public void func_185477_a(IBlockState state, World world, BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> boxes, Entity entity,
			boolean isActualState) {
		if (!isActualState) state = getActualState(state, world, pos);
		func_185492_a(pos, entityBox, boxes, PILLAR_AABB);
		if (state.func_177229_b(NORTH)) func_185492_a(pos, entityBox, boxes, NORTH_AABB);
		if (state.func_177229_b(EAST)) func_185492_a(pos, entityBox, boxes, EAST_AABB);
		if (state.func_177229_b(SOUTH)) func_185492_a(pos, entityBox, boxes, SOUTH_AABB);
		if (state.func_177229_b(WEST)) func_185492_a(pos, entityBox, boxes, WEST_AABB);
	}

	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess world, BlockPos pos) {
		state = getActualState(state, world, pos);
		return new AxisAlignedBB(state.func_177229_b(WEST) ? 0 : 0.375, 0, state.func_177229_b(NORTH) ? 0 : 0.375,
				state.func_177229_b(EAST) ? 1 : 0.625, 1, state.func_177229_b(SOUTH) ? 1 : 0.625);
	}

	@Override public boolean func_149662_c(IBlockState state) { return false; }
	@Override public boolean func_149686_d(IBlockState state) { return false; }
	@Override public boolean func_176205_b(IBlockAccess world, BlockPos pos) { return false; }

	@Override
	public BlockFaceShape func_193383_a(IBlockAccess world, IBlockState state, BlockPos pos, EnumFacing face) {
		return face.func_176740_k() != EnumFacing.Axis.Y ? BlockFaceShape.MIDDLE_POLE_THICK : BlockFaceShape.CENTER_SMALL;
	}

	/** canConnectTo: the neighbour's face towards this fence is a fence post or solid */
	public boolean canConnectTo(IBlockAccess world, BlockPos pos, EnumFacing facing) {
		IBlockState other = world.func_180495_p(pos);
		BlockFaceShape shape = other.getBlockFaceShape(world, pos, facing);
		// Unlike Minecraft, no block types are barred from attaching by a solid face, and a
		// neighbour's MIDDLE_POLE_THICK face joins whatever its material, so, for example, wooden
		// and nether brick fences connect here.
		return shape == BlockFaceShape.SOLID || shape == BlockFaceShape.MIDDLE_POLE_THICK;
	}

	private boolean connects(IBlockAccess world, BlockPos pos, EnumFacing f) {
		return canConnectTo(world, pos.func_177972_a(f), f.func_176734_d());
	}

	@Override
	public IBlockState getActualState(IBlockState state, IBlockAccess world, BlockPos pos) {
		return state.func_177226_a(NORTH, connects(world, pos, EnumFacing.NORTH)).func_177226_a(EAST, connects(world, pos, EnumFacing.EAST))
				.func_177226_a(SOUTH, connects(world, pos, EnumFacing.SOUTH)).func_177226_a(WEST, connects(world, pos, EnumFacing.WEST));
	}

	@Override public int func_176201_c(IBlockState state) { return 0; }
	@Override protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, NORTH, EAST, WEST, SOUTH); }
}
