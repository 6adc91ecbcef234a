// Plain stand-in for Minecraft 1.12.2's net.minecraft.item.ItemHoe (not the real class).
package net.minecraft.item;

import com.google.common.collect.Multimap;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.inventory.EntityEquipmentSlot;

/**
 * In this stub, using the hoe on dirt or grass does not till it into farmland as vanilla does.
 */
public class ItemHoe extends Item {
	private final float speed;
	protected Item.ToolMaterial toolMaterial;

	public ItemHoe(Item.ToolMaterial material) {
		this.toolMaterial = material;
		this.field_77777_bU = 1;
		func_77656_e(material.getMaxUses());
		func_77637_a(CreativeTabs.field_78040_i);
		this.speed = material.getAttackDamage() + 1.0F;
	}

	@Override
	public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
		stack.func_77972_a(1, attacker);
		return true;
	}

	@Override
	public Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot slot) {
		Multimap<String, AttributeModifier> map = super.func_111205_h(slot);
		if (slot == EntityEquipmentSlot.MAINHAND) {
			map.put(SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier(field_111210_e, "Weapon modifier", 0.0D, 0));
			map.put(SharedMonsterAttributes.field_188790_f.func_111108_a(), new AttributeModifier(field_185050_h, "Weapon modifier", speed - 4.0F, 0));
		}
		return map;
	}
}
