// Plain stand-in for Minecraft 1.12.2's net.minecraft.entity.ai.EntityAIHurtByTarget (not the real class).
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.passive.EntityTameable;

/** Targets whoever last hurt the owner; with callsForHelp, same-class mobs nearby join in. */
public class EntityAIHurtByTarget extends EntityAITarget {
	private final boolean entityCallsForHelp;
	private int revengeTimerOld;
	private final Class<?>[] excludedReinforcementTypes;

	public EntityAIHurtByTarget(EntityCreature creature, boolean entityCallsForHelp, Class<?>... excludedReinforcementTypes) {
		super(creature, true);
		this.entityCallsForHelp = entityCallsForHelp;
		this.excludedReinforcementTypes = excludedReinforcementTypes;
		this.func_75248_a(1);
	}

	@Override
	public boolean func_75250_a() {
		EntityLivingBase attacker = this.field_75299_d.func_70643_av();
		return this.field_75299_d.getRevengeTimer() != this.revengeTimerOld && attacker != null && this.func_75296_a(attacker, false);
	}

	@Override
	public void func_75249_e() {
		this.field_75299_d.func_70624_b(this.field_75299_d.func_70643_av());
		this.field_188509_g = this.field_75299_d.func_70638_az();
		this.revengeTimerOld = this.field_75299_d.getRevengeTimer();
		this.field_188510_h = 300;
		if (this.entityCallsForHelp)
			this.alertOthers();
		super.func_75249_e();
	}

	protected void alertOthers() {
		double d = this.func_111175_f();
		EntityLivingBase attacker = this.field_75299_d.func_70643_av();
		// Vanilla grows a one-block box at the owner's position, not its own bounding box, so the
		// search is wider here for large mobs.
		for (EntityCreature other : this.field_75299_d.field_70170_p.func_72872_a(this.field_75299_d.getClass(),
				this.field_75299_d.func_174813_aQ().func_72314_b(d, 10.0D, d))) {
			if (other == this.field_75299_d || other.func_70638_az() != null || other.func_184191_r(attacker))
				continue;
			if (this.field_75299_d instanceof EntityTameable
					&& ((EntityTameable) this.field_75299_d).func_70902_q() != ((EntityTameable) other).func_70902_q())
				continue;
			boolean excluded = false;
			for (Class<?> c : this.excludedReinforcementTypes)
				if (other.getClass() == c)
					excluded = true;
			if (!excluded)
				this.setEntityAttackTarget(other, attacker);
		}
	}

	protected void setEntityAttackTarget(EntityCreature creature, EntityLivingBase target) {
		creature.func_70624_b(target);
	}
}
