// Plain stand-in for Minecraft 1.12.2's net.minecraft.entity.monster.EntityMob (not the real class).
package net.minecraft.entity.monster;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundCategory;
import net.minecraft.world.World;

public abstract class EntityMob extends EntityCreature implements IMob {
	public EntityMob(World world) {
		super(world);
		this.field_70728_aV = 5;
	}

	@Override
	public SoundCategory func_184176_by() {
		return SoundCategory.HOSTILE;
	}

	@Override
	protected void func_110147_ax() {
		super.func_110147_ax();
		this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e);
	}

	/** Hits for the ATTACK_DAMAGE attribute as mob damage (no enchantments in the stand-in). */
	@Override
	public boolean func_70652_k(Entity target) {
		float damage = (float) this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e();
		boolean hit = target.func_70097_a(DamageSource.func_76358_a(this), damage);
		if (hit)
			this.setLastAttackedEntity(target);
		return hit;
	}
}
