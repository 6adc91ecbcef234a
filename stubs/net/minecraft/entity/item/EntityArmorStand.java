// Plain stand-in for Minecraft 1.12.2's net.minecraft.entity.item.EntityArmorStand (not the real class).
package net.minecraft.entity.item;

import java.util.Arrays;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/** A stand that wears armour and holds items. */
public class EntityArmorStand extends EntityLivingBase {
	private final ItemStack[] handItems = { ItemStack.field_190927_a, ItemStack.field_190927_a };
	private final ItemStack[] armorItems = { ItemStack.field_190927_a, ItemStack.field_190927_a, ItemStack.field_190927_a, ItemStack.field_190927_a };

	/**
	 * Damage and interaction are not overridden, so there is no punch-to-break, posing or
	 * click-to-equip as on the real stand.
	 */
	public EntityArmorStand(World world) {
		super(world);
		this.func_70105_a(0.5F, 1.975F);
	}

	public EntityArmorStand(World world, double x, double y, double z) {
		this(world);
		this.func_70107_b(x, y, z);
	}

	@Override
	public ItemStack func_184582_a(EntityEquipmentSlot slot) {
		if (slot == EntityEquipmentSlot.MAINHAND || slot == EntityEquipmentSlot.OFFHAND)
			return this.handItems[slot == EntityEquipmentSlot.MAINHAND ? 0 : 1];
		return this.armorItems[EntityLiving.armorIndex(slot)];
	}

	@Override
	public void func_184201_a(EntityEquipmentSlot slot, ItemStack stack) {
		if (slot == EntityEquipmentSlot.MAINHAND || slot == EntityEquipmentSlot.OFFHAND)
			this.handItems[slot == EntityEquipmentSlot.MAINHAND ? 0 : 1] = stack;
		else
			this.armorItems[EntityLiving.armorIndex(slot)] = stack;
	}

	@Override
	public Iterable<ItemStack> func_184193_aE() {
		return Arrays.asList(this.armorItems);
	}
}
