/*
 * Registers an angel spear: an anonymous subclass of ItemBaseSpear, added to elements.items
 * through a supplier, with its inventory model bound on the client. The subclass deals extra
 * damage to UNDEAD targets through the onSpearHit hook. It applies a MobEffects.field_76428_l
 * effect while the item is selected and func_110143_aJ() is low, adds two tooltip lines through
 * addExtraNotes, and accepts any ore-dictionary "ingotAngelic" item for repair. The static block
 * field is filled by Forge's ObjectHolder injection after registration, and registerModels reads
 * it.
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
public class ItemAngelSpear extends ElementsNewFantasyAdditionsMod.ModElement {
    @GameRegistry.ObjectHolder("new_fantasy_additions:angel_spear")
    public static final Item block = null;

    public ItemAngelSpear(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 304);
    }

    @Override
    public void initElements() {
        // EnumHelper.addToolMaterial builds the material with harvest level 4, 1777 uses,
        // efficiency 14, damage 17 and enchantability 28. Both the material and the item are
        // created only when the supplier lambda is invoked, not when initElements runs.
        elements.items.add(() -> new ItemBaseSpear(EnumHelper.addToolMaterial("ANGEL_SPEAR", 4, 1777, 14.0F, 17.0F, 28), "angel_spear", 17.0F, -2.6F) {
            @Override
            public Set<String> getToolClasses(ItemStack stack) {
                // The result is the one-element set {"sword"}.
                HashMap ret = new HashMap();
                ret.put("sword", Integer.valueOf(4));
                return ret.keySet();
            }

            @Override
            public EnumRarity func_77613_e(ItemStack stack) {
                return EnumRarity.UNCOMMON;
            }

            @Override
            protected void onSpearHit(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
                // Only UNDEAD targets get the bonus. field_70172_ad is zeroed just before a second
                // func_70097_a call on the same hit; that call uses a source built from attacker
                // and an amount of this.field_150934_a cast to float.
                if (target.func_70668_bt() == EnumCreatureAttribute.UNDEAD) {
                    target.field_70172_ad = 0;
                    target.func_70097_a(DamageSource.func_76358_a(attacker), (float) this.field_150934_a);
                }
            }

            @Override
            public void func_77663_a(ItemStack itemstack, World world, Entity entity, int slot, boolean isSelected) {
                super.func_77663_a(itemstack, world, entity, slot, isSelected);
                // isSelected gates the effect, so the spear does nothing while it sits in an
                // unselected slot.
                if (isSelected && entity instanceof EntityLivingBase) {
                    EntityLivingBase living = (EntityLivingBase) entity;
                    // The threshold is 8 below func_110138_aP(). With 20 there, a func_110143_aJ()
                    // of 12 qualifies (12 <= 12), but 12.5 does not.
                    if (living.func_110143_aJ() <= living.func_110138_aP() - 8F) {
                        PotionEffect activeRegen = living.func_70660_b(MobEffects.field_76428_l);
                        // The effect is re-added only when none is active or the active one's
                        // func_76459_b() is 40 or less, so it is not reset on every call. Each new
                        // effect has a duration of 100 at amplifier 2.
                        if (activeRegen == null || activeRegen.func_76459_b() <= 40) {
                            living.func_70690_d(new PotionEffect(MobEffects.field_76428_l, 100, 2));
                        }
                    }
                }
            }

            @Override
            protected void addExtraNotes(ItemStack stack, World world, List<String> list, boolean isShift) {
                // isShift chooses the long or the short pair of lines. Both branches add exactly
                // two entries, undead damage first.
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
                // An empty repair stack is rejected before any ore-dictionary lookup.
                if (repair.func_190926_b())
                    return false;
                int[] oreIDs = OreDictionary.getOreIDs(repair);
                for (int id : oreIDs) {
                    // One matching ore name is enough to return true. If none matches, the
                    // superclass decides.
                    if ("ingotAngelic".equals(OreDictionary.getOreName(id)))
                        return true;
                }
                return super.func_82789_a(toRepair, repair);
            }
        }.func_77637_a(TabNewFantasySpartanWeaponry.tab));
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void registerModels(ModelRegistryEvent event) {
        // Binds metadata 0 of the injected item to its "inventory" model variant. The block field
        // must already be injected when this runs, since it is null until then.
        ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:angel_spear", "inventory"));
    }
}
