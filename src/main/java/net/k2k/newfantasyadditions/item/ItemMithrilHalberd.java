/*
 * Registers a mithril halberd whose item class extends ItemBaseHalberd; initElements only queues a
 * supplier, and the constructor itself sets the material and creative tab. registerModels binds
 * the inventory model through the block field that Forge's ObjectHolder fills after
 * "new_fantasy_additions:mithril_halberd" is registered.
 */
package net.k2k.newfantasyadditions.item;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasySpartanWeaponry;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.oredict.OreDictionary;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemMithrilHalberd extends ElementsNewFantasyAdditionsMod.ModElement {
	@GameRegistry.ObjectHolder("new_fantasy_additions:mithril_halberd")
	public static final Item block = null;

	public ItemMithrilHalberd(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 529);
	}

	@Override
	public void initElements() {
		// Unlike the axes, no name or tab is chained here; the constructor applies them.
		elements.items.add(() -> new ItemCustom());
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:mithril_halberd", "inventory"));
	}

	public static class ItemCustom extends ItemBaseHalberd {
		public ItemCustom() {
			// Damage 23.0F is given twice, once to the material and once directly to
			// ItemBaseHalberd, so both must change together.
			super(EnumHelper.addToolMaterial("MITHRIL_HALBERD", 5, 2080, 12.0F, 23.0F, 20), "mithril_halberd", 23.0F, -2.8F);

			// The tab is set after super returns, so it applies on top of whatever the base
			// constructor configures.
			this.func_77637_a(TabNewFantasySpartanWeaponry.tab);
		}

		@Override
		public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
			if (repair.func_190926_b()) {
				return false;
			}

			// Any ore ID named "ingotMithril" makes the stack a valid repair item.
			int[] ids = OreDictionary.getOreIDs(repair);
			for (int id : ids) {
				String name = OreDictionary.getOreName(id);
				if ("ingotMithril".equals(name)) {
					return true;
				}
			}

			// Stacks without a mithril ore name defer to the base halberd's repair rule.
			return super.func_82789_a(toRepair, repair);
		}
	}
}
