// Plain stand-in for Minecraft 1.12.2's net.minecraft.entity.projectile.EntityFireball (not the real class).
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

/** Flies in a straight line, speeding up by its acceleration (no gravity), until it hits something. */
public abstract class EntityFireball extends Entity {
	public EntityLivingBase shootingEntity;
	public double accelerationX, accelerationY, accelerationZ;
	private int ticksInAir;

	public EntityFireball(World world) {
		super(world);
		this.func_70105_a(1.0F, 1.0F);
	}

	public EntityFireball(World world, double x, double y, double z, double accelX, double accelY, double accelZ) {
		this(world);
		this.func_70012_b(x, y, z, this.field_70177_z, this.field_70125_A);
		this.setAcceleration(accelX, accelY, accelZ);
	}

	public EntityFireball(World world, EntityLivingBase shooter, double accelX, double accelY, double accelZ) {
		this(world);
		this.shootingEntity = shooter;
		this.func_70012_b(shooter.field_70165_t, shooter.field_70163_u, shooter.field_70161_v, shooter.field_70177_z, shooter.field_70125_A);
		this.setAcceleration(accelX + this.field_70146_Z.nextGaussian() * 0.4D, accelY + this.field_70146_Z.nextGaussian() * 0.4D,
				accelZ + this.field_70146_Z.nextGaussian() * 0.4D);
	}

	private void setAcceleration(double x, double y, double z) {
		double d = Math.sqrt(x * x + y * y + z * z);
		this.accelerationX = x / d * 0.1D;
		this.accelerationY = y / d * 0.1D;
		this.accelerationZ = z / d * 0.1D;
	}

	@Override
	protected void func_70088_a() {
	}

	/**
	 * Unlike vanilla, this tick never kills a fireball whose shooter is dead, and it neither turns
	 * the fireball toward its motion nor spawns smoke.
	 */
	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		++this.ticksInAir;
		RayTraceResult hit = ProjectileHelper.forwardsRaycast(this, true, this.ticksInAir < 25, this.shootingEntity);
		if (hit != null) {
			this.func_70227_a(hit);
			if (this.field_70128_L)
				return;
		}
		this.func_70107_b(field_70165_t + field_70159_w, field_70163_u + field_70181_x, field_70161_v + field_70179_y);
		float drag = this.func_70090_H() ? 0.8F : 0.95F;
		this.field_70159_w = (this.field_70159_w + this.accelerationX) * drag;
		this.field_70181_x = (this.field_70181_x + this.accelerationY) * drag;
		this.field_70179_y = (this.field_70179_y + this.accelerationZ) * drag;
	}

	protected abstract void func_70227_a(RayTraceResult result);

	@Override
	public boolean func_70067_L() {
		return true;
	}

	/**
	 * Saves nothing, unlike vanilla, which stores the fireball's motion and acceleration (as
	 * direction and power).
	 */
	@Override
	public void func_70014_b(NBTTagCompound compound) {
	}

	@Override
	public void func_70037_a(NBTTagCompound compound) {
	}
}
