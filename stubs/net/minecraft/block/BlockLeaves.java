// Plain stand-in for Minecraft 1.12.2's net.minecraft.block.BlockLeaves (not the real class).
package net.minecraft.block;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/** Vanilla leaves: decay when no log is reachable through at most 4 leaves; shearable (Forge's IShearable methods). */
public abstract class BlockLeaves extends Block {
	public static final PropertyBool field_176237_a = PropertyBool.create("decayable");
	public static final PropertyBool field_176236_b = PropertyBool.create("check_decay");
	protected boolean leavesFancy;

	public BlockLeaves() {
		super(Material.LEAVES);
		func_149675_a(true);
		func_149711_c(0.2F);
		func_149713_g(1);
		func_149672_a(SoundType.field_185850_c);
	}

	/** Breaking leaves lets the leaves next to them re-check their decay. */
	@Override
	public void func_180663_b(World world, BlockPos pos, IBlockState state) {
		for (BlockPos p : BlockPos.getAllInBox(pos.func_177982_a(-2, -2, -2), pos.func_177982_a(2, 2, 2))) {
			IBlockState s = world.func_180495_p(p);
			if (s.func_177230_c().isLeaves(s, world, p)) s.func_177230_c().beginLeavesDecay(s, world, p);
		}
	}

	@Override
	public void func_180650_b(World world, BlockPos pos, IBlockState state, Random rand) {
		if (world.field_72995_K || !state.func_177229_b(field_176236_b) || !state.func_177229_b(field_176237_a)) return;
		if (logNearby(world, pos)) {
			world.func_180501_a(pos, state.func_177226_a(field_176236_b, false), 4);
		} else {
			func_176226_b(world, pos, state, 0);
			world.func_175698_g(pos);
		}
	}

	/** A log (canSustainLeaves) within 4 steps through leaves, inside the 9x9x9 cube around pos. */
	private boolean logNearby(World world, BlockPos pos) {
		Set<BlockPos> seen = new HashSet<>();
		Deque<BlockPos> queue = new ArrayDeque<>();
		Deque<Integer> depth = new ArrayDeque<>();
		queue.add(pos);
		depth.add(0);
		seen.add(pos);
		while (!queue.isEmpty()) {
			BlockPos p = queue.poll();
			int d = depth.poll();
			for (EnumFacing f : EnumFacing.values()) {
				BlockPos n = p.func_177972_a(f);
				if (!seen.add(n) || Math.abs(n.func_177958_n() - pos.func_177958_n()) > 4 || Math.abs(n.func_177956_o() - pos.func_177956_o()) > 4
						|| Math.abs(n.func_177952_p() - pos.func_177952_p()) > 4) continue;
				IBlockState s = world.func_180495_p(n);
				if (s.func_177230_c().canSustainLeaves(s, world, n)) return true;
				if (d + 1 < 4 && s.func_177230_c().isLeaves(s, world, n)) {
					queue.add(n);
					depth.add(d + 1);
				}
			}
		}
		return false;
	}

	@Override
	public void beginLeavesDecay(IBlockState state, World world, BlockPos pos) {
		if (!state.func_177229_b(field_176236_b)) world.func_180501_a(pos, state.func_177226_a(field_176236_b, true), 4);
	}

	@Override public int func_149745_a(Random rand) { return rand.nextInt(20) == 0 ? 1 : 0; }
	/**
	 * Gives no item, so the sapling roll in getDrops drops nothing unless a subclass overrides
	 * this; Minecraft's leaves return the sapling item here.
	 */
	@Override public Item func_180660_a(IBlockState state, Random rand, int fortune) { return Items.AIR; }
	protected int getSaplingDropChance(IBlockState state) { return 20; }

	/** The sapling roll; fortune lowers the odds' denominator, never below 10. */
	@Override
	public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
		Random rand = world instanceof World w ? w.field_73012_v : new Random();
		int chance = getSaplingDropChance(state);
		if (fortune > 0) chance = Math.max(10, chance - (2 << fortune));
		// Unlike Minecraft, no apple roll follows the sapling roll, so subclasses get no apple
		// chance from this method.
		if (rand.nextInt(chance) == 0) {
			Item item = func_180660_a(state, rand, fortune);
			if (item != null && item != Items.AIR) drops.add(new ItemStack(item, 1, damageDropped(state)));
		}
	}

	@Override public boolean func_149662_c(IBlockState state) { return !leavesFancy; }
	@Override public boolean func_176214_u(IBlockState state) { return false; }
	@Override public BlockRenderLayer func_180664_k() { return leavesFancy ? BlockRenderLayer.CUTOUT_MIPPED : BlockRenderLayer.SOLID; }
	@Override public boolean isLeaves(IBlockState state, IBlockAccess world, BlockPos pos) { return true; }
	@Override public boolean isFoliage(IBlockAccess world, BlockPos pos) { return true; }

	/** getWoodType */
	public abstract BlockPlanks.EnumType func_176233_b(int meta);

	public boolean isShearable(ItemStack item, IBlockAccess world, BlockPos pos) {
		return true;
	}

	public List<ItemStack> onSheared(ItemStack item, IBlockAccess world, BlockPos pos, int fortune) {
		return NonNullList.func_191197_a(1, new ItemStack(this));
	}
}
