/*
 * Checks the four overworld structures. Each must be placed in a matching biome, and its data
 * markers must spawn villagers of the given jobs and witches, while an unknown entity name is
 * logged and its marker left alone. Biome, surface height, ground and rarity rules must keep
 * structures out. site sets up each case: it turns on one structure by rarity, sets the biome at
 * ORIGIN, lays glass where the markers will land and writes a template of hay with one data marker
 * per string stacked above. After populateChunk, placed looks for hay near the origin, and jobs
 * and markers read what the markers left behind.
 */
package net.k2k.newfantasyadditions.world;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;

import net.k2k.newfantasyadditions.ModHost;
import net.k2k.newfantasyadditions.config.ModConfig;
import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.monster.EntityWitch;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagInt;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTUtil;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.structure.template.TemplateManager;

/** The overworld structures: travellers' waggon, big travellers' waggon, knight camp, villagers' camp 2. */
class StructuresTest {
	static {
		ModHost.load();
	}

	/**
	 * Read when the class initializes, after ModHost.load; rarities writes the same values back
	 * and returns them as a copy for restore.
	 */
	static final int[] SAVED = rarities(ModConfig.travellersWaggonRarity, ModConfig.bigTravellersWaggonRarity,
			ModConfig.knightCampRarity, ModConfig.villagersCamp2Rarity);
	static final String[] NAMES = {"travellers_waggon", "big_travellers_waggon", "knight_camp", "villagers_camp_2"};
	/**
	 * Indexes into NAMES and into the rarity array, and the values site takes as its structure
	 * argument.
	 */
	static final int WAGGON = 0, BIG = 1, KNIGHT = 2, CAMP = 3;
	/**
	 * The middle of chunk (0,0), one block below the first marker height of y 64.
	 */
	static final BlockPos ORIGIN = new BlockPos(8, 63, 8);
	/**
	 * Hay marks the template's origin; glass fills each marker position, so a place the marker did
	 * not clear stays glass.
	 */
	static final Block HAY = Blocks.field_150407_cf, GLASS = Block.func_149684_b("glass");
	@AfterAll
	static void restore() {
		rarities(SAVED);
	}

	@Test
	void structuresArePlacedAndTheirMarkersSpawnTheirEntities() {
		WorldServer w = site(WAGGON, "plains", "entity villager:cartographer", "entity villager:smith", "entity witch", "entity nosuch");
		w.populateChunk(0, 0);
		assertTrue(placed(w));
		// Profession/career pairs, sorted, for the two villager markers; the witch and the unknown
		// name add none.
		assertEquals("[0/1, 1/2]", jobs(w).toString());
		assertEquals(1, w.field_72996_f.stream().filter(e -> e instanceof EntityWitch).count());
		// Marker place n holds the nth marker string, so the three known entities cleared their
		// places to air and the nosuch marker kept its glass.
		assertEquals("[air, air, air, glass]", markers(w, 4));

		w = site(BIG, "mesa", "entity villager:toolsmith", "entity villager:leatherworker", "entity villager:cartographer", "entity nosuch");
		w.populateChunk(0, 0);
		assertTrue(placed(w));
		// Three villager markers give three pairs, sorted into order, independent of spawn order.
		assertEquals("[1/2, 3/3, 4/2]", jobs(w).toString());
		assertEquals("[air, air, air, glass]", markers(w, 4));

		w = site(CAMP, "taiga_cold", "entity villager:farmer", "entity villager:leatherworker", "entity villager:cartographer");
		w.populateChunk(0, 0);
		assertTrue(placed(w));
		assertEquals("[0/1, 1/2, 4/2]", jobs(w).toString());
		// The villagers' camp has no unknown name, so all three places are cleared.
		assertEquals("[air, air, air]", markers(w, 3));

		w = site(KNIGHT, "plains", "entity witch", "entity nosuch");
		// System.err is swapped for a buffer so the message about the unknown entity can be read,
		// and finally restores it even if population throws.
		PrintStream err = System.err;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		System.setErr(new PrintStream(log));
		try {
			w.populateChunk(0, 0);
		} finally {
			System.setErr(err);
		}
		assertTrue(placed(w));
		assertEquals(1, w.field_72996_f.stream().filter(e -> e instanceof EntityWitch).count());
		assertEquals("[air, glass]", markers(w, 2));
		// The captured log is passed as the failure message so it shows what was actually written.
		assertTrue(log.toString().contains("Cannot spawn entity: nosuch"), log.toString());
	}

	@Test
	void biomeHeightGroundAndRarityRulesKeepStructuresOut() {
		// Biomes: the waggons want plains, savanna or mesa; the villagers' camp forest and snowy; the knight camp plains or forest.
		for (String biome : new String[] {"forest", "taiga"})
			assertFalse(populated(site(WAGGON, biome)));
		assertTrue(populated(site(BIG, "savanna")));
		for (String biome : new String[] {"forest", "ice_flats"})
			assertFalse(populated(site(CAMP, biome)));
		for (String biome : new String[] {"plains", "forest"})
			assertTrue(populated(site(KNIGHT, biome)));
		assertFalse(populated(site(KNIGHT, "desert")));

		// Height: a surface at 69 is too high for the knight camp only, one at 71 for the waggons too.
		WorldServer w = site(KNIGHT, "plains");
		// Stone from y 63 to 68 puts the surface at 69.
		ModHost.fill(w, ORIGIN, ORIGIN.func_177981_b(5), Blocks.field_150348_b);
		assertFalse(populated(w));
		w = site(WAGGON, "plains");
		ModHost.fill(w, ORIGIN, ORIGIN.func_177981_b(5), Blocks.field_150348_b);
		assertTrue(populated(w));
		w = site(BIG, "plains");
		// Stone from y 63 to 70 puts the surface at 71, too high even for the big waggon.
		ModHost.fill(w, ORIGIN, ORIGIN.func_177981_b(7), Blocks.field_150348_b);
		assertFalse(populated(w));

		// Ground: the origin must be an opaque cube with no liquid beneath.
		w = site(BIG, "plains");
		// Ice is placed one block above ORIGIN, at y 64.
		w.func_175656_a(ORIGIN.func_177984_a(), Block.func_149684_b("ice").func_176223_P());
		assertFalse(populated(w));
		w = site(KNIGHT, "plains");
		// Water is placed one block below ORIGIN, at y 62.
		w.func_175656_a(ORIGIN.func_177977_b(), Block.func_149684_b("water").func_176223_P());
		assertFalse(populated(w));

		// Rarity 0 turns every structure off.
		for (int s = 0; s < 4; s++) {
			// site turns structure s on with rarity 1, then all four rarities are set to 0 before
			// populating, so only the rarity differs from a case that passes.
			w = site(s, s == CAMP ? "taiga_cold" : "plains");
			rarities(0, 0, 0, 0);
			assertFalse(populated(w));
		}
	}

	/**
	 * A floor world with only structure s on (rarity 1), the biome at chunk (0,0)'s middle,
	 * glass where the markers fall, and the structure's template: hay at its origin, the markers stacked above.
	 */
	static WorldServer site(int s, String biome, String... markers) {
		// Only index s is set to 1; the other three stay 0 and so stay off.
		int[] r = new int[4];
		r[s] = 1;
		rarities(r);
		WorldServer w = ModHost.floorWorld();
		w.setBiome(ORIGIN, Biome.field_185377_q.func_82594_a(new ResourceLocation(biome)));
		// Glass goes from y 64 to 63 + n, one block for each marker.
		if (markers.length > 0)
			ModHost.fill(w, ORIGIN.func_177984_a(), ORIGIN.func_177981_b(markers.length), GLASS);
		NBTTagList palette = new NBTTagList(), blocks = new NBTTagList();
		// Palette index 0 is hay and index 1 the structure block used for each marker.
		palette.appendTag(NBTUtil.writeBlockState(new NBTTagCompound(), HAY.func_176223_P()));
		palette.appendTag(NBTUtil.writeBlockState(new NBTTagCompound(), Block.func_149684_b("structure_block").func_176223_P()));
		// y 0 holds the hay; each y above holds a structure block in DATA mode whose metadata is
		// markers[y - 1], so marker i lands i + 1 blocks above the origin.
		for (int y = 0; y <= markers.length; y++) {
			NBTTagCompound block = new NBTTagCompound(), data = new NBTTagCompound();
			block.func_74782_a("pos", ints(0, y, 0));
			block.func_74768_a("state", y == 0 ? 0 : 1);
			if (y > 0) {
				data.setString("mode", "DATA");
				data.setString("metadata", markers[y - 1]);
				block.func_74782_a("nbt", data);
			}
			blocks.appendTag(block);
		}
		NBTTagCompound tag = new NBTTagCompound();
		// The size is 1 wide, markers.length + 1 tall and 1 deep, matching the blocks listed.
		tag.func_74782_a("size", ints(1, markers.length + 1, 1));
		tag.func_74782_a("palette", palette);
		tag.func_74782_a("blocks", blocks);
		ResourceLocation id = new ResourceLocation("new_fantasy_additions", NAMES[s]);
		TemplateManager manager = w.func_72860_G().func_186340_h();
		// The template is filled from the tag, written into the world folder and then dropped from
		// the cache, so population loads it from the file.
		manager.func_186237_a(w.func_73046_m(), id).read(tag);
		assertTrue(manager.writeTemplate(w.func_73046_m(), id));
		manager.remove(id);
		return w;
	}

	static int[] rarities(int... r) {
		// Values go in WAGGON, BIG, KNIGHT, CAMP order, so r needs at least four entries.
		ModConfig.travellersWaggonRarity = r[WAGGON];
		ModConfig.bigTravellersWaggonRarity = r[BIG];
		ModConfig.knightCampRarity = r[KNIGHT];
		ModConfig.villagersCamp2Rarity = r[CAMP];
		return r;
	}

	static boolean populated(WorldServer w) {
		w.populateChunk(0, 0);
		return placed(w);
	}

	static boolean placed(World w) {
		// Hay is searched only within x and z -10 to 10 and y 60 to 75, so a structure placed
		// outside that box counts as not placed.
		for (BlockPos p : BlockPos.getAllInBox(new BlockPos(-10, 60, -10), new BlockPos(10, 75, 10)))
			if (w.func_180495_p(p).func_177230_c() == HAY)
				return true;
		return false;
	}

	/** "profession/career" of every villager, sorted. */
	static List<String> jobs(World w) {
		List<String> jobs = new ArrayList<>();
		for (Entity e : w.field_72996_f)
			if (e instanceof EntityVillager v) {
				NBTTagCompound tag = new NBTTagCompound();
				// Each villager is written to NBT, and its Profession and Career ints are read
				// back from the tag.
				v.func_70014_b(tag);
				jobs.add(tag.func_74762_e("Profession") + "/" + tag.func_74762_e("Career"));
			}
		// Passing null sorts in natural string order, which makes the expected strings independent
		// of spawn order.
		jobs.sort(null);
		return jobs;
	}

	/** The blocks at the markers' places above the origin. */
	static String markers(World w, int n) {
		List<String> names = new ArrayList<>();
		for (int y = 1; y <= n; y++)
			names.add(Block.field_149771_c.func_177774_c(w.func_180495_p(ORIGIN.func_177981_b(y)).func_177230_c()).func_110623_a());
		return names.toString();
	}

	/**
	 * Builds an NBT list of ints for the pos and size entries of the template tag.
	 */
	static NBTTagList ints(int... values) {
		NBTTagList list = new NBTTagList();
		for (int v : values)
			list.appendTag(new NBTTagInt(v));
		return list;
	}
}
