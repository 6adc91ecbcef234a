// Plain replacement for Spartan Weaponry's com.oblivioussp.spartanweaponry.entity.projectile.EntityThrownWeapon (not the real class).
package com.oblivioussp.spartanweaponry.entity.projectile;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

// A thrown weapon flies and hits like an arrow; picking it up gives the weapon back.
public class EntityThrownWeapon extends EntityArrow {
	private ItemStack weapon = ItemStack.field_190927_a;

	public EntityThrownWeapon(World world) {
		super(world);
	}

	public EntityThrownWeapon(World world, EntityLivingBase shooter) {
		super(world, shooter);
	}

	public void setWeapon(ItemStack weapon) {
		this.weapon = weapon;
	}

	public ItemStack getWeapon() {
		return weapon;
	}

	@Override
	protected ItemStack func_184550_j() {
		return weapon.func_77946_l();
	}

	@Override
	public void func_70014_b(NBTTagCompound compound) {
		super.func_70014_b(compound);
		compound.func_74782_a("Weapon", weapon.func_77955_b(new NBTTagCompound()));
	}

	@Override
	public void func_70037_a(NBTTagCompound compound) {
		super.func_70037_a(compound);
		weapon = new ItemStack(compound.func_74775_l("Weapon"));
	}
}
