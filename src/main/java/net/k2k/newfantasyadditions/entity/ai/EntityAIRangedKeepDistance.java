package net.k2k.newfantasyadditions.entity.ai;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IRangedAttackMob;
import net.minecraft.entity.ai.EntityAIBase;

/**
 * Chases the target until within maxDist and in sight, backs off when closer than half of it,
 * and shoots through func_82196_d every 30 ticks while in range and in sight.
 */
public class EntityAIRangedKeepDistance<T extends EntityCreature & IRangedAttackMob> extends EntityAIBase {
	private final T entity;
	private final double speed;
	private final float maxDist;
	private int cooldown;

	public EntityAIRangedKeepDistance(T entity, double speed, float maxDist) {
		this.entity = entity;
		this.speed = speed;
		this.maxDist = maxDist;
		// Moves and looks, like vanilla ranged AI.
		this.func_75248_a(3);
	}

	@Override
	public boolean func_75250_a() {
		return this.entity.func_70638_az() != null;
	}

	@Override
	public void func_75246_d() {
		EntityLivingBase target = this.entity.func_70638_az();
		if (target == null)
			return;
		double distSq = this.entity.func_70068_e(target);
		boolean canSee = this.entity.func_70685_l(target);
		if (!canSee || distSq > this.maxDist * this.maxDist) {
			this.entity.func_70661_as().func_75497_a(target, this.speed);
		} else if (distSq < this.maxDist * this.maxDist / 4) {
			// Away from the target, as far again as it is now.
			this.entity.func_70661_as().func_75492_a(2 * this.entity.field_70165_t - target.field_70165_t,
					this.entity.field_70163_u, 2 * this.entity.field_70161_v - target.field_70161_v, this.speed);
		} else {
			this.entity.func_70661_as().func_75499_g();
		}
		this.entity.func_70671_ap().func_75651_a(target, 30.0F, 30.0F);
		if (--this.cooldown <= 0 && canSee && distSq <= this.maxDist * this.maxDist) {
			this.entity.func_82196_d(target, Math.min((float) Math.sqrt(distSq) / this.maxDist, 1.0F));
			this.cooldown = 30;
		}
	}
}
