// Plain stand-in for Minecraft 1.12.2's net.minecraft.world.biome.Biome (not the real class).
package net.minecraft.world.biome;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.RegistryNamespaced;
import net.minecraftforge.registries.IForgeRegistryEntry;

/**
 * Holds only the name, temperature, rainfall and snow flag, while vanilla's Biome also carries
 * base height and variation, water colour, surface blocks, a decorator and spawn lists.
 */
public class Biome extends IForgeRegistryEntry.Impl<Biome> {
	public static final RegistryNamespaced<ResourceLocation, Biome> field_185377_q = new RegistryNamespaced<>();
	private final String biomeName;
	private final float temperature, rainfall;
	private final boolean enableSnow;

	public Biome(Biome.BiomeProperties properties) {
		biomeName = properties.biomeName;
		temperature = properties.temperature;
		rainfall = properties.rainfall;
		enableSnow = properties.enableSnow;
	}

	@Override
	public String toString() {
		return "Biome{" + field_185377_q.func_177774_c(this) + "}";
	}

	/** Registers the vanilla biomes the stand-in uses, with their vanilla ids and names (called once by Bootstrap). */
	public static void registerBiomes() {
		// Only a subset of the vanilla ids is registered here; ids such as 10, 11, 13 to 15 and
		// most mutated ones stay unregistered, though vanilla registers them all.
		register(0, "ocean", "Ocean", 0.5F, 0.5F, false);
		register(1, "plains", "Plains", 0.8F, 0.4F, false);
		register(2, "desert", "Desert", 2.0F, 0.0F, false);
		register(3, "extreme_hills", "Extreme Hills", 0.2F, 0.3F, false);
		register(4, "forest", "Forest", 0.7F, 0.8F, false);
		register(5, "taiga", "Taiga", 0.25F, 0.8F, false);
		register(6, "swampland", "Swampland", 0.8F, 0.9F, false);
		register(7, "river", "River", 0.5F, 0.5F, false);
		register(8, "hell", "Hell", 2.0F, 0.0F, false);
		register(9, "sky", "The End", 0.5F, 0.5F, false);
		register(12, "ice_flats", "Ice Plains", 0.0F, 0.5F, true);
		register(16, "beaches", "Beach", 0.8F, 0.4F, false);
		register(17, "desert_hills", "DesertHills", 2.0F, 0.0F, false);
		register(21, "jungle", "Jungle", 0.95F, 0.9F, false);
		register(27, "birch_forest", "Birch Forest", 0.6F, 0.6F, false);
		register(28, "birch_forest_hills", "Birch Forest Hills", 0.6F, 0.6F, false);
		register(29, "roofed_forest", "Roofed Forest", 0.7F, 0.8F, false);
		register(30, "taiga_cold", "Cold Taiga", -0.5F, 0.4F, true);
		register(35, "savanna", "Savanna", 1.2F, 0.0F, false);
		register(37, "mesa", "Mesa", 2.0F, 0.0F, false);
		register(132, "mutated_forest", "Flower Forest", 0.7F, 0.8F, false);
		register(155, "mutated_birch_forest", "Birch Forest M", 0.6F, 0.6F, false);
		register(156, "mutated_birch_forest_hills", "Birch Forest Hills M", 0.6F, 0.6F, false);
	}

	private static void register(int id, String name, String displayName, float temperature, float rainfall, boolean snow) {
		Biome.BiomeProperties p = new Biome.BiomeProperties(displayName).setTemperature(temperature).setRainfall(rainfall);
		if (snow) p.setSnowEnabled();
		Biome biome = new Biome(p);
		biome.setRegistryName(new ResourceLocation(name));
		field_185377_q.func_177775_a(id, new ResourceLocation(name), biome);
	}

	public static class BiomeProperties {
		private final String biomeName;
		private float temperature = 0.5F, rainfall = 0.5F;
		private boolean enableSnow;

		public BiomeProperties(String name) {
			biomeName = name;
		}

		public Biome.BiomeProperties setTemperature(float v) { temperature = v; return this; }
		public Biome.BiomeProperties setRainfall(float v) { rainfall = v; return this; }
		public Biome.BiomeProperties setSnowEnabled() { enableSnow = true; return this; }
	}
}
