// Plain stand-in for Minecraft 1.12.2's net.minecraft.item.ItemBlock (not the real class).
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ItemBlock extends Item {
	protected final Block block;

	public ItemBlock(Block block) {
		this.block = block;
	}

	public Block getBlock() {
		return block;
	}

	@Override
	public String getUnlocalizedName() {
		return block.func_149739_a();
	}

	@Override
	public CreativeTabs getCreativeTab() {
		return block.getCreativeTabToDisplayOn();
	}

	/** Places the block on the clicked face (or into a replaceable clicked block), as vanilla does. */
	@Override
	public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
		if (!world.func_180495_p(pos).func_177230_c().func_176200_f(world, pos)) pos = pos.func_177972_a(facing);
		ItemStack stack = player.func_184586_b(hand);
		// Vanilla, through World.mayPlace, also refuses when an entity's box collides with the new
		// block, and plays the block's place sound after placing; this stub does neither.
		if (stack.func_190926_b() || !player.func_175151_a(pos, facing, stack) || !mayPlace(world, pos, facing)) return EnumActionResult.FAIL;
		IBlockState state = block.func_180642_a(world, pos, facing, hitX, hitY, hitZ, getMetadata(stack.func_77960_j()), player);
		if (placeBlockAt(stack, player, world, pos, facing, hitX, hitY, hitZ, state)) stack.func_190918_g(1);
		return EnumActionResult.SUCCESS;
	}

	protected boolean mayPlace(World world, BlockPos pos, EnumFacing facing) {
		return world.func_180495_p(pos).func_177230_c().func_176200_f(world, pos) && block.func_176198_a(world, pos, facing);
	}

	public boolean placeBlockAt(ItemStack stack, EntityPlayer player, World world, BlockPos pos, EnumFacing side, float hitX, float hitY, float hitZ, IBlockState newState) {
		if (!world.func_180501_a(pos, newState, 11)) return false;
		IBlockState state = world.func_180495_p(pos);
		if (state.func_177230_c() == block) block.func_180633_a(world, pos, state, player, stack);
		return true;
	}
}
