/*
 * Registers a sapphire hammer as an anonymous ItemBaseHammer subclass and binds its inventory
 * model on the client. The subclass reports pickaxe as its only tool class. It accepts any
 * gemSapphire-tagged stack for repair and defers to the base hammer otherwise.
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
public class ItemSapphireHammer extends ElementsNewFantasyAdditionsMod.ModElement {
	/**
	 * This is null until Forge injects the registered sapphire_hammer item; registerModels relies
	 * on it being filled by then.
	 */
	@GameRegistry.ObjectHolder("new_fantasy_additions:sapphire_hammer")
	public static final Item block = null;

	public ItemSapphireHammer(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 633);
	}

	@Override
	public void initElements() {
		// The material has harvest level 3, 1700 uses, efficiency 9, damage 13 and enchantability
		// 16, and is created anew each time the supplier runs.
		elements.items.add(() -> new ItemBaseHammer(EnumHelper.addToolMaterial("SAPPHIRE_HAMMER", 3, 1700, 9f, 13f, 16), "sapphire_hammer", 13f, -3.2f) {
			@Override
			public Set<String> getToolClasses(ItemStack stack) {
				// Only the key survives this method, so the item reports pickaxe and the level 3
				// is never returned.
				HashMap<String, Integer> ret = new HashMap<>();
				ret.put("pickaxe", 3);
				return ret.keySet();
			}

			@Override
			public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
				if (repair.func_190926_b()) {
					return false;
				} else {
					int[] ids = OreDictionary.getOreIDs(repair);

					// The method returns true at the first gemSapphire name; an empty ore id array
					// falls straight through to super.
					for (int i : ids) {
						String name = OreDictionary.getOreName(i);
						if ("gemSapphire".equals(name)) {
							return true;
						}
					}

					return super.func_82789_a(toRepair, repair);
				}
			}
		}.func_77637_a(TabNewFantasySpartanWeaponry.tab));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:sapphire_hammer", "inventory"));
	}

}
