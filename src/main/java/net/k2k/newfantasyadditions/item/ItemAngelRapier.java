/*
 * Registers an angel rapier as an anonymous ItemBaseRapier subclass, adding a sword tool class,
 * rarity, regeneration while selected, an undead damage bonus, tooltip notes and an extra repair
 * material. The supplier builds the material inline and passes it with the name and the 15 damage
 * and -1.6 speed figures to ItemBaseRapier. onRapierHit overrides a hook of that base class by
 * returning a bonus value, and addExtraNotes adds tooltip lines. registerModels reads the
 * registry-injected static field to bind the inventory model.
 */
package net.k2k.newfantasyadditions.item;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasySpartanWeaponry;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EnumCreatureAttribute;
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
public class ItemAngelRapier extends ElementsNewFantasyAdditionsMod.ModElement {

	/**
	 * Null until the registry injects the item named angel_rapier.
	 */
	@GameRegistry.ObjectHolder("new_fantasy_additions:angel_rapier")
	public static final Item block = null;

	public ItemAngelRapier(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 301);
	}

	@Override
	public void initElements() {

		// Harvest level 4, durability 1777, efficiency 14, damage 15, enchantability 28.
		elements.items.add(() -> new ItemBaseRapier(EnumHelper.addToolMaterial("ANGEL_RAPIER", 4, 1777, 14f, 15f, 28), "angel_rapier", 15f, -1.6f) {

			// Only the key set is returned, so callers see the single class sword and never the 4.
			public Set<String> getToolClasses(ItemStack stack) {
				HashMap<String, Integer> ret = new HashMap<String, Integer>();
				ret.put("sword", 4);
				return ret.keySet();
			}

			@Override
			public EnumRarity func_77613_e(ItemStack stack) {
				return EnumRarity.UNCOMMON;
			}

			@Override
			public void func_77663_a(ItemStack itemstack, World world, Entity entity, int slot, boolean isSelected) {
				super.func_77663_a(itemstack, world, entity, slot, isSelected);
				// Heals while the stack is in the selected hotbar slot, whichever hand state the
				// holder is in.
				if (isSelected && entity instanceof EntityLivingBase) {

					EntityLivingBase living = (EntityLivingBase) entity;
					// Health at least 8 below maximum, e.g. 12 of 20, grants level III
					// regeneration for 100 ticks, re-added only when absent or at 40 ticks or
					// fewer.
					if (living.func_110143_aJ() <= (living.func_110138_aP() - 8)) {
						PotionEffect activeRegen = living.func_70660_b(MobEffects.field_76428_l);
						if (activeRegen == null || activeRegen.func_76459_b() <= 40) living.func_70690_d(new PotionEffect(MobEffects.field_76428_l, 100, 2));
					}
				}
			}

			@Override
			protected float onRapierHit(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {

				// Undead targets yield the inherited field_150934_a value as the bonus.
				if (target.func_70668_bt() == EnumCreatureAttribute.UNDEAD) return field_150934_a;

				// Every other target yields 0.
				return 0f;
			}

			@Override
			protected void addExtraNotes(ItemStack stack, World world, List<String> list, boolean isShift) {
				// isShift chooses full or short descriptions for the undead and blessing notes.
				if (isShift) {
					list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.undead_damage_full"));
					list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.angelic_blessing_full"));
				} else {
					list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.undead_damage_short"));
					list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.angelic_blessing_short"));
				}
			}

			// also accepts angelic ingots from the ore dictionary as repair material
			public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
				// An empty stack is refused first; an ingotAngelic ore name then accepts, and
				// anything else falls back to the base class's check.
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
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:angel_rapier", "inventory"));
	}
}
