// Plain stand-in for Forge's net.minecraftforge.fml.common.registry.EntityRegistry (not the real class).
package net.minecraftforge.fml.common.registry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;


import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.world.biome.Biome;

public class EntityRegistry {
	// Stand-in only: one natural-spawn entry, as Biome.SpawnListEntry holds it.
	public static final class SpawnEntry {
		public final Class<? extends EntityLiving> entityClass;
		public final int weight;
		public final int minGroupCount;
		public final int maxGroupCount;

		SpawnEntry(Class<? extends EntityLiving> entityClass, int weight, int min, int max) {
			this.entityClass = entityClass;
			this.weight = weight;
			this.minGroupCount = min;
			this.maxGroupCount = max;
		}
	}

	private static final Map<Biome, Map<EnumCreatureType, List<SpawnEntry>>> SPAWNS = new HashMap<>();

	// Adds (or re-weights) the spawn entry of that class in each biome's list for the creature type.
	public static void addSpawn(Class<? extends EntityLiving> entityClass, int weightedProb, int min, int max, EnumCreatureType typeOfCreature, Biome... biomes) {
		for (Biome biome : biomes) {
			List<SpawnEntry> list = SPAWNS.computeIfAbsent(biome, b -> new HashMap<>()).computeIfAbsent(typeOfCreature, t -> new ArrayList<>());
			list.removeIf(e -> e.entityClass == entityClass);
			list.add(new SpawnEntry(entityClass, weightedProb, min, max));
		}
	}

	// Stand-in only: the spawn entries added for that biome and creature type.
	public static List<SpawnEntry> getSpawns(Biome biome, EnumCreatureType type) {
		Map<EnumCreatureType, List<SpawnEntry>> m = SPAWNS.get(biome);
		List<SpawnEntry> list = m == null ? null : m.get(type);
		return list == null ? Collections.emptyList() : Collections.unmodifiableList(list);
	}

}
