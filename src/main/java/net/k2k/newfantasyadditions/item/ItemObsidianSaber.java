/*
 * Registers an obsidian saber through a named subclass of ItemBaseSaber. Each ItemCustom
 * construction creates its tool material and joins the Spartan weaponry creative tab, and the
 * queued supplier builds a new ItemCustom whenever it runs. The subclass adds one fireproof
 * tooltip note and accepts obsidian ingots as repair material, while registerModels binds the
 * inventory model through the injected holder.
 */
package net.k2k.newfantasyadditions.item;

import java.util.List;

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
public class ItemObsidianSaber extends ElementsNewFantasyAdditionsMod.ModElement {
	@GameRegistry.ObjectHolder("new_fantasy_additions:obsidian_saber")
	public static final Item block = null;
	
	public ItemObsidianSaber(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 566);
	}
	
	@Override
	public void initElements() {
		// Construction is deferred until the supplier is invoked, and each invocation yields a
		// separate item.
		elements.items.add(() -> new ItemCustom());
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:obsidian_saber", "inventory"));
	}
	
	public static class ItemCustom extends ItemBaseSaber {
		
		public ItemCustom() {
			// Every ItemCustom that is built runs addToolMaterial again with the same name and
			// numbers.
			super(EnumHelper.addToolMaterial("OBSIDIAN_SABER", 3, 1900, 6F, 9F, 16), "obsidian_saber", 9F, -2.6F);
			func_77637_a(TabNewFantasySpartanWeaponry.tab);
		}
		
		@Override
		protected void addExtraNotes(ItemStack stack, World world, List<String> list, boolean isShift) {
			if(isShift)
				list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.fireproof_full"));
			else
				list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.fireproof_short"));
		}
		
		@Override
		public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
			// Empty repair stacks are rejected first; then the first ore ID named ingotObsidian
			// returns true, and stacks with no such name fall back to the base check.
			if(repair.func_190926_b())
				return false;
			int[] oreIDs = OreDictionary.getOreIDs(repair);
			for(int id : oreIDs)
				if("ingotObsidian".equals(OreDictionary.getOreName(id)))
					return true;
			return super.func_82789_a(toRepair, repair);
		}
	}
}
