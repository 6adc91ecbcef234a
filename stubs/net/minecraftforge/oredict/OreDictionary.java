// Plain stand-in for Forge's net.minecraftforge.oredict.OreDictionary (not the real class).
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class OreDictionary {
	public static final int WILDCARD_VALUE = Short.MAX_VALUE;

	private static final List<String> ID_TO_NAME = new ArrayList<>();
	private static final Map<String, Integer> NAME_TO_ID = new HashMap<>();
	private static final List<NonNullList<ItemStack>> ID_TO_STACK = new ArrayList<>();
	// item → metadata (or WILDCARD_VALUE) → ore ids
	private static final Map<Item, Map<Integer, List<Integer>>> STACK_TO_ID = new HashMap<>();

	// The vanilla entries the mod names, as Forge registers them.
	public static void initVanillaEntries() {
		// Forge registers many more vanilla names, such as logs, planks and stone; this stub
		// registers only these five.
		registerVanilla("ingotIron", "iron_ingot", WILDCARD_VALUE);
		registerVanilla("ingotGold", "gold_ingot", WILDCARD_VALUE);
		registerVanilla("gemDiamond", "diamond", WILDCARD_VALUE);
		registerVanilla("gemEmerald", "emerald", WILDCARD_VALUE);
		registerVanilla("gemLapis", "dye", 4);
	}

	private static void registerVanilla(String name, String item, int meta) {
		Item i = Item.func_111206_d(item);
		if (i != null)
			registerOre(name, new ItemStack(i, 1, meta));
	}

	public static int getOreID(String name) {
		Integer id = NAME_TO_ID.get(name);
		if (id == null) {
			id = ID_TO_NAME.size();
			ID_TO_NAME.add(name);
			NAME_TO_ID.put(name, id);
			ID_TO_STACK.add(NonNullList.create());
		}
		return id;
	}

	public static String getOreName(int id) {
		return id >= 0 && id < ID_TO_NAME.size() ? ID_TO_NAME.get(id) : "Unknown";
	}

	// The ore ids of the stack's item, registered for its metadata or for any (WILDCARD_VALUE).
	public static int[] getOreIDs(ItemStack stack) {
		if (stack == null || stack.func_190926_b())
			throw new IllegalArgumentException("Stack can not be invalid!");
		Map<Integer, List<Integer>> byMeta = STACK_TO_ID.get(stack.func_77973_b());
		TreeSet<Integer> set = new TreeSet<>();
		if (byMeta != null) {
			set.addAll(byMeta.getOrDefault(WILDCARD_VALUE, List.of()));
			set.addAll(byMeta.getOrDefault(stack.func_77960_j(), List.of()));
		}
		return set.stream().mapToInt(Integer::intValue).toArray();
	}

	public static NonNullList<ItemStack> getOres(String name) {
		// Forge returns a read-only view here; this stub hands out the live list, so a caller's
		// changes alter the dictionary.
		return ID_TO_STACK.get(getOreID(name));
	}

	// Same item, and same metadata unless the target's is WILDCARD_VALUE and not strict.
	public static boolean itemMatches(ItemStack target, ItemStack input, boolean strict) {
		if (input == null || target == null)
			return input == target;
		return target.func_77973_b() == input.func_77973_b()
				&& ((target.func_77960_j() == WILDCARD_VALUE && !strict) || target.func_77960_j() == input.func_77960_j());
	}

	public static void registerOre(String name, Item ore) {
		registerOre(name, new ItemStack(ore, 1, WILDCARD_VALUE));
	}

	public static void registerOre(String name, Block ore) {
		registerOre(name, new ItemStack(ore, 1, WILDCARD_VALUE));
	}

	public static void registerOre(String name, ItemStack ore) {
		if (name == null || name.isEmpty() || ore == null || ore.func_190926_b())
			return;
		int id = getOreID(name);
		List<Integer> ids = STACK_TO_ID.computeIfAbsent(ore.func_77973_b(), k -> new HashMap<>()).computeIfAbsent(ore.func_77960_j(), k -> new ArrayList<>());
		if (ids.contains(id))
			return;
		// Forge posts an OreRegisterEvent for each new registration; this stub posts no event.
		ids.add(id);
		ID_TO_STACK.get(id).add(ore.func_77946_l());
	}
}
