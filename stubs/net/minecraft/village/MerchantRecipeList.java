// Plain stand-in for Minecraft 1.12.2's net.minecraft.village.MerchantRecipeList (not the real class).
package net.minecraft.village;

import java.util.ArrayList;

import net.minecraft.item.ItemStack;

public class MerchantRecipeList extends ArrayList<MerchantRecipe> {
	private static final long serialVersionUID = 1L;

	/** The recipe (the one at index if valid, else the first) that the offered stacks can pay for, or null. */
	public MerchantRecipe canRecipeBeUsed(ItemStack stack0, ItemStack stack1, int index) {
		if (index > 0 && index < size()) {
			MerchantRecipe r = get(index);
			return pays(r, stack0, stack1) ? r : null;
		}
		for (MerchantRecipe r : this)
			if (pays(r, stack0, stack1))
				return r;
		return null;
	}

	private static boolean pays(MerchantRecipe r, ItemStack stack0, ItemStack stack1) {
		if (!covers(stack0, r.getItemToBuy()))
			return false;
		return r.hasSecondItemToBuy() ? covers(stack1, r.getSecondItemToBuy()) : stack1.func_190926_b();
	}

	private static boolean covers(ItemStack offered, ItemStack wanted) {
		return !offered.func_190926_b() && offered.func_77973_b() == wanted.func_77973_b() && offered.func_190916_E() >= wanted.func_190916_E();
	}
}
