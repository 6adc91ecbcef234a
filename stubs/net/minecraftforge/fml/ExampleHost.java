// Plain stand-in example host for the Minecraft 1.12.2 / Forge stand-in (not a real Forge class).
package net.minecraftforge.fml;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

import com.gildedgames.the_aether.api.enchantments.AetherEnchantment;

import electroblob.wizardry.spell.Spell;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.registries.IForgeRegistry;

// Loads the mod as a server host does, builds the overworld and prints what the mod registered.
public class ExampleHost {
	private static final String MODID = "new_fantasy_additions";

	public static void main(String[] args) throws IOException {
		File dir = args.length > 0 ? new File(args[0]) : Files.createTempDirectory("nfa-host").toFile();
		Loader.load(dir, Side.SERVER);
		WorldServer world = new MinecraftServer(dir).func_71218_a(0);
		System.out.println("Game directory " + dir + ", world of dimension " + world.field_73011_w.getDimension() + " built");
		print("blocks", ForgeRegistries.BLOCKS, MODID);
		print("items", ForgeRegistries.ITEMS, MODID);
		print("entities", ForgeRegistries.ENTITIES, MODID);
		print("sounds", ForgeRegistries.SOUND_EVENTS, MODID);
		print("potions", ForgeRegistries.POTIONS, MODID);
		print("spells", Spell.registry, MODID);
		print("aether enchantments", AetherEnchantment.REGISTRY, null);
	}

	private static void print(String what, IForgeRegistry<?> registry, String domain) {
		List<String> names = registry.getKeys().stream().filter(k -> domain == null || k.getResourceDomain().equals(domain))
				.map(Object::toString).sorted().collect(Collectors.toList());
		System.out.println(what + ": " + names.size());
		for (String name : names)
			System.out.println("  " + name);
	}
}
