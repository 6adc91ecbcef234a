/*
 * Declares the ruby scythe as a mod element. The constructor hands the mod instance and 618 to the
 * element base, and initElements queues a factory for ItemCustom. Forge later fills block, which
 * the client-only registerModels binds to the ruby_scythe inventory model. ItemCustom also takes
 * any stack with the gemRuby ore name as repair material.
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
public class ItemRubyScythe extends ElementsNewFantasyAdditionsMod.ModElement {
	/**
	 * Forge injects the item registered under this id, and the field stays null until then. Model
	 * binding therefore relies on that injection having already happened.
	 */
	@GameRegistry.ObjectHolder("new_fantasy_additions:ruby_scythe")
	public static final Item block = null;

	public ItemRubyScythe(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 618);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new ItemCustom());
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:ruby_scythe", "inventory"));
	}
	public static class ItemCustom extends ItemBaseScythe {
		public ItemCustom() {
			// The material has harvest level 3, 1600 uses, efficiency 8, damage 14.5 and
			// enchantability 10. The 14.5 and -3 are also passed to ItemBaseScythe.
			super(EnumHelper.addToolMaterial("RUBY_SCYTHE", 3, 1600, 8F, 14.5F, 10), "ruby_scythe", 14.5F, -3F);
			func_77637_a(TabNewFantasySpartanWeaponry.tab);
		}
		@Override
		public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
			// A repair stack for which func_190926_b is true is rejected before any ore lookup.
			if (repair.func_190926_b()) return false;

			int[] oreIDs = OreDictionary.getOreIDs(repair);
			for (int id : oreIDs) {
				if ("gemRuby".equals(OreDictionary.getOreName(id))) return true;
			}

			// This is reached when no ore id names gemRuby, including when the stack has no ore
			// ids at all.
			return super.func_82789_a(toRepair, repair);
		}
	}
}
