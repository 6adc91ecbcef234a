/*
 * Registers an obsidian scythe through ItemCustom, a named subclass of ItemBaseScythe. The queued
 * supplier builds a new ItemCustom each time it runs, and each construction creates the tool
 * material and sets the Spartan weaponry creative tab. ItemCustom adds a fireproof tooltip note
 * and accepts obsidian ingots as repair material, and registerModels binds the inventory model
 * through the injected holder.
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
public class ItemObsidianScythe extends ElementsNewFantasyAdditionsMod.ModElement {
	@GameRegistry.ObjectHolder("new_fantasy_additions:obsidian_scythe")
	public static final Item block = null;
	
	public ItemObsidianScythe(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 567);
	}
	
	@Override
	public void initElements() {
		elements.items.add(() -> new ItemCustom());
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:obsidian_scythe", "inventory"));
	}

	public static class ItemCustom extends ItemBaseScythe {
		public ItemCustom() {
			super(EnumHelper.addToolMaterial("OBSIDIAN_SCYTHE", 3, 1900, 6F, 15F, 16), "obsidian_scythe", 15F, -3.2F);
			func_77637_a(TabNewFantasySpartanWeaponry.tab);
		}
		
		@Override
		protected void addExtraNotes(ItemStack stack, World world, List<String> list, boolean isShift) {
			// Builds the key from a suffix: with isShift true the key is
			// tooltip.new_fantasy_additions.fireproof_full, otherwise
			// tooltip.new_fantasy_additions.fireproof_short, the same two keys the other obsidian
			// weapons use.
			String suffix = isShift ? "_full" : "_short";
			list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.fireproof" + suffix));
		}

		@Override
		public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
			// Returns false for an empty repair stack before touching the ore dictionary; any
			// ingotObsidian ore name returns true, and anything else goes to the base rule.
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
