// Plain stand-in for Minecraft 1.12.2's net.minecraft.init.Bootstrap (not the real class).
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.EntityList;
import net.minecraft.item.Item;
import net.minecraft.potion.Potion;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.common.BiomeDictionary;
import net.minecraftforge.oredict.OreDictionary;

public class Bootstrap {
	private static boolean alreadyRegistered;

	// Registers the vanilla objects once (later calls do nothing), then Forge's vanilla biome tags and ores.
	public static synchronized void register() {
		if (alreadyRegistered)
			return;
		alreadyRegistered = true;
		Block.registerBlocks();
		Biome.registerBiomes();
		Item.registerItems();
		SoundEvent.registerSounds();
		Potion.registerPotions();
		Enchantment.registerEnchantments();
		EntityList.init();
		BiomeDictionary.registerVanillaBiomes();
		OreDictionary.initVanillaEntries();
	}
}
