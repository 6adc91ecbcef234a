/*
 * Scythe base item: in the main hand it applies the constructor's flat damage and speed. On a hit,
 * a positive bonus from onScytheHit is dealt before the superclass handler runs, so the target can
 * take two damage calls per swing. The tooltip adds the weapon-properties line, then passes the
 * list and the shift-key state to addExtraNotes.
 */
package net.k2k.newfantasyadditions.item;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.util.DamageSource;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Scythe base: main-hand damage and speed from the constructor; the bonus onScytheHit returns is
 * dealt to the target.
 */
public class ItemBaseScythe extends ItemSword {
	/**
	 * Used in place of the material's damage, which never reaches the attribute map.
	 */
	private final float damage;
	private final float speed;

	public ItemBaseScythe(Item.ToolMaterial material, String name, float damage, float speed) {
		super(material);
		this.damage = damage;
		this.speed = speed;
		this.func_77655_b(name);
		this.setRegistryName(name);
	}

	@Override
	public Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot slot) {
		// A fresh map: the damage and speed given to the constructor, in the main hand only.
		Multimap<String, AttributeModifier> multimap = HashMultimap.create();
		if (slot == EntityEquipmentSlot.MAINHAND) {
			// Operation 0 adds flat amounts: damage 5 on a player's base 1 gives 6, and speed -2.8
			// on base 4 gives 1.2.
			multimap.put(SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier(field_111210_e, "Weapon modifier", damage, 0));
			multimap.put(SharedMonsterAttributes.field_188790_f.func_111108_a(), new AttributeModifier(field_185050_h, "Weapon modifier", speed, 0));
		}
		return multimap;
	}

	@Override
	public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
		// The subclass hook returns a bonus, dealt to the target as a mob hit from the attacker.
		float bonus = onScytheHit(stack, target, attacker);
		// The default hook returns 0, so a plain scythe hits only once.
		if (bonus > 0) {
			target.field_70172_ad = 0;
			target.func_70097_a(DamageSource.func_76358_a(attacker), bonus);
		}
		return super.func_77644_a(stack, target, attacker);
	}

	protected float onScytheHit(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
		return 0;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack stack, @Nullable World world, List<String> list, ITooltipFlag flag) {
		list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.weapon_properties"));
		addExtraNotes(stack, world, list, GuiScreen.func_146272_n());
	}

	/**
	 * Empty by default, so the tooltip holds just the properties line.
	 */
	protected void addExtraNotes(ItemStack stack, World world, List<String> list, boolean isShift) {
	}
}
