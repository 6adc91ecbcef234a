/*
 * Registers an obsidian shovel as an anonymous ItemSpade subclass, giving it its own tool
 * material, unlocalised name, registry name and a vanilla creative tab. It overrides an inherited
 * float field in an instance initialiser, reports the shovel tool class at level 3 and accepts
 * obsidian ingots for repair. registerModels reads the injected holder, which must name the same
 * registry entry that setRegistryName creates here.
 */
package net.k2k.newfantasyadditions.item;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemSpade;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.oredict.OreDictionary;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemObsidianShovel extends ElementsNewFantasyAdditionsMod.ModElement {
	@GameRegistry.ObjectHolder("new_fantasy_additions:obsidian_shovel")
	public static final Item block = null;
	
	public ItemObsidianShovel(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 568);
	}
	
	@Override
	public void initElements() {
		elements.items.add(() -> new ItemSpade(EnumHelper.addToolMaterial("OBSIDIAN_SHOVEL", 3, 1900, 6F, 6F, 18)) {
			{
				// This runs after the ItemSpade constructor, so the -3.2F overwrites the value
				// that constructor stored.
				this.field_185065_c = -3.2F;
			}
			// The returned set holds the single key "shovel".
			public Set<String> getToolClasses(ItemStack stack) {
				// The map exists only to produce keys, and the level 3 is discarded when keySet is
				// returned.
				Map<String, Integer> ret = new HashMap<String, Integer>();
				ret.put("shovel", 3);
				return ret.keySet();
			}
			
			@Override
			public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
				if(repair.func_190926_b())
					return false;
				// With no ore IDs the loop does nothing and the base method decides; a single
				// ingotObsidian entry is enough to return true.
				int[] oreIDs = OreDictionary.getOreIDs(repair);
				for(int id : oreIDs) {
					String oreName = OreDictionary.getOreName(id);
					if("ingotObsidian".equals(oreName))
						return true;
				}
				return super.func_82789_a(toRepair, repair);
			}
			
		}.func_77655_b("obsidian_shovel").setRegistryName("obsidian_shovel").func_77637_a(CreativeTabs.field_78040_i));
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:obsidian_shovel", "inventory"));
	}
}
