// Plain stand-in for Minecraft 1.12.2's net.minecraft.entity.projectile.EntitySmallFireball (not the real class).
package net.minecraft.entity.projectile;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Blocks;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

/** The blaze's fireball: 5 fire damage and 5 seconds of fire to an entity, or fire placed beside the block it hits. */
public class EntitySmallFireball extends EntityFireball {
	public EntitySmallFireball(World world) {
		super(world);
		this.func_70105_a(0.3125F, 0.3125F);
	}

	public EntitySmallFireball(World world, EntityLivingBase shooter, double accelX, double accelY, double accelZ) {
		super(world, shooter, accelX, accelY, accelZ);
		this.func_70105_a(0.3125F, 0.3125F);
	}

	public EntitySmallFireball(World world, double x, double y, double z, double accelX, double accelY, double accelZ) {
		super(world, x, y, z, accelX, accelY, accelZ);
		this.func_70105_a(0.3125F, 0.3125F);
	}

	@Override
	protected void func_70227_a(RayTraceResult result) {
		if (this.field_70170_p.field_72995_K)
			return;
		if (result.field_72308_g != null) {
			if (!result.field_72308_g.func_70045_F()
					&& result.field_72308_g.func_70097_a(DamageSource.causeFireballDamage(this, this.shootingEntity), 5.0F))
				result.field_72308_g.func_70015_d(5);
		} else {
			// Fire is placed without the mob-griefing game rule check that vanilla makes when a
			// mob shot the fireball.
			BlockPos pos = result.getBlockPos().func_177972_a(result.sideHit);
			if (this.field_70170_p.func_175623_d(pos))
				this.field_70170_p.func_175656_a(pos, Blocks.field_150480_ab.func_176223_P());
		}
		this.func_70106_y();
	}

	@Override
	public boolean func_70067_L() {
		return false;
	}
}
