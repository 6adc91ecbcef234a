/*
 * Registers an emerald axe through a private ItemAxe subclass that uses its own tool material, axe
 * harvest level 4 and repair by any stack with the ore name "gemEmerald". initElements queues a
 * supplier that builds, names and tabs the item. Forge then fills the block field under
 * "new_fantasy_additions:emerald_axe", and registerModels binds it to the inventory model.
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
public class ItemEmeraldAxe extends ElementsNewFantasyAdditionsMod.ModElement {
	@GameRegistry.ObjectHolder("new_fantasy_additions:emerald_axe")
	public static final Item block = null;
	public ItemEmeraldAxe (ElementsNewFantasyAdditionsMod instance) {
		super(instance, 408);
	}

	@Override
	public void initElements () {
		// The registry path "emerald_axe" must match the ObjectHolder string above for the block
		// field to be filled.
		elements.items.add(() -> (new ItemAxeCustom()).func_77655_b("emerald_axe").setRegistryName("emerald_axe").func_77637_a(CreativeTabs.field_78040_i));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels (ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:emerald_axe", "inventory"));
	}

	private static class ItemAxeCustom extends ItemAxe {

		protected ItemAxeCustom () {
			// The material gives harvest level 4, 1741 uses, efficiency 14, damage 10 and
			// enchantability 18. ItemAxe also gets attack damage 10 and attack speed -3.1.
			super(EnumHelper.addToolMaterial("EMERALD_AXE", 4, 1741, 14.0F, 10.0F, 18), 10.0F, -3.1F);
			// This sets the "axe" tool class at level 4, matching the material's harvest level.
			this.setHarvestLevel("axe", 4);
		}

		@Override
		public boolean func_82789_a (ItemStack toRepair, ItemStack repair) {
			// override the repair method of the tool so emeralds work too
			if (repair.func_190926_b()) {
				// An empty stack is refused before the ore dictionary lookup.
				return false;
			}

			int[] oreIDs = OreDictionary.getOreIDs(repair);
			// Any of the stack's ore IDs named "gemEmerald" allows the repair; otherwise ItemAxe's
			// own rule decides.
			for (int id : oreIDs) {
				String oreName = OreDictionary.getOreName(id);
				if ("gemEmerald".equals(oreName)) {
					return true;
				}
			}
			return super.func_82789_a(toRepair, repair);
		}
	}
}
