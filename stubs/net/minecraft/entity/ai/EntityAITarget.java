// Plain stand-in for Minecraft 1.12.2's net.minecraft.entity.ai.EntityAITarget (not the real class).
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IEntityOwnable;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.player.EntityPlayer;

/** Base of the target tasks: keeps the owner's attack target while it stays alive, in range and (if checked) in sight. */
public abstract class EntityAITarget extends EntityAIBase {
	protected final EntityCreature field_75299_d;
	protected boolean field_75297_f;
	private final boolean nearbyOnly;
	protected EntityLivingBase field_188509_g;
	protected int field_188510_h = 60;
	private int targetUnseenTicks;

	public EntityAITarget(EntityCreature creature, boolean checkSight) {
		this(creature, checkSight, false);
	}

	public EntityAITarget(EntityCreature creature, boolean checkSight, boolean onlyNearby) {
		this.field_75299_d = creature;
		this.field_75297_f = checkSight;
		this.nearbyOnly = onlyNearby;
	}

	@Override
	public boolean func_75253_b() {
		EntityLivingBase target = this.field_75299_d.func_70638_az();
		if (target == null)
			target = this.field_188509_g;
		if (target == null || !target.func_70089_S() || this.field_75299_d.func_184191_r(target))
			return false;
		double d = this.func_111175_f();
		if (this.field_75299_d.func_70068_e(target) > d * d)
			return false;
		if (this.field_75297_f) {
			if (this.field_75299_d.func_70685_l(target))
				this.targetUnseenTicks = 0;
			else if (++this.targetUnseenTicks > this.field_188510_h)
				return false;
		}
		if (target instanceof EntityPlayer && ((EntityPlayer) target).field_71075_bZ.disableDamage)
			return false;
		this.field_75299_d.func_70624_b(target);
		return true;
	}

	protected double func_111175_f() {
		IAttributeInstance range = this.field_75299_d.func_110148_a(SharedMonsterAttributes.field_111265_b);
		return range == null ? 16.0D : range.func_111126_e();
	}

	@Override
	public void func_75249_e() {
		this.targetUnseenTicks = 0;
	}

	@Override
	public void func_75251_c() {
		this.field_75299_d.func_70624_b(null);
		this.field_188509_g = null;
	}

	public static boolean func_179445_a(EntityLiving attacker, EntityLivingBase target, boolean includeInvincibles, boolean checkSight) {
		if (target == null || target == attacker || !target.func_70089_S() || !attacker.canAttackClass(target.getClass()))
			return false;
		if (attacker.func_184191_r(target))
			return false;
		if (attacker instanceof IEntityOwnable && ((IEntityOwnable) attacker).func_184753_b() != null) {
			if (target instanceof IEntityOwnable && ((IEntityOwnable) attacker).func_184753_b().equals(((IEntityOwnable) target).func_184753_b()))
				return false;
			if (target == ((IEntityOwnable) attacker).func_70902_q())
				return false;
		} else if (target instanceof EntityPlayer && !includeInvincibles && ((EntityPlayer) target).field_71075_bZ.disableDamage) {
			return false;
		}
		return !checkSight || attacker.func_70685_l(target);
	}

	/**
	 * This stub runs only the static checks, so nearbyOnly is ignored. Vanilla also rejects
	 * targets outside the owner's home distance and, when onlyNearby is set, targets the creature
	 * cannot easily reach by path.
	 */
	protected boolean func_75296_a(EntityLivingBase target, boolean includeInvincibles) {
		return func_179445_a(this.field_75299_d, target, includeInvincibles, this.field_75297_f);
	}
}
