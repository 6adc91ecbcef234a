/*
 * Registers a gravitite longbow built on BaseNewFantasyLongbow with a Spartan Weaponry
 * ToolMaterialEx. initElements creates the item eagerly and keeps it in itemObject, so the queued
 * supplier returns that same instance every time. registerModels binds the model to itemObject and
 * falls back to the Forge-injected block only when itemObject is null. Repair accepts gravitite
 * ingots by ore name before deferring to the base rule.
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
public class ItemGravititeLongbow extends ElementsNewFantasyAdditionsMod.ModElement	{
	
	/**
	 * Set in initElements and null before then. It holds the one instance that the supplier and
	 * registerModels share.
	 */
	public static GravititeLongbow itemObject = null;
	
	@GameRegistry.ObjectHolder("new_fantasy_additions:gravitite_longbow")
	public static final GravititeLongbow block = null;
	
	public ItemGravititeLongbow(ElementsNewFantasyAdditionsMod instance)	{
		super(instance, 497);
	}
	
	@Override
	public void initElements()	{
		// Built here rather than inside the supplier, so repeated supplier calls never create a
		// second longbow.
		itemObject = new GravititeLongbow();
		elements.items.add(() -> itemObject);
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event)	{
		// Prefers the instance made in initElements. block is used only if initElements never ran.
		if(itemObject != null)	{
			ModelLoader.setCustomModelResourceLocation(itemObject, 0, new ModelResourceLocation(
					"new_fantasy_additions:gravitite_longbow", "inventory"));
		}
		else if(block != null)	{
			ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation(
					"new_fantasy_additions:gravitite_longbow", "inventory"));
		}
	}
	
	public static class GravititeLongbow extends BaseNewFantasyLongbow	{
		
		/**
		 * Static, so one material instance is built when the class initializes and is shared by
		 * every GravititeLongbow.
		 */
		private static final ToolMaterialEx GRAVITITE_MAT =
				new ToolMaterialEx(
						"gravitite",
						"new_fantasy_additions",
						"material.new_fantasy_additions.gravitite",
						3,
						0,
						10,
						0xff75f0,
						8f,
						3f,
						0
				);
		
		public GravititeLongbow()	{
			// Passes the name, the shared material, 2061 and two 1.25f values to
			// BaseNewFantasyLongbow as given.
			super("gravitite_longbow", GRAVITITE_MAT, 2061, 1.25f, 1.25f);
		}
		
		@Override
		public boolean func_82789_a(ItemStack toRepair, ItemStack repair)	{
			// An empty stack is refused and any ingotGravitite ore name is accepted. Other stacks
			// go to the base check.
			if(repair.func_190926_b())	{
				return false;
			}
			
			int[] oreIDs = OreDictionary.getOreIDs(repair);
			for(int id : oreIDs)	{
				if("ingotGravitite".equals(OreDictionary.getOreName(id)))	{
					return true;
				}
			}
			
			return super.func_82789_a(toRepair, repair);
		}
	} // GravititeLongbow
}
