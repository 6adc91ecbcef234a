// Plain stand-in for Minecraft 1.12.2's net.minecraft.entity.ai.EntityAILeapAtTarget (not the real class).
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;

/** From the ground, now and then leaps at a target 2 to 4 blocks away. */
public class EntityAILeapAtTarget extends EntityAIBase {
	private final EntityLiving leaper;
	private EntityLivingBase leapTarget;
	private final float leapMotionY;

	public EntityAILeapAtTarget(EntityLiving leaper, float leapMotionY) {
		this.leaper = leaper;
		this.leapMotionY = leapMotionY;
		this.func_75248_a(5);
	}

	@Override
	public boolean func_75250_a() {
		this.leapTarget = this.leaper.func_70638_az();
		if (this.leapTarget == null)
			return false;
		double d = this.leaper.func_70068_e(this.leapTarget);
		return d >= 4.0D && d <= 16.0D && this.leaper.field_70122_E && this.leaper.func_70681_au().nextInt(5) == 0;
	}

	@Override
	public boolean func_75253_b() {
		return !this.leaper.field_70122_E;
	}

	@Override
	public void func_75249_e() {
		double dx = this.leapTarget.field_70165_t - this.leaper.field_70165_t;
		double dz = this.leapTarget.field_70161_v - this.leaper.field_70161_v;
		float f = (float) Math.sqrt(dx * dx + dz * dz);
		if ((double) f >= 1.0E-4D) {
			this.leaper.field_70159_w += dx / (double) f * 0.5D * 0.800000011920929D + this.leaper.field_70159_w * 0.20000000298023224D;
			this.leaper.field_70179_y += dz / (double) f * 0.5D * 0.800000011920929D + this.leaper.field_70179_y * 0.20000000298023224D;
		}
		this.leaper.field_70181_x = (double) this.leapMotionY;
	}
}
