/*
 * Builds the sapphire pickaxe as an anonymous ItemPickaxe subclass in a supplier queued by
 * initElements. Chained calls set its name, register it as saphire_pickaxe and put it in a
 * creative tab. The subclass overrides field_185065_c after construction and reports pickaxe as
 * its sole tool class. It treats gemSapphire-tagged stacks as valid repair material and defers
 * others to ItemPickaxe. registerModels, client side only, binds the holder-injected block to the
 * saphire_pickaxe inventory model.
 */
package net.k2k.newfantasyadditions.item;

import java.util.HashMap;
import java.util.Set;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemPickaxe;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.oredict.OreDictionary;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemSaphirePickaxe extends ElementsNewFantasyAdditionsMod.ModElement {
	@GameRegistry.ObjectHolder("new_fantasy_additions:saphire_pickaxe")
	public static final Item block = null;
	public ItemSaphirePickaxe(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 626);
	}

	@Override
	public void initElements() {
		// The material has harvest level 3, 1700 uses, efficiency 9, damage 5.5 and enchantability
		// 16.
		elements.items.add(() -> new ItemPickaxe(EnumHelper.addToolMaterial("SAPHIRE_PICKAXE", 3, 1700, 9F, 5.5F, 16)) {
			{
				// This runs after the ItemPickaxe constructor, so -2.8 replaces whatever value
				// that constructor left in field_185065_c.
				field_185065_c = -2.8f;
			}
			public Set<String> getToolClasses(ItemStack stack) {
				HashMap ret = new HashMap();
				// Only the key set is returned, so callers see pickaxe alone.
				ret.put("pickaxe", Integer.valueOf(3));
				return ret.keySet();
			}
			@Override
			public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
				if (repair.func_190926_b()) return false;

				// The first ore id named gemSapphire ends the search with true. An empty id array
				// leaves the decision to ItemPickaxe.
				int[] oreIDs = OreDictionary.getOreIDs(repair);
				for (int id : oreIDs) {
					String oreName = OreDictionary.getOreName(id);
					if ("gemSapphire".equals(oreName)) return true;
				}

				return super.func_82789_a(toRepair, repair);
			}
		}.func_77655_b("saphire_pickaxe").setRegistryName("saphire_pickaxe").func_77637_a(CreativeTabs.field_78040_i));
	}
	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:saphire_pickaxe", "inventory"));
	}
}
