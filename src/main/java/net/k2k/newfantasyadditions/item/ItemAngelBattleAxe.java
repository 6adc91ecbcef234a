/*
 * Registers an uncommon axe whose nested ItemAxe subclass adds three behaviours. While held it
 * keeps an effect on a holder whose func_110143_aJ is low, it deals a second hit to undead
 * targets, and it shows a shift-dependent tooltip. initElements chains the translation key, the
 * registry name angel_battle_axe and the creative tab onto the new item. That registry name has to
 * match the path in the ObjectHolder, or block stays null and registerModels has no item to bind.
 * Repairs accept any ingotAngelic stack.
 */
package net.k2k.newfantasyadditions.item;

import java.util.List;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasySpartanWeaponry;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.init.MobEffects;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemAxe;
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
public class ItemAngelBattleAxe extends ElementsNewFantasyAdditionsMod.ModElement {
    /**
     * Forge fills this from the registry entry set up by setRegistryName("angel_battle_axe") in
     * initElements.
     */
    @GameRegistry.ObjectHolder("new_fantasy_additions:angel_battle_axe")
    public static final Item block = null;

    public ItemAngelBattleAxe(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 294);
    }

    @Override
    public void initElements() {
        // func_77655_b, setRegistryName and func_77637_a are each called on the value the previous
        // call returns, so each one must return the item for the result to reach elements.items.
        elements.items.add(() -> new ItemAxeCustom().func_77655_b("angel_battle_axe").setRegistryName("angel_battle_axe")
                .func_77637_a(TabNewFantasySpartanWeaponry.tab));
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void registerModels(ModelRegistryEvent event) {
        ModelLoader.setCustomModelResourceLocation(block, 0,
                new ModelResourceLocation("new_fantasy_additions:angel_battle_axe", "inventory"));
    }

    private static class ItemAxeCustom extends ItemAxe {
        protected ItemAxeCustom() {
            // The material has harvest level 4, 1777 uses, efficiency 14, damage 22 and
            // enchantability 28. Then 22f and -3f go to the ItemAxe constructor as well.
            super(EnumHelper.addToolMaterial("ANGEL_BATTLE_AXE", 4, 1777, 14f, 22f, 28), 22f, -3f);
            // Harvest level 4 for the axe tool class matches the material's level.
            this.setHarvestLevel("axe", 4);
        }

        public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean isSelected) {
            // The superclass update runs before the effect logic, whatever the holder type.
            super.func_77663_a(stack, world, entity, slot, isSelected);
            if (entity instanceof EntityLivingBase) {
                EntityLivingBase living = (EntityLivingBase) entity;
                // The effect applies only when func_184614_ca returns a stack equal to this one,
                // so carrying the axe in any other slot does nothing.
                if (living.func_184614_ca().equals(stack)) {
                    // The effect triggers once func_110143_aJ is at least 8 below func_110138_aP.
                    // For example, with func_110138_aP at 20, it starts at 12 or lower and not at
                    // 13.
                    if (living.func_110143_aJ() <= living.func_110138_aP() - 8) {
                        PotionEffect activeRegen = living.func_70660_b(MobEffects.field_76428_l);
                        // The effect is reapplied only when it is missing or has 40 or less left
                        // by func_76459_b. This avoids restarting it on every call while still
                        // topping it back up to 100 before it runs out.
                        if (activeRegen == null || activeRegen.func_76459_b() <= 40) {
                            // The new effect lasts 100 ticks at amplifier 2.
                            living.func_70690_d(new PotionEffect(MobEffects.field_76428_l, 100, 2));
                        }

                    }
                }
            }
        }

        public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
            // Only UNDEAD targets take this extra hit. field_70172_ad is set to 0 just before the
            // func_70097_a call, and the hit uses field_77865_bY as its amount with a damage
            // source built from the attacker.
            if (target.func_70668_bt() == EnumCreatureAttribute.UNDEAD) {
                target.field_70172_ad = 0;
                target.func_70097_a(DamageSource.func_76358_a(attacker), this.field_77865_bY);
            }
            // The superclass result is returned for every target, undead or not.
            return super.func_77644_a(stack, target, attacker);
        }

        @Override
        public EnumRarity func_77613_e(ItemStack stack) {
            return EnumRarity.UNCOMMON;
        }

        @SideOnly(Side.CLIENT)
        @Override
        public void func_77624_a(ItemStack stack, World worldIn, List<String> list, ITooltipFlag flagIn) {
            super.func_77624_a(stack, worldIn, list, flagIn);
            // func_146272_n is read once, and that value picks between the full and short tooltip
            // lines.
            boolean isShift = GuiScreen.func_146272_n();
            // The header line always comes after the superclass lines, so three lines are added
            // whichever branch runs.
            list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.weapon_properties"));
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
            // A stack flagged by func_190926_b is rejected. Otherwise the first ingotAngelic ore
            // name accepts it, and any other stack falls back to the superclass check.
            if (repair.func_190926_b()) {
                return false;
            }
            int[] oreIDs = OreDictionary.getOreIDs(repair);
            for (int id : oreIDs) {
                String oreName = OreDictionary.getOreName(id);
                if ("ingotAngelic".equals(oreName)) {
                    return true;
                }
            }
            return super.func_82789_a(toRepair, repair);
        }
    }
}
