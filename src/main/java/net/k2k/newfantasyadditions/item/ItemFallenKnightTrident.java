/*
 * Builds a throwable trident on the Spartan Weaponry javelin item and registers it through Forge
 * events instead of the mod's element lists. The item is created eagerly in a static field, so it
 * already exists when onRegisterItems hands it to the item registry. onRegisterModels, which runs
 * only on the client, then binds its inventory model to that same instance. initElements and
 * registerModels do nothing; both registration steps come from the static event handlers.
 */
package net.k2k.newfantasyadditions.item;

import com.oblivioussp.spartanweaponry.api.ToolMaterialEx;
import com.oblivioussp.spartanweaponry.entity.projectile.EntityThrownJavelin;
import com.oblivioussp.spartanweaponry.entity.projectile.EntityThrownWeapon;
import com.oblivioussp.spartanweaponry.item.ItemJavelin;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasySpartanWeaponry;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@Mod.EventBusSubscriber(modid = "new_fantasy_additions")
@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemFallenKnightTrident extends ElementsNewFantasyAdditionsMod.ModElement {
	/**
	 * This is built during class loading rather than by a supplier, and the same instance is used
	 * for both item registration and model binding.
	 */
	public static final ItemFallenKnightTrident.FallenKnightTrident block = new ItemFallenKnightTrident.FallenKnightTrident(
			new ToolMaterialEx("fallen_knight", "new_fantasy_additions", "material.new_fantasy_additions.fallen_knight",
					3, 9, 10, 0x4B5359, 10.0F, 6.0F, 0));

	public ItemFallenKnightTrident(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 475);
	}

	public void initElements() {

	}

	@SubscribeEvent
	public static void onRegisterItems(final RegistryEvent.Register<Item> event) {
		event.getRegistry().register(ItemFallenKnightTrident.block);
	}

	@SubscribeEvent
	@SideOnly(Side.CLIENT)
	public static void onRegisterModels(final ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(ItemFallenKnightTrident.block, 0, new ModelResourceLocation("new_fantasy_additions:fallen_knight_trident", "inventory"));
	}

	/**
	 * Left empty; the trident's model is bound by onRegisterModels instead.
	 */
	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {

	}

	public static class FallenKnightTrident extends ItemJavelin {
		public FallenKnightTrident(ToolMaterialEx material) {
			super("fallen_knight_trident", "new_fantasy_additions", material);
			// These fields are assigned after the ItemJavelin constructor returns, so they replace
			// any values it set for throw damage, velocity, charge time and melee damage.
			throwDamageMultiplier = 3f;
			throwVelocity = 2.8f;
			maxChargeTicks = 25;
			func_77656_e(345);
			attackDamage = 6;
			func_77637_a(TabNewFantasySpartanWeaponry.tab);
		}

		public String func_77653_i(ItemStack stack) {
			// The name comes from a fixed translation key, not from the stack, and surrounding
			// whitespace is trimmed from the translated text.
			return I18n.func_74838_a("item.new_fantasy_additions.fallen_knight_trident.name").trim();
		}

		/**
		 * Each throw creates a plain EntityThrownJavelin bound to the given world and thrower.
		 */
		public EntityThrownWeapon createThrownWeaponEntity(World world, EntityPlayer player) {
			return new EntityThrownJavelin(world, player);
		}

		@Override
		public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
			// Repairs with the item returned for da:knight_ingot, and falls back to the
			// ItemJavelin rule when that lookup is null or the item differs.
			final Item knightIngot = Item.func_111206_d("da:knight_ingot");
			return (knightIngot != null && repair.func_77973_b() == (knightIngot)) || super.func_82789_a(toRepair, repair);
		}
	}
}
