/*
 * Checks the mod's hooks into other mods. One part covers how the cape of conjuring, worn through
 * the Baubles API, changes the cost and potency of a wizardry spell cast; the other covers the
 * entries the mod adds to the Aether enchanter registry. cast hands a modifiers object to the
 * summon_mummy spell and returns the same object, so each test reads whatever the cape's handler
 * wrote into it.
 */
package net.k2k.newfantasyadditions.compat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

import com.gildedgames.the_aether.api.enchantments.AetherEnchantment;
import com.gildedgames.the_aether.blocks.BlocksAether;

import baubles.api.BaublesApi;
import electroblob.wizardry.event.SpellCastEvent;
import electroblob.wizardry.spell.Spell;
import electroblob.wizardry.util.SpellModifiers;
import net.k2k.newfantasyadditions.ModHost;
import net.k2k.newfantasyadditions.block.BlockRawGravititeBlock;
import net.k2k.newfantasyadditions.item.*;
import net.k2k.newfantasyadditions.item.armor.ItemAngel;
import net.k2k.newfantasyadditions.item.armor.ItemBronze;
import net.k2k.newfantasyadditions.item.baubles.ItemCapeOfConjuring;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;

class CompatTest {
	static {
		ModHost.load();
	}

	/**
	 * Looked up when the class initialises, after the static block above has run.
	 */
	private static final Spell SPELL = Spell.registry.getValue(new ResourceLocation("new_fantasy_additions", "summon_mummy"));

	/**
	 * Returns the very object it was given, after the cast has had the chance to change it.
	 */
	private static SpellModifiers cast(World world, EntityPlayer player, SpellModifiers modifiers) {
		SPELL.cast(world, player, EnumHand.MAIN_HAND, 0, modifiers);
		return modifiers;
	}

	@Test
	void capeOfConjuringLowersCostAndRaisesPotencyOfTheCast() {
		World world = ModHost.floorWorld();
		EntityPlayerMP player = ModHost.player(world, 0.5, 64, 0.5);
		SpellModifiers plain = cast(world, player, new SpellModifiers());
		assertEquals(1f, plain.get("cost"));
		assertEquals(1f, plain.get("potency"));
		// With the cape in slot 5, cost drops from 1 to 0.8 and potency rises from 1 to 1.2.
		BaublesApi.getBaublesHandler(player).setStackInSlot(5, new ItemStack(ItemCapeOfConjuring.block));
		SpellModifiers caped = cast(world, player, new SpellModifiers());
		assertEquals(0.8f, caped.get("cost"), 1e-6);
		assertEquals(1.2f, caped.get("potency"), 1e-6);
	}

	@Test
	void capeBonusIsAddedOnceAndOnlyOnTheServer() {
		World world = ModHost.floorWorld();
		EntityPlayerMP player = ModHost.player(world, 0.5, 64, 0.5);
		// Two capes in slots 0 and 5 and a starting cost of 0.5 give a cost of 0.3 (one 0.2 step)
		// and potency 1.2, so the bonus is not added once per cape.
		BaublesApi.getBaublesHandler(player).setStackInSlot(0, new ItemStack(ItemCapeOfConjuring.block));
		BaublesApi.getBaublesHandler(player).setStackInSlot(5, new ItemStack(ItemCapeOfConjuring.block));
		SpellModifiers lowered = cast(world, player, new SpellModifiers().set("cost", 0.5f, false));
		assertEquals(0.3f, lowered.get("cost"), 1e-6);
		assertEquals(1.2f, lowered.get("potency"), 1e-6);

		// The same cape on a client world leaves cost at 1.
		WorldClient client = new WorldClient(0);
		EntityPlayerMP clientPlayer = ModHost.player(client, 0.5, 64, 0.5);
		BaublesApi.getBaublesHandler(clientPlayer).setStackInSlot(5, new ItemStack(ItemCapeOfConjuring.block));
		assertEquals(1f, cast(client, clientPlayer, new SpellModifiers()).get("cost"));
		// a dispenser's cast has no caster
		MinecraftForge.EVENT_BUS.post(new SpellCastEvent.Pre(SpellCastEvent.Source.DISPENSER, SPELL, null, new SpellModifiers()));
	}

	private static AetherEnchantment entryFor(Item input) {
		// Returns the first entry whose input item matches, or null when none does.
		for (AetherEnchantment e : AetherEnchantment.REGISTRY.getValues())
			if (e.getInput().func_77973_b() == input)
				return e;
		return null;
	}

	private static void assertEntry(Item input, Item output, int time) {
		AetherEnchantment e = entryFor(input);
		// The input's registry name labels both failure messages.
		assertSame(output, e.getOutput().func_77973_b(), input.getRegistryName().toString());
		assertEquals(time, e.getTimeRequired(), input.getRegistryName().toString());
	}

	@Test
	void aetherEnchanterHoldsTheRepairsAndConversions() {
		// Repairs map an item to itself, each with its own time; conversions map to another item
		// in 200.
		assertEntry(ItemBronzeSword.block, ItemBronzeSword.block, 2250);
		assertEntry(ItemBronze.helmet, ItemBronze.helmet, 6000);
		assertEntry(ItemObsidianSword.block, ItemObsidianSword.block, 5500);
		assertEntry(ItemPhoenixMace.block, ItemPhoenixMace.block, 6000);
		assertEntry(ItemAngel.boots, ItemAngel.boots, 13000);
		assertEntry(ItemRawGravitite.block, ItemGravititeIngot.block, 200);
		assertEntry(Item.func_150898_a(BlockRawGravititeBlock.block), Item.func_150898_a(BlocksAether.enchanted_gravitite), 200);
		assertEntry(ItemEnderDragonMeat.block, ItemEnchantedDragonMeat.block, 200);
		assertEntry(ItemElixir.block, ItemEnchantedElixir.block, 200);
		assertEntry(ItemLavenderElixir.block, ItemEnchantedElixir.block, 200);
		// 110 repairs and 5 conversions; the Ice and Fire dragon flesh inputs do not exist and are skipped.
		assertNull(Item.func_111206_d("iceandfire:fire_dragon_flesh"));
		// The registry must hold exactly 115 entries in total.
		assertEquals(115, AetherEnchantment.REGISTRY.getValues().size());
	}
}
