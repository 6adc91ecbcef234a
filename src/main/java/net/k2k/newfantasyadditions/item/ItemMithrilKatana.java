/*
 * Registers a mithril katana through an ItemCustom class that extends ItemBaseKatana and sets its
 * own material and creative tab in the constructor. initElements only queues a supplier that
 * builds ItemCustom. registerModels binds the inventory model to the block field, which Forge's
 * ObjectHolder injects once "new_fantasy_additions:mithril_katana" is registered.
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
public class ItemMithrilKatana extends ElementsNewFantasyAdditionsMod.ModElement {
	@GameRegistry.ObjectHolder("new_fantasy_additions:mithril_katana")
	public static final Item block = null;

	public ItemMithrilKatana(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 532);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new ItemCustom());
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:mithril_katana", "inventory"));
	}

	public static class ItemCustom extends ItemBaseKatana {
		public ItemCustom() {
			// 14.0F is passed both as the material's damage and directly to ItemBaseKatana, so
			// both must be kept in step; -2.0F goes only to the base class.
			super(EnumHelper.addToolMaterial("MITHRIL_KATANA", 5, 2080, 12.0F, 14.0F, 20), "mithril_katana", 14.0F, -2.0F);
			// The tab is applied after the base constructor returns.
			this.func_77637_a(TabNewFantasySpartanWeaponry.tab);
		}

		@Override
		public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
			// An empty repair stack returns false immediately.
			if (repair.func_190926_b()) {
				return false;
			}

			// Scans every ore ID and accepts on the first one named "ingotMithril".
			int[] oreIDs = OreDictionary.getOreIDs(repair);
			for (int id : oreIDs) {
				String oreName = OreDictionary.getOreName(id);
				if ("ingotMithril".equals(oreName)) {
					return true;
				}
			}

			// Reached when no mithril name is found; the base katana's rule applies.
			return super.func_82789_a(toRepair, repair);
		}
	}
}
