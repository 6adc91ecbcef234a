/*
 * Registers a mithril glaive built as an anonymous ItemSword subclass inside the supplier that
 * initElements queues. The subclass replaces the attribute modifiers with fixed main-hand values,
 * reports only the "sword" tool class and accepts "ingotMithril" ore-dictionary items for repair.
 * registerModels binds the inventory model through the block field that Forge's ObjectHolder
 * injects once "new_fantasy_additions:mithril_glaive" is registered.
 */
package net.k2k.newfantasyadditions.item;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import java.util.HashMap;
import java.util.Set;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasySpartanWeaponry;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.oredict.OreDictionary;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemMithrilGlaive extends ElementsNewFantasyAdditionsMod.ModElement {
	@GameRegistry.ObjectHolder("new_fantasy_additions:mithril_glaive")
	public static final Item block = null;

	public ItemMithrilGlaive(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 527);
	}

	@Override
	public void initElements() {
		// Each time the supplier runs, it calls addToolMaterial with "MITHRIL_GLAIVE" and damage
		// 16.0F before building the sword.
		elements.items.add(() -> new ItemSword(EnumHelper.addToolMaterial("MITHRIL_GLAIVE", 5, 2080, 12.0F, 16.0F, 20)) {
			@Override
			public Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot slot) {
				// A fresh multimap is returned instead of extending super's, so only the two
				// entries below ever apply.
				Multimap<String, AttributeModifier> multimap = HashMultimap.create();
				// Any other slot, such as the off hand, gets an empty map and no bonus.
				if (slot == EntityEquipmentSlot.MAINHAND) {
					// Both amounts are hard-coded with operation 0 (added to the base value): 16
					// on field_111264_e and -3 on field_188790_f; editing the material's damage
					// alone leaves these unchanged.
					multimap.put(SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier(field_111210_e, "Weapon modifier", 16, 0));
					multimap.put(SharedMonsterAttributes.field_188790_f.func_111108_a(), new AttributeModifier(field_185050_h, "Weapon modifier", -3, 0));
				}

				return multimap;
			}

			public Set<String> getToolClasses(ItemStack stack) {
				HashMap ret = new HashMap();
				ret.put("sword", 5);
				// Only the key set is returned, so callers see {"sword"} and the level 5 stored as
				// the value is not visible through this result.
				return ret.keySet();
			}

			@Override
			public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
				if (repair.func_190926_b()) {
					return false;
				}

				// Each ore ID is converted to its name and compared; the first "ingotMithril"
				// match returns true.
				int[] oreIDs = OreDictionary.getOreIDs(repair);
				for (int id : oreIDs) {
					String oreName = OreDictionary.getOreName(id);
					if ("ingotMithril".equals(oreName)) {
						return true;
					}
				}

				// Reached for stacks with no ore IDs or no mithril name.
				return super.func_82789_a(toRepair, repair);
			}
		}.func_77655_b("mithril_glaive").setRegistryName("mithril_glaive").func_77637_a(TabNewFantasySpartanWeaponry.tab));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:mithril_glaive", "inventory"));
	}
}
