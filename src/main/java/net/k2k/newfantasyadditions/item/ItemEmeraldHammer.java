/*
 * Registers the emerald hammer as an anonymous ItemBaseHammer built inside the element's supplier.
 * The hammer reports "pickaxe" as its only tool class and accepts any "gemEmerald" ore-dictionary
 * stack for repair. Unlike the sword-based elements, the name goes only to the ItemBaseHammer
 * constructor here, and the creative tab is set on the result. registerModels then binds the
 * inventory model to the Forge-injected field.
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
public class ItemEmeraldHammer extends ElementsNewFantasyAdditionsMod.ModElement
{
	/**
	 * This field stays null until Forge injects the item registered under this name.
	 */
	@GameRegistry.ObjectHolder("new_fantasy_additions:emerald_hammer")
	public static final Item block = null;

	public ItemEmeraldHammer(ElementsNewFantasyAdditionsMod instance)
	{
		super(instance, 414);
	}

	@Override
	public void initElements()
	{
		// The material's 11.0F is repeated as the hammer's own 11.0F argument, paired with -3.2F.
		elements.items.add(() -> (Item) new ItemBaseHammer(EnumHelper.addToolMaterial("EMERALD_HAMMER", 4, 1741, 14.0F, 11.0F, 18), "emerald_hammer", 11.0F, -3.2F)
		{
			@Override
			public Set<String> getToolClasses(ItemStack stack) {
		        // Unlike the swords, this advertises "pickaxe". The value 4 is discarded, so the
		        // returned set is just {"pickaxe"}.
		        HashMap ret = new HashMap();
		        ret.put("pickaxe", Integer.valueOf(4));
		        return (Set) ret.keySet();
		    }

			@Override
			public boolean func_82789_a(ItemStack toRepair, ItemStack repair)
			{
		        // Stacks flagged by func_190926_b are not repair material, so this returns false
		        // before any lookup.
		        if (repair.func_190926_b()) return false;
		        int[] oreIDs = OreDictionary.getOreIDs(repair);
		        // The method returns true on the first ore ID whose name is "gemEmerald".
		        for(int id : oreIDs)
				{
		            if("gemEmerald".equals(OreDictionary.getOreName(id)))
					{
						return true;
					}
				}
		        // If no ore name matches, the inherited check still applies.
		        return super.func_82789_a(toRepair, repair);
		    }
		}.func_77637_a(TabNewFantasySpartanWeaponry.tab));
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void registerModels(ModelRegistryEvent event)
	{
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:emerald_hammer", "inventory"));
	}
}
