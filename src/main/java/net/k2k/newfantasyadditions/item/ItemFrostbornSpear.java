/*
 * Builds and registers a spear that slows what it hits. Unlike the halberd and saber, the item is
 * an anonymous subclass of ItemBaseSpear created inside the supplier queued by initElements. Its
 * material, tool class, hit effect, tooltip and repair rule are all declared inline. A chained
 * call sets the creative tab, and its result is what the element list stores. registerModels then
 * maps the item injected into block to its inventory model.
 */
package net.k2k.newfantasyadditions.item;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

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
 * Frostborn Spear.
 *
 * Special Effect:
 * - On hit: Inflicts Frozen Touch (5 sec Slowness I)
 */
@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemFrostbornSpear extends ElementsNewFantasyAdditionsMod.ModElement {

	@GameRegistry.ObjectHolder("new_fantasy_additions:frostborn_spear")
	public static final Item block = null;

	public ItemFrostbornSpear(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 482);
	}

	@Override
	public void initElements() {
		// The element list receives the value returned by the trailing func_77637_a call on the
		// new instance, not the bare constructor result.
		elements.items.add(() -> new ItemBaseSpear(
			EnumHelper.addToolMaterial(
				"FROSTBORN_SPEAR",      // name
				3,                      // harvestLevel (diamond)
				1198,                   // maxUses
				10F,                    // efficiency
				9F,                     // damageAgainst
				20                      // enchantability
			),
			"frostborn_spear",          // unlocalizedName
			9F,                         // attackDamage
			-2.6F                       // attackSpeed
		) {
			// Reports "sword" as the only tool class. A new map is built on each call and only its
			// key set is returned.
			public Set<String> getToolClasses(ItemStack stack) {
				HashMap<String, Integer> ret = new HashMap<String, Integer>();
				ret.put("sword", 3);
				return ret.keySet();
			}

			// Called by ItemBaseSpear on a hit. It returns nothing, so unlike the saber hook it
			// hands back no damage value.
			@Override
			protected void onSpearHit(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
				// Frozen Touch: Slowness I for 5 seconds (100 ticks)
				target.func_70690_d(new net.minecraft.potion.PotionEffect(
					net.minecraft.init.MobEffects.field_76421_d, // Slowness
					100,  // 5 seconds duration
					0     // Level I
				));
			}

			@Override
			protected void addExtraNotes(ItemStack stack, World world, List<String> list, boolean shift) {
				// Exactly one Frozen Touch line is added: the full text when shift is true,
				// otherwise the short one.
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
				// Falls back to the superclass rule whenever the ingot id is unregistered or the
				// repair stack holds a different item.
				return (draugrIngot != null && repair.func_77973_b() == draugrIngot) || super.func_82789_a(toRepair, repair);
			}
		}.func_77637_a(net.k2k.newfantasyadditions.creativetab.TabNewFantasySpartanWeaponry.tab));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(block, 0,
				new ModelResourceLocation("new_fantasy_additions:frostborn_spear", "inventory"));
	}
}
