// Plain stand-in for Minecraft 1.12.2's net.minecraft.inventory.InventoryHelper (not the real class).
package net.minecraft.inventory;

import java.util.Random;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class InventoryHelper {
	private static final Random RANDOM = new Random();

	/** Drops every stack of the inventory as item entities inside the block space. */
	public static void func_180175_a(World world, BlockPos pos, IInventory inventory) {
		for (int i = 0; i < inventory.func_70302_i_(); i++) {
			ItemStack stack = inventory.func_70301_a(i);
			if (stack.func_190926_b()) continue;
			double x = pos.func_177958_n() + RANDOM.nextFloat() * 0.8F + 0.1F;
			double y = pos.func_177956_o() + RANDOM.nextFloat() * 0.8F + 0.1F;
			double z = pos.func_177952_p() + RANDOM.nextFloat() * 0.8F + 0.1F;
			world.func_72838_d(new EntityItem(world, x, y, z, stack.func_77946_l()));
		}
	}
}
