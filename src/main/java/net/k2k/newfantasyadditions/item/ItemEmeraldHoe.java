/*
 * Registers the emerald hoe as an anonymous ItemHoe with its own tool material, a single "hoe"
 * tool class and repair by "gemEmerald" ore-dictionary stacks. It is the one element here placed
 * in the vanilla tab CreativeTabs.field_78040_i rather than TabNewFantasySpartanWeaponry.
 * registerModels points the Forge-injected item at the emerald_hoe inventory model.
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
public class ItemEmeraldHoe extends ElementsNewFantasyAdditionsMod.ModElement
{
	/**
	 * Forge injects the registered hoe here by name, and the field reads null before that happens.
	 */
	@GameRegistry.ObjectHolder("new_fantasy_additions:emerald_hoe")
	public static final Item block = null;

	public ItemEmeraldHoe(ElementsNewFantasyAdditionsMod instance)
	{
		super(instance, 415);
	}

	@Override
	public void initElements()
	{
		// The material, the item, and its unlocalized and registry names are all created when the
		// supplier is invoked, not when initElements runs.
		elements.items.add(() ->
		((Item) new ItemHoe(EnumHelper.addToolMaterial("EMERALD_HOE", 4, 1741, 14.0F, 4.0F, 18))
		{
			@Override
			public Set<String> getToolClasses(ItemStack stack) {
		        // The returned set is the map's keys only, {"hoe"}. The Integer 4 is never
		        // exposed.
		        HashMap ret = new HashMap();
		        ret.put("hoe", Integer.valueOf(4));
		        return (Set) ret.keySet();
		    }

			@Override
			public boolean func_82789_a(ItemStack toRepair, ItemStack repair)
			{
		        // A stack that func_190926_b flags cannot repair the hoe, whatever ore names it
		        // might carry.
		        if (repair.func_190926_b())
				{
		            return false;
		        }
		        int[] oreIDs = OreDictionary.getOreIDs(repair);
		        // The loop scans every ore ID of the repair stack and stops with true at the first
		        // "gemEmerald" name.
		        for(int id : oreIDs)
				{
		            String oreName = OreDictionary.getOreName(id);
		            if("gemEmerald".equals(oreName))
					{
						return true;
					}
				}
		        // ItemHoe's own rule covers repair items that have no emerald ore name.
		        return super.func_82789_a(toRepair, repair);
		    }
		}.func_77655_b("emerald_hoe").setRegistryName("emerald_hoe")).func_77637_a(CreativeTabs.field_78040_i));
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void registerModels(ModelRegistryEvent event)
	{
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:emerald_hoe", "inventory"));
	}
}
