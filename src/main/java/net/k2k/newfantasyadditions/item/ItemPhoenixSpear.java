/*
 * Registers the phoenix_spear item as an anonymous ItemBaseSpear subclass created inside the
 * supplier. It reuses the phoenix material figures with an attack speed value of -2.6f. Its hooks
 * report a single sword tool class, uncommon rarity, an on-hit effect, three tooltip lines and an
 * ingotPhoenix repair rule. The static holder receives the registered item, and registerModels
 * binds its inventory model.
 */
package net.k2k.newfantasyadditions.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasySpartanWeaponry;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.oredict.OreDictionary;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemPhoenixSpear extends ElementsNewFantasyAdditionsMod.ModElement
{

	/**
	 * Filled by Forge after registration; registerModels reads it, so the null must have been
	 * replaced by then.
	 */
	@GameRegistry.ObjectHolder("new_fantasy_additions:phoenix_spear")
	public static final Item block = null;

	public ItemPhoenixSpear(ElementsNewFantasyAdditionsMod instance)
	{
		super(instance, 590);
	}

	/**
	 * Construction happens only when the supplier runs. The creative tab is set by chaining on the
	 * new anonymous instance, whose result is what the supplier returns.
	 */
	@Override
	public void initElements() {
		/* Item elements */
		elements.items.add((Supplier<Item>) () ->
				new ItemBaseSpear(EnumHelper.addToolMaterial(
						"PHOENIX_SPEAR",
						4,
						2480,
						14F,
						19,
						28),
						"phoenix_spear",
						19,
						-2.6f
				) {

					@Override
					public Set<String> getToolClasses(ItemStack stack) {
						// Only the key set is returned, so callers see a one-element set holding
						// sword; the level 4 stored beside it is discarded.
						Map<String, Integer> ret = new HashMap<String, Integer>();
						ret.put("sword", 4);
						return ret.keySet();
					}

					@Override
					public EnumRarity func_77613_e(ItemStack stack) {
						// make it uncommon(yellow name)
						return EnumRarity.UNCOMMON;
					}

					@Override
					protected void onSpearHit(ItemStack stack, EntityLivingBase target, EntityLivingBase entityLivingBase) {
						// Unlike the saber and scythe hooks, which return 4f to their base class,
						// this void hook applies the 4f itself through func_70097_a when
						// func_70045_F is true.
						if (!target.func_70045_F()) {
							target.func_70015_d(10);
						}
						else {
							// field_70172_ad is zeroed on the target before the extra func_70097_a
							// call in the same branch.
							target.field_70172_ad = 0;
							target.func_70097_a(DamageSource.field_76376_m, 4f);
						}
					}

					@Override
					protected void addExtraNotes(ItemStack stack, World worldIn, List<String> tooltip, boolean isFullVersion) {
						if (isFullVersion) {
							tooltip.add(I18n.func_74838_a("tooltip.new_fantasy_additions.fireproof_full"));

							tooltip.add(I18n.func_74838_a("tooltip.new_fantasy_additions.fire_touch_full"));

							tooltip.add(I18n.func_74838_a("tooltip.new_fantasy_additions.last_breath_full"));
						}
						else {
							tooltip.add(I18n.func_74838_a("tooltip.new_fantasy_additions.fireproof_short"));

							tooltip.add(I18n.func_74838_a("tooltip.new_fantasy_additions.fire_touch_short"));

							tooltip.add(I18n.func_74838_a("tooltip.new_fantasy_additions.last_breath_short"));
						}
					}

					@Override
					public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
						// if the repair material is empty don't try to repair this item...
						if (repair.func_190926_b()) {
							return false;
						}

						// The loop breaks at the first ingotPhoenix name; a stack with no such
						// name defers to the superclass.
						int[] ids = OreDictionary.getOreIDs(repair);
						boolean found = false;
						for (int id : ids) {
							String name = OreDictionary.getOreName(id);
							if ("ingotPhoenix".equals(name)) {
								found = true;
								break;
							}
						}

						if (found) {
							return true;
						}
						else {
							return super.func_82789_a(toRepair, repair);
						}
					}
				}
						.func_77637_a(TabNewFantasySpartanWeaponry.tab)
		);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(block, 0,
				new ModelResourceLocation(
						"new_fantasy_additions:phoenix_spear", "inventory"));
	}
}
