/*
 * Registers the emerald mace as an anonymous BaseItemMace that adds its own tooltip notes and
 * accepts "gemEmerald" ore-dictionary stacks for repair. The tool material is created once in
 * initElements and captured by the supplier, so it exists before any item is built. registerModels
 * binds the inventory model to the item Forge injects into block.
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
public class ItemEmeraldMace extends ElementsNewFantasyAdditionsMod.ModElement
{
	/**
	 * The field stays null until Forge injects the item registered as
	 * "new_fantasy_additions:emerald_mace".
	 */
	@GameRegistry.ObjectHolder("new_fantasy_additions:emerald_mace")
	public static final Item block = null;

	public ItemEmeraldMace(ElementsNewFantasyAdditionsMod instance)
	{
		super(instance, 418);
	}

	@Override
	public void initElements()
	{
		// Building the material here means it is created exactly once per initElements call,
		// however many times the supplier below is invoked.
		Item.ToolMaterial material = EnumHelper.addToolMaterial("EMERALD_MACE", 4, 1741, 14.0F, 11.0F, 18);
		// The 11.0F matches the material's 11.0F and is followed by -2.8F and 1F, which go to
		// BaseItemMace.
		elements.items.add(() -> (Item) new BaseItemMace(material, "emerald_mace", 11.0F, -2.8F, 1F)
		{
			@Override
			protected void addExtraNotes(ItemStack stack, World world, List<String> list, boolean isShift)
			{
				// When isShift is true, only the text for the _full key is added; otherwise only
				// the _short key's text is added. Each call adds exactly one line.
				if(isShift)
				{
					list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.undead_damage_full"));
				}
				else
				{
					list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.undead_damage_short"));
				}
			}

			@Override
			public boolean func_82789_a(ItemStack toRepair, ItemStack repair)
			{
		        // A stack that func_190926_b flags cannot serve as repair material.
		        if (repair.func_190926_b()) return false;
		        int[] oreIDs = OreDictionary.getOreIDs(repair);
		        // The loop returns true on the first ore ID whose name is "gemEmerald".
		        for(int id : oreIDs)
				{
		            if("gemEmerald".equals(OreDictionary.getOreName(id)))
					{
						return true;
					}
				}
		        // If there is no emerald match, the decision is left to BaseItemMace.
		        return super.func_82789_a(toRepair, repair);
		    }
		}.func_77637_a(TabNewFantasySpartanWeaponry.tab));
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void registerModels(ModelRegistryEvent event)
	{
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:emerald_mace", "inventory"));
	}
}
