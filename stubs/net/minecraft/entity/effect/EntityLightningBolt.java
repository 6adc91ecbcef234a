// Plain stand-in for Minecraft 1.12.2's net.minecraft.entity.effect.EntityLightningBolt (not the real class).
package net.minecraft.entity.effect;

import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;

/**
 * A bolt lives a few ticks. Unless effect-only, it sets fire to the air block it strikes and, while
 * flashing, strikes (onStruckByLightning: 5 lightning damage and fire) every entity within 3
 * blocks sideways and 6 above.
 */
public class EntityLightningBolt extends EntityWeatherEffect {
	private int lightningState = 2;
	private int boltLivingTime;
	private final boolean effectOnly;

	public EntityLightningBolt(World world, double x, double y, double z, boolean effectOnly) {
		super(world);
		this.func_70012_b(x, y, z, 0.0F, 0.0F);
		this.effectOnly = effectOnly;
		this.boltLivingTime = this.field_70146_Z.nextInt(3) + 1;
		BlockPos pos = new BlockPos(MathHelper.func_76128_c(x), MathHelper.func_76128_c(y), MathHelper.func_76128_c(z));
		if (!effectOnly && world != null && !world.field_72995_K && world.func_175623_d(pos) && !world.func_175623_d(pos.func_177977_b()))
			world.func_175656_a(pos, Blocks.field_150480_ab.func_176223_P());
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		--this.lightningState;
		if (this.lightningState < 0) {
			if (this.boltLivingTime == 0) {
				this.func_70106_y();
			} else if (this.lightningState < -this.field_70146_Z.nextInt(10)) {
				--this.boltLivingTime;
				this.lightningState = 1;
			}
		}
		if (this.lightningState >= 0 && !this.field_70170_p.field_72995_K && !this.effectOnly) {
			AxisAlignedBB area = new AxisAlignedBB(field_70165_t - 3.0D, field_70163_u - 3.0D, field_70161_v - 3.0D, field_70165_t + 3.0D,
					field_70163_u + 6.0D + 3.0D, field_70161_v + 3.0D);
			for (Entity entity : this.field_70170_p.func_72872_a(Entity.class, area))
				if (entity != this)
					entity.func_70077_a(this);
		}
	}
}
