// Plain stand-in for Minecraft 1.12.2's net.minecraft.entity.ai.EntityAIPanic (not the real class).
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;
import net.minecraft.util.math.Vec3d;

/** When hurt or burning, runs to a random spot nearby. */
public class EntityAIPanic extends EntityAIBase {
	protected final EntityCreature creature;
	protected double speed;
	protected double randPosX, randPosY, randPosZ;

	public EntityAIPanic(EntityCreature creature, double speed) {
		this.creature = creature;
		this.speed = speed;
		this.func_75248_a(1);
	}

	@Override
	public boolean func_75250_a() {
		// A burning creature gets the same random spot as a hurt one here. Vanilla first looks for
		// a nearby water block to run to.
		if (this.creature.func_70643_av() == null && !this.creature.func_70027_ad())
			return false;
		return this.findRandomPosition();
	}

	protected boolean findRandomPosition() {
		Vec3d vec = RandomPositionGenerator.func_75463_a(this.creature, 5, 4);
		if (vec == null)
			return false;
		this.randPosX = vec.field_72450_a;
		this.randPosY = vec.field_72448_b;
		this.randPosZ = vec.field_72449_c;
		return true;
	}

	@Override
	public void func_75249_e() {
		this.creature.func_70661_as().func_75492_a(this.randPosX, this.randPosY, this.randPosZ, this.speed);
	}

	@Override
	public boolean func_75253_b() {
		return !this.creature.func_70661_as().func_75500_f();
	}
}
