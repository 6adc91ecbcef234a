/*
 * Registers a mithril greatsword as an anonymous ItemSword subclass created inside the queued
 * supplier, then named, given a registry name and placed in the Spartan Weaponry tab. Its
 * overrides fix the main-hand attribute modifiers, report the tool class "sword" and accept any
 * "ingotMithril" ore-dictionary item as repair material. registerModels uses the
 * ObjectHolder-injected block field, so the registry name and model path must stay
 * "mithril_greatsword".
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
public class ItemMithrilGreatsword extends ElementsNewFantasyAdditionsMod.ModElement {
	@GameRegistry.ObjectHolder("new_fantasy_additions:mithril_greatsword")
	public static final Item block = null;

	public ItemMithrilGreatsword(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 528);
	}

	@Override
	public void initElements() {
		// The material's 21.0F damage is matched by the 21 in the modifier below; the two are
		// independent literals.
		elements.items.add(() -> new ItemSword(EnumHelper.addToolMaterial("MITHRIL_GREATSWORD", 5, 2080, 12.0F, 21.0F, 20)) {
			@Override
			public Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot slot) {
				// Built new on every call, so the result never includes entries from the parent
				// class.
				Multimap<String, AttributeModifier> multimap = HashMultimap.create();
				// Only the main hand receives modifiers; every other slot returns an empty
				// multimap.
				if (slot == EntityEquipmentSlot.MAINHAND) {
					multimap.put(SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier(field_111210_e, "Weapon modifier", 21, 0));
					// Adds -2.6 with operation 0 to field_188790_f; for example, a base of 4.0
					// would become 1.4.
					multimap.put(SharedMonsterAttributes.field_188790_f.func_111108_a(), new AttributeModifier(field_185050_h, "Weapon modifier", -2.6, 0));
				}

				return multimap;
			}

			public Set<String> getToolClasses(ItemStack stack) {
				HashMap ret = new HashMap();
				ret.put("sword", 5);
				// Returns the key set {"sword"}; the 5 kept as the map value is not part of what
				// the caller receives.
				return ret.keySet();
			}

			@Override
			public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
				// An empty repair stack yields false before any ore-dictionary lookup.
				if (repair.func_190926_b()) {
					return false;
				}

				// A stack registered under several names is accepted if any one of them is
				// "ingotMithril".
				int[] oreIDs = OreDictionary.getOreIDs(repair);
				for (int id : oreIDs) {
					String oreName = OreDictionary.getOreName(id);
					if ("ingotMithril".equals(oreName)) {
						return true;
					}
				}

				// The inherited rule decides every stack that fails the mithril check.
				return super.func_82789_a(toRepair, repair);
			}
		}.func_77655_b("mithril_greatsword").setRegistryName("mithril_greatsword").func_77637_a(TabNewFantasySpartanWeaponry.tab));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:mithril_greatsword", "inventory"));
	}
}
