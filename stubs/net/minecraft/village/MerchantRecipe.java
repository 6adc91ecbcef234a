// Plain stand-in for Minecraft 1.12.2's net.minecraft.village.MerchantRecipe (not the real class).
package net.minecraft.village;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/** One trade: one or two stacks to pay, one stack sold; disabled after maxTradeUses uses. */
public class MerchantRecipe {
	private final ItemStack itemToBuy;
	private final ItemStack secondItemToBuy;
	private final ItemStack itemToSell;
	private int toolUses;
	private int maxTradeUses;

	public MerchantRecipe(ItemStack buy1, ItemStack buy2, ItemStack sell) {
		this(buy1, buy2, sell, 0, 7);
	}

	public MerchantRecipe(ItemStack buy1, ItemStack buy2, ItemStack sell, int toolUses, int maxTradeUses) {
		this.itemToBuy = buy1;
		this.secondItemToBuy = buy2;
		this.itemToSell = sell;
		this.toolUses = toolUses;
		this.maxTradeUses = maxTradeUses;
	}

	public MerchantRecipe(ItemStack buy1, ItemStack sell) {
		this(buy1, ItemStack.field_190927_a, sell);
	}

	public MerchantRecipe(ItemStack buy1, Item sell) {
		this(buy1, new ItemStack(sell));
	}

	public ItemStack getItemToBuy() { return itemToBuy; }
	public ItemStack getItemToSell() { return itemToSell; }
	public void incrementToolUses() { ++toolUses; }
	public boolean func_82784_g() { return toolUses >= maxTradeUses; }
	public void func_82783_a(int uses) { maxTradeUses += uses; }
}
