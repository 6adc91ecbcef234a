/*
 * Checks the mod's weapons and tools against fixed numbers in the loaded host. It covers the
 * attack damage and speed that a held weapon adds, which stacks repair each item, which tools can
 * harvest obsidian, how fast shovels dig, and how the phoenix hammer's break hook smelts what it
 * breaks. Each world-based test builds its own floor world and player; the repair test needs
 * neither.
 */
package net.k2k.newfantasyadditions.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.k2k.newfantasyadditions.ModHost;
import net.k2k.newfantasyadditions.block.BlockHollyMoss;
import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import org.junit.jupiter.api.Test;

class WeaponStatsTest {
	static {
		// Runs before the OBSIDIAN field below, because static initializers run in source order
		// and that lookup needs the loaded registry.
		ModHost.load();
	}

	private static final Block OBSIDIAN = Block.func_149684_b("obsidian");

	/**
	 * The attribute's value with all of its current modifiers applied.
	 */
	private static double value(EntityPlayerMP player, IAttribute attribute) {
		return player.func_110148_a(attribute).func_111126_e();
	}

	@Test
	void eachFamilyGivesItsDamageAndSpeedInTheMainHandOnly() {
		WorldServer world = ModHost.floorWorld();
		EntityPlayerMP player = ModHost.player(world, 0.5, 64, 0.5);
		// Item, damage and speed modifiers (the player's base is 1 damage and 4 speed).
		Object[][] families = { { ItemBrassGlaive.block, 6, -3.0 }, { ItemBrassGreatsword.block, 9, -2.6 },
				{ ItemBrassBattleAxe.block, 8, -3.0 }, { ItemBrassSword.block, 4.5, -2.4 }, { ItemBrassHammer.block, 7, -3.2 },
				{ ItemBrassHalberd.block, 11, -2.8 }, { ItemBrassSpear.block, 5, -2.6 }, { ItemBrassKatana.block, 4.5, -2.0 },
				{ ItemBrassRapier.block, 3, -1.6 }, { ItemBrassSaber.block, 4.5, -2.4 }, { ItemBrassScythe.block, 7, -3.0 },
				{ ItemBrassMace.block, 6, -2.8 }, { ItemObsidianHammer.block, 12, -3.4 }, { ItemDemonicSwordGram.block, 59, -2.6 },
				{ ItemAngelSword.block, 14, -2.4 } };
		// For each row the item goes into the main hand and the world ticks once so the modifiers
		// apply; the brass sword should read 1 + 4.5 = 5.5 damage and 4 − 2.4 = 1.6 speed. The
		// registry name is the failure message.
		for (Object[] family : families) {
			player.setHeldItem(EnumHand.MAIN_HAND, new ItemStack((Item) family[0]));
			ModHost.tick(world, 1);
			String name = ((Item) family[0]).getRegistryName().toString();
			assertEquals(1 + ((Number) family[1]).doubleValue(), value(player, SharedMonsterAttributes.field_111264_e), 1e-6, name);
			assertEquals(4 + ((Number) family[2]).doubleValue(), value(player, SharedMonsterAttributes.field_188790_f), 1e-6, name);
		}
		// Then the glaive goes into the off hand and the halberd onto the head; neither slot adds
		// anything, so both values fall back to the bases 1 and 4.
		player.setHeldItem(EnumHand.MAIN_HAND, ItemStack.field_190927_a);
		player.setHeldItem(EnumHand.OFF_HAND, new ItemStack(ItemBrassGlaive.block));
		player.func_184201_a(EntityEquipmentSlot.HEAD, new ItemStack(ItemBrassHalberd.block));
		ModHost.tick(world, 1);
		assertEquals(1, value(player, SharedMonsterAttributes.field_111264_e), 1e-6);
		assertEquals(4, value(player, SharedMonsterAttributes.field_188790_f), 1e-6);
	}

	@Test
	void weaponsAreRepairedWithTheirSetMaterialOnly() {
		ItemStack halberd = new ItemStack(ItemObsidianHalberd.block);
		Item obsidianHalberd = ItemObsidianHalberd.block;
		assertTrue(obsidianHalberd.func_82789_a(halberd, new ItemStack(ItemObsidianIngot.block)));
		// The stack that the emerald longbow accepts below is refused here, so each item keeps to
		// its own material.
		assertFalse(obsidianHalberd.func_82789_a(halberd, new ItemStack(Items.field_151166_bC)));
		// An empty stack is refused.
		assertFalse(obsidianHalberd.func_82789_a(halberd, ItemStack.field_190927_a));
		assertTrue(ItemEmeraldLongbow.block.func_82789_a(new ItemStack(ItemEmeraldLongbow.block), new ItemStack(Items.field_151166_bC)));
		Item glaive = ItemEnderDragonsteelGlaive.block;
		assertTrue(glaive.func_82789_a(new ItemStack(glaive), new ItemStack(ItemEnderDragonsteelIngot.block)));
		// The obsidian ingot that repairs the halberd does not repair the glaive.
		assertFalse(glaive.func_82789_a(new ItemStack(glaive), new ItemStack(ItemObsidianIngot.block)));
	}

	@Test
	void toolsHarvestByTheirLevel() {
		WorldServer world = ModHost.floorWorld();
		EntityPlayerMP player = ModHost.player(world, 0.5, 64, 0.5);
		BlockPos pos = new BlockPos(2, 64, 0);
		// Obsidian two blocks along x from the player, at floor height.
		world.func_175656_a(pos, OBSIDIAN.func_176223_P());
		// Obsidian needs a level 3 pickaxe: the mod's pickaxe is 3, iron and the brass hammer 2; an axe is no pickaxe.
		Item[] tools = { ItemObsidianPickaxe.block, Items.field_151035_b, ItemBrassHammer.block, ItemObsidianAxe.block };
		boolean[] harvests = { true, false, false, false };
		for (int i = 0; i < tools.length; i++) {
			player.setHeldItem(EnumHand.MAIN_HAND, new ItemStack(tools[i]));
			// The check uses the player's main-hand item, and the registry name labels a failure.
			assertEquals(harvests[i], OBSIDIAN.canHarvestBlock(world, pos, player), tools[i].getRegistryName().toString());
		}
		// Shovels dig a block that asks for the shovel tool class at their material's efficiency.
		IBlockState moss = BlockHollyMoss.block.func_176223_P();
		// The same block gives 8 with ruby and 6 with obsidian, so the speed comes from each
		// shovel's material.
		assertEquals(8F, ItemRubyShovel.block.getDestroySpeed(new ItemStack(ItemRubyShovel.block), moss));
		assertEquals(6F, ItemObsidianShovel.block.getDestroySpeed(new ItemStack(ItemObsidianShovel.block), moss));
	}

	@Test
	void phoenixHammerDropsTheSmeltedResult() {
		WorldServer world = ModHost.floorWorld();
		EntityPlayerMP player = ModHost.player(world, 0.5, 64, 0.5);
		ItemStack hammer = new ItemStack(ItemPhoenixHammer.block);
		player.setHeldItem(EnumHand.MAIN_HAND, hammer);
		BlockPos ore = new BlockPos(2, 64, 0);
		// A block whose smelted result is an iron ingot, as the assertion below expects.
		world.func_175656_a(ore, Blocks.field_150366_p.func_176223_P());
		// The break hook is called directly, with no break by the host, so any change to the block
		// is the hook's own work.
		hammer.func_77973_b().func_179218_a(hammer, world, world.func_180495_p(ore), ore, player);
		assertEquals(Blocks.field_150350_a, world.func_180495_p(ore).func_177230_c());
		// The drop is looked for inside the broken block's own cell.
		EntityItem drop = world.func_72872_a(EntityItem.class, new AxisAlignedBB(ore)).get(0);
		assertEquals(Item.func_111206_d("iron_ingot"), drop.func_92059_d().func_77973_b());
		// One point of wear for the smelting break.
		assertEquals(1, hammer.getItemDamage());
		// Obsidian has no furnace result: the normal break (the host removes the block and drops it).
		BlockPos obsidian = new BlockPos(3, 64, 0);
		IBlockState state = OBSIDIAN.func_176223_P();
		world.func_175656_a(obsidian, state);
		hammer.func_77973_b().func_179218_a(hammer, world, state, obsidian, player);
		// The block stays, because calling the hook directly does no normal break, yet wear still
		// rises to 2, so each call wears the hammer by one.
		assertEquals(state, world.func_180495_p(obsidian));
		assertEquals(2, hammer.getItemDamage());
	}
}
