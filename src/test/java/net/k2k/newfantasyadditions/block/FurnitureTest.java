/*
 * Drives the mod's furniture and decorative blocks in test worlds built by ModHost. It checks that
 * chairs seat a player, that placed pieces take a facing and keep it through metadata, and that
 * collision boxes cover only posts, tops and backs. It also checks that bookshelves add enchanting
 * power and drop books, that dungeon blocks resist breaking and blasts, that wooden stairs survive
 * a small blast, that slabs merge, and that the siren doll falls while the skeleton prop drops
 * bones. The static helpers are shared: PlantsTest imports POS, block, dropped and use, and
 * PlantsTest also calls activate through this class.
 */
package net.k2k.newfantasyadditions.block;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.k2k.newfantasyadditions.ModHost;
import net.k2k.newfantasyadditions.entity.EntitySeat;
import net.minecraft.block.Block;
import net.minecraft.block.BlockHorizontal;
import net.minecraft.block.BlockSlab;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

class FurnitureTest {
	static {
		// Runs once when the class initialises, before any test or helper below reaches the
		// registries.
		ModHost.load();
	}

	/**
	 * Tests click the block below POS from above, so the placed block lands on POS itself.
	 */
	static final BlockPos POS = new BlockPos(0, 64, 0);
	/**
	 * Each entry is a name prefix, so acacia becomes acacia_chair in the seat test.
	 */
	static final String[] WOODS = {"acacia", "aero_cedar", "azalea", "jungle", "lavender", "peach", "skyroot", "spruce", "stalagnate"};

	/**
	 * Looks the path up under the new_fantasy_additions namespace, so block("peach_log") asks for
	 * new_fantasy_additions:peach_log.
	 */
	static Block block(String name) {
		return ForgeRegistries.BLOCKS.getValue(new ResourceLocation("new_fantasy_additions", name));
	}

	/**
	 * Puts the stack in the main hand before using it, so placement works on that same held stack
	 * and its count shrinks in place. The hit offsets 0.5, 1.0, 0.5 are fixed whatever face is
	 * clicked.
	 */
	static void use(EntityPlayer player, ItemStack stack, BlockPos pos, EnumFacing face) {
		player.setHeldItem(EnumHand.MAIN_HAND, stack);
		stack.onItemUse(player, player.field_70170_p, pos, EnumHand.MAIN_HAND, face, 0.5F, 1.0F, 0.5F);
	}

	/**
	 * Simulates a right-click by reading the block at pos and calling its handler with the current
	 * state, the main hand and the UP face. The boolean it returns is what the tests check as
	 * whether the block took the click.
	 */
	static boolean activate(World world, EntityPlayer player, BlockPos pos) {
		return world.func_180495_p(pos).func_177230_c().func_180639_a(world, pos, world.func_180495_p(pos), player, EnumHand.MAIN_HAND,
				EnumFacing.UP, 0.5F, 0.5F, 0.5F);
	}

	/**
	 * Sums stack counts rather than entities, over every item entity whose stack holds exactly
	 * this item, so stacks of 3 and 1 give 4. It scans the whole world, so drops left by earlier
	 * steps in the same world still count.
	 */
	static int dropped(World world, Object item) {
		return world.field_72996_f.stream().filter(e -> e instanceof EntityItem).map(e -> ((EntityItem) e).func_92059_d())
				.filter(s -> s.func_77973_b() == item).mapToInt(ItemStack::func_190916_E).sum();
	}

	/**
	 * True when any collision box in the world meets the given box; null means no entity is left
	 * out of the query.
	 */
	static boolean collides(World world, double x0, double y0, double z0, double x1, double y1, double z1) {
		return !world.func_184144_a(null, new AxisAlignedBB(x0, y0, z0, x1, y1, z1)).isEmpty();
	}

	@Test
	void rightClickingAChairSeatsThePlayerOnASeatThatGoesOnceEmpty() {
		for (String wood : WOODS) {
			// A fresh world for each wood keeps the single-seat count below from seeing seats
			// spawned for earlier woods.
			WorldServer world = ModHost.floorWorld();
			world.func_175656_a(POS, block(wood + "_chair").func_176223_P());
			EntityPlayerMP player = ModHost.player(world, 0.5, 64, 1.5);
			assertTrue(activate(world, player, POS));
			Entity seat = player.getRidingEntity();
			assertInstanceOf(EntitySeat.EntitySeatCustom.class, seat, wood);
			// The seat rests at y 64.4, which is 0.4 above POS.
			assertEquals(64.4, seat.field_70163_u, 1e-9);
			// A second click while the player is already seated must not spawn another seat, so
			// the count stays at 1.
			assertTrue(activate(world, player, POS));
			assertEquals(1, world.field_72996_f.stream().filter(e -> e instanceof EntitySeat.EntitySeatCustom).count());
			// With a rider aboard the seat outlives a tick; once the player dismounts, one tick is
			// enough to mark it dead.
			ModHost.tick(world, 1);
			assertFalse(seat.field_70128_L);
			player.dismountRidingEntity();
			ModHost.tick(world, 1);
			assertTrue(seat.field_70128_L);
		}
		// On a client world the click still reports true, but the player rides nothing, so seating
		// takes effect only on the server world.
		WorldClient client = new WorldClient(0);
		client.func_175656_a(POS, block("acacia_chair").func_176223_P());
		EntityPlayerMP player = new EntityPlayerMP(client, "Alex");
		assertTrue(activate(client, player, POS));
		assertFalse(player.func_184218_aH());
	}

	@Test
	void placedFurnitureFacesAwayFromThePlacerAndKeepsItThroughMeta() {
		WorldServer world = ModHost.floorWorld();
		EntityPlayerMP player = ModHost.player(world, 0.5, 64, 3.5);
		// With yaw 180, every piece ends up facing SOUTH, and that state encodes to meta 3.
		player.field_70177_z = 180; // looking north
		for (String name : new String[] {"peach_chair", "siren_doll", "skeleton_prop"}) {
			Block block = block(name);
			use(player, new ItemStack(block), POS.func_177977_b(), EnumFacing.UP);
			IBlockState state = world.func_180495_p(POS);
			assertEquals(EnumFacing.SOUTH, state.func_177229_b(BlockHorizontal.field_185512_D), name);
			assertEquals(3, block.func_176201_c(state));
			// Metas 2 to 5 each survive a meta to state to meta round trip. Meta 0 is outside that
			// range and still decodes to NORTH instead of failing.
			for (int meta = 2; meta <= 5; meta++)
				assertEquals(meta, block.func_176201_c(block.func_176203_a(meta)));
			assertEquals(EnumFacing.NORTH, block.func_176203_a(0).func_177229_b(BlockHorizontal.field_185512_D));
			// Clears POS so the next name can be placed on the same spot.
			world.func_175698_g(POS);
		}
	}

	@Test
	void furnitureCollidesOnlyWithItsParts() {
		WorldServer world = ModHost.floorWorld();
		// Table, shelf and chair stand two blocks apart on x, so probes for one piece never reach
		// another.
		world.func_175656_a(POS, block("spruce_table").func_176223_P());
		world.func_175656_a(POS.func_177982_a(2, 0, 0), block("spruce_shelf").func_176223_P());
		world.func_175656_a(POS.func_177982_a(4, 0, 0), block("spruce_chair").func_176223_P().func_177226_a(BlockHorizontal.field_185512_D, EnumFacing.SOUTH));
		assertFalse(collides(world, 0.05, 64.1, 0.05, 0.3, 64.8, 0.3)); // under the table top, beside the post
		assertTrue(collides(world, 0.45, 64.1, 0.45, 0.55, 64.8, 0.55)); // the post
		assertTrue(collides(world, 0.05, 64.9, 0.05, 0.3, 64.95, 0.3)); // the top
		assertFalse(collides(world, 2.1, 64.1, 0.1, 2.9, 64.8, 0.9)); // under the shelf
		// The shelf's top lies above y 64.9, just as the table's does.
		assertTrue(collides(world, 2.1, 64.9, 0.1, 2.9, 64.95, 0.9));
		assertTrue(collides(world, 4.4, 65.2, 0.85, 4.6, 65.4, 0.88)); // the chair back, on the south side, above the block
		// The same height on the north edge of the chair finds nothing, so the back exists only on
		// the facing side.
		assertFalse(collides(world, 4.4, 65.2, 0.1, 4.6, 65.4, 0.2));
	}

	@Test
	void bookshelvesAddEnchantingPowerAndDropThreeBooks() {
		WorldServer world = ModHost.floorWorld();
		String[] shelves = {"aero_cedar_bookshelf", "lavender_bookshelf", "gigas_cedar_bookshelf", "stalagnate_bookshelf"};
		float[] power = {2.0F, 2.0F, 3.0F, 1.5F};
		// The vanilla bookshelf gives 1.0, the baseline the mod's shelves are measured against.
		assertEquals(1.0F, Block.func_149684_b("bookshelf").getEnchantPowerBonus(world, POS));
		for (int i = 0; i < shelves.length; i++) {
			world.func_175656_a(POS, block(shelves[i]).func_176223_P());
			// power[i] pairs with shelves[i], so gigas_cedar_bookshelf must give 3.0.
			assertEquals(power[i], world.func_180495_p(POS).func_177230_c().getEnchantPowerBonus(world, POS));
			// Breaking with drops leaves the books in the same world, so after shelf i the total
			// is 3 * (i + 1), for example 9 after the third shelf.
			world.func_175655_b(POS, true);
			assertEquals(3 * (i + 1), dropped(world, Items.field_151122_aG));
		}
	}

	@Test
	void dungeonBlocksAreUnbreakableAndWithstandExplosions() {
		WorldServer world = ModHost.floorWorld();
		String[] names = {"dungeon_circular_bricks", "dungeon_ice_brick_stairs", "dungeon_ice_bricks", "dungeon_sandstone_brick_stairs",
				"dungeon_snowy_cobblestone", "frozen_dungeon_stonebrick_stairs", "frozen_dungeon_stonebricks", "dark_paladin_key_block"};
		for (int i = 0; i < names.length; i++) {
			// x runs from -4 to 3 at y 63, a row through the blast centre set into the floor.
			BlockPos pos = new BlockPos(i - 4, 63, 0);
			world.func_175656_a(pos, block(names[i]).func_176223_P());
			// Negative hardness is the unbreakable marker; the block name labels the failure.
			assertTrue(world.func_180495_p(pos).getBlockHardness(world, pos) < 0, names[i]);
		}
		// A power-4 blast just above the row must leave every dungeon block in place. The last
		// check reads an ordinary floor spot beside the row, to show the blast did act there.
		world.func_72876_a(null, 0.5, 64.5, 0.5, 4.0F, true);
		for (int i = 0; i < names.length; i++)
			assertSame(block(names[i]), world.func_180495_p(new BlockPos(i - 4, 63, 0)).func_177230_c());
		assertSame(Blocks.field_150350_a, world.func_180495_p(new BlockPos(0, 63, 1)).func_177230_c());
	}

	@Test
	void woodenStairsWithstandASmallBlastBesideThem() {
		WorldServer world = ModHost.floorWorld();
		// The stairs sit one block south of POS, and the blast at z 0.95 goes off just inside POS,
		// beside them.
		BlockPos south = POS.func_177982_a(0, 0, 1);
		for (String name : new String[] {"peach_stairs", "lavender_stairs", "mossy_spruce_stairs"}) {
			world.func_175656_a(south, block(name).func_176223_P());
			// Each stair type faces its own power-0.5 blast and is checked straight after it.
			world.func_72876_a(null, 0.5, 64.5, 0.95, 0.5F, true);
			assertSame(block(name), world.func_180495_p(south).func_177230_c(), name);
		}
	}

	@Test
	void slabsStackIntoDoubleSlabs() {
		WorldServer world = ModHost.floorWorld();
		EntityPlayerMP player = ModHost.player(world, 0.5, 64, 3.5);
		for (String wood : new String[] {"peach", "lavender", "mossy_spruce"}) {
			Block slab = block(wood + "_slab");
			// With a stack of two, the first use places a bottom half on POS and leaves one slab
			// in the hand.
			use(player, new ItemStack(slab, 2), POS.func_177977_b(), EnumFacing.UP);
			IBlockState half = world.func_180495_p(POS);
			assertEquals(BlockSlab.EnumBlockHalf.BOTTOM, half.func_177229_b(BlockSlab.field_176554_a));
			// The bottom state must survive a meta round trip, and meta 1 must map back to 1.
			assertEquals(half, slab.func_176203_a(slab.func_176201_c(half)));
			assertEquals(1, slab.func_176201_c(slab.func_176203_a(1)));
			// Clicking the top of that half with the same held stack turns it into the matching
			// _slab_double block and uses up the last slab.
			use(player, player.func_184614_ca(), POS, EnumFacing.UP);
			assertSame(block(wood + "_slab_double"), world.func_180495_p(POS).func_177230_c());
			assertTrue(player.func_184614_ca().func_190926_b());
			// Each broken double slab drops its items, but only the peach pass is counted at the
			// end, as two peach_slab items.
			world.func_175655_b(POS, true);
		}
		assertEquals(2, dropped(world, ForgeRegistries.ITEMS.getValue(new ResourceLocation("new_fantasy_additions", "peach_slab"))));
	}

	@Test
	void sirenDollFallsAndSkeletonPropDropsBones() {
		WorldServer world = ModHost.floorWorld();
		// Placed six blocks up, the doll must reach POS within three ticks, and its starting spot
		// must read as empty.
		world.func_175656_a(POS.func_177981_b(6), block("siren_doll").func_176223_P());
		ModHost.tick(world, 3);
		assertSame(block("siren_doll"), world.func_180495_p(POS).func_177230_c());
		assertTrue(world.func_175623_d(POS.func_177981_b(6)));
		world.func_175656_a(POS.func_177982_a(2, 0, 0), block("skeleton_prop").func_176223_P());
		world.func_175655_b(POS.func_177982_a(2, 0, 0), true);
		int bones = dropped(world, Items.field_151103_aS);
		// The bone count varies between runs but must be 3 or 4.
		assertTrue(bones == 3 || bones == 4, "bones " + bones);
	}
}
