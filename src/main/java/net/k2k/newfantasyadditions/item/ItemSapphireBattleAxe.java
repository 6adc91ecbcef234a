/*
 * Declares the sapphire battle axe as a mod element whose factory builds the private
 * ItemAxeCustom. The factory names it, registers it as sapphire_battle_axe and adds it to
 * TabNewFantasySpartanWeaponry.tab. ItemAxeCustom fixes its material and axe harvest level in the
 * constructor. It accepts gemSapphire-tagged stacks for repair and defers other stacks to ItemAxe.
 * On the client, registerModels binds the holder-injected block to the sapphire_battle_axe
 * inventory model.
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
public class ItemSapphireBattleAxe extends ElementsNewFantasyAdditionsMod.ModElement {
	/**
	 * Forge fills this field with the item registered under sapphire_battle_axe. Before that it
	 * reads null.
	 */
	@GameRegistry.ObjectHolder("new_fantasy_additions:sapphire_battle_axe")
	public static final Item block = null;

	public ItemSapphireBattleAxe(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 629);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new ItemAxeCustom().func_77655_b("sapphire_battle_axe").setRegistryName("sapphire_battle_axe").func_77637_a(TabNewFantasySpartanWeaponry.tab));
 	}
	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:sapphire_battle_axe", "inventory"));
	}
	private static class ItemAxeCustom extends ItemAxe {

		protected ItemAxeCustom() {
			// The material has harvest level 3, 1700 uses, efficiency 9, damage 14 and
			// enchantability 16. ItemAxe also receives damage 14 and speed -3.
			super(EnumHelper.addToolMaterial("SAPPHIRE_BATTLE_AXE", 3, 1700, 9f, 14f, 16), 14f, -3f);
			// This declares the axe tool class at level 3 through Forge, in line with the
			// material's harvest level.
			this.setHarvestLevel("axe", 3);
		}

		@Override
		public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
			if (repair.func_190926_b()) return false;
			// Each ore id is looked up by name, and the first gemSapphire match returns true.
			// Otherwise ItemAxe decides.
			int[] oreIDs = OreDictionary.getOreIDs(repair);
			for (int id : oreIDs) {
				String oreName = OreDictionary.getOreName(id);
				if ("gemSapphire".equals(oreName)) return true;
			}
			return super.func_82789_a(toRepair, repair);
		}
	}
}
