// Plain stand-in for Minecraft 1.12.2's net.minecraft.inventory.IInventory (not the real class).
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.IWorldNameable;

/** The defaults do what vanilla's inventories do; implementers must keep the stacks. */
public interface IInventory extends IWorldNameable {
	int func_70302_i_();

	boolean func_191420_l();

	ItemStack func_70301_a(int index);

	void setInventorySlotContents(int index, ItemStack stack);

	int func_70297_j_();

	void func_70296_d();

	default ItemStack func_70298_a(int index, int count) {
		ItemStack stack = func_70301_a(index);
		if (stack.func_190926_b() || count <= 0) return ItemStack.field_190927_a;
		ItemStack split = stack.splitStack(count);
		if (stack.func_190926_b()) setInventorySlotContents(index, ItemStack.field_190927_a);
		func_70296_d();
		return split;
	}

	default ItemStack removeStackFromSlot(int index) {
		ItemStack stack = func_70301_a(index);
		setInventorySlotContents(index, ItemStack.field_190927_a);
		return stack;
	}

	/**
	 * Vanilla gives this and isItemValidForSlot no default, so each implementer must decide; here
	 * both return true unless overridden.
	 */
	default boolean func_70300_a(EntityPlayer player) {
		return true;
	}

	default void openInventory(EntityPlayer player) {
	}

	default void closeInventory(EntityPlayer player) {
	}

	default boolean isItemValidForSlot(int index, ItemStack stack) {
		return true;
	}

	default void clear() {
		for (int i = 0; i < func_70302_i_(); i++) setInventorySlotContents(i, ItemStack.field_190927_a);
	}
}
