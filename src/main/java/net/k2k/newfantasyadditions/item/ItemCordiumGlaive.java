/*
 * Registers one sword-type melee item as a mod element. initElements hands elements.items a
 * supplier that builds an anonymous ItemSword on a new tool material, overriding its slot
 * modifiers, tool classes and repair rule, then sets its names and creative tab. Once the item is
 * registered, the annotated static field receives it. registerModels, which runs on the client
 * only, then binds that item's inventory model.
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
public class ItemCordiumGlaive extends ElementsNewFantasyAdditionsMod.ModElement {
	@GameRegistry.ObjectHolder("new_fantasy_additions:cordium_glaive")
	public static final Item block = null;
	public ItemCordiumGlaive(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 367);
	}

	@Override
	public void initElements() {
		// Arguments follow EnumHelper.addToolMaterial: harvest level 4, 1874 uses, efficiency 14,
		// damage 22, enchantability 17. A new material is created each time the supplier runs.
		elements.items.add(() -> (new ItemSword(EnumHelper.addToolMaterial("CORDIUM_GLAIVE", 4, 1874, 14f, 22f, 17)) {
			@Override
			public Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot equipmentSlot) {
	            // A fresh multimap is built on every call, so any slot other than MAINHAND gets an
	            // empty result and the item adds no modifiers there.
	            Multimap<String, AttributeModifier> multimap = HashMultimap.<String, AttributeModifier>create();

	            if (equipmentSlot == EntityEquipmentSlot.MAINHAND) {
	                // Both entries use operation 0, so the amounts 22 and -3 are applied as flat
	                // values; the first argument of each is an inherited field passed as the
	                // modifier id.
	                multimap.put(SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier(field_111210_e, "Weapon modifier", 22, 0));
	                multimap.put(SharedMonsterAttributes.field_188790_f.func_111108_a(), new AttributeModifier(field_185050_h, "Weapon modifier", -3, 0));
	            }

	            return multimap;
	        }
	        @Override
			@SuppressWarnings("serial")
			public Set<String> getToolClasses(ItemStack stack) {
				// The map holds one entry and only its key set is returned, so callers see the
				// single class "sword"; the level 4 is not part of the result.
				return new HashMap<String, Integer>() {
					{
						put("sword", 4);
					}
				}.keySet();
			}

			// Amber ingots can also repair this weapon
        	@Override
        	public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
        		// The lookup runs on every repair check, and a null result skips straight to the
        		// inherited rule.
        		Item amberIngot = Item.func_111206_d("ee:amber_ingot");
        		if(amberIngot != null && repair.func_77973_b() == amberIngot) {
        			return true;
        		}
        		// Any repair item other than the looked-up one falls back to the superclass check.
        		return super.func_82789_a(toRepair, repair);
        	}
        }.func_77655_b("cordium_glaive").setRegistryName("cordium_glaive")).func_77637_a(TabNewFantasySpartanWeaponry.tab));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		// Binds metadata 0 of the injected item to the "inventory" variant of the named model.
		ModelLoader.setCustomModelResourceLocation(block, 0,
				new ModelResourceLocation("new_fantasy_additions:cordium_glaive", "inventory"));
	}
}
