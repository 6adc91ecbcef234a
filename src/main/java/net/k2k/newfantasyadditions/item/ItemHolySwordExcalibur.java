/*
 * Registers a sword on vanilla ItemSword with a Forge tool material of level 5, 5000 uses,
 * efficiency 18, damage 66 and enchantability 28, placed in the Aether additions tab.
 * ItemSwordCustom layers several effects on top. It overrides the main-hand attribute modifiers
 * and tops up regeneration while held and hurt. A right-click restores health and adds an effect,
 * then starts a cooldown. Undead targets take a second hit equal to func_150931_i. The item has
 * epic rarity, its tooltips change with shift, and ingotAngelic repairs it. The cooldown tracker
 * is the only state carried between calls.
 */
package net.k2k.newfantasyadditions.item;

import com.google.common.collect.Multimap;

import java.util.List;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasyAetherAdditions;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EnumCreatureAttribute;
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
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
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
public class ItemHolySwordExcalibur extends ElementsNewFantasyAdditionsMod.ModElement {
	@GameRegistry.ObjectHolder("new_fantasy_additions:holy_sword_excalibur")
	public static final Item block = null;
	public ItemHolySwordExcalibur(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 510);
	}

	@Override
	public void initElements() {
		// The supplier defers construction, so the material above is created only when the element
		// system calls it.
		elements.items.add(() -> new ItemSwordCustom());
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:holy_sword_excalibur", "inventory"));
	}

	public static class ItemSwordCustom extends ItemSword {
		public ItemSwordCustom() {
			super(EnumHelper.addToolMaterial("HOLY_SWORD_EXCALIBUR", 5, 5000, 18F, 66F, 28));
			// Sets both the translation key and the registry name to holy_sword_excalibur, the
			// same path the ObjectHolder and model location use.
			func_77655_b("holy_sword_excalibur");
			setRegistryName("holy_sword_excalibur");
			this.func_77637_a(TabNewFantasyAetherAdditions.tab);
		}

		@Override
		public Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot slot) {
			// Other slots get the superclass map unchanged; only MAINHAND is rewritten.
			Multimap<String, AttributeModifier> multimap = super.func_111205_h(slot);
			if (slot == EntityEquipmentSlot.MAINHAND) {
				// The values super put under these names are removed first, so these modifiers
				// replace them. The values are
				// 69 and -2.6, both with operation 0.
				multimap.removeAll(SharedMonsterAttributes.field_111264_e.func_111108_a());
				multimap.removeAll(SharedMonsterAttributes.field_188790_f.func_111108_a());
				// Without the removeAll above, put on a Multimap would keep the superclass entry
				// beside this one, and both would apply.
				multimap.put(SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier(field_111210_e, "Weapon modifier", 69, 0));
				multimap.put(SharedMonsterAttributes.field_188790_f.func_111108_a(), new AttributeModifier(field_185050_h, "Weapon modifier", -2.6, 0));
			}
			return multimap;

		}

		@Override
		public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean isSelected) {
			super.func_77663_a(stack, world, entity, slot, isSelected);
			// While held in the main hand and missing at least 8 health, keep regeneration topped up
			if (entity instanceof EntityLivingBase) {
				final EntityLivingBase living = (EntityLivingBase) entity;
				// Compares the main-hand stack to the stack being updated, so holding the sword
				// anywhere else in the inventory does nothing.
				if (living.func_184614_ca().equals(stack)){
					// Example with a maximum of 20: the check passes at 12 or below and fails at
					// 12.5.
					if (living.func_110143_aJ() <= living.func_110138_aP() - 8){
						PotionEffect activeRegen = living.func_70660_b(MobEffects.field_76428_l);
						// The effect is reapplied only when none is active or 40 or fewer ticks
						// remain. A 100-tick effect is therefore refreshed about every 60 ticks
						// while the condition holds, not on every update.
						if ((activeRegen == null) || (activeRegen.func_76459_b() <= 40))
						{
							// Amplifier 2, so this is level three of the effect.
							living.func_70690_d(new PotionEffect(MobEffects.field_76428_l, 100, 2));
						}
					}
				}
			}
		}

		public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
			ItemStack itemstack = player.func_184586_b(hand);
			// Everything below runs only when the item is not on cooldown in this player's
			// tracker; otherwise FAIL is returned and the stack is left alone.
			if (!player.func_184811_cZ().func_185141_a(this)) {
				player.func_184609_a(hand);
				// Health is set to func_110138_aP, the same value the regeneration threshold
				// subtracts 8 from.
				player.func_70606_j(player.func_110138_aP());
				player.func_70690_d(new PotionEffect(MobEffects.field_76444_x, 200, 4));
				// The sound is looked up by ResourceLocation in the sound registry each time and
				// played at the player's position.
				world.func_184148_a(null, player.field_70165_t, player.field_70163_u, player.field_70161_v, SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("new_fantasy_additions:excalibur_ability")), SoundCategory.NEUTRAL, 1.0f, 1.0f);
				// 2400 ticks, about 120 seconds at the standard 20 ticks per second; this call
				// comes last, so the ability only starts a cooldown after its effects have been
				// applied.
				player.func_184811_cZ().func_185145_a(this, 2400);
				return new ActionResult<>(EnumActionResult.SUCCESS, itemstack);
			}
			return new ActionResult<>(EnumActionResult.FAIL, itemstack);
		}

		@Override
		public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
			final boolean undead = target.func_70668_bt() == EnumCreatureAttribute.UNDEAD;
			if (undead) {
				// The bonus equals func_150931_i, the sword's own damage value, so an undead
				// target takes the normal hit plus this second call.
				final float extraDamage = this.func_150931_i();
				// field_70172_ad is set to 0 immediately before the extra func_70097_a call, so
				// that call runs with it cleared rather than with whatever the normal hit left.
				target.field_70172_ad = 0;
				target.func_70097_a(DamageSource.func_76358_a(attacker), extraDamage);
			}
			// Durability drops by 1 on every hit, undead or not, and the method always returns
			// true.
			stack.func_77972_a(1, attacker);
			return true;
		}

		@Override
		public EnumRarity func_77613_e(ItemStack stack) {
			return EnumRarity.EPIC;
		}

		@SideOnly(Side.CLIENT)
		@Override
		public void func_77624_a(ItemStack stack, World worldIn, List<String> list, ITooltipFlag flagIn)
		{
			// Reads the shift state directly from GuiScreen, so this method only exists on the
			// client, as its SideOnly marks.
			final boolean isShift = GuiScreen.func_146272_n();
			// The weapon_properties line comes first in both modes, with three more lines added
			// after it.
			list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.weapon_properties"));
			if (isShift) {
				list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.undead_damage_full"));
				list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.angelic_blessing_full"));
				list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.holy_sword_excalibur_ability_full"));
			} else {
				list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.undead_damage_short"));
				list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.angelic_blessing_short"));
				// The short ability line uses the shared swords_ability_short key, while the full
				// line uses an Excalibur-specific key.
				list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.swords_ability_short"));
			}
		}

		@Override
		public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
			// Unlike the gravitite weapons, no func_190926_b check comes first; the ore IDs of the
			// repair stack are read directly.
			final int[] oreIDs = OreDictionary.getOreIDs(repair);
			for (int oreID : oreIDs) {
				final String oreName = OreDictionary.getOreName(oreID);
				// The first ingotAngelic name returns true; with none, the ItemSword superclass
				// rule decides.
				if ("ingotAngelic".equals(oreName)) {	return true; }
			}
			return super.func_82789_a(toRepair, repair);
		}
	}
}
