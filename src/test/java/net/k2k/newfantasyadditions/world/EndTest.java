/*
 * Checks End decoration, End trees and the biome layout from EndBiomeManager. Most tests make an
 * End world through ModHost and write one-block templates with template, so that a placed fort
 * shows as hay and a placed tree as obsidian. They lay end stone with pad in a patch of a chosen
 * type, populate chunks, and count one layer of blocks with count. The fort and tree rarities live
 * in static ModConfig fields that the tests overwrite, so restore puts back the values read at
 * class load after every test.
 */
package net.k2k.newfantasyadditions.world;

import static net.k2k.newfantasyadditions.world.EndBiomeManager.EndBiomeType.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.EnumSet;
import java.util.Set;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import net.k2k.newfantasyadditions.ModHost;
import net.k2k.newfantasyadditions.block.BlockEndFlower;
import net.k2k.newfantasyadditions.block.BlockEndGrass;
import net.k2k.newfantasyadditions.block.BlockEndTallgrass;
import net.k2k.newfantasyadditions.block.BlockMysticalGlowPlant;
import net.k2k.newfantasyadditions.block.BlockMysticalGrass;
import net.k2k.newfantasyadditions.block.BlockMysticalTallgrass;
import net.k2k.newfantasyadditions.config.ModConfig;
import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraft.world.gen.structure.template.TemplateManager;

/** End decoration (EndWorldGenerator and its biomes), End trees and the EndBiomeManager. */
class EndTest {
	static {
		ModHost.load();
	}

	/**
	 * These are read once when the class initializes, after ModHost.load, so they hold the config
	 * values before any test changed them.
	 */
	static final int FORT = ModConfig.endFortRarity, TREE = ModConfig.endTreeRarity;
	static final Block STONE = Blocks.field_150377_bs, OBSIDIAN = Block.func_149684_b("obsidian");

	@AfterEach
	void restore() {
		ModConfig.endFortRarity = FORT;
		ModConfig.endTreeRarity = TREE;
	}

	@Test
	void endStoneGetsGrassPlantsFortAndTreesByRegion() {
		ModConfig.endFortRarity = 1;
		WorldServer end = ModHost.world(1);
		// The fort template is a single hay block and the tree template a single obsidian block,
		// so finding those blocks shows the structure was placed.
		template(end, "end_fort", Blocks.field_150407_cf);
		template(end, "mystical_tree", OBSIDIAN);
		// pad returns chunk x indexes; both pads lie in chunk row z 0.
		int plains = pad(end, END_PLAINS), mystical = pad(end, MYSTICAL_LANDS);
		end.populateChunk(plains, 0);
		end.populateChunk(mystical, 0);

		// All 16 x 16 = 256 end stone columns of the top layer at y 60 turn to end grass.
		assertEquals(256, count(end, plains, 60, BlockEndGrass.block));
		int plants = count(end, plains, 61, BlockEndTallgrass.block) + count(end, plains, 61, BlockEndFlower.block);
		// Plants on y 61 are scattered at random, so any count from 31 to 119 of the 256 columns
		// passes rather than one exact number.
		assertTrue(plants > 30 && plants < 120, "plants " + plants);
		// The fort is centred on the chunk's middle column, sunk one block.
		assertSame(Blocks.field_150407_cf, end.func_180495_p(new BlockPos(plains * 16 + 8, 59, 8)).func_177230_c());
		// Nothing was placed at y 61 above the fort's column.
		assertSame(Blocks.field_150350_a, end.func_180495_p(new BlockPos(plains * 16 + 8, 61, 8)).func_177230_c());

		assertEquals(256, count(end, mystical, 60, BlockMysticalGrass.block));
		plants = count(end, mystical, 61, BlockMysticalTallgrass.block) + count(end, mystical, 61, BlockMysticalGlowPlant.block);
		assertTrue(plants > 30 && plants < 120, "plants " + plants);
		// Tree rarity is left as loaded in this test, and at least one obsidian block on y 61
		// shows a mystical tree was placed.
		assertTrue(count(end, mystical, 61, OBSIDIAN) > 0);
	}

	@Test
	void decorationLeavesOtherDimensionsRegionsAndSurfacesAlone() {
		ModConfig.endFortRarity = 0; // "never": the fort roll must not throw
		WorldServer end = ModHost.world(1), overworld = ModHost.world(0);
		int plains = pad(end, END_PLAINS), vanilla = pad(end, VANILLA_END);
		// Chunk 0 in both the End and the overworld gets a full end stone layer at y 60 that must
		// survive population unchanged.
		ModHost.fill(end, new BlockPos(0, 60, 0), new BlockPos(15, 60, 15), STONE);
		ModHost.fill(overworld, new BlockPos(0, 60, 0), new BlockPos(15, 60, 15), STONE);
		// stone marks a column of the plains pad topped by another block. low is end stone at y
		// 45, and air at y 59 and 60 (45 + 14 and 45 + 15) removes the pad above it, so that
		// column's surface lies far below the pad.
		BlockPos stone = new BlockPos(plains * 16, 60, 0), low = new BlockPos(plains * 16 + 1, 45, 0);
		end.func_175656_a(stone, Blocks.field_150348_b.func_176223_P());
		ModHost.fill(end, low.func_177981_b(14), low.func_177981_b(15), Blocks.field_150350_a);
		end.func_175656_a(low, STONE.func_176223_P());
		for (int chunk : new int[] {plains, vanilla, 0})
			end.populateChunk(chunk, 0);
		overworld.populateChunk(0, 0);

		// 256 columns minus the two altered ones gives 254 of end grass.
		assertEquals(254, count(end, plains, 60, BlockEndGrass.block));
		assertSame(Blocks.field_150348_b, end.func_180495_p(stone).func_177230_c());
		assertSame(STONE, end.func_180495_p(low).func_177230_c());
		// The vanilla patch, chunk 0 on the main island and the overworld chunk all keep their 256
		// blocks of stone.
		assertEquals(256, count(end, vanilla, 60, STONE));
		assertEquals(256, count(end, 0, 60, STONE));
		assertEquals(256, count(overworld, 0, 60, STONE));
	}

	@Test
	void endTreesGrowOnEndGrass() {
		// With rarity 1 on a full layer of end grass at y 60, at least one tree is placed.
		assertTrue(trees(1, BlockEndGrass.block, 60, 1) > 0);
	}

	@Test
	void endTreesNeedRarityGrassHeightAndFoundation() {
		// Rarity 0 places none, stone ground places none, and grass at y 56 places none, while the
		// same grass at y 60 does.
		assertEquals(0, trees(0, BlockEndGrass.block, 60, 1));
		assertEquals(0, trees(1, STONE, 60, 1));
		assertEquals(0, trees(1, BlockEndGrass.block, 56, 1));
		// Grass on every fourth x only: the foundation's corners, two blocks off, are air.
		assertEquals(0, trees(1, BlockEndGrass.block, 60, 4));
	}

	@Test
	void biomeManagerGivesTheIslandThenSeededPatches() {
		// Two End worlds made the same way must give the same types, while the world from a server
		// seeded with 42 must differ somewhere.
		World a = ModHost.world(1), same = ModHost.world(1);
		World other = new MinecraftServer(new File(ModHost.GAME_DIR, "seed42"), 42L).func_71218_a(1);
		// Points at x 999 and at (-700, -700) are main island; x 1000 already is not.
		assertEquals(MAIN_END_ISLAND, EndBiomeManager.getTypeAt(a, 999, 0));
		assertEquals(MAIN_END_ISLAND, EndBiomeManager.getTypeAt(a, -700, -700));
		assertNotEquals(MAIN_END_ISLAND, EndBiomeManager.getTypeAt(a, 1000, 0));
		Set<EndBiomeManager.EndBiomeType> seen = EnumSet.noneOf(EndBiomeManager.EndBiomeType.class);
		boolean seedMatters = false;
		// Sixty steps of 256 from 1024 to 16128; the check at (x + 255, 255) shows each 256 x 256
		// square shares one type.
		for (int x = 1024; x < 16384; x += 256) {
			EndBiomeManager.EndBiomeType type = EndBiomeManager.getTypeAt(a, x, 0);
			assertEquals(type, EndBiomeManager.getTypeAt(a, x + 255, 255));
			assertEquals(type, EndBiomeManager.getTypeAt(same, x, 0));
			seedMatters |= type != EndBiomeManager.getTypeAt(other, x, 0);
			seen.add(type);
		}
		// Across the 60 patches all three non-island types appear and no other type does.
		assertEquals(EnumSet.of(VANILLA_END, END_PLAINS, MYSTICAL_LANDS), seen);
		assertTrue(seedMatters);
	}

	/** Trees on a 32x32 layer of ground at y (every step-th x only) after populating chunk (0,0). */
	static int trees(int rarity, Block ground, int y, int step) {
		// The value written here stays in ModConfig until restore runs after the test.
		ModConfig.endTreeRarity = rarity;
		WorldServer end = ModHost.world(1);
		template(end, "end_tree", OBSIDIAN);
		// The layer spans x and z 0 to 31, more than the single 16 x 16 chunk that is populated.
		for (BlockPos p : BlockPos.getAllInBox(new BlockPos(0, y, 0), new BlockPos(31, y, 31)))
			if (p.func_177958_n() % step == 0)
				end.func_175656_a(p, ground.func_176223_P());
		end.populateChunk(0, 0);
		int trees = 0;
		// Each tree is one obsidian block on the layer above the ground, so this counts trees.
		for (BlockPos p : BlockPos.getAllInBox(new BlockPos(0, y + 1, 0), new BlockPos(31, y + 1, 31)))
			trees += end.func_180495_p(p).func_177230_c() == OBSIDIAN ? 1 : 0;
		return trees;
	}

	/** A two-layer end-stone pad (y 59-60) over the first chunk of a patch of the type, with 3 blocks around; its chunk x. */
	static int pad(World world, EndBiomeManager.EndBiomeType type) {
		// The search runs along z 0 in patch steps of 256 from x 1024 and has no upper bound, so
		// it continues until the type turns up.
		int x = 1024;
		while (EndBiomeManager.getTypeAt(world, x, 0) != type)
			x += 256;
		// The pad covers x to x + 15 plus 3 on each side (x - 3 to x + 18) and z -3 to 18, in two
		// layers at y 59 and 60.
		ModHost.fill(world, new BlockPos(x - 3, 59, -3), new BlockPos(x + 18, 60, 18), STONE);
		// x is always a multiple of 256, so dividing by 16 gives the chunk index exactly.
		return x / 16;
	}

	static int count(World world, int chunkX, int y, Block block) {
		int n = 0;
		// Only one layer of the chunk at z chunk 0 is scanned, 256 positions.
		for (BlockPos p : BlockPos.getAllInBox(new BlockPos(chunkX * 16, y, 0), new BlockPos(chunkX * 16 + 15, y, 15)))
			n += world.func_180495_p(p).func_177230_c() == block ? 1 : 0;
		return n;
	}

	/** Writes a one-block template into the world folder's structures/ (taken from the world, then unloaded). */
	static void template(WorldServer world, String name, Block block) {
		// The source block sits at -5000, away from every chunk the tests inspect.
		BlockPos at = new BlockPos(-5000, 10, -5000);
		world.func_175656_a(at, block.func_176223_P());
		ResourceLocation id = new ResourceLocation("new_fantasy_additions", name);
		TemplateManager manager = world.func_184163_y();
		// The template is a 1 x 1 x 1 copy of the single block just placed.
		manager.func_186237_a(world.func_73046_m(), id).takeBlocksFromWorld(world, at, new BlockPos(1, 1, 1), null);
		assertTrue(manager.writeTemplate(world.func_73046_m(), id));
		// Dropping the cached entry means later lookups load the template from the file just
		// written.
		manager.remove(id);
		// Clears the source block so it does not stay in the world.
		world.func_175698_g(at);
	}
}
