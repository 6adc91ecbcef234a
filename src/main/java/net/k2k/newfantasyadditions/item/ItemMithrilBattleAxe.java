/*
 * Registers a mithril battle axe the same way as the other mithril tools: a queued supplier
 * builds, names and tabs the item, and registerModels binds the "inventory" model to the block
 * field that Forge's ObjectHolder injects after registration. The private axe subclass fixes the
 * stats and lets any "ingotMithril" ore-dictionary item repair it.
 */
package net.k2k.newfantasyadditions.item;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasySpartanWeaponry;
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
public class ItemMithrilBattleAxe extends ElementsNewFantasyAdditionsMod.ModElement {
	@GameRegistry.ObjectHolder("new_fantasy_additions:mithril_battle_axe")
	public static final Item block = null;

	public ItemMithrilBattleAxe(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 526);
	}

	@Override
	public void initElements() {
		// "mithril_battle_axe" must match the ObjectHolder path and the model location, or the
		// injected field never resolves to this item.
		elements.items.add(() -> new ItemAxeCustom().func_77655_b("mithril_battle_axe").setRegistryName("mithril_battle_axe").func_77637_a(TabNewFantasySpartanWeaponry.tab));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:mithril_battle_axe", "inventory"));
	}

	private static class ItemAxeCustom extends ItemAxe {
		protected ItemAxeCustom() {
			// The material's damage figure (19.0F) and the constructor's 19 are separate literals,
			// so changing damage means editing both.
			super(EnumHelper.addToolMaterial("MITHRIL_BATTLE_AXE", 5, 2080, 12.0F, 19.0F, 20), 19, -3.0F);
			// Sets the "axe" tool class to level 5, the same level given to the material.
			setHarvestLevel("axe", 5);
		}

		// Repairable with any item registered as "ingotMithril"
		@Override
		public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
			if (repair.func_190926_b()) {
				return false;
			}

			int[] oreIDs = OreDictionary.getOreIDs(repair);
			// For example, a stack whose ore IDs map to "ingotCopper" and "ingotMithril" returns
			// true on the second match without reaching super.
			for (int id : oreIDs) {
				String oreName = OreDictionary.getOreName(id);
				if ("ingotMithril".equals(oreName)) {
					return true;
				}
			}

			// Non-matching stacks fall back to the inherited repair rule rather than being refused
			// outright.
			return super.func_82789_a(toRepair, repair);
		}
	}
}
