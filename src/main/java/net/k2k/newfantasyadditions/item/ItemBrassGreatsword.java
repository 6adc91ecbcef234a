/*
 * Registers a brass greatsword as an anonymous ItemSword subclass. Its tool material has harvest
 * level 2, 318 uses, efficiency 4, damage 9 and enchantability 15. initElements queues a supplier
 * that builds the item, and registerModels later binds the inventory model through the injected
 * block field. Hits on illagers deal an extra 4, and brass ingots from the ore dictionary repair
 * it.
 */
package net.k2k.newfantasyadditions.item;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasySpartanWeaponry;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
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
public class ItemBrassGreatsword extends ElementsNewFantasyAdditionsMod.ModElement {
	/**
	 * Forge injects the registered item here after registration; registerModels reads it, so it
	 * must run after that.
	 */
	@GameRegistry.ObjectHolder("new_fantasy_additions:brass_greatsword")
	public static final Item block = null;

	public ItemBrassGreatsword(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 317);
	}

	@Override
	public void initElements() {
		// The material is created inside the supplier, so each supplier call runs addToolMaterial
		// again rather than once in initElements.
		elements.items.add(() -> (new ItemSword(EnumHelper.addToolMaterial("BRASS_GREATSWORD", 2, 318, 4f, 9f, 15)) {
			@Override
			public Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot slot) {
				Multimap<String, AttributeModifier> multimap = HashMultimap.create();
				// Only the main hand gets modifiers. Other slots return an empty map without
				// calling super, so no inherited modifiers appear.
				if(slot == EntityEquipmentSlot.MAINHAND) {
					// Operation 0 is additive: +9 on field_111264_e keyed by field_111210_e, then
					// -2.6 on field_188790_f keyed by field_185050_h.
					multimap.put(SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier(field_111210_e, "Weapon modifier", (double)9,
							0));
					multimap.put(SharedMonsterAttributes.field_188790_f.func_111108_a(),
							new AttributeModifier(field_185050_h, "Weapon modifier", -2.6D, 0));
				}
				return multimap;
			}
			
			@Override
			public Set<String> getToolClasses(ItemStack stack) {
				// Only the key set is returned, so the level 3 is discarded and callers see just
				// sword.
				HashMap<String, Integer> ret = new HashMap<String, Integer>();
				ret.put("sword", 3);
				return ret.keySet();
			}
			
			public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
				if(target.func_70668_bt() == EnumCreatureAttribute.ILLAGER) {
					// For ILLAGER targets, field_70172_ad is zeroed before the extra func_70097_a
					// call of 4. That call's damage source is built from any living attacker, not
					// only players.
					target.field_70172_ad = 0;
					target.func_70097_a(DamageSource.func_76358_a(attacker), 4);
				}
				// Durability drops by 1 on every hit, illager or not, and the method always
				// returns true.
				stack.func_77972_a(1, attacker);
				
				return true;
			}
			
			@SideOnly(Side.CLIENT)
			@Override
			public void func_77624_a(ItemStack stack, World worldIn, List<String> list, ITooltipFlag flagIn) {
				// Base tooltip lines come first, then the weapon-properties line. After that,
				// GuiScreen.func_146272_n() picks the full rogue-slayer line over the short one.
				super.func_77624_a(stack, worldIn, list, flagIn);
				list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.weapon_properties"));
				if(GuiScreen.func_146272_n()) {
					list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.rogue_slayer_full"));
				} else {
					list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.rogue_slayer_short"));
				}
			}
			
			@Override
			public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
				if(repair.func_190926_b()) return false;
				int oreIDs[] = OreDictionary.getOreIDs(repair);
				// Any ore name equal to ingotBrass accepts the stack. Empty stacks were already
				// rejected above, and everything else falls to the superclass.
				for(int oreID : oreIDs) if("ingotBrass".equals(OreDictionary.getOreName(oreID))) return true;
				
				return super.func_82789_a(toRepair, repair);
			}
		}.func_77655_b("brass_greatsword").setRegistryName("brass_greatsword")).func_77637_a(TabNewFantasySpartanWeaponry.tab));
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(block, 0,
				new ModelResourceLocation("new_fantasy_additions:brass_greatsword", "inventory"));
	}
}
