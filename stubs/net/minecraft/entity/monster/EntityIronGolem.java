// Plain stand-in for Minecraft 1.12.2's net.minecraft.entity.monster.EntityIronGolem (not the real class).
package net.minecraft.entity.monster;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAttackMelee;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.ai.EntityAIWanderAvoidWater;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class EntityIronGolem extends EntityGolem {
	public EntityIronGolem(World world) {
		super(world);
		this.func_70105_a(1.4F, 2.7F);
	}

	@Override
	protected void func_184651_r() {
		// No village defence, village walking or player-watching tasks here, unlike the real
		// golem.
		this.field_70714_bg.func_75776_a(1, new EntityAIAttackMelee(this, 1.0D, true));
		this.field_70714_bg.func_75776_a(6, new EntityAIWanderAvoidWater(this, 0.6D));
		this.field_70714_bg.func_75776_a(8, new EntityAILookIdle(this));
		this.field_70715_bh.func_75776_a(2, new EntityAIHurtByTarget(this, false));
		// Creepers pass this filter; the real golem leaves them out.
		this.field_70715_bh.func_75776_a(3, new EntityAINearestAttackableTarget<>(this, EntityLiving.class, 10, false, true,
				e -> e instanceof IMob));
	}

	@Override
	protected void func_110147_ax() {
		super.func_110147_ax();
		this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(100.0D);
		this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.25D);
		this.func_110148_a(SharedMonsterAttributes.field_111266_c).func_111128_a(1.0D);
	}

	/** Vanilla: 7 to 21 damage and a toss upwards. */
	@Override
	public boolean func_70652_k(Entity target) {
		boolean hit = target.func_70097_a(DamageSource.func_76358_a(this), (float) (7 + this.field_70146_Z.nextInt(15)));
		if (hit) {
			target.field_70181_x += 0.4D;
			this.setLastAttackedEntity(target);
		}
		return hit;
	}
}
