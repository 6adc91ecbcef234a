// Plain stand-in for Minecraft 1.12.2's net.minecraft.world.storage.loot.LootContext (not the real class).
package net.minecraft.world.storage.loot;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.DamageSource;
import net.minecraft.world.WorldServer;

public class LootContext {
	private final float luck;
	private final WorldServer world;
	private final LootTableManager lootTableManager;
	private final Entity lootedEntity;
	private final EntityPlayer player;
	private final DamageSource damageSource;
	private final Set<LootTable> lootTables = new HashSet<>();

	public LootContext(float luck, WorldServer world, LootTableManager manager, Entity lootedEntity, EntityPlayer player, DamageSource damageSource) {
		this.luck = luck;
		this.world = world;
		this.lootTableManager = manager;
		this.lootedEntity = lootedEntity;
		this.player = player;
		this.damageSource = damageSource;
	}

	public float getLuck() { return luck; }
	public WorldServer getWorld() { return world; }
	public LootTableManager getLootTableManager() { return lootTableManager; }
	public EntityPlayer getKillerPlayer() { return player; }

	/** Guards against a table that (through loot_table entries) contains itself. */
	public boolean addLootTable(LootTable table) { return lootTables.add(table); }
	public void removeLootTable(LootTable table) { lootTables.remove(table); }

	/**
	 * Only luck can be set here, but vanilla's Builder also takes the looted entity, player and
	 * damage source. So every context built by this stub has null for all three.
	 */
	public static class Builder {
		private final WorldServer world;
		private float luck;
		private Entity lootedEntity;
		private EntityPlayer player;
		private DamageSource damageSource;

		public Builder(WorldServer world) {
			this.world = world;
		}

		public LootContext.Builder func_186469_a(float luck) { this.luck = luck; return this; }

		public LootContext func_186471_a() {
			return new LootContext(luck, world, world.func_184146_ak(), lootedEntity, player, damageSource);
		}
	}
}
