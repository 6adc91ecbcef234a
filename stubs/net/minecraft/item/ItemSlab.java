// Plain stand-in for Minecraft 1.12.2's net.minecraft.item.ItemSlab (not the real class).
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.block.BlockSlab;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** Places a half slab, or turns a matching half slab into the double slab. */
public class ItemSlab extends ItemBlock {
	private final BlockSlab singleSlab;
	private final BlockSlab doubleSlab;

	public ItemSlab(Block block, BlockSlab singleSlab, BlockSlab doubleSlab) {
		super(block);
		this.singleSlab = singleSlab;
		this.doubleSlab = doubleSlab;
	}

	@Override
	public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
		ItemStack stack = player.func_184586_b(hand);
		if (stack.func_190926_b() || !player.func_175151_a(pos.func_177972_a(facing), facing, stack)) return EnumActionResult.FAIL;
		Comparable<?> type = singleSlab.func_185674_a(stack);
		IBlockState state = world.func_180495_p(pos);
		if (state.func_177230_c() == singleSlab) {
			BlockSlab.EnumBlockHalf half = state.func_177229_b(BlockSlab.field_176554_a);
			if ((facing == EnumFacing.UP && half == BlockSlab.EnumBlockHalf.BOTTOM || facing == EnumFacing.DOWN && half == BlockSlab.EnumBlockHalf.TOP)
					&& state.func_177229_b(singleSlab.func_176551_l()) == type) {
				// Here and for the neighbouring block below, the stub sets the double slab without
				// vanilla's check that no entity overlaps its box, and plays no placing sound.
				if (world.func_180501_a(pos, makeState(singleSlab.func_176551_l(), type), 11)) stack.func_190918_g(1);
				return EnumActionResult.SUCCESS;
			}
		}
		BlockPos next = pos.func_177972_a(facing);
		IBlockState there = world.func_180495_p(next);
		if (there.func_177230_c() == singleSlab && there.func_177229_b(singleSlab.func_176551_l()) == type) {
			if (world.func_180501_a(next, makeState(singleSlab.func_176551_l(), type), 11)) stack.func_190918_g(1);
			return EnumActionResult.SUCCESS;
		}
		return super.func_180614_a(player, world, pos, hand, facing, hitX, hitY, hitZ);
	}

	@SuppressWarnings("unchecked")
	private <T extends Comparable<T>> IBlockState makeState(IProperty<T> property, Comparable<?> value) {
		return doubleSlab.func_176223_P().func_177226_a(property, (T) value);
	}
}
