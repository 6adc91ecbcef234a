/*
 * Registers a sapphire mace as an anonymous BaseItemMace subclass and binds its inventory model on
 * the client. Besides the usual sapphire repair rule, the subclass appends a tooltip line. Whether
 * that line is long or short depends on whether extended information is requested.
 */
package net.k2k.newfantasyadditions.item;

import java.util.List;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasySpartanWeaponry;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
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
public class ItemSapphireMace extends ElementsNewFantasyAdditionsMod.ModElement {
	@GameRegistry.ObjectHolder("new_fantasy_additions:sapphire_mace")
	public static final Item block = null;

	public ItemSapphireMace(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 636);
	}

	@Override
	public void initElements() {
		// The material is created once per initElements call, outside the supplier, so every item
		// the supplier builds shares it. It has harvest level 3, 1700 uses, efficiency 9, damage
		// 12 and enchantability 16.
		Item.ToolMaterial material = EnumHelper.addToolMaterial("SAPPHIRE_MACE", 3, 1700, 9f, 12f, 16);

		elements.items.add(() -> new BaseItemMace(material, "sapphire_mace", 12f, -2.8f, 1f) {
			@Override
			protected void addExtraNotes(ItemStack stack, World world, List<String> itemNameList, boolean extendedInformation) {
				// The flag picks between the full and the short undead-damage tooltip key, and
				// exactly one line is appended either way.
				if (extendedInformation) {
					itemNameList.add(I18n.func_74838_a("tooltip.new_fantasy_additions.undead_damage_full"));
				} else {
					itemNameList.add(I18n.func_74838_a("tooltip.new_fantasy_additions.undead_damage_short"));
				}
			}

			@Override
			public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
				if (repair.func_190926_b()) {
					return false;
				} else {
					int[] ids = OreDictionary.getOreIDs(repair);

					// The method returns true at the first gemSapphire name; stacks without that
					// name fall back to the base mace's rule.
					for (int i : ids) {
						String name = OreDictionary.getOreName(i);
						if ("gemSapphire".equals(name)) {
							return true;
						}
					}

					return super.func_82789_a(toRepair, repair);
				}
			}
		}.func_77637_a(TabNewFantasySpartanWeaponry.tab));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:sapphire_mace", "inventory"));
	}
}
