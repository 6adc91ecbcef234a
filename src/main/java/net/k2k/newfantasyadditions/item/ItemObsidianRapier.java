/*
 * Registers an obsidian rapier as an anonymous ItemBaseRapier subclass placed in the mod's Spartan
 * weaponry creative tab. Its tool material is created inside the queued supplier, so each run of
 * the supplier makes a new material and a new item. The subclass reports the sword tool class,
 * adds a fireproof note in short or full form, and accepts obsidian ingots for repair.
 */
package net.k2k.newfantasyadditions.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasySpartanWeaponry;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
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
public class ItemObsidianRapier extends ElementsNewFantasyAdditionsMod.ModElement {
	/**
	 * Forge fills this field with the item registered under this name; registerModels passes it
	 * straight to the model loader, so it must be set before models are registered.
	 */
	@GameRegistry.ObjectHolder("new_fantasy_additions:obsidian_rapier")
	public static final Item block = null;
	
	public ItemObsidianRapier(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 565);
	}
	
	@Override
	public void initElements() {
		elements.items.add(() -> new ItemBaseRapier(EnumHelper.addToolMaterial("OBSIDIAN_RAPIER", 3, 1900, 6F, 7F, 16), "obsidian_rapier", 7F, -1.8F) {
			public Set<String> getToolClasses(ItemStack stack) {
				// Returns the one-element set {"sword"}; the level 3 paired with it is dropped
				// because only the keys are returned.
				Map<String, Integer> ret = new HashMap<String, Integer>();
				ret.put("sword", 3);
				return ret.keySet();
			}
			
			@Override
			protected void addExtraNotes(ItemStack stack, World world, List<String> list, boolean isShift) {
				// isShift selects the full wording and otherwise the short one, so exactly one
				// fireproof line is added.
				if(isShift)
					list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.fireproof_full"));
				else
					list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.fireproof_short"));
			}
			
			@Override
			public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
				// An empty repair stack is rejected before the ore dictionary is queried.
				if(repair.func_190926_b())
					return false;
				int[] oreIDs = OreDictionary.getOreIDs(repair);
				for(int id : oreIDs)
					if("ingotObsidian".equals(OreDictionary.getOreName(id)))
						return true;
				return super.func_82789_a(toRepair, repair);
			}
			
		}.func_77637_a(TabNewFantasySpartanWeaponry.tab));
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:obsidian_rapier", "inventory"));
	}
}
