// Plain stand-in for Minecraft 1.12.2's net.minecraft.entity.ai.EntityAIWanderAvoidWater (not the real class).
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;
import net.minecraft.util.math.Vec3d;

public class EntityAIWanderAvoidWater extends EntityAIWander {
	protected final float probability;

	public EntityAIWanderAvoidWater(EntityCreature creature, double speed) {
		this(creature, speed, 0.001F);
	}

	public EntityAIWanderAvoidWater(EntityCreature creature, double speed, float probability) {
		super(creature, speed);
		this.probability = probability;
	}

	@Override
	protected Vec3d func_190864_f() {
		if (this.field_75457_a.func_70090_H()) {
			Vec3d land = RandomPositionGenerator.func_191377_b(this.field_75457_a, 15, 7);
			return land == null ? super.func_190864_f() : land;
		}
		return this.field_75457_a.func_70681_au().nextFloat() >= this.probability ? RandomPositionGenerator.func_191377_b(this.field_75457_a, 10, 7)
				: super.func_190864_f();
	}
}
