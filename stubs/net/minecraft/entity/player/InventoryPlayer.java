// Plain stand-in for Minecraft 1.12.2's net.minecraft.entity.player.InventoryPlayer (not the real class).
package net.minecraft.entity.player;

import java.util.Arrays;
import java.util.List;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.NonNullList;

/** Slots 0-35 main (0-8 hotbar), 36-39 armour (feet..head), 40 off hand. */
public class InventoryPlayer implements IInventory {
	public final NonNullList<ItemStack> field_70462_a = NonNullList.func_191197_a(36, ItemStack.field_190927_a);
	public final NonNullList<ItemStack> armorInventory = NonNullList.func_191197_a(4, ItemStack.field_190927_a);
	public final NonNullList<ItemStack> offHandInventory = NonNullList.func_191197_a(1, ItemStack.field_190927_a);
	private final List<NonNullList<ItemStack>> allInventories = Arrays.asList(field_70462_a, armorInventory, offHandInventory);
	public int currentItem;
	public EntityPlayer player;

	public InventoryPlayer(EntityPlayer playerIn) {
		this.player = playerIn;
	}

	public ItemStack getCurrentItem() {
		return currentItem >= 0 && currentItem < 9 ? field_70462_a.get(currentItem) : ItemStack.field_190927_a;
	}

	public int getFirstEmptyStack() {
		for (int i = 0; i < field_70462_a.size(); i++)
			if (field_70462_a.get(i).func_190926_b()) return i;
		return -1;
	}

	private boolean canMergeStacks(ItemStack a, ItemStack b) {
		return !a.func_190926_b() && a.func_77973_b() == b.func_77973_b() && (!a.func_77973_b().getHasSubtypes() || a.func_77960_j() == b.func_77960_j())
				&& ItemStack.areItemStackTagsEqual(a, b) && a.isStackable() && a.func_190916_E() < a.func_77976_d() && a.func_190916_E() < func_70297_j_();
	}

	/** A slot whose stack can take more of this one: the held item, the off hand, then the main inventory; or -1. */
	public int storeItemStack(ItemStack stack) {
		if (canMergeStacks(func_70301_a(currentItem), stack)) return currentItem;
		if (canMergeStacks(func_70301_a(40), stack)) return 40;
		for (int i = 0; i < field_70462_a.size(); i++)
			if (canMergeStacks(field_70462_a.get(i), stack)) return i;
		return -1;
	}

	/** Stores as much of the stack as fits (the stack shrinks by that much); true only when all of it went in. */
	public boolean func_70441_a(ItemStack stack) {
		if (stack.func_190926_b()) return false;
		if (stack.isItemDamaged()) {
			int slot = getFirstEmptyStack();
			if (slot >= 0) {
				field_70462_a.set(slot, stack.func_77946_l());
				stack.setCount(0);
				return true;
			}
		} else {
			int before;
			do {
				before = stack.func_190916_E();
				int slot = storeItemStack(stack);
				if (slot == -1) slot = getFirstEmptyStack();
				if (slot == -1) break;
				stack.setCount(addResource(slot, stack));
			} while (!stack.func_190926_b() && stack.func_190916_E() < before);
			if (stack.func_190926_b()) return true;
		}
		if (player != null && player.field_71075_bZ.field_75098_d) {
			stack.setCount(0);
			return true;
		}
		return false;
	}

	/** Moves what fits of the stack into the slot; answers the count left over. */
	private int addResource(int index, ItemStack stack) {
		ItemStack there = func_70301_a(index);
		if (there.func_190926_b()) {
			there = stack.func_77946_l();
			there.setCount(0);
			setInventorySlotContents(index, there);
		}
		int n = Math.min(stack.func_190916_E(), Math.min(there.func_77976_d(), func_70297_j_()) - there.func_190916_E());
		if (n <= 0) return stack.func_190916_E();
		there.func_190917_f(n);
		return stack.func_190916_E() - n;
	}

	/** Removes up to removeCount (all when <= 0) matching items; meta -1 and null NBT match any. Answers how many. */
	public int func_174925_a(Item item, int meta, int removeCount, NBTTagCompound itemNBT) {
		int removed = 0;
		for (int j = 0; j < func_70302_i_(); j++) {
			ItemStack s = func_70301_a(j);
			if (s.func_190926_b() || item != null && s.func_77973_b() != item || meta > -1 && s.func_77960_j() != meta
					|| itemNBT != null && !itemNBT.equals(s.getTagCompound())) continue;
			int k = removeCount <= 0 ? s.func_190916_E() : Math.min(removeCount - removed, s.func_190916_E());
			removed += k;
			if (removeCount != 0) {
				s.func_190918_g(k);
				if (s.func_190926_b()) setInventorySlotContents(j, ItemStack.field_190927_a);
				if (removeCount > 0 && removed >= removeCount) return removed;
			}
		}
		return removed;
	}

	/** Each tick (from the player's update): onUpdate for every stack, then Forge's onArmorTick for worn armour. */
	public void decrementAnimations() {
		for (NonNullList<ItemStack> list : allInventories)
			for (int i = 0; i < list.size(); i++)
				if (!list.get(i).func_190926_b()) list.get(i).updateAnimation(player.field_70170_p, player, i, currentItem == i);
		for (ItemStack stack : armorInventory)
			if (!stack.func_190926_b()) stack.func_77973_b().onArmorTick(player.field_70170_p, player, stack);
	}

	@Override
	public int func_70302_i_() {
		return 41;
	}

	@Override
	public boolean func_191420_l() {
		for (List<ItemStack> list : allInventories)
			for (ItemStack s : list)
				if (!s.func_190926_b()) return false;
		return true;
	}

	@Override
	public ItemStack func_70301_a(int index) {
		for (NonNullList<ItemStack> list : allInventories) {
			if (index < list.size()) return list.get(index);
			index -= list.size();
		}
		return ItemStack.field_190927_a;
	}

	@Override
	public void setInventorySlotContents(int index, ItemStack stack) {
		for (NonNullList<ItemStack> list : allInventories) {
			if (index < list.size()) {
				list.set(index, stack);
				return;
			}
			index -= list.size();
		}
	}

	@Override
	public int func_70297_j_() {
		return 64;
	}

	@Override
	public void func_70296_d() {
	}

	@Override
	public String func_70005_c_() {
		return "container.inventory";
	}

	@Override
	public boolean hasCustomName() {
		return false;
	}
}
