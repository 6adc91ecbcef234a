// Plain stand-in for Minecraft 1.12.2's net.minecraft.inventory.Container (not the real class).
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

/** Slots over inventories; shift-click (transferStackInSlot) and mergeItemStack work as in vanilla. Nothing is synced. */
public abstract class Container {
	public NonNullList<ItemStack> field_75153_a = NonNullList.create();
	public List<Slot> field_75151_b = new ArrayList<>();
	public int field_75152_c;

	protected Slot func_75146_a(Slot slot) {
		slot.field_75222_d = field_75151_b.size();
		field_75151_b.add(slot);
		field_75153_a.add(ItemStack.field_190927_a);
		return slot;
	}

	public abstract boolean func_75145_c(EntityPlayer player);

	public Slot func_75139_a(int slotId) {
		return field_75151_b.get(slotId);
	}

	public NonNullList<ItemStack> func_75138_a() {
		NonNullList<ItemStack> list = NonNullList.create();
		for (Slot slot : field_75151_b) list.add(slot.func_75211_c());
		return list;
	}

	/** Remembers the current slot contents (vanilla would also send the changes to listeners). */
	public void func_75142_b() {
		for (int i = 0; i < field_75151_b.size(); i++) field_75153_a.set(i, field_75151_b.get(i).func_75211_c().func_77946_l());
	}

	public boolean func_75140_a(EntityPlayer player, int id) {
		return false;
	}

	public ItemStack func_82846_b(EntityPlayer player, int index) {
		return field_75151_b.get(index).func_75211_c();
	}

	/**
	 * Empty here; vanilla drops the stack the player holds on the cursor when the container
	 * closes.
	 */
	public void func_75134_a(EntityPlayer player) {
	}

	public void func_75130_a(IInventory inventory) {
		func_75142_b();
	}

	/** Moves the stack into slots start..end-1 (or backwards), first onto equal stacks, then into empty slots. */
	protected boolean func_75135_a(ItemStack stack, int startIndex, int endIndex, boolean reverseDirection) {
		boolean moved = false;
		if (stack.isStackable()) {
			for (int i = reverseDirection ? endIndex - 1 : startIndex; !stack.func_190926_b() && (reverseDirection ? i >= startIndex : i < endIndex); i += reverseDirection ? -1 : 1) {
				Slot slot = field_75151_b.get(i);
				ItemStack there = slot.func_75211_c();
				if (!there.func_190926_b() && there.func_77969_a(stack) && ItemStack.areItemStackTagsEqual(stack, there)) {
					int max = Math.min(slot.func_178170_b(stack), stack.func_77976_d());
					int n = Math.min(stack.func_190916_E(), max - there.func_190916_E());
					if (n > 0) {
						there.func_190917_f(n);
						stack.func_190918_g(n);
						slot.func_75218_e();
						moved = true;
					}
				}
			}
		}
		for (int i = reverseDirection ? endIndex - 1 : startIndex; !stack.func_190926_b() && (reverseDirection ? i >= startIndex : i < endIndex); i += reverseDirection ? -1 : 1) {
			Slot slot = field_75151_b.get(i);
			if (slot.func_75211_c().func_190926_b() && slot.func_75214_a(stack)) {
				slot.func_75215_d(stack.splitStack(Math.min(stack.func_190916_E(), slot.func_178170_b(stack))));
				moved = true;
				break;
			}
		}
		return moved;
	}
}
