/*
 * Defines a rare loot bag item that, used on the server world, rolls the gameplay/lootbox_rare
 * loot table and hands the stacks to the user. initElements queues a supplier of ItemCustom; the
 * static block field is filled with the registered item, and registerModels reads it to bind the
 * inventory model, so registration must come first. Each use inserts loot, drops what did not fit,
 * spends one bag unless field_75098_d is set, and plays a sound.
 */
package net.k2k.newfantasyadditions.item;

import java.util.List;
import java.util.Random;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasyItems;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraft.world.storage.loot.LootContext;
import net.minecraft.world.storage.loot.LootTable;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemLootboxRare extends ElementsNewFantasyAdditionsMod.ModElement {

	/**
	 * Null until Forge injects the item registered under this id.
	 */
	@GameRegistry.ObjectHolder("new_fantasy_additions:lootbag_rare")
	public static final Item block = null;

	public ItemLootboxRare(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 516);
	}

	@Override
	public void initElements() {
		// A supplier is stored, so ItemCustom is only built when something calls it.
		this.elements.items.add(() -> new ItemCustom());
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:lootbag_rare", "inventory"));
	}

	/**
	 * Fetched again on each use; nothing about the table is kept between uses.
	 */
	private static final ResourceLocation LOOT_TABLE = new ResourceLocation("new_fantasy_additions", "gameplay/lootbox_rare");
	/**
	 * One generator shared by every rare bag and passed to every roll.
	 */
	private static final Random RANDOM = new Random();


	public static class ItemCustom extends Item {

		public ItemCustom() {
			super();
			func_77656_e(0);
			field_77777_bU = 1;
			func_77655_b("lootbag_rare");
			setRegistryName("lootbag_rare");
			func_77637_a(TabNewFantasyItems.tab);
		}

		@Override
		public EnumRarity func_77613_e(ItemStack stack) {
			// RARE for every stack, whatever is passed in.
			return EnumRarity.RARE;
		}

		@Override
		public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand enumhand) {
			ItemStack itemstack = player.func_184586_b(enumhand);

			if (!world.field_72995_K) {
				LootTable lootTable = world.func_184146_ak().func_186521_a(LOOT_TABLE);

				// The context holds only the world, with no player, killer or luck added.
				LootContext.Builder contextBuilder = (new LootContext.Builder((WorldServer) world));

				List<ItemStack> loot = lootTable.func_186462_a(RANDOM, contextBuilder.func_186471_a());

				// Whatever doesn't fit in the inventory is dropped at the player's position.
				for (ItemStack lootItem : loot) {
					// The insert shrinks lootItem to what did not fit, and only that rest is dropped.
					if (!player.field_71071_by.func_70441_a(lootItem)) {
						// Integer block coordinates, so drops sit at the block corner, not the
						// player's exact spot.
						BlockPos pos = player.func_180425_c();
						world.func_72838_d(new EntityItem(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), lootItem));
					}
				}

				if (!player.field_71075_bZ.field_75098_d) {
					// Shrinks the held stack in place; a one-bag stack becomes empty and is
					// returned that way.
					itemstack.func_190918_g(1);
				}

				world.func_184148_a(null, player.field_70165_t, player.field_70163_u, player.field_70161_v,
						SoundEvents.field_187638_cR, SoundCategory.PLAYERS,
						(float) 0.8f, (float) 1.2f);
			}
			return new ActionResult<>(EnumActionResult.SUCCESS, itemstack);
		}

	}
}
