/*
 * Exercises the mod's usable items in headless ModHost worlds: loot boxes, two scrolls, the
 * valkyrie charm, the mandragora root, the sorceress staff and lantern items. Small helpers put a
 * fresh stack in the main hand, run a right-click use and return its result type, search the
 * world's played-sound log by name, count entities of a class and count non-empty inventory slots.
 * Most tests build a fresh floorWorld, act through these helpers or the item's own use methods,
 * then check stack sizes, effects, sounds and spawned entities. ModHost is loaded once in the
 * static initialiser before any world is built.
 */
package net.k2k.newfantasyadditions.item;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

import net.k2k.newfantasyadditions.ModHost;
import net.k2k.newfantasyadditions.block.*;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.init.MobEffects;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraft.world.biome.Biome;

class UsableItemsTest {
	static {
		ModHost.load();
	}

	static final EnumHand MAIN = EnumHand.MAIN_HAND;

	/**
	 * Returns func_184614_ca after setting the stack, so callers hold a reference to whatever
	 * stack the player's hand now holds and can watch its count change.
	 */
	static ItemStack hold(EntityPlayer player, Item item) {
		player.setHeldItem(MAIN, new ItemStack(item));
		return player.func_184614_ca();
	}

	static EnumActionResult use(World world, EntityPlayer player, ItemStack stack) {
		return stack.useItemRightClick(world, player, MAIN).getType();
	}

	/**
	 * Compares each recorded sound's full name with the given string and skips entries whose sound
	 * is null.
	 */
	static boolean played(World world, String sound) {
		return world.playedSounds.stream().anyMatch(s -> s.sound() != null && s.sound().getSoundName().toString().equals(sound));
	}

	/**
	 * Counts every matching entity in the world's list, dead or alive, so a removed bolt only
	 * stops counting once the world drops it.
	 */
	static long count(World world, Class<?> type) {
		return world.field_72996_f.stream().filter(type::isInstance).count();
	}

	/**
	 * Counts non-empty slots in field_70462_a only, so items in other inventory lists are not
	 * included.
	 */
	static int stacks(EntityPlayer player) {
		return (int) player.field_71071_by.field_70462_a.stream().filter(s -> !s.func_190926_b()).count();
	}

	@Test
	void lootboxesGiveTheirTableIntoTheInventoryAndAreUsedUp() {
		// Each box gets its own fresh world and player: the use must succeed, empty the one-item
		// stack, leave at least one filled slot and play field_187638_cR.
		for (Item box : new Item[] {ItemLootboxUncommon.block, ItemLootboxRare.block, ItemLootboxLegendary.block, ItemLootboxRecords.block}) {
			WorldServer world = ModHost.floorWorld();
			EntityPlayerMP player = ModHost.player(world, 0.5, 64, 0.5);
			ItemStack stack = hold(player, box);
			assertEquals(EnumActionResult.SUCCESS, use(world, player, stack));
			assertTrue(stack.func_190926_b(), box + " is used up");
			assertTrue(stacks(player) > 0, box + " gives loot");
			assertTrue(world.playedSounds.stream().anyMatch(s -> s.sound() == SoundEvents.field_187638_cR));
		}
	}

	@Test
	void lootboxKeptInCreativeDropsWhatDoesNotFitAndDoesNothingOnTheClient() throws Exception {
		// A world whose rare table gives five iron ingots.
		File tables = new File(ModHost.GAME_DIR, "lootbox/data/loot_tables/new_fantasy_additions/gameplay");
		// The rare table is written under GAME_DIR/lootbox, the directory the server below is
		// built on, with one entry that sets a count of 5.
		tables.mkdirs();
		Files.writeString(new File(tables, "lootbox_rare.json").toPath(), "{\"pools\":[{\"rolls\":1,\"entries\":[{\"type\":\"item\","
				+ "\"name\":\"minecraft:iron_ingot\",\"functions\":[{\"function\":\"set_count\",\"count\":5}]}]}]}");
		// World 0 of a MinecraftServer on that directory is used instead of floorWorld, so the
		// five-ingot table written above is the one it finds.
		WorldServer world = new MinecraftServer(new File(ModHost.GAME_DIR, "lootbox")).func_71218_a(0);
		EntityPlayerMP player = ModHost.player(world, 0.5, 64, 0.5);
		// In creative mode the box is not spent, so the count stays at 1.
		player.field_71075_bZ.setCreative(true);
		ItemStack stack = hold(player, ItemLootboxRare.block);
		use(world, player, stack);
		assertEquals(1, stack.func_190916_E());

		// Room for two: the other three are dropped.
		player.field_71075_bZ.setCreative(false);
		// Slot 0 holds the box and is skipped; slots 1–35 get full stone and slot 9 gets 62
		// ingots, so only 2 of the 5 fit and 5 − 2 = 3 must be dropped as item entities.
		for (int i = 1; i < 36; i++)
			player.field_71071_by.field_70462_a.set(i, new ItemStack(Blocks.field_150348_b, 64));
		player.field_71071_by.field_70462_a.set(9, new ItemStack(Item.func_111206_d("iron_ingot"), 62));
		use(world, player, stack);
		assertTrue(stack.func_190926_b());
		assertEquals(64, player.field_71071_by.field_70462_a.get(9).func_190916_E());
		assertEquals(3, world.field_72996_f.stream().filter(e -> e instanceof EntityItem).mapToInt(e -> ((EntityItem) e).func_92059_d().func_190916_E()).sum());

		// On a WorldClient the use still returns SUCCESS, but the box stays at 1 and it is the
		// only filled slot, so no loot is given on the client.
		WorldClient client = new WorldClient(0);
		EntityPlayerMP clientPlayer = new EntityPlayerMP(client, "Alex");
		ItemStack box = hold(clientPlayer, ItemLootboxRare.block);
		assertEquals(EnumActionResult.SUCCESS, use(client, clientPlayer, box));
		assertEquals(1, box.func_190916_E());
		assertEquals(1, stacks(clientPlayer));
	}

	@Test
	void scrollOfPurificationClearsEffectsThenFailsDuringItsCooldown() {
		WorldServer world = ModHost.floorWorld();
		EntityPlayerMP player = ModHost.player(world, 0.5, 64, 0.5);
		// The first use clears every active effect, plays excalibur_ability and spends one of the
		// two scrolls.
		player.func_70690_d(new PotionEffect(MobEffects.field_76436_u, 200, 0));
		ItemStack scrolls = new ItemStack(ItemScrollOfPurification.block, 2);
		player.setHeldItem(MAIN, scrolls);
		assertEquals(EnumActionResult.SUCCESS, use(world, player, scrolls));
		assertTrue(player.getActivePotionEffects().isEmpty());
		assertTrue(played(world, "new_fantasy_additions:excalibur_ability"));
		assertEquals(1, scrolls.func_190916_E());

		player.func_70690_d(new PotionEffect(MobEffects.field_76436_u, 200, 0));
		// Used again at once, the scroll returns FAIL, is not spent and leaves the new effect in
		// place; after 40 ticks it succeeds again, so the cooldown ends within 40 ticks.
		assertEquals(EnumActionResult.FAIL, use(world, player, scrolls));
		assertEquals(1, scrolls.func_190916_E());
		assertTrue(player.func_70644_a(MobEffects.field_76436_u));
		ModHost.tick(world, 40);
		assertEquals(EnumActionResult.SUCCESS, use(world, player, scrolls));
	}

	@Test
	void scrollOfBoundSoulsTurnsAnEvilSuccubusIntoAFriendlyOneOfThePlayer() {
		WorldServer world = ModHost.floorWorld();
		EntityPlayerMP player = ModHost.player(world, 0.5, 64, 0.5);
		Entity succubus = ModHost.spawn(world, "evil_succubus", 2.5, 64, 0.5);
		ItemStack scrolls = new ItemStack(ItemScrollOfBoundSouls.block, 2);
		player.setHeldItem(MAIN, scrolls);
		assertEquals(EnumActionResult.SUCCESS, player.interactOn(succubus, MAIN));
		// The evil succubus is removed and a friendly one appears, with a true func_70909_n and
		// the player's func_110124_au as its func_184753_b; one scroll is spent.
		assertTrue(succubus.field_70128_L);
		EntityTameable friend = (EntityTameable) world.field_72996_f.stream()
				.filter(e -> e instanceof net.k2k.newfantasyadditions.entity.EntityFriendlySuccubus.EntityCustom).findFirst().get();
		assertTrue(friend.func_70909_n());
		assertEquals(player.func_110124_au(), friend.func_184753_b());
		assertEquals(1, scrolls.func_190916_E());

		// Any other mob: nothing happens.
		EntityVillager villager = new EntityVillager(world);
		// The villager is added by hand and used on: it is not removed and the scroll count stays
		// at 1.
		villager.func_70107_b(-2.5, 64, 0.5);
		world.func_72838_d(villager);
		player.interactOn(villager, MAIN);
		assertFalse(villager.field_70128_L);
		assertEquals(1, scrolls.func_190916_E());
	}

	@Test
	void valkyrieCharmGivesResistanceAndStrengthAndIsUsedUp() {
		WorldServer world = ModHost.floorWorld();
		EntityPlayerMP player = ModHost.player(world, 0.5, 64, 0.5);
		ItemStack charm = hold(player, ItemValkyrieCharm.block);
		assertEquals(EnumActionResult.SUCCESS, use(world, player, charm));
		// field_76429_m comes at amplifier 3, which is level IV; field_76420_g comes at amplifier
		// 1 for 400 ticks, which is 20 seconds at 20 ticks a second. The one-item stack is empty
		// afterwards.
		assertEquals(3, player.func_70660_b(MobEffects.field_76429_m).func_76458_c());
		assertEquals(1, player.func_70660_b(MobEffects.field_76420_g).func_76458_c());
		assertEquals(400, player.func_70660_b(MobEffects.field_76420_g).func_76459_b());
		assertTrue(charm.func_190926_b());
	}

	@Test
	void mandragoraScreamsAtLowHealthAndInAForestCallsAMandragora() {
		WorldServer world = ModHost.floorWorld();
		EntityPlayerMP player = ModHost.player(world, 0.5, 64, 0.5);
		ItemStack root = hold(player, ItemMandragoraItem.block);
		// At 11 health a tick changes nothing, so the root reacts only at 10 or below.
		player.func_70606_j(11);
		ModHost.tick(world, 1);
		assertEquals(1, root.func_190916_E(), "above 10 health nothing happens");

		// At 10 the root is used up, gives field_76424_c at amplifier 2 and plays the scream, but
		// gives no field_76428_l outside a forest.
		player.func_70606_j(10);
		ModHost.tick(world, 1);
		assertTrue(root.func_190926_b());
		assertEquals(2, player.func_70660_b(MobEffects.field_76424_c).func_76458_c());
		assertTrue(played(world, "new_fantasy_additions:mandragora_scream"));
		assertFalse(player.func_70644_a(MobEffects.field_76428_l));

		// With the player's block set to the forest biome, a second root gives field_76428_l at
		// amplifier 1 and spawns one mandragora.
		BlockPos pos = new BlockPos(player);
		world.setBiome(pos, Biome.field_185377_q.func_82594_a(new ResourceLocation("forest")));
		hold(player, ItemMandragoraItem.block);
		ModHost.tick(world, 1);
		assertEquals(1, player.func_70660_b(MobEffects.field_76428_l).func_76458_c());
		assertEquals(1, count(world, net.k2k.newfantasyadditions.entity.EntityMandragora.EntityCustom.class));
	}

	@Test
	void mandragoraOnAFlowerPotMakesAMandragoraPot() {
		WorldServer world = ModHost.floorWorld();
		EntityPlayerMP player = ModHost.player(world, 0.5, 64, 0.5);
		BlockPos pot = new BlockPos(2, 64, 0), stone = new BlockPos(2, 63, 0);
		world.func_175656_a(pot, Blocks.field_150457_bL.func_176223_P());
		ItemStack root = new ItemStack(ItemMandragoraItem.block);
		player.setHeldItem(MAIN, root);
		// Used on the stone under the pot the call returns PASS and changes nothing; used on the
		// pot it returns SUCCESS, turns the pot into BlockMandragoraPot and empties the one-item
		// stack.
		assertEquals(EnumActionResult.PASS, root.func_77973_b().onItemUseFirst(player, world, stone, EnumFacing.UP, 0.5F, 1, 0.5F, MAIN));
		assertEquals(EnumActionResult.SUCCESS, root.func_77973_b().onItemUseFirst(player, world, pot, EnumFacing.UP, 0.5F, 0.5F, 0.5F, MAIN));
		assertSame(BlockMandragoraPot.block, world.func_180495_p(pot).func_177230_c());
		assertTrue(root.func_190926_b());
	}

	@Test
	void sorceressStaffShootsAMagicBoltForGlowstoneDust() {
		WorldServer world = ModHost.floorWorld();
		EntityPlayerMP player = ModHost.player(world, 0.5, 64, 0.5);
		player.field_70177_z = -90; // looking along +x
		EntityVillager target = new EntityVillager(world);
		target.func_70107_b(6.5, 64, 0.5);
		world.func_72838_d(target);
		ItemStack staff = hold(player, ItemSorceressStaff.block);

		// No ammunition in survival: nothing happens.
		use(world, player, staff);
		// Each use is ended with stopActiveHand before anything is counted; with no
		// field_151114_aO in the inventory in survival, no bolt appears and the staff takes no
		// damage.
		player.stopActiveHand();
		assertEquals(0, count(world, ItemSorceressStaff.EntityMagicBolt.class));
		assertEquals(0, staff.getItemDamage());

		// Two of the dust in slot 5: a shot spends one, adds 1 damage to the staff and spawns one
		// bolt.
		player.field_71071_by.field_70462_a.set(5, new ItemStack(Items.field_151114_aO, 2));
		use(world, player, staff);
		player.stopActiveHand();
		assertEquals(1, count(world, ItemSorceressStaff.EntityMagicBolt.class));
		assertEquals(1, staff.getItemDamage());
		assertEquals(1, player.field_71071_by.field_70462_a.get(5).func_190916_E());
		assertTrue(played(world, "new_fantasy_additions:magic"));
		// The target stands at x 6.5 in the direction the player faces; within 10 ticks it loses 6
		// health, gains exactly one effect and the bolt is gone from the world.
		float health = target.func_110143_aJ();
		ModHost.tick(world, 10);
		assertEquals(health - 6, target.func_110143_aJ(), 0.01);
		assertEquals(1, target.getActivePotionEffects().size());
		assertEquals(0, count(world, ItemSorceressStaff.EntityMagicBolt.class));
	}

	@Test
	void lanternItemsPlaceStandingAndHangingLanterns() {
		Object[][] lanterns = {
				{ItemGoldLanternItem.block, BlockGoldLantern.block, BlockHangingGoldLantern.block},
				{ItemCopperLanternItem.block, BlockCopperLantern.block, BlockHangingCopperLantern.block},
				{ItemNetherLanternItem.block, BlockNetherLantern.block, BlockHangingNetherLantern.block},
				{ItemZaniteLanternItem.block, BlockZaniteLantern.block, BlockHangingZaniteLantern.block},
				{ItemAdamantiteLanternItem.block, BlockAdamantiteLantern.block, BlockHangingAdamantiteLantern.block}};
		WorldServer world = ModHost.floorWorld();
		EntityPlayerMP player = ModHost.player(world, 0.5, 64, 0.5);
		// The stone at y 70 serves as the ceiling, and every lantern item goes through the same
		// two spots in turn.
		BlockPos ceiling = new BlockPos(0, 70, 3);
		world.func_175656_a(ceiling, Blocks.field_150348_b.func_176223_P());
		for (Object[] l : lanterns) {
			ItemStack stack = new ItemStack((Item) l[0], 2);
			player.setHeldItem(MAIN, stack);
			// Both target spots are cleared each round, since the previous lantern item left its
			// lanterns there.
			world.func_175698_g(new BlockPos(0, 64, 3));
			world.func_175698_g(new BlockPos(0, 69, 3));
			// Clicking the top of the floor block at y 63 places the standing lantern at y 64,
			// clicking the underside of the ceiling places the hanging one at y 69, and the two
			// uses empty the stack of 2.
			assertEquals(EnumActionResult.SUCCESS, stack.onItemUse(player, world, new BlockPos(0, 63, 3), MAIN, EnumFacing.UP, 0.5F, 1, 0.5F));
			assertSame(l[1], world.func_180495_p(new BlockPos(0, 64, 3)).func_177230_c());
			assertEquals(EnumActionResult.SUCCESS, stack.onItemUse(player, world, ceiling, MAIN, EnumFacing.DOWN, 0.5F, 0, 0.5F));
			assertSame(l[2], world.func_180495_p(new BlockPos(0, 69, 3)).func_177230_c());
			assertTrue(stack.func_190926_b());
		}
		// The sound log lasts the whole loop, so this one check covers all five items together,
		// not each one.
		assertTrue(played(world, "new_fantasy_additions:lantern_place"));
	}

	@Test
	void lanternItemFailsWithoutSupportOnAnOccupiedSpotAndInTheAir() {
		WorldServer world = ModHost.floorWorld();
		EntityPlayerMP player = ModHost.player(world, 0.5, 64, 0.5);
		ItemStack stack = hold(player, ItemGoldLanternItem.block);
		BlockPos floating = new BlockPos(0, 70, 3);
		world.func_175656_a(floating, Blocks.field_150348_b.func_176223_P());
		// Side face of a floating block: the spot beside it has air below.
		assertEquals(EnumActionResult.FAIL, stack.onItemUse(player, world, floating, MAIN, EnumFacing.NORTH, 0.5F, 0.5F, 0));
		// Underside of the floor: the spot below is stone.
		world.func_175656_a(new BlockPos(0, 62, 3), Blocks.field_150348_b.func_176223_P());
		// Clicking the underside of the floor at y 63 aims at y 62, which now holds stone, so it
		// fails, and a right-click in the air fails too; none of the three attempts spends the
		// single lantern.
		assertEquals(EnumActionResult.FAIL, stack.onItemUse(player, world, new BlockPos(0, 63, 3), MAIN, EnumFacing.DOWN, 0.5F, 0, 0.5F));
		assertEquals(EnumActionResult.FAIL, use(world, player, stack));
		assertEquals(1, stack.func_190916_E());
	}
}
