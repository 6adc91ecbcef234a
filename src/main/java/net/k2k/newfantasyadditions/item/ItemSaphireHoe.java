/*
 * Creates the sapphire hoe as an anonymous ItemHoe subclass inside a supplier that initElements
 * queues. The new instance's name, registry name saphire_hoe and creative tab are chained on after
 * construction. The subclass reports hoe as its only tool class and lets any stack with the
 * gemSapphire ore name repair it. Every other stack goes back to ItemHoe. registerModels, on the
 * client only, binds the injected block to the saphire_hoe inventory model.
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
public class ItemSaphireHoe extends ElementsNewFantasyAdditionsMod.ModElement {
	@GameRegistry.ObjectHolder("new_fantasy_additions:saphire_hoe")
	public static final Item block = null;
	public ItemSaphireHoe(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 625);
	}

	@Override
	public void initElements() {
		// The material has harvest level 3, 1700 uses, efficiency 9, damage 4 and enchantability
		// 16. Only the material is passed to ItemHoe.
		elements.items.add(() -> new ItemHoe(EnumHelper.addToolMaterial("SAPHIRE_HOE", 3, 1700, 9F, 4F, 16)) {
			public Set<String> getToolClasses(ItemStack stack) {
				// The map is rebuilt on every call, and only its key set, holding hoe alone, is
				// handed out.
				HashMap ret = new HashMap();
				ret.put("hoe", Integer.valueOf(3));
				return ret.keySet();
			}
			@Override
			public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
				if (repair.func_190926_b()) return false;

				// Ore ids are checked in order, and the first gemSapphire match returns true. An
				// empty array goes straight to ItemHoe.
				int[] oreIDs = OreDictionary.getOreIDs(repair);
				for (int id : oreIDs) {
					String oreName = OreDictionary.getOreName(id);
					if ("gemSapphire".equals(oreName)) return true;
				}

				return super.func_82789_a(toRepair, repair);
			}
		}.func_77655_b("saphire_hoe").setRegistryName("saphire_hoe").func_77637_a(CreativeTabs.field_78040_i));
	}
	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:saphire_hoe", "inventory"));
	}
}
