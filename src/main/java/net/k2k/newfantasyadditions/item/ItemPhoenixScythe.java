/*
 * Defines the phoenix_scythe item on ItemBaseScythe with the same material figures as the other
 * phoenix weapons except damage. An element-registration shell queues the item, receives it back
 * through the object holder, and maps its inventory model. The inner class supplies rarity, the
 * hit hook, tooltip lines and an ore-dictionary repair rule.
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
public class ItemPhoenixScythe extends ElementsNewFantasyAdditionsMod.ModElement
{

	/**
	 * Forge injects the registered phoenix_scythe here; until then it is null, which
	 * registerModels relies on having changed.
	 */
	@GameRegistry.ObjectHolder("new_fantasy_additions:phoenix_scythe")
	public static final Item block = null;

	public ItemPhoenixScythe(ElementsNewFantasyAdditionsMod instance)
	{
		super(instance, 588);
	}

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
						"new_fantasy_additions:phoenix_scythe", "inventory"));
	}

	public static class ItemCustom extends ItemBaseScythe {

		public ItemCustom() {
			// The material has harvest level 4, 2480 uses, efficiency 14, damage 25 and
			// enchantability 28. The 25 and -3f after the name are passed on to ItemBaseScythe.
			super(EnumHelper.addToolMaterial(
					"PHOENIX_SCYTHE",
					4,
					2480,
					14F,
					25,
					28),
					"phoenix_scythe",
					25,
					-3f
			);
			func_77637_a(TabNewFantasySpartanWeaponry.tab);
		}

		@Override
		public EnumRarity func_77613_e(ItemStack stack) {
			// make it uncommon(yellow name)
			return EnumRarity.UNCOMMON;
		}

		@Override
		protected float onScytheHit(ItemStack itemStack, EntityLivingBase target, EntityLivingBase entityLivingBase) {
			// If func_70045_F is false, the target receives func_70015_d(10) and the hook returns
			// 0. Otherwise it returns 4f for the base class to use.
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
			String text;
			// The suffix is chosen once and appended to each base key, so the full view yields
			// e.g. tooltip.new_fantasy_additions.fireproof_full.
			if (isFullVersion) {
				text = "_full";
			}
			else {
				text = "_short";
			}

			tooltip.add(I18n.func_74838_a("tooltip.new_fantasy_additions.fireproof" + text));

			tooltip.add(I18n.func_74838_a("tooltip.new_fantasy_additions.fire_touch" + text));

			tooltip.add(I18n.func_74838_a("tooltip.new_fantasy_additions.last_breath" + text));
		}

		@Override
		public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
			// Any ore name equal to ingotPhoenix makes the stack a valid repair item. Otherwise
			// the decision passes to the superclass.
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
