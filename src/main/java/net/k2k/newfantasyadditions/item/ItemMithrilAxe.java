/*
 * Registers a mithril axe as a mod element: initElements queues a supplier that builds and names
 * the item, and registerModels later binds its inventory model through the static block field.
 * Forge's ObjectHolder fills that field once "new_fantasy_additions:mithril_axe" is registered, so
 * model binding depends on registration having run first.
 */
package net.k2k.newfantasyadditions.item;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasyAetherAdditions;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraft.item.ItemAxe;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.oredict.OreDictionary;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemMithrilAxe extends ElementsNewFantasyAdditionsMod.ModElement {
	@GameRegistry.ObjectHolder("new_fantasy_additions:mithril_axe")
	public static final Item block = null;

	public ItemMithrilAxe(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 525);
	}

	@Override
	public void initElements() {
		// The registry name here, the ObjectHolder path and the model location all use
		// "mithril_axe"; if one changes alone, block stays null and no model is bound.
		elements.items.add(() -> new ItemAxeCustom().func_77655_b("mithril_axe").setRegistryName("mithril_axe").func_77637_a(TabNewFantasyAetherAdditions.tab));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:mithril_axe", "inventory"));
	}

	private static class ItemAxeCustom extends ItemAxe {
		protected ItemAxeCustom() {
			// The material gives harvest level 5, 2080 uses, efficiency 12, damage 16 and
			// enchantability 20; the axe constructor takes 16 and -3.0F as separate literals.
			super(EnumHelper.addToolMaterial("MITHRIL_AXE", 5, 2080, 12.0F, 16.0F, 20), 16, -3.0F);
			setHarvestLevel("axe", 5);
		}

		// Repairable with any item registered as "ingotMithril"
		@Override
		public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
			// Rejecting an empty stack first keeps it out of both the ore lookup and the inherited
			// check.
			if (repair.func_190926_b()) {
				return false;
			}

			int[] oreIDs = OreDictionary.getOreIDs(repair);
			for (int id : oreIDs) {
				String oreName = OreDictionary.getOreName(id);
				if ("ingotMithril".equals(oreName)) {
					return true;
				}
			}

			// Reached when the stack has no ore IDs or none is named "ingotMithril".
			return super.func_82789_a(toRepair, repair);
		}
	}
}
