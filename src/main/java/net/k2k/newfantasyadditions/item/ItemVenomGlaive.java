/*
 * Builds a glaive as an anonymous ItemSword with its own tool material, attribute modifiers and
 * tool class. Its name, registry name and tab are set by calls chained onto the new instance
 * before it is returned to the element list. registerModels binds the model through block, which
 * Forge fills after registration.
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

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemVenomGlaive extends ElementsNewFantasyAdditionsMod.ModElement {
	@GameRegistry.ObjectHolder("new_fantasy_additions:venom_glaive")
	public static final Item block = null;

	public ItemVenomGlaive(ElementsNewFantasyAdditionsMod instance) {
		// 667 is passed to the base element and differs from the numbers in the other item files
		// here.
		super(instance, 667);
	}

	/**
	 * The material is created inside the factory, with harvest level 3, 1600 uses, efficiency 8,
	 * damage 11.5 and enchantability 10. The chained setters run on the finished instance before
	 * it is added.
	 */
	@Override
	public void initElements() {
		// No venom set exists: the ruby glaive's numbers, and no repair material.
		elements.items.add(() -> new ItemSword(EnumHelper.addToolMaterial("VENOM_GLAIVE", 3, 1600, 8f, 11.5f, 10)) {
			@Override
			public Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot equipmentSlot) {
				// A fresh map, filled in the main hand only; 11.5 is the material's damage.
				Multimap<String, AttributeModifier> multimap = HashMultimap.create();
				// For any slot other than the main hand the map stays empty, so holding the glaive
				// elsewhere adds no modifiers.
				if (equipmentSlot == EntityEquipmentSlot.MAINHAND) {
					// Both entries use operation 0, which adds the amount. For example, the main
					// hand gets plus 11.5 on the first attribute and minus 3 on the second, keyed
					// by UUID fields inherited from Item.
					multimap.put(SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier(field_111210_e, "Weapon modifier", 11.5, 0));
					multimap.put(SharedMonsterAttributes.field_188790_f.func_111108_a(), new AttributeModifier(field_185050_h, "Weapon modifier", -3, 0));
				}
				return multimap;
			}

			@Override
			public Set<String> getToolClasses(ItemStack stack) {
				// As with the sword, only the key set is returned, so callers see "sword" and
				// never the 3.
				HashMap<String, Integer> ret = new HashMap<>();
				ret.put("sword", 3);
				return ret.keySet();
			}
		}.func_77655_b("venom_glaive").setRegistryName("venom_glaive").func_77637_a(TabNewFantasySpartanWeaponry.tab));
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:venom_glaive", "inventory"));
	}
}
