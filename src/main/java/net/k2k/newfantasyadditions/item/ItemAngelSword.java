/*
 * Registers an angel sword, an anonymous ItemSword subclass, in elements.items and binds its
 * inventory model on the client. On top of the plain sword it replaces the main-hand attribute
 * modifiers and adds extra damage against UNDEAD targets. It also applies a
 * MobEffects.field_76428_l effect when the stack is the holder's func_184614_ca() stack and
 * func_110143_aJ() is low, shows a shift-dependent tooltip, and accepts "ingotAngelic" ore items
 * for repair. The block field is injected by ObjectHolder and read only by registerModels.
 */
package net.k2k.newfantasyadditions.item;

import com.google.common.collect.Multimap;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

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
public class ItemAngelSword extends ElementsNewFantasyAdditionsMod.ModElement {
    @GameRegistry.ObjectHolder("new_fantasy_additions:angel_sword")
    public static final Item block = null;

    public ItemAngelSword(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 305);
    }

    @Override
    public void initElements() {
        // The material is harvest level 4, 1777 uses, efficiency 14, damage 14 and enchantability
        // 28. The double-brace initializer sets both the unlocalized name and the registry name to
        // "angel_sword".
        elements.items.add(() -> new ItemSword(EnumHelper.addToolMaterial("ANGEL_SWORD", 4, 1777, 14.0F, 14.0F, 28)) {{
            this.func_77655_b("angel_sword");
            this.setRegistryName("angel_sword");
        }

            @Override
            public Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot slot) {
                // Replaces the superclass's main-hand modifiers; slots other than MAINHAND pass
                // through unchanged.
                Multimap multimap = super.func_111205_h(slot);
                if (slot == EntityEquipmentSlot.MAINHAND) {
                    // Both attribute keys are cleared first, so each put below leaves a single
                    // modifier instead of stacking on the superclass's. Operation 0 is additive,
                    // giving +14.0 and -2.4.
                    multimap.removeAll(SharedMonsterAttributes.field_111264_e.func_111108_a());
                    multimap.removeAll(SharedMonsterAttributes.field_188790_f.func_111108_a());
                    multimap.put(SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier(field_111210_e, "Weapon modifier", 14.0D, 0));
                    multimap.put(SharedMonsterAttributes.field_188790_f.func_111108_a(), new AttributeModifier(field_185050_h, "Weapon modifier", -2.4D, 0));
                }
                return multimap;
            }

            @Override
            public Set<String> getToolClasses(ItemStack stack) {
                HashMap ret = new HashMap();
                ret.put("sword", Integer.valueOf(4));
                return ret.keySet();
            }

            @Override
            public EnumRarity func_77613_e(ItemStack stack) {
                return EnumRarity.UNCOMMON;
            }

            @Override
            public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
                if (target.func_70668_bt() == EnumCreatureAttribute.UNDEAD) {
                    // The bonus equals this sword's own func_150931_i() value. It is dealt as a
                    // second func_70097_a call after field_70172_ad is zeroed, and only against
                    // UNDEAD targets.
                    float extraDamage = this.func_150931_i();
                    target.field_70172_ad = 0;
                    target.func_70097_a(DamageSource.func_76358_a(attacker), extraDamage);
                }

                // The superclass method is not called. Durability drops by 1 through func_77972_a
                // for every target, and true is always returned.
                stack.func_77972_a(1, attacker);
                return true;
            }

            @Override
            public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean isSelected) {
                super.func_77663_a(stack, world, entity, slot, isSelected);
                if (entity instanceof EntityLivingBase) {
                    EntityLivingBase living = (EntityLivingBase) entity;
                    // Unlike the spear, this does not use isSelected; it requires the entity's
                    // func_184614_ca() result to equal this stack.
                    if (living.func_184614_ca().equals(stack)) {
                        // The threshold is func_110138_aP() minus 8. With 20 there, 12 qualifies
                        // and 12.5 does not.
                        if (living.func_110143_aJ() <= living.func_110138_aP() - 8F) {
                            PotionEffect activeRegen = living.func_70660_b(MobEffects.field_76428_l);
                            // The effect is refreshed only when none is active or the active one's
                            // func_76459_b() is 40 or less; each new one has duration 100 and
                            // amplifier 2.
                            if (activeRegen == null || activeRegen.func_76459_b() <= 40) {
                                living.func_70690_d(new PotionEffect(MobEffects.field_76428_l, 100, 2));
                            }
                        }
                    }
                }
            }

            @SideOnly(Side.CLIENT)
            @Override
            public void func_77624_a(ItemStack stack, World worldIn, List<String> list, ITooltipFlag flagIn) {
                // Superclass lines come first, then the weapon_properties header, then two lines
                // chosen by func_146272_n(), undead damage before blessing.
                super.func_77624_a(stack, worldIn, list, flagIn);
                list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.weapon_properties"));
                if (GuiScreen.func_146272_n()) {
                    list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.undead_damage_full"));
                    list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.angelic_blessing_full"));
                } else {
                    list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.undead_damage_short"));
                    list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.angelic_blessing_short"));
                }
            }

            @Override
            public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
                // Every ore name of the repair stack is checked; a single "ingotAngelic" match
                // returns true, otherwise the superclass decides.
                int[] oreIDs = OreDictionary.getOreIDs(repair);
                for (int id : oreIDs) {
                    if ("ingotAngelic".equals(OreDictionary.getOreName(id)))
                        return true;
                }
                return super.func_82789_a(toRepair, repair);
            }

        }.func_77637_a(TabNewFantasyAetherAdditions.tab));
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void registerModels(ModelRegistryEvent event) {
        // Maps metadata 0 of the injected item to the "inventory" variant. This relies on block
        // having been filled before model registration.
        ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:angel_sword", "inventory"));
    }
}
