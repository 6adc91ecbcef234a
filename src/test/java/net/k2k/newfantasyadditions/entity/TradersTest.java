package net.k2k.newfantasyadditions.entity;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.k2k.newfantasyadditions.ModHost;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.util.EnumHand;
import net.minecraft.village.MerchantRecipe;
import net.minecraft.village.MerchantRecipeList;
import net.minecraft.world.WorldServer;

class TradersTest {
	static {
		ModHost.load();
	}

	/**
	 * Right-clicks the trader and checks the open trade list: its size, an item it sells and the armour piece it sells last;
	 * then sells out a trade and checks that it restocks.
	 */
	static void trades(String name, String shownName, int count, Item sold, Item last) {
		WorldServer world = ModHost.floorWorld();
		EntityPlayerMP player = ModHost.player(world, 0.5, 64, 0.5);
		EntityVillager trader = ModHost.spawn(world, name, 1.5, 64, 0.5);
		player.interactOn(trader, EnumHand.MAIN_HAND);
		assertSame(trader, player.getTradingMerchant());
		assertEquals(shownName, trader.func_145748_c_().getUnformattedText());
		MerchantRecipeList list = player.getTradingMerchant().func_70934_b(player);
		assertEquals(count, list.size());
		// Every trade pays and sells a real item: the coins, foods and nuggets are registered by the mod.
		assertTrue(list.stream().noneMatch(r -> r.getItemToBuy().func_190926_b() || r.getItemToSell().func_190926_b()));
		assertTrue(list.stream().anyMatch(r -> r.getItemToSell().func_77973_b() == sold));
		assertSame(last, list.get(count - 1).getItemToSell().func_77973_b());
		assertSame(list, trader.func_70934_b(new EntityPlayerMP(world, "Alex")));
		// A sold-out trade reopens 40 ticks after the customer leaves.
		MerchantRecipe first = list.get(0);
		while (!first.func_82784_g())
			trader.func_70933_a(first);
		trader.setCustomer(null);
		ModHost.tick(world, 40);
		assertFalse(first.func_82784_g());
	}

	@Test
	void elfTraderOffersItsTrades() {
		trades("elf_trader", "Elf", 15, Items.field_151114_aO, Items.field_151021_T);
	}

	@Test
	void dwarfMinerOffersItsTrades() {
		trades("dwarf_miner", "Dwarf Miner", 18, Items.field_151045_i, Items.field_151028_Y);
	}
}
