/*
 * Registers a bronze axe, a private ItemAxe subclass, and binds its inventory model. initElements
 * queues a supplier that builds ItemAxeCustom and chains the unlocalized name, registry name and
 * creative tab onto it. The class itself sets the material, the axe harvest level and a repair
 * rule that accepts bronze ingots.
 */
package net.k2k.newfantasyadditions.item;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemAxe;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.oredict.OreDictionary;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemBronzeAxe extends ElementsNewFantasyAdditionsMod.ModElement {
	@GameRegistry.ObjectHolder("new_fantasy_additions:bronze_axe")
	public static final Item block = null;

	public ItemBronzeAxe(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 332);
	}

	@Override
	public void initElements() {
		// Each setter returns the item, so the chain's final value is what the supplier gives the
		// registry.
		this.elements.items
				.add(() -> new ItemBronzeAxe.ItemAxeCustom().func_77655_b("bronze_axe").setRegistryName("bronze_axe")
						.func_77637_a(CreativeTabs.field_78040_i));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:bronze_axe", "inventory"));
	}
	private static class ItemAxeCustom extends ItemAxe {
		protected ItemAxeCustom() {
			// The material is harvest level 3, 720 uses, efficiency 4, damage 8 and enchantability
			// 14. The 8f and -3f go to ItemAxe's constructor alongside it.
			super(EnumHelper.addToolMaterial("BRONZE_AXE",
					3, 720, 4f, 8f, 14), 8f, -3f);
			// Sets the axe harvest level to 3 explicitly, to match the material's harvest level 3.
			setHarvestLevel("axe", 3);
		}

		@Override
		public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
			// Stacks for which func_190926_b is true return false early. A stack with an
			// ingotBronze ore name returns true, and anything else falls back to ItemAxe's own
			// check.
			if(repair.func_190926_b())return false;
			int[] oreIDs = OreDictionary.getOreIDs(repair);
			for (int i : oreIDs){
				String oreName = OreDictionary.getOreName(i);
				if("ingotBronze".equals(oreName)) return true;
			}
			return super.func_82789_a(toRepair, repair);
		}
	}
}
