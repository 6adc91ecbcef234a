/*
 * Checks that the bauble items report the slot types the tests pair them with, and that the dwarf
 * belt and deflector ring put their effects on a player only while worn and under the conditions
 * the tests name. The static block loads ModHost once, before any test runs. Each test builds its
 * own world and player through ModHost and gets the player's bauble handler. It equips an item by
 * writing a stack into a slot index, advances the world by ticks and then reads the effects back
 * from the player.
 */
package net.k2k.newfantasyadditions.item.baubles;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import baubles.api.BaubleType;
import baubles.api.BaublesApi;
import baubles.api.IBauble;
import baubles.api.cap.IBaublesItemHandler;
import net.k2k.newfantasyadditions.ModHost;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.MobEffects;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import org.junit.jupiter.api.Test;

class BaublesTest {
	static {
		ModHost.load();
	}

	@Test
	void baublesFitTheirSlots() {
		// The two arrays are paired by index, so item i must report type i; an added item needs
		// its type at the same position.
		Item[] items = {ItemPendantOfUndead.block, ItemDeflectorRing.block, ItemDwarfBelt.block, ItemCapeOfConjuring.block};
		BaubleType[] types = {BaubleType.AMULET, BaubleType.RING, BaubleType.BELT, BaubleType.BODY};
		for (int i = 0; i < items.length; i++)
			assertEquals(types[i], ((IBauble) items[i]).getBaubleType(new ItemStack(items[i])));
	}

	@Test
	void dwarfBeltGivesNightVisionUndergroundOnly() {
		WorldServer world = ModHost.floorWorld();
		// One block at y 66 over the player's column gives the cover the belt reacts to; the later
		// move to x 5.5 takes the player out from under it.
		ModHost.fill(world, new BlockPos(0, 66, 0), new BlockPos(0, 66, 0), Blocks.field_150348_b);
		EntityPlayerMP player = ModHost.player(world, 0.5, 64, 0.5);
		IBaublesItemHandler baubles = BaublesApi.getBaublesHandler(player);
		// The belt goes into slot 3, here and for the client player below; the ring test uses slot
		// 1.
		baubles.setStackInSlot(3, new ItemStack(ItemDwarfBelt.block));
		ModHost.tick(world, 1);
		// One tick after equipping, the effect on the player reports 300 as its remaining
		// duration.
		assertEquals(300, player.func_70660_b(MobEffects.field_76439_r).func_76459_b());
		player.func_70107_b(5.5, 64, 0.5);
		ModHost.tick(world, 1);
		assertFalse(player.func_70644_a(MobEffects.field_76439_r), "open sky");
		player.func_70107_b(0.5, 64, 0.5);
		ModHost.tick(world, 1);
		// No tick runs between removing the belt and the check, so taking the belt off must clear
		// the effect by itself.
		baubles.setStackInSlot(3, ItemStack.field_190927_a);
		assertFalse(player.func_70644_a(MobEffects.field_76439_r), "taken off");
		// The same setup in a client world must leave the player without the effect, so the belt
		// acts only on the server side.
		WorldClient client = new WorldClient(0);
		ModHost.fill(client, new BlockPos(0, 66, 0), new BlockPos(0, 66, 0), Blocks.field_150348_b);
		EntityPlayerMP onClient = ModHost.player(client, 0.5, 64, 0.5);
		BaublesApi.getBaublesHandler(onClient).setStackInSlot(3, new ItemStack(ItemDwarfBelt.block));
		ModHost.tick(client, 1);
		assertFalse(onClient.func_70644_a(MobEffects.field_76439_r), "client side");
	}

	@Test
	void deflectorRingWardsOnlyWhereTheWardExists() {
		WorldServer world = ModHost.floorWorld();
		EntityPlayerMP player = ModHost.player(world, 0.5, 64, 0.5);
		IBaublesItemHandler baubles = BaublesApi.getBaublesHandler(player);
		baubles.setStackInSlot(1, new ItemStack(ItemDeflectorRing.block));
		ModHost.tick(world, 1);
		// Nothing is registered yet under the ancientspellcraft projectile_ward name, so wearing
		// the ring yields no effect at all.
		assertTrue(player.getActivePotionEffects().isEmpty());
		// An empty potion is registered under that name during the test; on the next tick the ring
		// finds it and applies it for 160.
		Potion ward = new Potion(false, 0) {
		}.setRegistryName("ancientspellcraft", "projectile_ward");
		ForgeRegistries.POTIONS.register(ward);
		ModHost.tick(world, 1);
		assertEquals(160, player.func_70660_b(ward).func_76459_b());
		baubles.setStackInSlot(1, ItemStack.field_190927_a);
		assertFalse(player.func_70644_a(ward));
	}
}
