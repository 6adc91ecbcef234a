/*
 * Checks the mod's tameable and trading mobs in ModHost worlds. It covers the trader imp bartering
 * shards, the nymph giving effects for flowers from a config list, the evil succubus charming
 * nearby mobs and being bound by the scroll into a friendly succubus, and the tamed harpy. hold
 * puts a stack in the main hand and returns that very stack, so a test can read its count after an
 * interaction. sitting and staysSeated tick the world until a pet's seated flag settles, because
 * that flag changes over ticks rather than at once.
 */
package net.k2k.newfantasyadditions.entity;

import static net.k2k.newfantasyadditions.ModHost.spawn;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.k2k.newfantasyadditions.ModHost;
import net.k2k.newfantasyadditions.block.BlockAzaleaFlower;
import net.k2k.newfantasyadditions.config.ModConfig;
import net.k2k.newfantasyadditions.item.ItemNetherAmethystShard;
import net.k2k.newfantasyadditions.item.ItemScrollOfBoundSouls;
import net.k2k.newfantasyadditions.item.ItemSmallerBeholderEye;
import net.k2k.newfantasyadditions.potion.PotionSuccubusCharm;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.init.MobEffects;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

class CompanionsTest {
	static {
		ModHost.load();
	}

	static long items(World world) {
		// Counts item entities anywhere in the world, whatever they hold.
		return world.field_72996_f.stream().filter(e -> e instanceof EntityItem).count();
	}

	static ItemStack hold(EntityPlayerMP player, Item item, int count) {
		// The returned stack is the one in the hand, so later count checks see it shrink.
		ItemStack stack = new ItemStack(item, count);
		player.setHeldItem(EnumHand.MAIN_HAND, stack);
		return stack;
	}

	/** Ticks until the pet's sitting state is as wanted (its sit task yields to running tasks of lower number). */
	static boolean sitting(World world, EntityTameable pet, boolean wanted) {
		// Gives up after 200 ticks and reports whether the wanted state was reached.
		for (int i = 0; i < 200 && pet.func_70906_o() != wanted; i++)
			ModHost.tick(world, 1);
		return pet.func_70906_o() == wanted;
	}

	/** Whether the seated pet stays seated for 600 ticks, however its idle tasks roll. */
	static boolean staysSeated(World world, EntityTameable pet) {
		// Stops early once the pet stands up; returns true only if it is still seated after 600
		// ticks.
		for (int i = 0; i < 600 && pet.func_70906_o(); i++)
			ModHost.tick(world, 1);
		return pet.func_70906_o();
	}

	@Test
	void impBartersAShardForImpTradeLoot() {
		WorldServer world = ModHost.floorWorld();
		// Both player and imp stand at negative x and z, so the drop-position check covers
		// coordinates below zero.
		EntityPlayerMP player = ModHost.player(world, -0.5, 64, -2.5);
		Entity imp = spawn(world, "trader_imp", -2.5, 64, -2.5);
		ItemStack shards = hold(player, ItemNetherAmethystShard.block, 3);
		player.interactOn(imp, EnumHand.MAIN_HAND);
		// A barter takes one of the three shards and leaves loot behind.
		assertEquals(2, shards.func_190916_E());
		assertTrue(items(world) > 0);
		// the loot lands in the imp's own block, also at negative coordinates
		assertTrue(world.field_72996_f.stream().filter(e -> e instanceof EntityItem).allMatch(e -> e.field_70165_t == -2.5 && e.field_70161_v == -2.5));
	}

	@Test
	void impIgnoresOtherItemsAndAShardInTheOffHand() {
		WorldServer world = ModHost.floorWorld();
		EntityPlayerMP player = ModHost.player(world, 0.5, 64, 0.5);
		Entity imp = spawn(world, "trader_imp", 2.5, 64, 0.5);
		ItemStack bone = hold(player, Items.field_151103_aS, 3);
		ItemStack offShard = new ItemStack(ItemNetherAmethystShard.block, 3);
		player.setHeldItem(EnumHand.OFF_HAND, offShard);
		// The click reports SUCCESS both with a bone in the main hand and with a shard held only
		// in the off hand, yet nothing is taken or dropped.
		assertEquals(EnumActionResult.SUCCESS, player.interactOn(imp, EnumHand.MAIN_HAND));
		assertEquals(EnumActionResult.SUCCESS, player.interactOn(imp, EnumHand.OFF_HAND));
		assertEquals(3, bone.func_190916_E());
		assertEquals(3, offShard.func_190916_E());
		assertEquals(0, items(world));
	}

	@Test
	void nymphGivesTheFlowersEffect() {
		WorldServer world = ModHost.floorWorld();
		EntityPlayerMP player = ModHost.player(world, 0.5, 64, 0.5);
		Entity nymph = spawn(world, "nymph", 1.5, 64, 0.5);
		ItemStack flowers = hold(player, Item.func_150898_a(BlockAzaleaFlower.block), 2);
		player.interactOn(nymph, EnumHand.MAIN_HAND);
		// One flower gives 600 ticks of the effect and is used up.
		assertEquals(600, player.func_70660_b(MobEffects.field_76428_l).func_76459_b());
		assertEquals(1, flowers.func_190916_E());
		// The nymph's ambient sound must appear in the test world's record of played sounds.
		SoundEvent ambient = SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("new_fantasy_additions:nymph_ambient"));
		assertTrue(world.playedSounds.stream().anyMatch(s -> s.sound() == ambient));
	}

	@Test
	void nymphSkipsUnlistedItemsAndBadEntries() {
		WorldServer world = ModHost.floorWorld();
		EntityPlayerMP player = ModHost.player(world, 0.5, 64, 0.5);
		Entity nymph = spawn(world, "nymph", 1.5, 64, 0.5);
		// An empty hand and then a bone both leave the player with no effects and the bones
		// untouched.
		player.interactOn(nymph, EnumHand.MAIN_HAND);
		ItemStack bone = hold(player, Items.field_151103_aS, 2);
		player.interactOn(nymph, EnumHand.MAIN_HAND);
		assertEquals(2, bone.func_190916_E());
		assertTrue(player.getActivePotionEffects().isEmpty());
		String[] saved = ModConfig.nymphFlowerEffects;
		// Three entries for the bone: one with a non-numeric duration, one with an unknown effect
		// and one valid. The first two add nothing, and the third applies at amplifier 1.
		ModConfig.nymphFlowerEffects = new String[] { "minecraft:bone:0;minecraft:speed;many;0", "minecraft:bone:0;minecraft:nothing;600;0",
				"minecraft:bone:0;minecraft:haste;300;1" };
		try {
			// In creative mode the bone count stays at 2 after the effect is given.
			player.field_71075_bZ.setCreative(true);
			player.interactOn(nymph, EnumHand.MAIN_HAND);
		} finally {
			// Restores the shared config array even if the click throws.
			ModConfig.nymphFlowerEffects = saved;
		}
		assertEquals(1, player.func_70660_b(MobEffects.field_76422_e).func_76458_c());
		assertNull(player.func_70660_b(MobEffects.field_76424_c));
		assertEquals(2, bone.func_190916_E());
	}

	/** Right-clicks the evil succubus with the scroll and returns the friendly succubus that replaced her. */
	static EntityFriendlySuccubus.EntityCustom bindSuccubus(WorldServer world, EntityPlayerMP player, Entity evil) {
		player.interactOn(evil, EnumHand.MAIN_HAND);
		// Takes the first friendly succubus in the world; get() throws if binding spawned none.
		return (EntityFriendlySuccubus.EntityCustom) world.field_72996_f.stream().filter(e -> e instanceof EntityFriendlySuccubus.EntityCustom).findFirst().get();
	}

	@Test
	void succubusCharmsWhenHurtAndTheScrollBindsHer() {
		WorldServer world = ModHost.floorWorld();
		EntityPlayerMP player = ModHost.player(world, 0.5, 64, 0.5);
		Entity evil = spawn(world, "evil_succubus", 2.5, 64, 0.5);
		// The orcs stand 3 and 7 blocks from the succubus, and hitting her charms only the nearer
		// one.
		EntityLiving near = spawn(world, "orc", 5.5, 64, 0.5), far = spawn(world, "orc", 9.5, 64, 0.5);
		player.func_71059_n(evil);
		assertNotNull(near.func_70660_b(PotionSuccubusCharm.potion));
		assertNull(far.func_70660_b(PotionSuccubusCharm.potion));

		ItemStack scrolls = hold(player, ItemScrollOfBoundSouls.block, 2);
		EntityFriendlySuccubus.EntityCustom friendly = bindSuccubus(world, player, evil);
		// Binding removes the evil succubus and spawns a tamed one, owned by the player, at her x;
		// it uses one scroll.
		assertTrue(evil.field_70128_L);
		assertTrue(friendly.func_70909_n());
		assertSame(player, friendly.func_70902_q());
		assertEquals(evil.field_70165_t, friendly.field_70165_t);
		assertEquals(1, scrolls.func_190916_E());
	}

	@Test
	void scrollOnlyBindsASuccubusAndCreativeKeepsIt() {
		WorldServer world = ModHost.floorWorld();
		EntityPlayerMP player = ModHost.player(world, 0.5, 64, 0.5);
		Entity orc = spawn(world, "orc", 2.5, 64, 0.5);
		ItemStack scrolls = hold(player, ItemScrollOfBoundSouls.block, 2);
		// A non-succubus gives PASS and uses no scroll; in creative mode binding also uses none.
		assertEquals(EnumActionResult.PASS, player.interactOn(orc, EnumHand.MAIN_HAND));
		assertEquals(2, scrolls.func_190916_E());
		player.field_71075_bZ.setCreative(true);
		assertNotNull(bindSuccubus(world, player, spawn(world, "evil_succubus", 2.5, 64, 2.5)));
		assertEquals(2, scrolls.func_190916_E());
	}

	@Test
	void friendlySuccubusFollowsHealsDefendsAndSits() {
		WorldServer world = ModHost.floorWorld();
		EntityPlayerMP player = ModHost.player(world, 0.5, 64, 0.5);
		hold(player, ItemScrollOfBoundSouls.block, 1);
		EntityFriendlySuccubus.EntityCustom succubus = bindSuccubus(world, player, spawn(world, "evil_succubus", 2.5, 64, 0.5));
		// follows: far from the owner she flies back
		player.func_70107_b(-4.5, 64, 0.5);
		// Squared distance to the owner before 20 ticks; it must shrink.
		double before = succubus.func_70068_e(player);
		ModHost.tick(world, 20);
		assertTrue(succubus.func_70068_e(player) < before);
		// heals: owner at 40 % within 4 blocks gets Regeneration III
		succubus.func_70107_b(-3.5, 64, 0.5);
		player.func_70606_j(8);
		// One tick must be enough for the effect, and amplifier 2 is level III.
		ModHost.tick(world, 1);
		assertEquals(2, player.func_70660_b(MobEffects.field_76428_l).func_76458_c());
		// defends, and never hits the owner
		EntityLivingBase orc = spawn(world, "orc", -8.5, 64, 0.5);
		// Damage from the orc to the owner makes it the succubus's target within three ticks.
		player.func_70097_a(DamageSource.func_76358_a(orc), 1);
		ModHost.tick(world, 3);
		assertSame(orc, succubus.func_70638_az());
		// Hitting the succubus charms the attacker as well.
		succubus.func_70097_a(DamageSource.func_76358_a(orc), 1);
		assertNotNull(orc.func_70660_b(PotionSuccubusCharm.potion));
		float health = player.func_110143_aJ();
		// A direct attack on the owner returns false and leaves the owner's health unchanged.
		assertFalse(succubus.func_70652_k(player));
		assertEquals(health, player.func_110143_aJ());
		// sits on command
		orc.func_70106_y();
		ModHost.tick(world, 20);
		hold(player, Items.field_151103_aS, 1);
		// Clicking her with a bone in hand makes her sit; the later click stands her up again.
		player.interactOn(succubus, EnumHand.MAIN_HAND);
		assertTrue(sitting(world, succubus, true));
		double x = succubus.field_70165_t, z = succubus.field_70161_v;
		// Moving the owner far away must not pull her up, and she stays within half a block of
		// where she sat.
		player.func_70107_b(8.5, 64, 8.5);
		assertTrue(staysSeated(world, succubus));
		assertEquals(x, succubus.field_70165_t, 0.5);
		assertEquals(z, succubus.field_70161_v, 0.5);
		player.interactOn(succubus, EnumHand.MAIN_HAND);
		assertTrue(sitting(world, succubus, false));
	}

	@Test
	void friendlySuccubusEatsABeholderEyeOnlyWhenHurt() {
		WorldServer world = ModHost.floorWorld();
		EntityPlayerMP player = ModHost.player(world, 0.5, 64, 0.5);
		hold(player, ItemScrollOfBoundSouls.block, 1);
		EntityFriendlySuccubus.EntityCustom succubus = bindSuccubus(world, player, spawn(world, "evil_succubus", 2.5, 64, 0.5));
		ModHost.tick(world, 20);
		// At 30 health one eye heals her to 40 and is used up. At 50 the click leaves health at 50
		// and does not make her sit.
		succubus.func_70606_j(30);
		ItemStack eyes = hold(player, ItemSmallerBeholderEye.block, 2);
		player.interactOn(succubus, EnumHand.MAIN_HAND);
		assertEquals(40, succubus.func_110143_aJ());
		assertEquals(1, eyes.func_190916_E());
		succubus.func_70606_j(50);
		player.interactOn(succubus, EnumHand.MAIN_HAND);
		assertEquals(50, succubus.func_110143_aJ());
		assertFalse(sitting(world, succubus, true));
	}

	@Test
	void tamedHarpyBindsFollowsDefendsAndSits() {
		WorldServer world = ModHost.floorWorld();
		EntityPlayerMP player = ModHost.player(world, 0.5, 64, 0.5);
		EntityTameable harpy = spawn(world, "tamed_harpy", 3.5, 64, 0.5);
		// One tick is enough for the harpy to bind to the player three blocks away.
		ModHost.tick(world, 1);
		assertTrue(harpy.func_70909_n());
		assertSame(player, harpy.func_70902_q());
		// follows
		player.func_70107_b(-4.5, 64, 0.5);
		// Owner at x -4.5 and harpy at 8.5; after 40 ticks she must be back under x 5.
		harpy.func_70107_b(8.5, 64, 0.5);
		ModHost.tick(world, 40);
		assertTrue(harpy.field_70165_t < 5);
		// defends, and never hits the owner
		EntityLivingBase orc = spawn(world, "orc", -8.5, 64, 0.5);
		player.func_70097_a(DamageSource.func_76358_a(orc), 1);
		ModHost.tick(world, 3);
		assertSame(orc, harpy.func_70638_az());
		assertFalse(harpy.func_70652_k(player));
		// sits on command
		orc.func_70106_y();
		ModHost.tick(world, 20);
		player.interactOn(harpy, EnumHand.MAIN_HAND);
		assertTrue(sitting(world, harpy, true));
		assertTrue(staysSeated(world, harpy));
		player.interactOn(harpy, EnumHand.MAIN_HAND);
		assertTrue(sitting(world, harpy, false));
	}

	@Test
	void tamedHarpyHealsOnMeatOnlyAndBindsOnlyNearbyPlayers() {
		WorldServer world = ModHost.floorWorld();
		// Player and harpy start 19 blocks apart, and a tick does not bind her; she is then moved
		// to 2 blocks away.
		EntityPlayerMP player = ModHost.player(world, -9.5, 64, 0.5);
		EntityTameable harpy = spawn(world, "tamed_harpy", 9.5, 64, 0.5);
		ModHost.tick(world, 1);
		assertFalse(harpy.func_70909_n());
		harpy.func_70107_b(-7.5, 64, 0.5);
		ModHost.tick(world, 1);
		harpy.func_70606_j(30);
		ItemStack meat = hold(player, Items.field_179558_bo, 2);
		player.interactOn(harpy, EnumHand.MAIN_HAND);
		// The first held item heals her by 3 and one is used. The second is not eaten, and the
		// click sits her down instead.
		assertEquals(33, harpy.func_110143_aJ());
		assertEquals(1, meat.func_190916_E());
		ItemStack carrots = hold(player, Items.field_151172_bF, 2);
		player.interactOn(harpy, EnumHand.MAIN_HAND);
		assertTrue(sitting(world, harpy, true));
		assertEquals(2, carrots.func_190916_E());
	}
}
