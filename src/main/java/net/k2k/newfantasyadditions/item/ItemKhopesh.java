package net.k2k.newfantasyadditions.item;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasyItems;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.oredict.OreDictionary;

/**
 * The khopesh, a curved sword built on ItemBaseSaber; the anubis guardian holds one in each hand.
 */
@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemKhopesh extends ElementsNewFantasyAdditionsMod.ModElement {
	@GameRegistry.ObjectHolder("new_fantasy_additions:khopesh")
	public static final Item block = null;

	public ItemKhopesh(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 513);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new ItemCustom());
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:khopesh", "inventory"));
	}

	public static class ItemCustom extends ItemBaseSaber {
		public ItemCustom() {
			// The ruby saber's numbers with the anubis helmet's enchantability 25; repaired, like
			// the helmet, with ingotGold.
			super(EnumHelper.addToolMaterial("KHOPESH", 3, 1600, 8.0f, 8.5f, 25), "khopesh", 8.5f, -2.4f);
			func_77637_a(TabNewFantasyItems.tab);
		}

		@Override
		public EnumRarity func_77613_e(ItemStack stack) {
			return EnumRarity.UNCOMMON;
		}

		@Override
		public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
			// An empty stack never repairs; any ingotGold stack does; super decides the rest.
			if (repair.func_190926_b()) return false;
			for (int id : OreDictionary.getOreIDs(repair))
				if ("ingotGold".equals(OreDictionary.getOreName(id))) return true;
			return super.func_82789_a(toRepair, repair);
		}
	}
}
