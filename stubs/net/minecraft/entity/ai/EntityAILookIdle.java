// Plain stand-in for Minecraft 1.12.2's net.minecraft.entity.ai.EntityAILookIdle (not the real class).
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityLiving;

/** Now and then looks in a random direction for 20-40 ticks. */
public class EntityAILookIdle extends EntityAIBase {
	private final EntityLiving idleEntity;
	private double lookX, lookZ;
	private int idleTime;

	public EntityAILookIdle(EntityLiving entity) {
		this.idleEntity = entity;
		this.func_75248_a(3);
	}

	@Override
	public boolean func_75250_a() {
		return this.idleEntity.func_70681_au().nextFloat() < 0.02F;
	}

	@Override
	public boolean func_75253_b() {
		return this.idleTime >= 0;
	}

	@Override
	public void func_75249_e() {
		double d = (Math.PI * 2D) * this.idleEntity.func_70681_au().nextDouble();
		this.lookX = Math.cos(d);
		this.lookZ = Math.sin(d);
		this.idleTime = 20 + this.idleEntity.func_70681_au().nextInt(20);
	}

	@Override
	public void func_75246_d() {
		--this.idleTime;
		EntityLiving e = this.idleEntity;
		e.func_70671_ap().func_75650_a(e.field_70165_t + this.lookX, e.field_70163_u + (double) e.func_70047_e(), e.field_70161_v + this.lookZ,
				(float) e.getHorizontalFaceSpeed(), (float) e.getVerticalFaceSpeed());
	}
}
