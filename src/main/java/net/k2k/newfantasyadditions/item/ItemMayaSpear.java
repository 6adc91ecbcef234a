/*
 * Builds the maya spear as an anonymous ItemBaseSpear on a new tool material, adds it lazily to
 * the element list and binds its client model. The subclass reports one tool class, returns
 * EnumRarity.UNCOMMON, and accepts gemLapis for repair before deferring to its parent.
 */
package net.k2k.newfantasyadditions.item;

import java.util.HashMap;
import java.util.Set;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasyItems;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.EnumRarity;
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
public class ItemMayaSpear extends ElementsNewFantasyAdditionsMod.ModElement {
	/**
	 * Injected by Forge after registration; the model binding reads it, so it must be non-null by
	 * then.
	 */
	@GameRegistry.ObjectHolder("new_fantasy_additions:maya_spear")
	public static final Item block = null;

	public ItemMayaSpear(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 523);
	}

	@Override
	public void initElements() {
		// The ruby spear's numbers with the maya mask's enchantability 25; repaired, like the
		// mask, with gemLapis.
		elements.items.add(() -> new ItemBaseSpear(EnumHelper.addToolMaterial("MAYA_SPEAR", 3, 1600, 8F, 8.5F, 25), "maya_spear", 8.5F, -2.6F) {
			// Builds a fresh one-entry map on every call and returns its key set, so callers get
			// the single class sword; the value 3 stored beside it is not part of the result.
			@Override
			public Set<String> getToolClasses(ItemStack stack) {
				HashMap<String, Integer> ret = new HashMap<>();
				ret.put("sword", 3);
				return ret.keySet();
			}

			@Override
			public EnumRarity func_77613_e(ItemStack stack) {
				return EnumRarity.UNCOMMON;
			}

			@Override
			public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
				// An empty stack never repairs; any gemLapis stack does; super decides the rest.
				if (repair.func_190926_b()) return false;
				// Ore names are checked one id at a time, so a stack with several ore names passes
				// if any one of them is gemLapis.
				for (int id : OreDictionary.getOreIDs(repair))
					if ("gemLapis".equals(OreDictionary.getOreName(id))) return true;
				return super.func_82789_a(toRepair, repair);
			}
		}.func_77637_a(TabNewFantasyItems.tab));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:maya_spear", "inventory"));
	}
}
