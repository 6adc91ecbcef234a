/*
 * Checks every living entity registered under the new_fantasy_additions namespace against fixed
 * expectations: unique network ids, tracking range, spawn eggs, renderers, despawning, sounds,
 * loot drops and biome spawn entries. It then checks attributes, damage and potion immunities,
 * melee side effects, low-health buffs and which mobs target which. The helpers targets and hitBy
 * each build a fresh floor world from ModHost and tick it until a condition holds or a tick limit
 * runs out. The first test writes a one-entry bone loot table into each world's directory and then
 * checks whether a drop appears.
 */
package net.k2k.newfantasyadditions.entity;

import static net.k2k.newfantasyadditions.ModHost.spawn;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;

import net.k2k.newfantasyadditions.ModHost;
import net.k2k.newfantasyadditions.entity.render.LayerElfEars;
import net.minecraft.block.Block;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderLivingBase;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.boss.EntityWither;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.projectile.EntityPotion;
import net.minecraft.entity.projectile.EntityTippedArrow;
import net.minecraft.init.Items;
import net.minecraft.init.MobEffects;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.common.registry.EntityRegistry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

class MobsTest {
	static {
		ModHost.load();
	}

	/**
	 * Namespace used both to filter the entity registry and to build loot table paths.
	 */
	static final String MOD = "new_fantasy_additions";

	/**
	 * Splits on single spaces, and repeated words collapse into one entry.
	 */
	static Set<String> words(String s) {
		return new HashSet<>(Arrays.asList(s.split(" ")));
	}

	@Test
	void everyMobRegistersSpawnsDespawnsAndDropsItsLootTable() throws IOException {
		// Maps a mob id to the loot table it shares; pirate=pillager means the pirate reads
		// entities/pillager.json.
		Map<String, String> shared = new HashMap<>();
		for (String pair : ("armored_demon=demon female_pillager=pillager high_angel=angel hobgoblin=goblin paladin_knight=paladin "
				+ "pillager_archer=archer pirate=pillager ravager_pillager=pillager evil_succubus=succubus viking_axe=viking "
				+ "viking_sword=viking viking_skald=skald dark_paladin_third_phase=dark_paladin").split(" "))
			shared.put(pair.split("=")[0], pair.split("=")[1]);
		// Ids expected to have no loot table: no file is written for them and no drop may appear.
		Set<String> noTable = words("dark_paladin_first_phase dark_paladin_second_phase battle_tower_golem desert_battle_tower_golem "
				+ "frozen_tower_golem friendly_succubus trader_imp armored_centaur sand_elemental mandragora tamed_harpy");
		// the persistent ones, and the toad as every animal
		Set<String> stay = words("toad archer knight paladin_knight swordsman pirate orc high_orc goblin hobgoblin viking_axe viking_sword "
				+ "viking_skald heaven_warrior sorceress void_knight elf_archer elf_trader dwarf_miner dwarf_warrior blazing_knight "
				+ "dark_paladin_first_phase dark_paladin_second_phase dark_paladin_third_phase battle_tower_golem "
				+ "desert_battle_tower_golem frozen_tower_golem friendly_succubus tamed_harpy");
		// HashSet.add returns false on a repeated value, so a duplicate network id fails the
		// assertion below.
		Set<Integer> networkIds = new HashSet<>();
		int mobs = 0;
		for (EntityEntry entry : ForgeRegistries.ENTITIES) {
			if (!entry.getRegistryName().toString().startsWith(MOD + ":"))
				continue;
			String id = entry.getRegistryName().func_110623_a();
			assertTrue(networkIds.add(entry.networkId), id);
			assertEquals(64, entry.trackingRange, id);
			WorldServer world = ModHost.floorWorld();
			// Non-living entries still get the id and range checks but skip the rest and do not
			// count toward the total.
			if (!(entry.newInstance(world) instanceof EntityLiving))
				continue;
			mobs++;
			assertNotNull(entry.eggColours, id);
			// For example, viking_sword resolves to viking, orc to orc, and mandragora to null.
			String table = noTable.contains(id) ? null : shared.getOrDefault(id, id);
			if (table != null) {
				// The file goes under the world directory's data/loot_tables, where a world's own
				// loot tables are read from.
				File file = new File(world.func_72860_G().getWorldDirectory(), "data/loot_tables/" + MOD + "/entities/" + table + ".json");
				file.getParentFile().mkdirs();
				Files.writeString(file.toPath(), "{\"pools\":[{\"rolls\":1,\"entries\":[{\"type\":\"item\",\"name\":\"minecraft:bone\"}]}]}");
			}
			// With the player at the origin, the copy at 3 blocks is near and the copy at 200 is
			// far.
			ModHost.player(world, 0, 64, 0);
			EntityLiving far = spawn(world, id, 200, 64, 0);
			EntityLiving near = spawn(world, id, 3, 64, 0);
			// One tick decides despawning: the far copy must be dead afterwards unless its id is
			// in stay.
			world.tick();
			Render render = (Render) RenderingRegistry.getRenderFactory(near.getClass()).createRenderFor(new RenderManager());
			assertTrue(render.getTexture(near).toString().endsWith(".png"), id + " has its renderer");
			if (id.startsWith("elf_"))
				assertTrue(((RenderLivingBase<?>) render).getLayerRenderers().stream().anyMatch(l -> l instanceof LayerElfEars), id + " ears");
			assertEquals(!stay.contains(id), far.field_70128_L, id + " despawns far from players");
			// A small hit first so a hurt sound plays, then a Float.MAX_VALUE out-of-world hit
			// meant to kill the mob so its loot drops.
			near.func_70097_a(DamageSource.field_76377_j, 1.0F);
			near.func_70097_a(DamageSource.OUT_OF_WORLD, Float.MAX_VALUE);
			assertFalse(world.playedSounds.isEmpty(), id + " is heard");
			// Looks for any dropped item of the kind compared here, which the messages call a
			// bone.
			boolean bone = world.field_72996_f.stream().anyMatch(e -> e instanceof EntityItem && ((EntityItem) e).func_92059_d().func_77973_b() == Items.field_151103_aS);
			assertEquals(table != null, bone, id + " drops entities/" + table);
		}
		// Exactly 63 living entries; adding or removing a mob means changing this count.
		assertEquals(63, mobs);

		// Each row reads "biome type id weight min max"; a 0 0 0 row asserts there is no entry at
		// all, e.g. orc never spawns as a plains MONSTER.
		String[] spawns = {"hell MONSTER trader_imp 8 1 1", "hell MONSTER demon 12 1 4", "hell MONSTER beholder 8 1 1",
				"hell MONSTER minotaur 9 1 2", "hell MONSTER nightmare 6 1 2", "hell MONSTER evil_succubus 10 1 4",
				"hell MONSTER blazing_guard 4 1 2", "hell MONSTER blazing_knight 2 1 1", "hell MONSTER fire_elemental 6 1 3",
				"sky MONSTER end_wyvern 2 1 3", "sky MONSTER evil_eye 1 1 1", "sky MONSTER pixin 2 1 3", "mesa MONSTER harpy 10 1 4",
				"desert MONSTER sand_elemental 2 1 2", "plains CREATURE centaur 8 1 2", "plains CREATURE armored_centaur 7 1 1",
				"forest CREATURE mandragora 6 1 2", "forest CREATURE satyr 8 1 2", "mutated_birch_forest_hills CREATURE satyr 8 1 2",
				"swampland CREATURE toad 8 1 3", "desert CREATURE sand_elemental 0 0 0", "plains MONSTER orc 0 0 0"};
		for (String spawn : spawns) {
			String[] s = spawn.split(" ");
			Class<? extends Entity> cls = EntityList.getClass(new ResourceLocation(MOD, s[2]));
			// The first entry of the matching class is joined in the same "weight min max" format,
			// and a missing entry gives "0 0 0".
			String found = EntityRegistry.getSpawns(Biome.field_185377_q.func_82594_a(new ResourceLocation(s[0])), EnumCreatureType.valueOf(s[1]))
					.stream().filter(e -> e.entityClass == cls).map(e -> e.weight + " " + e.minGroupCount + " " + e.maxGroupCount)
					.findFirst().orElse("0 0 0");
			assertEquals(s[3] + " " + s[4] + " " + s[5], found, spawn);
		}
	}

	@Test
	void attributesCreatureTypesAndSounds() {
		WorldServer world = ModHost.floorWorld();
		EntityLiving orc = spawn(world, "orc", 0, 64, 0);
		assertEquals(50.0, orc.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111126_e());
		assertEquals(50.0F, orc.func_110143_aJ());
		assertEquals(0.3, orc.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e());
		assertEquals(5.0, orc.func_110148_a(SharedMonsterAttributes.field_111264_e).getBaseValue());
		assertEquals(18.0, orc.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111126_e());
		assertEquals(EnumCreatureAttribute.ILLAGER, orc.func_70668_bt());
		assertEquals(EnumCreatureAttribute.UNDEAD, ModHost.<EntityLiving>spawn(world, "trader_imp", 2, 64, 0).func_70668_bt());
		assertEquals(2400.0F, ModHost.<EntityLiving>spawn(world, "dark_paladin_first_phase", 4, 64, 0).func_110143_aJ());
		orc.func_70097_a(DamageSource.field_76377_j, 1.0F);
		// Index 0 means the spawns above must not have recorded any sound before the orc's hurt
		// sound.
		assertEquals(new ResourceLocation(MOD, "orc_hurt"), world.playedSounds.get(0).sound().getRegistryName());
	}

	/** Spawns both, ticks up to 200 ticks; whether the first ever had the second as attack target. */
	static boolean targets(String attacker, String victim) {
		WorldServer world = ModHost.floorWorld();
		EntityLiving a = spawn(world, attacker, 0, 64, 0);
		EntityLiving b = spawn(world, victim, 4, 64, 0);
		for (int i = 0; i < 200; i++) {
			world.tick();
			if (a.func_70638_az() == b)
				return true;
		}
		return false;
	}

	/** A player standing next to the mob, once the mob has hit them (at most 300 ticks). */
	static EntityPlayerMP hitBy(String id) {
		WorldServer world = ModHost.floorWorld();
		EntityPlayerMP player = ModHost.player(world, 1.5, 64, 0);
		spawn(world, id, 0, 64, 0);
		// Stops once health drops below 20, a fresh player's full health, or after 300 ticks.
		for (int i = 0; i < 300 && player.func_110143_aJ() == 20.0F; i++)
			world.tick();
		assertTrue(player.func_110143_aJ() < 20.0F, id + " hits");
		return player;
	}

	@Test
	void meleeExtrasRefusedDamageAndPotionsAndLowHealthBuffs() {
		EntityPlayerMP player = hitBy("nightmare");
		assertTrue(player.func_70027_ad());
		assertEquals(2, player.func_70660_b(MobEffects.field_82731_v).func_76458_c());
		assertTrue(hitBy("mummy").func_70644_a(MobEffects.field_76438_s));
		assertEquals(1, hitBy("exile").func_70660_b(MobEffects.field_76421_d).func_76458_c());
		// no Wizardry frost potion registered: slowness instead
		assertTrue(hitBy("ice_demon").func_70644_a(MobEffects.field_76421_d));
		assertTrue(hitBy("blazing_guard").func_70027_ad());

		WorldServer world = ModHost.floorWorld();
		// The shooter stands at y 80, clear of the mobs spawned at the origin.
		EntityPlayerMP shooter = ModHost.player(world, 0, 80, 0);
		DamageSource arrow = DamageSource.causeArrowDamage(new EntityTippedArrow(world), shooter);
		DamageSource potion = DamageSource.func_76354_b(new EntityPotion(world), shooter);
		// Each row gives the mob id, the damage source, and whether 4 damage must land.
		Object[][] hits = {{"knight", DamageSource.field_76367_g, false}, {"orc", DamageSource.field_76367_g, true},
				{"harpy", DamageSource.field_76379_h, false}, {"ice_demon", DamageSource.field_76369_e, false},
				{"heaven_warrior", DamageSource.field_180137_b, false}, {"high_angel", DamageSource.field_180137_b, false},
				{"blazing_knight", arrow, false}, {"battle_tower_golem", arrow, false}, {"air_elemental", arrow, false},
				{"gryphon", potion, false}, {"mandragora", potion, false}, {"sand_elemental", DamageSource.field_76367_g, false},
				{"gryphon", DamageSource.field_76367_g, true}, {"air_elemental", DamageSource.field_76376_m, false},
				{"anubis_guardian", DamageSource.field_76376_m, false}, {"anubis_guardian", DamageSource.field_76367_g, true}};
		for (Object[] hit : hits) {
			EntityLiving mob = spawn(world, (String) hit[0], 0, 64, 0);
			assertEquals(hit[2], mob.func_70097_a((DamageSource) hit[1], 4.0F), hit[0] + " hurt by " + hit[1]);
			// Health below maximum must agree with the return value, so a refused hit also leaves
			// health untouched.
			assertEquals(hit[2], mob.func_110143_aJ() < mob.func_110138_aP(), (String) hit[0]);
		}
		// Each row gives the mob, the potion applied for 100 ticks, and whether the effect must
		// stick.
		Object[][] effects = {{"mummy", MobEffects.field_82731_v, false}, {"mummy", MobEffects.field_76436_u, false},
				{"mummy", MobEffects.field_76424_c, true}, {"air_elemental", MobEffects.field_76421_d, false},
				{"air_elemental", MobEffects.field_76424_c, true}, {"void_knight", MobEffects.field_188424_y, false},
				{"anubis_guardian", MobEffects.field_76440_q, false}, {"orc", MobEffects.field_82731_v, true}};
		for (Object[] effect : effects) {
			EntityLiving mob = spawn(world, (String) effect[0], 0, 64, 0);
			mob.func_70690_d(new PotionEffect((Potion) effect[1], 100));
			assertEquals(effect[2], mob.func_70644_a((Potion) effect[1]), effect[0] + " takes " + effect[1]);
		}

		// A water block at 8,64,8, with the blazing guard spawned inside it.
		world.func_175656_a(new BlockPos(8, 64, 8), Block.func_149684_b("water").func_176223_P());
		EntityLiving guard = spawn(world, "blazing_guard", 8.5, 64, 8.5);
		guard.func_94061_f(true);
		EntityLiving centaur = spawn(world, "centaur", 0, 64, 0);
		EntityLiving valkyrie = spawn(world, "valkyrie_warrior", 2, 64, 0);
		EntityLiving viking = spawn(world, "viking_axe", 4, 64, 0);
		world.tick();
		assertFalse(centaur.func_70644_a(MobEffects.field_76424_c));
		// All three are set through func_70606_j(8.0F); the centaur check just above shows the
		// speed buff only appears after this drop.
		for (EntityLiving mob : List.of(centaur, valkyrie, viking))
			mob.func_70606_j(8.0F);
		world.tick();
		// Expected amplifiers: 1 for the centaur's speed and 3 for the valkyrie's effect.
		assertEquals(1, centaur.func_70660_b(MobEffects.field_76424_c).func_76458_c());
		assertEquals(3, valkyrie.func_70660_b(MobEffects.field_76429_m).func_76458_c());
		assertTrue(valkyrie.func_70644_a(MobEffects.field_76420_g) && viking.func_70644_a(MobEffects.field_76420_g));
		assertTrue(guard.func_110143_aJ() < guard.func_110138_aP(), "water hurts the blazing guard");
	}

	@Test
	void whoTargetsWhom() {
		assertTrue(targets("knight", "orc"));
		assertTrue(targets("orc", "knight"));
		assertTrue(targets("paladin_knight", "trader_imp"));
		// Same-kind and allied pairs must stay untargeted for the full 200 ticks.
		assertFalse(targets("knight", "knight"));
		assertFalse(targets("knight", "swordsman"));
		assertTrue(targets("goblin", "nymph"));
		assertTrue(targets("demon", "heaven_warrior"));
		assertTrue(targets("centaur", "goblin"));
		assertTrue(targets("dwarf_warrior", "orc"));
		assertTrue(targets("minotaur", "valkyrie_warrior"));
		assertFalse(targets("pillager_archer", "pillager"));
		assertFalse(targets("viking_sword", "heaven_warrior"));

		// The wither is placed 3 blocks from the imp, and after 40 ticks they must be more than 5
		// apart.
		WorldServer world = ModHost.floorWorld();
		EntityLivingBase imp = spawn(world, "trader_imp", 0, 64, 0);
		EntityWither wither = new EntityWither(world);
		wither.func_70107_b(3, 64, 0);
		world.func_72838_d(wither);
		ModHost.tick(world, 40);
		assertTrue(imp.func_70032_d(wither) > 5.0F, "the imp flees the wither");
	}
}
