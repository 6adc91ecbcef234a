/*
 * Registers a halberd item. The element hands a supplier of ItemCustom to the shared items list.
 * The ObjectHolder field later receives the item registered under
 * "new_fantasy_additions:phoenix_halberd". The client-only registerModels binds that same item to
 * its inventory model. ItemCustom fixes its material and tab when constructed, adds a two-branch
 * on-hit effect and a shift-dependent tooltip, and accepts any stack with the "ingotPhoenix" ore
 * name in func_82789_a.
 */
package net.k2k.newfantasyadditions.item;

import java.util.List;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasySpartanWeaponry;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.EnumRarity;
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
public class ItemPhoenixHalberd extends ElementsNewFantasyAdditionsMod.ModElement {

	/**
	 * Left null in source; Forge's ObjectHolder injection fills it with the registered item, so it
	 * can only be read after registration, as registerModels does.
	 */
	@GameRegistry.ObjectHolder("new_fantasy_additions:phoenix_halberd")
	public static final Item block = null;

	public ItemPhoenixHalberd(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 579);
	}

	@Override
	public void initElements() {
		// A supplier rather than an instance, so ItemCustom, and with it the new tool material, is
		// built only when the list is consumed.
		this.elements.items.add(() -> new ItemCustom());
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		// Only metadata 0 gets a model, and the model name matches the ObjectHolder name.
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:phoenix_halberd", "inventory"));
	}

	public static class ItemCustom extends ItemBaseHalberd {

		public ItemCustom() {
			// Forge material arguments: harvest level 4, 2480 uses, efficiency 14, damage 28,
			// enchantability 28; the 28f passed on to the base repeats the material damage.
			super(EnumHelper.addToolMaterial("PHOENIX_HALBERD", 4, 2480, 14f, 28f, 28), "phoenix_halberd", 28f, -2.8f);
			func_77637_a(TabNewFantasySpartanWeaponry.tab);
		}

		@Override
		public EnumRarity func_77613_e(ItemStack stack) {
			return EnumRarity.UNCOMMON;
		}

		protected void onHalberdHit(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
			// Exactly one branch runs. When func_70045_F() is false the target gets
			// func_70015_d(10). Otherwise field_70172_ad is zeroed first and then a separate
			// func_70097_a of 4f is applied.
			if(!target.func_70045_F())
				target.func_70015_d(10);
			else {
				target.field_70172_ad = 0;
				target.func_70097_a(DamageSource.field_76376_m, 4f);
			}
		}

		@Override
		protected void addExtraNotes(ItemStack stack, World world, List<String> list, boolean isShift) {
			// The shift flag picks either the three _full keys or the three _short keys, appended
			// in the same order in both cases.
			if(isShift) {
				list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.fireproof_full"));
				list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.fire_touch_full"));
				list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.last_breath_full"));
			} else {
				list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.fireproof_short"));
				list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.fire_touch_short"));
				list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.last_breath_short"));
			}
		}

		@Override
		public boolean func_82789_a(ItemStack itemstack1, ItemStack itemstack2) {
			// An empty second stack, as reported by func_190926_b(), answers false before any
			// ore-dictionary lookup.
			if(itemstack2.func_190926_b())
				return false;
			
			// Any ore ID on the second stack whose name equals "ingotPhoenix" answers true;
			// otherwise the base class decides.
			for(int id : OreDictionary.getOreIDs(itemstack2))
				if("ingotPhoenix".equals(OreDictionary.getOreName(id)))
					return true;
			
			return super.func_82789_a(itemstack1, itemstack2);
		}

	}
}
