/*
 * Registers a brass halberd through ItemCustom, a subclass of ItemBaseHalberd. Its tool material
 * has harvest level 2, 318 uses, efficiency 4, damage 11 and enchantability 15, and the base
 * receives the name, 11 and -2.8. ItemCustom overrides the base class's hit and tooltip hooks and
 * its repair check. registerModels binds the inventory model to the injected block field after
 * registration.
 */
package net.k2k.newfantasyadditions.item;

import java.util.List;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasySpartanWeaponry;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.entity.player.EntityPlayer;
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
public class ItemBrassHalberd extends ElementsNewFantasyAdditionsMod.ModElement {
	@GameRegistry.ObjectHolder("new_fantasy_additions:brass_halberd")
	public static final Item block = null;

	public ItemBrassHalberd(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 318);
	}

	@Override
	public void initElements() {
		// A fresh ItemCustom is built each time the supplier runs, and its constructor also
		// creates a new tool material.
		elements.items.add(() -> new ItemCustom());
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(block, 0,
				new ModelResourceLocation("new_fantasy_additions:brass_halberd", "inventory"));
	}
	
	public static class ItemCustom extends ItemBaseHalberd {
		public ItemCustom() {
			super(EnumHelper.addToolMaterial("BRASS_HALBERD", 2, 318, 4f, 11f, 15), "brass_halberd", 11f, -2.8f);
			func_77637_a(TabNewFantasySpartanWeaponry.tab);
		}
		
		@Override
		protected void onHalberdHit(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
			// Unlike the greatsword and hammer, the bonus needs both an ILLAGER target and an
			// EntityPlayer attacker, because the damage source comes from func_76365_a, which
			// takes a player. Other attackers add nothing here.
			if(target.func_70668_bt() == EnumCreatureAttribute.ILLAGER && attacker instanceof EntityPlayer) {
				// field_70172_ad is zeroed before the extra 4 is passed to func_70097_a.
				target.field_70172_ad = 0;
				target.func_70097_a(DamageSource.func_76365_a((EntityPlayer)attacker), 4);
			}
		}
		
		@Override
		protected void addExtraNotes(ItemStack stack, World world, List<String> list, boolean isShift) {
			// isShift chooses the full rogue-slayer line; otherwise the short one is added.
			if(isShift) {
				list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.rogue_slayer_full"));
			} else {
				list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.rogue_slayer_short"));
			}
		}
		
		@Override
		public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
			if(repair.func_190926_b()) return false;
			int oreIDs[] = OreDictionary.getOreIDs(repair);
			// Any ore-dictionary name equal to ingotBrass accepts the stack. Empty stacks are
			// rejected earlier, and the rest defer to the superclass.
			for(int oreID : oreIDs) if("ingotBrass".equals(OreDictionary.getOreName(oreID))) return true;
			
			return super.func_82789_a(toRepair, repair);
		}
	}
}
