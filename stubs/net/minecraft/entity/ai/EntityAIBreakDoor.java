// Plain stand-in for Minecraft 1.12.2's net.minecraft.entity.ai.EntityAIBreakDoor (not the real class).
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityLiving;

/** Hits a closed door in front for 240 ticks, then breaks it. */
public class EntityAIBreakDoor extends EntityAIDoorInteract {
	private int breakingTime;

	public EntityAIBreakDoor(EntityLiving entity) {
		super(entity);
	}

	@Override
	public boolean func_75250_a() {
		return super.func_75250_a() && !this.isDoorOpen();
	}

	@Override
	public boolean func_75253_b() {
		return this.breakingTime <= 240 && !this.isDoorOpen() && this.entity.getDistanceSq(this.doorPosition) < 4.0D;
	}

	@Override
	public void func_75249_e() {
		super.func_75249_e();
		this.breakingTime = 0;
	}

	@Override
	public void func_75246_d() {
		if (++this.breakingTime == 240)
			this.entity.field_70170_p.func_175655_b(this.doorPosition, false);
	}
}
