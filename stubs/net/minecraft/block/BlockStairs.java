// Plain stand-in for Minecraft 1.12.2's net.minecraft.block.BlockStairs (not the real class).
package net.minecraft.block;

import java.util.List;

import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockStairs extends Block {
	public static final PropertyDirection FACING = BlockHorizontal.field_185512_D;
	public static final PropertyEnum<BlockStairs.EnumHalf> HALF = PropertyEnum.func_177709_a("half", BlockStairs.EnumHalf.class);
	public static final PropertyEnum<BlockStairs.EnumShape> SHAPE = PropertyEnum.func_177709_a("shape", BlockStairs.EnumShape.class);
	private final Block modelBlock;

	protected BlockStairs(IBlockState modelState) {
		super(modelState.func_177230_c().blockMaterial);
		func_180632_j(field_176227_L.func_177621_b().func_177226_a(FACING, EnumFacing.NORTH).func_177226_a(HALF, BlockStairs.EnumHalf.BOTTOM)
				.func_177226_a(SHAPE, BlockStairs.EnumShape.STRAIGHT));
		this.modelBlock = modelState.func_177230_c();
		func_149711_c(modelBlock.blockHardness);
		func_149752_b(modelBlock.blockResistance / 3.0F);
		func_149672_a(modelBlock.blockSoundType);
		// Vanilla also puts stairs in the building blocks creative tab here, while this stub sets
		// no tab.
		func_149713_g(255);
	}

	/** The bottom or top slab plus the step boxes of the shape. */
	@Override
	public void func_185477_a(IBlockState state, World world, BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> boxes, Entity entity,
			boolean isActualState) {
		if (!isActualState) state = getActualState(state, world, pos);
		boolean top = state.func_177229_b(HALF) == BlockStairs.EnumHalf.TOP;
		func_185492_a(pos, entityBox, boxes, new AxisAlignedBB(0, top ? 0.5 : 0, 0, 1, top ? 1 : 0.5, 1));
		EnumFacing f = state.func_177229_b(FACING);
		double y0 = top ? 0 : 0.5;
		switch (state.func_177229_b(SHAPE)) {
			case STRAIGHT -> func_185492_a(pos, entityBox, boxes, part(y0, f, null));
			case OUTER_LEFT -> func_185492_a(pos, entityBox, boxes, part(y0, f, f.rotateYCCW()));
			case OUTER_RIGHT -> func_185492_a(pos, entityBox, boxes, part(y0, f, f.rotateY()));
			// For inner corners this stub adds two overlapping quarter boxes, where vanilla adds
			// the straight quarter box plus one eighth box; both cover the same space.
			case INNER_LEFT -> {
				func_185492_a(pos, entityBox, boxes, part(y0, f, null));
				func_185492_a(pos, entityBox, boxes, part(y0, f.rotateYCCW(), null));
			}
			case INNER_RIGHT -> {
				func_185492_a(pos, entityBox, boxes, part(y0, f, null));
				func_185492_a(pos, entityBox, boxes, part(y0, f.rotateY(), null));
			}
		}
	}

	/** A half-height box on the side(s) the facings point to: one facing gives a quarter, two an eighth. */
	private static AxisAlignedBB part(double y0, EnumFacing a, EnumFacing b) {
		double x0 = 0, x1 = 1, z0 = 0, z1 = 1;
		for (EnumFacing f : new EnumFacing[] { a, b }) {
			if (f == null) continue;
			switch (f) {
				case WEST -> x1 = 0.5;
				case EAST -> x0 = 0.5;
				case NORTH -> z1 = 0.5;
				case SOUTH -> z0 = 0.5;
				default -> {}
			}
		}
		return new AxisAlignedBB(x0, y0, z0, x1, y0 + 0.5, z1);
	}

	@Override public boolean func_149662_c(IBlockState state) { return false; }
	@Override public boolean func_149686_d(IBlockState state) { return false; }
	@Override public float getExplosionResistance(Entity exploder) { return modelBlock.getExplosionResistance(exploder); }

	@Override
	public BlockFaceShape func_193383_a(IBlockAccess world, IBlockState state, BlockPos pos, EnumFacing face) {
		state = getActualState(state, world, pos);
		if (face.func_176740_k() == EnumFacing.Axis.Y) return face == EnumFacing.UP == (state.func_177229_b(HALF) == BlockStairs.EnumHalf.TOP) ? BlockFaceShape.SOLID : BlockFaceShape.UNDEFINED;
		BlockStairs.EnumShape shape = state.func_177229_b(SHAPE);
		EnumFacing f = state.func_177229_b(FACING);
		if (shape == BlockStairs.EnumShape.OUTER_LEFT || shape == BlockStairs.EnumShape.OUTER_RIGHT) return BlockFaceShape.UNDEFINED;
		return switch (shape) {
			case INNER_RIGHT -> f != face && f != face.rotateYCCW() ? BlockFaceShape.UNDEFINED : BlockFaceShape.SOLID;
			case INNER_LEFT -> f != face && f != face.rotateY() ? BlockFaceShape.UNDEFINED : BlockFaceShape.SOLID;
			default -> f == face ? BlockFaceShape.SOLID : BlockFaceShape.UNDEFINED;
		};
	}

	@Override
	public boolean isSideSolid(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side) {
		return func_193383_a(world, state, pos, side) == BlockFaceShape.SOLID;
	}

	@Override
	public IBlockState func_180642_a(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer) {
		IBlockState state = super.func_180642_a(world, pos, facing, hitX, hitY, hitZ, meta, placer)
				.func_177226_a(FACING, placer.func_174811_aO()).func_177226_a(SHAPE, BlockStairs.EnumShape.STRAIGHT);
		return facing != EnumFacing.DOWN && (facing == EnumFacing.UP || hitY <= 0.5D) ? state.func_177226_a(HALF, BlockStairs.EnumHalf.BOTTOM)
				: state.func_177226_a(HALF, BlockStairs.EnumHalf.TOP);
	}

	@Override
	public IBlockState func_176203_a(int meta) {
		return func_176223_P().func_177226_a(HALF, (meta & 4) > 0 ? BlockStairs.EnumHalf.TOP : BlockStairs.EnumHalf.BOTTOM)
				.func_177226_a(FACING, EnumFacing.func_82600_a(5 - (meta & 3)));
	}

	@Override
	public int func_176201_c(IBlockState state) {
		int i = state.func_177229_b(HALF) == BlockStairs.EnumHalf.TOP ? 4 : 0;
		return i | 5 - state.func_177229_b(FACING).func_176745_a();
	}

	@Override
	public IBlockState getActualState(IBlockState state, IBlockAccess world, BlockPos pos) {
		return state.func_177226_a(SHAPE, shapeOf(state, world, pos));
	}

	private static boolean isStairs(IBlockState s) {
		return s.func_177230_c() instanceof BlockStairs;
	}

	private static boolean isDifferentStairs(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing f) {
		IBlockState o = world.func_180495_p(pos.func_177972_a(f));
		return !isStairs(o) || o.func_177229_b(FACING) != state.func_177229_b(FACING) || o.func_177229_b(HALF) != state.func_177229_b(HALF);
	}

	private static BlockStairs.EnumShape shapeOf(IBlockState state, IBlockAccess world, BlockPos pos) {
		EnumFacing f = state.func_177229_b(FACING);
		IBlockState front = world.func_180495_p(pos.func_177972_a(f));
		if (isStairs(front) && state.func_177229_b(HALF) == front.func_177229_b(HALF)) {
			EnumFacing f1 = front.func_177229_b(FACING);
			if (f1.func_176740_k() != f.func_176740_k() && isDifferentStairs(state, world, pos, f1.func_176734_d()))
				return f1 == f.rotateYCCW() ? BlockStairs.EnumShape.OUTER_LEFT : BlockStairs.EnumShape.OUTER_RIGHT;
		}
		IBlockState back = world.func_180495_p(pos.func_177972_a(f.func_176734_d()));
		if (isStairs(back) && state.func_177229_b(HALF) == back.func_177229_b(HALF)) {
			EnumFacing f2 = back.func_177229_b(FACING);
			if (f2.func_176740_k() != f.func_176740_k() && isDifferentStairs(state, world, pos, f2))
				return f2 == f.rotateYCCW() ? BlockStairs.EnumShape.INNER_LEFT : BlockStairs.EnumShape.INNER_RIGHT;
		}
		return BlockStairs.EnumShape.STRAIGHT;
	}

	@Override
	public IBlockState func_185499_a(IBlockState state, Rotation rot) {
		return state.func_177226_a(FACING, rot.func_185831_a(state.func_177229_b(FACING)));
	}

	/** Mirroring turns the facing and swaps left and right corner shapes. */
	@Override
	public IBlockState func_185471_a(IBlockState state, Mirror mirror) {
		if (mirror == Mirror.NONE) return state;
		EnumFacing f = state.func_177229_b(FACING);
		BlockStairs.EnumShape s = state.func_177229_b(SHAPE);
		// Vanilla rotates the stairs 180 degrees and swaps the corner shape only when the facing
		// lies across the mirror axis, and otherwise returns the state unchanged. This stub swaps
		// left and right shapes for every mirror except NONE, even where the facing stays the
		// same.
		BlockStairs.EnumShape swapped = switch (s) {
			case INNER_LEFT -> BlockStairs.EnumShape.INNER_RIGHT;
			case INNER_RIGHT -> BlockStairs.EnumShape.INNER_LEFT;
			case OUTER_LEFT -> BlockStairs.EnumShape.OUTER_RIGHT;
			case OUTER_RIGHT -> BlockStairs.EnumShape.OUTER_LEFT;
			default -> s;
		};
		return state.func_177226_a(FACING, mirror.mirror(f)).func_177226_a(SHAPE, swapped);
	}

	@Override protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, FACING, HALF, SHAPE); }

	public enum EnumHalf implements IStringSerializable {
		TOP("top"), BOTTOM("bottom");

		private final String name;

		EnumHalf(String name) {
			this.name = name;
		}

		@Override public String func_176610_l() { return name; }
		@Override public String toString() { return name; }
	}

	public enum EnumShape implements IStringSerializable {
		STRAIGHT("straight"), INNER_LEFT("inner_left"), INNER_RIGHT("inner_right"), OUTER_LEFT("outer_left"), OUTER_RIGHT("outer_right");

		private final String name;

		EnumShape(String name) {
			this.name = name;
		}

		@Override public String func_176610_l() { return name; }
		@Override public String toString() { return name; }
	}
}
