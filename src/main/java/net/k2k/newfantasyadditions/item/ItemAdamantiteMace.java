/*
 * Registers an adamantite mace as an anonymous BaseItemMace subclass with RARE rarity, its own
 * tooltip notes and repair by "ingotAdamantite". The tool material is created once in initElements
 * and captured by the supplier given to the mod's item list. On the client, registerModels binds
 * the object-holder field, filled after registration, to the inventory model.
 */
package net.k2k.newfantasyadditions.item;

import java.util.List;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasySpartanWeaponry;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.oredict.OreDictionary;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemAdamantiteMace extends ElementsNewFantasyAdditionsMod.ModElement {

	@GameRegistry.ObjectHolder("new_fantasy_additions:adamantite_mace")
	public static final Item block = null;

	public ItemAdamantiteMace(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 284);
	}

	@Override
	public void initElements() {
		// Built once per initElements run, outside the supplier, so every mace the supplier
		// constructs shares this one material.
		Item.ToolMaterial material = EnumHelper.addToolMaterial("ADAMANTITE_MACE", 6, 5000, 14f, 45f, 25);

		// 45, -2.8 and 1.0 pass to BaseItemMace unchanged; 45 matches the material's damage.
		elements.items.add(() -> new BaseItemMace(material, "adamantite_mace", 45f, -2.8f, 1.0f) {
			public EnumRarity func_77613_e(ItemStack itemstack) {
				return EnumRarity.RARE;
			}

			@Override
			protected void addExtraNotes(ItemStack stack, World world, List<String> list, boolean shift) {
				if (shift)
					list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.undead_damage_full"));
				else
					list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.undead_damage_short"));
			}

			@Override
			public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
				// An offered stack for which func_190926_b is true never repairs; any
				// "ingotAdamantite" ore name does; all else goes to the superclass.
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
		}.func_77637_a(TabNewFantasySpartanWeaponry.tab));
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void registerModels(ModelRegistryEvent event) {
		// Binds metadata 0 only and needs block to have been injected before this client event.
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:adamantite_mace", "inventory"));
	}
}
