// Plain stand-in for Minecraft 1.12.2's net.minecraft.entity.monster.EntityWitch (not the real class).
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IRangedAttackMob;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAttackRanged;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWanderAvoidWater;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityPotion;
import net.minecraft.init.MobEffects;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;

public class EntityWitch extends EntityMob implements IRangedAttackMob {
	public EntityWitch(World world) {
		super(world);
		this.func_70105_a(0.6F, 1.95F);
	}

	@Override
	protected void func_184651_r() {
		// No player-watching task here, and the witch neither drinks potions nor resists magic
		// damage as the real one does.
		this.field_70714_bg.func_75776_a(1, new EntityAISwimming(this));
		this.field_70714_bg.func_75776_a(2, new EntityAIAttackRanged(this, 1.0D, 60, 10.0F));
		this.field_70714_bg.func_75776_a(2, new EntityAIWanderAvoidWater(this, 1.0D));
		this.field_70714_bg.func_75776_a(3, new EntityAILookIdle(this));
		this.field_70715_bh.func_75776_a(1, new EntityAIHurtByTarget(this, false));
		this.field_70715_bh.func_75776_a(2, new EntityAINearestAttackableTarget<>(this, EntityPlayer.class, true));
	}

	@Override
	protected void func_110147_ax() {
		super.func_110147_ax();
		this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(26.0D);
		this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.25D);
	}

	/** Throws a splash potion of harming at the target (slowness when it is far). */
	@Override
	public void func_82196_d(EntityLivingBase target, float distanceFactor) {
		EntityPotion potion = new EntityPotion(this.field_70170_p, this, ItemStack.field_190927_a);
		// Slowness depends on full distance here; the real witch measures horizontal distance,
		// skips effects the target already has, and also throws poison or weakness.
		potion.addEffect(this.func_70032_d(target) >= 8.0F ? new PotionEffect(MobEffects.field_76421_d, 1800) : new PotionEffect(MobEffects.INSTANT_DAMAGE, 1));
		double dx = target.field_70165_t + target.field_70159_w - this.field_70165_t;
		double dy = target.field_70163_u + (double) target.func_70047_e() - 1.1D - this.field_70163_u;
		double dz = target.field_70161_v + target.field_70179_y - this.field_70161_v;
		float f = (float) Math.sqrt(dx * dx + dz * dz);
		potion.field_70125_A -= -20.0F;
		potion.func_70186_c(dx, dy + (double) (f * 0.2F), dz, 0.75F, 8.0F);
		this.field_70170_p.func_72838_d(potion);
	}

	@Override
	public void func_184724_a(boolean swingingArms) {
	}
}
