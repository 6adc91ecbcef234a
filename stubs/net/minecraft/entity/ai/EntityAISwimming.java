// Plain stand-in for Minecraft 1.12.2's net.minecraft.entity.ai.EntityAISwimming (not the real class).
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityLiving;
import net.minecraft.pathfinding.PathNavigateFlying;
import net.minecraft.pathfinding.PathNavigateGround;

/** Keeps the mob afloat in water or lava by jumping. */
public class EntityAISwimming extends EntityAIBase {
	private final EntityLiving entity;

	public EntityAISwimming(EntityLiving entity) {
		this.entity = entity;
		this.func_75248_a(4);
		if (entity.func_70661_as() instanceof PathNavigateGround)
			((PathNavigateGround) entity.func_70661_as()).func_179693_d(true);
		else if (entity.func_70661_as() instanceof PathNavigateFlying)
			((PathNavigateFlying) entity.func_70661_as()).func_192877_c(true);
	}

	@Override
	public boolean func_75250_a() {
		return this.entity.func_70090_H() || this.entity.func_180799_ab();
	}

	@Override
	public void func_75246_d() {
		if (this.entity.func_70681_au().nextFloat() < 0.8F)
			this.entity.getJumpHelper().func_75660_a();
	}
}
