// Plain stand-in for Minecraft 1.12.2's net.minecraft.tileentity.TileEntityLockableLoot (not the real class).
package net.minecraft.tileentity;

import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.WorldServer;
import net.minecraft.world.storage.loot.ILootContainer;
import net.minecraft.world.storage.loot.LootContext;
import net.minecraft.world.storage.loot.LootTable;

/** An inventory kept in getItems(); an unopened loot table fills it when first looked into. */
public abstract class TileEntityLockableLoot extends TileEntityLockable implements ILootContainer {
	protected ResourceLocation lootTable;
	protected long lootTableSeed;

	protected abstract NonNullList<ItemStack> func_190576_q();

	/** checkLootAndRead: reads a pending loot table; true means the items are not in the tag */
	protected boolean func_184283_b(NBTTagCompound tag) {
		if (!tag.hasKey("LootTable", 8)) return false;
		lootTable = new ResourceLocation(tag.getString("LootTable"));
		lootTableSeed = tag.getLong("LootTableSeed");
		return true;
	}

	/** checkLootAndWrite */
	protected boolean func_184282_c(NBTTagCompound tag) {
		if (lootTable == null) return false;
		tag.setString("LootTable", lootTable.toString());
		if (lootTableSeed != 0L) tag.setLong("LootTableSeed", lootTableSeed);
		return true;
	}

	@Override
	public ResourceLocation getLootTable() {
		return lootTable;
	}

	public void fillWithLoot(EntityPlayer player) {
		if (lootTable == null || !(field_145850_b instanceof WorldServer ws)) return;
		LootTable table = ws.func_184146_ak().func_186521_a(lootTable);
		lootTable = null;
		Random rand = lootTableSeed == 0L ? new Random() : new Random(lootTableSeed);
		LootContext.Builder builder = new LootContext.Builder(ws);
		if (player != null) builder.func_186469_a(player.func_184817_da());
		List<ItemStack> loot = table.func_186462_a(rand, builder.func_186471_a());
		Collections.shuffle(loot, rand);
		NonNullList<ItemStack> items = func_190576_q();
		// After the shuffle, each item takes the first empty slot, and an item with no empty slot
		// left is lost; vanilla's LootTable.fillInventory instead picks random empty slots and
		// splits stacks across them.
		for (ItemStack stack : loot) {
			for (int i = 0; i < items.size(); i++) {
				if (items.get(i).func_190926_b()) {
					items.set(i, stack);
					break;
				}
			}
		}
	}

	@Override
	public boolean func_191420_l() {
		fillWithLoot(null);
		for (ItemStack s : func_190576_q()) if (!s.func_190926_b()) return false;
		return true;
	}

	@Override
	public ItemStack func_70301_a(int index) {
		fillWithLoot(null);
		return func_190576_q().get(index);
	}

	@Override
	public ItemStack func_70298_a(int index, int count) {
		fillWithLoot(null);
		ItemStack stack = func_190576_q().get(index);
		if (stack.func_190926_b() || count <= 0) return ItemStack.field_190927_a;
		ItemStack split = stack.splitStack(count);
		if (stack.func_190926_b()) func_190576_q().set(index, ItemStack.field_190927_a);
		func_70296_d();
		return split;
	}

	@Override
	public ItemStack removeStackFromSlot(int index) {
		fillWithLoot(null);
		ItemStack stack = func_190576_q().get(index);
		func_190576_q().set(index, ItemStack.field_190927_a);
		return stack;
	}

	@Override
	public void setInventorySlotContents(int index, ItemStack stack) {
		fillWithLoot(null);
		func_190576_q().set(index, stack);
		if (stack.func_190916_E() > func_70297_j_()) stack.setCount(func_70297_j_());
		func_70296_d();
	}

	@Override
	public boolean func_70300_a(EntityPlayer player) {
		return field_145850_b.func_175625_s(field_174879_c) == this
				&& player.getDistanceSq(field_174879_c.func_177958_n() + 0.5D, field_174879_c.func_177956_o() + 0.5D, field_174879_c.func_177952_p() + 0.5D) <= 64.0D;
	}

	@Override
	public void clear() {
		fillWithLoot(null);
		func_190576_q().clear();
	}
}
