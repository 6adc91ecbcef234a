/*
 * Registers a sapphire katana built on ItemBaseKatana and binds its inventory model on the client.
 * The nested ItemCustom fixes its material and creative tab at construction. It adds a repair rule
 * that accepts gemSapphire-tagged stacks before the base katana's own check.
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
public class ItemSapphireKatana extends ElementsNewFantasyAdditionsMod.ModElement {
	@GameRegistry.ObjectHolder("new_fantasy_additions:sapphire_katana")
	public static final Item block = null;

	public ItemSapphireKatana(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 634);
	}

	@Override
	public void initElements() {
		// The supplier builds a new ItemCustom, and so a new material constant, on each call.
		elements.items.add(() -> new ItemCustom());
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:sapphire_katana", "inventory"));
	}

	public static class ItemCustom extends ItemBaseKatana {
		public ItemCustom() {
			// The material has harvest level 3, 1700 uses, efficiency 9, damage 9 and
			// enchantability 16; the floats 9 and -2 are passed on to ItemBaseKatana.
			super(EnumHelper.addToolMaterial("SAPPHIRE_KATANA", 3, 1700, 9f, 9f, 16), "sapphire_katana", 9f, -2f);
			this.func_77637_a(TabNewFantasySpartanWeaponry.tab);
		}

		@Override
		public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
			if (repair.func_190926_b()) {
				return false;
			} else {
				int[] ids = OreDictionary.getOreIDs(repair);

				// The first gemSapphire ore name returns true. Stacks with no ore ids or no match
				// fall back to super.
				for (int i : ids) {
					String name = OreDictionary.getOreName(i);
					if ("gemSapphire".equals(name)) {
						return true;
					}
				}

				return super.func_82789_a(toRepair, repair);
			}
		}
	}
}
