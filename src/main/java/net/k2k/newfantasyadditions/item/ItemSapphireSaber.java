/*
 * Registers a sapphire saber item and its inventory model through the mod's element list.
 * initElements queues a supplier that builds ItemCustom. The Forge object holder field block later
 * receives the item registered as new_fantasy_additions:sapphire_saber, and registerModels reads
 * that field, so it needs injection to have filled it first. ItemCustom adds repair by any stack
 * carrying the gemSapphire ore name.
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
public class ItemSapphireSaber extends ElementsNewFantasyAdditionsMod.ModElement {
	@GameRegistry.ObjectHolder("new_fantasy_additions:sapphire_saber")
	public static final Item block = null;
	public ItemSapphireSaber(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 638);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new ItemCustom());
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:sapphire_saber", "inventory"));
	}
	public static class ItemCustom extends ItemBaseSaber {
		public ItemCustom() {
			// The Forge tool material passes harvest level 3, 1700 uses, efficiency 9, damage 9
			// and enchantability 16.
			super(EnumHelper.addToolMaterial("SAPPHIRE_SABER", 3, 1700, 9F, 9F, 16), "sapphire_saber", 9f, -2.4f);
			this.func_77637_a(TabNewFantasySpartanWeaponry.tab);
		}
		@Override
		public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
			if (repair.func_190926_b())
		        return false;
			// Each ore ID of the repair stack is turned back into its name. A stack with no ore
			// names yields an empty array, skips the loop and falls through to the superclass
			// rule.
			for(int id : OreDictionary.getOreIDs(repair)) {
	            if("gemSapphire".equals(OreDictionary.getOreName(id)))
	                return true;
	        }
			return super.func_82789_a(toRepair, repair);
		}
	}
}
