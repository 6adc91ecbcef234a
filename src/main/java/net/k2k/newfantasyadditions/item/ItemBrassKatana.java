/*
 * Registers a brass katana through ItemCustom, a subclass of ItemBaseKatana. Its tool material has
 * harvest level 2, 318 uses, efficiency 4, damage 4.5 and enchantability 15, and the base receives
 * the name, 4.5 and -2. ItemCustom supplies an illager bonus, a rogue-slayer tooltip note and
 * brass-ingot repair. registerModels binds the inventory model via the injected block field.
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
public class ItemBrassKatana extends ElementsNewFantasyAdditionsMod.ModElement {
	@GameRegistry.ObjectHolder("new_fantasy_additions:brass_katana")
	public static final Item block = null;

	public ItemBrassKatana(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 321);
	}

	@Override
	public void initElements() {
		// Each supplier call builds a new ItemCustom and, through its constructor, a new tool
		// material.
		elements.items.add(() -> new ItemCustom());
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(block, 0,
				new ModelResourceLocation("new_fantasy_additions:brass_katana", "inventory"));
	}
	
	public static class ItemCustom extends ItemBaseKatana {
		public ItemCustom() {
			super(EnumHelper.addToolMaterial("BRASS_KATANA", 2, 318, 4f, 4.5f, 15), "brass_katana", 4.5f, -2f);
			func_77637_a(TabNewFantasySpartanWeaponry.tab);
		}
		
		@Override
		protected float onKatanaHit(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
			// Unlike the other brass weapons here, this hook applies no damage itself. It returns
			// 4 for ILLAGER targets and 0 otherwise, handing the value back to ItemBaseKatana.
			if(target.func_70668_bt() == EnumCreatureAttribute.ILLAGER) {
				return 4f;
			}
			return 0f;
		}
		
		@Override
		protected void addExtraNotes(ItemStack stack, World world, List<String> list, boolean isShift) {
			// isShift chooses the full note over the short one.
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
			// Any ore name equal to ingotBrass accepts the stack. Non-empty stacks without it fall
			// back to the superclass.
			for(int oreID : oreIDs) if("ingotBrass".equals(OreDictionary.getOreName(oreID))) return true;
			
			return super.func_82789_a(toRepair, repair);
		}
	}
}
