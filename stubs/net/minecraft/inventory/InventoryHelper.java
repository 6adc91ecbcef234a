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
		for (int i = 0; i < inventory.func_70302_i_(); i++)
			func_180173_a(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), inventory.func_70301_a(i));
	}

	/** Drops the stack as an item entity inside the block space whose corner is x, y, z. */
	public static void func_180173_a(World world, double x, double y, double z, ItemStack stack) {
		if (stack.func_190926_b()) return;
		world.func_72838_d(new EntityItem(world, x + RANDOM.nextFloat() * 0.8F + 0.1F, y + RANDOM.nextFloat() * 0.8F + 0.1F,
				z + RANDOM.nextFloat() * 0.8F + 0.1F, stack.func_77946_l()));
	}
}
