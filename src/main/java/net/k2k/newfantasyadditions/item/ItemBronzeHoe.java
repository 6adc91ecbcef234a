/*
 * Registers a bronze hoe as an anonymous ItemHoe subclass and binds its inventory model through
 * the injected block field. An instance initializer sets the names and creative tab. The overrides
 * report the hoe tool class and let bronze ingots repair the item. Only the supplier is queued in
 * initElements, so the hoe is built later by the elements registry.
 */
package net.k2k.newfantasyadditions.item;

import java.util.HashMap;
import java.util.Set;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemHoe;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.oredict.OreDictionary;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemBronzeHoe extends ElementsNewFantasyAdditionsMod.ModElement {
	@GameRegistry.ObjectHolder("new_fantasy_additions:bronze_hoe")
	public static final Item block = null;

	public ItemBronzeHoe(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 333);
	}

	@Override
	public void initElements() {
		// The material is harvest level 3, 720 uses, efficiency 7, damage 2 and enchantability 14.
		// Its efficiency differs from the axe's 4.
		this.elements.items.add(() -> new ItemHoe(EnumHelper.addToolMaterial("BRONZE_HOE",
				3, 720, 7f, 2f, 14)) {
			{
				this.func_77655_b("bronze_hoe");
				this.setRegistryName("bronze_hoe");
				this.func_77637_a(CreativeTabs.field_78040_i);
			}

			@Override
			public Set<String> getToolClasses(ItemStack stack) {
				// Only the key "hoe" is returned; the level 3 placed in the map is lost when
				// keySet is taken.
				HashMap ret = new HashMap();
				ret.put("hoe", 3);
				return ret.keySet();
			}

			@Override
			public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
				// The ore scan stops at the first ingotBronze name and returns true. A stack with
				// no match goes to ItemHoe's check.
				if(repair.func_190926_b())return false;
				int[] oreIDs = OreDictionary.getOreIDs(repair);
				for (int i : oreIDs){
					String oreName = OreDictionary.getOreName(i);
					if("ingotBronze".equals(oreName)) return true;
				}
				return super.func_82789_a(toRepair, repair);
			}
		});
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:bronze_hoe", "inventory"));
	}
}
