/*
 * Runs the mod's special mobs in headless ModHost worlds and checks what each one leaves behind in
 * the world: where it ends up, which damage it refuses or returns, blocks under its feet, effects
 * on nearby players, mobs or items left on death, breeding and the three-phase boss fight. Most
 * scenarios call ModHost.floorWorld for a fresh world, place a player and mobs, advance time with
 * world.tick or ModHost.tick(world, n), then read positions, health, effects and blocks. The all
 * helper turns the world's entity list into a typed snapshot of live entities, so counts after a
 * death or spawn can be compared directly.
 */
package net.k2k.newfantasyadditions.entity;

import static net.k2k.newfantasyadditions.ModHost.spawn;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import net.k2k.newfantasyadditions.ModHost;
import net.k2k.newfantasyadditions.block.BlockDarkPaladinKeyBlock;
import net.k2k.newfantasyadditions.block.BlockIceSpikes;
import net.k2k.newfantasyadditions.item.ItemDarkPaladinKey;
import net.k2k.newfantasyadditions.item.ItemMandragoraItem;
import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.effect.EntityLightningBolt;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.projectile.EntityPotion;
import net.minecraft.entity.projectile.EntityTippedArrow;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.init.MobEffects;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;

class SpecialMobsTest {
	static {
		// Runs once when the class is initialised, so ModHost is loaded before any test method
		// builds a world.
		ModHost.load();
	}

	/**
	 * Keeps entities whose runtime class matches cls and drops any with field_70128_L set, so a
	 * mob killed in the same tick is not counted; the result is a new list, so entities spawned
	 * afterwards never show up in it.
	 */
	static <T extends Entity> List<T> all(WorldServer world, Class<T> cls) {
		return world.field_72996_f.stream().filter(cls::isInstance).map(cls::cast).filter(e -> !e.field_70128_L).collect(Collectors.toList());
	}

	@Test
	void anubisTeleportsBehindItsTargetOrBlindsIt() {
		WorldServer world = ModHost.floorWorld();
		EntityPlayerMP player = ModHost.player(world, 5.5, 64, 0.5);
		EntityLiving anubis = spawn(world, "anubis_guardian", 0.5, 64, 0.5);
		anubis.func_70624_b(player);
		world.tick();
		// yaw 0 looks to +z: 1.5 behind
		assertEquals(5.5, anubis.field_70165_t, 0.25);
		assertEquals(-1.0, anubis.field_70161_v, 0.25);

		// Same setup in a fresh world, but the stone box from (4, 64, −2) to (6, 66, −1) fills the
		// block column at x 5, z −1 that holds the spot 1.5 behind the player.
		world = ModHost.floorWorld();
		player = ModHost.player(world, 5.5, 64, 0.5);
		ModHost.fill(world, new BlockPos(4, 64, -2), new BlockPos(6, 66, -1), Blocks.field_150348_b);
		anubis = spawn(world, "anubis_guardian", 0.5, 64, 0.5);
		anubis.func_70624_b(player);
		world.tick();
		// With that spot filled, the anubis stays within 0.5 of its spawn x of 0.5, and the player
		// instead carries the field_76440_q effect with 300 read back, the blinding case from the
		// test's name.
		assertEquals(0.5, anubis.field_70165_t, 0.5);
		assertEquals(300, player.func_70660_b(MobEffects.field_76440_q).func_76459_b());
	}

	@Test
	void voidKnightBlocksArrowsAndHighAngelStrikesBack() {
		WorldServer world = ModHost.floorWorld();
		EntityPlayerMP player = ModHost.player(world, 5, 64, 0);
		EntityVoidKnight.EntityCustom knight = (EntityVoidKnight.EntityCustom) spawn(world, "void_knight", 0, 64, 0);
		knight.func_94061_f(true);
		// The arrow starts at x 3, between the player at 5 and the knight at 0, and is added to
		// the world before the tick, so the knight has a live arrow near it when it decides to
		// block.
		EntityTippedArrow arrow = new EntityTippedArrow(world, player);
		arrow.func_70107_b(3, 64, 0);
		world.func_72838_d(arrow);
		world.tick();
		assertTrue(knight.isBlocking());
		// While blocking, arrow damage of 5 is refused: the call returns false and health stays at
		// 60.
		assertFalse(knight.func_70097_a(DamageSource.causeArrowDamage(arrow, player), 5.0F));
		assertEquals(60.0F, knight.func_110143_aJ());
		// After 40 more ticks the arrow is expected to lie still, and the knight must have dropped
		// its block.
		ModHost.tick(world, 40);
		assertFalse(knight.isBlocking(), "an arrow lying still is no threat");
		arrow.func_70106_y();

		world = ModHost.floorWorld();
		EntityPlayerMP attacker = ModHost.player(world, 2, 64, 0);
		EntityLiving angel = spawn(world, "high_angel", 0, 64, 0);
		// A single direct hit is enough: the angel loses health and strikes back, leaving the
		// attacker at 20 − 12 = 8, with a last damage source that armour cannot reduce.
		attacker.func_71059_n(angel);
		assertTrue(angel.func_110143_aJ() < angel.func_110138_aP());
		assertEquals(8.0F, attacker.func_110143_aJ(), "12 armour-piercing lightning damage");
		assertTrue(attacker.getLastDamageSource().isUnblockable());
		// The shared vanilla lightning source must still be blockable, so the angel's strike has
		// to use its own unblockable source rather than changing that constant.
		assertFalse(DamageSource.field_180137_b.isUnblockable(), "vanilla lightning keeps its armour rule");
		// Exactly one lightning bolt among the weather effects may lie within 1 block of the
		// attacker.
		assertEquals(1, world.weatherEffects.stream().filter(e -> e instanceof EntityLightningBolt && e.func_70032_d(attacker) < 1.0F).count());
	}

	@Test
	void fireAndIceUnderFeetAndPixinBuffs() {
		WorldServer world = ModHost.floorWorld();
		// Soul sand goes under x 4 and x 8, and packed ice under x −4; every other spot keeps the
		// floor floorWorld built.
		world.func_175656_a(new BlockPos(4, 63, 0), Blocks.field_150425_aM.func_176223_P());
		world.func_175656_a(new BlockPos(8, 63, 0), Blocks.field_150425_aM.func_176223_P());
		world.func_175656_a(new BlockPos(-4, 63, 0), Block.func_149684_b("packed_ice").func_176223_P());
		// Each entry is "name x": the split gives the registry name and the spawn x, and every mob
		// stands at y 64, z 0.5.
		String[] walkers = {"fire_elemental 0.5", "fire_elemental 4.5", "nightmare -8.5", "nightmare 8.5", "ice_demon -3.5", "ice_demon -6.5"};
		for (String walker : walkers) {
			EntityLiving mob = spawn(world, walker.split(" ")[0], Double.parseDouble(walker.split(" ")[1]), 64, 0.5);
			mob.func_94061_f(true);
		}
		world.tick();
		// Blocks are checked at the block column each walker stands in: the elemental at 0.5
		// leaves fire at x 0, and the one at 4.5 on soul sand leaves fire at x 4.
		assertEquals(Blocks.field_150480_ab, world.func_180495_p(new BlockPos(0, 64, 0)).func_177230_c());
		// without the nb mod: vanilla fire on soul sand for the elemental, nothing for the nightmare
		assertEquals(Blocks.field_150480_ab, world.func_180495_p(new BlockPos(4, 64, 0)).func_177230_c());
		// The nightmare at −8.5 stands in block column −9, since −8.5 rounds down to −9; the
		// nightmare at 8.5 on soul sand leaves only air.
		assertEquals(Blocks.field_150480_ab, world.func_180495_p(new BlockPos(-9, 64, 0)).func_177230_c());
		assertEquals(Blocks.field_150350_a, world.func_180495_p(new BlockPos(8, 64, 0)).func_177230_c());
		// The ice demon at −3.5 on packed ice leaves BlockIceSpikes at x −4, while the one at −6.5
		// on the plain floor leaves air at x −7.
		assertEquals(BlockIceSpikes.block, world.func_180495_p(new BlockPos(-4, 64, 0)).func_177230_c());
		assertEquals(Blocks.field_150350_a, world.func_180495_p(new BlockPos(-7, 64, 0)).func_177230_c());

		// the fire elemental wades through lava to its target
		world = ModHost.floorWorld();
		// A stone layer at y 62 lies under a lava pool two blocks deep at y 63–64 from x −3 to 6,
		// and a stone strip runs from x 11 to 30 at y 63; the elemental spawns at x 0 inside the
		// lava and the player waits at x 9 beyond it.
		ModHost.fill(world, new BlockPos(-3, 62, -3), new BlockPos(6, 62, 3), Blocks.field_150348_b);
		ModHost.fill(world, new BlockPos(11, 63, -10), new BlockPos(30, 63, 10), Blocks.field_150348_b);
		ModHost.fill(world, new BlockPos(-3, 63, -3), new BlockPos(6, 64, 3), Block.func_149684_b("lava"));
		EntityPlayerMP player = ModHost.player(world, 9, 65, 0);
		EntityLiving elemental = spawn(world, "fire_elemental", 0, 63, 0);
		// After 300 ticks the elemental must be past x 2, on its way toward the player, and hold
		// exactly 16 health.
		ModHost.tick(world, 300);
		assertTrue(elemental.field_70165_t > 2.0, "crossed to " + elemental.field_70165_t);
		assertEquals(16.0F, elemental.func_110143_aJ());

		world = ModHost.floorWorld();
		player = ModHost.player(world, 0, 64, 0);
		spawn(world, "pixin", 1, 64, 0);
		world.tick();
		// One tick beside the pixin gives the player exactly one effect, and it must be one of the
		// five listed.
		assertEquals(1, player.getActivePotionEffects().size());
		Potion buff = player.getActivePotionEffects().iterator().next().func_188419_a();
		assertTrue(List.of(MobEffects.field_76428_l, MobEffects.field_76422_e, MobEffects.field_76424_c, MobEffects.field_76420_g,
				MobEffects.field_76429_m).contains(buff));
		// Once that buff is removed, 100 more ticks add none, so no second buff comes within those
		// ticks, matching the message's one buff per 200 ticks.
		player.func_184589_d(buff);
		ModHost.tick(world, 100);
		assertTrue(player.getActivePotionEffects().isEmpty(), "one buff per 200 ticks");
	}

	@Test
	void golemsDeathsMandragoraLightningAndToadBreeding() {
		WorldServer world = ModHost.floorWorld();
		// OUT_OF_WORLD damage of Float.MAX_VALUE kills each golem in one call, and the desert
		// golem leaves four sand elementals.
		spawn(world, "desert_battle_tower_golem", 0, 64, 0).func_70097_a(DamageSource.OUT_OF_WORLD, Float.MAX_VALUE);
		assertEquals(4, all(world, EntitySandElemental.EntityCustom.class).size());
		// The frozen golem dies 5 blocks away in the same world; all filters by
		// EntityIceDemon.EntityCustom, so the sand elementals already present do not change this
		// count of four.
		spawn(world, "frozen_tower_golem", 0, 64, 5).func_70097_a(DamageSource.OUT_OF_WORLD, Float.MAX_VALUE);
		assertEquals(4, all(world, EntityIceDemon.EntityCustom.class).size());
		EntityPlayerMP player = ModHost.player(world, -5, 64, 0);
		// The player at x −5 is 2 blocks from the battle golem at −7 and must end below 20 health
		// from its death explosion.
		spawn(world, "battle_tower_golem", -7, 64, 0).func_70097_a(DamageSource.OUT_OF_WORLD, Float.MAX_VALUE);
		assertTrue(player.func_110143_aJ() < 20.0F, "the battle golem explodes");

		world = ModHost.floorWorld();
		EntityLiving mandragora = spawn(world, "mandragora", 0, 64, 0);
		mandragora.func_94061_f(true);
		// A bolt placed at the mandragora's own position kills it within one tick, and a
		// mandragora item must then be among the live item entities.
		world.func_72942_c(new EntityLightningBolt(world, 0, 64, 0, false));
		world.tick();
		assertTrue(mandragora.field_70128_L);
		assertTrue(all(world, EntityItem.class).stream().anyMatch(i -> i.func_92059_d().func_77973_b() == ItemMandragoraItem.block));

		world = ModHost.floorWorld();
		player = ModHost.player(world, 0, 64, 2);
		EntityLiving toad = spawn(world, "toad", 0, 64, 0);
		EntityLiving mate = spawn(world, "toad", 1, 64, 0);
		// Two wheat offered to the first toad stay at 2, so it takes no wheat.
		ItemStack wheat = new ItemStack(net.minecraft.item.Item.func_111206_d("minecraft:wheat"), 2);
		player.setHeldItem(EnumHand.MAIN_HAND, wheat);
		player.interactOn(toad, EnumHand.MAIN_HAND);
		assertEquals(2, wheat.func_190916_E(), "wheat does not lure a toad");
		// One item from this stack is used on each toad, 2 → 0, and after 200 ticks the world
		// holds the two toads plus a third.
		ItemStack eyes = new ItemStack(Items.field_151070_bp, 2);
		player.setHeldItem(EnumHand.MAIN_HAND, eyes);
		player.interactOn(toad, EnumHand.MAIN_HAND);
		player.interactOn(mate, EnumHand.MAIN_HAND);
		assertEquals(0, eyes.func_190916_E());
		ModHost.tick(world, 200);
		assertEquals(3, all(world, EntityToad.EntityCustom.class).size());
	}

	@Test
	void darkPaladinFightsInThreePhases() throws IOException {
		WorldServer world = ModHost.floorWorld();
		EntityPlayerMP player = ModHost.player(world, 5.5, 64, 0.5);
		BlockPos key = new BlockPos(0, 64, 0);
		world.func_175656_a(key, BlockDarkPaladinKeyBlock.block.func_176223_P());
		player.setHeldItem(EnumHand.MAIN_HAND, new ItemStack(Items.field_151070_bp));
		// Calling func_180639_a on the key block while holding Items.field_151070_bp returns false
		// and spawns no first phase; with ItemDarkPaladinKey held it returns true, empties the
		// hand and turns the key block to air.
		assertFalse(BlockDarkPaladinKeyBlock.block.func_180639_a(world, key, world.func_180495_p(key), player, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 1.0F, 0.5F));
		assertTrue(all(world, EntityDarkPaladinFirstPhase.EntityCustom.class).isEmpty());
		player.setHeldItem(EnumHand.MAIN_HAND, new ItemStack(ItemDarkPaladinKey.block));
		assertTrue(BlockDarkPaladinKeyBlock.block.func_180639_a(world, key, world.func_180495_p(key), player, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 1.0F, 0.5F));
		assertTrue(player.func_184614_ca().func_190926_b());
		assertEquals(Blocks.field_150350_a, world.func_180495_p(key).func_177230_c());

		// phase 1: arrows are refused and charge the dash
		EntityLiving first = all(world, EntityDarkPaladinFirstPhase.EntityCustom.class).get(0);
		// Five arrow hits of 10 are each refused and health stays at 2400; per the phase comment
		// they charge the dash that the 160 ticks then release.
		first.func_94061_f(true);
		first.func_70624_b(player);
		EntityTippedArrow arrow = new EntityTippedArrow(world, player);
		for (int i = 0; i < 5; i++)
			assertFalse(first.func_70097_a(DamageSource.causeArrowDamage(arrow, player), 10.0F));
		assertEquals(2400.0F, first.func_110143_aJ());
		ModHost.tick(world, 160);
		// The dash leaves the player at 20 − 12 = 8, gives a positive field_70159_w and a true
		// func_70027_ad, and leaves fire at x 3, between the paladin at 0 and the player at 5.5.
		assertEquals(8.0F, player.func_110143_aJ(), "the dash deals 12");
		assertTrue(player.field_70159_w > 0, "and pushes the player away");
		assertTrue(player.func_70027_ad());
		assertEquals(Blocks.field_150480_ab, world.func_180495_p(new BlockPos(3, 64, 0)).func_177230_c());
		first.func_70097_a(DamageSource.OUT_OF_WORLD, Float.MAX_VALUE);

		// phase 2: Wither III on whoever hurts it, 3 wither damage on those immune to it
		EntityLiving second = all(world, EntityDarkPaladinSecondPhase.EntityCustom.class).get(0);
		// Killing phase one leaves a second phase with the same field_70165_t. The player's health
		// is set back to 20 before the melee hit so the dash has no effect on what follows.
		assertEquals(first.field_70165_t, second.field_70165_t);
		player.func_70606_j(20.0F);
		player.func_71059_n(second);
		// Wither III is stored as amplifier 2, since amplifiers count from 0 for level I.
		assertEquals(2, player.func_70660_b(MobEffects.field_82731_v).func_76458_c());
		EntityLiving anubis = spawn(world, "anubis_guardian", -3, 64, 0);
		second.func_94061_f(true);
		anubis.func_94061_f(true);
		ModHost.tick(world, 20);
		second.func_70097_a(DamageSource.func_76358_a(anubis), 1.0F);
		// Damage from the anubis costs it the 3 wither damage named in the phase comment, leaving
		// 57, and damage from func_76354_b with a potion and the player is refused.
		assertEquals(57.0F, anubis.func_110143_aJ());
		assertFalse(second.func_70097_a(DamageSource.func_76354_b(new EntityPotion(world), player), 5.0F));
		second.func_70097_a(DamageSource.OUT_OF_WORLD, Float.MAX_VALUE);

		// phase 3: fire underfoot, lightning at 500 HP, Strength III at 200, then loot
		EntityLiving third = all(world, EntityDarkPaladinThirdPhase.EntityCustom.class).get(0);
		// After one tick, fire stands in the third phase's own block and no lightning exists yet.
		// func_70606_j(500) then brings eight bolts into weatherEffects on the next tick with no
		// field_76420_g yet; at 200 that effect appears at amplifier 2.
		third.func_94061_f(true);
		world.tick();
		assertEquals(Blocks.field_150480_ab, world.func_180495_p(third.func_180425_c()).func_177230_c());
		assertTrue(world.weatherEffects.isEmpty());
		third.func_70606_j(500.0F);
		world.tick();
		assertEquals(8, world.weatherEffects.size());
		assertFalse(third.func_70644_a(MobEffects.field_76420_g));
		third.func_70606_j(200.0F);
		world.tick();
		assertEquals(2, third.func_70660_b(MobEffects.field_76420_g).func_76458_c());
		// A one-entry table is written under the world's directory at the dark_paladin entity
		// path, so the death drop is known and the test can look for that one item.
		File table = new File(world.func_72860_G().getWorldDirectory(), "data/loot_tables/new_fantasy_additions/entities/dark_paladin.json");
		table.getParentFile().mkdirs();
		Files.writeString(table.toPath(), "{\"pools\":[{\"rolls\":1,\"entries\":[{\"type\":\"item\",\"name\":\"minecraft:bone\"}]}]}");
		third.func_70097_a(DamageSource.OUT_OF_WORLD, Float.MAX_VALUE);
		assertTrue(all(world, EntityItem.class).stream().anyMatch(i -> i.func_92059_d().func_77973_b() == Items.field_151103_aS));
		world.tick();
		// One tick after the final kill no phase of the paladin is alive, so the third phase's
		// death starts no further phase.
		assertTrue(all(world, EntityLiving.class).stream().noneMatch(e -> e.func_70089_S() && (e instanceof EntityDarkPaladinFirstPhase.EntityCustom
				|| e instanceof EntityDarkPaladinSecondPhase.EntityCustom || e instanceof EntityDarkPaladinThirdPhase.EntityCustom)));
	}
}
