/*
 * Registers a brass longbow, a BaseNewFantasyLongbow subclass built from a Spartan Weaponry
 * ToolMaterialEx. Unlike the other brass weapons, the item is created once in initElements and
 * kept in itemObject. The supplier therefore always returns that same instance, and registerModels
 * can use it even before the injected block field is filled.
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
public class ItemBrassLongbow extends ElementsNewFantasyAdditionsMod.ModElement {
	@GameRegistry.ObjectHolder("new_fantasy_additions:brass_longbow")
	public static final BrassLongbow block = null;
	/**
	 * Set by initElements and stays null until then.
	 */
	public static BrassLongbow itemObject;
	
	public ItemBrassLongbow(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 322);
	}

	@Override
	public void initElements() {
		itemObject = new BrassLongbow();
		elements.items.add(() -> itemObject);
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		// itemObject is preferred, and the block holder is only consulted when itemObject is null.
		// If both are null, no model is set.
		if(itemObject != null)
			ModelLoader.setCustomModelResourceLocation(itemObject, 0,
					new ModelResourceLocation("new_fantasy_additions:brass_longbow", "inventory"));
		else if(block != null)
			ModelLoader.setCustomModelResourceLocation(block, 0,
					new ModelResourceLocation("new_fantasy_additions:brass_longbow", "inventory"));
	}
	
	public static class BrassLongbow extends BaseNewFantasyLongbow {
		/**
		 * Static, so one material is shared by every BrassLongbow instance.
		 */
		private static final ToolMaterialEx BRASS_MAT = new ToolMaterialEx("brass", "new_fantasy_additions", "material.new_fantasy_additions.brass", 2, 0, 15, 0xd4af37, 5f, 3f, 0);
		public BrassLongbow() {
			super("brass_longbow", BRASS_MAT, 436, 1.15f, 1.15f);
		}
		
		@Override
		public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
			if(repair.func_190926_b()) return false;
			int oreIDs[] = OreDictionary.getOreIDs(repair);
			// An ingotBrass ore name accepts the stack; otherwise super decides.
			for(int oreID : oreIDs) if("ingotBrass".equals(OreDictionary.getOreName(oreID))) return true;
			
			return super.func_82789_a(toRepair, repair);
		}
	}
}
