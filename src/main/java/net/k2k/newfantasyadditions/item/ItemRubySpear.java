/*
 * Registers the ruby spear. initElements queues a supplier that builds an anonymous ItemBaseSpear
 * subclass with a ruby tool material and puts it in TabNewFantasySpartanWeaponry.tab. The
 * client-only registerModels binds the injected block to the ruby_spear inventory model. The
 * subclass changes two answers: its tool classes are just sword, and its repair check accepts
 * gemRuby-tagged stacks before deferring to the parent.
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
public class ItemRubySpear extends ElementsNewFantasyAdditionsMod.ModElement {
	@GameRegistry.ObjectHolder("new_fantasy_additions:ruby_spear")
	public static final Item block = null;

	public ItemRubySpear(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 621);
	}

	@Override
	public void initElements() {
		// The material has harvest level 3, 1600 uses, efficiency 8, damage 8.5 and enchantability
		// 10. The values 8.5 and -2.6 also go straight to ItemBaseSpear.
		elements.items.add(() -> new ItemBaseSpear(EnumHelper.addToolMaterial("RUBY_SPEAR", 3, 1600, 8F, 8.5F, 10), "ruby_spear", 8.5F, -2.6F) {
			@Override
            public Set<String> getToolClasses(ItemStack stack) {
                // Each call builds a fresh one-entry map, so the returned key set holds only
                // sword.
                HashMap ret = new HashMap();
                ret.put("sword", Integer.valueOf(3));
                return ret.keySet();
            }
			@Override
			public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
				if (repair.func_190926_b()) return false;

				// Each ore id is looked up by name. A stack with no ore ids, or none named
				// gemRuby, is judged by ItemBaseSpear instead.
				int[] oreIDs = OreDictionary.getOreIDs(repair);
				for (int id : oreIDs) {
					if ("gemRuby".equals(OreDictionary.getOreName(id))) return true;
				}

				return super.func_82789_a(toRepair, repair);
			}
		}.func_77637_a(TabNewFantasySpartanWeaponry.tab));
	}
	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:ruby_spear", "inventory"));
	}
}
