/*
 * Base hammer on top of ItemPickaxe. The constructor overrides two superclass fields with the
 * given damage and speed and sets both names. Every hit applies MobEffects.field_76431_k to a
 * target whose head slot is empty and then runs onHammerHit. The tooltip ends with addExtraNotes;
 * both hooks are empty here for subclasses to fill.
 */
package net.k2k.newfantasyadditions.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.MobEffects;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemPickaxe;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ItemBaseHammer extends ItemPickaxe {
    public ItemBaseHammer(Item.ToolMaterial material, String name, float damage, float speed) {
        super(material);
        // Assigned after super(material), so these replace whatever the ItemPickaxe constructor
        // derived from the material.
        this.field_77865_bY = damage;
        this.field_185065_c = speed;
        this.func_77655_b(name);
        this.setRegistryName(name);
    }

    @Override
    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
        ItemStack head = target.func_184582_a(EntityEquipmentSlot.HEAD);
        // The effect applies only when the head-slot stack is empty: duration 100, amplifier 1,
        // not ambient, particles shown.
        if (head.func_190926_b())
            target.func_70690_d(new PotionEffect(MobEffects.field_76431_k, 100, 1, false, true));
        // The subclass hook runs before the superclass handling, and the superclass result is what
        // gets returned.
        onHammerHit(stack, target, attacker);
        return super.func_77644_a(stack, target, attacker);
    }

    protected void onHammerHit(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, @Nullable World world, List<String> list, ITooltipFlag flag) {
        // The superclass tooltip is not called, so the list starts with this header, then one
        // nausea line picked by shift, then any subclass notes.
        list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.weapon_properties"));
        boolean isShift = GuiScreen.func_146272_n();
        if (isShift) {
            list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.nauseus_blow_full"));
        } else {
            list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.nauseus_blow_short"));
        }
        addExtraNotes(stack, world, list, isShift);
    }

    protected void addExtraNotes(ItemStack stack, World world, List<String> list, boolean isShift) {
    }
}
