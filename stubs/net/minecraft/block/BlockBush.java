// Plain stand-in for Minecraft 1.12.2's net.minecraft.block.BlockBush (not the real class).
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.EnumPlantType;
import net.minecraftforge.common.IPlantable;

public class BlockBush extends Block implements IPlantable {
	protected static final AxisAlignedBB BUSH_AABB = new AxisAlignedBB(0.3D, 0.0D, 0.3D, 0.7D, 0.6D, 0.7D);

	protected BlockBush() {
		this(Material.field_151585_k);
	}

	protected BlockBush(Material material) {
		this(material, material.func_151565_r());
	}

	protected BlockBush(Material material, MapColor color) {
		super(material, color);
		// Vanilla also puts bushes on the Decorations creative tab at this point, but this stub
		// leaves the tab unset.
		func_149675_a(true);
	}

	@Override
	public boolean func_176196_c(World world, BlockPos pos) {
		IBlockState soil = world.func_180495_p(pos.func_177977_b());
		return super.func_176196_c(world, pos) && soil.func_177230_c().canSustainPlant(soil, world, pos.func_177977_b(), EnumFacing.UP, this);
	}

	/** canSustainBush: grass, dirt and farmland */
	protected boolean canSustainBush(IBlockState state) {
		ResourceLocation name = Block.field_149771_c.func_177774_c(state.func_177230_c());
		return new ResourceLocation("grass").equals(name) || new ResourceLocation("dirt").equals(name) || new ResourceLocation("farmland").equals(name);
	}

	@Override
	public void func_189540_a(IBlockState state, World world, BlockPos pos, Block from, BlockPos fromPos) {
		super.func_189540_a(state, world, pos, from, fromPos);
		checkAndDropBlock(world, pos, state);
	}

	@Override
	public void func_180650_b(World world, BlockPos pos, IBlockState state, Random rand) {
		checkAndDropBlock(world, pos, state);
	}

	protected void checkAndDropBlock(World world, BlockPos pos, IBlockState state) {
		if (!canBlockStay(world, pos, state)) {
			func_176226_b(world, pos, state, 0);
			world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
		}
	}

	public boolean canBlockStay(World world, BlockPos pos, IBlockState state) {
		IBlockState soil = world.func_180495_p(pos.func_177977_b());
		if (state.func_177230_c() == this) return soil.func_177230_c().canSustainPlant(soil, world, pos.func_177977_b(), EnumFacing.UP, this);
		return canSustainBush(soil);
	}

	@Override public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess world, BlockPos pos) { return BUSH_AABB; }
	@Override public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess world, BlockPos pos) { return field_185506_k; }
	@Override public boolean func_149662_c(IBlockState state) { return false; }
	@Override public boolean func_149686_d(IBlockState state) { return false; }
	@Override public BlockRenderLayer func_180664_k() { return BlockRenderLayer.CUTOUT; }
	@Override public BlockFaceShape func_193383_a(IBlockAccess world, IBlockState state, BlockPos pos, EnumFacing face) { return BlockFaceShape.UNDEFINED; }
	/**
	 * Forge returns Crop, Desert, Water, Cave or Nether for the matching vanilla plants (wheat,
	 * dead bush, lily pad, mushrooms, nether wart), but this stub always gives Plains.
	 */
	@Override public EnumPlantType getPlantType(IBlockAccess world, BlockPos pos) { return EnumPlantType.Plains; }

}
