/*
 * Registers the emerald halberd through a nested ItemCustom that extends ItemBaseHalberd.
 * ItemCustom passes a new tool material, the "emerald_halberd" name and the 17.0F and -2.8F values
 * to that base, places itself in the Spartan weaponry tab, and adds repair by "gemEmerald"
 * ore-dictionary items. initElements supplies a fresh ItemCustom each time its supplier runs, and
 * registerModels binds the model to the injected field.
 */
package net.k2k.newfantasyadditions.item;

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
public class ItemEmeraldHalberd extends ElementsNewFantasyAdditionsMod.ModElement
{
	/**
	 * Forge populates this from the registry name, so it is null before registration completes.
	 */
	@GameRegistry.ObjectHolder("new_fantasy_additions:emerald_halberd")
	public static final Item block = null;

	public ItemEmeraldHalberd(ElementsNewFantasyAdditionsMod instance)
	{
		super(instance, 413);
	}

	@Override
	public void initElements()
	{
		// Each call of this supplier constructs a new ItemCustom, and with it a new tool material.
		elements.items.add(() -> new ItemCustom());
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void registerModels(ModelRegistryEvent event)
	{
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:emerald_halberd", "inventory"));
	}

	public static class ItemCustom extends ItemBaseHalberd
	{
		public ItemCustom()
		{
			// The 17.0F given to the material is also passed to the base class alongside -2.8F.
			super(EnumHelper.addToolMaterial("EMERALD_HALBERD", 4, 1741, 14.0F, 17.0F, 18), "emerald_halberd", 17.0F, -2.8F);
			func_77637_a(TabNewFantasySpartanWeaponry.tab);
		}

		@Override
		public boolean func_82789_a(ItemStack toRepair, ItemStack repair)
		{
	        // An empty-flagged repair stack is refused outright, without looking up ore names.
	        if (repair.func_190926_b())
			{
	            return false;
	        }
	        int[] oreIDs = OreDictionary.getOreIDs(repair);
	        // One "gemEmerald" ore name among the stack's IDs is enough to allow the repair.
	        for(int id : oreIDs)
			{
	            if("gemEmerald".equals(OreDictionary.getOreName(id)))
				{
					return true;
				}
			}
	        // Otherwise the decision falls to ItemBaseHalberd.
	        return super.func_82789_a(toRepair, repair);
	    }
	}
}
