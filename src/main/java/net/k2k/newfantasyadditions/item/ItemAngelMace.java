/*
 * Registers an angel mace as an anonymous BaseItemMace subclass, adding rarity, regeneration while
 * held in the main hand, tooltip notes and an extra repair material. The tool material is created
 * once when initElements runs and is captured by the supplier. The supplier passes that material
 * with the name and the 20, -2.8 and 2 figures to BaseItemMace and sets the creative tab. No hit
 * behaviour is overridden here, so the mace's attacks follow the base class. registerModels binds
 * the inventory model to the registry-injected static field.
 */
package net.k2k.newfantasyadditions.item;

import java.util.List;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasySpartanWeaponry;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.MobEffects;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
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
public class ItemAngelMace extends ElementsNewFantasyAdditionsMod.ModElement {

	/**
	 * Null until the registry injects the item named angel_mace, which registerModels needs.
	 */
	@GameRegistry.ObjectHolder("new_fantasy_additions:angel_mace")
	public static final Item block = null;

	public ItemAngelMace(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 300);
	}

	@Override
	public void initElements() {

		// Harvest level 4, durability 1777, efficiency 14, damage 20, enchantability 28.
		final Item.ToolMaterial material = EnumHelper.addToolMaterial("ANGEL_MACE", 4, 1777, 14f, 20f, 28);
		elements.items.add(() -> new BaseItemMace(material, "angel_mace", 20f, -2.8f, 2f) {

			@Override
			public EnumRarity func_77613_e(ItemStack stack) {
				return EnumRarity.UNCOMMON;
			}

			@Override
			public void func_77663_a(ItemStack itemstack, World world, Entity entity, int slot, boolean isSelected) {
				super.func_77663_a(itemstack, world, entity, slot, isSelected);
				if (entity instanceof EntityLivingBase) {
					EntityLivingBase living = (EntityLivingBase) entity;
					// Requires the main-hand stack to equal this one, so a mace elsewhere in the
					// inventory does nothing.
					if (living.func_184614_ca().equals(itemstack)) {
						// Health at least 8 below maximum, e.g. 12 of 20, grants level III
						// regeneration for 100 ticks, re-added only when absent or at 40 ticks or
						// fewer so it is not restarted every update.
						if (living.func_110143_aJ() <= (living.func_110138_aP() - 8)) {
							PotionEffect activeRegen = living.func_70660_b(MobEffects.field_76428_l);
							if (activeRegen == null || activeRegen.func_76459_b() <= 40) living.func_70690_d(new PotionEffect(MobEffects.field_76428_l, 100, 2));
						}
					}
				}
			}

			@Override
			protected void addExtraNotes(ItemStack stack, World world, List<String> list, boolean isShift) {
				// Uses the advanced undead damage keys, where the other angel weapons use the
				// plain undead keys.
				if (isShift) {
					list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.advanced_undead_damage_full"));
					list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.angelic_blessing_full"));
				} else {
					list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.advanced_undead_damage_short"));
					list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.angelic_blessing_short"));
				}
			}

			// also accepts angelic ingots from the ore dictionary as repair material
			@Override
			public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
				// Empty stacks are refused before the ore dictionary is consulted; ingotAngelic
				// accepts, and anything else falls back to the base class's check.
				if (repair.func_190926_b()) return false;
				for (int id : OreDictionary.getOreIDs(repair)) {
					if ("ingotAngelic".equals(OreDictionary.getOreName(id))) {
						return true;
					}
				}
				return super.func_82789_a(toRepair, repair);
			}
		}.func_77637_a(TabNewFantasySpartanWeaponry.tab));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:angel_mace", "inventory"));
	}
}
