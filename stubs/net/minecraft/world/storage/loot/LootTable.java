// Plain stand-in for Minecraft 1.12.2's net.minecraft.world.storage.loot.LootTable (not the real class).
package net.minecraft.world.storage.loot;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.item.ItemStack;

public class LootTable {
	public static final LootTable field_186464_a = new LootTable(new LootPool[0]);
	private final List<LootPool> pools;

	public LootTable(LootPool[] pools) {
		this.pools = List.of(pools);
	}

	/** generateLootForPools: every pool rolls into one list; a table reached again through itself gives nothing */
	public List<ItemStack> func_186462_a(Random rand, LootContext context) {
		List<ItemStack> loot = new ArrayList<>();
		if (context.addLootTable(this)) {
			for (LootPool pool : pools) pool.generateLoot(loot, rand, context);
			context.removeLootTable(this);
		} else {
			System.err.println("Detected infinite loop in loot tables");
		}
		return loot;
	}
}
