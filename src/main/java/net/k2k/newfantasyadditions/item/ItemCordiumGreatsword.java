/*
 * Registers a heavier sword-type melee item as a mod element. initElements adds a supplier to
 * elements.items that builds an anonymous ItemSword on its own tool material, with overrides for
 * main-hand modifiers, tool classes and repair items, then applies its names and creative tab. The
 * annotated static field is filled once the item is registered. registerModels, client side only,
 * binds the inventory model for that field's item, so it depends on registration having completed
 * first.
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
public class ItemCordiumGreatsword extends ElementsNewFantasyAdditionsMod.ModElement {
	@GameRegistry.ObjectHolder("new_fantasy_additions:cordium_greatsword")
	public static final Item block = null;
	public ItemCordiumGreatsword(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 368);
	}

	@Override
	public void initElements() {
		elements.items.add(
				() -> (new ItemSword(EnumHelper.addToolMaterial("CORDIUM_GREATSWORD", 4, 1874, 14f, 26f, 17)) {
					@Override
					public Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot equipmentSlot) {
			            // Built anew per call; for every slot but MAINHAND the multimap is
			            // returned empty.
			            Multimap<String, AttributeModifier> multimap = HashMultimap.<String, AttributeModifier>create();

			            if (equipmentSlot == EntityEquipmentSlot.MAINHAND) {
			                // Operation 0 applies 26 and -2.6 as flat amounts; compared with the
			                // glaive's 22 and -3, this item trades higher damage for a smaller
			                // negative on the second attribute.
			                multimap.put(SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier(field_111210_e, "Weapon modifier", 26, 0));
			                multimap.put(SharedMonsterAttributes.field_188790_f.func_111108_a(), new AttributeModifier(field_185050_h, "Weapon modifier", -2.6, 0));
			            }

			            return multimap;
			        }
			        @Override
					@SuppressWarnings("serial")
					public Set<String> getToolClasses(ItemStack stack) {
						// Only the key set of this one-entry map is returned, so the result is the
						// single class "sword" and the value 4 is dropped.
						return new HashMap<String, Integer>() {
							{
								put("sword", 4);
							}
						}.keySet();
					}
					
					// Amber ingots can also repair this weapon
		        	@Override
		        	public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
		        		Item amberIngot = Item.func_111206_d("ee:amber_ingot");
		        		// A null lookup result, or any other item, leaves the decision to the
		        		// inherited repair rule.
		        		if(amberIngot != null && repair.func_77973_b() == amberIngot) {
		        			return true;
		        		}
		        		return super.func_82789_a(toRepair, repair);
		        	}
				}.func_77655_b("cordium_greatsword").setRegistryName("cordium_greatsword"))
						.func_77637_a(TabNewFantasySpartanWeaponry.tab));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		// Uses metadata 0 and the "inventory" variant for the injected item.
		ModelLoader.setCustomModelResourceLocation(block, 0,
				new ModelResourceLocation("new_fantasy_additions:cordium_greatsword", "inventory"));
	}
}
