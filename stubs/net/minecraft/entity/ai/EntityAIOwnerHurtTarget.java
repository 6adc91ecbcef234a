// Plain stand-in for Minecraft 1.12.2's net.minecraft.entity.ai.EntityAIOwnerHurtTarget (not the real class).
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.passive.EntityTameable;

/** A tamed pet targets whatever its owner last attacked. */
public class EntityAIOwnerHurtTarget extends EntityAITarget {
	private final EntityTameable tameable;
	private EntityLivingBase attacker;
	private int timestamp;

	public EntityAIOwnerHurtTarget(EntityTameable tameable) {
		super(tameable, false);
		this.tameable = tameable;
		this.func_75248_a(1);
	}

	@Override
	public boolean func_75250_a() {
		if (!this.tameable.func_70909_n())
			return false;
		EntityLivingBase owner = this.tameable.func_70902_q();
		if (owner == null)
			return false;
		this.attacker = owner.getLastAttackedEntity();
		return owner.getLastAttackedEntityTime() != this.timestamp && this.func_75296_a(this.attacker, false)
				&& this.tameable.shouldAttackEntity(this.attacker, owner);
	}

	@Override
	public void func_75249_e() {
		this.field_75299_d.func_70624_b(this.attacker);
		EntityLivingBase owner = this.tameable.func_70902_q();
		if (owner != null)
			this.timestamp = owner.getLastAttackedEntityTime();
		super.func_75249_e();
	}
}
