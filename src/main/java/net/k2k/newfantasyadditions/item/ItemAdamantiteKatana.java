/*
 * Registers an adamantite katana as a nested ItemBaseKatana subclass with RARE rarity and repair
 * by "ingotAdamantite". initElements supplies a factory to the mod's item list. The client-only
 * registerModels binds the injected object-holder field to the inventory model once registration
 * has filled it.
 */
package net.k2k.newfantasyadditions.item;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasySpartanWeaponry;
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

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemAdamantiteKatana extends ElementsNewFantasyAdditionsMod.ModElement {

	@GameRegistry.ObjectHolder("new_fantasy_additions:adamantite_katana")
	public static final Item block = null;

	public ItemAdamantiteKatana(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 282);
	}

	@Override
	public void initElements() {
		// A new ItemCustom per supplier call, each one running EnumHelper.addToolMaterial in its
		// constructor.
		elements.items.add(() -> new ItemCustom());
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:adamantite_katana", "inventory"));
	}

	public static class ItemCustom extends ItemBaseKatana {

		public ItemCustom() {
			// 27 and -2.0 pass to ItemBaseKatana unchanged; 27 is also the material's damage.
			super(EnumHelper.addToolMaterial("ADAMANTITE_KATANA", 6, 5000, 14f, 27f, 25), "adamantite_katana", 27f, -2.0f);

			func_77637_a(TabNewFantasySpartanWeaponry.tab);
		}

		public EnumRarity func_77613_e(ItemStack itemstack) {
			return EnumRarity.RARE;
		}

		@Override
		public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
			// Refused when func_190926_b is true; accepted on any "ingotAdamantite" ore name;
			// otherwise decided by the superclass.
			if (repair.func_190926_b())
				return false;

			for (int id : OreDictionary.getOreIDs(repair)) {
				String oreName = OreDictionary.getOreName(id);
				if ("ingotAdamantite".equals(oreName)) {
					return true;
				}
			}
			return super.func_82789_a(toRepair, repair);
		}
	}
}
