/*
 * Registers a mace as an anonymous BaseItemMace subclass. Its tool material is created once in
 * initElements, and the supplier handed to the shared items list builds the item from it. The
 * ObjectHolder field later receives the registered item, and the client-only registerModels binds
 * it to its inventory model. The subclass sets rarity, applies the same two-branch on-hit effect
 * as the halberd, lists four tooltip lines and accepts "ingotPhoenix" stacks in func_82789_a.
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
public class ItemPhoenixMace extends ElementsNewFantasyAdditionsMod.ModElement {

	/**
	 * Forge injects the registered item here after registration.
	 */
	@GameRegistry.ObjectHolder("new_fantasy_additions:phoenix_mace")
	public static final Item block = null;

	public ItemPhoenixMace(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 583);
	}

	@Override
	public void initElements() {
		// Built outside the lambda, so each item the supplier builds shares this one material:
		// harvest level 4, 2480 uses, efficiency 14, damage 22, enchantability 28.
		Item.ToolMaterial material = EnumHelper.addToolMaterial("PHOENIX_MACE", 4, 2480, 14f, 22f, 28);
		// The 22f repeats the material damage, and the extra 1f goes to BaseItemMace as it stands.
		this.elements.items.add(() -> new BaseItemMace(material, "phoenix_mace", 22f, -2.8f, 1f) 
			{
			@Override
			public EnumRarity func_77613_e(ItemStack stack) {
				return EnumRarity.UNCOMMON;
			}
			
			// Exactly one branch runs. A target for which func_70045_F() is false gets
			// func_70015_d(10). Any other target has field_70172_ad zeroed and then takes
			// func_70097_a of 4f.
			protected void onMaceHit(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
				if(!target.func_70045_F())
					target.func_70015_d(10);
				else {
					target.field_70172_ad = 0;
					target.func_70097_a(DamageSource.field_76376_m, 4f);
				}
			}

			@Override
			protected void addExtraNotes(ItemStack stack, World world, List<String> list, boolean isShift) {
				// The undead_damage key comes first in both branches; the shift flag only chooses
				// _full over _short.
				if(isShift) {
					list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.undead_damage_full"));
					list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.fireproof_full"));
					list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.fire_touch_full"));
					list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.last_breath_full"));
				} else {
					list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.undead_damage_short"));
					list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.fireproof_short"));
					list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.fire_touch_short"));
					list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.last_breath_short"));
				}
			}

			@Override
			public boolean func_82789_a(ItemStack itemstack1, ItemStack itemstack2) {
				// Returns false for an empty second stack, true for any "ingotPhoenix" ore name,
				// and otherwise whatever super returns.
				if(itemstack2.func_190926_b())
					return false;

				for(int id : OreDictionary.getOreIDs(itemstack2))
					if("ingotPhoenix".equals(OreDictionary.getOreName(id)))
						return true;

				return super.func_82789_a(itemstack1, itemstack2);
			}
		}.func_77637_a(TabNewFantasySpartanWeaponry.tab));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		// Binds metadata 0 of the injected item to its inventory model.
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:phoenix_mace", "inventory"));
	}
}
