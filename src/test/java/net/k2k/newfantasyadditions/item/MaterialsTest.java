/*
 * Checks the mod's materials, foods and keys: each is registered under new_fantasy_additions plus
 * its name, each material repairs the gear paired with it and not gear of another family, and each
 * food is used up by one right-click plus 32 ticks. ModHost is loaded once in the static
 * initialiser, and only the food test builds a world.
 */
package net.k2k.newfantasyadditions.item;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.k2k.newfantasyadditions.ModHost;
import net.k2k.newfantasyadditions.item.armor.ItemEnderDragon;
import net.k2k.newfantasyadditions.item.armor.ItemEnderDragonsteel;
import net.k2k.newfantasyadditions.item.armor.ItemHydra;
import net.k2k.newfantasyadditions.item.armor.ItemObsidian;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.world.WorldServer;

class MaterialsTest {
	static {
		ModHost.load();
	}

	@Test
	void materialsFoodAndKeysExistUnderTheirNames() {
		String[] names = {"ender_dragonsteel_ingot", "nether_amethyst_shard", "dark_paladin_key", "ender_dragon_scale", "hydra_scale",
				"raw_gravitite", "gravitite_ingot", "obsidian_ingot", "demonic_ingot", "demonic_shard", "phoenix_ingot", "phoenix_feather",
				"heart_of_fire", "netherite_shard", "nether_reed_handle", "nether_reed_pole", "mandrake", "magic_missile",
				"smaller_beholder_eye", "beholder_eye", "peach", "ender_dragon_meat", "enchanted_dragon_meat", "elixir", "enchanted_elixir",
				"lavender_elixir", "crimson_fish", "warped_fish", "glow_fish", "soul_fish", "blazing_fish", "volcanic_fish", "witherbone_fish"};
		for (String name : names)
			assertNotNull(Item.func_111206_d("new_fantasy_additions:" + name), name);
		// The lookup by name must return the very instance held in the static block field, not
		// just an equal item.
		assertSame(Item.func_111206_d("new_fantasy_additions:ender_dragonsteel_ingot"), ItemEnderDragonsteelIngot.block);
	}

	@Test
	void materialsRepairTheGearThatNamesThem() {
		Object[][] pairs = {
				{ItemEnderDragonsteelIngot.block, ItemEnderDragonsteelSword.block}, {ItemEnderDragonsteelIngot.block, ItemEnderDragonsteel.helmet},
				{ItemEnderDragonScale.block, ItemEnderDragon.helmet}, {ItemHydraScale.block, ItemHydra.helmet},
				{ItemObsidianIngot.block, ItemObsidianSword.block}, {ItemObsidianIngot.block, ItemObsidian.helmet},
				{ItemDemonicIngot.block, ItemDemonicSword.block}, {ItemPhoenixIngot.block, ItemPhoenixHammer.block},
				{ItemGravititeIngot.block, ItemGravititeRapier.block}};
		for (Object[] p : pairs) {
			Item gear = (Item) p[1];
			// func_82789_a is called on the gear with the gear's stack first and the material's
			// second; the message names both items when a pair fails.
			assertTrue(gear.func_82789_a(new ItemStack(gear), new ItemStack((Item) p[0])), p[0] + " repairs " + gear);
		}
		// Negative cases: a vanilla iron ingot does not serve the obsidian sword, and the obsidian
		// ingot does not serve the demonic sword.
		assertFalse(ItemObsidianSword.block.func_82789_a(new ItemStack(ItemObsidianSword.block), new ItemStack(Item.func_111206_d("iron_ingot"))));
		assertFalse(ItemDemonicSword.block.func_82789_a(new ItemStack(ItemDemonicSword.block), new ItemStack(ItemObsidianIngot.block)));
	}

	@Test
	void foodIsEaten() {
		Item[] food = {ItemPeach.block, ItemEnderDragonMeat.block, ItemEnchantedDragonMeat.block, ItemElixir.block, ItemEnchantedElixir.block,
				ItemLavenderElixir.block, ItemCrimsonFish.block, ItemWarpedFish.block, ItemGlowFish.block, ItemSoulFish.block,
				ItemBlazingFish.block, ItemVolcanicFish.block, ItemWitherboneFish.block};
		WorldServer world = ModHost.floorWorld();
		EntityPlayerMP player = ModHost.player(world, 0.5, 64, 0.5);
		// The same player eats each food in turn from a fresh stack of 2; one use plus 32 ticks
		// must take exactly one item, leaving 1.
		for (Item item : food) {
			assertTrue(item instanceof ItemFood, item + " is food");
			ItemStack stack = new ItemStack(item, 2);
			player.setHeldItem(EnumHand.MAIN_HAND, stack);
			stack.useItemRightClick(world, player, EnumHand.MAIN_HAND);
			ModHost.tick(world, 32);
			assertEquals(1, stack.func_190916_E(), item + " is eaten");
		}
	}
}
