/*
 * Defines a records loot bag item whose use on the server world rolls the gameplay/lootbox_records
 * loot table for the user. initElements queues a supplier of ItemCustom, Forge fills the static
 * block field with the registered item, and registerModels binds that field to its inventory
 * model, which needs registration to have happened. Use puts loot into the inventory, drops the
 * rest at the player, spends one bag unless field_75098_d is set, then plays a sound.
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
public class ItemLootboxRecords extends ElementsNewFantasyAdditionsMod.ModElement {

	/**
	 * Starts null and receives the registered item with this id through Forge's object holder
	 * injection.
	 */
	@GameRegistry.ObjectHolder("new_fantasy_additions:lootbag_records")
	public static final Item block = null;

	public ItemLootboxRecords(ElementsNewFantasyAdditionsMod instance) {
		// 517 differs from the numbers passed by the sibling lootbox elements (515, 516, 518).
		super(instance, 517);
	}

	@Override
	public void initElements() {
		this.elements.items.add(() -> new ItemCustom());
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:lootbag_records", "inventory"));
	}

	/**
	 * Looked up on every use, so the table can change without touching this class.
	 */
	private static final ResourceLocation LOOT_TABLE = new ResourceLocation("new_fantasy_additions", "gameplay/lootbox_records");
	private static final Random RANDOM = new Random();

	public static class ItemCustom extends Item {

		public ItemCustom() {
			super();
			func_77656_e(0);
			// Registry name, translation key and model name below all use lootbag_records and must
			// be kept equal.
			field_77777_bU = 1;
			func_77655_b("lootbag_records");
			setRegistryName("lootbag_records");
			func_77637_a(TabNewFantasyItems.tab);
		}

		@Override
		public EnumRarity func_77613_e(ItemStack stack) {
			// Same rarity as the uncommon bag, for every stack.
			return EnumRarity.UNCOMMON;
		}

		@Override
		public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand enumhand) {
			ItemStack itemstack = player.func_184586_b(enumhand);

			// The WorldServer cast below would throw if this branch ran with any other World type.
			if (!world.field_72995_K) {
				LootTable lootTable = world.func_184146_ak().func_186521_a(LOOT_TABLE);

				LootContext.Builder contextBuilder = (new LootContext.Builder((WorldServer) world));

				// Each call is a fresh roll; an empty list still costs the bag.
				List<ItemStack> loot = lootTable.func_186462_a(RANDOM, contextBuilder.func_186471_a());

				// Whatever doesn't fit in the inventory is dropped at the player's position.
				for (ItemStack lootItem : loot) {
					// The insert shrinks lootItem to what did not fit, and only that rest is dropped.
					if (!player.field_71071_by.func_70441_a(lootItem)) {
						BlockPos pos = player.func_180425_c();
						world.func_72838_d(new EntityItem(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), lootItem));
					}
				}

				// When field_75098_d is set the bag stays, so it can be opened again.
				if (!player.field_71075_bZ.field_75098_d) {
					itemstack.func_190918_g(1);
				}

				world.func_184148_a(null, player.field_70165_t, player.field_70163_u, player.field_70161_v,
						SoundEvents.field_187638_cR, SoundCategory.PLAYERS,
						(float) 0.8f, (float) 1.2f);
			}
			// SUCCESS on both sides, including the client where nothing above ran.
			return new ActionResult<>(EnumActionResult.SUCCESS, itemstack);
		}

	}
}
