// Plain stand-in for Minecraft 1.12.2's net.minecraft.world.storage.loot.LootEntry (not the real class).
package net.minecraft.world.storage.loot;

import java.util.Collection;
import java.util.List;
import java.util.Random;
import java.util.function.BiPredicate;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

/** One pool entry: an item (with functions), another table, or nothing ("empty"). */
public class LootEntry {
	/** A loot function: set_count, set_data; returns the changed stack. */
	public interface Function {
		ItemStack apply(ItemStack stack, Random rand, LootContext context);
	}

	private final Item item;
	private final ResourceLocation table;
	private final int weight, quality;
	private final List<Function> functions;
	private final List<BiPredicate<Random, LootContext>> conditions;

	public LootEntry(Item item, ResourceLocation table, int weight, int quality, List<Function> functions, List<BiPredicate<Random, LootContext>> conditions) {
		this.item = item;
		this.table = table;
		this.weight = weight;
		this.quality = quality;
		this.functions = functions;
		this.conditions = conditions;
	}

	public int getEffectiveWeight(float luck) {
		return Math.max((int) Math.floor(weight + quality * luck), 0);
	}

	boolean canRoll(Random rand, LootContext context) {
		for (BiPredicate<Random, LootContext> c : conditions) if (!c.test(rand, context)) return false;
		return true;
	}

	/** Adds the item, split into full stacks, or the other table's loot. */
	public void addLoot(Collection<ItemStack> stacks, Random rand, LootContext context) {
		if (table != null) {
			stacks.addAll(context.getLootTableManager().func_186521_a(table).func_186462_a(rand, context));
			return;
		}
		if (item == null) return;
		ItemStack stack = new ItemStack(item);
		for (Function f : functions) stack = f.apply(stack, rand, context);
		if (stack.func_190926_b()) return;
		int max = Math.max(1, stack.func_77976_d());
		while (stack.func_190916_E() > max) stacks.add(stack.splitStack(max));
		stacks.add(stack);
	}
}
