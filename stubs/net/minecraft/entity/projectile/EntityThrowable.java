// Plain stand-in for Minecraft 1.12.2's net.minecraft.entity.projectile.EntityThrowable (not the real class).
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IProjectile;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

/** A thrown thing: flies (drag 0.99, gravity 0.03) until it hits something, then {@link #func_70184_a} (onImpact). */
public abstract class EntityThrowable extends Entity implements IProjectile {
	protected EntityLivingBase thrower;
	private int ticksInAir;

	public EntityThrowable(World world) {
		super(world);
		this.func_70105_a(0.25F, 0.25F);
	}

	public EntityThrowable(World world, double x, double y, double z) {
		this(world);
		this.func_70107_b(x, y, z);
	}

	public EntityThrowable(World world, EntityLivingBase thrower) {
		this(world, thrower.field_70165_t, thrower.field_70163_u + (double) thrower.func_70047_e() - 0.10000000149011612D, thrower.field_70161_v);
		this.thrower = thrower;
	}

	@Override
	protected void func_70088_a() {
	}

	public EntityLivingBase getThrower() {
		return this.thrower;
	}

	@Override
	public void func_70186_c(double x, double y, double z, float velocity, float inaccuracy) {
		double f = Math.sqrt(x * x + y * y + z * z);
		this.field_70159_w = (x / f + this.field_70146_Z.nextGaussian() * 0.0075D * inaccuracy) * velocity;
		this.field_70181_x = (y / f + this.field_70146_Z.nextGaussian() * 0.0075D * inaccuracy) * velocity;
		this.field_70179_y = (z / f + this.field_70146_Z.nextGaussian() * 0.0075D * inaccuracy) * velocity;
	}

	public void shoot(Entity shooter, float pitch, float yaw, float pitchOffset, float velocity, float inaccuracy) {
		float x = -MathHelper.func_76126_a(yaw * 0.017453292F) * MathHelper.func_76134_b(pitch * 0.017453292F);
		float y = -MathHelper.func_76126_a((pitch + pitchOffset) * 0.017453292F);
		float z = MathHelper.func_76134_b(yaw * 0.017453292F) * MathHelper.func_76134_b(pitch * 0.017453292F);
		this.func_70186_c(x, y, z, velocity, inaccuracy);
		// Only the shooter's horizontal motion is added; vanilla also adds the shooter's vertical
		// motion when the shooter is not on the ground.
		this.field_70159_w += shooter.field_70159_w;
		this.field_70179_y += shooter.field_70179_y;
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		++this.ticksInAir;
		RayTraceResult hit = ProjectileHelper.forwardsRaycast(this, true, this.ticksInAir < 2, this.thrower);
		if (hit != null) {
			this.func_70184_a(hit);
			if (this.field_70128_L)
				return;
		}
		this.func_70107_b(field_70165_t + field_70159_w, field_70163_u + field_70181_x, field_70161_v + field_70179_y);
		float drag = this.func_70090_H() ? 0.8F : 0.99F;
		this.field_70159_w *= drag;
		this.field_70181_x *= drag;
		this.field_70179_y *= drag;
		if (!this.func_189652_ae())
			this.field_70181_x -= 0.03D;
	}

	protected abstract void func_70184_a(RayTraceResult result);

	/**
	 * Saves nothing, unlike vanilla, which stores the thrower's name, the shake and the in-ground
	 * state.
	 */
	@Override
	public void func_70014_b(NBTTagCompound compound) {
	}

	@Override
	public void func_70037_a(NBTTagCompound compound) {
	}
}
