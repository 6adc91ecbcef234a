/*
 * Registers the emerald longbow, a BaseNewFantasyLongbow subclass whose material is a Spartan
 * Weaponry ToolMaterialEx shared by every instance. Unlike the other emerald elements,
 * initElements builds the item eagerly and stores it in itemObject, so the supplier always hands
 * out that single instance. registerModels uses itemObject when it is set and falls back to the
 * Forge-injected block field otherwise, so a model is bound if either one holds the item.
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
public class ItemEmeraldLongbow extends ElementsNewFantasyAdditionsMod.ModElement
{
	/**
	 * The field is typed as EmeraldLongbow rather than Item, and Forge fills it from the registry
	 * name.
	 */
	@GameRegistry.ObjectHolder("new_fantasy_additions:emerald_longbow")
	public static final EmeraldLongbow block = null;

	/**
	 * This field is set only by initElements, and it stays null if initElements never runs.
	 */
	public static EmeraldLongbow itemObject;

	public ItemEmeraldLongbow(ElementsNewFantasyAdditionsMod instance)
	{
		super(instance, 417);
	}

	@Override
	public void initElements()
	{
		itemObject = new EmeraldLongbow();
		// The supplier returns the stored instance, so repeated calls yield the same object rather
		// than new bows.
		elements.items.add(() -> itemObject);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void registerModels(ModelRegistryEvent event)
	{
		// itemObject is checked first because initElements sets it directly. block is consulted
		// only when itemObject is null.
		if(itemObject != null)
		{
			ModelLoader.setCustomModelResourceLocation(itemObject, 0, new ModelResourceLocation("new_fantasy_additions:emerald_longbow", "inventory"));
		}
		else if(block != null)
		{
			ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:emerald_longbow", "inventory"));
		}
	}

	public static class EmeraldLongbow extends BaseNewFantasyLongbow
	{
		/**
		 * This static material is created once when EmeraldLongbow loads and is shared by every
		 * instance.
		 */
		private static final ToolMaterialEx EMERALD_MAT = new ToolMaterialEx("emerald", "new_fantasy_additions", "material.new_fantasy_additions.emerald", 3, 0, 18, 0x41F384, 12.0F, 3.0F, 0);

		public EmeraldLongbow()
		{
			super("emerald_longbow", EMERALD_MAT, 2541, 1.25F, 1.25F);
		}

		@Override
		public boolean func_82789_a(ItemStack toRepair, ItemStack repair)
		{
	        // An empty-flagged stack is refused before the ore lookup.
	        if (repair.func_190926_b()) return false;
	        int[] oreIDs = OreDictionary.getOreIDs(repair);
	        // Any ore name equal to "gemEmerald" on the repair stack allows the repair.
	        for(int id : oreIDs)
			{
	            String oreName = OreDictionary.getOreName(id);
	            if("gemEmerald".equals(oreName))
				{
					return true;
				}
			}
	        // Without an emerald match, BaseNewFantasyLongbow's rule decides.
	        return super.func_82789_a(toRepair, repair);
	    }
	}
}
