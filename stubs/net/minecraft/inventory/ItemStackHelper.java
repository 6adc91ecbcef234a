// Plain stand-in for Minecraft 1.12.2's net.minecraft.inventory.ItemStackHelper (not the real class).
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.NonNullList;

/** Saves a stack list as the "Items" tag: one compound per non-empty stack, with its "Slot" byte. */
public class ItemStackHelper {
	public static NBTTagCompound func_191282_a(NBTTagCompound tag, NonNullList<ItemStack> list) {
		NBTTagList items = new NBTTagList();
		for (int i = 0; i < list.size(); i++) {
			ItemStack stack = list.get(i);
			if (stack.func_190926_b()) continue;
			NBTTagCompound slot = new NBTTagCompound();
			slot.setByte("Slot", (byte) i);
			stack.func_77955_b(slot);
			items.appendTag(slot);
		}
		tag.func_74782_a("Items", items);
		return tag;
	}

	public static void func_191283_b(NBTTagCompound tag, NonNullList<ItemStack> list) {
		NBTTagList items = tag.getTagList("Items", 10);
		for (int i = 0; i < items.tagCount(); i++) {
			NBTTagCompound slot = items.getCompoundTagAt(i);
			int j = slot.getByte("Slot") & 255;
			if (j < list.size()) list.set(j, new ItemStack(slot));
		}
	}
}
