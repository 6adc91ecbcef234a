/*
 * Checks that loading the mod through ModHost registers content and fills every ObjectHolder field
 * of every element. Also checks that the sound names the code looks up resolve.
 */
package net.k2k.newfantasyadditions;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;

import org.junit.jupiter.api.Test;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.common.registry.GameRegistry;

class ModLoadTest {
	static {
		// Forces ModHost's static initializer, which loads the mod once per JVM for all test
		// classes.
		ModHost.load();
	}

	private static ResourceLocation name(String path) {
		return new ResourceLocation("new_fantasy_additions", path);
	}

	@Test
	void registersBlocksItemsEntitiesAndFillsEveryHolder() throws IllegalAccessException {
		assertNotNull(ForgeRegistries.BLOCKS.getValue(name("steel_block")));
		assertNotNull(ForgeRegistries.ITEMS.getValue(name("steel_block")));
		assertNotNull(ForgeRegistries.ENTITIES.getValue(name("toad")));
		int holders = 0;
		for (ElementsNewFantasyAdditionsMod.ModElement element : NewFantasyAdditionsMod.instance.elements.getElements())
			for (Field field : element.getClass().getFields())
				if (field.isAnnotationPresent(GameRegistry.ObjectHolder.class)) {
					// get(null) works because the holders are static; the message names the
					// element and field that stayed null.
					assertNotNull(field.get(null), element.getClass().getSimpleName() + "." + field.getName());
					holders++;
				}
		// The lower bound keeps the test from passing with nothing checked, for example if no
		// element were returned.
		assertTrue(holders > 500, "holders filled: " + holders);
	}

	@Test
	void soundEventsResolveByTheNamesTheCodeLooksUp() {
		for (String sound : new String[] {"minion_summon", "nymph_ambient", "dark_paladint_hurt", "dwaft_hurt", "wyvern_fly"})
			assertNotNull(SoundEvent.field_187505_a.func_82594_a(name(sound)), sound);
		// Pins the exact names: the ones listed above are registered and dwarf_hurt is not, so
		// lookups must use the listed spellings.
		assertNull(SoundEvent.field_187505_a.func_82594_a(name("dwarf_hurt")));
	}
}
