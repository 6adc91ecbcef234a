// Plain stand-in for Minecraft 1.12.2's net.minecraft.enchantment.EnchantmentHelper (not the real class).
package net.minecraft.enchantment;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class EnchantmentHelper {
	public static int func_77506_a(Enchantment enchantment, ItemStack stack) {
		if (enchantment == null || stack.func_190926_b()) return 0;
		NBTTagList list = stack.getEnchantmentTagList();
		for (int i = 0; i < list.tagCount(); i++) {
			NBTTagCompound tag = list.getCompoundTagAt(i);
			if (Enchantment.getEnchantmentByID(tag.getShort("id")) == enchantment) return tag.getShort("lvl");
		}
		return 0;
	}

	/** Enchants the stack as an enchanting table of that level would (registered enchantments only). */
	public static ItemStack func_77504_a(Random random, ItemStack stack, int level, boolean allowTreasure) {
		// A book stays a book here; vanilla swaps it for an enchanted book and lets it take any
		// enchantment that allows books.
		int enchantability = stack.func_77973_b().getItemEnchantability(stack);
		if (enchantability <= 0) return stack;
		level += 1 + random.nextInt(enchantability / 4 + 1) + random.nextInt(enchantability / 4 + 1);
		float f = (random.nextFloat() + random.nextFloat() - 1.0F) * 0.15F;
		level = Math.max(1, Math.round(level + level * f));
		List<Enchantment> candidates = new ArrayList<>();
		List<Integer> levels = new ArrayList<>();
		for (Enchantment e : Enchantment.field_185264_b) {
			if (e.isTreasureEnchantment() && !allowTreasure || !e.canApplyAtEnchantingTable(stack)) continue;
			for (int l = e.getMaxLevel(); l >= e.getMinLevel(); l--) {
				if (level >= e.getMinEnchantability(l) && level <= e.getMaxEnchantability(l)) {
					candidates.add(e);
					levels.add(l);
					break;
				}
			}
		}
		boolean first = true;
		while (!candidates.isEmpty() && (first || random.nextInt(50) <= level)) {
			int total = 0;
			for (Enchantment e : candidates) total += e.getRarity().getWeight();
			int pick = random.nextInt(total), i = 0;
			while ((pick -= candidates.get(i).getRarity().getWeight()) >= 0) i++;
			Enchantment chosen = candidates.remove(i);
			stack.addEnchantment(chosen, levels.remove(i));
			for (int j = candidates.size() - 1; j >= 0; j--) {
				if (!chosen.isCompatibleWith(candidates.get(j))) {
					candidates.remove(j);
					levels.remove(j);
				}
			}
			if (!first) level /= 2;
			first = false;
		}
		return stack;
	}
}
