/*
 * Builds the ruby shovel as an anonymous ItemSpade subclass inside a supplier that initElements
 * queues. Chained calls on the new instance then set its name, register it as ruby_shovel and
 * place it in a creative tab. The subclass reports shovel as its only tool class. It accepts any
 * stack tagged gemRuby in the ore dictionary as repair material and passes every other stack to
 * ItemSpade. On the client, registerModels binds the holder-injected block to the ruby_shovel
 * inventory model.
 */
package net.k2k.newfantasyadditions.item;

import java.util.HashMap;
import java.util.Set;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemSpade;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.oredict.OreDictionary;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemRubyShovel extends ElementsNewFantasyAdditionsMod.ModElement {
	@GameRegistry.ObjectHolder("new_fantasy_additions:ruby_shovel")
	public static final Item block = null;
	public ItemRubyShovel(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 620);
	}

	@Override
	public void initElements() {
		// The lambda holds off construction until the supplier is called. The material has harvest
		// level 3, 1600 uses, efficiency 8, damage 5 and enchantability 10.
		elements.items.add(() -> new ItemSpade(EnumHelper.addToolMaterial("RUBY_SHOVEL", 3, 1600, 8F, 5F, 10)) {
			{
				// This instance initializer runs after the ItemSpade constructor returns, so -3
				// replaces any value that constructor put in field_185065_c.
				field_185065_c = -3f;
			}

			// Only the key set is returned, so the 3 stored with "shovel" is dropped.
			public Set<String> getToolClasses(ItemStack stack) {
				HashMap ret = new HashMap();
				ret.put("shovel", Integer.valueOf(3));
				return ret.keySet();
			}
			@Override
			public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
				if (repair.func_190926_b()) return false;
				// The first ore id whose name is gemRuby returns true. An empty id array skips the
				// loop and ItemSpade's own rule decides.
				int[] oreIDs = OreDictionary.getOreIDs(repair);
				for (int id : oreIDs) {
					String oreName = OreDictionary.getOreName(id);
					if ("gemRuby".equals(oreName)) return true;
				}

				return super.func_82789_a(toRepair, repair);
			}
		}.func_77655_b("ruby_shovel").setRegistryName("ruby_shovel").func_77637_a(CreativeTabs.field_78040_i));
	}
	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:ruby_shovel", "inventory"));
	}
}
