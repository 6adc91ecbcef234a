// Plain stand-in for Minecraft 1.12.2's net.minecraft.world.storage.loot.LootPool (not the real class).
package net.minecraft.world.storage.loot;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Random;
import java.util.function.BiPredicate;

import net.minecraft.item.ItemStack;
import net.minecraft.util.math.MathHelper;

/** Rolls (plus bonus rolls times luck) weighted picks among the entries whose conditions hold. */
public class LootPool {
	private final List<LootEntry> entries;
	private final List<BiPredicate<Random, LootContext>> conditions;
	private final RandomValueRange rolls, bonusRolls;
	private final String name;

	public LootPool(List<LootEntry> entries, List<BiPredicate<Random, LootContext>> conditions, RandomValueRange rolls, RandomValueRange bonusRolls,
			String name) {
		this.entries = entries;
		this.conditions = conditions;
		this.rolls = rolls;
		this.bonusRolls = bonusRolls;
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void generateLoot(Collection<ItemStack> stacks, Random rand, LootContext context) {
		for (BiPredicate<Random, LootContext> c : conditions) if (!c.test(rand, context)) return;
		int n = rolls.generateInt(rand) + MathHelper.floor(bonusRolls.generateFloat(rand) * context.getLuck());
		for (int i = 0; i < n; i++) createLootRoll(stacks, rand, context);
	}

	private void createLootRoll(Collection<ItemStack> stacks, Random rand, LootContext context) {
		List<LootEntry> usable = new ArrayList<>();
		int total = 0;
		for (LootEntry e : entries) {
			if (e.canRoll(rand, context) && e.getEffectiveWeight(context.getLuck()) > 0) {
				usable.add(e);
				total += e.getEffectiveWeight(context.getLuck());
			}
		}
		if (total <= 0) return;
		int pick = rand.nextInt(total);
		for (LootEntry e : usable) {
			pick -= e.getEffectiveWeight(context.getLuck());
			if (pick < 0) {
				e.addLoot(stacks, rand, context);
				return;
			}
		}
	}
}
