/*
 * Registers an angel halberd built on ItemBaseHalberd, adding rarity, regeneration while selected,
 * an undead bonus hit, tooltip notes and an extra repair material. initElements queues a supplier
 * for the nested ItemCustom, whose constructor hands the tool material, registry name and the 26
 * damage and -2.8 speed figures to the base class and sets the creative tab. onHalberdHit and
 * addExtraNotes override protected hooks of ItemBaseHalberd. registerModels reads the
 * registry-injected static field to bind the inventory model.
 */
package net.k2k.newfantasyadditions.item;

import java.util.List;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasySpartanWeaponry;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.init.MobEffects;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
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
public class ItemAngelHalberd extends ElementsNewFantasyAdditionsMod.ModElement {

	/**
	 * Null until the registry injects the item named angel_halberd; registerModels depends on
	 * that.
	 */
	@GameRegistry.ObjectHolder("new_fantasy_additions:angel_halberd")
	public static final Item block = null;

	public ItemAngelHalberd(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 297);
	}

	@Override
	public void initElements() {

		elements.items.add(() -> new ItemCustom());
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:angel_halberd", "inventory"));
	}

	public static class ItemCustom extends ItemBaseHalberd {
		public ItemCustom() {
			// The material carries harvest level 4, durability 1777, efficiency 14, damage 26 and
			// enchantability 28; the 26 and -2.8 are also passed to ItemBaseHalberd as separate
			// arguments.
			super(EnumHelper.addToolMaterial("ANGEL_HALBERD", 4, 1777, 14f, 26f, 28), "angel_halberd", 26f, -2.8f);
			func_77637_a(TabNewFantasySpartanWeaponry.tab);
		}

		@Override
		public EnumRarity func_77613_e(ItemStack stack) {
			return EnumRarity.UNCOMMON;
		}

		@Override
		public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean isSelected) {
			super.func_77663_a(stack, world, entity, slot, isSelected);

			// Relies on isSelected, so it heals whenever the stack is in the selected hotbar slot;
			// the instance check keeps non-living holders out.
			if (isSelected && entity instanceof EntityLivingBase) {
				EntityLivingBase living = (EntityLivingBase) entity;
				// Health at least 8 below maximum, e.g. 12 of 20, grants level III regeneration
				// for 100 ticks, re-added only when absent or at 40 ticks or fewer.
				if (living.func_110143_aJ() <= (living.func_110138_aP() - 8)) {
					PotionEffect activeRegen = living.func_70660_b(MobEffects.field_76428_l);
					if (activeRegen == null || activeRegen.func_76459_b() <= 40)
						living.func_70690_d(new PotionEffect(MobEffects.field_76428_l, 100, 2));
				}
			}
		}

		@Override
		protected void onHalberdHit(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
			if (target.func_70668_bt() == EnumCreatureAttribute.UNDEAD) {
				// The bonus equals the attacker's whole current attack damage attribute, so it
				// scales with every boost the attacker has, not just the halberd's.
				float baseDamage = (float) attacker.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e();
				// Resetting the hurt-resistance timer keeps invulnerability from a recent hit from
				// absorbing this damage.
				target.field_70172_ad = 0;
				target.func_70097_a(DamageSource.func_76358_a(attacker), baseDamage);
			}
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
