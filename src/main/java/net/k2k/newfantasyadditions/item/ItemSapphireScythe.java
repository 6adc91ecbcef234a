/*
 * Registers a sapphire scythe item and its inventory model, built the same way as the saber but on
 * ItemBaseScythe. initElements queues the ItemCustom supplier, and the object holder field block
 * gets the item registered as new_fantasy_additions:sapphire_scythe. registerModels then binds the
 * model to that field. Repair also accepts any stack with the gemSapphire ore name.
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
public class ItemSapphireScythe extends ElementsNewFantasyAdditionsMod.ModElement {
	@GameRegistry.ObjectHolder("new_fantasy_additions:sapphire_scythe")
	public static final Item block = null;
	public ItemSapphireScythe(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 639);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new ItemCustom());
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:sapphire_scythe", "inventory"));
	}
	public static class ItemCustom extends ItemBaseScythe {
		public ItemCustom() {
			// The material numbers match the saber except damage, which is 15 here (harvest level
			// 3, 1700 uses, efficiency 9, enchantability 16), under the separate name
			// SAPPHIRE_SCYTHE.
			super(EnumHelper.addToolMaterial("SAPPHIRE_SCYTHE", 3, 1700, 9F, 15F, 16), "sapphire_scythe", 15f, -3f);
			this.func_77637_a(TabNewFantasySpartanWeaponry.tab);
		}
		@Override
		public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
			if (repair.func_190926_b())
		        return false;
			// Any single gemSapphire ore name on the repair stack is enough to return true. Stacks
			// without it are judged by the superclass check.
			for(int id : OreDictionary.getOreIDs(repair)) {
	            if("gemSapphire".equals(OreDictionary.getOreName(id)))
	                return true;
	        }
			return super.func_82789_a(toRepair, repair);
		}
	}
}
