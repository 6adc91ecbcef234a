// Plain stand-in for Minecraft 1.12.2's net.minecraft.item.crafting.FurnaceRecipes (not the real class).
package net.minecraft.item.crafting;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemAir;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

/** The vanilla smelting results (for the registered blocks and items); input metadata 32767 matches any. */
public class FurnaceRecipes {
	private static final FurnaceRecipes SMELTING_BASE = new FurnaceRecipes();
	private final Map<ItemStack, ItemStack> smeltingList = new LinkedHashMap<>();
	private final Map<ItemStack, Float> experienceList = new LinkedHashMap<>();

	public static FurnaceRecipes func_77602_a() {
		return SMELTING_BASE;
	}

	private FurnaceRecipes() {
		block("iron_ore", "iron_ingot", 0, 0.7F);
		block("gold_ore", "gold_ingot", 0, 1.0F);
		block("diamond_ore", "diamond", 0, 1.0F);
		block("emerald_ore", "emerald", 0, 1.0F);
		block("coal_ore", "coal", 0, 0.1F);
		block("redstone_ore", "redstone", 0, 0.7F);
		block("lapis_ore", "dye", 4, 0.2F);
		block("quartz_ore", "quartz", 0, 0.2F);
		block("sand", "glass", 0, 0.1F);
		block("cobblestone", "stone", 0, 0.1F);
		block("log", "coal", 1, 0.15F);
	}

	/** Adds the recipe only when the vanilla block and the result are registered. */
	private void block(String input, String output, int outputMeta, float xp) {
		ResourceLocation name = new ResourceLocation(input);
		Item in = Block.field_149771_c.func_148741_d(name) ? Item.func_150898_a(Block.field_149771_c.func_82594_a(name)) : null;
		Item result = Item.func_111206_d(output);
		if (in != null && !(in instanceof ItemAir) && result != null) addSmeltingRecipe(new ItemStack(in, 1, 32767), new ItemStack(result, 1, outputMeta), xp);
	}

	public void addSmeltingRecipe(ItemStack input, ItemStack stack, float experience) {
		smeltingList.put(input, stack);
		experienceList.put(stack, experience);
	}

	/** The result for the stack (an empty stack when there is none). */
	public ItemStack func_151395_a(ItemStack stack) {
		for (Map.Entry<ItemStack, ItemStack> e : smeltingList.entrySet()) {
			ItemStack in = e.getKey();
			if (in.func_77973_b() == stack.func_77973_b() && (in.func_77960_j() == 32767 || in.func_77960_j() == stack.func_77960_j()))
				return e.getValue();
		}
		return ItemStack.field_190927_a;
	}

}
