// Plain stand-in for Minecraft 1.12.2's net.minecraft.creativetab.CreativeTabs (not the real class).
package net.minecraft.creativetab;

import java.util.Arrays;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

/** Each new tab takes the next slot of the global tab array (Forge grows the array). */
public abstract class CreativeTabs {
	public static CreativeTabs[] CREATIVE_TAB_ARRAY = new CreativeTabs[0];
	public static final CreativeTabs field_78030_b = simple("buildingBlocks", "minecraft:brick_block");
	public static final CreativeTabs field_78031_c = simple("decorations", "minecraft:double_plant");
	public static final CreativeTabs field_78028_d = simple("redstone", "minecraft:redstone");
	public static final CreativeTabs TRANSPORTATION = simple("transportation", "minecraft:golden_rail");
	public static final CreativeTabs MISC = simple("misc", "minecraft:lava_bucket");
	/** Lists every item that has a tab. */
	public static final CreativeTabs SEARCH = simple("search", "minecraft:compass");
	public static final CreativeTabs FOOD = simple("food", "minecraft:apple");
	public static final CreativeTabs field_78040_i = simple("tools", "minecraft:iron_axe");
	public static final CreativeTabs COMBAT = simple("combat", "minecraft:golden_sword");
	public static final CreativeTabs BREWING = simple("brewing", "minecraft:potion");
	public static final CreativeTabs MATERIALS = simple("materials", "minecraft:stick");
	private final int index;
	private final String tabLabel;

	public CreativeTabs(String label) {
		this.index = CREATIVE_TAB_ARRAY.length;
		this.tabLabel = label;
		CREATIVE_TAB_ARRAY = Arrays.copyOf(CREATIVE_TAB_ARRAY, index + 1);
		CREATIVE_TAB_ARRAY[index] = this;
	}

	private static CreativeTabs simple(String label, String icon) {
		return new CreativeTabs(label) {
			@Override
			public ItemStack func_78016_d() {
				Item item = Item.func_111206_d(icon);
				return item == null ? ItemStack.field_190927_a : new ItemStack(item);
			}
		};
	}

	public String getTabLabel() {
		return tabLabel;
	}

	public abstract ItemStack func_78016_d();

	public boolean hasSearchBar() {
		return this == SEARCH;
	}

	/** Adds every registered item whose tab is this one (the search tab: every item with a tab). */
	public void func_78018_a(NonNullList<ItemStack> items) {
		for (Item item : Item.field_150901_e) item.getSubItems(this, items);
	}

	@Override
	public String toString() {
		return tabLabel;
	}
}
