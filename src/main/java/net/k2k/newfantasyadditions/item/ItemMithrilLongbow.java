/*
 * Registers a mithril longbow from Spartan Weaponry's ToolMaterialEx and a local
 * BaseNewFantasyLongbow subclass. Unlike the other mithril elements, initElements builds the item
 * at once and keeps it in itemObject, so the queued supplier always hands back that one instance.
 * registerModels prefers that stored instance and falls back to the ObjectHolder-injected block
 * field. The subclass accepts "ingotMithril" ore-dictionary items for repair.
 */
package net.k2k.newfantasyadditions.item;

import com.oblivioussp.spartanweaponry.api.ToolMaterialEx;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.oredict.OreDictionary;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemMithrilLongbow extends ElementsNewFantasyAdditionsMod.ModElement {
	@GameRegistry.ObjectHolder("new_fantasy_additions:mithril_longbow")
	public static final MithrilLongbow block = null;
	/**
	 * Set in initElements and shared with both the supplier and registerModels.
	 */
	public static MithrilLongbow itemObject;

	public ItemMithrilLongbow(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 533);
	}

	@Override
	public void initElements() {
		// Creating the item here rather than inside the lambda means repeated supplier calls
		// return the same object.
		itemObject = new MithrilLongbow();
		elements.items.add(() -> itemObject);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		// If both itemObject and block are null, neither branch runs and no model is bound.
		if (itemObject != null) {
			ModelLoader.setCustomModelResourceLocation(itemObject, 0, new ModelResourceLocation("new_fantasy_additions:mithril_longbow", "inventory"));
		} else if (block != null) {
			ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:mithril_longbow", "inventory"));
		}
	}

	public static class MithrilLongbow extends BaseNewFantasyLongbow {
		/**
		 * Built once when MithrilLongbow is first loaded and shared by every instance.
		 */
		private static final ToolMaterialEx MITHRIL_MAT = new ToolMaterialEx("mithril", "new_fantasy_additions", "material.new_fantasy_additions.mithril", 4, 0, 20, 0x140C1C, 8f, 3, 0);

		public MithrilLongbow() {
			// The registry-style name, the shared material and the three numbers are all handed to
			// BaseNewFantasyLongbow.
			super("mithril_longbow", MITHRIL_MAT, 2880, 1.3f, 1.3f);
		}

		@Override
		public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
			// Empty stacks cannot repair the bow.
			if (repair.func_190926_b()) {
				return false;
			}

			// The first ore ID named "ingotMithril" makes the repair valid.
			int[] oreIDs = OreDictionary.getOreIDs(repair);
			for (int id : oreIDs) {
				String oreName = OreDictionary.getOreName(id);
				if ("ingotMithril".equals(oreName)) {
					return true;
				}
			}

			// Stacks without that ore name defer to the base longbow's repair rule.
			return super.func_82789_a(toRepair, repair);
		}
	}
}
