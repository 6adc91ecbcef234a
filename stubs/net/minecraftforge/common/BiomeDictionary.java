// Plain stand-in for Forge's net.minecraftforge.common.BiomeDictionary (not the real class).
package net.minecraftforge.common;

import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.util.ResourceLocation;
import net.minecraft.world.biome.Biome;

public class BiomeDictionary {
	public static final class Type {
		private static final Map<String, Type> BY_NAME = new HashMap<>();

		public static final Type HOT = get("HOT");
		public static final Type COLD = get("COLD");
		public static final Type SPARSE = get("SPARSE");
		public static final Type DENSE = get("DENSE");
		public static final Type WET = get("WET");
		public static final Type DRY = get("DRY");
		public static final Type SAVANNA = get("SAVANNA");
		public static final Type CONIFEROUS = get("CONIFEROUS");
		public static final Type JUNGLE = get("JUNGLE");
		public static final Type SPOOKY = get("SPOOKY");
		public static final Type DEAD = get("DEAD");
		public static final Type LUSH = get("LUSH");
		public static final Type NETHER = get("NETHER");
		public static final Type END = get("END");
		public static final Type MUSHROOM = get("MUSHROOM");
		public static final Type MAGICAL = get("MAGICAL");
		public static final Type RARE = get("RARE");
		public static final Type OCEAN = get("OCEAN");
		public static final Type RIVER = get("RIVER");
		public static final Type WATER = get("WATER");
		public static final Type MESA = get("MESA");
		public static final Type FOREST = get("FOREST");
		public static final Type PLAINS = get("PLAINS");
		public static final Type MOUNTAIN = get("MOUNTAIN");
		public static final Type HILLS = get("HILLS");
		public static final Type SWAMP = get("SWAMP");
		public static final Type SANDY = get("SANDY");
		public static final Type SNOWY = get("SNOWY");
		public static final Type WASTELAND = get("WASTELAND");
		public static final Type BEACH = get("BEACH");
		public static final Type VOID = get("VOID");

		private final String name;

		private Type(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}

		@Override
		public String toString() {
			return name;
		}

		public static Type getType(String name) {
			return get(name.toUpperCase());
		}

		private static Type get(String name) {
			return BY_NAME.computeIfAbsent(name, Type::new);
		}
	}

	private static final Map<Biome, Set<Type>> TYPES = new IdentityHashMap<>();

	/**
	 * No parent types are added here: in Forge, tagging a biome OCEAN or RIVER also tags it WATER,
	 * and Forge rejects tagging an unregistered biome; this stub does neither.
	 */
	public static void addTypes(Biome biome, Type... types) {
		Set<Type> set = TYPES.computeIfAbsent(biome, b -> new LinkedHashSet<>());
		Collections.addAll(set, types);
	}

	/**
	 * A biome that was never tagged gives an empty set here, where Forge first tags it by a best
	 * guess from its properties and logs a warning.
	 */
	public static Set<Type> getTypes(Biome biome) {
		Set<Type> set = TYPES.get(biome);
		return set == null ? Collections.emptySet() : Collections.unmodifiableSet(set);
	}

	public static boolean hasType(Biome biome, Type type) {
		return getTypes(biome).contains(type);
	}

	// Forge's tags for the vanilla biomes (by registry name); those not registered are skipped.
	private static final String[] VANILLA = {
			"ocean=OCEAN", "plains=PLAINS", "desert=HOT,DRY,SANDY", "extreme_hills=MOUNTAIN,HILLS", "forest=FOREST",
			"taiga=COLD,CONIFEROUS,FOREST", "swampland=WET,SWAMP", "river=RIVER", "hell=HOT,DRY,NETHER", "sky=COLD,DRY,END",
			"frozen_ocean=COLD,OCEAN,SNOWY", "frozen_river=COLD,RIVER,SNOWY", "ice_flats=COLD,SNOWY,WASTELAND",
			"ice_mountains=COLD,SNOWY,MOUNTAIN", "mushroom_island=MUSHROOM,RARE", "mushroom_island_shore=MUSHROOM,BEACH,RARE",
			"beaches=BEACH", "desert_hills=HOT,DRY,SANDY,HILLS", "forest_hills=FOREST,HILLS", "taiga_hills=COLD,CONIFEROUS,FOREST,HILLS",
			"smaller_extreme_hills=MOUNTAIN", "jungle=HOT,WET,DENSE,JUNGLE", "jungle_hills=HOT,WET,DENSE,JUNGLE,HILLS",
			"jungle_edge=HOT,WET,JUNGLE,FOREST", "deep_ocean=OCEAN", "stone_beach=BEACH", "cold_beach=COLD,BEACH,SNOWY",
			"birch_forest=FOREST", "birch_forest_hills=FOREST,HILLS", "roofed_forest=SPOOKY,DENSE,FOREST",
			"taiga_cold=COLD,CONIFEROUS,FOREST,SNOWY", "taiga_cold_hills=COLD,CONIFEROUS,FOREST,SNOWY,HILLS",
			"redwood_taiga=COLD,CONIFEROUS,FOREST", "redwood_taiga_hills=COLD,CONIFEROUS,FOREST,HILLS",
			"extreme_hills_with_trees=MOUNTAIN,FOREST,SPARSE", "savanna=HOT,SAVANNA,PLAINS,SPARSE",
			"savanna_rock=HOT,SAVANNA,PLAINS,SPARSE", "mesa=MESA,SANDY,DRY", "mesa_rock=MESA,SANDY,DRY,SPARSE",
			"mesa_clear_rock=MESA,SANDY,DRY", "void=VOID", "mutated_plains=PLAINS,RARE", "mutated_desert=HOT,DRY,SANDY,RARE",
			"mutated_forest=FOREST,DENSE,HILLS,RARE", "mutated_birch_forest=FOREST,DENSE,HILLS,RARE",
			"mutated_birch_forest_hills=FOREST,DENSE,MOUNTAIN,RARE", "mutated_swampland=WET,SWAMP,HILLS,RARE",
			"mutated_savanna=HOT,SAVANNA,PLAINS,SPARSE,HILLS,RARE", "mutated_mesa=HOT,DRY,SPARSE,MOUNTAIN,RARE"};

	// Called once by Bootstrap after the vanilla biomes are registered.
	public static void registerVanillaBiomes() {
		for (String entry : VANILLA) {
			String[] parts = entry.split("=");
			Biome biome = Biome.field_185377_q.func_82594_a(new ResourceLocation(parts[0]));
			if (biome == null)
				continue;
			for (String t : parts[1].split(","))
				addTypes(biome, Type.getType(t));
		}
	}
}
