/*
 * Registers an obsidian mace built on BaseItemMace with its own tool material. The item is created
 * inside the queued supplier, so the material and the anonymous subclass are made only when the
 * supplier runs, and again on each run. The subclass replaces the main-hand attribute modifiers,
 * adds undead-damage and fireproof tooltip notes in short or full form, and accepts obsidian
 * ingots as repair material. registerModels finds the registered item through the injected holder.
 */
package net.k2k.newfantasyadditions.item;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import java.util.List;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasySpartanWeaponry;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.inventory.EntityEquipmentSlot;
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
public class ItemObsidianMace extends ElementsNewFantasyAdditionsMod.ModElement {
	/**
	 * Forge injects the item registered under this name here; the field stays null until
	 * registration has filled it.
	 */
	@GameRegistry.ObjectHolder("new_fantasy_additions:obsidian_mace")
	public static final Item block = null;
	
	public ItemObsidianMace(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 563);
	}
	
	@Override
	public void initElements() {
		Item.ToolMaterial material_obsidian_mace = EnumHelper.addToolMaterial("OBSIDIAN_MACE", 3, 1900, 6F, 12F, 16);
		elements.items.add(() -> new BaseItemMace(material_obsidian_mace, "obsidian_mace", 12F, -3F, 1F) {
			@Override
			public Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot slot) {
				// A fresh map is built on every call and super is never consulted, so these
				// entries are the whole modifier set; any slot other than the main hand gets an
				// empty map.
				Multimap<String, AttributeModifier> multimap = HashMultimap.create();
				if(slot == EntityEquipmentSlot.MAINHAND) {
					// The 12.0 and -3.0 repeat the 12F and -3F passed to the constructor, and both
					// use operation 0, which adds the amount directly.
					multimap.put(SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier(field_111210_e, "Weapon modifier", 12.0, 0));
					multimap.put(SharedMonsterAttributes.field_188790_f.func_111108_a(), new AttributeModifier(field_185050_h, "Weapon modifier", -3.0, 0));
				}
				return multimap;
			}
			
			@Override
			protected void addExtraNotes(ItemStack stack, World world, List<String> list, boolean isShift) {
				// Each branch adds two lines, with the undead-damage note before the fireproof
				// note.
				if(isShift) {
					list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.undead_damage_full"));
					list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.fireproof_full"));
				} else {
					list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.undead_damage_short"));
					list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.fireproof_short"));
				}
			}
			
			@Override
			public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
				// Empty stacks are refused, any ore ID named ingotObsidian is accepted, and all
				// other stacks go to the base check.
				if(repair.func_190926_b())
					return false;
				int[] oreIDs = OreDictionary.getOreIDs(repair);
				for(int id : oreIDs)
					if("ingotObsidian".equals(OreDictionary.getOreName(id)))
						return true;
				return super.func_82789_a(toRepair, repair);
			}
			
		}.func_77637_a(TabNewFantasySpartanWeaponry.tab));
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:obsidian_mace", "inventory"));
	}
}
