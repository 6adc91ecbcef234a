// Plain stand-in for Minecraft 1.12.2's net.minecraft.server.MinecraftServer (not the real class).
package net.minecraft.server;

import java.io.File;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.world.WorldServer;
import net.minecraft.world.storage.ISaveHandler;
import net.minecraft.world.storage.SaveHandler;
import net.minecraft.world.storage.loot.LootTableManager;

/** Stand-in server over one world folder: a WorldServer per dimension, made on first use; one seed. */
public class MinecraftServer {
	private final File worldDirectory;
	private final long seed;
	private final ISaveHandler saveHandler;
	private final LootTableManager lootTableManager;
	private final Map<Integer, WorldServer> worlds = new TreeMap<>();

	public MinecraftServer(File worldDirectory) {
		this(worldDirectory, 0L);
	}

	public MinecraftServer(File worldDirectory, long seed) {
		this.worldDirectory = worldDirectory;
		this.seed = seed;
		this.saveHandler = new SaveHandler(worldDirectory);
		this.lootTableManager = new LootTableManager(new File(new File(worldDirectory, "data"), "loot_tables"));
	}

	public WorldServer func_71218_a(int dimension) {
		return worlds.computeIfAbsent(dimension, d -> new WorldServer(this, d));
	}

	public File getWorldDirectory() { return worldDirectory; }
	public long getSeed() { return seed; }
	public ISaveHandler getSaveHandler() { return saveHandler; }
	public LootTableManager getLootTableManager() { return lootTableManager; }

	/** Stand-in: ticks every world made so far. */
	public void tick() {
		for (WorldServer w : worlds.values().toArray(new WorldServer[0])) w.tick();
	}
}
