// Plain stand-in for Minecraft 1.12.2's net.minecraft.block.BlockSlab (not the real class).
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public abstract class BlockSlab extends Block {
	public static final PropertyEnum<BlockSlab.EnumBlockHalf> field_176554_a = PropertyEnum.func_177709_a("half", BlockSlab.EnumBlockHalf.class);
	protected static final AxisAlignedBB AABB_BOTTOM_HALF = new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 0.5D, 1.0D);
	protected static final AxisAlignedBB AABB_TOP_HALF = new AxisAlignedBB(0.0D, 0.5D, 0.0D, 1.0D, 1.0D, 1.0D);

	public BlockSlab(Material material) {
		this(material, material.func_151565_r());
	}

	public BlockSlab(Material material, MapColor color) {
		super(material, color);
		fullBlock = func_176552_j();
		func_149713_g(255);
	}

	private boolean top(IBlockState state) {
		return state.func_177229_b(field_176554_a) == BlockSlab.EnumBlockHalf.TOP;
	}

	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess world, BlockPos pos) {
		return func_176552_j() ? FULL_BLOCK_AABB : top(state) ? AABB_TOP_HALF : AABB_BOTTOM_HALF;
	}

	@Override public boolean isTopSolid(IBlockState state) { return func_176552_j() || top(state); }
	@Override public boolean func_149662_c(IBlockState state) { return func_176552_j(); }
	@Override public boolean func_149686_d(IBlockState state) { return func_176552_j(); }
	@Override public int func_149745_a(Random rand) { return func_176552_j() ? 2 : 1; }

	@Override
	public BlockFaceShape func_193383_a(IBlockAccess world, IBlockState state, BlockPos pos, EnumFacing face) {
		if (func_176552_j()) return BlockFaceShape.SOLID;
		if (face == EnumFacing.UP && top(state)) return BlockFaceShape.SOLID;
		return face == EnumFacing.DOWN && !top(state) ? BlockFaceShape.SOLID : BlockFaceShape.UNDEFINED;
	}

	@Override
	public boolean isSideSolid(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side) {
		return func_176552_j() || (top(state) && side == EnumFacing.UP) || (!top(state) && side == EnumFacing.DOWN);
	}

	@Override
	public boolean doesSideBlockRendering(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing face) {
		// Forge's BlockSlab first returns the Block default when its disableStairSlabCulling
		// config option is set; this stub has no such check, so the slab rule below always
		// applies.
		if (state.func_185914_p()) return true;
		return (top(state) && face == EnumFacing.UP) || (!top(state) && face == EnumFacing.DOWN);
	}

	/** Upper half when clicked on a block's underside or the upper half of a side. */
	@Override
	public IBlockState func_180642_a(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer) {
		IBlockState state = super.func_180642_a(world, pos, facing, hitX, hitY, hitZ, meta, placer);
		if (func_176552_j()) return state;
		state = state.func_177226_a(field_176554_a, BlockSlab.EnumBlockHalf.BOTTOM);
		return facing != EnumFacing.DOWN && (facing == EnumFacing.UP || hitY <= 0.5D) ? state
				: state.func_177226_a(field_176554_a, BlockSlab.EnumBlockHalf.TOP);
	}

	/** getUnlocalizedName(meta) */
	public abstract String func_150002_b(int meta);

	/** isDouble */
	public abstract boolean func_176552_j();

	/** getVariantProperty */
	public abstract IProperty<?> func_176551_l();

	/** getTypeForItem */
	public abstract Comparable<?> func_185674_a(ItemStack stack);

	public enum EnumBlockHalf implements IStringSerializable {
		TOP("top"), BOTTOM("bottom");

		private final String name;

		EnumBlockHalf(String name) {
			this.name = name;
		}

		@Override public String func_176610_l() { return name; }
		@Override public String toString() { return name; }
	}
}
