/*
 * Checks the mod's plant blocks in ModHost test worlds. It covers saplings growing from saved
 * structure templates, leaves with their drops, shearing, metadata and decay, logs whose axis
 * follows the clicked face, budding amethyst growing cluster stages, bone meal spreading plants on
 * two soils, and two blocks with fixed drops. A sapling grows only after treeTemplate has saved a
 * one-log tree under the template name it looks up. Each growth test therefore builds that
 * template first and then checks, through assertTree, that the log and leaves landed on POS. POS,
 * block, dropped and use come from FurnitureTest.
 */
package net.k2k.newfantasyadditions.block;

import static net.k2k.newfantasyadditions.block.FurnitureTest.POS;
import static net.k2k.newfantasyadditions.block.FurnitureTest.block;
import static net.k2k.newfantasyadditions.block.FurnitureTest.dropped;
import static net.k2k.newfantasyadditions.block.FurnitureTest.use;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

import com.gildedgames.the_aether.blocks.BlocksAether;

import net.k2k.newfantasyadditions.ModHost;
import net.k2k.newfantasyadditions.item.ItemNetherAmethystShard;
import net.k2k.newfantasyadditions.item.ItemPeach;
import net.minecraft.block.Block;
import net.minecraft.block.BlockLeaves;
import net.minecraft.block.BlockLog;
import net.minecraft.block.IGrowable;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraft.world.gen.structure.template.Template;

class PlantsTest {
	static {
		ModHost.load();
	}

	/** A one-log tree with leaves on top, the log at the template position the sapling's offset brings onto the sapling. */
	static void treeTemplate(WorldServer world, String name, int dx, int dz) {
		// The corner lies far from POS, so the sample tree never touches the sapling's spot; the
		// log goes at offset dx, dz from it.
		BlockPos corner = new BlockPos(200, 64, 200);
		world.func_175656_a(corner.func_177982_a(dx, 0, dz), block("peach_log").func_176223_P());
		world.func_175656_a(corner.func_177982_a(dx, 1, dz), block("peach_leaves").func_176223_P());
		// Fetches the template for name from the world's template store, so a sapling asking for
		// that name later gets the blocks captured here.
		Template template = world.func_184163_y().func_186237_a(world.func_73046_m(), new ResourceLocation("new_fantasy_additions", name));
		// Captures a box of 2*dx+1 by 2 by 2*dz+1 from the corner, which puts the log in the
		// centre column. For example, dx 3 and dz 4 give a 7 x 2 x 9 box with the log at (3, 0,
		// 4).
		template.takeBlocksFromWorld(world, corner, new BlockPos(2 * dx + 1, 2, 2 * dz + 1), Blocks.field_150350_a);
	}

	static WorldServer saplingWorld(String sapling) {
		WorldServer world = ModHost.floorWorld();
		// Grass under POS gives the sapling soil to stand on.
		world.func_175656_a(POS.func_177977_b(), Block.func_149684_b("grass").func_176223_P());
		world.func_175656_a(POS, block(sapling).func_176223_P());
		return world;
	}

	static void assertTree(WorldServer world) {
		// A grown tree puts the template's log on POS, where the sapling stood, and its leaves
		// directly above.
		assertSame(block("peach_log"), world.func_180495_p(POS).func_177230_c());
		assertSame(block("peach_leaves"), world.func_180495_p(POS.func_177984_a()).func_177230_c());
	}

	@Test
	void saplingGrowsItsTemplateOnARandomTickAndStaysWithoutOne() {
		WorldServer world = saplingWorld("peach_sapling");
		Block sapling = block("peach_sapling");
		((IGrowable) sapling).func_176474_b(world, world.field_73012_v, POS, world.func_180495_p(POS));
		assertSame(sapling, world.func_180495_p(POS).func_177230_c());
		treeTemplate(world, "peach_tree", 3, 4);
		// Random ticks only sometimes grow the tree, so up to 2000 are tried, stopping once POS no
		// longer holds the sapling.
		for (int i = 0; i < 2000 && world.func_180495_p(POS).func_177230_c() == sapling; i++)
			sapling.func_180645_a(world, POS, world.func_180495_p(POS), world.field_73012_v);
		assertTree(world);
	}

	@Test
	void lavenderSaplingGrowsItsFirstTreeWhenTheSecondIsMissing() {
		WorldServer world = saplingWorld("lavender_sapling");
		// Only the first lavender template exists, and each of the 20 tries must still produce the
		// tree.
		treeTemplate(world, "lavender_tree_1", 5, 5);
		for (int i = 0; i < 20; i++) {
			// Replants each round, because the previous round turned POS into a log.
			world.func_175656_a(POS, block("lavender_sapling").func_176223_P());
			((IGrowable) block("lavender_sapling")).func_176474_b(world, world.field_73012_v, POS, world.func_180495_p(POS));
			assertTree(world);
		}
	}

	@Test
	void saplingGrowsWithBoneMealUnlessTheSpaceAboveIsBlocked() {
		WorldServer world = saplingWorld("aero_cedar_sapling");
		treeTemplate(world, "aero_cedar_tree", 2, 2);
		IGrowable sapling = (IGrowable) block("aero_cedar_sapling");
		// A block at (1, 7, -1) from POS occupies space the tree needs, so the first grow call
		// must leave the sapling.
		world.func_175656_a(POS.func_177982_a(1, 7, -1), Blocks.field_150348_b.func_176223_P());
		sapling.func_176474_b(world, world.field_73012_v, POS, world.func_180495_p(POS));
		assertSame(sapling, world.func_180495_p(POS).func_177230_c());
		world.func_175698_g(POS.func_177982_a(1, 7, -1));
		for (int i = 0; i < 100 && world.func_180495_p(POS).func_177230_c() == sapling; i++) {
			IBlockState state = world.func_180495_p(POS);
			// Grows only when both checks on the sapling pass, as bone meal would, for up to 100
			// tries.
			if (sapling.func_176473_a(world, POS, state, false) && sapling.func_180670_a(world, world.field_73012_v, POS, state))
				sapling.func_176474_b(world, world.field_73012_v, POS, state);
		}
		assertTree(world);
	}

	@Test
	void leavesDropSaplingsAndFruitShearToThemselvesAndDecayAwayFromLogs() {
		WorldServer world = ModHost.floorWorld();
		// Each pair names the leaves and the item their drops must include; the azalea leaves drop
		// a bush rather than a sapling.
		String[][] leaves = {{"peach_leaves", "peach_sapling"}, {"lavender_leaves", "lavender_sapling"},
				{"aero_cedar_leaves", "aero_cedar_sapling"}, {"flowering_azalea_leaves", "flowering_azalea_bush"}};
		for (String[] pair : leaves) {
			Block block = block(pair[0]);
			Set<Item> drops = new HashSet<>();
			// Collects every item seen over 400 rolls. The set must equal the expected one
			// exactly, so any extra drop also fails.
			for (int i = 0; i < 400; i++)
				for (ItemStack stack : block.getDrops(world, POS, block.func_176223_P(), 0))
					drops.add(stack.func_77973_b());
			Set<Item> expected = new HashSet<>(Set.of(Item.func_150898_a(block(pair[1]))));
			if (pair[0].equals("peach_leaves"))
				expected.add(ItemPeach.block);
			assertEquals(expected, drops, pair[0]);
			// Shearing yields exactly one stack, and it holds the leaves themselves.
			List<ItemStack> sheared = ((BlockLeaves) block).onSheared(ItemStack.field_190927_a, world, POS, 3);
			assertEquals(1, sheared.size());
			assertSame(Item.func_150898_a(block), sheared.get(0).func_77973_b());
			// Meta 3 decodes to one flag false and the other true, and encodes back to 3.
			IBlockState state = block.func_176203_a(3);
			assertFalse(state.func_177229_b(BlockLeaves.field_176237_a));
			assertTrue(state.func_177229_b(BlockLeaves.field_176236_b));
			assertEquals(3, block.func_176201_c(state));
		}
		Block leavesBlock = block("peach_leaves");
		world.func_175656_a(POS, block("peach_log").func_176223_P());
		// Next to a log, with the second flag set, a random tick clears that flag and keeps the
		// leaves, so the default state remains.
		world.func_175656_a(POS.func_177984_a(), leavesBlock.func_176223_P().func_177226_a(BlockLeaves.field_176236_b, true));
		leavesBlock.func_180645_a(world, POS.func_177984_a(), world.func_180495_p(POS.func_177984_a()), world.field_73012_v);
		assertEquals(leavesBlock.func_176223_P(), world.func_180495_p(POS.func_177984_a()));
		// With the log broken, the next random tick removes the leaves.
		world.func_175655_b(POS, true);
		leavesBlock.func_180645_a(world, POS.func_177984_a(), world.func_180495_p(POS.func_177984_a()), world.field_73012_v);
		assertTrue(world.func_175623_d(POS.func_177984_a()));
	}

	@Test
	void logsTakeTheirAxisFromTheClickedFace() {
		WorldServer world = ModHost.floorWorld();
		EntityPlayerMP player = ModHost.player(world, 5.5, 64, 5.5);
		for (String name : new String[] {"peach_log", "lavender_log", "aero_cedar_log", "azalea_log", "gigas_cedar_log"}) {
			Block log = block(name);
			// The first use places a log on the block below POS. The next two click POS's east and
			// south faces, putting logs at +x and +z.
			use(player, new ItemStack(log), POS.func_177977_b(), EnumFacing.UP);
			use(player, new ItemStack(log), POS, EnumFacing.EAST);
			use(player, new ItemStack(log), POS, EnumFacing.SOUTH);
			assertEquals(BlockLog.EnumAxis.Y, world.func_180495_p(POS).func_177229_b(BlockLog.field_176299_a), name);
			assertEquals(BlockLog.EnumAxis.X, world.func_180495_p(POS.func_177982_a(1, 0, 0)).func_177229_b(BlockLog.field_176299_a));
			assertEquals(BlockLog.EnumAxis.Z, world.func_180495_p(POS.func_177982_a(0, 0, 1)).func_177229_b(BlockLog.field_176299_a));
			// Meta 13 reads back as 12, so the lowest two bits are not kept. An X-axis log stores
			// 4.
			assertEquals(12, log.func_176201_c(log.func_176203_a(13)));
			assertEquals(4, log.func_176201_c(world.func_180495_p(POS.func_177982_a(1, 0, 0))));
			// Clears the 2 x 2 area holding the three placed logs before the next name.
			ModHost.fill(world, POS, POS.func_177982_a(1, 0, 1), Blocks.field_150350_a);
		}
	}

	@Test
	void buddingAmethystGrowsClustersThatDropShardsAndTurnsToOreUnderRock() {
		WorldServer world = ModHost.floorWorld();
		// A fixed seed makes the long tick loop below repeat the same way each run.
		world.field_73012_v.setSeed(7);
		world.func_175656_a(POS, block("nether_budding_amethyst").func_176223_P());
		List<Block> stages = new ArrayList<>();
		Block big = block("nether_amethyst_cluster_big");
		// Records each new block seen above POS in first-seen order, until the big cluster appears
		// or a million ticks pass. The list must then be exactly small, medium, big.
		for (int i = 0; i < 1_000_000 && !stages.contains(big); i++) {
			world.tick();
			Block above = world.func_180495_p(POS.func_177984_a()).func_177230_c();
			if (above != Blocks.field_150350_a && !stages.contains(above))
				stages.add(above);
		}
		assertEquals(List.of(block("nether_amethyst_cluster_small"), block("nether_amethyst_cluster_medium"), big), stages);
		world.func_175655_b(POS.func_177984_a(), true);
		// A medium cluster at x 3 loses the block under it. The 5 shards counted are the total
		// from it and from the big cluster broken just before, since dropped scans the whole
		// world.
		world.func_175656_a(POS.func_177982_a(3, 0, 0), block("nether_amethyst_cluster_medium").func_176223_P());
		world.func_175698_g(POS.func_177982_a(3, -1, 0)); // loses its support and pops
		assertTrue(world.func_175623_d(POS.func_177982_a(3, 0, 0)));
		assertEquals(5, dropped(world, ItemNetherAmethystShard.block));
		// Covers the budding block from above; within 200 ticks it must turn into ore.
		world.func_175656_a(POS.func_177984_a(), Blocks.field_150348_b.func_176223_P());
		ModHost.tick(world, 200);
		assertSame(block("nether_amethyst_ore"), world.func_180495_p(POS).func_177230_c());
	}

	@Test
	void bonemealOnMossyStoneAndHollyMossSpreadsPlants() {
		WorldServer world = ModHost.floorWorld();
		EntityPlayerMP player = ModHost.player(world, 8.5, 64, 8.5);
		String[] soils = {"mossy_stone", "holly_moss"};
		for (int s = 0; s < 2; s++) {
			BlockPos center = new BlockPos(0, 63, 0);
			// Fills a 7 by 7 soil patch at y 63. The layer above it gets the same block that is
			// later removed from the grown set.
			ModHost.fill(world, center.func_177982_a(-3, 0, -3), center.func_177982_a(3, 0, 3), block(soils[s]));
			ModHost.fill(world, center.func_177982_a(-3, 1, -3), center.func_177982_a(3, 1, 3), Blocks.field_150350_a);
			// The item with metadata 0 is refused. With metadata 15 the click succeeds and one of
			// the two is used.
			player.setHeldItem(EnumHand.MAIN_HAND, new ItemStack(Items.field_151100_aR, 1, 0));
			assertFalse(FurnitureTest.activate(world, player, center));
			player.setHeldItem(EnumHand.MAIN_HAND, new ItemStack(Items.field_151100_aR, 2, 15));
			assertTrue(FurnitureTest.activate(world, player, center));
			assertEquals(1, player.func_184614_ca().func_190916_E());
			Set<Block> grown = new HashSet<>();
			for (BlockPos pos : BlockPos.getAllInBox(center.func_177982_a(-3, 1, -3), center.func_177982_a(3, 1, 3)))
				grown.add(world.func_180495_p(pos).func_177230_c());
			grown.remove(Blocks.field_150350_a);
			// At least one plant must grow, and every grown block must come from that soil's own
			// list.
			Set<Block> allowed = s == 0 ? Set.of(block("cave_grass"), block("azalea_flower")) : Set.of(Blocks.field_150329_H);
			assertFalse(grown.isEmpty());
			assertTrue(allowed.containsAll(grown), grown.toString());
		}
	}

	@Test
	void snowyAetherGrassAndGigasCedarBarkDropWhatTheirCodeSays() {
		WorldServer world = ModHost.floorWorld();
		world.func_175656_a(POS, block("snowy_aether_grass").func_176223_P());
		world.func_175655_b(POS, true);
		// Each block breaks into exactly one item of another kind: Aether dirt for snowy aether
		// grass, and a gigas cedar log for the bark.
		assertEquals(1, dropped(world, Item.func_150898_a(BlocksAether.aether_dirt)));
		world.func_175656_a(POS, block("gigas_cedar_bark").func_176223_P());
		world.func_175655_b(POS, true);
		assertEquals(1, dropped(world, Item.func_150898_a(block("gigas_cedar_log"))));
	}
}
