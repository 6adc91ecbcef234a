// Plain stand-in for Minecraft 1.12.2's net.minecraft.entity.boss.EntityWither (not the real class).
package net.minecraft.entity.boss;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.entity.IRangedAttackMob;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAttackRanged;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.ai.EntityAIWander;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

/** The boss without its skull projectiles: a ranged attack hits the target directly for a skull's 8 damage and Wither II. */
public class EntityWither extends EntityMob implements IRangedAttackMob {
	/**
	 * No boss bar, invulnerable spawn phase, extra heads or block breaking here, unlike the real
	 * wither.
	 */
	public EntityWither(World world) {
		super(world);
		this.func_70105_a(0.9F, 3.5F);
		this.field_70178_ae = true;
		this.field_70728_aV = 50;
	}

	@Override
	protected void func_184651_r() {
		this.field_70714_bg.func_75776_a(2, new EntityAIAttackRanged(this, 1.0D, 40, 20.0F));
		this.field_70714_bg.func_75776_a(5, new EntityAIWander(this, 1.0D));
		this.field_70714_bg.func_75776_a(7, new EntityAILookIdle(this));
		this.field_70715_bh.func_75776_a(1, new EntityAIHurtByTarget(this, false));
		// Only players are targeted here; the real wither targets any living entity that is not
		// undead.
		this.field_70715_bh.func_75776_a(2, new EntityAINearestAttackableTarget<>(this, EntityPlayer.class, false));
	}

	@Override
	protected void func_110147_ax() {
		super.func_110147_ax();
		this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(300.0D);
		this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.6D);
		this.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111128_a(40.0D);
		this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(4.0D);
	}

	@Override
	public void func_82196_d(EntityLivingBase target, float distanceFactor) {
		if (target.func_70097_a(DamageSource.func_76354_b(this, this), 8.0F))
			target.func_70690_d(new PotionEffect(MobEffects.field_82731_v, 200, 1));
	}

	@Override
	public void func_184724_a(boolean swingingArms) {
	}

	@Override
	public EnumCreatureAttribute func_70668_bt() {
		return EnumCreatureAttribute.UNDEAD;
	}

	@Override
	public boolean func_184222_aU() {
		return false;
	}

	@Override
	public boolean func_70687_e(PotionEffect effect) {
		return effect.func_188419_a() != MobEffects.field_82731_v && super.func_70687_e(effect);
	}
}
