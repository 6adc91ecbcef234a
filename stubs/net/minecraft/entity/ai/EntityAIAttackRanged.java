// Plain stand-in for Minecraft 1.12.2's net.minecraft.entity.ai.EntityAIAttackRanged (not the real class).
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IRangedAttackMob;

/** Keeps the target in range and sight and calls attackEntityWithRangedAttack between the min and max interval. */
public class EntityAIAttackRanged extends EntityAIBase {
	private final EntityLiving entityHost;
	private final IRangedAttackMob rangedAttackEntityHost;
	private EntityLivingBase attackTarget;
	private int rangedAttackTime = -1;
	private final double entityMoveSpeed;
	private int seeTime;
	private final int attackIntervalMin, maxRangedAttackTime;
	private final float attackRadius, maxAttackDistance;

	public EntityAIAttackRanged(IRangedAttackMob attacker, double speed, int maxAttackTime, float maxAttackDistance) {
		this(attacker, speed, maxAttackTime, maxAttackTime, maxAttackDistance);
	}

	public EntityAIAttackRanged(IRangedAttackMob attacker, double speed, int minInterval, int maxInterval, float maxAttackDistance) {
		if (!(attacker instanceof EntityLivingBase))
			throw new IllegalArgumentException("ArrowAttackGoal requires Mob implements RangedAttackMob");
		this.rangedAttackEntityHost = attacker;
		this.entityHost = (EntityLiving) attacker;
		this.entityMoveSpeed = speed;
		this.attackIntervalMin = minInterval;
		this.maxRangedAttackTime = maxInterval;
		this.attackRadius = maxAttackDistance;
		this.maxAttackDistance = maxAttackDistance * maxAttackDistance;
		this.func_75248_a(3);
	}

	@Override
	public boolean func_75250_a() {
		EntityLivingBase target = this.entityHost.func_70638_az();
		if (target == null || !target.func_70089_S())
			return false;
		this.attackTarget = target;
		return true;
	}

	@Override
	public boolean func_75253_b() {
		return this.func_75250_a() || !this.entityHost.func_70661_as().func_75500_f();
	}

	@Override
	public void func_75251_c() {
		this.attackTarget = null;
		this.seeTime = 0;
		this.rangedAttackTime = -1;
		this.rangedAttackEntityHost.func_184724_a(false);
	}

	@Override
	public void func_75246_d() {
		if (this.attackTarget == null)
			return;
		double distSq = this.entityHost.getDistanceSq(this.attackTarget.field_70165_t, this.attackTarget.func_174813_aQ().field_72338_b, this.attackTarget.field_70161_v);
		// Vanilla asks the mob's entity senses, which cache the sight result once per tick; this
		// stub traces the line of sight directly on each call.
		boolean canSee = this.entityHost.func_70685_l(this.attackTarget);
		this.seeTime = canSee ? this.seeTime + 1 : 0;
		if (distSq <= (double) this.maxAttackDistance && this.seeTime >= 20)
			this.entityHost.func_70661_as().func_75499_g();
		else
			this.entityHost.func_70661_as().func_75497_a(this.attackTarget, this.entityMoveSpeed);
		this.entityHost.func_70671_ap().func_75651_a(this.attackTarget, 30.0F, 30.0F);
		if (--this.rangedAttackTime == 0) {
			if (!canSee)
				return;
			float f = (float) Math.sqrt(distSq) / this.attackRadius;
			this.rangedAttackEntityHost.func_82196_d(this.attackTarget, Math.max(0.1F, Math.min(f, 1.0F)));
			this.rangedAttackTime = (int) Math.floor(f * (float) (this.maxRangedAttackTime - this.attackIntervalMin) + (float) this.attackIntervalMin);
		} else if (this.rangedAttackTime < 0) {
			float f = (float) Math.sqrt(distSq) / this.attackRadius;
			this.rangedAttackTime = (int) Math.floor(f * (float) (this.maxRangedAttackTime - this.attackIntervalMin) + (float) this.attackIntervalMin);
		}
	}
}
