/*
 * Defines a sword-type item, phoenix_saber, built on ItemBaseSaber with its own tool material,
 * rarity, on-hit behaviour, tooltip lines and repair rule. initElements queues a supplier that
 * builds ItemCustom. Forge then fills the static holder with the registered item, and
 * registerModels binds that item's metadata 0 to its inventory model. ItemCustom provides the
 * hooks the base class calls on hit and when building tooltips.
 */
package net.k2k.newfantasyadditions.item;

import java.util.List;
import java.util.function.Supplier;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasySpartanWeaponry;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.EnumRarity;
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
import net.minecraftforge.oredict.OreDictionary;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemPhoenixSaber extends ElementsNewFantasyAdditionsMod.ModElement
{

	/**
	 * Forge's object holder fills this field with the item registered under this name. The null is
	 * only a placeholder until then, so registerModels depends on registration having already
	 * happened.
	 */
	@GameRegistry.ObjectHolder("new_fantasy_additions:phoenix_saber")
	public static final Item block = null;

	public ItemPhoenixSaber(ElementsNewFantasyAdditionsMod instance)
	{
		super(instance, 587);
	}

	/**
	 * Nothing is built here; ItemCustom, and with it the new tool material, is created only when
	 * the supplier is invoked.
	 */
	@Override
	public void initElements() {
		/* Item elements */
		elements.items.add((Supplier<Item>) () -> new ItemCustom());
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(block, 0,
				new ModelResourceLocation(
						"new_fantasy_additions:phoenix_saber", "inventory"));
	}

	public static class ItemCustom extends ItemBaseSaber {

		public ItemCustom() {
			// EnumHelper.addToolMaterial takes name, harvest level, durability, efficiency, damage
			// and enchantability, giving harvest level 4, 2480 uses, efficiency 14, damage 19 and
			// enchantability 28.
			super(EnumHelper.addToolMaterial(
					"PHOENIX_SABER",
					4,
					2480,
					14F,
					19,
					28),
					"phoenix_saber",
					19,
					-2.4f
			);
			func_77637_a(TabNewFantasySpartanWeaponry.tab);
		}

		@Override
		public EnumRarity func_77613_e(ItemStack stack) {
			// make it uncommon(yellow name)
			return EnumRarity.UNCOMMON;
		}

		@Override
		protected float onSaberHit(ItemStack itemStack, EntityLivingBase target, EntityLivingBase entityLivingBase) {
			// Exactly one branch runs: either func_70015_d(10) is applied and 0 is returned, or
			// nothing is applied and 4f goes back to the base class.
			if (!target.func_70045_F()) {
				target.func_70015_d(10);
				return 0;
			}
			else {
				return 4f;
			}
		}

		@Override
		protected void addExtraNotes(ItemStack stack, World worldIn, List<String> tooltip, boolean isFullVersion) {
			// Both branches add the same three keys in the same order, differing only in the _full
			// or _short suffix.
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

			// A stack may carry several ore dictionary names. The loop stops at the first
			// ingotPhoenix match, and a stack without one gets the superclass's answer.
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
}
