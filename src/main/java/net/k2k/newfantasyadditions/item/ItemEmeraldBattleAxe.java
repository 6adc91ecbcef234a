/*
 * Registers an emerald battle axe for the spartan weaponry tab through a private ItemAxe subclass
 * with a stronger material and "gemEmerald" repair. The supplier in initElements builds, names and
 * tabs the item. Forge then injects it into block under
 * "new_fantasy_additions:emerald_battle_axe", which registerModels binds to the inventory model.
 */
package net.k2k.newfantasyadditions.item;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasySpartanWeaponry;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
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
public class ItemEmeraldBattleAxe extends ElementsNewFantasyAdditionsMod.ModElement {
	@GameRegistry.ObjectHolder("new_fantasy_additions:emerald_battle_axe")
	public static final Item block = null;
	public ItemEmeraldBattleAxe (ElementsNewFantasyAdditionsMod instance) {
		super(instance, 409);
	}

	@Override
	public void initElements () {
		// The registry path "emerald_battle_axe" must match the ObjectHolder string for block to
		// be filled.
		elements.items.add(() -> (new ItemAxeCustom()).func_77655_b("emerald_battle_axe").setRegistryName("emerald_battle_axe").func_77637_a(TabNewFantasySpartanWeaponry.tab));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels (ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:emerald_battle_axe", "inventory"));
	}

	private static class ItemAxeCustom extends ItemAxe {
		protected ItemAxeCustom () {
			// Same uses, efficiency and enchantability as the emerald axe, but damage 13 both in
			// the material and as ItemAxe's attack damage, and a faster attack speed of -3.0
			// compared with -3.1.
			super(EnumHelper.addToolMaterial("EMERALD_BATTLE_AXE", 4, 1741, 14F, 13F, 18), 13F, -3.0F);
			// This sets the "axe" tool class at level 4, the same as the material's harvest level.
			this.setHarvestLevel("axe", 4);
		}

		@Override
		public boolean func_82789_a (ItemStack toRepair, ItemStack repair) {
			// override the repair method of the tool so emeralds work too
			if (repair.func_190926_b()) {
				// An empty stack is refused before its ore IDs are read.
				return false;
			}

			int[] oreIDs = OreDictionary.getOreIDs(repair);
			// One "gemEmerald" name among the stack's ore IDs is enough to allow the repair;
			// otherwise the decision falls back to ItemAxe.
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
