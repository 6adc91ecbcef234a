package net.k2k.newfantasyadditions.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.k2k.newfantasyadditions.ModHost;
import net.k2k.newfantasyadditions.item.ItemBrassGreatsword;
import net.k2k.newfantasyadditions.item.ItemBrassHammer;
import net.k2k.newfantasyadditions.item.ItemBrassScythe;
import net.k2k.newfantasyadditions.item.ItemBrassSpear;
import net.k2k.newfantasyadditions.item.ItemBrassSword;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import org.junit.jupiter.api.Test;

class SweepAndReachTest {
	static {
		ModHost.load();
	}

	private static EntityVillager villager(World world, double x, double z) {
		EntityVillager villager = new EntityVillager(world);
		villager.func_70107_b(x, 64, z);
		world.func_72838_d(villager);
		return villager;
	}

	/** A grounded player at the origin facing +z, holding the item, with a target ahead and a bystander beside. */
	private static float bystanderHealthAfterHit(Item item, boolean jumping) {
		WorldServer world = ModHost.floorWorld();
		EntityPlayerMP player = ModHost.player(world, 0.5, 64, 0.5);
		ModHost.tick(world, 3);
		if (jumping)
			player.field_70122_E = false;
		EntityVillager target = villager(world, 0.5, 2.0);
		EntityVillager bystander = villager(world, 1.7, 1.0);
		player.setHeldItem(EnumHand.MAIN_HAND, new ItemStack(item));
		player.func_71059_n(target);
		return bystander.func_110143_aJ();
	}

	@Test
	void greatswordAndScytheHitsSweepTheMobsWithinReach() {
		// Attack attribute: 1 + 9 for the brass greatsword (x 0.75), 1 + 7 for the brass scythe (x 1.0).
		assertEquals(20 - 7.5F, bystanderHealthAfterHit(ItemBrassGreatsword.block, false));
		assertEquals(20 - 8F, bystanderHealthAfterHit(ItemBrassScythe.block, false));
	}

	@Test
	void unlistedItemsAndAirborneHitsDoNotSweep() {
		assertEquals(20F, bystanderHealthAfterHit(ItemBrassHammer.block, false));
		assertEquals(20F, bystanderHealthAfterHit(ItemBrassScythe.block, true));
	}

	/** The health the target keeps after the client's player swings at it from distance blocks away. */
	private static float targetHealthAfterSwing(ItemStack held, double distance) {
		WorldServer world = ModHost.floorWorld();
		EntityPlayerMP player = ModHost.player(world, 0.5, 64, 0.5);
		player.field_70177_z = 0; // facing +z, at the target
		EntityVillager target = villager(world, 0.5, 0.5 + distance);
		player.setHeldItem(EnumHand.MAIN_HAND, held);
		Minecraft.func_71410_x().player = player;
		Minecraft.func_71410_x().func_147116_af();
		return target.func_110143_aJ();
	}

	@Test
	void listedWeaponHitsATargetThreeToFourBlocksAwayOnce() {
		// The brass spear's attack attribute is 1 + 5; each hit wears it by 1.
		ItemStack spear = new ItemStack(ItemBrassSpear.block);
		assertEquals(20 - 6F, targetHealthAfterSwing(spear, 3.5));
		assertEquals(1, spear.getItemDamage());
	}

	@Test
	void extraReachNeedsAListedWeaponAndStopsAtFourBlocks() {
		assertEquals(20F, targetHealthAfterSwing(ItemStack.field_190927_a, 3.5));
		assertEquals(20F, targetHealthAfterSwing(new ItemStack(ItemBrassSword.block), 3.5));
		assertEquals(20F, targetHealthAfterSwing(new ItemStack(ItemBrassSpear.block), 4.5));
		// Within 3 blocks the plain swing hits, and the extra reach adds no second hit.
		ItemStack spear = new ItemStack(ItemBrassSpear.block);
		assertEquals(20 - 6F, targetHealthAfterSwing(spear, 2.5));
		assertEquals(1, spear.getItemDamage());
	}
}
