/*
 * Registers a sapphire spear as an anonymous ItemBaseSpear subclass built inside the initElements
 * supplier, so each call of the supplier makes a new instance. The object holder field block
 * receives the item registered as new_fantasy_additions:sapphire_spear, and registerModels binds
 * the inventory model to it. The subclass reports sword as its only tool class and accepts
 * gemSapphire ore stacks for repair.
 */
package net.k2k.newfantasyadditions.item;

import java.util.HashMap;
import java.util.Set;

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
public class ItemSapphireSpear extends ElementsNewFantasyAdditionsMod.ModElement {
	@GameRegistry.ObjectHolder("new_fantasy_additions:sapphire_spear")
	public static final Item block = null;
	public ItemSapphireSpear(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 641);
	}

	@Override
	public void initElements() {
		// The material uses the saber's numbers under its own name SAPPHIRE_SPEAR. The supplier
		// yields the result of the chained tab call at the end of the expression.
		elements.items.add(() -> new ItemBaseSpear(EnumHelper.addToolMaterial("SAPPHIRE_SPEAR", 3, 1700, 9F, 9F, 16), "sapphire_spear", 9f, -2.6f) {
			// Every call builds a fresh map with the single key sword and returns its key set, so
			// the result is always just sword. The value 3 stored beside it is not part of what is
			// returned.
			public Set<String> getToolClasses(ItemStack stack) {
				HashMap<String, Integer> ret = new HashMap<String, Integer>();
				ret.put("sword", 3);
				return ret.keySet();
			}
			@Override
			public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
				if (repair.func_190926_b())
			        return false;
				// A repair stack with no ore names gives an empty array and goes straight to the
				// superclass check.
				for(int id : OreDictionary.getOreIDs(repair)) {
		            if("gemSapphire".equals(OreDictionary.getOreName(id)))
		                return true;
		        }
				return super.func_82789_a(toRepair, repair);
			}
		}.func_77637_a(TabNewFantasySpartanWeaponry.tab));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:sapphire_spear", "inventory"));
	}
}
