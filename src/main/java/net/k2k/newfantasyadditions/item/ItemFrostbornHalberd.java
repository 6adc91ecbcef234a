/*
 * Builds and registers a halberd that slows what it hits. initElements queues a supplier that
 * constructs ItemCustom. Forge's object holder then fills the static block field with the
 * registered item, and registerModels binds that item to its inventory model on the client.
 * ItemCustom hands a diamond-level tool material and its stats to ItemBaseHalberd. It then
 * overrides that class's hit and tooltip hooks and widens the repair check to accept an ingot from
 * the da namespace.
 */
package net.k2k.newfantasyadditions.item;

import java.util.List;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Frostborn Halberd.
 *
 * Special Effect:
 * - On hit: Inflicts Frozen Touch (5 sec Slowness I)
 */
@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemFrostbornHalberd extends ElementsNewFantasyAdditionsMod.ModElement {

	/**
	 * Starts as null. Forge's object holder injection replaces it with the item registered under
	 * this id, so reading it before registration yields null.
	 */
	@GameRegistry.ObjectHolder("new_fantasy_additions:frostborn_halberd")
	public static final Item block = null;

	public ItemFrostbornHalberd(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 480);
	}

	@Override
	public void initElements() {
		// Queues a supplier instead of an item, so ItemCustom and its tool material are only
		// created when the element list is consumed.
		elements.items.add(() -> new ItemCustom());
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(block, 0,
				new ModelResourceLocation("new_fantasy_additions:frostborn_halberd", "inventory"));
	}

	public static class ItemCustom extends ItemBaseHalberd {

		public ItemCustom() {
			// Durability 1198 and enchantability 20 come only from the material, while the damage
			// of 18 and speed of -2.8 are also passed directly to ItemBaseHalberd, which decides
			// how they are used.
			super(
				EnumHelper.addToolMaterial(
					"FROSTBORN_HALBERD",    // name
					3,                      // harvestLevel (diamond)
					1198,                   // maxUses
					10F,                    // efficiency
					18F,                    // damageAgainst
					20                      // enchantability
				),
				"frostborn_halberd",        // unlocalizedName
				18F,                        // attackDamage
				-2.8F                       // attackSpeed
			);
			this.func_77637_a(net.k2k.newfantasyadditions.creativetab.TabNewFantasySpartanWeaponry.tab);
		}

		/**
		 * Applies only to the target. The amplifier is always 0, so repeated hits renew the effect
		 * but never raise it past level I.
		 */
		@Override
		protected void onHalberdHit(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
			// Frozen Touch: Slowness I for 5 seconds (100 ticks)
			target.func_70690_d(new net.minecraft.potion.PotionEffect(
				net.minecraft.init.MobEffects.field_76421_d, // Slowness
				100,  // 5 seconds duration
				0     // Level I
			));
		}

		@Override
		protected void addExtraNotes(ItemStack stack, World world, List<String> list, boolean shift) {
			// Exactly one Frozen Touch line is added per call: the full text when ItemBaseHalberd
			// passes shift as true, otherwise the short text.
			if (shift) {
				list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.frozen_touch_full"));
			} else {
				list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.frozen_touch_short"));
			}
		}

		@Override
		public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
			// Also repairable with Draugr Ingot, if that item is registered
			Item draugrIngot = Item.func_111206_d("da:draugr_ingot");
			// When nothing is registered under that id, the lookup gives null and the first clause
			// is false, so the superclass check alone decides. The lookup is repeated on every
			// call.
			return (draugrIngot != null && repair.func_77973_b() == draugrIngot) || super.func_82789_a(toRepair, repair);
		}
	}
}
