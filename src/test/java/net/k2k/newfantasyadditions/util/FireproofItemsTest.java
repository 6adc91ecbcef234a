/*
 * Checks which dropped items survive lava. Three listed items must outlast 40 ticks in lava while
 * an iron ingot is destroyed. Every mod item whose tooltip shows the fireproof line must also be
 * fireproof as a dropped entity. drop spawns each stack at y 64.2, inside the block at y 64 where
 * the first test places lava.
 */
package net.k2k.newfantasyadditions.util;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.k2k.newfantasyadditions.ModHost;
import net.k2k.newfantasyadditions.item.ItemCincinnasiteRubyBattleAxe;
import net.k2k.newfantasyadditions.item.ItemCincinnasiteRubyHalberd;
import net.k2k.newfantasyadditions.item.ItemObsidianIngot;
import net.minecraft.block.Block;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

class FireproofItemsTest {
	static {
		ModHost.load();
	}

	static EntityItem drop(World world, Item item, double x) {
		EntityItem drop = new EntityItem(world, x, 64.2, 0.5, new ItemStack(item));
		world.func_72838_d(drop);
		return drop;
	}

	@Test
	void listedDropsSurviveLavaOthersBurn() {
		WorldServer world = ModHost.floorWorld();
		world.func_175656_a(new BlockPos(0, 64, 0), Block.func_149684_b("lava").func_176223_P());
		List<EntityItem> safe = new ArrayList<>();
		for (Item item : new Item[] {ItemObsidianIngot.block, ItemCincinnasiteRubyBattleAxe.block, ItemCincinnasiteRubyHalberd.block})
			safe.add(drop(world, item, 0.5));
		EntityItem iron = drop(world, Item.func_111206_d("iron_ingot"), 0.5);
		// Forty ticks is long enough for the iron ingot in the same lava to be destroyed, so the
		// listed items surviving shows they resist it.
		ModHost.tick(world, 40);
		for (EntityItem e : safe)
			assertFalse(e.field_70128_L, e.func_92059_d() + " survives");
		assertTrue(iron.field_70128_L);
	}

	@Test
	void everyItemWhoseTooltipSaysFireproofIsFireproofWhenDropped() {
		WorldServer world = ModHost.floorWorld();
		// The translated text is matched, not the key, so the check uses the exact line the
		// tooltip shows.
		String fireproof = I18n.func_74838_a("tooltip.new_fantasy_additions.fireproof_short");
		int seen = 0;
		// Only items in the new_fantasy_additions domain are checked; everything else in the
		// registry is skipped.
		for (Item item : Item.field_150901_e) {
			if (!"new_fantasy_additions".equals(item.getRegistryName().getResourceDomain()))
				continue;
			List<String> tooltip = new ArrayList<>();
			// The shift state is reset before each item, so no tooltip depends on a state left
			// behind by the previous item.
			GuiScreen.setShiftKeyDown(false);
			item.func_77624_a(new ItemStack(item), world, tooltip, ITooltipFlag.TooltipFlags.NORMAL);
			if (tooltip.contains(fireproof)) {
				seen++;
				// Each item is dropped into the same world but only its fireproof flag is read, so
				// no lava is needed here.
				assertTrue(drop(world, item, 0.5).func_190530_aW(), item + " says fireproof");
			}
		}
		// Requiring more than 40 matches keeps the test from passing with nothing checked, for
		// instance if the tooltip line stopped appearing.
		assertTrue(seen > 40);
	}
}
