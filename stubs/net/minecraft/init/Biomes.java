// Plain stand-in for Minecraft 1.12.2's net.minecraft.init.Biomes (not the real class).
package net.minecraft.init;

import net.minecraft.util.ResourceLocation;
import net.minecraft.world.biome.Biome;

/** Read from the biome registry once Bootstrap has registered the vanilla biomes, like vanilla. */
public class Biomes {
	public static final Biome field_76769_d = get("desert");
	public static final Biome field_76786_s = get("desert_hills");

	private static Biome get(String name) {
		Biome b = Biome.field_185377_q.func_82594_a(new ResourceLocation(name));
		if (b == null) throw new IllegalStateException("Accessed Biomes before Bootstrap registered " + name);
		return b;
	}
}
