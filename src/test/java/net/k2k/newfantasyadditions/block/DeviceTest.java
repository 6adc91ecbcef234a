/*
 * Exercises the mod's placed devices in server worlds built by ModHost: lanterns and chains,
 * spikes, ice spikes, the dragonforge and the dark paladin key block. Each test builds a fresh
 * floor world, places blocks or spawns entities, and drives them through item use, collisions, GUI
 * clicks or world ticks. It then checks block states, health, slot counts and dropped items. The
 * forge tests share the forge helper, which loads a forge with ingredients for two runs, and
 * depend on STEEL being listed under ingotSteel before any test runs.
 */
package net.k2k.newfantasyadditions.block;

import static net.k2k.newfantasyadditions.block.FurnitureTest.POS;
import static net.k2k.newfantasyadditions.block.FurnitureTest.activate;
import static net.k2k.newfantasyadditions.block.FurnitureTest.block;
import static net.k2k.newfantasyadditions.block.FurnitureTest.dropped;
import static net.k2k.newfantasyadditions.block.FurnitureTest.use;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.k2k.newfantasyadditions.ModHost;
import net.k2k.newfantasyadditions.NewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.entity.EntityDarkPaladinFirstPhase;
import net.k2k.newfantasyadditions.gui.GuiDragonForgeGui;
import net.k2k.newfantasyadditions.item.ItemDarkPaladinKey;
import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.init.SoundEvents;
import net.minecraft.inventory.Container;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.network.internal.FMLNetworkHandler;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.oredict.OreDictionary;

class DeviceTest {
	static {
		ModHost.load();
	}

	static final Item STEEL = Item.func_111206_d("iron_ingot");
	static final Item BLOOD = Item.func_111206_d("dragon_breath");

	static {
		// Static initializers run in source order, so this block must stay after STEEL is set; the
		// forge runs below only start while STEEL is listed under ingotSteel.
		OreDictionary.registerOre("ingotSteel", STEEL); // another mod's steel ingot
	}

	static Item item(String name) {
		return ForgeRegistries.ITEMS.getValue(new ResourceLocation("new_fantasy_additions", name));
	}

	/**
	 * Casts without a check, so it throws for an entity that is not an EntityLivingBase.
	 */
	static float health(Entity entity) {
		return ((EntityLivingBase) entity).func_110143_aJ();
	}

	@Test
	void lanternItemsHangUnderABlockStandOnOneAndHoldOnlyUnderTheirOwnChain() {
		// Each row is item prefix, block infix and matching chain. Row order matters: each lantern
		// is later tested against the next row's chain, and the last row wraps round to gold.
		String[][] kinds = {{"gold", "gold", "gold_chain"}, {"adamantite", "adamantite", "adamantite_chain"},
				{"nether", "nether", "cincinnasite_chain"}, {"copper", "copper", "copper_chain"}, {"zanite", "zanite", "zanite_chain"}};
		WorldServer world = ModHost.floorWorld();
		// The player stands at x 8.5, clear of the lantern columns, which run from x -4 to 4.
		EntityPlayerMP player = ModHost.player(world, 8.5, 64, 8.5);
		for (int i = 0; i < kinds.length; i++) {
			// Kinds sit two blocks apart in x. For i 0 the floor is (-4, 63, 0) and the ceiling
			// (-4, 67, 0), with the standing lantern at y 64 and the hanging one at y 66.
			BlockPos floor = new BlockPos(2 * i - 4, 63, 0), ceiling = floor.func_177981_b(4);
			world.func_175656_a(ceiling, Blocks.field_150348_b.func_176223_P());
			Item lantern = item(kinds[i][0] + "_lantern_item");
			ItemStack stack = new ItemStack(lantern, 3);
			use(player, stack, ceiling, EnumFacing.DOWN);
			use(player, stack, floor, EnumFacing.UP);
			// A side face of the ceiling takes neither form, so this use fails. Together with the
			// two placements above, that leaves 1 of the 3 lanterns.
			assertEquals(EnumActionResult.FAIL, stack.onItemUse(player, world, ceiling, EnumHand.MAIN_HAND, EnumFacing.EAST, 1, 0.5F, 0.5F));
			assertEquals(1, stack.func_190916_E());
			assertSame(block("hanging_" + kinds[i][1] + "_lantern"), world.func_180495_p(ceiling.func_177977_b()).func_177230_c());
			assertSame(block(kinds[i][1] + "_lantern"), world.func_180495_p(floor.func_177984_a()).func_177230_c());
			// Their sounds are the registered ones, so a server can send them to clients.
			assertSame(SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("new_fantasy_additions", "lantern_place")),
					block(kinds[i][1] + "_lantern").getSoundType().func_185841_e());
			assertSame(SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("new_fantasy_additions", "chain_place")),
					block(kinds[i][2]).getSoundType().func_185841_e());
			// Swapping the ceiling for the kind's own chain keeps the hanging lantern.
			world.func_175656_a(ceiling, block(kinds[i][2]).func_176223_P());
			assertSame(block("hanging_" + kinds[i][1] + "_lantern"), world.func_180495_p(ceiling.func_177977_b()).func_177230_c());
			// Another kind's chain does not hold it, and the lantern below turns to air.
			world.func_175656_a(ceiling, block(kinds[(i + 1) % kinds.length][2]).func_176223_P());
			assertTrue(world.func_175623_d(ceiling.func_177977_b()), kinds[i][0]);
			world.func_175698_g(floor);
			assertTrue(world.func_175623_d(floor.func_177984_a()));
			// Both placed lanterns come back as items: the hanging one when its chain changed, the
			// standing one when the floor went.
			assertEquals(2, dropped(world, lantern));
		}
	}

	@Test
	void aPlayerArmsDeactivatedSpikesAndArmedSpikesHurtEvery20Ticks() {
		WorldServer world = ModHost.floorWorld();
		world.func_175656_a(POS, block("deactivated_spikes").func_176223_P());
		Entity toad = EntityList.func_188429_b(new ResourceLocation("new_fantasy_additions", "toad"), world);
		// A toad touching the deactivated spikes does not arm them; the player's presence does,
		// within one tick.
		block("deactivated_spikes").func_180634_a(world, POS, world.func_180495_p(POS), toad);
		assertSame(block("deactivated_spikes"), world.func_180495_p(POS).func_177230_c());
		EntityPlayerMP player = ModHost.player(world, 0.5, 64, 0.5);
		ModHost.tick(world, 1);
		assertSame(block("spikes"), world.func_180495_p(POS).func_177230_c());
		// Arming plays the expected vanilla sound, read from the world's record of played sounds.
		assertTrue(world.playedSounds.stream().anyMatch(s -> s.sound() == SoundEvents.field_187715_dR));
		float before = health(player);
		ModHost.tick(world, 40);
		// 40 ticks at one hit per 20 ticks gives two hits, so 2.0 each for a total of 4.0.
		assertEquals(before - 4.0F, health(player), 1e-4);
	}

	@Test
	void iceDemonPlacesIceSpikesThatSpareItsImmuneKind() {
		WorldServer world = ModHost.floorWorld();
		// A 5x5 packed ice patch around the origin; one tick after spawning on it, the demon has
		// ice spikes in its own block at y 64.
		ModHost.fill(world, new BlockPos(-2, 63, -2), new BlockPos(2, 63, 2), Block.func_149684_b("packed_ice"));
		Entity demon = ModHost.spawn(world, "ice_demon", 0.5, 64, 0.5);
		ModHost.tick(world, 1);
		Block spikes = block("ice_spikes");
		assertSame(spikes, world.func_180495_p(new BlockPos(demon.field_70165_t, 64, demon.field_70161_v)).func_177230_c());
		// Plain ice, away from the first patch, gives the same result.
		ModHost.fill(world, new BlockPos(4, 63, 4), new BlockPos(6, 63, 6), Block.func_149684_b("ice"));
		Entity onIce = ModHost.spawn(world, "ice_demon", 5.5, 64, 5.5);
		ModHost.tick(world, 1);
		assertSame(spikes, world.func_180495_p(new BlockPos(onIce.field_70165_t, 64, onIce.field_70161_v)).func_177230_c());
		Entity toad = EntityList.func_188429_b(new ResourceLocation("new_fantasy_additions", "toad"), world);
		float demonHealth = health(demon), toadHealth = health(toad);
		// Collisions are called directly with the spikes' default state, so the block at POS does
		// not matter here.
		spikes.func_180634_a(world, POS, spikes.func_176223_P(), toad);
		demon.field_70173_aa = 20;
		spikes.func_180634_a(world, POS, spikes.func_176223_P(), demon);
		// The toad loses 2.0 while the demon loses nothing.
		assertEquals(toadHealth - 2.0F, health(toad), 1e-4);
		assertEquals(demonHealth, health(demon), 1e-4);
	}

	/**
	 * Slot 0 gets two STEEL, odd slots 1, 3 and 5 two BLOOD, and even slots 2, 4 and 6 two of the
	 * given meat. A run takes one from each of slots 0 to 6, so this is enough for two runs, with
	 * slot 7 as the output.
	 */
	static BlockDragonforge.TileEntityCustom forge(WorldServer world, Item meat) {
		world.func_175656_a(POS, block("dragonforge").func_176223_P());
		BlockDragonforge.TileEntityCustom forge = (BlockDragonforge.TileEntityCustom) world.func_175625_s(POS);
		forge.setInventorySlotContents(0, new ItemStack(STEEL, 2));
		for (int slot = 1; slot <= 6; slot++)
			forge.setInventorySlotContents(slot, new ItemStack(slot % 2 == 1 ? BLOOD : meat, 2));
		return forge;
	}

	@Test
	void forgeButtonOnTheClientScreenStartsTheServerForgeAndTheResultFollows200TicksLater() {
		WorldServer world = ModHost.floorWorld();
		EntityPlayerMP player = ModHost.player(world, 0.5, 64, 2.5);
		BlockDragonforge.TileEntityCustom forge = forge(world, item("ender_dragon_meat"));
		// Activating the block opens the forge container for the server player.
		assertTrue(activate(world, player, POS));
		Container container = player.field_71070_bA;
		assertInstanceOf(GuiDragonForgeGui.GuiContainerMod.class, container);
		assertFalse(container.func_75140_a(player, 1));
		WorldClient client = new WorldClient(0);
		client.func_175656_a(POS, world.func_180495_p(POS));
		EntityPlayerMP clientPlayer = new EntityPlayerMP(client, "Steve");
		// The client opens the same GUI id on its own world to get the screen the player would
		// see.
		clientPlayer.openGui(NewFantasyAdditionsMod.instance, GuiDragonForgeGui.GUIID, client, 0, 64, 0);
		GuiScreen screen = (GuiScreen) FMLNetworkHandler.getOpenClientGui(clientPlayer);
		Minecraft.func_71410_x().player = player; // the server side of the client's connection
		screen.setWorldAndResolution(Minecraft.func_71410_x(), 427, 240);
		GuiButton button = screen.getButtonList().get(0);
		// Clicks two pixels inside the first button's top-left corner; the click reaches the
		// server-side container through the player set above.
		screen.click(button.x + 2, button.y + 2);
		// Every ingredient slot drops from 2 to 1 at the click, so the run started and took its
		// ingredients up front.
		for (int slot = 0; slot <= 6; slot++)
			assertEquals(1, container.func_75139_a(slot).func_75211_c().func_190916_E());
		// After 199 ticks the output is still empty, and the 200th tick delivers the ingot.
		ModHost.tick(world, 199);
		assertTrue(forge.func_70301_a(7).func_190926_b());
		ModHost.tick(world, 1);
		assertSame(item("ender_dragonsteel_ingot"), container.func_75139_a(7).func_75211_c().func_77973_b());
	}

	@Test
	void forgeStartsOnlyOnAFullRecipeAndKeepsItsRunThroughASaveAndItsContentsWhenBroken() {
		WorldServer world = ModHost.floorWorld();
		BlockDragonforge.TileEntityCustom forge = forge(world, item("ender_dragon_meat"));
		// Three incomplete recipes in turn: meat in blood slot 5, then another item in the steel
		// slot, then another item in the meat slots.
		forge.setInventorySlotContents(5, new ItemStack(item("ender_dragon_meat"), 2));
		forge.startSmelting();
		forge.setInventorySlotContents(5, new ItemStack(BLOOD, 2));
		forge.setInventorySlotContents(0, new ItemStack(Items.field_151045_i, 2));
		forge.startSmelting();
		forge.setInventorySlotContents(0, new ItemStack(STEEL, 2));
		for (int slot = 2; slot <= 6; slot += 2)
			forge.setInventorySlotContents(slot, new ItemStack(Items.field_151103_aS, 2));
		forge.startSmelting();
		// Slot 1 still holding 2 shows that none of the three calls took ingredients.
		assertFalse(forge.isSmelting);
		assertEquals(2, forge.func_70301_a(1).func_190916_E());
		forge = forge(world, item("ender_dragon_meat"));
		forge.startSmelting();
		ModHost.tick(world, 100);
		// Saves the running forge halfway through its 200 ticks and puts a new tile entity built
		// from that data in its place. The second 100 ticks finish the run only if the progress
		// was saved.
		TileEntity loaded = TileEntity.create(world, forge.func_189515_b(new NBTTagCompound()));
		world.func_175690_a(POS, loaded);
		ModHost.tick(world, 100);
		assertSame(item("ender_dragonsteel_ingot"), ((BlockDragonforge.TileEntityCustom) loaded).func_70301_a(7).func_77973_b());
		// Breaking spills what is left: one STEEL, one BLOOD from each of slots 1, 3 and 5, and
		// the ingot.
		world.func_175655_b(POS, false);
		assertEquals(1, dropped(world, STEEL));
		assertEquals(3, dropped(world, BLOOD));
		assertEquals(1, dropped(world, item("ender_dragonsteel_ingot")));
	}

	@Test
	void aForgeWhoseOutputSlotIsTakenKeepsTheResultUntilItIsFreeOrDropsItWhenBroken() {
		WorldServer world = ModHost.floorWorld();
		BlockDragonforge.TileEntityCustom forge = forge(world, item("ender_dragon_meat"));
		// An item already in slot 7 blocks delivery of the result.
		forge.setInventorySlotContents(7, new ItemStack(Items.field_151045_i));
		forge.startSmelting();
		ModHost.tick(world, 200);
		forge.setInventorySlotContents(7, ItemStack.field_190927_a);
		// One tick after the slot is cleared, the held result lands in it.
		ModHost.tick(world, 1);
		assertSame(item("ender_dragonsteel_ingot"), forge.func_70301_a(7).func_77973_b());
		forge.setInventorySlotContents(7, new ItemStack(Items.field_151045_i));
		// The second run uses the second set of ingredients; its result is held again, and
		// breaking the block drops it.
		forge.startSmelting();
		ModHost.tick(world, 200);
		world.func_175655_b(POS, false);
		assertEquals(1, dropped(world, item("ender_dragonsteel_ingot")));
	}

	@Test
	void theDarkPaladinKeyOpensTheKeyBlockAndSummonsTheBoss() {
		WorldServer world = ModHost.floorWorld();
		world.func_175656_a(POS, block("dark_paladin_key_block").func_176223_P());
		EntityPlayerMP player = ModHost.player(world, 0.5, 64, 2.5);
		player.setHeldItem(EnumHand.MAIN_HAND, new ItemStack(Items.field_151103_aS));
		// Any other held item is refused and the block stays.
		assertFalse(activate(world, player, POS));
		assertSame(block("dark_paladin_key_block"), world.func_180495_p(POS).func_177230_c());
		player.setHeldItem(EnumHand.MAIN_HAND, new ItemStack(ItemDarkPaladinKey.block, 2));
		assertTrue(activate(world, player, POS));
		// One of the two keys is used up, the block is removed and the boss appears.
		assertEquals(1, player.func_184614_ca().func_190916_E());
		assertTrue(world.func_175623_d(POS));
		Entity boss = world.field_72996_f.stream().filter(e -> e instanceof EntityDarkPaladinFirstPhase.EntityCustom).findFirst().orElseThrow();
		// The boss stands at y 65.0; orElseThrow fails the test if none was spawned.
		assertEquals(65.0, boss.field_70163_u, 1e-9);
	}
}
