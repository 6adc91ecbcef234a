// Plain stand-in for Minecraft 1.12.2's net.minecraft.block.BlockTrapDoor (not the real class).
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/** Opens and closes by hand unless it is iron (the stand-in has no redstone). */
public class BlockTrapDoor extends Block {
	public static final PropertyDirection FACING = BlockHorizontal.field_185512_D;
	public static final PropertyBool OPEN = PropertyBool.create("open");
	public static final PropertyEnum<BlockTrapDoor.DoorHalf> HALF = PropertyEnum.func_177709_a("half", BlockTrapDoor.DoorHalf.class);

	/**
	 * Vanilla also puts trapdoors in the redstone creative tab, while this stub sets no tab.
	 */
	protected BlockTrapDoor(Material material) {
		super(material);
		func_180632_j(field_176227_L.func_177621_b().func_177226_a(FACING, EnumFacing.NORTH).func_177226_a(OPEN, false)
				.func_177226_a(HALF, BlockTrapDoor.DoorHalf.BOTTOM));
	}

	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess world, BlockPos pos) {
		double t = 0.1875;
		if (state.func_177229_b(OPEN)) {
			return switch (state.func_177229_b(FACING)) {
				case NORTH -> new AxisAlignedBB(0, 0, 1 - t, 1, 1, 1);
				case SOUTH -> new AxisAlignedBB(0, 0, 0, 1, 1, t);
				case WEST -> new AxisAlignedBB(1 - t, 0, 0, 1, 1, 1);
				default -> new AxisAlignedBB(0, 0, 0, t, 1, 1);
			};
		}
		return state.func_177229_b(HALF) == BlockTrapDoor.DoorHalf.TOP ? new AxisAlignedBB(0, 1 - t, 0, 1, 1, 1) : new AxisAlignedBB(0, 0, 0, 1, t, 1);
	}

	@Override public boolean func_149662_c(IBlockState state) { return false; }
	@Override public boolean func_149686_d(IBlockState state) { return false; }
	@Override public boolean func_176205_b(IBlockAccess world, BlockPos pos) { return !world.func_180495_p(pos).func_177229_b(OPEN); }
	@Override public BlockRenderLayer func_180664_k() { return BlockRenderLayer.CUTOUT; }
	@Override public boolean func_176198_a(World world, BlockPos pos, EnumFacing side) { return true; }

	@Override
	public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX,
			float hitY, float hitZ) {
		if (blockMaterial == Material.field_151573_f) return false;
		state = state.cycleProperty(OPEN);
		world.func_180501_a(pos, state, 2);
		world.playEvent(player, state.func_177229_b(OPEN) ? 1007 : 1013, pos, 0);
		return true;
	}

	@Override
	public IBlockState func_180642_a(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer) {
		// Placement always leaves the default closed state, whereas vanilla opens the new trapdoor
		// at once when its position is powered.
		IBlockState state = func_176223_P();
		if (facing.func_176740_k().isHorizontal())
			return state.func_177226_a(FACING, facing).func_177226_a(HALF, hitY > 0.5F ? BlockTrapDoor.DoorHalf.TOP : BlockTrapDoor.DoorHalf.BOTTOM);
		return state.func_177226_a(FACING, placer.func_174811_aO().func_176734_d())
				.func_177226_a(HALF, facing == EnumFacing.UP ? BlockTrapDoor.DoorHalf.BOTTOM : BlockTrapDoor.DoorHalf.TOP);
	}

	@Override
	public IBlockState func_176203_a(int meta) {
		EnumFacing f = switch (meta & 3) {
			case 0 -> EnumFacing.NORTH;
			case 1 -> EnumFacing.SOUTH;
			case 2 -> EnumFacing.WEST;
			default -> EnumFacing.EAST;
		};
		return func_176223_P().func_177226_a(FACING, f).func_177226_a(OPEN, (meta & 4) != 0)
				.func_177226_a(HALF, (meta & 8) == 0 ? BlockTrapDoor.DoorHalf.BOTTOM : BlockTrapDoor.DoorHalf.TOP);
	}

	@Override
	public int func_176201_c(IBlockState state) {
		int i = switch (state.func_177229_b(FACING)) {
			case NORTH -> 0;
			case SOUTH -> 1;
			case WEST -> 2;
			default -> 3;
		};
		if (state.func_177229_b(OPEN)) i |= 4;
		if (state.func_177229_b(HALF) == BlockTrapDoor.DoorHalf.TOP) i |= 8;
		return i;
	}

	@Override public IBlockState func_185499_a(IBlockState state, Rotation rot) { return state.func_177226_a(FACING, rot.func_185831_a(state.func_177229_b(FACING))); }
	@Override public IBlockState func_185471_a(IBlockState state, Mirror mirror) { return state.func_185907_a(mirror.func_185800_a(state.func_177229_b(FACING))); }

	@Override
	public BlockFaceShape func_193383_a(IBlockAccess world, IBlockState state, BlockPos pos, EnumFacing face) {
		boolean top = state.func_177229_b(HALF) == BlockTrapDoor.DoorHalf.TOP;
		return (face == EnumFacing.UP && top || face == EnumFacing.DOWN && !top) && !state.func_177229_b(OPEN) ? BlockFaceShape.SOLID : BlockFaceShape.UNDEFINED;
	}

	@Override protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, FACING, OPEN, HALF); }

	public enum DoorHalf implements IStringSerializable {
		TOP("top"), BOTTOM("bottom");

		private final String name;

		DoorHalf(String name) {
			this.name = name;
		}

		@Override public String func_176610_l() { return name; }
		@Override public String toString() { return name; }
	}
}
