// Plain stand-in for Minecraft 1.12.2's net.minecraft.entity.ai.EntityAIAttackMelee (not the real class).
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.pathfinding.Path;
import net.minecraft.util.EnumHand;

/** Walks to the attack target and hits it (attackEntityAsMob) once in reach, at most every 20 ticks. */
public class EntityAIAttackMelee extends EntityAIBase {
	protected EntityCreature field_75441_b;
	protected int attackTick;
	private final double speedTowardsTarget;
	private final boolean longMemory;
	private Path path;
	private int delayCounter;

	public EntityAIAttackMelee(EntityCreature creature, double speed, boolean useLongMemory) {
		this.field_75441_b = creature;
		this.speedTowardsTarget = speed;
		this.longMemory = useLongMemory;
		this.func_75248_a(3);
	}

	@Override
	public boolean func_75250_a() {
		EntityLivingBase target = this.field_75441_b.func_70638_az();
		if (target == null || !target.func_70089_S())
			return false;
		this.path = this.field_75441_b.func_70661_as().func_75494_a(target);
		// Vanilla measures this distance to the target's feet (the bottom of its bounding box)
		// rather than entity to entity.
		return this.path != null || this.func_179512_a(target) >= this.field_75441_b.func_70068_e(target);
	}

	@Override
	public boolean func_75253_b() {
		EntityLivingBase target = this.field_75441_b.func_70638_az();
		if (target == null || !target.func_70089_S())
			return false;
		if (!this.longMemory)
			return !this.field_75441_b.func_70661_as().func_75500_f();
		// Vanilla also drops the target once it leaves the attacker's home area, and spares
		// creative or spectator players rather than checking disableDamage.
		return !(target instanceof EntityPlayer) || !((EntityPlayer) target).field_71075_bZ.disableDamage;
	}

	@Override
	public void func_75249_e() {
		this.field_75441_b.func_70661_as().func_75484_a(this.path, this.speedTowardsTarget);
		this.delayCounter = 0;
	}

	@Override
	public void func_75251_c() {
		EntityLivingBase target = this.field_75441_b.func_70638_az();
		if (target instanceof EntityPlayer && ((EntityPlayer) target).field_71075_bZ.disableDamage)
			this.field_75441_b.func_70624_b(null);
		this.field_75441_b.func_70661_as().func_75499_g();
	}

	@Override
	public void func_75246_d() {
		EntityLivingBase target = this.field_75441_b.func_70638_az();
		if (target == null)
			return;
		this.field_75441_b.func_70671_ap().func_75651_a(target, 30.0F, 30.0F);
		double distSq = this.field_75441_b.func_70068_e(target);
		--this.delayCounter;
		if ((this.longMemory || this.field_75441_b.func_70685_l(target)) && this.delayCounter <= 0) {
			// Vanilla also repaths only when the target moved or by chance, and adds 10 or 5 ticks
			// when the target is over 32 or 16 blocks away.
			this.delayCounter = 4 + this.field_75441_b.func_70681_au().nextInt(7);
			if (!this.field_75441_b.func_70661_as().func_75497_a(target, this.speedTowardsTarget))
				this.delayCounter += 15;
		}
		this.attackTick = Math.max(this.attackTick - 1, 0);
		this.func_190102_a(target, distSq);
	}

	protected void func_190102_a(EntityLivingBase target, double distSq) {
		if (distSq <= this.func_179512_a(target) && this.attackTick <= 0) {
			this.attackTick = 20;
			this.field_75441_b.func_184609_a(EnumHand.MAIN_HAND);
			this.field_75441_b.func_70652_k(target);
		}
	}

	protected double func_179512_a(EntityLivingBase target) {
		return (double) (this.field_75441_b.field_70130_N * 2.0F * this.field_75441_b.field_70130_N * 2.0F + target.field_70130_N);
	}
}
