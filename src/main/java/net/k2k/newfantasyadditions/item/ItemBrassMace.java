/*
 * Registers a brass mace as an anonymous BaseItemMace subclass. Its tool material has harvest
 * level 2, 318 uses, efficiency 4, damage 6 and enchantability 15, and the base receives the name,
 * 6, -2.8 and 1. The overrides add 4 extra damage against illagers, add two tooltip notes and
 * accept brass ingots for repair. registerModels binds the inventory model via the injected block
 * field.
 */
package net.k2k.newfantasyadditions.item;

import java.util.List;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasySpartanWeaponry;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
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
public class ItemBrassMace extends ElementsNewFantasyAdditionsMod.ModElement {
	@GameRegistry.ObjectHolder("new_fantasy_additions:brass_mace")
	public static final Item block = null;

	public ItemBrassMace(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 323);
	}

	@Override
	public void initElements() {
		// Built once in initElements and captured by the supplier, so repeated supplier calls
		// share one material rather than adding it again.
		Item.ToolMaterial material = EnumHelper.addToolMaterial("BRASS_MACE", 2, 318, 4f, 6f, 15);
		elements.items.add(() -> new BaseItemMace(material, "brass_mace", 6f, -2.8f, 1f) {
			@Override
			protected void onMaceHit(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
				if(target.func_70668_bt() == EnumCreatureAttribute.ILLAGER) {
					// field_70172_ad is zeroed before func_70097_a receives 4, from a damage
					// source built on any living attacker.
					target.field_70172_ad = 0;
					target.func_70097_a(DamageSource.func_76358_a(attacker), 4);
				}
			}
			
			@Override
			protected void addExtraNotes(ItemStack stack, World world, List<String> list, boolean isShift) {
				// Each branch adds two lines in the same order, the undead note then the
				// rogue-slayer note, in full or short form according to isShift.
				if(isShift) {
					list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.undead_damage_full"));
					list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.rogue_slayer_full"));
				} else {
					list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.undead_damage_short"));
					list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.rogue_slayer_short"));
				}
			}
			
			@Override
			public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
				if(repair.func_190926_b()) return false;
				int oreIDs[] = OreDictionary.getOreIDs(repair);
				// An ingotBrass ore name accepts the stack. Empty stacks were already rejected,
				// and others fall to the superclass.
				for(int oreID : oreIDs) if("ingotBrass".equals(OreDictionary.getOreName(oreID))) return true;
				
				return super.func_82789_a(toRepair, repair);
			}
		}.func_77637_a(TabNewFantasySpartanWeaponry.tab));
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(block, 0,
				new ModelResourceLocation("new_fantasy_additions:brass_mace", "inventory"));
	}
}
