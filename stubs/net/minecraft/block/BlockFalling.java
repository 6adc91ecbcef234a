// Plain stand-in for Minecraft 1.12.2's net.minecraft.block.BlockFalling (not the real class).
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** Falls like vanilla's "fall instantly" path: the block moves straight down to where it lands (no falling-block entity). */
public class BlockFalling extends Block {
	public BlockFalling() {
		super(Material.SAND);
	}

	public BlockFalling(Material material) {
		super(material);
	}

	@Override
	public void func_176213_c(World world, BlockPos pos, IBlockState state) {
		world.func_175684_a(pos, this, func_149738_a(world));
	}

	@Override
	public void func_189540_a(IBlockState state, World world, BlockPos pos, Block from, BlockPos fromPos) {
		world.func_175684_a(pos, this, func_149738_a(world));
	}

	@Override
	public void func_180650_b(World world, BlockPos pos, IBlockState state, Random rand) {
		if (!world.field_72995_K) checkFallable(world, pos);
	}

	private void checkFallable(World world, BlockPos pos) {
		if (pos.func_177956_o() < 0 || !(world.func_175623_d(pos.func_177977_b()) || canFallThrough(world.func_180495_p(pos.func_177977_b())))) return;
		IBlockState state = world.func_180495_p(pos);
		world.func_175698_g(pos);
		BlockPos p = pos.func_177977_b();
		while ((world.func_175623_d(p) || canFallThrough(world.func_180495_p(p))) && p.func_177956_o() > 0) p = p.func_177977_b();
		if (p.func_177956_o() > 0) {
			// Calls onEndFalling after landing, which Minecraft's instant-fall path does not;
			// there, only a falling-block entity calls it when it lands.
			world.func_175656_a(p.func_177984_a(), state);
			onEndFalling(world, p.func_177984_a(), state, world.func_180495_p(p));
		}
	}

	@Override
	public int func_149738_a(World world) {
		return 2;
	}

	public static boolean canFallThrough(IBlockState state) {
		Material m = state.func_185904_a();
		return state.func_177230_c() instanceof BlockFire || m == Material.AIR || m == Material.WATER || m == Material.LAVA;
	}

	public void onEndFalling(World world, BlockPos pos, IBlockState fallingState, IBlockState hitState) {}
}
