/*
 * Registers the emerald katana through a nested ItemCustom built on ItemBaseKatana. Its
 * constructor creates the tool material, passes the name and the 8.0F and -2.0F values to the base
 * class, and places the item in the Spartan weaponry tab. Repair accepts any stack listed under
 * the "gemEmerald" ore name. registerModels binds the model to the item Forge injects into block.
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
public class ItemEmeraldKatana extends ElementsNewFantasyAdditionsMod.ModElement
{
	/**
	 * Forge sets this field from the registry name, and it is null until then.
	 */
	@GameRegistry.ObjectHolder("new_fantasy_additions:emerald_katana")
	public static final Item block = null;

	public ItemEmeraldKatana(ElementsNewFantasyAdditionsMod instance)
	{
		super(instance, 416);
	}

	@Override
	public void initElements()
	{
		// Every time the supplier runs it yields a new ItemCustom, which creates its own material.
		elements.items.add(() -> new ItemCustom());
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void registerModels(ModelRegistryEvent event)
	{
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:emerald_katana", "inventory"));
	}

	public static class ItemCustom extends ItemBaseKatana
	{
		public ItemCustom()
		{
			// The 8.0F material value is mirrored in the constructor argument, followed by -2.0F.
			super(EnumHelper.addToolMaterial("EMERALD_KATANA", 4, 1741, 14.0F, 8.0F, 18), "emerald_katana", 8.0F, -2.0F);
			func_77637_a(TabNewFantasySpartanWeaponry.tab);
		}

		@Override
		public boolean func_82789_a(ItemStack toRepair, ItemStack repair)
		{
	        // This returns false for a stack func_190926_b flags, before any ore-dictionary work.
	        if (repair.func_190926_b()) return false;
	        int[] oreIDs = OreDictionary.getOreIDs(repair);
	        // The first ore ID named "gemEmerald" permits the repair.
	        for(int id : oreIDs)
			{
	            if("gemEmerald".equals(OreDictionary.getOreName(id)))
				{
					return true;
				}
			}
	        // Non-emerald stacks are left to ItemBaseKatana's own check.
	        return super.func_82789_a(toRepair, repair);
	    }
	}
}
