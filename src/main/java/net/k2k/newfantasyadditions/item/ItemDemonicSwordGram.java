/*
 * Defines an epic sword as the named class ItemSwordCustom and registers it through a constructor
 * reference, so each supplier call builds a fully named, tabbed item. While a living entity holds
 * the stack in the slot returned by func_184614_ca, it gets a hidden effect again and again. A use
 * action grants two timed effects and puts the item on an 800-tick hold. The class also replaces
 * the main-hand attack modifiers, applies a fixed hit routine, writes a four-line tooltip and
 * accepts "ingotDemonic" for repair.
 */
package net.k2k.newfantasyadditions.item;

import com.google.common.collect.Multimap;

import java.util.List;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasyItems;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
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
public class ItemDemonicSwordGram extends ElementsNewFantasyAdditionsMod.ModElement {
	@GameRegistry.ObjectHolder("new_fantasy_additions:demonic_sword_gram")
	public static final Item block = null;
	public ItemDemonicSwordGram (ElementsNewFantasyAdditionsMod instance) {
		super(instance, 401);
	}

	@Override
	public void initElements () {
		// The constructor reference works as the supplier because the constructor itself sets the
		// translation key, registry name and tab.
		elements.items.add(ItemSwordCustom::new);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels (ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:demonic_sword_gram", "inventory"));
	}

	public static class ItemSwordCustom extends ItemSword {
		public ItemSwordCustom () {
			// Material: harvest level 5, 4800 uses, efficiency 18, damage 56 and enchantability
			// 28. The main-hand attack damage shown to players comes from the flat 59 set below,
			// not from this value.
			super(EnumHelper.addToolMaterial("DEMONIC_SWORD_GRAM", 5, 4800, 18f, 56f, 28));
			func_77655_b("demonic_sword_gram");
			setRegistryName("demonic_sword_gram");
			func_77637_a(TabNewFantasyItems.tab);
		}

		@Override
		public Multimap<String, AttributeModifier> func_111205_h (EntityEquipmentSlot slot) {
			// we change the attributes
			Multimap<String, AttributeModifier> multimap = super.func_111205_h(slot);
			// Only the main hand has its inherited modifiers replaced by flat (operation 0) modifiers
			// of +59 attack damage and -2.6 attack speed.
			if (slot == EntityEquipmentSlot.MAINHAND) {
				// Clearing both keys first leaves exactly one damage modifier and one speed
				// modifier in the main hand, with no duplicates from super.
				multimap.removeAll(SharedMonsterAttributes.field_111264_e.func_111108_a());
				multimap.removeAll(SharedMonsterAttributes.field_188790_f.func_111108_a());
				multimap.put(SharedMonsterAttributes.field_111264_e.func_111108_a(),
						new AttributeModifier(field_111210_e, "Weapon modifier", 59d, 0));
				multimap.put(SharedMonsterAttributes.field_188790_f.func_111108_a(),
						new AttributeModifier(field_185050_h, "Weapon modifier", -2.6, 0));
			}
			return multimap;
		}

		@Override
		public void func_77663_a (ItemStack itemstack, World world, Entity entity, int slot, boolean isSelected) {
			// Super runs first, and the extra work is done only for EntityLivingBase holders.
			super.func_77663_a(itemstack, world, entity, slot, isSelected);
			if (entity instanceof EntityLivingBase) {
				EntityLivingBase living = ((EntityLivingBase) entity);
				// Only the stack returned by func_184614_ca is checked, so the effect applies
				// while the sword is in that slot and not while it is just carried.
				if (living.func_184614_ca().equals(itemstack)) {
					// The 100-tick effect at amplifier 1 is renewed on each matching call; both
					// false flags turn off the ambient style and the particles.
					living.func_70690_d(new PotionEffect(MobEffects.field_76429_m, 100, 1, false, false));
				}
			}
		}

		@Override
		public ActionResult<ItemStack> func_77659_a (World world, EntityPlayer player, EnumHand hand) {
			ItemStack itemstack = player.func_184586_b(hand);
			// The whole action is skipped, returning FAIL, whenever func_185141_a(this) reports
			// true.
			if (!player.func_184811_cZ().func_185141_a(this)) {
				player.func_184609_a(hand);
				// The effects and the 800-tick func_185145_a entry are applied only where
				// world.field_72995_K is false, while func_184609_a(hand) and the SUCCESS result
				// happen on both sides.
				if (!world.field_72995_K) {
					player.func_70690_d(new PotionEffect(MobEffects.field_76426_n, 200, 0));
					player.func_70690_d(new PotionEffect(MobEffects.field_76420_g, 200, 3));
					player.func_184811_cZ().func_185145_a(this, 800);
				}
				return new ActionResult<>(EnumActionResult.SUCCESS, itemstack);
			}
			return new ActionResult<>(EnumActionResult.FAIL, itemstack);
		}

		@Override
		public boolean func_77644_a (ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
			// Each hit always calls func_70015_d(8), then adds a 120-tick, amplifier-2 effect when
			// nextFloat() is at most 0.4.
			target.func_70015_d(8);
			if (field_77697_d.nextFloat() <= 0.4f) { // 40% with rand
				target.func_70690_d(new PotionEffect(MobEffects.field_82731_v, 120, 2));
			}
			// Returning super's result keeps ItemSword's own hit handling.
			return super.func_77644_a(stack, target, attacker);
		}

		@Override
		public EnumRarity func_77613_e (ItemStack stack) {
			// EPIC sets this sword above the RARE rarity used by the plain demonic sword.
			return EnumRarity.EPIC;
		}

		@SideOnly(Side.CLIENT)
		@Override
		public void func_77624_a (ItemStack stack, World worldIn, List<String> list, ITooltipFlag flagIn) {
			// Unlike the plain demonic sword, this method does not call super, so the list holds
			// only this header and four lines chosen by GuiScreen.func_146272_n(). The short set
			// ends with the "swords_ability_short" key.
			boolean isShift = GuiScreen.func_146272_n();
			list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.weapon_properties"));
			if (isShift) {
				list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.demonic_resistance_full"));
				list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.demonic_touch_full"));
				list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.fireproof_full"));
				list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.demonic_sword_gram_ability_full"));
			} else {
				list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.demonic_resistance_short"));
				list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.demonic_touch_short"));
				list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.fireproof_short"));
				list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.swords_ability_short"));
			}
		}

		@Override
		public boolean func_82789_a (ItemStack toRepair, ItemStack repair) {
			// override the repair method of the tool if the repair is demonic ingot works too
			int[] oreIDs = OreDictionary.getOreIDs(repair);
			// The first ore ID named "ingotDemonic" allows the repair; without a match,
			// ItemSword's rule decides.
			for (int id : oreIDs) {
				if ("ingotDemonic".equals(OreDictionary.getOreName(id))) {
					return true;
				}
			}
			return super.func_82789_a(toRepair, repair);
		}
	}
}
