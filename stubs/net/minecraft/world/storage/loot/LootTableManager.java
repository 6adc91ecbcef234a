// Plain stand-in for Minecraft 1.12.2's net.minecraft.world.storage.loot.LootTableManager (not the real class).
package net.minecraft.world.storage.loot;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.BiPredicate;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;

/**
 * Loads a table from the world folder's data/loot_tables/<domain>/<path>.json, else from
 * /assets/<domain>/loot_tables/<path>.json on the class path; a missing or broken table is the empty table.
 * Understands pools (rolls, bonus_rolls, conditions), entries item/loot_table/empty (weight, quality), the
 * functions set_count and set_data, and the conditions random_chance, random_chance_with_looting, killed_by_player.
 */
public class LootTableManager {
	private final File baseFolder;
	private final Map<ResourceLocation, LootTable> registeredLootTables = new HashMap<>();

	public LootTableManager(File baseFolder) {
		this.baseFolder = baseFolder;
	}

	public LootTable func_186521_a(ResourceLocation id) {
		LootTable table = registeredLootTables.get(id);
		if (table == null) {
			table = load(id);
			registeredLootTables.put(id, table);
		}
		return table;
	}

	private LootTable load(ResourceLocation id) {
		String json = null;
		try {
			File file = baseFolder == null ? null : new File(new File(baseFolder, id.getResourceDomain()), id.func_110623_a() + ".json");
			if (file != null && file.isFile()) {
				json = Files.readString(file.toPath(), StandardCharsets.UTF_8);
			} else {
				try (InputStream in = LootTableManager.class.getResourceAsStream("/assets/" + id.getResourceDomain() + "/loot_tables/" + id.func_110623_a() + ".json")) {
					if (in != null) json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
				}
			}
			return json == null ? LootTable.field_186464_a : parseTable(JsonParser.parseString(json).getAsJsonObject());
		} catch (IOException | RuntimeException e) {
			System.err.println("Couldn't load loot table " + id + ": " + e);
			return LootTable.field_186464_a;
		}
	}

	private static LootTable parseTable(JsonObject o) {
		List<LootPool> pools = new ArrayList<>();
		for (JsonElement p : array(o, "pools")) pools.add(parsePool(p.getAsJsonObject()));
		return new LootTable(pools.toArray(new LootPool[0]));
	}

	private static LootPool parsePool(JsonObject o) {
		List<LootEntry> entries = new ArrayList<>();
		for (JsonElement e : array(o, "entries")) entries.add(parseEntry(e.getAsJsonObject()));
		// A pool without "rolls" rolls zero times here, where vanilla rejects it as malformed; a
		// pool without "name" gets null here, where Forge names vanilla pools "main" or pool plus
		// its index and rejects unnamed pools in other tables.
		return new LootPool(entries, conditions(o), RandomValueRange.parse(o.get("rolls")), RandomValueRange.parse(o.get("bonus_rolls")),
				o.has("name") ? o.get("name").getAsString() : null);
	}

	private static LootEntry parseEntry(JsonObject o) {
		String type = o.get("type").getAsString();
		int weight = o.has("weight") ? o.get("weight").getAsInt() : 1;
		int quality = o.has("quality") ? o.get("quality").getAsInt() : 0;
		List<BiPredicate<Random, LootContext>> conditions = conditions(o);
		switch (type) {
			case "empty":
				return new LootEntry(null, null, weight, quality, List.of(), conditions);
			case "loot_table":
				return new LootEntry(null, new ResourceLocation(o.get("name").getAsString()), weight, quality, List.of(), conditions);
			case "item":
				String name = o.get("name").getAsString();
				Item item = Item.field_150901_e.func_82594_a(new ResourceLocation(name));
				if (item == null) throw new JsonParseException("Expected name to be an item, was unknown string '" + name + "'");
				List<LootEntry.Function> functions = new ArrayList<>();
				for (JsonElement f : array(o, "functions")) functions.add(parseFunction(f.getAsJsonObject()));
				return new LootEntry(item, null, weight, quality, functions, conditions);
			default:
				throw new JsonParseException("Unknown loot entry type '" + type + "'");
		}
	}

	private static LootEntry.Function parseFunction(JsonObject o) {
		String name = new ResourceLocation(o.get("function").getAsString()).func_110623_a();
		List<BiPredicate<Random, LootContext>> conditions = conditions(o);
		LootEntry.Function f;
		switch (name) {
			case "set_count": {
				RandomValueRange count = RandomValueRange.parse(o.get("count"));
				f = (stack, rand, ctx) -> {
					stack.setCount(count.generateInt(rand));
					return stack;
				};
				break;
			}
			case "set_data": {
				RandomValueRange data = RandomValueRange.parse(o.get("data"));
				f = (stack, rand, ctx) -> {
					stack.setItemDamage(data.generateInt(rand));
					return stack;
				};
				break;
			}
			default:
				throw new JsonParseException("Unknown function '" + name + "'");
		}
		return (stack, rand, ctx) -> {
			for (BiPredicate<Random, LootContext> c : conditions) if (!c.test(rand, ctx)) return stack;
			return f.apply(stack, rand, ctx);
		};
	}

	private static List<BiPredicate<Random, LootContext>> conditions(JsonObject o) {
		List<BiPredicate<Random, LootContext>> list = new ArrayList<>();
		for (JsonElement e : array(o, "conditions")) {
			JsonObject c = e.getAsJsonObject();
			String name = new ResourceLocation(c.get("condition").getAsString()).func_110623_a();
			switch (name) {
				// Here random_chance_with_looting ignores looting_multiplier and acts as a plain
				// chance; vanilla adds the multiplier times the looting level to the chance.
				case "random_chance", "random_chance_with_looting" -> {
					float chance = c.get("chance").getAsFloat();
					list.add((rand, ctx) -> rand.nextFloat() < chance);
				}
				case "killed_by_player" -> {
					boolean inverse = c.has("inverse") && c.get("inverse").getAsBoolean();
					list.add((rand, ctx) -> (ctx.getKillerPlayer() != null) != inverse);
				}
				// Only these three conditions, and set_count and set_data as functions, are known
				// here; any other name, though valid in vanilla, throws, and load then turns the
				// whole table into the empty table.
				default -> throw new JsonParseException("Unknown condition '" + name + "'");
			}
		}
		return list;
	}

	private static JsonArray array(JsonObject o, String key) {
		return o.has(key) ? o.getAsJsonArray(key) : new JsonArray();
	}
}
