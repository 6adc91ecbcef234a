/*
 * Defines the sapphire axe as a mod element. Its factory creates the private ItemAxeCustom, names
 * it, registers it as saphire_axe and adds it to a creative tab. ItemAxeCustom fixes its material
 * and axe harvest level in the constructor. It accepts gemSapphire-tagged stacks as repair
 * material and leaves every other stack to ItemAxe. registerModels runs only on the client and
 * binds the holder-injected block to the saphire_axe inventory model.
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
public class ItemSaphireAxe extends ElementsNewFantasyAdditionsMod.ModElement {
	@GameRegistry.ObjectHolder("new_fantasy_additions:saphire_axe")
	public static final Item block = null;

	public ItemSaphireAxe(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 624);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new ItemAxeCustom().func_77655_b("saphire_axe").setRegistryName("saphire_axe").func_77637_a(CreativeTabs.field_78040_i));
	}
	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:saphire_axe", "inventory"));
	}
	private static class ItemAxeCustom extends ItemAxe {

		protected ItemAxeCustom() {
			// The material has harvest level 3, 1700 uses, efficiency 9, damage 11 and
			// enchantability 16. ItemAxe also receives damage 11 and speed -3.
			super(EnumHelper.addToolMaterial("SAPHIRE_AXE", 3, 1700, 9f, 11f, 16), 11f, -3f);
			// This registers the axe tool class at level 3 through Forge, matching the material's
			// harvest level.
			this.setHarvestLevel("axe", 3);
		}

		@Override
		public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
			if (repair.func_190926_b()) return false;
			// If no ore id names gemSapphire, ItemAxe's own repair rule gives the answer.
			int[] oreIDs = OreDictionary.getOreIDs(repair);
			for (int id : oreIDs) {
				String oreName = OreDictionary.getOreName(id);
				if ("gemSapphire".equals(oreName)) return true;
			}
			return super.func_82789_a(toRepair, repair);
		}
	}
}
