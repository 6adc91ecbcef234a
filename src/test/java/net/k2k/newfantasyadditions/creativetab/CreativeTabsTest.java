/*
 * Checks the mod's three creative tabs: their labels, icons, item counts and the order in which
 * items are listed. list fills a fresh list from a tab. name turns a stack into its registry name,
 * mapping an empty stack to an empty string so missing items can be compared instead of causing a
 * failed lookup.
 */
package net.k2k.newfantasyadditions.creativetab;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.k2k.newfantasyadditions.ModHost;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

class CreativeTabsTest {
	static {
		ModHost.load();
	}

	private static NonNullList<ItemStack> list(CreativeTabs tab) {
		NonNullList<ItemStack> list = NonNullList.create();
		// The tab appends its stacks, in order, to the given list.
		tab.func_78018_a(list);
		return list;
	}

	private static String name(ItemStack stack) {
		// Empty stacks give "" rather than asking for a registry name.
		return stack.func_190926_b() ? "" : stack.func_77973_b().getRegistryName().toString();
	}

	@Test
	void threeTabsWithLabelsIconsAndItemsInWrittenOrder() {
		assertEquals("tabnew_fantasy_items", TabNewFantasyItems.tab.getTabLabel());
		assertEquals("tabnew_fantasy_spartan_weaponry", TabNewFantasySpartanWeaponry.tab.getTabLabel());
		assertEquals("tabnew_fantasy_aether_additions", TabNewFantasyAetherAdditions.tab.getTabLabel());
		assertEquals("new_fantasy_additions:paladinhelmet", name(TabNewFantasyItems.tab.func_78016_d()));
		assertEquals("new_fantasy_additions:fallen_knight_greatsword", name(TabNewFantasySpartanWeaponry.tab.func_78016_d()));
		NonNullList<ItemStack> items = list(TabNewFantasyItems.tab);
		// The counts include the empty stacks listed for names nothing registers.
		assertEquals(157, items.size());
		assertEquals("new_fantasy_additions:farmer_hathelmet", name(items.get(0)));
		assertEquals("new_fantasy_additions:red_mushroom_hathelmet", name(items.get(1)));
		assertEquals(218, list(TabNewFantasySpartanWeaponry.tab).size());
		NonNullList<ItemStack> aether = list(TabNewFantasyAetherAdditions.tab);
		assertEquals(90, aether.size());
		assertEquals("new_fantasy_additions:holly_moss", name(aether.get(0)));
	}

	@Test
	void unregisteredNamesBecomeEmptyStacks() {
		// No class registers gravitite_enchanted_blue_berry, the Aether tab's icon.
		assertTrue(TabNewFantasyAetherAdditions.tab.func_78016_d().func_190926_b());
		// Each of these two tabs lists at least one empty stack.
		assertTrue(list(TabNewFantasyItems.tab).stream().anyMatch(ItemStack::func_190926_b));
		assertTrue(list(TabNewFantasySpartanWeaponry.tab).stream().anyMatch(ItemStack::func_190926_b));
	}
}
