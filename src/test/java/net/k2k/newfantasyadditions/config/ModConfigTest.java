/*
 * Checks how ModConfig writes and reads the mod's config file. It covers the file made at first
 * start under ModHost.GAME_DIR, edited values read back and clamped, and the parsing of dragon
 * forge recipe lines. init wraps ModConfig.init in a pre-init event for a given directory. restore
 * points ModConfig back at the game's config directory after all tests, because the edit test
 * loads a temporary one.
 */
package net.k2k.newfantasyadditions.config;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;

import net.k2k.newfantasyadditions.ModHost;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.relauncher.Side;

class ModConfigTest {
	static {
		ModHost.load();
	}

	private static void init(File dir) {
		// Only dir changes between calls; side, mod id and the null argument stay fixed.
		ModConfig.init(new FMLPreInitializationEvent(Side.CLIENT, null, dir, "new_fantasy_additions"));
	}

	@AfterAll
	static void restore() {
		init(new File(ModHost.GAME_DIR, "config"));
	}

	@Test
	void firstStartWritesEveryCategoryWithDefaultsAndComments() throws IOException {
		// Reads the file written during loading, not one made by this test.
		String text = Files.readString(new File(ModHost.GAME_DIR, "config/new_fantasy_additions.cfg").toPath());
		for (String category : new String[] {"structure_generation", "dragon_forge", "block_damage", "nymph_settings",
				"mobs_class", "succubus_settings", "purifying_armor", "bug_fixes"})
			assertTrue(text.contains(category + " {"), category);
		assertTrue(text.contains("I:endTreeRarity=2"));
		assertTrue(text.contains("S:effectBlacklist <"));
		assertTrue(text.contains("# Generation frequency for Witch Hut"));
	}

	@Test
	void editedValuesAreReadBackClampedAndUnchangedFilesKept() throws IOException {
		// A fresh temporary directory, where the first init writes a default file to edit.
		File dir = Files.createTempDirectory("nfa-config").toFile();
		init(dir);
		File file = new File(dir, "new_fantasy_additions.cfg");
		// Each replace needs the exact default text to match. After reloading, 20000 reads back as
		// 10000 and -3 as 0.
		String text = Files.readString(file.toPath()).replace("I:endTreeRarity=2", "I:endTreeRarity=5")
				.replace("I:endFortRarity=90", "I:endFortRarity=20000").replace("I:witchHutRarity=600", "I:witchHutRarity=-3")
				.replace("minecraft:dragon_breath;new_fantasy_additions:ender_dragon_meat;new_fantasy_additions:ender_dragonsteel_ingot",
						"minecraft:blaze_powder;minecraft:beef;minecraft:gold_ingot");
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
		// This stamp shows whether the second init rewrites the file.
		file.setLastModified(1000000L);
		init(dir);
		assertEquals(5, ModConfig.endTreeRarity);
		assertEquals(10000, ModConfig.endFortRarity);
		assertEquals(0, ModConfig.witchHutRarity);
		assertEquals("minecraft:blaze_powder", ModConfig.getParsedRecipes().get(0).blood);
		assertEquals(1000000L, file.lastModified(), "a file with every key present is not rewritten");
	}

	@Test
	void parsedRecipesKeepOnlyLinesOfExactlyThreeFields() {
		String[] saved = ModConfig.dragonForgeRecipes;
		// Only "a;b;c" and "x;;z" are kept. "x;;z" keeps its empty middle field, which is read as
		// meat.
		ModConfig.dragonForgeRecipes = new String[] {"a;b;c", "a;b", "a;b;c;d", "a;b;", "x;;z"};
		try {
			List<ModConfig.DragonForgeRecipe> recipes = ModConfig.getParsedRecipes();
			assertEquals(2, recipes.size());
			assertEquals("c", recipes.get(0).result);
			assertEquals("", recipes.get(1).meat);
		} finally {
			// Puts back the shared static array so later tests see the configured recipes.
			ModConfig.dragonForgeRecipes = saved;
		}
	}
}
