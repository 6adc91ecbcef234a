/*
 * Registers an angel greatsword, built as an anonymous sword subclass, and binds its inventory
 * model on the client. initElements queues a supplier that builds the item with its own tool
 * material, attribute modifiers, rarity, undead bonus hit, healing while held, tooltip and repair
 * rule. The annotated static field is filled by the registry once an item named angel_greatsword
 * is registered, and registerModels then reads that field. The undead hit and the healing act only
 * through the item's own callbacks and share no state beyond the stack and the entities passed in.
 */
package net.k2k.newfantasyadditions.item;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasySpartanWeaponry;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.init.MobEffects;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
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
public class ItemAngelGreatsword extends ElementsNewFantasyAdditionsMod.ModElement {

	/**
	 * Stays null until the registry injects the item registered as angel_greatsword, so
	 * registerModels must run after that injection.
	 */
	@GameRegistry.ObjectHolder("new_fantasy_additions:angel_greatsword")
	public static final Item block = null;

	public ItemAngelGreatsword(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 296);
	}

	@Override
	public void initElements() {
		
		// The material passes harvest level 4, durability 1777, efficiency 14, damage 24 and
		// enchantability 28.
		elements.items.add(() -> new ItemSword(EnumHelper.addToolMaterial("ANGEL_GREATSWORD", 4, 1777, 14f, 24f, 28)) {

			// Builds a fresh map instead of extending the parent's, so only the two entries below
			// apply, and only in the main hand; every other slot gets an empty map.
			@Override public Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot slot) {
				Multimap multimap =  HashMultimap.create();
				if (slot == EntityEquipmentSlot.MAINHAND) {
					// Operation 0 adds a flat 24 to attack damage, set here independently of the
					// material's own damage figure.
					multimap.put(net.minecraft.entity.SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier(field_111210_e, "Weapon modifier", (double)(24f), 0));
					// Adds -2.6 to attack speed; with a player's base of 4 this leaves 1.4 attacks
					// per second.
					multimap.put(net.minecraft.entity.SharedMonsterAttributes.field_188790_f.func_111108_a(), new AttributeModifier(field_185050_h, "Weapon modifier", -2.6, 0));
				}
				return multimap;
			}

			// Only the key set leaves this method, so callers see the single class sword and never
			// the 4.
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
			public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
				// Undead targets take a second hit on top of the normal attack.
				if (target.func_70668_bt() == EnumCreatureAttribute.UNDEAD) {
					// The bonus comes from the sword's stored damage, which the sword class
					// derives from the material's 24 rather than from the modifier above.
					float extraDamage = func_150931_i();
					// Clears the target's hurt-resistance timer so invulnerability from a recent
					// hit does not absorb this second damage.
					target.field_70172_ad = 0;
					target.func_70097_a(DamageSource.func_76358_a(attacker), extraDamage);
				}
				// Costs one durability per hit whether or not the bonus fired.
				stack.func_77972_a(1, attacker);
				return true;
			}

			@Override
			public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean isSelected) {
				super.func_77663_a(stack, world, entity, slot, isSelected);
				if (entity instanceof EntityLivingBase) {
					EntityLivingBase living = (EntityLivingBase) entity;
					// Heals only while this stack is what the main hand holds, not while it sits
					// elsewhere in the inventory.
					if (living.func_184614_ca().equals(stack)) {
						// Triggers once health is at least 8 below maximum, e.g. 12 or less out of
						// 20.
						if (living.func_110143_aJ() <= (living.func_110138_aP() - 8)) {
							PotionEffect activeRegen = living.func_70660_b(MobEffects.field_76428_l);
							// Regeneration is re-added only when missing or at 40 ticks or fewer,
							// so the 100-tick level III effect is topped up near its end instead
							// of restarted on every update.
							if (activeRegen == null || activeRegen.func_76459_b() <= 40)
								living.func_70690_d(new PotionEffect(MobEffects.field_76428_l, 100, 2));
						}
					}
				}
			}

			@Override
			@SideOnly(Side.CLIENT)
			public void func_77624_a(ItemStack stack, World worldIn, List<String> list, ITooltipFlag flagIn) {
				super.func_77624_a(stack, worldIn, list, flagIn);
				list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.weapon_properties"));
				// Holding shift swaps the short lines for the full descriptions; the properties
				// header shows either way.
				if (GuiScreen.func_146272_n()) {
					list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.undead_damage_full"));
					list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.angelic_blessing_full"));
				} else {
					list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.undead_damage_short"));
					list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.angelic_blessing_short"));
				}
			}

			// also accepts angelic ingots from the ore dictionary as repair material
			public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
				// Any ore dictionary name of ingotAngelic on the repair stack accepts it;
				// otherwise the parent's material check decides.
				for (int id : OreDictionary.getOreIDs(repair)) {
					if ("ingotAngelic".equals(OreDictionary.getOreName(id))) {
						return true;
					}
				}
				return super.func_82789_a(toRepair, repair);
			}
		}.func_77655_b("angel_greatsword").setRegistryName("angel_greatsword").func_77637_a(TabNewFantasySpartanWeaponry.tab));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:angel_greatsword", "inventory"));
	}
}
