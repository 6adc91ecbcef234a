// Plain stand-in for Minecraft 1.12.2's net.minecraft.entity.ai.EntityLookHelper (not the real class).
package net.minecraft.entity.ai;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;

/** Turns the head (rotationYawHead) and pitch toward a position, limited per tick. */
public class EntityLookHelper {
	private final EntityLiving entity;
	private float deltaLookYaw, deltaLookPitch;
	private boolean isLooking;
	private double posX, posY, posZ;

	public EntityLookHelper(EntityLiving entity) {
		this.entity = entity;
	}

	public void func_75651_a(Entity target, float deltaYaw, float deltaPitch) {
		this.posX = target.field_70165_t;
		this.posY = target instanceof EntityLivingBase ? target.field_70163_u + (double) target.func_70047_e()
				: (target.func_174813_aQ().field_72338_b + target.func_174813_aQ().field_72337_e) / 2.0D;
		this.posZ = target.field_70161_v;
		this.deltaLookYaw = deltaYaw;
		this.deltaLookPitch = deltaPitch;
		this.isLooking = true;
	}

	public void func_75650_a(double x, double y, double z, float deltaYaw, float deltaPitch) {
		this.posX = x;
		this.posY = y;
		this.posZ = z;
		this.deltaLookYaw = deltaYaw;
		this.deltaLookPitch = deltaPitch;
		this.isLooking = true;
	}

	/**
	 * Vanilla then keeps the head within 75 degrees of renderYawOffset while the mob has a path;
	 * this stub never limits the head against the body.
	 */
	public void func_75649_a() {
		this.entity.field_70125_A = 0.0F;
		if (this.isLooking) {
			this.isLooking = false;
			double dx = this.posX - this.entity.field_70165_t;
			double dy = this.posY - (this.entity.field_70163_u + (double) this.entity.func_70047_e());
			double dz = this.posZ - this.entity.field_70161_v;
			double h = Math.sqrt(dx * dx + dz * dz);
			float yaw = (float) (Math.atan2(dz, dx) * (180D / Math.PI)) - 90.0F;
			float pitch = (float) (-(Math.atan2(dy, h) * (180D / Math.PI)));
			this.entity.field_70125_A = updateRotation(this.entity.field_70125_A, pitch, this.deltaLookPitch);
			this.entity.rotationYawHead = updateRotation(this.entity.rotationYawHead, yaw, this.deltaLookYaw);
		} else {
			this.entity.rotationYawHead = updateRotation(this.entity.rotationYawHead, this.entity.field_70761_aq, 10.0F);
		}
	}

	/** Moves angle toward target by at most maxIncrease degrees (the shortest way round). */
	public static float updateRotation(float angle, float target, float maxIncrease) {
		float f = target - angle;
		f = (f % 360.0F + 540.0F) % 360.0F - 180.0F;
		if (f > maxIncrease)
			f = maxIncrease;
		if (f < -maxIncrease)
			f = -maxIncrease;
		return angle + f;
	}
}
