// Plain stand-in for Minecraft 1.12.2's net.minecraft.block.BlockPane (not the real class).
package net.minecraft.block;

import java.util.List;
import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/** Bars and panes: a thin post that joins other panes and solid faces (actual state, meta 0). */
public class BlockPane extends Block {
	public static final PropertyBool NORTH = PropertyBool.create("north");
	public static final PropertyBool EAST = PropertyBool.create("east");
	public static final PropertyBool SOUTH = PropertyBool.create("south");
	public static final PropertyBool WEST = PropertyBool.create("west");
	private final boolean canDrop;

	protected BlockPane(Material material, boolean canDrop) {
		super(material);
		func_180632_j(field_176227_L.func_177621_b().func_177226_a(NORTH, false).func_177226_a(EAST, false).func_177226_a(SOUTH, false)
				.func_177226_a(WEST, false));
		this.canDrop = canDrop;
	}

	private static AxisAlignedBB arm(EnumFacing f) {
		double lo = 0.4375, hi = 0.5625;
		return switch (f) {
			case NORTH -> new AxisAlignedBB(lo, 0, 0, hi, 1, hi);
			case SOUTH -> new AxisAlignedBB(lo, 0, lo, hi, 1, 1);
			case WEST -> new AxisAlignedBB(0, 0, lo, hi, 1, hi);
			default -> new AxisAlignedBB(lo, 0, lo, 1, 1, hi);
		};
	}

	@Override
	public void func_185477_a(IBlockState state, World world, BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> boxes, Entity entity,
			boolean isActualState) {
		if (!isActualState) state = getActualState(state, world, pos);
		func_185492_a(pos, entityBox, boxes, new AxisAlignedBB(0.4375, 0, 0.4375, 0.5625, 1, 0.5625));
		if (state.func_177229_b(NORTH)) func_185492_a(pos, entityBox, boxes, arm(EnumFacing.NORTH));
		if (state.func_177229_b(SOUTH)) func_185492_a(pos, entityBox, boxes, arm(EnumFacing.SOUTH));
		if (state.func_177229_b(EAST)) func_185492_a(pos, entityBox, boxes, arm(EnumFacing.EAST));
		if (state.func_177229_b(WEST)) func_185492_a(pos, entityBox, boxes, arm(EnumFacing.WEST));
	}

	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess world, BlockPos pos) {
		state = getActualState(state, world, pos);
		return new AxisAlignedBB(state.func_177229_b(WEST) ? 0 : 0.4375, 0, state.func_177229_b(NORTH) ? 0 : 0.4375,
				state.func_177229_b(EAST) ? 1 : 0.5625, 1, state.func_177229_b(SOUTH) ? 1 : 0.5625);
	}

	public boolean canPaneConnectTo(IBlockAccess world, BlockPos pos, EnumFacing dir) {
		BlockPos other = pos.func_177972_a(dir);
		BlockFaceShape shape = world.func_180495_p(other).getBlockFaceShape(world, other, dir.func_176734_d());
		// Unlike Minecraft, no block types are barred from joining by a solid face, so every
		// neighbour face that is SOLID or MIDDLE_POLE_THIN connects.
		return shape == BlockFaceShape.SOLID || shape == BlockFaceShape.MIDDLE_POLE_THIN;
	}

	@Override
	public IBlockState getActualState(IBlockState state, IBlockAccess world, BlockPos pos) {
		return state.func_177226_a(NORTH, canPaneConnectTo(world, pos, EnumFacing.NORTH)).func_177226_a(SOUTH, canPaneConnectTo(world, pos, EnumFacing.SOUTH))
				.func_177226_a(WEST, canPaneConnectTo(world, pos, EnumFacing.WEST)).func_177226_a(EAST, canPaneConnectTo(world, pos, EnumFacing.EAST));
	}

	@Override
	public BlockFaceShape func_193383_a(IBlockAccess world, IBlockState state, BlockPos pos, EnumFacing face) {
		return face.func_176740_k() != EnumFacing.Axis.Y ? BlockFaceShape.MIDDLE_POLE_THIN : BlockFaceShape.CENTER_SMALL;
	}

	@Override public Item func_180660_a(IBlockState state, Random rand, int fortune) { return canDrop ? super.func_180660_a(state, rand, fortune) : Items.AIR; }
	@Override public boolean func_149662_c(IBlockState state) { return false; }
	@Override public boolean func_149686_d(IBlockState state) { return false; }
	@Override public BlockRenderLayer func_180664_k() { return BlockRenderLayer.CUTOUT_MIPPED; }
	@Override public int func_176201_c(IBlockState state) { return 0; }
	@Override protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, NORTH, EAST, WEST, SOUTH); }
}
