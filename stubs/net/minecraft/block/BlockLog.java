// Plain stand-in for Minecraft 1.12.2's net.minecraft.block.BlockLog (not the real class).
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public abstract class BlockLog extends Block {
	public static final PropertyEnum<BlockLog.EnumAxis> field_176299_a = PropertyEnum.func_177709_a("axis", BlockLog.EnumAxis.class);

	public BlockLog() {
		super(Material.field_151575_d);
		func_149711_c(2.0F);
		func_149672_a(SoundType.field_185848_a);
	}

	/** Breaking a log lets the leaves around it check whether they decay. */
	@Override
	public void func_180663_b(World world, BlockPos pos, IBlockState state) {
		for (BlockPos p : BlockPos.getAllInBox(pos.func_177982_a(-5, -5, -5), pos.func_177982_a(5, 5, 5))) {
			IBlockState s = world.func_180495_p(p);
			if (s.func_177230_c().isLeaves(s, world, p)) s.func_177230_c().beginLeavesDecay(s, world, p);
		}
	}

	@Override
	public IBlockState func_180642_a(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer) {
		return func_176203_a(meta).func_177226_a(field_176299_a, BlockLog.EnumAxis.fromFacingAxis(facing.func_176740_k()));
	}

	@Override
	public IBlockState func_185499_a(IBlockState state, Rotation rot) {
		if (rot != Rotation.COUNTERCLOCKWISE_90 && rot != Rotation.CLOCKWISE_90) return state;
		return switch (state.func_177229_b(field_176299_a)) {
			case X -> state.func_177226_a(field_176299_a, BlockLog.EnumAxis.Z);
			case Z -> state.func_177226_a(field_176299_a, BlockLog.EnumAxis.X);
			default -> state;
		};
	}

	@Override protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, field_176299_a); }
	/**
	 * Only the axis bits (meta & 12) are read here, and metadata is written back with the low two
	 * bits always 0; Minecraft's log subclasses keep the wood variant in those bits.
	 */
	@Override public IBlockState func_176203_a(int meta) { return func_176223_P().func_177226_a(field_176299_a, axisFromMeta(meta)); }
	@Override public int func_176201_c(IBlockState state) { return metaFromAxis(state.func_177229_b(field_176299_a)); }
	@Override public boolean canSustainLeaves(IBlockState state, IBlockAccess world, BlockPos pos) { return true; }
	@Override public boolean isWood(IBlockAccess world, BlockPos pos) { return true; }

	private static BlockLog.EnumAxis axisFromMeta(int meta) {
		return switch (meta & 12) {
			case 4 -> BlockLog.EnumAxis.X;
			case 8 -> BlockLog.EnumAxis.Z;
			case 12 -> BlockLog.EnumAxis.NONE;
			default -> BlockLog.EnumAxis.Y;
		};
	}

	private static int metaFromAxis(BlockLog.EnumAxis axis) {
		return switch (axis) {
			case X -> 4;
			case Z -> 8;
			case NONE -> 12;
			default -> 0;
		};
	}

	public enum EnumAxis implements IStringSerializable {
		X("x"), Y("y"), Z("z"), NONE("none");

		private final String name;

		EnumAxis(String name) {
			this.name = name;
		}

		@Override public String func_176610_l() { return name; }
		@Override public String toString() { return name; }

		public static BlockLog.EnumAxis fromFacingAxis(EnumFacing.Axis axis) {
			return switch (axis) {
				case X -> X;
				case Y -> Y;
				case Z -> Z;
			};
		}
	}
}
