/*
 * Builds and registers a saber that slows what it hits, wired like the halberd. A supplier queued
 * by initElements creates ItemCustom, the object holder fills block, and registerModels maps that
 * item to its inventory model on the client. ItemCustom passes a diamond-level material with 9
 * attack and a -2.4 speed to ItemBaseSaber. Its hit hook returns a float to that base class, and
 * it also overrides the tooltip hook and extends the repair check.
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
 * Frostborn Saber.
 *
 * Special Effect:
 * - On hit: Inflicts Frozen Touch (5 sec Slowness I)
 */
@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemFrostbornSaber extends ElementsNewFantasyAdditionsMod.ModElement {

	/**
	 * Null until Forge injects the item registered under this id, so registerModels depends on
	 * item registration having happened first.
	 */
	@GameRegistry.ObjectHolder("new_fantasy_additions:frostborn_saber")
	public static final Item block = null;

	public ItemFrostbornSaber(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 481);
	}

	@Override
	public void initElements() {
		// The supplier delays building ItemCustom, and with it the FROSTBORN_SABER material, until
		// the shared element list invokes it.
		elements.items.add(() -> new ItemCustom());
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(block, 0,
				new ModelResourceLocation("new_fantasy_additions:frostborn_saber", "inventory"));
	}

	public static class ItemCustom extends ItemBaseSaber {

		public ItemCustom() {
			super(
				EnumHelper.addToolMaterial(
					"FROSTBORN_SABER",      // name
					3,                      // harvestLevel (diamond)
					1198,                   // maxUses
					10F,                    // efficiency
					9F,                     // damageAgainst
					20                      // enchantability
				),
				"frostborn_saber",          // unlocalizedName
				9F,                         // attackDamage
				-2.4F                       // attackSpeed
			);
			this.func_77637_a(net.k2k.newfantasyadditions.creativetab.TabNewFantasySpartanWeaponry.tab);
		}

		/**
		 * ItemBaseSaber receives the returned float. The Slowness is applied regardless of that
		 * value, and only the target is affected, never the attacker.
		 */
		@Override
		protected float onSaberHit(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
			// Frozen Touch: Slowness I for 5 seconds (100 ticks)
			target.func_70690_d(new net.minecraft.potion.PotionEffect(
				net.minecraft.init.MobEffects.field_76421_d, // Slowness
				100,  // 5 seconds duration
				0     // Level I
			));

			// No extra damage
			return 0F;
		}

		@Override
		protected void addExtraNotes(ItemStack stack, World world, List<String> list, boolean shift) {
			// Adds exactly one Frozen Touch line per call: the full text when the base class
			// passes shift as true, otherwise the short one.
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
			// A null lookup makes the first clause false, leaving the material's own rule from the
			// superclass to decide. The ingot is looked up again each time this runs.
			return (draugrIngot != null && repair.func_77973_b() == draugrIngot) || super.func_82789_a(toRepair, repair);
		}
	}
}
