// Plain stand-in for Minecraft 1.12.2's net.minecraft.block.BlockFire (not the real class).
package net.minecraft.block;

import java.util.IdentityHashMap;
import java.util.Map;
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
import net.minecraft.world.World;

/** Fire needs a solid block below or a flammable neighbour; it ages and burns out (it does not spread in the stand-in). */
public class BlockFire extends Block {
	public static final PropertyInteger AGE = PropertyInteger.create("age", 0, 15);
	private final Map<Block, Integer> encouragements = new IdentityHashMap<>();
	private final Map<Block, Integer> flammabilities = new IdentityHashMap<>();

	protected BlockFire() {
		super(Material.FIRE);
		func_180632_j(field_176227_L.func_177621_b().func_177226_a(AGE, 0));
		func_149675_a(true);
	}

	public void setFireInfo(Block block, int encouragement, int flammability) {
		encouragements.put(block, encouragement);
		flammabilities.put(block, flammability);
	}

	public int getFlammability(Block block) { return flammabilities.getOrDefault(block, 0); }

	public boolean canCatchFire(IBlockAccess world, BlockPos pos, EnumFacing face) {
		return world.func_180495_p(pos).func_177230_c().isFlammable(world, pos, face);
	}

	private boolean canNeighborCatchFire(World world, BlockPos pos) {
		for (EnumFacing f : EnumFacing.values())
			if (canCatchFire(world, pos.func_177972_a(f), f.func_176734_d())) return true;
		return false;
	}

	@Override
	public boolean func_176196_c(World world, BlockPos pos) {
		return world.func_180495_p(pos.func_177977_b()).func_185896_q() || canNeighborCatchFire(world, pos);
	}

	@Override
	public void func_189540_a(IBlockState state, World world, BlockPos pos, Block from, BlockPos fromPos) {
		if (!func_176196_c(world, pos)) world.func_175698_g(pos);
	}

	@Override
	public void func_176213_c(World world, BlockPos pos, IBlockState state) {
		// Unlike Minecraft's onBlockAdded, this does not try to light a nether portal before the
		// support check.
		if (!func_176196_c(world, pos)) world.func_175698_g(pos);
		else world.func_175684_a(pos, this, func_149738_a(world) + world.field_73012_v.nextInt(10));
	}

	@Override
	public void func_180650_b(World world, BlockPos pos, IBlockState state, Random rand) {
		// Unlike Minecraft, this ignores the doFireTick game rule, rain never puts the fire out,
		// and a fire-source block below, such as netherrack, does not keep it burning, so it ages
		// and burns out there as it would anywhere else.
		if (!func_176196_c(world, pos)) {
			world.func_175698_g(pos);
			return;
		}
		int age = state.func_177229_b(AGE);
		if (age < 15) world.func_180501_a(pos, state.func_177226_a(AGE, Math.min(15, age + rand.nextInt(3) / 2)), 4);
		world.func_175684_a(pos, this, func_149738_a(world) + rand.nextInt(10));
		boolean solidBelow = world.func_180495_p(pos.func_177977_b()).func_185896_q();
		if (!canNeighborCatchFire(world, pos)) {
			if (!solidBelow || age > 3) world.func_175698_g(pos);
		} else if (age == 15 && rand.nextInt(4) == 0 && !canCatchFire(world, pos.func_177977_b(), EnumFacing.UP)) {
			world.func_175698_g(pos);
		}
	}

	@Override public int func_149738_a(World world) { return 30; }
	@Override public int func_149745_a(Random rand) { return 0; }
	@Override public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess world, BlockPos pos) { return field_185506_k; }
	@Override public boolean func_149662_c(IBlockState state) { return false; }
	@Override public boolean func_149686_d(IBlockState state) { return false; }
	@Override public IBlockState func_176203_a(int meta) { return func_176223_P().func_177226_a(AGE, meta); }
	@Override public int func_176201_c(IBlockState state) { return state.func_177229_b(AGE); }
	@Override protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, AGE); }
	@Override public BlockRenderLayer func_180664_k() { return BlockRenderLayer.CUTOUT; }
	@Override public BlockFaceShape func_193383_a(IBlockAccess world, IBlockState state, BlockPos pos, EnumFacing face) { return BlockFaceShape.UNDEFINED; }
}
