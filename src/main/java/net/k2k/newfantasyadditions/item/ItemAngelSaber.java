/*
 * Registers an angel saber through the nested ItemCustom, a subclass of ItemBaseSaber that
 * receives the material, name and the 17 damage and -2.4 speed figures. It adds rarity,
 * regeneration while the stack is selected, an undead bonus through the onSaberHit hook,
 * shift-dependent tooltip notes and an ore dictionary repair material. initElements queues a
 * supplier that creates a new ItemCustom. registerModels binds the inventory model to the static
 * field the registry injects.
 */
package net.k2k.newfantasyadditions.item;

import java.util.List;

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
public class ItemAngelSaber extends ElementsNewFantasyAdditionsMod.ModElement {

	/**
	 * Null until the registry injects the item named angel_saber, which registerModels needs.
	 */
	@GameRegistry.ObjectHolder("new_fantasy_additions:angel_saber")
	public static final Item block = null;

	public ItemAngelSaber(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 302);
	}

	@Override
	public void initElements() {

		elements.items.add(() -> new ItemCustom());
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:angel_saber", "inventory"));
	}

	public static class ItemCustom extends ItemBaseSaber {
		public ItemCustom() {
			// Harvest level 4, durability 1777, efficiency 14, damage 17, enchantability 28; the
			// 17 and -2.4 also go to ItemBaseSaber as separate arguments.
			super(EnumHelper.addToolMaterial("ANGEL_SABER", 4, 1777, 14f, 17f, 28), "angel_saber", 17f, -2.4f);
			func_77637_a(TabNewFantasySpartanWeaponry.tab);
		}

		@Override
		public EnumRarity func_77613_e(ItemStack stack) {
			return EnumRarity.UNCOMMON;
		}

		@Override
		public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean isSelected) {
			super.func_77663_a(stack, world, entity, slot, isSelected);

			// Heals only while the stack is in the selected hotbar slot and the holder is a living
			// entity.
			if (isSelected && entity instanceof EntityLivingBase) {
				EntityLivingBase living = (EntityLivingBase) entity;
				// Health at least 8 below maximum, e.g. 12 of 20, grants level III regeneration
				// for 100 ticks, re-added only when absent or at 40 ticks or fewer so it is topped
				// up rather than restarted.
				if (living.func_110143_aJ() <= (living.func_110138_aP() - 8)) {
					PotionEffect activeRegen = living.func_70660_b(MobEffects.field_76428_l);
					if (activeRegen == null || activeRegen.func_76459_b() <= 40)
						living.func_70690_d(new PotionEffect(MobEffects.field_76428_l, 100, 2));
				}
			}
		}

		@Override
		protected float onSaberHit(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
			// Undead targets yield the inherited field_150934_a value as the bonus, and all others
			// yield 0.
			if (target.func_70668_bt() == EnumCreatureAttribute.UNDEAD) return field_150934_a;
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

		@Override
		public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
			// An empty repair stack is refused before any ore dictionary lookup.
			if (repair.func_190926_b()) return false;
			// An ingotAngelic match accepts the stack; otherwise the base class's repair check
			// decides.
			for (int id : OreDictionary.getOreIDs(repair)) {
				if ("ingotAngelic".equals(OreDictionary.getOreName(id))) {
					return true;
				}
			}
			return super.func_82789_a(toRepair, repair);
		}
	}
}
