/*
 * Registers an uncommon glaive as an anonymous ItemSword subclass, built lazily by a supplier
 * given to elements.items. The subclass supplies its own main-hand attribute modifiers, reports
 * the sword tool class, and adds a second hit on undead targets while costing 1 durability per
 * hit. It also keeps an effect on a holder whose func_110143_aJ is low and shows a tooltip that
 * depends on func_146272_n. The item is then given the translation key and the registry name
 * angel_glaive, which must match the ObjectHolder path so that registerModels can find block.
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
public class ItemAngelGlaive extends ElementsNewFantasyAdditionsMod.ModElement {
    /**
     * Filled from the registry entry created by setRegistryName("angel_glaive"), and null before
     * that.
     */
    @GameRegistry.ObjectHolder("new_fantasy_additions:angel_glaive")
    public static final Item block = null;

    public ItemAngelGlaive(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 295);
    }

    @Override
    public void initElements() {
        // The glaive material has harvest level 4, 1777 uses, efficiency 14, damage 19 and
        // enchantability 28. The cast to Item lets the chained func_77655_b and setRegistryName
        // calls apply to the anonymous subclass.
        elements.items.add(() -> ((Item) new ItemSword(EnumHelper.addToolMaterial("ANGEL_GLAIVE", 4, 1777, 14f, 19f, 28)) {
            @Override
            public Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot slot) {
                // A new multimap is built on each call instead of extending the superclass map.
                // Every slot other than MAINHAND therefore gets an empty map.
                Multimap multimap = HashMultimap.create();
                if (slot == EntityEquipmentSlot.MAINHAND) {
                    // Operation 0 adds 20.0 to the attribute under field_111264_e, keyed by the
                    // UUID in field_111210_e.
                    multimap.put(SharedMonsterAttributes.field_111264_e.func_111108_a(),
                            new AttributeModifier(field_111210_e, "Weapon modifier", 20.0, 0));
                    // Operation 0 adds -3.0 to the attribute under field_188790_f, keyed by
                    // field_185050_h.
                    multimap.put(SharedMonsterAttributes.field_188790_f.func_111108_a(),
                            new AttributeModifier(field_185050_h, "Weapon modifier", -3.0, 0));
                }
                return multimap;
            }

            @Override
            public Set<String> getToolClasses(ItemStack stack) {
                HashMap ret = new HashMap<>();
                // The 4 is never seen by callers, because only the key set {sword} is returned.
                ret.put("sword", 4);
                return ret.keySet();
            }

            @Override
            public EnumRarity func_77613_e(ItemStack stack) {
                return EnumRarity.UNCOMMON;
            }

            // This override does not call the superclass method, so it handles durability and the
            // return value itself.
            public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
                if (target.func_70668_bt() == EnumCreatureAttribute.UNDEAD) {
                    // The extra hit uses func_150931_i as its amount. field_70172_ad is zeroed
                    // just before the func_70097_a call, and only UNDEAD targets are affected.
                    float extraDamage = this.func_150931_i();
                    target.field_70172_ad = 0;
                    target.func_70097_a(DamageSource.func_76358_a(attacker), extraDamage);
                }

                // Every hit, undead or not, costs 1 durability through func_77972_a on the
                // attacker, and the method then returns true.
                stack.func_77972_a(1, attacker);
                return true;
            }

            @Override
            public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean isSelected) {
                // The superclass update runs first, and then the same rule as the battle axe
                // applies.
                super.func_77663_a(stack, world, entity, slot, isSelected);
                if (entity instanceof EntityLivingBase) {
                    EntityLivingBase living = (EntityLivingBase) entity;
                    if (living.func_184614_ca().equals(stack)) {
                        // The effect triggers only while the item is the stack func_184614_ca
                        // returns and func_110143_aJ is at least 8 below func_110138_aP, for
                        // example 12 or less out of 20.
                        if (living.func_110143_aJ() <= living.func_110138_aP() - 8) {
                            PotionEffect activeRegen = living.func_70660_b(MobEffects.field_76428_l);
                            // When the effect is missing or its func_76459_b is 40 or less, it is
                            // replaced with a 100-tick effect at amplifier 2.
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
                super.func_77624_a(stack, worldIn, list, flagIn);
                // The header always follows the superclass lines, then func_146272_n picks either
                // the full or the short pair of lines.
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
                // The ore IDs are read straight from the repair stack. Any ingotAngelic name
                // returns true, and otherwise the superclass decides.
                int[] oreIDs = OreDictionary.getOreIDs(repair);
                for (int id : oreIDs) {
                    String oreName = OreDictionary.getOreName(id);
                    if ("ingotAngelic".equals(oreName)) {
                        return true;
                    }
                }
                return super.func_82789_a(toRepair, repair);
            }
        }.func_77655_b("angel_glaive").setRegistryName("angel_glaive")).func_77637_a(TabNewFantasySpartanWeaponry.tab));
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void registerModels(ModelRegistryEvent event) {
        // This must run after Forge has filled block, since that field is the item the inventory
        // model is bound to.
        ModelLoader.setCustomModelResourceLocation(block, 0,
                new ModelResourceLocation("new_fantasy_additions:angel_glaive", "inventory"));
    }
}
