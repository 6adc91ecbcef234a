package net.k2k.newfantasyadditions.util;

import java.util.List;
import java.util.Map;
import java.util.Random;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.item.ItemNetherAmethystShard;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraft.world.storage.loot.LootContext;
import net.minecraft.world.storage.loot.LootTable;

/**
 * Trade procedure driven by a dependency map. The held shard, the swing and the particles are
 * handled before the side check, while loot comes only from the server branch.
 */
@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ImpBartering extends ElementsNewFantasyAdditionsMod.ModElement {
	public ImpBartering(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 1);
	}

	/**
	 * The custom resource location for the loot table of the Imp bartering
	 * procedure.
	 */
	private static final ResourceLocation IMP_TRADE_LOOT = new ResourceLocation("new_fantasy_additions", "gameplay/imp_trade");

	/**
	 * Executes the procedure to handle the logic when a player trades a Nether
	 * Amethyst Shard with an Imp.
	 *
	 * @param dependencies Map containing required dependencies like entity, world
	 *                     coordinates.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		// Check for null dependencies
		if (dependencies.get("entity") == null) {
			System.err.println("[NewFantasyAdditions] Failed to load dependencies for ImpBartering!");
			return;
		}
		// Each key is checked separately, and any missing one stops the procedure with the same
		// message. The log therefore does not say which key was absent.
		if (dependencies.get("x") == null) {
			System.err.println("[NewFantasyAdditions] Failed to load dependencies for ImpBartering!");
			return;
		}
		if (dependencies.get("y") == null) {
			System.err.println("[NewFantasyAdditions] Failed to load dependencies for ImpBartering!");
			return;
		}
		if (dependencies.get("z") == null) {
			System.err.println("[NewFantasyAdditions] Failed to load dependencies for ImpBartering!");
			return;
		}
		if (dependencies.get("world") == null) {
			System.err.println("[NewFantasyAdditions] Failed to load dependencies for ImpBartering!");
			return;
		}

		// Retrieve dependencies
		Entity entity = (Entity) dependencies.get("entity");
		// The coordinates must be stored as Integer values. Any other boxed number type makes
		// these casts throw ClassCastException.
		int x = (int) dependencies.get("x");
		int y = (int) dependencies.get("y");
		int z = (int) dependencies.get("z");
		World world = (World) dependencies.get("world");

		// Check if the item the player is holding is a Nether Amethyst Shard
		if ((entity instanceof EntityLivingBase ? ((EntityLivingBase) entity).func_184614_ca() : ItemStack.field_190927_a)
				.func_77973_b() == new ItemStack(ItemNetherAmethystShard.block, 1).func_77973_b()) {

			// Consume one Nether Amethyst Shard from the player's inventory
			if (entity instanceof EntityPlayer) {
				((EntityPlayer) entity).field_71071_by.func_174925_a(new ItemStack(ItemNetherAmethystShard.block, 1).func_77973_b(), -1, 1, null);
			}

			// Swing the main hand
			if (entity instanceof EntityLivingBase) {
				((EntityLivingBase) entity).func_184609_a(EnumHand.MAIN_HAND);
			}

			// Spawn particles above the trade position
			world.func_175688_a(EnumParticleTypes.VILLAGER_HAPPY, (x + 0.5), (y + 1), (z + 0.5), 0, 1, 0);

			// Loot is generated only on a server world. A call on the client gives the swing and
			// particles but no drops.
			if (!world.field_72995_K && world instanceof WorldServer) {
				WorldServer worldServer = (WorldServer) world;

				// 1. Get the loot table from the manager
				LootTable lootTable = worldServer.func_184146_ak().func_186521_a(IMP_TRADE_LOOT);

				// 2. Set up the loot context with the player's luck.
				LootContext.Builder contextBuilder = new LootContext.Builder(worldServer).func_186469_a(entity instanceof EntityPlayer ? ((EntityPlayer) entity).func_184817_da() : 0.0F);

				// 3. Generate the list of items from the loot table
				List<ItemStack> loot = lootTable.func_186462_a(new Random(), contextBuilder.func_186471_a());

				// 4. Spawn the resulting items in the world
				for (ItemStack lootItem : loot) {
					// Every stack spawns at the center of the trade block. For example, x = 10 and
					// z = -3 give 10.5 and -2.5. An empty loot list spawns nothing.
					EntityItem drop = new EntityItem(world, x + 0.5, y + 0.5, z + 0.5, lootItem);
					drop.func_174867_a(10); // Pickup delay
					// Each stack becomes its own entity, and all of them share the same position
					// and pickup delay.
					world.func_72838_d(drop);
				}
			}
		}
		// If the player is not holding a Nether Amethyst Shard, do nothing.
	}
}
